/*
 * Carries one code string given at construction and has no getter.
 */
package com.allefen.friendship._Core._Network._free;

public class RedeemGiftCode {
    public RedeemGiftCode(String code) {
        this.code = code;
    }

    String code;
}
