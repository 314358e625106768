/*
 * A purchase request body. The int constructor turns the id into text, so 12 becomes "12", and
 * leaves code null and order 0.
 */
package com.allefen.friendship._Core.requset.Buy;

public class reqBuy {
    String id;
    String code;
    int order;

    public reqBuy(int id) {
        this.id = "" + id;
    }

    public reqBuy(String id, String code, int order) {
        this.id = id;
        this.code = code;
        this.order = order;
    }
}
