/*
 * Describes one notification entry: its text, post details, like and comment counts, ids, owner,
 * and an optional button with action and text. Most fields are read-only here; only the button
 * action, the seen flag and the liked state have setters.
 */
package com.allefen.friendship._Core.respons.ForumNotification;

public class ItemNotif {

    String  type ,eventText , timestamp ,postTitle  , postText ,  poll_text , eventTypeDesc;
    String eventBtnAction , eventBtnText , eventTypeIcon;
    int idC , idE , idP , idR , seen , cLike , cComments , anonymous;
    NotifOwner ownerEvent;
    /**
     * Starts at -1 and stays there until setLiked is called, so -1 means no liked state has been
     * stored yet.
     */
    int liked = -1;

    public String getEventTypeIcon() {
        return eventTypeIcon;
    }

    public NotifOwner getOwnerEvent() {
        return ownerEvent;
    }

    public int getAnonymous() {
        return anonymous;
    }

    public int getIdC() {
        return idC;
    }

    public int getIdE() {
        return idE;
    }

    public int getIdP() {
        return idP;
    }

    public int getIdR() {
        return idR;
    }

    public int getSeen() {
        return seen;
    }

    /**
     * Returns an empty string instead of null, as getEventTypeDesc does.
     */
    public String getEventText() {
        return eventText == null ? "" : eventText;
    }

    public String getEventTypeDesc() {
        return eventTypeDesc == null ? "" : eventTypeDesc;
    }

    public String getPoll_text() {
        return poll_text;
    }

    public String getPostText() {
        return postText;
    }

    public String getPostTitle() {
        return postTitle;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getType() {
        return type;
    }

    public String getEventBtnAction() {
        return eventBtnAction;
    }

    public String getEventBtnText() {
        return eventBtnText;
    }

    public void setEventBtnAction(String eventBtnAction) {
        this.eventBtnAction = eventBtnAction;
    }

    public int getLiked() {
        return liked;
    }

    /**
     * Stores the opposite of the given value. setLiked(0) stores 1, and any other value, such as 1
     * or 5, stores 0, so passing the current state toggles it.
     */
    public void setLiked(int liked) {
        this.liked = liked == 0 ? 1 : 0;
    }

    public void setSeen(int seen) {
        this.seen = seen;
    }

    public int getcComments() {
        return cComments;
    }

    public int getcLike() {
        return cLike;
    }
}
