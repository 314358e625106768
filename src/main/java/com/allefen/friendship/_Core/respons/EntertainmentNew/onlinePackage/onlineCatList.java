/*
 * Serializable wrapper around one DataOnline value, null until assigned.
 */
package com.allefen.friendship._Core.respons.EntertainmentNew.onlinePackage;

import java.io.Serializable;

public class onlineCatList implements Serializable {
    DataOnline data;

    public DataOnline getData() {
        return data;
    }
}
