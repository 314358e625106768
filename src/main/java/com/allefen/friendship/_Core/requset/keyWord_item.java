/*
 * Mutable holder of one keyword string, used as the element type of the hashtag and username lists
 * in reqSendPost.
 */
package com.allefen.friendship._Core.requset;

public class keyWord_item {
    String keyWord;

    public keyWord_item(String keyWord ){
     this.keyWord=keyWord;
    }
    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getKeyWord() {
        return keyWord;
    }
}
