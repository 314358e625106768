/*
 * Read-only pair of an adMarket number and a priority; nothing in this class assigns either field.
 */
package com.allefen.friendship._Core.requset.Ads;

public class adMarket {
    int adMarket;
    int priority;

    public int getAdMarket() {
        return adMarket;
    }

    public int getPriority() {
        return priority;
    }
}
