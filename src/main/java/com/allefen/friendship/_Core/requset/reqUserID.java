/*
 * Carries one user ID, set only by the constructor.
 */
package com.allefen.friendship._Core.requset;

public class reqUserID {
    int userID;

    public reqUserID(int userID) {
        this.userID = userID;
    }
}
