/*
 * Request holder for a single idC value.
 */
package com.allefen.friendship._Core.requset.Forum;

public class reqCDel {
    int idC;

    public reqCDel(int idC){
        this.idC= idC;
    }
}
