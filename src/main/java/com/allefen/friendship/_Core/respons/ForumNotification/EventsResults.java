/*
 * Holds one notification result: an event list together with user, status, time and flag fields.
 * Only the event list and recyclerPos have setters; the other fields are never assigned in this
 * class.
 */
package com.allefen.friendship._Core.respons.ForumNotification;

import java.util.ArrayList;
import java.util.List;

public class EventsResults {

    String iduser , status , time , adsPriority ;
    int recyclerPos , anonymousActive , pollActive , userID;
    List<ItemNotif> listEvent = new ArrayList<>();

    public int getAnonymousActive() {
        return anonymousActive;
    }

    public int getPollActive() {
        return pollActive;
    }

    public int getUserID() {
        return userID;
    }

    public String getIduser() {
        return iduser;
    }

    public String getStatus() {
        return status;
    }


    public String getTime() {
        return time;
    }

    public List<ItemNotif> getListEvent() {
        return listEvent;
    }

    public void setListEvent(List<ItemNotif> listEvent) {
        this.listEvent = listEvent;
    }

    public void setRecyclerPos(int recyclerPos) {
        this.recyclerPos = recyclerPos;
    }

    public int getRecyclerPos() {
        return recyclerPos;
    }

    /**
     * Falls back to "admob" when no priority was set, so callers never get null here.
     */
    public String getAdsPriority() {
        return adsPriority == null ? "admob" : adsPriority;
    }
}
