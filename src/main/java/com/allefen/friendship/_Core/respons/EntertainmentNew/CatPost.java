/*
 * Pairs a type string with an int cat, both fixed at construction.
 */
package com.allefen.friendship._Core.respons.EntertainmentNew;

public class CatPost {
    String type;
    int cat;

    public CatPost(String type, int cat) {
        this.type = type;
        this.cat = cat;
    }
}
