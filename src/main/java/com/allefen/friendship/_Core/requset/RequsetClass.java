/*
 * Carries one ID; the no-argument constructor leaves it at zero.
 */
package com.allefen.friendship._Core.requset;

public class RequsetClass {

    int id;

    public RequsetClass(){ }
    public RequsetClass(int id) {
        this.id = id;
    }
}
