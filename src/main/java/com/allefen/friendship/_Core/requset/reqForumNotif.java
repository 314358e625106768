/*
 * Three notification settings held as ints for likes, comments and mentions, passed in that order.
 */
package com.allefen.friendship._Core.requset;

public class reqForumNotif {
    int notif_like,notif_comments,notif_mention;

    public reqForumNotif(int notif_like, int notif_comments, int notif_mention) {
        this.notif_like = notif_like;
        this.notif_comments = notif_comments;
        this.notif_mention = notif_mention;
    }
}
