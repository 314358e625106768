/*
 * Read-only item with a string type, integer id and status, and a string value; ProfileResult uses
 * it for many profile slots.
 */
package com.allefen.friendship._Core.respons.ProfileTalar;

public class profileFont {

    String type;
    int id;
    int status;
    String val;

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getVal() {
        return val;
    }

    public String getType() {
        return type;
    }
}
