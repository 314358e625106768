/*
 * Names a session and, with the two-argument constructor, a message within it.
 */
package com.allefen.friendship._Core._Network._chat;

public class reqChatMenu {
    public reqChatMenu(int sessionID, int messageID) {
        this.sessionID = sessionID;
        this.messageID = messageID;
    }

    int sessionID,messageID;

    /**
     * Leaves messageID at 0 when only the session is given.
     */
    public reqChatMenu(int sessionID) {
        this.sessionID = sessionID;
    }
}
