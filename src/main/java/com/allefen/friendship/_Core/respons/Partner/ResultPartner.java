/*
 * Read-only result carrying a success flag, a user ID kept as a string, and a list of PartnerInfo
 * entries that stays null if never set.
 */
package com.allefen.friendship._Core.respons.Partner;

import java.util.List;

public class ResultPartner {

    boolean success;
    String userID;
    List<PartnerInfo> partnerInfo;

    public List<PartnerInfo> getPartnerInfo() {
        return partnerInfo;
    }

    public String getUserID() {
        return userID;
    }

    public boolean isSuccess() {
        return success;
    }
}
