/*
 * Holds one session ID read through getSessionID; nothing here assigns it.
 */
package com.allefen.friendship._Core._Network._chat;

public class SessionResult {
    public int getSessionID() {
        return sessionID;
    }

    int sessionID;
}
