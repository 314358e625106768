/*
 * Carries one code, held as a String and fixed at construction.
 */
package com.allefen.friendship._Core.requset;

public class reqCode {
    String code;

    public reqCode(String code) {
        this.code = code;
    }
}
