/*
 * Read-only result holding a success flag, a UserInfo and a LoginData; with no setters, the fields
 * stay false and null unless filled outside the accessors.
 */
package com.allefen.friendship._Core.respons;

import com.allefen.friendship._Core._Network._loginData.LoginData;
import com.allefen.friendship._Core._Network._loginData.UserInfo;

public class GlobalResult {
    boolean success;
    UserInfo info;
    LoginData loginData;
    public boolean isSuccess() {
        return success;
    }
    public UserInfo getInfo() {
        return info;
    }

    public LoginData getLoginData() {
        return loginData;
    }
}
