/*
 * Carries a button's text and action strings, which are read through getters.
 */
package com.allefen.friendship._Core.respons.Dialog;

public class DialogBtn {
    String text,action;

    public String getText() {
        return text;
    }

    public String getAction() {
        return action;
    }
}
