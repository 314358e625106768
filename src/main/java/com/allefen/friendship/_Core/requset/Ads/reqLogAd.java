/*
 * Ad log request holding an id, with an optional ad type and action type.
 */
package com.allefen.friendship._Core.requset.Ads;

public class reqLogAd {
    String typeAction,typeAds;
    int id;

    public reqLogAd(int id, String typeAds, String typeAction){
        this.id= id;
        this.typeAction= typeAction;
        this.typeAds= typeAds;
    }
    /**
     * Sets only the id; typeAds and typeAction stay null.
     */
    public reqLogAd(int id){
        this.id= id;
    }
}
