/*
 * Dialog for attaching a photo to the chat in FragMessage. With no link yet, tapping the image or
 * the gallery button hides the dialog and opens FragCropPhoto with this object as its crop
 * callback. The cropped file returns through SendFile and is uploaded with PostFileAction; the
 * returned URL becomes link and parent.attachedImage and is then posted through sendDataToServer.
 * A successful post rebuilds FragMessage through OnBackPressedInFragCrop. When a link already
 * exists, the gallery button sends it through parent.sendMessage. While a request runs, the
 * back-block flag in nValue is set, and both outcomes clear it.
 */
package com.allefen.friendship.Main.MessagePV.SendPhoto;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.allefen.friendship.Dialog.RelMessageBox;
import com.allefen.friendship.Main.CropPhotoInterface;
import com.allefen.friendship.Main.FragCropPhoto;
import com.allefen.friendship.Main.MessagePV.FragMessage;
import com.allefen.friendship.Main.iFragProfileTalar;
import com.allefen.friendship.MainActivity;
import com.allefen.friendship.R;
import com.allefen.friendship.Setting.CustomClasses.CustomRel;
import com.allefen.friendship.Setting.Setting;
import com.allefen.friendship.Setting.mAnimation;
import com.allefen.friendship.Setting.mProgress;
import com.allefen.friendship.Setting.nValue;
import com.allefen.friendship.Start.UserInfoNew.Pages.AvatarInterFace;
import com.allefen.friendship._Core.IView;
import com.allefen.friendship._Core.Presenter;
import com.allefen.friendship._Core.respons.Avatar.avatar_list;
import com.allefen.friendship._Core.respons.ProfileTalar.reqProfileData;
import com.allefen.friendship._Core.respons.UploadPicResult;
import com.allefen.friendship._Core.respons.fall.getTextMonth;

import java.util.ArrayList;

public class RelDialogPhoto extends CustomRel implements iFragProfileTalar, CropPhotoInterface {

    FragMessage parent;
    /**
     * Photo URL. Null or empty means no photo has been chosen; an upload result replaces the value
     * passed to the constructor.
     */
    String link;

    public RelDialogPhoto(Context context, FragMessage parent, String link) {
        super(context, R.layout._rel_dialog_send_photo);

        this.parent = parent;
        this.link = link;

        // A preview loads only when the constructor received a non-empty link.
        if (link != null && link.length() > 0) {
            Setting setting = new Setting();
            setting.LoadImageWhitoutSize(getContext(), (ImageView) findViewById(R.id.imagee), link, 0);
        }

        // Tapping the preview always starts the pick-and-crop flow, even when a link exists, so
        // the photo can be replaced.
        findViewById(R.id.imagee).setOnClickListener(v -> thisAvatarInterFace().SelectPicFromGallery());


        // Without a link this button starts picking a photo. With a link it starts the progress
        // indicator and has the parent send the link as a message. This handler does not hide the
        // dialog.
        findViewById(R.id.gallery).setOnClickListener(v -> {
            mAnimation.PressClick(v);
            if (link == null || link.length() == 0) {
                thisAvatarInterFace().SelectPicFromGallery();
                return;
            }
            ((mProgress)findViewById(R.id.mProgressAvatar)).sendReq();
            parent.removeCallBack();
            parent.isLoading = true;
            parent.sendMessage(false,link);
        });

        findViewById(R.id.btnCancel).setOnClickListener(v -> {
            mAnimation.PressClick(v);
            // A cancelled photo is not sent in place of the next text.
            parent.attachedImage = null;
            MainActivity.getGlobal().HideMyRelDialog();
        });


    }

    @Override
    public void hideDialog() {
        MainActivity.getGlobal().HideMyRelDialog();
    }

    @Override
    public void OnBackPressedInFragCrop() {
        // Rebuilds the message screen with parent.info and the current link. This runs on back
        // from the crop screen and after a successful save. The rebuilt screen loads the chat
        // into the shared list again, so it starts empty.
        nValue.getGlobal().setMessageList(new ArrayList<>());
        MainActivity.getGlobal().FinishFragStartFrag(new FragMessage(parent.info,true,link));
    }

    /**
     * Entry point for the cropped image. The "profilePic" type matches the one given to
     * FragCropPhoto in selectFileFromGalley.
     */
    @Override
    public void SendFile(String path, Bitmap bitmap) {
        sendFile("profilePic", path, bitmap);
    }



    @Override
    public void SendDataToServer(String message) {
        sendDataToServer(message,"0");
    }



