/*
 * Wraps a list of SignList entries that setData can replace; the list reference is stored as
 * given.
 */
package com.allefen.friendship._Core.requset.Sign;

import java.util.List;

public class SignObject {

    List<SignList> data ;

    public SignObject(List<SignList> data) {
        this.data = data;
    }

    public List<SignList> getData() {
        return data;
    }

    public void setData(List<SignList> data) {
        this.data = data;
    }
}
