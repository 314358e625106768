/*
 * One avatar entry, an id and a url, both read-only here.
 */
package com.allefen.friendship._Core.requset.Avatar;

public class avatar_list_item {
    int id;
    String url;

    public String getUrl() {
        return url;
    }

    public int getId() {
        return id;
    }
}
