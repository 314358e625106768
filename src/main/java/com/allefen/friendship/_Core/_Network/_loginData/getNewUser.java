/*
 * Wraps a single LoginData read through getData; nothing here assigns it.
 */
package com.allefen.friendship._Core._Network._loginData;

public class getNewUser {
    private LoginData data;

    public LoginData getData() {
        return data;
    }
}
