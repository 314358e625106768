/*
 * Pairs an int id with a type string; both are fixed at construction.
 */
package com.allefen.friendship._Core.requset.shop;

public class reqPackage {
    int id;
    String type;
    public reqPackage(int id , String type) {
        this.id = id;
        this.type = type;
    }
}
