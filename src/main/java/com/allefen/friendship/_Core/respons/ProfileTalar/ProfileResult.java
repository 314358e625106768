/*
 * Read-only bundle of profile data. It holds the user's infoUser, a list of backgroundItem
 * entries, and a list of priceTalar entries alongside a forum shop ID. It also has profileFont
 * slots for font, avatar, verification, bio, header and three social accounts. Each getter returns
 * its field directly, so any part left unset comes back null and lists are handed out as the same
 * objects.
 */
package com.allefen.friendship._Core.respons.ProfileTalar;

import com.allefen.friendship._Core.respons.DR1.infoUser;

import java.util.List;

public class ProfileResult {

    infoUser userInfo;
    List<backgroundItem> background;
    profileFont font;
    profileFont avatar;
    int forum_shopID;
    List<priceTalar> forum_price;
    profileFont verify;
    profileFont bio;
    /**
     * Profile pictures are held as profileFont entries, each with type, id, status and val, not as
     * profilePic objects.
     */
    List<profileFont> profilePic;
    profileFont header;
    profileFont telegram;
    profileFont twitter;
    profileFont instagram;
    int overall;

    public profileFont getInstagram() {
        return instagram;
    }

    public profileFont getTwitter() {
        return twitter;
    }

    public profileFont getTelegram() {
        return telegram;
    }

    public List<profileFont> getProfilePic() {
        return profilePic;
    }

    public List<backgroundItem> getBackground() {
        return background;
    }

    public profileFont getBio() {
        return bio;
    }

    public profileFont getVerify() {
        return verify;
    }

    public profileFont getFont() {
        return font;
    }

    public profileFont getHeader() {
        return header;
    }

    public List<priceTalar> getForum_price() {
        return forum_price;
    }

    public profileFont getAvatar() {
        return avatar;
    }

    public int getForum_shopID() {
        return forum_shopID;
    }

    public infoUser getUserInfo() {
        return userInfo;
    }
}
