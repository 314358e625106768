/*
 * Mutable holder for one comment: ids, owner id, anonymous and answered flags, like and reply
 * counters, text, timestamp and the owner's owner_info. Each field has a plain getter and setter,
 * except that text and timestamp read back as "" when null and owner info falls back to an empty
 * object.
 */
package com.allefen.friendship._Core.respons.Forum;

import java.io.Serializable;

public class FirstComment implements Serializable {
    int idC;
    int ownerId;
    int anonymous;
    int cLike;
    int cReply;
    int answered;
    int idP;
    String text;
    String timestamp;
    owner_info ownerInfo;

    public int getIdC() {
        return idC;
    }

    public void setIdC(int idC) {
        this.idC = idC;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public int getAnonymous() {
        return anonymous;
    }

    public void setAnonymous(int anonymous) {
        this.anonymous = anonymous;
    }

    public int getcLike() {
        return cLike;
    }

    public void setcLike(int cLike) {
        this.cLike = cLike;
    }

    public int getcReply() {
        return cReply;
    }

    public void setcReply(int cReply) {
        this.cReply = cReply;
    }

    public int getAnswered() {
        return answered;
    }

    public void setAnswered(int answered) {
        this.answered = answered;
    }

    public int getIdP() {
        return idP;
    }

    public void setIdP(int idP) {
        this.idP = idP;
    }

    public String getText() {
        return (text == null) ? "" : text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTimestamp() {
        return (timestamp == null) ? "" : timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * While the field is null, a new owner_info is built on every call and not stored, so edits to
     * the returned object are lost; assign one with setOwnerInfo to keep changes.
     */
    public owner_info getOwnerInfo() {
        return (ownerInfo == null) ? new owner_info() : ownerInfo;
    }

    public void setOwnerInfo(owner_info ownerInfo) {
        this.ownerInfo = ownerInfo;
    }
}
