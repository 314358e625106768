/*
 * Read-only holder of one ad's text, banner, title, button and color settings plus an owner_info.
 * Getters for text, banner and title turn null into an empty string, and the color getters for
 * title, background and button fall back to fixed hex colors. The other getters return fields as
 * stored, null included.
 */
package com.allefen.friendship._Core.respons.Forum;

import java.io.Serializable;

public class Ads implements Serializable {
    int anonymous = 0;
    String text;
    String banner;
    String action;
    String title;
    String titleColor;
    String backColor;
    String btnColor;
    String btnText;
    String btnTextColor;
    String target;
    String img_icon;
    int id;
    owner_info ownerInfo;

    public int getAnonymous() {
        return anonymous;
    }

    public String getText() {
        return (text == null) ? "" : text;
    }


    public String getBanner() {
        return (banner == null) ? "" : banner;
    }

    public String getAction() {
        return action;
    }

    /**
     * Strings of length 0 or 1 also count as unset: null, "" or "#" give "#000000", while "#fff"
     * is returned as is.
     */
    public String getTitleColor() {
        return (titleColor == null || titleColor.length() <= 1) ? "#000000" : titleColor;
    }

    public String getTitle() {
        return (title == null) ? "" : title;
    }

    public String getBackColor() {
        return (backColor == null) ? "#ffffff" : backColor;
    }

    public String getBtnText() {
        return btnText;
    }

    public String getBtnColor() {
        return (btnColor == null) ? "#DF6887" : btnColor;
    }

    public String getTarget() {
        return target;
    }

    public String getImg_icon() {
        return img_icon;
    }

    public owner_info getOwnerInfo() {
        return ownerInfo;
    }

    public String getBtnTextColor() {
        return btnTextColor;
    }

    public int getId() {
        return id;
    }
}
