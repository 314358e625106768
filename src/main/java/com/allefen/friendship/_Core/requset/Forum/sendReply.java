/*
 * Outgoing reply payload with three constructors. The keyword lists are stored by reference, and
 * any field a constructor skips keeps 0 or null. The one-argument form sets only idE and leaves
 * every other field, text included, unset.
 */
package com.allefen.friendship._Core.requset.Forum;

import com.allefen.friendship._Core.requset.keyWord_item;

import java.util.List;

public class sendReply {
    int idP;
    int idC;
    int userIdAnswer;
    String text;
    List<keyWord_item>hashtagList;
    int anonymous;
    List<keyWord_item>usernameList;

    int editted;
    int idR;
    int idE;
    String edittedType;
    /**
     * Sets the text, both keyword lists, editted, idR and edittedType, while idE stays 0.
     */
    public sendReply(int idP, int idC, int userIdAnswer, String txt, List<keyWord_item> hashtagList, int anonymous, List<keyWord_item> usernameList,int editted,int idR,String edittedType){
        this.idP = idP;
        this.idC= idC;
        this.userIdAnswer = userIdAnswer;
        this.text= txt;
        this.hashtagList= hashtagList;
        this.anonymous=anonymous;
        this.usernameList=usernameList;
        this.editted= editted;
        this.idR= idR;
        this.edittedType = edittedType;
    }
    /**
     * Both lists stay null, and editted, idR and anonymous stay 0.
     */
    public sendReply(int idP, int idC, int userIdAnswer, String txt){
        this.idP = idP;
        this.idC= idC;
        this.userIdAnswer = userIdAnswer;
        this.text= txt;
    }

    /**
     * Only idE is set; idP, idC, text and every other field keep their defaults.
     */
    public sendReply(int idE ){
        this.idE= idE;
    }
}
