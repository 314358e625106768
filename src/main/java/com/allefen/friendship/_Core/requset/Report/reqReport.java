/*
 * Bundles an owner id, a _data string, a numeric reasonType, a type string and free reasonText,
 * all stored as passed.
 */
package com.allefen.friendship._Core.requset.Report;

public class reqReport {

    int owner;
    String _data;
    int reasonType;
    String type;
    String reasonText;

    public reqReport(int owner, String _data, int reasonType, String type, String reasonText) {
        this.owner = owner;
        this._data = _data;
        this.reasonType = reasonType;
        this.type = type;
        this.reasonText = reasonText;
    }
}
