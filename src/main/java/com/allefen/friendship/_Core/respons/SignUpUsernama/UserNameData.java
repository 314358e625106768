/*
 * Read-only envelope with a message string and a nested UsernameResult, null when absent.
 */
package com.allefen.friendship._Core.respons.SignUpUsernama;

public class UserNameData {

    String message;
    UsernameResult data;

    public UsernameResult getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
