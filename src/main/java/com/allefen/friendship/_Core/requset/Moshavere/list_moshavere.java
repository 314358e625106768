/*
 * Read-only record of an id, a price, two shop ids, a text and two colour strings, each returned
 * exactly as stored.
 */
package com.allefen.friendship._Core.requset.Moshavere;

public class list_moshavere {

    int id;
    int price;
    int shopID;
    int shopID_bz;
    String text;
    String backColor;
    String textColor;

    public int getId() {
        return id;
    }

    public int getPrice() {
        return price;
    }

    public String getText() {
        return text;
    }

    public String getBackColor() {
        return backColor;
    }

    public String getTextColor() {
        return textColor;
    }

    public int getShopID() {
        return shopID;
    }

    /**
     * The getter name drops the underscore of the field shopID_bz, so callers must use getShopIDbz
     * rather than getShopID_bz.
     */
    public int getShopIDbz() {
        return shopID_bz;
    }
}
