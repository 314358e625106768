/*
 * Wraps a single reason string that is set once by the constructor.
 */
package com.allefen.friendship._Core.requset.Partner;

public class SendInfo {

    String reason;

    public SendInfo(String reason) {
        this.reason = reason;
    }
}
