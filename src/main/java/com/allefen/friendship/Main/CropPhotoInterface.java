/*
 * Receives a chosen photo's file path and bitmap, or description, for sending.
 */
package com.allefen.friendship.Main;

import android.graphics.Bitmap;

public interface CropPhotoInterface {
    public void SendDataToServer(String description);
    public void SendFile(String path, Bitmap bitmap);
}
