/*
 * Read-only summary of one post: ids, category, answered and status values, title, question and
 * timestamp. Getters return fields unchanged, so unset Strings come back null and ints as zero.
 */
package com.allefen.friendship._Core.respons.Forum;

public class listPost {
    int idP;
    int ownerId;
    int catId;
    int answered;
    int status;
    String title;
    String question;
    String timestamp;

    public int getIdP() {
        return idP;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public int getCatId() {
        return catId;
    }

    public int getAnswered() {
        return answered;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getQuestion() {
        return question;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
