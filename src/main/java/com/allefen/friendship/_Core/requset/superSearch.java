/*
 * Read-only search result with keyword, action, action text and colors, music, picture and
 * description strings, plus an ID and a cShow int.
 */
package com.allefen.friendship._Core.requset;

public class superSearch {
    /**
     * With no constructor or setter, every field keeps its default of null or 0 unless something
     * in this package writes it directly.
     */
    String keyWord,action,actionBackColor,actionTextColor,actionText,music,pic,descc;
    int id,cShow;

    public String getDescc() {
        return descc;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public String getPic() {
        return pic;
    }

    public String getMusic() {
        return music;
    }

    public int getId() {
        return id;
    }

    public int getcShow() {
        return cShow;
    }

    public String getActionTextColor() {
        return actionTextColor;
    }

    public String getActionText() {
        return actionText;
    }

    public String getActionBackColor() {
        return actionBackColor;
    }

    public String getAction() {
        return action;
    }
}
