/*
 * Carries one shop ID, fixed at construction, with no accessors.
 */
package com.allefen.friendship._Core._Network._shop;

public class reqGetShopItem {
    int shopID;

    public reqGetShopItem(int shopID) {
        this.shopID = shopID;
    }
}
