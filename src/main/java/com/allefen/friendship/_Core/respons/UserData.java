/*
 * Adds four string fields with getters to everything User has, so an instance can go wherever a
 * User is expected.
 */
package com.allefen.friendship._Core.respons;

/**
 * User plus the partner fields.
 */
public class UserData extends User {
    String partnerName;
    String marridDate;
    String permision1;
    String permision2;

    public String getPartnerName() {
        return partnerName;
    }

    public String getMarridDate() {
        return marridDate;
    }

    public String getPermision1() {
        return permision1;
    }

    public String getPermision2() {
        return permision2;
    }
}
