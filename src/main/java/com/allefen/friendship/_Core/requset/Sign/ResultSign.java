/*
 * Reports a success flag with a message, which read as false and null until they are set.
 */
package com.allefen.friendship._Core.requset.Sign;

public class ResultSign {

    String message ;
    boolean success;

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
}
