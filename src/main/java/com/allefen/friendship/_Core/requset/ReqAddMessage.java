/*
 * Message payload holding either an image file or a text and URL pair; each constructor leaves the
 * other form's fields null.
 */
package com.allefen.friendship._Core.requset;

import java.io.File;

public class ReqAddMessage {
    String text,url;
    File image;

    public ReqAddMessage(File image){
        this.image=image;
    }

    public ReqAddMessage(String text, String url) {
        this.text = text;
        this.url = url;
    }
}
