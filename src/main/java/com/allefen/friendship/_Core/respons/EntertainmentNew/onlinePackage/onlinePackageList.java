/*
 * Serializable holder for video, descc and time strings plus a list of Hobbies_V2 items, all
 * read-only through getters. Serializing it works only when the list and its Hobbies_V2 elements
 * can be serialized too.
 */
package com.allefen.friendship._Core.respons.EntertainmentNew.onlinePackage;

import com.allefen.friendship._Core.respons.HobbiesV2.Hobbies_V2;

import java.io.Serializable;
import java.util.List;

public class onlinePackageList implements Serializable {
    String video;
    String descc;
    String time;
    List<Hobbies_V2> list;

    public String getVideo() {
        return video;
    }

    public String getDescc() {
        return descc;
    }

    public String getTime() {
        return time;
    }

    public List<Hobbies_V2> getList() {
        return list;
    }
}
