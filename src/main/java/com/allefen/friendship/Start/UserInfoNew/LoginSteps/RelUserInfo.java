/*
 * Builds a registration step view that collects a name, birthday, sex and profile photo. Each
 * value is kept on the parent FragGetInfo, so later steps and rebuilds of that fragment see it.
 * Picking a photo opens FragCropPhoto with this object as its crop callback. SendFile uploads the
 * image, then sendDataToServer saves the resulting link as profile data and, on success, restarts
 * FragGetInfo with the parent's values. The Next button validates the form and moves the parent's
 * pager forward, and back navigation is blocked while either request runs.
 */
package com.allefen.friendship.Start.UserInfoNew.LoginSteps;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.allefen.friendship.Dialog.RelDialogPickers;
import com.allefen.friendship.Main.CropPhotoInterface;
import com.allefen.friendship.Main.FragCropPhoto;
import com.allefen.friendship.Main.iFragProfileTalar;
import com.allefen.friendship.MainActivity;
import com.allefen.friendship.R;
import com.allefen.friendship.Setting.CustomClasses.CustomRel;
import com.allefen.friendship.Setting.DateManager;
import com.allefen.friendship.Setting.Setting;
import com.allefen.friendship.Setting.mAnimation;
import com.allefen.friendship.Setting.mProgress;
import com.allefen.friendship.Setting.nValue;
import com.allefen.friendship.Start.UserInfoNew.FragGetInfo;
import com.allefen.friendship.Start.UserInfoNew.Pages.AvatarInterFace;
import com.allefen.friendship._Core.IView;
import com.allefen.friendship._Core.Presenter;
import com.allefen.friendship._Core.respons.Avatar.avatar_list;
import com.allefen.friendship._Core.respons.ProfileTalar.reqProfileData;
import com.allefen.friendship._Core.respons.UploadPicResult;
import com.allefen.friendship._Core.respons.fall.getTextMonth;

public class RelUserInfo extends CustomRel implements iFragProfileTalar, CropPhotoInterface {
    /**
     * Birthday parts parsed from parent.birthday; they stay 0 when the parent has none.
     */
    public int day, month;
    public int year;
    String link;
    public FragGetInfo parent;
    RelDialogPickers relDialogPickers;
    Setting setting=new Setting();
    /**
     * Mirrors the terms checkbox; it starts true, so the terms check only fails after the box is
     * unchecked.
     */
    boolean checked=true;
    /**
     * Passed to the birthday picker as its current value; nothing in this class assigns it, so it
     * stays empty.
     */
    String birthdayDate="";


    public int birthYearPos=19;
    public  int birthMonthPos=1;
    public  int birthDayPos=1;

    public RelUserInfo(Context context, FragGetInfo parentFrag) {
        super(context, R.layout._rel_login_step_userinfo);
        // parent must be set before the setup calls below, because each of them reads or writes
        // its fields.
        parent=parentFrag;
        relDialogPickers=new RelDialogPickers(getContext());
        findViewById(R.id.txtPrivacy).setOnClickListener(v->{
            parent.OnFinish(false,null);
        });
        ((AppCompatCheckBox) findViewById(R.id.checkbox)).setOnCheckedChangeListener((buttonView, isChecked) -> {
            checked=isChecked;
        });
        styles();
        onSetName();
        onSetBirthDay();
        onSetSex();
        onSetProfile();
        onClicks();
    }

