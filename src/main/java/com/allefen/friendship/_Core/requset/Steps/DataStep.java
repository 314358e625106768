/*
 * Holds one ListStep under data, which getData returns as is or as null.
 */
package com.allefen.friendship._Core.requset.Steps;

public class DataStep {

    ListStep data ;

    public ListStep getData() {
        return data;
    }
}
