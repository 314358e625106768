/*
 * Carries one category number, set only by the constructor.
 */
package com.allefen.friendship._Core.requset;

public class reqCat {
    int cat;

    public reqCat(int cat) {
        this.cat = cat;
    }
}
