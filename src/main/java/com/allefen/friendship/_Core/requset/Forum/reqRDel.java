/*
 * Request holder for a single idR value.
 */
package com.allefen.friendship._Core.requset.Forum;

public class reqRDel {
    int idR;

    public reqRDel(int idR){
        this.idR= idR;
    }
}
