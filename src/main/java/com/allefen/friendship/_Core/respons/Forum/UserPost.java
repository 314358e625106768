/*
 * Wraps a list of listPost; getListPost returns null until the list is assigned.
 */
package com.allefen.friendship._Core.respons.Forum;

import java.util.List;

public class UserPost {
    List<listPost> listPost;

    public List<listPost> getListPost() {
        return listPost;
    }

}
