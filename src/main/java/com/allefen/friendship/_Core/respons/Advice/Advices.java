/*
 * Holds one advice entry: its text, a sign number, a cycle number, a list of strings and a marital
 * status, each with a getter and setter. The two value constructors differ only in whether marital
 * status is passed. The shorter one and the no-argument one keep the field initializers, so
 * marital_status stays "none" until a setter runs.
 */
package com.allefen.friendship._Core.respons.Advice;

import java.util.List;

public class Advices {
    public Advices(String text, int sign, int cycle, List<String> sings, String marital_status) {
        this.text = text;
        this._sign = sign;
        this.cycle = cycle;
        this.sings = sings;
        this.marital_status = marital_status;
    }

    public Advices(String text, int sign, int cycle, List<String> sings) {
        this.text = text;
        this._sign = sign;
        this.cycle = cycle;
        this.sings = sings;
    }
    /**
     * No constructor takes an id, so every instance starts at -1 and only setId changes it.
     */
    int id =-1;
    String text;
    int _sign;
    int cycle;
    List<String>sings;
    String marital_status="none";

    public String getText() {
        return text;
    }

    public int get_sign() {
        return _sign;
    }

    public int getCycle() {
        return cycle;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void set_sign(int _sign) {
        this._sign = _sign;
    }

    public void setCycle(int cycle) {
        this.cycle = cycle;
    }

    public List<String> getSings() {
        return sings;
    }

    public void setSings(List<String> sings) {
        this.sings = sings;
    }

    public String getMarital_status() {
        return marital_status;
    }

    public void setMarital_status(String marital_status) {
        this.marital_status = marital_status;
    }

    public Advices() {
    }
}
