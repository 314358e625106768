/*
 * Carries a single int cat, set once in the constructor.
 */
package com.allefen.friendship._Core.respons.EntertainmentNew.onlinePackage;

public class sendCat {
    int cat;

    public sendCat(int cat) {
        this.cat = cat;
    }
}
