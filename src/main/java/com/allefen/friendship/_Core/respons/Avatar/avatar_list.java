/*
 * Pairs a type string with an int image, readable only through getters.
 */
package com.allefen.friendship._Core.respons.Avatar;

public class avatar_list {
    String type;
    int image;

    public String getType() {
        return type;
    }

    public int getImage() {
        return image;
    }
}
