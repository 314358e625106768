/*
 * Read-only key/value pair of strings, setting_key and value, with no setters.
 */
package com.allefen.friendship._Core.respons;

public class updateData {
    private String setting_key;

    private String value;

    public String getSetting_key() {
        return setting_key;
    }

    public String getValue() {
        return value;
    }
}
