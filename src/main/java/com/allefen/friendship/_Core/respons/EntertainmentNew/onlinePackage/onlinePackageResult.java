/*
 * Serializable wrapper around one onlinePackageList, null until assigned.
 */
package com.allefen.friendship._Core.respons.EntertainmentNew.onlinePackage;

import java.io.Serializable;

public class onlinePackageResult implements Serializable {
    onlinePackageList data;

    public onlinePackageList getData() {
        return data;
    }
}
