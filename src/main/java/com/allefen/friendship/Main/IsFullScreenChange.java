/*
 * Single callback notified with the new full-screen state when it changes.
 */
package com.allefen.friendship.Main;

public interface IsFullScreenChange {
    void change(boolean isFullScreen);
}
