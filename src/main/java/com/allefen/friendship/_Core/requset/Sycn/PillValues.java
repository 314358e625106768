/*
 * Holds an integer value tied to a date string, with an optional _pill label, a second _date
 * string and an id. The three constructors set no fields, the pill, value and date, or just the
 * date and value; every field also has its own getter and setter.
 */
package com.allefen.friendship._Core.requset.Sycn;

public class PillValues {


    String _pill;

    int value;

    String date ;

    /**
     * This field is separate from date, and no constructor sets it, so only set_date fills it.
     */
    String _date ;

    /**
     * The constructors leave id at 0, and only setId changes it.
     */
    int id;

    public PillValues() {
    }

    public PillValues(String _pill,int value,String date) {
        this._pill =_pill;
        this.value = value ;
        this.date = date ;
    }

    /**
     * The arguments come date first, unlike the three-argument form, which takes value before
     * date.
     */
    public PillValues(String date,int value) {
        this.date = date ;
        this.value = value ;
    }

    public String get_pill() {
        return _pill;
    }

    public void set_pill(String _pill) {
        this._pill = _pill;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getId() {
        return id;
    }

    public String get_date() {
        return _date;
    }

    public void set_date(String _date) {
        this._date = _date;
    }

    public void setId(int id) {
        this.id = id;
    }

}
