/*
 * Read-only holder for counters, a premium end date string, an unseen-messages flag and a
 * ShopItem. No constructor or setter assigns these fields, so they can only be filled from this
 * package or by reflection, and until then they read as zero, false or null.
 */
package com.allefen.friendship._Core.requset.LoginData;

import com.allefen.friendship._Core._Network._shop.ShopItem;

public class Properties {

    int cLike;
    int golden;
    int cView;
    String premiumEndDate;
    int eventBlock;
    int eventSeen;
    int eventLike;
    int stars;
    boolean haveUnSeenMessages;
    ShopItem shopItem_dialog;

    public int getGolden() {
        return golden;
    }

    public int getEventBlock() {
        return eventBlock;
    }

    public int getEventSeen() {
        return eventSeen;
    }

    public int getEventLike() {
        return eventLike;
    }

    /**
     * Callers never get null from this getter, because an unset premiumEndDate reads as an empty
     * string; the other getters return the raw field, so getShopItem_dialog can still return null.
     */
    public String getPremiumEndDate() {
        return premiumEndDate == null ? "" : premiumEndDate;
    }

    public int getcLike() {
        return cLike;
    }

    public int getcView() {
        return cView;
    }

    public int getStars() {
        return stars;
    }

    public boolean isHaveUnSeenMessages() {
        return haveUnSeenMessages;
    }

    public ShopItem getShopItem_dialog() {
        return shopItem_dialog;
    }
}
