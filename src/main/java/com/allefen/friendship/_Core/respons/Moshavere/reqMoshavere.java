/*
 * Groups a list id, sub-list, doctor id, title, text, image and duration for one request. It has
 * no getters or setters, so only code in this package can read or change the fields after
 * construction.
 */
package com.allefen.friendship._Core.respons.Moshavere;

public class reqMoshavere {
    int listID;
    int subList;
    int doctorID;
    String title;
    String text;
    String img;
    String duration;

    public reqMoshavere(int listID, int subList, int doctorID, String title, String text, String img, String duration) {
        this.listID = listID;
        this.subList = subList;
        this.doctorID = doctorID;
        this.title = title;
        this.text = text;
        this.img = img;
        this.duration = duration;
    }
}
