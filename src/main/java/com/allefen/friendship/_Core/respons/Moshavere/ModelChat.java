/*
 * Pairs a chat payload of any type with an int view type; chats is stored as Object, so callers
 * must cast it before using it.
 */
package com.allefen.friendship._Core.respons.Moshavere;

public class ModelChat {

    Object chats;
    int viewType;

    public ModelChat(Object chats, int viewType) {
        this.chats = chats;
        this.viewType = viewType;
    }

    public Object getChats() {
        return chats;
    }

    public void setChats(Object chats) {
        this.chats = chats;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

}
