/*
 * Callback whose main method holds the work TheredPoos runs before it posts its UI update.
 */
package com.allefen.friendship.Setting.exequte;

public interface ExBackgrand {
    void main();
}
