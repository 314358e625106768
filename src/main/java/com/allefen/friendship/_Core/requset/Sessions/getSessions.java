/*
 * Carries paging or session lookup values. Each constructor sets a different subset of the fields
 * and leaves the others at 0 or null.
 */
package com.allefen.friendship._Core.requset.Sessions;

public class getSessions {

    int page ;
    String type ;
    String timestamp ;
    int sessionID ;

    /**
     * With this form, page stays 0 and type stays null.
     */
    public getSessions(int sessionID,String timestamp) {
        this.sessionID = sessionID;
        this.timestamp = timestamp;

    }

    public getSessions(int page) {
        this.page = page;
    }

    public getSessions(String type, int page) {
        this.type = type;
        this.page = page;
    }
}
