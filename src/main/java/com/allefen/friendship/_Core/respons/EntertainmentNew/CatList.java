/*
 * Holds one Data value from the DR1 package, exposed read-only.
 */
package com.allefen.friendship._Core.respons.EntertainmentNew;

import com.allefen.friendship._Core.respons.DR1.Data;

public class CatList {
    Data data;

    public Data getData() {
        return data;
    }
}
