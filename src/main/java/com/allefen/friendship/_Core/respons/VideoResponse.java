/*
 * Read-only response with like and comment counts, three booleans (setLike, setComment,
 * isBookmark) and a Forum_Item list.
 */
package com.allefen.friendship._Core.respons;

import com.allefen.friendship._Core.respons.Forum.Forum_Item;

import java.util.List;

public class VideoResponse {
    int cLike;
    int cComments;
    boolean setLike;
    boolean setComment;
    boolean isBookmark;
    List<Forum_Item> list;



    /**
     * getcComments and getcLike return the raw ints, which are zero if never filled.
     */
    public int getcComments() {
        return cComments;
    }

    public int getcLike() {
        return  cLike;
    }

    public boolean isSetLike() {
        return setLike;
    }

    public boolean isSetComment() {
        return setComment;
    }

    /**
     * This getter shares its name, isBookmark, with the field it returns.
     */
    public boolean isBookmark() {
        return isBookmark;
    }

    public List<Forum_Item> getList() {
        return list;
    }
}
