/*
 * Describes a rank item with text, button text, a link, an active int and four colour strings, all
 * read-only.
 */
package com.allefen.friendship._Core.respons.DR1;

public class ItemRank {
    String rank;
    String link="";
    int active;
    String text;
    String btnText;
    String textColor;
    String btnColor;
    String btnTextColor;
    String bgColor;

    public String getRank() {
        return rank;
    }

    public int getActive() {
        return active;
    }

    public String getTextColor() {
        return textColor;
    }

    /**
     * Uses the fallback when btnColor is null or at most one character long, e.g. "" or "#";
     * "#abc" (length 4) is returned as is.
     */
    public String getBtnColor() {
        return btnColor==null||btnColor.length()<=1?"#ffffff":btnColor;
    }

    /**
     * Same rule for btnTextColor with its own fallback; textColor and bgColor get no fallback and
     * may be null.
     */
    public String getBtnTextColor() {
        return btnTextColor==null||btnTextColor.length()<=1?"#000000":btnTextColor;
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getLink() {
        return link;
    }

    public String getText() {
        return text;
    }

    public String getBtnText() {
        return btnText;
    }
}
