/*
 * Request holder that stores a target and a type string and offers no getters.
 */
package com.allefen.friendship._Core.requset.Ads;

public class reqAds {
    String type,target;

    public reqAds(String target,String type){
        this.target= target;
        this.type = type;
    }
}
