/*
 * Carries a list of Message_Item entries with a block indicator held as an int and a shop ID.
 */
package com.allefen.friendship._Core._Network._chat;

import java.util.List;

public class MessageList {

    List<Message_Item> list;
    int isBlock;
    int shopID;

    public List<Message_Item> getList() {
        return list;
    }

    public int getIsBlock() {
        return isBlock;
    }

    public int getShopID() {
        return shopID;
    }
}
