/*
 * Holds one code string given to the constructor, with no getter.
 */
package com.allefen.friendship._Core.requset.shop;

public class reqOffCode {
    String code;
    public reqOffCode(String code ) {
        this.code = code;
    }
}
