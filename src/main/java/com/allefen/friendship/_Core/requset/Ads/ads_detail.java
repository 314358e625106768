/*
 * Read-only ad summary with an id, a count to show, an adMarket number and a priority. Each field
 * is 0 until something in this package assigns it.
 */
package com.allefen.friendship._Core.requset.Ads;

public class ads_detail {
    int id;
    int countToShow;
    int adMarket;
    int priority;

    public int getId() {
        return id;
    }

    public int getCountToShow() {
        return countToShow;
    }

    public int getAdMarket() {
        return adMarket;
    }

    public int getPriority() {
        return priority;
    }
}
