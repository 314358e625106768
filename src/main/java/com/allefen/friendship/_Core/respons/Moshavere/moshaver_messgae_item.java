/*
 * Represents one chat message with a sender flag, text, timestamp and view type, plus playback and
 * download state that can be changed through setters. The constructor sets only the four message
 * fields; id, duration, progress and the flags keep their defaults until set.
 */
package com.allefen.friendship._Core.respons.Moshavere;

public class moshaver_messgae_item {

    /**
     * percentOfDownload starts at 0 and holds whatever int setPercentOfDownload stores; nothing
     * here limits it to 0 to 100.
     */
    private int id , isUser , viewType , percentOfDownload;
    /**
     * duration is a String while timePassed is an int, so comparing the two needs a conversion
     * first.
     */
    private String text , timestamp , duration;
    private int timePassed;
    private boolean playing , isDownload , isDownloading;

    public int getId() {
        return id;
    }

    public int getIsUser() {
        return isUser;
    }

    public String getText() {
        return text;
    }

    public String getTimestamp() {
        return timestamp;
    }

    /**
     * id stays 0 until setId is called.
     */
    public moshaver_messgae_item(int isUser, String text, String timestamp, int viewType) {
        this.isUser = isUser;
        this.text = text;
        this.timestamp = timestamp;
        this.viewType = viewType;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsUser(int isUser) {
        this.isUser = isUser;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public int getTimePassed() {
        return timePassed;
    }

    public void setTimePassed(int timePassed) {
        this.timePassed = timePassed;
    }

    /**
     * Returns the same value as isPlaying; both read the playing flag.
     */
    public boolean isPlay() {
        return playing;
    }

    public int getPercentOfDownload() {
        return percentOfDownload;
    }

    public void setPercentOfDownload(int percentOfDownload) {
        this.percentOfDownload = percentOfDownload;
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isDownload() {
        return isDownload;
    }

    public void setDownload(boolean download) {
        isDownload = download;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    /**
     * isDownloading and isDownload are separate flags; setting one never changes the other.
     */
    public boolean isDownloading() {
        return isDownloading;
    }

    public void setDownloading(boolean downloading) {
        isDownloading = downloading;
    }
}
