/*
 * Callback that receives one ad_item through setAd, or a call to onError, which carries no
 * details.
 */
package com.allefen.friendship._Core.requset.Ads;

public interface adCallBack {
    void setAd(ad_item ads);
    void onError();
}
