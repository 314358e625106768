/*
 * Read-only profile of one user in a search result: ids, name, picture, font, background, header,
 * bio, marital status, social handles, post and follower counts, registration date, and rating,
 * admin, verify and unseen values held as ints. Unlike owner_info, no getter substitutes defaults,
 * so an unset String returns null and an unset int returns zero. Fields are package-private with
 * no setters, so only code in this package or reflection assigns them.
 */
package com.allefen.friendship._Core.respons.Forum;

public class SearchUsers {
     int userID;
     String name;
     String profilePic;
     String font;
     String background;
     String bio;
     String marital_status;
     String header;
     String telegram;
     String instagram;
     String twitter;
     int cPost;
     int cFollower;
     String regDate;
     int ownerId;
     int socialAvatar;
     int overall;
     int stars;
     int checker;
     int isAdmin;
     int verify;
     int unSeen;

    public int getUserID() {
        return userID;
    }

    public int getStars() {
        return stars;
    }

    public int getSocialAvatar() {
        return socialAvatar;
    }

    public int getOverall() {
        return overall;
    }

    public int getIsAdmin() {
        return isAdmin;
    }

    public int getVerify() {
        return verify;
    }

    public int getChecker() {
        return checker;
    }

    public String getName() {
        return name;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public String getFont() {
        return font;
    }

    public String getBackground() {
        return background;
    }

    public String getBio() {
        return bio;
    }

    public int getcFollower() {
        return cFollower;
    }

    public int getcPost() {
        return cPost;
    }

    public String getRegDate() {
        return regDate;
    }

    public String getHeader() {
        return header;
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

    public int getOwnerId() {
        return ownerId;
    }

    public String getMarital_status() {
        return marital_status;
    }

    /**
     * Backed by the field unSeen, so code searching for getUnSeen will not find this getter.
     */
    public int getUnseen() {
        return unSeen;
    }
}
