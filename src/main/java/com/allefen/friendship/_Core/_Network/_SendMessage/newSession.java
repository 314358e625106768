/*
 * Holds a user ID given at construction and has no getter.
 */
package com.allefen.friendship._Core._Network._SendMessage;

public class newSession {
    public newSession(int userID) {
        this.userID = userID;
    }
    int userID;

}
