/*
 * Read-only picture entry with an overall integer, an image string and an integer status.
 */
package com.allefen.friendship._Core.respons.ProfileTalar;

public class profilePic {

    int overall;
    String img;
    int status;

    public int getOverall() {
        return overall;
    }

    public String getImg() {
        return img;
    }

    public int getStatus() {
        return status;
    }
}
