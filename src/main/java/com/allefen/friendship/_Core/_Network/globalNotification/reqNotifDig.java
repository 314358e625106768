/*
 * Carries one target string, set only by the constructor.
 */
package com.allefen.friendship._Core._Network.globalNotification;

public class reqNotifDig {
    String target;
    public reqNotifDig(String target ){
        this.target=target;
    }
}
