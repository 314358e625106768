/*
 * Read-only holder of a shop-item list and a single shop item, both null until assigned.
 */
package com.allefen.friendship._Core._Network._shop;

import java.util.List;

public class storeResult {
    private List<ShopItem> list;
    ShopItem item;

    public List<ShopItem> getList() {
        return list;
    }

    public ShopItem getItem() {
        return item;
    }

}
