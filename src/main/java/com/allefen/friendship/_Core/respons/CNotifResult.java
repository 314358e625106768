/*
 * Holds banner data with getters only, filled from the reply by field name. A missing
 * disappearTime reads as 0, and a missing action, icon, title or text reads as null.
 */
package com.allefen.friendship._Core.respons;

/**
 * The in-app banner: icon, title, text, an action ("#" deep link or URL) and how long it shows, in ms.
 */
public class CNotifResult {
    String icon;
    String title;
    String text;
    String action;
    int disappearTime;

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getAction() {
        return action;
    }

    public int getDisappearTime() {
        return disappearTime;
    }
}
