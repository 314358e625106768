/*
 * Holds one category entry: id, count, text, banner, a readOnly int, a selection flag, two colour
 * strings and two icon strings.
 */
package com.allefen.friendship._Core.respons.Cat;

/**
 * Category item. It has no explicit constructor, so every field starts at its Java default.
 */
public class cat_item {
    int id;
    int count;
    String text;
    String banner;
    int readOnly;
    boolean selected= false;
    String bgColor;
    String textColor;

    public int getId() {
        return id;
    }

    public int getCount() {
        return count;
    }

    public String getText() {
        return text;
    }
    /**
     * icon_2 has two getters, getIcon and getIcon_2, and one setter, setIcon_2.
     */
    String icon_2;
    public String getIcon() {
        return icon_2;
    }

    public String getBanner() {
        return banner;
    }

    public int getReadOnly() {
        return readOnly;
    }

    public boolean isSelected() {
        return selected;
    }
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
    /**
     * icon_3 has two getters (getIcon_V3, getIcon_3) and two setters (setIcon_V3, setIcon_3) that
     * all touch this one field.
     */
    String icon_3;

    public String getIcon_V3() {
        return icon_3;
    }
    /**
     * Substitutes a fixed fallback only when textColor is null; an empty string is returned as is.
     * getTextColor gives the raw field instead.
     */
    public String getTxtColor() {
        return textColor==null?"#8E9091":textColor;
    }
    /**
     * Same null-only fallback for bgColor; this is its only getter, so callers always get a
     * non-null value.
     */
    public String getBgColor() {
        return bgColor==null?"#ecf0f1":bgColor;
    }

    public void setIcon_V3(String icon) {
        this.icon_3 = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setReadOnly(int readOnly) {
        this.readOnly = readOnly;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getIcon_2() {
        return icon_2;
    }

    public void setIcon_2(String icon_2) {
        this.icon_2 = icon_2;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getIcon_3() {
        return icon_3;
    }

    public void setIcon_3(String icon_3) {
        this.icon_3 = icon_3;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }
}
