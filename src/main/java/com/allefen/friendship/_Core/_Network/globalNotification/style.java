/*
 * Read-only set of five style strings: a type, plus border, background, content and content-text
 * colors.
 */
package com.allefen.friendship._Core._Network.globalNotification;

public class style {
    /**
     * All five are private and have only getters, so no method here ever writes them.
     */
    private String type,borderColor,background,contentColor,contentTextColor;

    public String getType() {
        return type;
    }

    public String getBorderColor() {
        return borderColor;
    }

    public String getBackground() {
        return background;
    }

    public String getContentColor() {
        return contentColor;
    }

    public String getContentTextColor() {
        return contentTextColor;
    }
}
