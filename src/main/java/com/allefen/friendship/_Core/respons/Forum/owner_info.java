/*
 * Serializable description of an owner: name, id, picture, font, background, registration and
 * birth dates, username, and several int flags and scores. String fields start as "", yet most
 * String getters still map null to a fallback, which matters only after a setter or constructor
 * stores null.
 */
package com.allefen.friendship._Core.respons.Forum;

import java.io.Serializable;

public class owner_info implements Serializable {
    String name = "";
    int id;
    String profilePic = "";
    String font = "";
    String background = "";
    int checker;
    int isAdmin;
    String regDate = "";
    String username = "";
    String birthdayDate = "";
    int anonymous = 0;
    int socialAvatar;
    int overall;

    public owner_info() {

    }

    /**
     * Leaves every other String at "" and ints at zero; a null name reads back as "" through
     * getName.
     */
    public owner_info(String name, int socialAvatar) {
        this.name = name;
        this.socialAvatar = socialAvatar;
    }

    public owner_info(String name, String profilePic, String font, String background, String regDate) {
        this.name = name;
        this.profilePic = profilePic;
        this.font = font;
        this.background = background;
        this.regDate = regDate;
    }

    public int getOverall() {
        return overall;
    }

    public String getName() {
        return (name == null) ? "" : name;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getSocialAvatar() {
        return socialAvatar;
    }

    public void setSocialAvatar(int socialAvatar) {
        this.socialAvatar = socialAvatar;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * A null picture reads as "1", not as empty, so callers never see null here.
     */
    public String getProfilePic() {
        return (profilePic == null) ? "1" : profilePic;
    }

    public String getFont() {
        return (font == null) ? "dana" : font;
    }

    public String getBackground() {
        return (background == null) ? "#000000" : background;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public void setFont(String font) {
        this.font = font;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public int getChecker() {
        return checker;
    }

    public int getIsAdmin() {
        return isAdmin;
    }

    /**
     * No null guard: a null regDate from the five-argument constructor comes back null.
     */
    public String getRegDate() {
        return regDate;
    }

    /**
     * Null maps to a single space, unlike the "" fallback of getName.
     */
    public String getUsername() {
        return (username == null) ? " " : username;
    }

    public int getAnonymous() {
        return anonymous;
    }

    public String getBirthdayDate() {
        return (birthdayDate != null) ? birthdayDate : "";
    }

    public int getId() {
        return id;
    }
}
