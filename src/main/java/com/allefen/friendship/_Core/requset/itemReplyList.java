/*
 * Mutable reply context holding a post ID, a comment ID, an avatar list, an action string and a
 * page string, each with its own getter and setter.
 */
package com.allefen.friendship._Core.requset;

import com.allefen.friendship._Core.respons.Avatar.avatar_list;

import java.util.List;

public class itemReplyList {
    int postIDR;
    int cIDR;
    String actionR;
    String pageR;
    /**
     * Stores the list reference as passed, so later changes the caller makes to that list show
     * through here.
     */
    List<avatar_list> avatar_listsR;

    /**
     * Argument order differs from field order: the avatar list comes third, before action and
     * page, and both of those are Strings, so swapping them still compiles.
     */
    public itemReplyList(int postIDR, int cIDR, List<avatar_list>avatar_listsR,String actionR,String pageR) {
        this.postIDR = postIDR;
        this.cIDR = cIDR;
        this.actionR=actionR;
        this.pageR=pageR;
        this.avatar_listsR=avatar_listsR;
    }

    public int getPostIDR() {
        return postIDR;
    }

    public int getcIDR() {
        return cIDR;
    }

    public void setPostIDR(int postIDR) {
        this.postIDR = postIDR;
    }

    public void setcIDR(int cIDR) {
        this.cIDR = cIDR;
    }

    public String getActionR() {
        return actionR;
    }

    public void setActionR(String actionR) {
        this.actionR = actionR;
    }

    public String getPageR() {
        return pageR;
    }

    public void setPageR(String pageR) {
        this.pageR = pageR;
    }

    public List<avatar_list> getAvatar_listsR() {
        return avatar_listsR;
    }

    public void setAvatar_listsR(List<avatar_list> avatar_listsR) {
        this.avatar_listsR = avatar_listsR;
    }
}
