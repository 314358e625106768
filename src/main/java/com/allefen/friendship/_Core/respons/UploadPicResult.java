/*
 * Read-only pair of a result string and a boolean status, which is false by default.
 */
package com.allefen.friendship._Core.respons;

public class UploadPicResult {
    String result;
    boolean status;
    public String getResult() {
        return result;
    }

    public boolean isStatus() {
        return status;
    }
}
