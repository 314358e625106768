/*
 * Reply request holding idP and idC, with an optional page.
 */
package com.allefen.friendship._Core.requset.Forum;

public class reqReply {
    int idP;
    int idC;
    int page;
    /**
     * page stays 0 with this constructor.
     */
    public reqReply(int idP,int idC){
        this.idP = idP;
        this.idC= idC;
    }public reqReply(int idP,int idC,int page){
        this.idP = idP;
        this.idC= idC;
        this.page = page;
    }
}
