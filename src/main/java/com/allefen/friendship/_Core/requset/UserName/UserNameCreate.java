/*
 * Holds one username; the parameter Username fills field username.
 */
package com.allefen.friendship._Core.requset.UserName;

public class UserNameCreate {
    String username;
    public UserNameCreate(String Username) {
        this.username = Username;
    }
}
