/*
 * Wrapper holding a single SmsInfo, which is null until assigned.
 */
package com.allefen.friendship._Core.respons.Partner;

public class SmsResult {

    private SmsInfo subsSms;

    public SmsInfo getSubsSms() {
        return subsSms;
    }

}
