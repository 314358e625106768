/*
 * Bundles a list of moshaver_messgae_item entries with a doctor object and a success flag, all
 * read only through getters.
 */
package com.allefen.friendship._Core.respons.Moshavere;

import com.allefen.friendship._Core.requset.Moshavere.doctor;

import java.util.List;

public class moshaverMessageResult {
    List<moshaver_messgae_item> list;
    doctor doctor;
    boolean success;

    public List<moshaver_messgae_item> getList() {
        return list;
    }

    public com.allefen.friendship._Core.requset.Moshavere.doctor getDoctor() {
        return doctor;
    }

    public boolean isSuccess() {
        return success;
    }
}
