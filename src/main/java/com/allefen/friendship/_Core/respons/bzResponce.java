/*
 * Wraps a single int bz, exposed read-only and zero by default.
 */
package com.allefen.friendship._Core.respons;

public class bzResponce {
    int bz;

    public int getBz() {
        return bz;
    }
}
