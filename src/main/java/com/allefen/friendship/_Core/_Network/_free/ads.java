/*
 * Read-only description of one offer: id, name, title and description, a prize type and value,
 * button text and action, an image, and an active flag. Every field is private with a getter only.
 */
package com.allefen.friendship._Core._Network._free;

public class ads {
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
     * Held as an int, and getActive returns it as is without turning it into a boolean.
     */
    private int active;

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

    public int getActive() {
        return active;
    }
}
