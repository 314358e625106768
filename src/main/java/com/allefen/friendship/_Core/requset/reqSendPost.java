/*
 * Mutable post request with question, title, category, anonymity, adult and political flags, poll
 * text and values, and hashtag and username lists of keyWord_item. The four argument constructors
 * differ only in whether poll_values and idP are given. Fields a constructor skips stay null or 0;
 * no constructor sets adult or political, so those need their setters.
 */
package com.allefen.friendship._Core.requset;

import java.util.List;

public class reqSendPost {
    String question, title, poll_text;
    /**
     * anonymous, adult and political are ints rather than booleans, so each flag is passed as a
     * number.
     */
    int catId, anonymous, idP,adult,political;
    List<String> poll_values;
    /**
     * Both lists keep the caller's references as passed, so later changes the caller makes to them
     * show through here.
     */
    List<keyWord_item> hashtagList,usernameList;


    /**
     * Leaves every field null or 0; fill it through the setters before use.
     */
    public reqSendPost() {
    }

    public int getPolitical() {
        return political;
    }

    public void setPolitical(int political) {
        this.political = political;
    }

    /**
     * Form without poll_values or idP, which stay null and 0.
     */
    public reqSendPost(String question, String title, int catId, String poll_text, List<keyWord_item> hashtagList, List<keyWord_item> usernameList, int anonymous) {
        this.question = question;
        this.title = title;
        this.catId = catId;
        this.poll_text = poll_text;
        this.hashtagList = hashtagList;
        this.anonymous = anonymous;
        this.usernameList = usernameList;
    }

    /**
     * Adds poll_values, placed right after poll_text; idP stays 0.
     */
    public reqSendPost(String question, String title, int catId, String poll_text, List<String> poll_values, List<keyWord_item> hashtagList, List<keyWord_item> usernameList, int anonymous) {
        this.question = question;
        this.title = title;
        this.catId = catId;
        this.poll_text = poll_text;
        this.poll_values = poll_values;
        this.hashtagList = hashtagList;
        this.anonymous = anonymous;
        this.usernameList = usernameList;
    }

    /**
     * Adds idP as the last argument, after anonymous; poll_values stays null.
     */
    public reqSendPost(String question, String title, int catId, String poll_text, List<keyWord_item> hashtagList,List<keyWord_item> usernameList, int anonymous, int idP) {
        this.question = question;
        this.title = title;
        this.catId = catId;
        this.poll_text = poll_text;
        this.hashtagList = hashtagList;
        this.anonymous = anonymous;
        this.idP = idP;
        this.usernameList = usernameList;
    }

    /**
     * Sets every field except adult and political; as in the other forms, idP follows anonymous,
     * so two adjacent ints can be swapped without a compile error.
     */
    public reqSendPost(String question, String title, int catId, String poll_text, List<String> poll_values, List<keyWord_item> hashtagList, List<keyWord_item> usernameList,int anonymous, int idP) {
        this.question = question;
        this.title = title;
        this.catId = catId;
        this.poll_text = poll_text;
        this.poll_values = poll_values;
        this.hashtagList = hashtagList;
        this.anonymous = anonymous;
        this.idP = idP;
        this.usernameList = usernameList;

    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPoll_text() {
        return poll_text;
    }

    public void setPoll_text(String poll_text) {
        this.poll_text = poll_text;
    }

    public int getCatId() {
        return catId;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }

    public int getAnonymous() {
        return anonymous;
    }

    public void setAnonymous(int anonymous) {
        this.anonymous = anonymous;
    }

    public int getIdP() {
        return idP;
    }

    public void setIdP(int idP) {
        this.idP = idP;
    }

    public int getAdult() {
        return adult;
    }

    public void setAdult(int adult) {
        this.adult = adult;
    }

    public List<String> getPoll_values() {
        return poll_values;
    }

    public void setPoll_values(List<String> poll_values) {
        this.poll_values = poll_values;
    }

    public List<keyWord_item> getHashtagList() {
        return hashtagList;
    }

    public void setHashtagList(List<keyWord_item> hashtagList) {
        this.hashtagList = hashtagList;
    }

    public List<keyWord_item> getUsernameList() {
        return usernameList;
    }

    public void setUsernameList(List<keyWord_item> usernameList) {
        this.usernameList = usernameList;
    }
}
