/*
 * Read-only holder for an ad video list, with a current count, a priority string and two
 * description strings. The description getters turn null into an empty string, so callers can use
 * them without a null check.
 */
package com.allefen.friendship._Core.requset.Ads;

import java.util.List;

public class VIdeoData {
    String adsPriority;
    int current;
    List<VideoItem> list;
    String desc_gem,desc_star;

    public int getCurrent() {
        return current;
    }

    public List<VideoItem> getList() {
        return list;
    }

    public String getAdsPriority() {
        return adsPriority;
    }

    public String getDesc_gem(){return (desc_gem==null? "" : desc_gem ); }

    public String getDesc_star() {return  (desc_star==null?"":desc_star);}
}
