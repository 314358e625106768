/*
 * Tracks one voice clip by its link, with optional text and playback state made of a playing flag,
 * the time passed and the duration.
 */
package com.allefen.friendship._Core.respons.Moshavere;

public class ModelVoiceChat {

    /**
     * Both start at 0, so a new clip reports no progress and no length until the setters are
     * called.
     */
    private int timePassed = 0 , duration = 0;
    private boolean playing;
    private String linkVoice ;
    private String text;

    public ModelVoiceChat(String linkVoice) {
        this.linkVoice = linkVoice;
    }

    public String getLinkVoice() {
        return linkVoice;
    }

    public void setLinkVoice(String linkVoice) {
        this.linkVoice = linkVoice;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Reads the flag written by setPlaying; it starts false.
     */
    public boolean isPlay() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public int getTimePassed() {
        return timePassed;
    }

    public void setTimePassed(int timePassed) {
        this.timePassed = timePassed;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
