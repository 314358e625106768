/*
 * Groups HobbiesItem lists under six categories. Each list is filled through its own setter,
 * nothing in this class reads them back, and any category that is never set stays null.
 */
package com.allefen.friendship._Core.requset.Sycn.HOBBIES;

import java.util.List;

public class DataItem {

    List<HobbiesItem> game ;
    List<HobbiesItem> music ;
    List<HobbiesItem> video ;
    List<HobbiesItem> walk ;
    List<HobbiesItem> article ;

    public void setGame(List<HobbiesItem> game) {
        this.game = game;
    }

    public void setMusic(List<HobbiesItem> music) {
        this.music = music;
    }

    public void setVideo(List<HobbiesItem> video) {
        this.video = video;
    }

    public void setWalk(List<HobbiesItem> walk) {
        this.walk = walk;
    }

    public void setArticle(List<HobbiesItem> article) {
        this.article = article;
    }

    public void setPodcast(List<HobbiesItem> podcast) {
        this.podcast = podcast;
    }

    /**
     * This field is declared after the setters, but that has no effect on setPodcast, which
     * assigns it like the other five lists.
     */
    List<HobbiesItem> podcast ;
}
