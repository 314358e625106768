/*
 * Holds a list of PillValues in a public, mutable field that can be reached both directly and
 * through getList and setList.
 */
package com.allefen.friendship._Core.requset.Sycn;

import java.util.List;

public class reqList {

        public List<PillValues> list;


    public List<PillValues> getList() {
        return list;
    }

    public void setList(List<PillValues> list) {
        this.list = list;
    }
}