    /**
     * A new adapter is made on each call. Only SelectPicFromGallery does anything; the other two
     * methods are empty.
     */
    private AvatarInterFace thisAvatarInterFace() {
        return new AvatarInterFace() {
            @Override
            public void deletePicFromList(avatar_list avatar) {
            }

            @Override
            public void SelectPicFromGallery() {
                RelDialogPhoto.this.selectFileFromGalley();
            }

            @Override
            public void AdapterNotify() {
            }
        };
    }

    /**
     * The dialog is hidden first, then the current fragment is replaced by the crop screen. The
     * crop screen reports back through SendFile or OnBackPressedInFragCrop.
     */
    public void selectFileFromGalley() {
        MainActivity.getGlobal().HideMyRelDialog();
        MainActivity.getGlobal().FinishFragStartFrag(new FragCropPhoto(this, "profilePic", "0", "0", null));
    }


    /**
     * Back stays blocked until the upload succeeds or fails. The SendRequest callback runs this
     * whole method again with the same arguments.
     */
    public void sendFile(String type, String path, Bitmap bitmap) {
        nValue.getGlobal().setBlockBack(true);
        ((mProgress) findViewById(R.id.mProgressAvatar)).sendReq();
        Presenter.get_global().PostFileAction(new IView<UploadPicResult>() {
            @Override
            public void SendRequest() {
                RelDialogPhoto.this.sendFile(type, path, bitmap);
            }

            @Override
            public void OnSucceed(UploadPicResult response) {
                nValue.getGlobal().setBlockBack(false);
                // The parent holds the new URL as soon as the upload finishes, before the message
                // post below completes.
                RelDialogPhoto.this.link = response.getResult();
                parent.attachedImage = RelDialogPhoto.this.link;
                new Setting().LoadImageWhitoutSize(getContext(),(ImageView)findViewById(R.id.imagee), link,0);
                ((mProgress) findViewById(R.id.mProgressAvatar)).onSucceed();
                // The uploaded URL is posted with type "message"; success there rebuilds the
                // message screen.
                sendDataToServer("message", response.getResult());
            }

            @Override
            public void OnError(String tag, int error) {
                if (type.equals("header") || type.equals("message"))
                    MainActivity.getGlobal().showSnackBar("reject", MainActivity.getGlobal().getString(R.string.zoom_photo), 1500);
                nValue.getGlobal().setBlockBack(false);
                ((mProgress) findViewById(R.id.mProgressAvatar)).onSucceed();
                // After an upload failure, link and attachedImage keep their earlier values.
                MainActivity.getGlobal().ShowMessageBox(new RelMessageBox(getContext()).ExitButton("error", MainActivity.getGlobal().getString(R.string.error2)));
            }
        }, "upload", "", path, bitmap, UploadPicResult.class);
    }


    /**
     * Posts reqProfileData(type, data) to forum/setProfileData. Success returns to the message
     * screen; a refusal shows the server's message.
     */
    public void sendDataToServer(String type, String data) {
        nValue.getGlobal().setBlockBack(true);
        Presenter.get_global().PostAction(new IView<getTextMonth>() {
            @Override
            public void SendRequest() {
                sendDataToServer(type, data);
            }

            @Override
            public void OnSucceed(getTextMonth response) {
                nValue.getGlobal().setBlockBack(false);
                // A successful post leaves through the same rebuild path as back from the crop
                // screen.
                if (response.isSuccess()) {
                    OnBackPressedInFragCrop();

                } else {
                      MainActivity.getGlobal().showSnackBar("reject", response.getMessage(), 2500);
                    if (response != null && response.getMessage() != null && response.getMessage().contains(MainActivity.getGlobal().getString(R.string.star))) {
                       MainActivity.getGlobal().showSnackBar("reject", response.getMessage(), 2500);
                    } else {
                     MainActivity.getGlobal().showSnackBar("reject", response.getMessage(), 2500);
                    }

                }
            }

            // A transport failure only unblocks back and shows a 2-second error; the dialog and
            // link stay as they are.
            @Override
            public void OnError(String tag, int error) {
                nValue.getGlobal().setBlockBack(false);
                MainActivity.getGlobal().showSnackBar("reject", MainActivity.getGlobal().getString(R.string.error4), 2000);

            }
        }, "forum", "setProfileData", "", new reqProfileData(type, data), getTextMonth.class);
    }

    /**
     * Back behaves like the cancel button: it clears the pending attachment and hides the dialog.
     */
    @Override
    public void onBackPressed() {
        parent.attachedImage = null;
        MainActivity.getGlobal().HideMyRelDialog();
    }

    /**
     * This dialog serves as its own crop callback.
     */
    @Override
    public CropPhotoInterface cropPhotoTalarInterface() {
        return this;
    }
}
