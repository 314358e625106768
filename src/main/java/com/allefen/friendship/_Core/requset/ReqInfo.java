/*
 * Holds push tokens; the constructor sets only fcm, so pushe and pusheV2 stay null.
 */
package com.allefen.friendship._Core.requset;

public class ReqInfo {
    private String fcm;
    private String pushe;
    private String pusheV2;

    public ReqInfo(String fcm) {
        this.fcm = fcm;
    }
}
