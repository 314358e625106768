/*
 * Mutable holder of one integer ID, which stays zero until setId is called.
 */
package com.allefen.friendship._Core.requset;

public class AdIDList {
    int id;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
