/*
 * An id and title pair, each read only through its getter.
 */
package com.allefen.friendship._Core.respons.States;

/**
 * A province or a city.
 */
public class StatetItem {
    int id;
    String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
