/*
 * Carries one integer ID, set only by the constructor.
 */
package com.allefen.friendship._Core.requset;

public class emptyReq {
    int id;
    public emptyReq(int id){
        this.id=id;
    }
}
