/*
 * Holds one image string, set from outside and read by getImage.
 */
package com.allefen.friendship._Core.requset.Moshavere;

public class doctor {
    String image;

    public String getImage() {
        return image;
    }
}
