/*
 * Login credentials; the constructor takes the password first, then the username.
 */
package com.allefen.friendship._Core.requset;

public class loginNew {
    String username,password;
    public loginNew(String password,String username){
        this.password=password;
        this.username=username;
    }
}
