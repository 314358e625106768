/*
 * Groups a ref object, one ads entry and a list of adsV2 entries, all read-only through getters.
 */
package com.allefen.friendship._Core._Network._free;

import java.util.List;

public class FreeData {
    private ref ref;
    private ads ads;
    private List<adsV2> ads_v2;

    public ref getRef() {
        return ref;
    }

    public ads getAds() {
        return ads;
    }

    public List<adsV2> getAds_v2() {
        return ads_v2;
    }
}
