/*
 * Pairs an integer value with a target user ID and has no getters.
 */
package com.allefen.friendship._Core._Network;

public class reqGift {
    public reqGift(int value, int userId) {
        this.value = value;
        this.userId = userId;
    }

    int value,userId;
}
