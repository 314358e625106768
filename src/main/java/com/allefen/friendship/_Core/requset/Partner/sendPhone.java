/*
 * Carries a mobile number and an optional code; the one-argument constructor leaves code null.
 */
package com.allefen.friendship._Core.requset.Partner;

public class sendPhone {

    String mobile;

    String code;
    public sendPhone(String mobile) {
        this.mobile = mobile;
    }

    public sendPhone(String mobile, String code) {
        this.mobile = mobile;
        this.code = code;
    }
}
