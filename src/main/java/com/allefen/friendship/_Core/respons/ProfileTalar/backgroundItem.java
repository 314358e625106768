/*
 * Read-only background option with an integer id, an image string, and a price stored as a string.
 */
package com.allefen.friendship._Core.respons.ProfileTalar;

public class backgroundItem {


    int id;
    String img;
    String price;

    public String getPrice() {
        return price;
    }

    public String getImg() {
        return img;
    }

    public int getId() {
        return id;
    }
}
