/*
 * Gathers the payload fields of several kinds of response in one object: articles, message, token,
 * user address and port, category and pill lists, reminder lists, update data, signs, advice,
 * several Hobbies_V2 lists, user id and info, avatars, a version string and a welcome-gift flag.
 * Each field has a getter. Setters exist only for banners, avatar_model, video, article, game,
 * music and walk. No constructor or initializer is declared, so any field left unset reads as
 * null, 0 or false.
 */
package com.allefen.friendship._Core.respons.DR1;

import com.allefen.friendship._Core.respons.Advice.Advices;
import com.allefen.friendship._Core.respons.Article.All.ArticleData;
import com.allefen.friendship._Core.respons.Article.ArticleModel;
import com.allefen.friendship._Core.respons.Avatar.avatar_list;
import com.allefen.friendship._Core.respons.EntertainmentNew.CatObject;
import com.allefen.friendship._Core.respons.Events.Pill;
import com.allefen.friendship._Core.respons.HobbiesV2.Hobbies_V2;
import com.allefen.friendship._Core.respons.Reminders.ReminderData;
import com.allefen.friendship._Core.respons.Signs.Sign;
import com.allefen.friendship._Core.respons.UserData;
import com.allefen.friendship._Core.respons.updateData;

import java.util.List;

public class Data {
    /**
     * Backs both getArticleData and getArticles, so the two getters always return the same object.
     */
    ArticleData articles;
    String message;
    String token;
    String userIP;
    List<CatObject> list;
    List<Pill> pill;
    int port;
    /**
     * A single article, separate from the grouped free and purchased lists in articles.
     */
    ArticleModel articleModel;
    /**
     * general and costume are two separate ReminderData lists of the same type, read through
     * getGeneral and getCostume.
     */
    List<ReminderData> general;
    List<ReminderData> costume;
    /**
     * getData returns this list of updateData, not the articles field behind getArticleData.
     */
    List<updateData> data;
    List<Sign> signs;
    List<Advices> advice;
    /**
     * podcast has a getter but no setter, unlike the game, music and walk lists next to it.
     */
    List<Hobbies_V2> podcast;
    List<Hobbies_V2> game;
    List<Hobbies_V2> music;
    List<Hobbies_V2> walk;
    int userID;
    /**
     * Read through getUser rather than a getter named after the field.
     */
    UserData userInfo;
    List<Hobbies_V2>banners;
    List<avatar_list>avatar_model;
    List<Hobbies_V2> video;
    List<Hobbies_V2> article;
    /**
     * Read through isWelcomeGift; false until assigned.
     */
    boolean wellcomeGift ;

    public int getUserID() {
        return userID;
    }

    public List<Advices> getAdvice() {
        return advice;
    }

    public String getVersion() {
        return version;
    }

    String version;

    public List<updateData> getData() {
        return data;
    }

    public List<Pill> getPill() {
        return pill;
    }

    public List<ReminderData> getGeneral() {
        return general;
    }

    public List<ReminderData> getCostume() {
        return costume;
    }
    public List<Sign> getSigns() {
        return signs;
    }

    public List<Hobbies_V2> getGame() {
        return game;
    }

    public List<Hobbies_V2> getMusic() {
        return music;
    }

    public List<Hobbies_V2> getWalk() {
        return walk;
    }

    public ArticleData getArticleData() {
        return articles;
    }

    public ArticleData getArticles() {
        return articles;
    }

    public String getMessage() {
        return message;
    }

    public String getToken() {
        return token;
    }

    public int getPort() {
        return port;
    }

    public ArticleModel getArticleModel() {
        return articleModel;
    }

    public UserData getUser() {
        return userInfo;
    }

    public List<Hobbies_V2> getBanners() {
        return banners;
    }

    public void setBanners(List<Hobbies_V2> banners) {
        this.banners = banners;
    }

    public List<avatar_list> getAvatar_model() {
        return avatar_model;
    }

    public void setAvatar_model(List<avatar_list> avatar_model) {
        this.avatar_model = avatar_model;
    }

    public List<Hobbies_V2> getVideo() {
        return video;
    }

    public void setVideo(List<Hobbies_V2> video) {
        this.video = video;
    }

    public List<Hobbies_V2> getArticle() {
        return article;
    }

    public void setArticle(List<Hobbies_V2> article) {
        this.article = article;
    }

    public void setGame(List<Hobbies_V2> game) {
        this.game = game;
    }

    public void setMusic(List<Hobbies_V2> music) {
        this.music = music;
    }

    public void setWalk(List<Hobbies_V2> walk) {
        this.walk = walk;
    }

    public List<Hobbies_V2> getPodcast() {
        return podcast;
    }

    public List<CatObject> getList() {
        return list;
    }

    public String getUserIP() {
        return userIP;
    }

    public boolean isWelcomeGift() {
        return wellcomeGift;
    }
}
