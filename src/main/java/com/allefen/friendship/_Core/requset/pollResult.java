/*
 * Serializable poll state: an ID, a voter count, a setPoll flag, the poll text and its options as
 * poll_item entries.
 */
package com.allefen.friendship._Core.requset;

import java.io.Serializable;
import java.util.List;

public class pollResult implements Serializable {

    /**
     * id has a getter but no setter, so only direct field access within this package can change it
     * from 0.
     */
    int id,voters;
    boolean  setPoll  ;
    String text;
    /**
     * For Java serialization to succeed, the List implementation stored here must also be
     * serializable; poll_item itself is.
     */
    List<poll_item> values;

    public void setVoters(int voters) {
        this.voters = voters;
    }

    public void setSetPoll(boolean setPoll) {
        this.setPoll = setPoll;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setValues(List<poll_item> values) {
        this.values = values;
    }

    public int getVoters() {
        return voters;
    }

    public boolean isSetPoll() {
        return setPoll;
    }

    public String getText() {
        return text;
    }

    public List<poll_item> getValues() {
        return values;
    }

    public int getId() {
        return id;
    }
}
