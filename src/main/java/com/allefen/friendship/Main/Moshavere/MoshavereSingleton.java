/*
 * Process-wide holder for a consultation flow. It keeps the chosen item, sublist and doctor, the
 * ticket title and text, form questions, shop purchase data, loaded messages and a price-check
 * flag. Screens reach it through getGlobal, write values at one step and read them at a later one.
 */
package com.allefen.friendship.Main.Moshavere;

import com.allefen.friendship._Core.requset.Form.form_item;
import com.allefen.friendship._Core.respons.Moshavere.moshaver_messgae_item;

import java.util.ArrayList;
import java.util.List;

public class MoshavereSingleton {
    private static MoshavereSingleton global;

    public static void setGlobal(MoshavereSingleton g) {
        global = g;
    }

    /**
     * If no instance exists, a new one is built, and its constructor stores itself in global, so
     * later calls return that same object. After setGlobal(null), the next call starts again from
     * default values.
     */
    public static MoshavereSingleton getGlobal() {
        if (global != null)
            return global;
        else
            return new MoshavereSingleton();
    }

    private MoshavereSingleton() {
        global = this;
    }

    /**
     * The defaults are itemID 1 and doctorID 0. Other numbers start at 0, strings are empty and
     * checkPrice is false.
     */
    int itemID = 1;

    public int getItemID() {
        return itemID;
    }

    public void setItemID(int itemID) {
        this.itemID = itemID;
    }

    int subListID;

    public int getDoctorID() {
        return doctorID;
    }

    public void setDoctorID(int doctorID) {
        this.doctorID = doctorID;
    }

    int doctorID = 0;

    public int getSubListID() {
        return subListID;
    }

    public void setSubListID(int subListID) {
        this.subListID = subListID;
    }

    List<form_item> quest_items = new ArrayList<>();

    /**
     * Returns the live list, so callers add questions to it directly. With no setter, it is only
     * replaced when a new instance is created.
     */
    public List<form_item> getQuest_items() {
        return quest_items;
    }

    String ticketMessage = "";
    String ticketTitle = "";

    public String getTicketMessage() {
        return ticketMessage;
    }

    public void setTicketMessage(String ticketMessage) {
        this.ticketMessage = ticketMessage;
    }

    public String getTicketTitle() {
        return ticketTitle;
    }

    public void setTicketTitle(String ticketTitle) {
        this.ticketTitle = ticketTitle;
    }


    private int shopID;

    public int getShopID() {
        return shopID;
    }

    public void setShopID(int shopID) {
        this.shopID = shopID;
    }


    private int shopIdBz;

    public void setShopIdBz(int shopIdBz) {
        this.shopIdBz = shopIdBz;
    }

    public int getShopIdBz() {
        return shopIdBz;
    }

    private int shopPrice;

    public int getShopPrice() {
        return shopPrice;
    }

    public void setShopPrice(int shopPrice) {
        this.shopPrice = shopPrice;
    }

    List<moshaver_messgae_item> moshavereMessages = new ArrayList<>();

    /**
     * Returns the stored list itself, so changes made through it are seen by every later caller.
     * setMoshavereMessages swaps in a different list object.
     */
    public List<moshaver_messgae_item> getMoshavereMessages() {
        return moshavereMessages;
    }

    public void setMoshavereMessages(List<moshaver_messgae_item> moshavereMessages) {
        this.moshavereMessages = moshavereMessages;
    }

    boolean checkPrice;

    public boolean isCheckPrice() {
        return checkPrice;
    }

    public void setCheckPrice(boolean checkPrice) {
        this.checkPrice = checkPrice;
    }
}
