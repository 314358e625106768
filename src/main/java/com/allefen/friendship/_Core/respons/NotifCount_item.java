/*
 * Pairs a type string with its count of unseen items, read-only.
 */
package com.allefen.friendship._Core.respons;

public class NotifCount_item {
    String type;
    int unSeen;

    public String getType() {
        return type;
    }

    public int getUnSeen() {
        return unSeen;
    }
}
