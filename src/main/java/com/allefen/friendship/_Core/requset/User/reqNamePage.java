/*
 * Holds a single step string passed to the constructor, with no accessors.
 */
package com.allefen.friendship._Core.requset.User;

public class reqNamePage {
    String step;
    public reqNamePage(String step) {
        this.step = step;
    }
}
