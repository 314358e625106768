/*
 * Pairs a session ID with a timestamp string and is only ever filled through its constructor.
 */
package com.allefen.friendship._Core._Network._chat;

public class SendSessionTimstamp {
    public SendSessionTimstamp(int sessionID, String timestamp) {
        this.sessionID = sessionID;
        this.timestamp = timestamp;
    }

    int sessionID;
    String timestamp;
}
