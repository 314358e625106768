/*
 * Bundles choose, an id and a type; the id lands in field _data.
 */
package com.allefen.friendship._Core.requset.UserManageMent;

public class reqBlockUseMnage {
    int choose;
    int _data;
    String type;
    public reqBlockUseMnage(int choose , int id, String type) {
        this.choose = choose;
        this._data = id;
        this.type = type;
    }
}
