/*
 * Wraps one type string, which the constructor assigns without validation.
 */
package com.allefen.friendship._Core.requset.PostSuggetBasedOnCycle;

public class reqCycleType {

    String type;

    public reqCycleType(String type) {
        this.type = type;
    }
}
