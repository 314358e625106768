/*
 * Passes its userID straight to the reqUserID constructor and adds nothing of its own.
 */
package com.allefen.friendship._Core.requset.User;

import com.allefen.friendship._Core.requset.reqUserID;

/**
 * Carries one userID, as reqUserID.
 */
public class reqUserInfo extends reqUserID {
    public reqUserInfo(int userID) {
        super(userID);
    }
}
