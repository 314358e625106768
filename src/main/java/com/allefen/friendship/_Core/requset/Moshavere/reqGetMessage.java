/*
 * Carries a session id plus an optional text and duration. Each constructor sets a longer prefix
 * of these three fields and leaves the rest null.
 */
package com.allefen.friendship._Core.requset.Moshavere;

public class reqGetMessage {

    int sessionID ;
    String text ;
    String duration;

    public reqGetMessage (int sessionID){
        this.sessionID = sessionID;
    }
    public reqGetMessage (int sessionID,String text){
        this.sessionID = sessionID;
        this.text = text ;
    }

    /**
     * This is the only constructor that sets duration, and duration stays a String, so no format
     * is checked.
     */
    public reqGetMessage (int sessionID,String text,String duration){
        this.sessionID = sessionID;
        this.text = text ;
        this.duration = duration;
    }

}
