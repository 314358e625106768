/*
 * Request holder for one catsID string, stored as given.
 */
package com.allefen.friendship._Core.requset.Forum;

public class reqUnLikeCats {
    String catsID;

    public reqUnLikeCats(String catsID){
        this.catsID = catsID;
    }
}
