/*
 * Callback through which DialogFile reports whether the user picked the gallery or the camera.
 */
package com.allefen.friendship.Dialog.SendFile;

public interface IChooseFile {
    void chooseFile();
    void chooseImageFromCamera();
}
