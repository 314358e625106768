/*
 * Callback interface for a countdown: time left on each tick, and its end.
 */
package com.allefen.friendship.Setting;

public interface CountDownEvent{
    void onTick(long timeLeft);
    void onFinish();
}
