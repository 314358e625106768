/*
 * Write-only request payload of a type, a value and an id, with no getters.
 */
package com.allefen.friendship._Core.respons.ProfileTalar;

public class reqProfileData {

    String type;
    String val;
    int id;

    public reqProfileData(String type, String val, int id) {
        this.type = type;
        this.val = val;
        this.id = id;
    }

    /**
     * Leaves id at its default of 0.
     */
    public reqProfileData(String type,String val) {
        this.type = type;
        this.val = val;
    }


}
