/*
 * Read-only section of shop items with a title and a background string; no code here assigns these
 * private fields, so each getter returns null unless they are filled from outside.
 */
package com.allefen.friendship._Core._Network._shop;

import java.util.List;

public class store_item {
    private String title;
    private String bg;
    private List<ShopItem> items;

    public String getTitle() {
        return title;
    }

    public String getBg() {
        return bg;
    }

    public List<ShopItem> getItems() {
        return items;
    }
}
