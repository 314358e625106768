/*
 * Pairs a post ID string with a detection string, both set once.
 */
package com.allefen.friendship._Core.requset;

public class modelDetect {
   String postId, detection;

    public modelDetect(String postId, String detection) {
        this.postId = postId;
        this.detection = detection;
    }
}
