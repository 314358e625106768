/*
 * Holds a version string and a list of Hobbies_V2 items. getList returns the stored list itself,
 * or null if it was never assigned.
 */
package com.allefen.friendship._Core.respons.EntertainmentNew;

import com.allefen.friendship._Core.respons.HobbiesV2.Hobbies_V2;

import java.util.List;

public class DataResponse {
    String version;
    List<Hobbies_V2> list;

    public String getVersion() {
        return version;
    }

    public List<Hobbies_V2> getList() {
        return list;
    }
}
