/*
 * Holds one video-watch record. The constructor sets all five fields, and the class has no
 * getters, so the values are only read from this package.
 */
package com.allefen.friendship._Core.requset.Ads;

public class WatchVideo {
    String provider;
    String type;
    String token;
    int success;
    int videoID;
    public WatchVideo(int videoID,String token,String type,String provider,int success){
        this.provider = provider;
        this.type = type;
        this.token= token;
        this.success = success;
        this.videoID= videoID;
    }
}
