/*
 * Wraps a profile response: an infoUser, a list of userRole, an ItemRank read through getItemAdd,
 * a post count, a marpel int and a notification flag.
 */
package com.allefen.friendship._Core.respons.DR1;

import com.allefen.friendship._Core.requset.userRole;

import java.util.List;

public class profileReslut {


    infoUser userInfo;
    List<userRole> role;
    int marpel;
    public int getcPost() {
        return cPost;
    }


    int cPost;
    ItemRank ads;
    boolean notification;

    /**
     * Despite the is prefix, returns the int marpel as stored, with no conversion to boolean.
     */
    public int isMarpel() {
        return marpel;
    }

    public List<userRole> getRole() {
        return role;
    }

    public infoUser getInfoUser() {
        return userInfo;
    }

    public ItemRank getItemAdd() {
        return ads;
    }

    public boolean isNotification() {
        return notification;
    }

    public void setNotification(boolean notification) {
        this.notification = notification;
    }

}
