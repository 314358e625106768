/*
 * Post request whose four constructors each set a different subset of fields; any field a
 * constructor leaves out keeps 0 or null.
 */
package com.allefen.friendship._Core.requset.Forum;

public class reqPost {
    int idP;
    int page;
    int idC;
    int idE;
    int idR;
    int userIdAnswer;
    String type;

    /**
     * page and type keep their defaults here.
     */
    public reqPost(int idP, int idC, int idR, int userIdAnswer) {
        this.idP = idP;
        this.idC = idC;
        this.idR =idR;
        this.userIdAnswer = userIdAnswer;
    }

    /**
     * idC, idR and userIdAnswer stay 0.
     */
    public reqPost(int idP,int page,String type){
        this.idP = idP;
        this.page= page;
        this.type =type;
    }

    /**
     * Only idP is set, so page stays 0 and type stays null.
     */
    public reqPost(int idP){
        this.idP = idP;
    }

    public reqPost(int idP,int page){
        this.idP = idP;
        this.page= page;
    }
}
