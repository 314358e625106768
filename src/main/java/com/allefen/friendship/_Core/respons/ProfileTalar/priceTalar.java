/*
 * Read-only name and value string pair; getName maps a null name to an empty string, but getValue
 * returns null unchanged.
 */
package com.allefen.friendship._Core.respons.ProfileTalar;

public class priceTalar {

    String name;
    String value;

    public String getName() {

        if (name == null)
            return "";
        else
            return name;
    }

    public String getValue() {
        return value;
    }
}
