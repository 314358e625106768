/*
 * Read-only choice with an integer id and display text.
 */
package com.allefen.friendship._Core.respons.Quest;

public class option_item {

    int id;
    String text;

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }
}
