/*
 * Holds one video entry: its id, gift amount, gift type and a used flag. Only used is set by the
 * constructor; the other fields keep their defaults of 0 or null unless assigned from this
 * package.
 */
package com.allefen.friendship._Core.requset.Ads;

public class VideoItem {
    int active;
    int id;
    String giftType;
    int gift;
    boolean used;

    public VideoItem(boolean used){
        this.used= used;
    }

    public boolean isUsed() {
        return used;
    }

    public int getGift() {
        return gift;
    }

    public String getGiftType() {
        return giftType;
    }

    public int getId() {
        return id;
    }
}
