/*
 * Write-only request body carrying a report type string and a numeric user ID.
 */
package com.allefen.friendship._Core.respons.ReportForoum;

public class reportType {

    String type;
    int userID;


    public reportType(String type, int userID) {
        this.type = type;
        this.userID = userID;
    }
}
