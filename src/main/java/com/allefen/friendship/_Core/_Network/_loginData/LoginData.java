/*
 * Bundles a token, a name, a UserInfo and a Properties object with shop IDs and purchase flags for
 * promote, subscription and golden tick items, a profile visit count and a default search string.
 * Only userInfo and properties have setters, so they can be replaced after the object is built;
 * everything else is read-only here.
 */
package com.allefen.friendship._Core._Network._loginData;

import com.allefen.friendship._Core.requset.LoginData.Properties;

public class LoginData {
   UserInfo userInfo;
    private String token;
    String name;
    public String getName() {
        return name;
    }
    Properties properties;

    public String getToken() {
        return token;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public Properties getProperties() {
        return properties;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void setProperties(Properties properties) {
        this.properties = properties;
    }
    int shopID_promote,shopID_subs,shopID_goldenTick,profileTotalVisit;
    boolean isBuy_promote,isBuy_subs;

    public int getShopID_promote() {
        return shopID_promote;
    }

    public int getShopID_subs() {
        return shopID_subs;
    }

    public boolean isBuy_promote() {
        return isBuy_promote;
    }

    public boolean isBuy_subs() {
        return isBuy_subs;
    }

    public int getShopID_goldenTick() {
        return shopID_goldenTick;
    }

    String defaultSearch;
    public String getDefaultSearch(){
        // Falls back to "online" when no default search is set, so callers always get a non-null
        // value.
        return defaultSearch==null ? "online" : defaultSearch;
    }
}
