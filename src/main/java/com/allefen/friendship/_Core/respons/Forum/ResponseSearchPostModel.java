/*
 * Holds Forum_Item results; the list starts as an empty ArrayList, and setList stores the given
 * reference as is, null included.
 */
package com.allefen.friendship._Core.respons.Forum;

import java.util.ArrayList;
import java.util.List;

public class ResponseSearchPostModel {
     List<Forum_Item> list =  new ArrayList<>();

    public List<Forum_Item> getList() {
        return list;
    }

    public void setList(List<Forum_Item> list) {
        this.list = list;
    }
}
