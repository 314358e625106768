/*
 * Read-only offer record like ads, without the active flag but with two background colours and
 * button background, button text and main text strings. Every field is private with a getter only.
 */
package com.allefen.friendship._Core._Network._free;

public class adsV2 {
    private int id;
    private String description;
    private String name;
    private String title;
    private String prizeType;
    private String prizeVal;
    private String btnText;
    private String actionBtn;
    private String image;
    /**
     * Colour values are kept as plain strings and nothing here parses them.
     */
    private String backColor1;
    private String backColor2;
    private String btn_back;
    /**
     * Separate from btnText: getBtnText and getBtn_text read different fields, so changing one
     * never affects the other.
     */
    private String btn_text;
    private String main_text;

    public int getId() {
        return id;
    }

    public String getPrizeVal() {
        return prizeVal;
    }

    public String getPrizeType() {
        return prizeType;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getBtnText() {
        return btnText;
    }

    public String getActionBtn() {
        return actionBtn;
    }

    public String getImage() {
        return image;
    }

    public String getBackColor1() {
        return backColor1;
    }

    public String getBackColor2() {
        return backColor2;
    }

    public String getBtn_back() {
        return btn_back;
    }

    public String getBtn_text() {
        return btn_text;
    }

    public String getMain_text() {
        return main_text;
    }

}
