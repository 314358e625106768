/*
 * Both fields default to false and 0 when the reply omits them, so a missing shopID offers
 * nothing.
 */
package com.allefen.friendship._Core;

/**
 * The plain reply of most actions. A shopID above 0 asks the caller to offer that shop item.
 */
public class globalResult {
    boolean success;
    int shopID;

    public boolean isSuccess() {
        return success;
    }

    public int getShopID() {
        return shopID;
    }
}
