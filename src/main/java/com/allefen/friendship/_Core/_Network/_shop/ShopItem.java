/*
 * Has no constructor or setters, so its fields get values only by reflection, as Gson does, and
 * otherwise stay 0 or null. Field names must match the reply's keys exactly, including descc and
 * dialog_descc, or those values stay unset.
 */
package com.allefen.friendship._Core._Network._shop;

/**
 * One shop item. A fullPrice of 0 means no discount.
 */
public class ShopItem {
    private int id;
    private String name;
    private int price;
    private int fullPrice;
    private String descc;
    private String dialog_descc;
    private String type;
    private int quantity;
    private String icon;
    private String banner;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPrice() {
        return price;
    }

    public int getFullPrice() {
        return fullPrice;
    }

    public String getDescc() {
        return descc;
    }

    public String getDialog_descc() {
        return dialog_descc;
    }

    public String getType() {
        return type;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getIcon() {
        return icon;
    }

    public String getBanner() {
        return banner;
    }
}
