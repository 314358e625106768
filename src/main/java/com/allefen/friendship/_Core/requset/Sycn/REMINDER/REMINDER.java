/*
 * Mutable holder pairing a ReminderData list with a string; the accessors neither copy nor check
 * anything.
 */
package com.allefen.friendship._Core.requset.Sycn.REMINDER;

import com.allefen.friendship._Core.respons.Reminders.ReminderData;

import java.util.List;

public class REMINDER {

    /**
     * Null until setList runs; getList hands back the same list reference.
     */
    List<ReminderData> list;
    String listasas;

    public String getListasas() {
        return listasas;
    }

    public List<ReminderData> getList() {
        return list;
    }

    public void setListasas(String listasas) {
        this.listasas = listasas;
    }

    public void setList(List<ReminderData> list) {
        this.list = list;
    }
}
