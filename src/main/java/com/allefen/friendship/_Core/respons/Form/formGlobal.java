/*
 * Read-only pair of a success flag and a message; the message may be null.
 */
package com.allefen.friendship._Core.respons.Form;

public class formGlobal {

    boolean success;
    String message;

    public boolean isSuccess() {
        return success;
    }
    public String getMessage() {
        return message;
    }

}
