/*
 * A dialog whose fields are set only by reflection, since there is no constructor or setter. Any
 * key missing from the reply leaves its getter returning null, or 0 for id, so ok or cancle may be
 * null.
 */
package com.allefen.friendship._Core._Network.globalNotification;

/**
 * A server dialog: message, style and the OK and Cancel buttons.
 */
public class dialog {
    private int id;
    private String message;
    private style style;
    private dialog_btns ok;
    private dialog_btns cancle;

    public int getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public style getStyle() {
        return style;
    }

    public dialog_btns getOk() {
        return ok;
    }

    public dialog_btns getCancle() {
        return cancle;
    }
}
