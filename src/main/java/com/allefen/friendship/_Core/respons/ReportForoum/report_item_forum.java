/*
 * Read-only forum report option with an integer id, type and subType strings, a title and a
 * description, each returned as stored and possibly null.
 */
package com.allefen.friendship._Core.respons.ReportForoum;

public class report_item_forum {

    String type;
    int id;
    String descc;
    String title;
    String subType;

    public String getType() {
        return type;
    }

    public int getId() {
        return id;
    }

    public String getDescc() {
        return descc;
    }

    public String getTitle() {
        return title;
    }

    public String getSubType() {
        return subType;
    }
}
