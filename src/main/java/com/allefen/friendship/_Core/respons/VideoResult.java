/*
 * Read-only result with a message, an int next_gift and its next_giftType string.
 */
package com.allefen.friendship._Core.respons;

public class VideoResult {
    String message;
    int next_gift;
    String next_giftType;

    public String getMessage() {
        return message;
    }

    public int getNext_gift() {
        return next_gift;
    }

    public String getNext_giftType() {
        return next_giftType;
    }
}
