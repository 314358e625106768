/*
 * Pairs a post ID with a poll ID, both set once.
 */
package com.allefen.friendship._Core.requset;

public class reqPoll {
    int idP,pollID;
    public reqPoll(int idP, int pollID){
        this.idP=idP;
        this.pollID=pollID;
    }
}
