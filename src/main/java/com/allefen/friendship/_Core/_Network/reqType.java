/*
 * Pairs a type string with a page number and has no getters.
 */
package com.allefen.friendship._Core._Network;

public class reqType {
    public reqType(String type, int page) {
        this.type = type;
        this.page = page;
    }

    String type;
    int page;
}
