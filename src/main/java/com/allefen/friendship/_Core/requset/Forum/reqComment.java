/*
 * Comment-list request holding idP, page, type, idE and idC, plus an optional origin string.
 */
package com.allefen.friendship._Core.requset.Forum;

public class reqComment {
    int idP;
    int page;
    int idC;
    String type;


    int idE;
    String origin;
    /**
     * origin stays null with this constructor.
     */
    public reqComment(int idP,int page,String type,int idE,int idC){
        this.idP = idP;
        this.page= page;
        this.idC = idC;
        this.idE = idE;
        this.type =type;
    }

    /**
     * Same as the five-argument constructor, but it also stores origin.
     */
    public reqComment(int idP,int page,String type,int idE,int idC,String origin){
        this.idP = idP;
        this.page= page;
        this.idC = idC;
        this.idE = idE;
        this.type =type;
        this.origin = origin;
    }
}
