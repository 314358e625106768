/*
 * Serializable poll option holding a float percent, an ID, a count, a selected value and the
 * option text, all read-only.
 */
package com.allefen.friendship._Core.requset;

import java.io.Serializable;

public class poll_item implements Serializable {
    float percent;
    /**
     * selected is an int rather than a boolean, so callers must compare it numerically.
     */
    int id,count,selected;
    String val;

    public int getId() {
        return id;
    }

    public int getCount() {
        return count;
    }

    public String getVal() {
        return val;
    }

    public float getPercent() {
        return percent;
    }

    public int getSelected() {
        return selected;
    }
}
