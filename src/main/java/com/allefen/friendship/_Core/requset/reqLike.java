/*
 * Like request in two forms: post, comment and answer-user IDs, or a single idE; fields a form
 * skips stay 0.
 */
package com.allefen.friendship._Core.requset;

public class reqLike {
    int idP,idC,idE;
    int userIdAnswer;
    public reqLike(int idP, int idC,int userIdAnswer){
        this.idP=idP;
        this.idC=idC;
        this.userIdAnswer=userIdAnswer;
    }
    public reqLike(int idE){
        this.idE=idE;
    }
}
