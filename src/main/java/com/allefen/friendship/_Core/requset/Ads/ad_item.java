/*
 * Read-only description of one ad: its id, type, action and target; its title and text with their
 * colors; the button text and color; its images; and its numeric settings. No method or
 * constructor here assigns any field, so every getter returns 0 or null until the fields are
 * filled from this package.
 */
package com.allefen.friendship._Core.requset.Ads;

public class ad_item {
    int id;
    String type;
    String action;
    String title;
    String text;
    String backColor;
    String textColor;
    String titleColor;
    String btnColor;
    String btnText;
    /**
     * waitTime is a plain int, and nothing in this class fixes its unit or range.
     */
    int waitTime;
    /**
     * isVideo is an int rather than a boolean, so callers must compare the number themselves.
     */
    int isVideo;
    String img;
    String pic;
    int bannerSize;
    int countToShow;
    String target;

    public int getId() {
        return id;
    }

    public String getTarget() {
        return target;
    }
    public String getType() {
        return type;
    }

    public String getAction() {
        return action;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getBackColor() {
        return backColor;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public String getBtnColor() {
        return btnColor;
    }

    public String getBtnText() {
        return btnText;
    }

    public int getWaitTime() {
        return waitTime;
    }

    /**
     * Returns the raw int exactly as stored; 0 is the default when it is never assigned.
     */
    public int getIsVideo() {
        return isVideo;
    }

    public String getImg() {
        return img;
    }

    public String getPic() {
        return pic;
    }

    public int getBannerSize() {
        return bannerSize;
    }

    public int getCountToShow() {
        return countToShow;
    }
}
