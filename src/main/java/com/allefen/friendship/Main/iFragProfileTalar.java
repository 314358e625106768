/*
 * Host of FragCropPhoto: supplies its upload callbacks and handles its back press.
 */
package com.allefen.friendship.Main;

public interface iFragProfileTalar {
    public void OnBackPressedInFragCrop();
    public CropPhotoInterface cropPhotoTalarInterface();
    public void hideDialog();

}
