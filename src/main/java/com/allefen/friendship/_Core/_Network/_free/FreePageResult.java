/*
 * Wraps a single FreeData object read through getData; nothing here assigns it.
 */
package com.allefen.friendship._Core._Network._free;

public class FreePageResult {
    public FreeData getData() {
        return data;
    }

    FreeData data;
}
