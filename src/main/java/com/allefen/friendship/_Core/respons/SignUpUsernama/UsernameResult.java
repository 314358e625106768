/*
 * Read-only result with a message, a token, a user IP string and an integer user ID.
 */
package com.allefen.friendship._Core.respons.SignUpUsernama;

public class UsernameResult {
    String message;
    String token;
    String userIP;
    int userID;

    public String getMessage() {
        return message;
    }

    public String getToken() {
        return token;
    }

    public String getUserIP() {
        return userIP;
    }

    public int getUserID() {
        return userID;
    }

}
