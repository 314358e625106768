/*
 * Holds one user's profile: an id and flags as ints, rank and counters, registration date,
 * picture, username, name, birthday, marital status, bio, header, social handles and a font. It
 * implements Serializable, and every field is a primitive or a String, so the whole object
 * serializes. No serialVersionUID is declared, so the computed one depends on the class's members
 * and changes when they change.
 */
package com.allefen.friendship._Core.respons.DR1;

import java.io.Serializable;

public class infoUser implements Serializable {
    int id;
    int anonymous;

    public int getAnonymous() {
        return anonymous;
    }

    public int getIsBlock() {
        return isBlock;
    }

    /**
     * Writes isBlock, which is read back through getIsBlock.
     */
    public void setBlock(int block) {
        isBlock = block;
    }

    int isBlock;
    int rank;
    String rankUrl;
    String regDate;
    int adult;
    int stars;
    int weeklyCLikeCP;
    int overall;
    int cLikeCP;
    int checker;
    public int getVerify() {
        return verify;
    }

    int verify;

    boolean unLikeMembers;

    public boolean isUnLikeMembers() {
        return unLikeMembers;
    }

    public void setUnLikeMembers(boolean unLikeMembers) {
        this.unLikeMembers = unLikeMembers;
    }

    String cLikeCPInfo;

    public int getOverall() {
        return overall;
    }

    public int getChecker() {
        return checker;
    }
    int political;
    String profilePic;
    int cFollower;
    int cPost;
    String username;

    int socialAvatar;
    String name;
    String birthday;
    String marital_status;

    public String getMarital_status() {
        return marital_status;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns a fixed fallback value when regDate is null or at most one character long, e.g. ""
     * or "x". Any longer string passes through unchanged, and its format is not checked.
     */
    public String getRegDate() {
        return regDate==null|| regDate.length()<=1 ?"2022-02-14":regDate;
    }
    String header;
    public String getBio() {
        return bio;
    }

    public String getTelegram() {
        return telegram;
    }

    public String getInstagram() {
        return instagram;
    }

    public String getTwitter() {
        return twitter;
    }

    public String getHeader() {
        return header;
    }

    String bio;
    String telegram;
    String instagram;
    String twitter;
    String font;
    public int getStars() {
        return stars;
    }

    public int getSocialAvatar() {
        return socialAvatar;
    }

    public int getcPost() {
        return cPost;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getProfilePic() {
        return profilePic;
    }

    /**
     * getFollower and getcFollower both return cFollower.
     */
    public int getFollower() {
        return cFollower;
    }

    public int getcFollower() {
        return cFollower;
    }

    public String getUsername() {
        return username;
    }

    public String getFont() {
        return font;
    }

    public int getId() {
        return id;
    }

    public int getRank() {
        return rank;
    }

    public String getRankUrl() {
        return rankUrl;
    }

    public int getAdult() {
        return adult;
    }

    public int getPolitical() {
        return political;
    }
    /**
     * self has a getter but no setter, so it stays false unless assigned from outside these
     * methods.
     */
    public boolean isSelf() {
        return self;
    }
    boolean self;

    /**
     * username, name, isBlock and unLikeMembers are the only fields with setters.
     */
    public void setUsername(String username) {
        this.username = username;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getWeeklyCLikeCP() {
        return weeklyCLikeCP;
    }

    public int getcLikeCP() {
        return cLikeCP;
    }
    public String getcLikeCPInfo() {
        return cLikeCPInfo;
    }
}
