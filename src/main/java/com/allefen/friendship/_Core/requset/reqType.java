/*
 * Carries one type string, set only by the constructor.
 */
package com.allefen.friendship._Core.requset;

public class reqType {
    String type;

    public reqType(String type) {
        this.type = type;
    }
}
