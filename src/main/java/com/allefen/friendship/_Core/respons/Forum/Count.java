/*
 * Holds one event counter, read through getcEvent; it is zero unless assigned.
 */
package com.allefen.friendship._Core.respons.Forum;

public class Count {
    int cEvent;

    public int getcEvent() {
        return cEvent;
    }
}
