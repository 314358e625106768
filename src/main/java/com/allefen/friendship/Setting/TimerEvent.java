/*
 * Callback for a countdown, with each tick's time as a string and a final finish call.
 */
package com.allefen.friendship.Setting;

public interface TimerEvent {
    void onTick(String Time);
    void onFinish();
}
