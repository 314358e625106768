/*
 * Mutable reminder record with text, time, date, sound, colours, description, tag and repeat
 * settings, read and written through plain getters and setters. It can be built empty and filled
 * by setters, or built through the eleven-argument constructor that sets the core fields.
 */
package com.allefen.friendship._Core.respons.Reminders;

import java.io.Serializable;
import java.util.List;

/**
 * Every field must be serializable; daysReminderList is typed as List, so the concrete list stored
 * there must be serializable too, or writing the object throws NotSerializableException.
 */
public class ReminderData implements Serializable {

    private int id, flag;
    /**
     * date starts as an empty string, so getDate returns "" until it is set; the other strings
     * start null.
     */
    private String text, time, date = "", daysReminder;
    private String tag, descc, backColor, backColor2;
    /**
     * With the no-argument constructor, sound defaults to 2 and isCustome to 0; the full
     * constructor overwrites both.
     */
    private int sound = 2, isCustome;

    private List<String> daysReminderList;
    private int countOfRepeatInDay;
    private String ignoreRepeatHour;

    public ReminderData() {
    }

    /**
     * Leaves daysReminder, daysReminderList, countOfRepeatInDay and ignoreRepeatHour at null,
     * null, 0 and null, so they need their setters. Passing null for date replaces the
     * empty-string default with null.
     */
    public ReminderData(int id, int flag, String text, String time, String date, int isCustome, int sound, String backColor
            , String backColor2, String descc, String tag) {
        this.id = id;
        this.flag = flag;
        this.text = text;
        this.time = time;
        this.date = date;
        this.isCustome = isCustome;
        this.sound = sound;
        this.backColor = backColor;
        this.backColor2 = backColor2;
        this.descc = descc;
        this.tag = tag;
    }

    public String getBackColor() {
        return backColor;
    }

    public void setBackColor(String backColor) {
        this.backColor = backColor;
    }

    public int getSound() {
        return sound;
    }

    public void setSound(int sound) {
        this.sound = sound;
    }

    public int getIsCustome() {
        return isCustome;
    }

    public void setIsCustome(int isCustome) {
        this.isCustome = isCustome;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getDescc() {
        return descc;
    }

    public String getBackColor2() {
        return backColor2;
    }

    public void setDescc(String descc) {
        this.descc = descc;
    }

    public void setBackColor2(String backColor2) {
        this.backColor2 = backColor2;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public List<String> getDaysReminderList() {
        return daysReminderList;
    }

    public void setDaysReminderList(List<String> daysReminderList) {
        this.daysReminderList = daysReminderList;
    }

    /**
     * Unlike most string getters here, this maps null to "", so callers can test isEmpty() without
     * a null check.
     */
    public String getDaysReminder() {
        return daysReminder == null ? "" : daysReminder;
    }

    public void setDaysReminder(String daysReminder) {
        this.daysReminder = daysReminder;
    }

    public int getCountOfRepeatInDay() {
        return countOfRepeatInDay;
    }

    public void setCountOfRepeatInDay(int countOfRepeatInDay) {
        this.countOfRepeatInDay = countOfRepeatInDay;
    }

    public String getIgnoreRepeatHour() {
        return ignoreRepeatHour;
    }

    public void setIgnoreRepeatHour(String ignoreRepeatHour) {
        this.ignoreRepeatHour = ignoreRepeatHour;
    }
}
