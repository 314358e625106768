/*
 * Pairs a language string and a country string, stored as given, without getters.
 */
package com.allefen.friendship._Core.requset.User;

public class reLang {
    String lang;
    String country;
    public reLang(String lang , String country) {
        this.lang = lang;
        this.country = country;
    }
}
