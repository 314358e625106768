/*
 * Pairs a doctor id, kept as a String, with an integer rate; no range is enforced.
 */
package com.allefen.friendship._Core.requset.Moshavere;

public class reqRate {

    String doctorID ;
    int rate ;

    public reqRate (String doctorID,int rate){
        this.doctorID = doctorID;
        this.rate = rate ;
    }
}
