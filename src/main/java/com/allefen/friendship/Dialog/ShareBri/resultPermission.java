/*
 * Callback interface with a single method, saveImage, for code that needs an image saved.
 */
package com.allefen.friendship.Dialog.ShareBri;

public interface resultPermission {
    void saveImage();
}
