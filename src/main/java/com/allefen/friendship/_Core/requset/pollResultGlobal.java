/*
 * Read-only wrapper pairing a pollResult with a success flag, which default to null and false.
 */
package com.allefen.friendship._Core.requset;

public class pollResultGlobal {
    pollResult poll;
    boolean success;

    public pollResult getPoll() {
        return poll;
    }

    public boolean isSuccess() {
        return success;
    }
}
