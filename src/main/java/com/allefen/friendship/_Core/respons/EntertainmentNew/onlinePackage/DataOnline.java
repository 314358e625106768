/*
 * Serializable holder for a version, a video string, a descc text and a list of CatObject entries,
 * each returned exactly as stored. Java serialization of the whole object succeeds only if the
 * list and its CatObject elements can be serialized as well.
 */
package com.allefen.friendship._Core.respons.EntertainmentNew.onlinePackage;

import com.allefen.friendship._Core.respons.EntertainmentNew.CatObject;

import java.io.Serializable;
import java.util.List;

public class DataOnline implements Serializable {
    String version;
    String video;
    String descc;
    List<CatObject> list;

    public String getVersion() {
        return version;
    }

    public String getVideo() {
        return video;
    }

    public String getDescc() {
        return descc;
    }

    public List<CatObject> getList() {
        return list;
    }
}
