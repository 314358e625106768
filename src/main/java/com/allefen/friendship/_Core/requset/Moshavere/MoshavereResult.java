/*
 * Pairs one doctor with a list of list_moshavere entries; both getters return the stored
 * references unchanged, or null if unset.
 */
package com.allefen.friendship._Core.requset.Moshavere;

import java.util.List;

public class MoshavereResult {

    doctor doctor;
    List<list_moshavere> list;

    public doctor getDoctor() {
        return doctor;
    }

    public List<list_moshavere> getList() {
        return list;
    }
}
