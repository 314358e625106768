/*
 * Carries only a session id, which the constructor sets and no getter exposes.
 */
package com.allefen.friendship._Core.requset.Moshavere;

public class reqEnd {

    int sessionID ;

    public reqEnd (int sessionID){
        this.sessionID = sessionID;
    }
}
