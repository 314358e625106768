/*
 * Mutable set of user counters: golden, silver and stars have setters, while weeklyStar, cLikeCP
 * and weeklyCLikeCP are read-only.
 */
package com.allefen.friendship._Core.respons;

public class userProperties {
    int golden;
    int silver;
    int stars;
    /**
     * Starts as an empty string rather than null, so getPriceSendPost returns "" until it is set.
     */
    String priceSendPost = "";
    int weeklyStar;
    int cLikeCP;
    int weeklyCLikeCP;


    public userProperties() {

    }


    /**
     * Sets only golden and priceSendPost; every other counter keeps its default of zero.
     */
    public userProperties(int golden, String priceSendPost) {
        this.golden = golden;
        this.priceSendPost = priceSendPost;
    }


    public int getGolden() {
        return golden;
    }

    public String getPriceSendPost() {
        return priceSendPost;
    }

    public void setGolden(int golden) {
        this.golden = golden;
    }

    public void setPriceSendPost(String priceSendPost) {
        this.priceSendPost = priceSendPost;
    }

    public int getSilver() {
        return silver;
    }

    public void setSilver(int silver) {
        this.silver = silver;
    }

    public int getStars() {
        return stars;
    }

    public void setStars(int stars) {
        this.stars = stars;
    }

    /**
     * Returns weeklyStar; there is no field named rank.
     */
    public int getRank() {
        return weeklyStar;
    }

    public int getcLikeCP() {
        return cLikeCP;
    }

    public int getWeeklyCLikeCP() {
        return weeklyCLikeCP;
    }
}
