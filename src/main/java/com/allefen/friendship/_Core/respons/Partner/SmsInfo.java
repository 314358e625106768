/*
 * Mutable holder for an SMS-related entry: an active flag, a finish string, dialog text, a price,
 * a phone number and a shop ID. The getters for finish and phone turn null into an empty string,
 * so callers can use those two without null checks. Every other getter returns its field as
 * stored.
 */
package com.allefen.friendship._Core.respons.Partner;

public class SmsInfo {

    private int active;
    private String finish;
    private String dialogText;
    private int price;
    private String mobileHamyar;
    private int shopID;

    public int getShopID() {
        return shopID;
    }

    public void setShopID(int shopID) {
        this.shopID = shopID;
    }

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public String getFinish() {
        if(finish == null) {
            return "";
        } else {
            return finish;
        }
    }

    public void setFinish(String finish) {
        this.finish = finish;
    }

    public String getDialogText() {
        return dialogText;
    }

    public void setDialogText(String dialogText) {
        this.dialogText = dialogText;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    /**
     * Exposes the mobileHamyar field under the name partnerPhone, and setPartnerPhone writes that
     * same field.
     */
    public String getPartnerPhone() {

        if(mobileHamyar == null) {
            return "";
        } else {
            return mobileHamyar;
        }
    }

    public void setPartnerPhone(String partnerPhone) {
        this.mobileHamyar = partnerPhone;
    }
}
