/*
 * Callback that TheredPoos posts to the main looper once the background work returns.
 */
package com.allefen.friendship.Setting.exequte;

public interface ExUi {
    void update();
}
