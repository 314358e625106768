/*
 * Stores one record with date, sex, sleep, hobby, temp, water, overall, weight, note and a second
 * _date string, each with a getter and setter. Null handling differs between fields. The getters
 * for sex, hobby, temp and water turn null into "". Weight, note, date and _date are returned as
 * stored. date, water, weight and note start as "", and the rest start null or 0.
 */
package com.allefen.friendship._Core.respons.Events;

public class Event {
    private String date = "";
    private String sex ;
    private int sleep ;
    private String hobby ;
    private String temp ;
    private int id ;
    private String water = "" ;
    private int overall ;
    private String weight = "";
    private String note = "" ;
    private String _date ;

    /**
     * Because of the "" fallback, a setSex(null) call reads back as "".
     */
    public String getSex() {
        return sex == null ? "" : sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getSleep() {
        return sleep;
    }

    public void setSleep(int sleep) {
        this.sleep = sleep;
    }

    public String getHobby() {
        return hobby == null ? "" : hobby;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public String getTemp() {
        return temp == null ? "" : temp;
    }

    public void setTemp(String temp) {
        this.temp = temp;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setWater(String water) {
        this.water = water;
    }

    public void setOverall(int overall) {
        this.overall = overall;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getId() {
        return id;
    }

    public String getWater() {
        // water starts as "", but setWater(null) can still make the field null; this getter then
        // returns "".
        return water == null ? "" : water;
    }

    public int getOverall() {
        return overall;
    }

    /**
     * There is no null fallback here. weight starts as "", but after setWeight(null) this returns
     * null, whereas getWater would return "".
     */
    public String getWeight() {
        return weight;
    }

    public String getNote() {
        // This behaves like getWeight: it returns null if setNote(null) was called.
        return note;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String get_date() {
        return _date;
    }

    public void set_date(String _date) {
        this._date = _date;
    }
}
