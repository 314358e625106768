/*
 * Write-only request payload for account fields, filled by one of two constructors.
 */
package com.allefen.friendship._Core.respons.SignUpUsernama;

public class UsernameReq {

    String password;
    String old_password;
    String lang;
    String username;
    String name;
    int profilePic;
    String country;

    /**
     * Sign-up form: profilePic is fixed to 1, and old_password stays null.
     */
    public UsernameReq(String password, String lang, String username, String name, String country) {
        this.password = password;
        this.lang = lang;
        this.username = username;
        this.name = name;
        this.profilePic = 1;
        this.country = country;
    }

    /**
     * Password-change form: other strings stay null and profilePic stays 0.
     */
    public UsernameReq(String password, String old_password) {
        this.password = password;
        this.old_password = old_password;
    }
}
