/*
 * Pairs one ads_detail with one ad_item. Both are read-only here and stay null until something
 * assigns them.
 */
package com.allefen.friendship._Core.requset.Ads;

public class adResult {
    ads_detail ads_detail;
    ad_item ads;

    public ad_item getAds() {
        return ads;
    }

    public com.allefen.friendship._Core.requset.Ads.ads_detail getAds_detail() {
        return ads_detail;
    }
}