    void onSetName(){
        if (parent.name!=null && !parent.name.isEmpty()){
            ((EditText) findViewById(R.id.ed_name)).setText(parent.name);
        }
        ((EditText) findViewById(R.id.ed_name)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The name is copied only when the field is not blank, so clearing the field
                // leaves parent.name at its last non-blank value; the stored text is untrimmed.
                if (!((EditText) findViewById(R.id.ed_name)).getText().toString().trim().equals("")){
                    parent.name=s.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    void onSetBirthDay(){
        if (parent.birthday!=null && !parent.birthday.isEmpty()){
            // Expects year/month/day separated by slashes; fewer than three parts, or a
            // non-numeric part, throws from the array index or parseInt.
            String[] date = parent.birthday.split("/");
            year=Integer.parseInt(date[0]);
            month=Integer.parseInt(date[1]);
            day=Integer.parseInt(date[2]);

            ((TextView) findViewById(R.id.txtYear)).setText(""+year);
            ((TextView) findViewById(R.id.txtMonth)).setText(DateManager.MonthNames(month));
            ((TextView) findViewById(R.id.txtDay)).setText(""+day);
        }
        findViewById(R.id.linBirthDay).setOnClickListener(v->{
            setting.HideKeyBoard();
            // The picker gets this view and the current birthdayDate, and the view it returns
            // replaces the current overlay.
            MainActivity.getGlobal().FinishRelStartRel(relDialogPickers.onBirthDay(this,birthdayDate));
        });
    }

    void onSetSex(){
        if (parent.sex!=null && !parent.sex.isEmpty()){
            // Restyled only when a sex is already stored, since onSexStyle dereferences
            // parent.sex.
            onSexStyle();
        }

        findViewById(R.id.txtFemale).setOnClickListener(v -> {
            mAnimation.PressClick(v);
            parent.sex="female";
            onSexStyle();
        });
        findViewById(R.id.txtMale).setOnClickListener(v -> {
            mAnimation.PressClick(v);
            parent.sex="male";
            onSexStyle();
        });
    }

    void onSexStyle(){
        // Exactly one button gets the orange stroke when sex is female or male; any other value
        // leaves both with the plain border.
        findViewById(R.id.txtFemale).setBackgroundResource(parent.sex.equals("female")?R.drawable.shape_transparent_stroke_orange:R.drawable.shape_transparent_border);
        findViewById(R.id.txtMale).setBackgroundResource(!parent.sex.equals("male")?R.drawable.shape_transparent_border:R.drawable.shape_transparent_stroke_orange);
    }

    void onSetProfile(){
        if (parent.profilePic!=null && !parent.profilePic.isEmpty()){
            // parent.profilePic holds the uploaded link after a successful upload, so an earlier
            // upload is shown again here.
            new Setting().LoadImageWhitoutSize(getContext(),findViewById(R.id.imgUserProfile),parent.profilePic,0);
        }

        findViewById(R.id.imgAvatarr).setOnClickListener(v -> {
            mAnimation.PressClick(v);
            // Goes through a throwaway AvatarInterFace whose only working method opens the crop
            // flow.
            thisAvatarInterFace().SelectPicFromGallery();
        });
    }

    private AvatarInterFace thisAvatarInterFace(){
        return new AvatarInterFace() {
            @Override
            public void SelectPicFromGallery() {
                selectFileFromGalley();
            }

            @Override
            public void AdapterNotify() {

            }

            @Override
            public void deletePicFromList(avatar_list item) {

            }
        };
    }

    public void selectFileFromGalley(){
        // The crop screen receives this object, so it can call the CropPhotoInterface methods at
        // the end of this class.
        MainActivity.getGlobal().FinishFragStartFrag(new FragCropPhoto(this,"profilePic", "0", "0", null));
    }

    public void sendFile(String type, String path, Bitmap bitmap){
        // Back is blocked until the upload ends in OnSucceed or OnError, and both of them clear
        // the block.
        nValue.getGlobal().setBlockBack(true);
        ((mProgress) findViewById(R.id.mProgressAvatar)).sendReq();
        Presenter.get_global().PostFileAction(new IView<UploadPicResult>() {
            @Override
            public void SendRequest() {
                // A retry repeats the whole upload with the same arguments.
                sendFile(type,path,bitmap);
            }

            @Override
            public void OnSucceed(UploadPicResult body) {
                nValue.getGlobal().setBlockBack(false);
                // The result is the uploaded image link; it is stored on the parent and then saved
                // as profile data.
                link=body.getResult();
                parent.profilePic=link;
                ((mProgress) findViewById(R.id.mProgressAvatar)).onSucceed();
                sendDataToServer("profilePic",body.getResult());
            }

            @Override
            public void OnError(String message, int rspn_code) {
                nValue.getGlobal().setBlockBack(false);
                // On failure the parent gets a single space while an empty value is sent to the
                // server, so the user can finish registration without a photo.
                link=" ";
                parent.profilePic=link;
                ((mProgress) findViewById(R.id.mProgressAvatar)).onSucceed();
                sendDataToServer("profilePic","");
                MainActivity.getGlobal().showSnackBar("reject","یه مشکلی پیش اومده٬ بعدا عکست رو انتخاب میکنی الان بقیه ثبت نامت رو انجام بده" , 2500);
            }
        }, "upload","", path,bitmap, UploadPicResult.class);
    }

    public void sendDataToServer(String type,String value){
        // Back stays blocked until the save request reports success or error.
        nValue.getGlobal().setBlockBack(true);
        Presenter.get_global().PostAction(new IView<getTextMonth>() {
            @Override
            public void SendRequest() {
                sendDataToServer(type,value);
            }

            @Override
            public void OnSucceed(getTextMonth body) {
                nValue.getGlobal().setBlockBack(false);
                // A successful save rebuilds FragGetInfo from the parent's values, so the new
                // picture appears.
                if (body.isSuccess()) {
                    OnBackPressedInFragCrop();
                }
                else {
                    // Both branches show the server message the same way.
                    if (body!=null && body.getMessage()!=null && body.getMessage().contains(MainActivity.getGlobal().getString(R.string.star)))
                        MainActivity.getGlobal().showSnackBar("reject", body.getMessage() , 2500);
                    else
                        MainActivity.getGlobal().showSnackBar("reject", body.getMessage() , 2500);
                }
            }

            @Override
            public void OnError(String message, int rspn_code) {
                nValue.getGlobal().setBlockBack(false);
                MainActivity.getGlobal().showSnackBar("reject", MainActivity.getGlobal().getString(R.string.error4) , 2000);
            }
        },"forum","setProfileData","",new reqProfileData(type,value), getTextMonth.class);
    }

    void onClicks(){
        findViewById(R.id.btnNext).setOnClickListener(this::onClickbtnNex);
    }

    public void onClickbtnNex(View v) {
        // Checks run in order and only the first failure is reported: empty name, name under 2
        // characters, whitespace-only name, unchecked terms, missing sex, missing birthday. For
        // example, a name of two spaces has length 2, passes the length checks and fails the trim
        // check.
        if (((EditText) findViewById(R.id.ed_name)).length()==0 || ((EditText) findViewById(R.id.ed_name)).getText().equals("")) {
            mAnimation.Viberation(findViewById(R.id.ed_name));
        } else if (((EditText) findViewById(R.id.ed_name)).length() < 2) {
            MainActivity.getGlobal().showSnackBar("reject", MainActivity.getGlobal().getString(R.string.name_reject), 2000);
        }else if (((EditText) findViewById(R.id.ed_name)).getText().toString().trim().equals("")){
            MainActivity.getGlobal().showSnackBar("reject", MainActivity.getGlobal().getString(R.string.setNameRule2), 2000);
        }  else if (!checked){
            mAnimation.Viberation(findViewById(R.id.relTerms));
        } else if (parent.sex.isEmpty()){
            MainActivity.getGlobal().showSnackBar("reject", "لطفا جنسیتت رو انتخاب کن", 2000);
        }else if (parent.birthday.isEmpty()){
            MainActivity.getGlobal().showSnackBar("reject", "لطفا تاریخ تولدت رو وارد کن", 2000);
        }else {
            mAnimation.PressClick(v);
            Setting.HideKeyBoard();
            // All checks passed, so the parent pager moves to page index 2.
            parent.getViewPager().setCurrentItem(2);
        }
    }

    public void styles(){
        // Pan mode shifts the window instead of resizing it when the keyboard opens.
        MainActivity.getGlobal().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        findViewById(R.id.btnNext).setClickable(false);
    }

    @Override
    public void hideDialog(){
        MainActivity.getGlobal().HideMyRelDialog();
    }

    @Override
    public CropPhotoInterface cropPhotoTalarInterface() {
        return this;
    }

    @Override
    public void OnBackPressedInFragCrop() {
        // Recreates FragGetInfo from every parent field, which is how the values gathered here
        // survive the fragment switch.
        MainActivity.getGlobal().FinishFragStartFrag(new FragGetInfo().initData(parent.sex,parent.name,parent.profilePic,parent.birthday,parent.bio,parent.state, parent.city,parent.address));
    }

    @Override
    public void SendFile(String path, Bitmap bitmap) {
        // Crop result entry point; it uploads under the type profilePic.
        sendFile("profilePic",path,bitmap);
    }

    @Override
    public void SendDataToServer(String type) {
        // Saves the given type with the fixed value "0".
        sendDataToServer(type,"0");
    }

}
