/*
 * Outgoing comment payload whose four constructors fill different field sets. The two lists are
 * stored by reference, and every unset int stays 0 and every unset string stays null. idP is a
 * String here, unlike the int idP in the other request holders, so callers pass it as text.
 */
package com.allefen.friendship._Core.requset.Forum;

import com.allefen.friendship._Core.requset.keyWord_item;

import java.util.List;

public class sendComment {
    String idP;
    String text;
    List<keyWord_item>hashtagList;
    int anonymous;
    List<keyWord_item>usernameList;
    int cat;


    String origin;
    int editted;
    int idC;

    /**
     * Leaves cat, origin, editted and idC at their defaults.
     */
    public sendComment(String idP,String txt, List<keyWord_item>hashtagList,int anonymous,List<keyWord_item> usernameList){
    this.idP = idP;
    this.text= txt;
    this.hashtagList= hashtagList;
    this.anonymous=anonymous;
    this.usernameList=usernameList;
    }
    /**
     * Only idP and text are set; both lists stay null and anonymous stays 0.
     */
    public sendComment(String idP , String text){
        this.idP= idP;
        this.text= text;
    }
    /**
     * Adds cat to the two-field form; the lists stay null.
     */
    public sendComment(String idP , String text,int cat){
        this.idP= idP;
        this.text= text;
        this.cat= cat;
    }

    /**
     * Full form that adds origin, editted and idC but leaves cat at 0.
     */
    public sendComment(String idP, String txt, List<keyWord_item> hashtagList, int anonymous, List<keyWord_item> usernameList, String origin, int editted, int idC) {
        this.idP = idP;
        this.text= txt;
        this.hashtagList= hashtagList;
        this.anonymous=anonymous;
        this.usernameList=usernameList;
        this.origin = origin;
        this.editted = editted;
        this.idC = idC;
    }
}
