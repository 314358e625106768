/*
 * list starts as an empty ArrayList. setEventList replaces it with whatever is passed, including
 * null. getList returns the held list directly.
 */
package com.allefen.friendship._Core.respons.Events;

import java.util.ArrayList;
import java.util.List;

public class EventList {
    public List<Event> list = new ArrayList<>();

    public List<Event> getList() {
        return list;
    }

    public void setEventList(List<Event> list) {
        this.list = list ;
    }
}
