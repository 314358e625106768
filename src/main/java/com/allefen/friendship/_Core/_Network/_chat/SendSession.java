/*
 * Names a chat session, optionally with message text and a ready-message flag.
 */
package com.allefen.friendship._Core._Network._chat;

public class SendSession {
    public SendSession(int sessionID, String message, boolean isReadyMessage) {
        this.sessionID = sessionID;
        this.message = message;
        this.isReadyMessage = isReadyMessage;
    }

    int sessionID;
    boolean isReadyMessage;
    String message;

    /**
     * Sets only the session ID, leaving message null and isReadyMessage false.
     */
    public SendSession(int sessionID) {
        this.sessionID = sessionID;
    }
}
