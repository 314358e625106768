/*
 * Carries one state ID, set only by the constructor.
 */
package com.allefen.friendship._Core.requset;

public class reqCity {
    int stateID;

    public reqCity(int stateID) {
        this.stateID = stateID;
    }
}
