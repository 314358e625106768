/*
 * Read-only holder for a text, a code and integer type and status; values arrive only through
 * package access or reflection.
 */
package com.allefen.friendship._Core.respons.MoshavereDialog;

public class ResultMoshavere {

    String text;
    String code;
    int type;
    int status;

    public String getText() {
        return text;
    }

    public String getCode() {
        return code;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }
}
