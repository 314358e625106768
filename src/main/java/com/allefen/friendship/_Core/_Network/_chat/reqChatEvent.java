/*
 * Pairs a user ID with a type string and has no getters.
 */
package com.allefen.friendship._Core._Network._chat;

public class reqChatEvent {
    public reqChatEvent(int userID, String type) {
        this.userID = userID;
        this.type = type;
    }

    int userID;
    String type;
}
