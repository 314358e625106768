/*
 * Read-only holder pairing a user list with a shop ID; nothing here assigns the fields, so they
 * default to null and 0.
 */
package com.allefen.friendship._Core._Network._session;

import com.allefen.friendship._Core._Network._loginData.UserInfo;

import java.util.List;

public class SuggestionList {
    List<UserInfo> list;
    int shopID;

    public List<UserInfo> getList() {
        return list;
    }
    public int getShopID(){
        return shopID;
    }
}
