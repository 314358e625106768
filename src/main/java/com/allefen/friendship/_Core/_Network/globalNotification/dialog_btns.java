/*
 * Read-only button description made of a display text and an action string, both initially null.
 */
package com.allefen.friendship._Core._Network.globalNotification;

public class dialog_btns {
    private String text;
    private String action;

    public String getText() {
        return text;
    }

    public String getAction() {
        return action;
    }
}
