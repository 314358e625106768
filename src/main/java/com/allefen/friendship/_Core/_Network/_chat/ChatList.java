/*
 * Carries a list of Chat_Item entries together with a shop ID, both readable only through getters.
 */
package com.allefen.friendship._Core._Network._chat;

import java.util.List;

public class ChatList {

    List<Chat_Item> list;
    int shopID;

    public List<Chat_Item> getList() {
        return list;
    }

    public int getShopID() {
        return shopID;
    }
}
