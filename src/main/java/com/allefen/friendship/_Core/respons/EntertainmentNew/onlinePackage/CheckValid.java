/*
 * Keeps one int, bought, read and written through a getter and setter; it is 0 until set.
 */
package com.allefen.friendship._Core.respons.EntertainmentNew.onlinePackage;

public class CheckValid {
    int bought;

    public int getBought() {
        return bought;
    }

    public void setBought(int bought) {
        this.bought = bought;
    }
}
