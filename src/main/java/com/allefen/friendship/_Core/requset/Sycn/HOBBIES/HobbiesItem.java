/*
 * Write-only holder for an id, a category number, a bookmark value and a type string; each setter
 * assigns one field, and nothing here reads them.
 */
package com.allefen.friendship._Core.requset.Sycn.HOBBIES;

public class HobbiesItem {

    int id ;
    int cat ;
    int bookmark ;
    String type ;

    public void setId(int id) {
        this.id = id;
    }

    public void setCat(int cat) {
        this.cat = cat;
    }

    public void setBookmark(int bookmark) {
        this.bookmark = bookmark;
    }

    public void setType(String type) {
        this.type = type;
    }
}
