/*
 * Describes one chat entry: its ID, the other user, the last message and activity, an unread
 * count, and typing and new-message flags. Setters for count, activity, message, typing and user
 * let callers update an entry in place. The id and the new-message flag have no setter.
 */
package com.allefen.friendship._Core._Network._chat;

import com.allefen.friendship._Core._Network._loginData.UserInfo;

public class Chat_Item {
    int id;
    String lastActivity,lastMessage;
    int count;
    UserInfo user;
    boolean isTyping,isNewMassege;

    public int getId() {
        return id;
    }

    public String getLastActivity() {
        return lastActivity;
    }

    public String getLastMessage() {
        // Maps a null message to an empty string so callers can use it without a null check;
        // lastActivity has no such guard.
        return lastMessage==null ? "" : lastMessage;
    }

    public int getCount() {
        return count;
    }

    public UserInfo getUser() {
        return user;
    }

    public boolean isTyping() {
        return isTyping;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setLastActivity(String lastActivity) {
        this.lastActivity = lastActivity;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public void setTyping(boolean typing) {
        isTyping = typing;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    public boolean isNewMassege() {
        return isNewMassege;
    }
}
