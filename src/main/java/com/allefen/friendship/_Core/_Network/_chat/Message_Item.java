/*
 * Represents one chat message and whether it is the caller's own. The constructor fills only text,
 * timestamp and the self flag, so id and sessionID stay 0 and date stays null.
 */
package com.allefen.friendship._Core._Network._chat;

public class Message_Item {
    public Message_Item(String message, String timestamp,boolean self) {
        this.message = message;
        this.timestamp = timestamp;
        this.self=self;
    }

    boolean self;

    int id;
    String timestamp;
    String message;
    int sessionID;
    String date;
    /**
     * Edit and delete markers are ints rather than booleans, and their getters return them
     * unchanged.
     */
    int isEdit,isDelete;

    public boolean isSelf() {
        return self;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getMessage() {
        return message;
    }

    public String getDate() {
        return date;
    }

    public int getIsEdit() {
        return isEdit;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public int getId() {
        return id;
    }

    public int getSessionID() {
        return sessionID;
    }
}
