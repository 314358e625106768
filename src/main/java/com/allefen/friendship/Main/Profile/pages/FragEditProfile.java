/*
 * Edit-profile screen that fills its inputs from values passed through initData, falling back to
 * the logged-in user's info, and keeps every edit in fields. When Save or back is pressed, all the
 * fields go to the server in one users/setProfile request. State and city choices come from server
 * lists (states on creation, cities per state) shown in recycler views whose visibility follows
 * two open flags. A new photo goes through FragCropPhoto: the cropped file is uploaded, its link
 * is saved by a separate request, and a fresh instance is started with the current field values. A
 * successful full save replaces this screen with FragProfile.
 */
package com.allefen.friendship.Main.Profile.pages;

import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allefen.friendship.Dialog.RelDialogPickers;
import com.allefen.friendship.Dialog.RelMessageBox;
import com.allefen.friendship.Main.CropPhotoInterface;
import com.allefen.friendship.Main.FragCropPhoto;
import com.allefen.friendship.Main.Profile.FragProfile;
import com.allefen.friendship.Main.RelHeader;
import com.allefen.friendship.Main.iFragProfileTalar;
import com.allefen.friendship.MainActivity;
import com.allefen.friendship.R;
import com.allefen.friendship.Setting.CustomClasses.CustomAdapter;
import com.allefen.friendship.Setting.CustomClasses.CustomFragment;
import com.allefen.friendship.Setting.DateManager;
import com.allefen.friendship.Setting.Setting;
import com.allefen.friendship.Setting.mAnimation;
import com.allefen.friendship.Setting.mProgress;
import com.allefen.friendship.Setting.nValue;
import com.allefen.friendship.Start.UserInfoNew.LoginSteps.RelItemState;
import com.allefen.friendship.Start.UserInfoNew.Pages.AvatarInterFace;
import com.allefen.friendship._Core.IView;
import com.allefen.friendship._Core.Presenter;
import com.allefen.friendship._Core.requset.profile.SetProfile;
import com.allefen.friendship._Core.requset.reqCity;
import com.allefen.friendship._Core.respons.Avatar.avatar_list;
import com.allefen.friendship._Core.respons.GlobalResult;
import com.allefen.friendship._Core.respons.ProfileTalar.reqProfileData;
import com.allefen.friendship._Core.respons.States.StateResult;
import com.allefen.friendship._Core.respons.States.StatetItem;
import com.allefen.friendship._Core.respons.UploadPicResult;
import com.allefen.friendship._Core.respons.fall.getTextMonth;

import java.util.ArrayList;
import java.util.List;

public class FragEditProfile extends CustomFragment implements iFragProfileTalar, CropPhotoInterface {
    RelHeader relHeader;
    String link;
    public int cityId;
    public int stateId;
    /**
     * These strings, like name, bio, sex and birthday, are read straight into the SetProfile
     * request, so whatever they hold at save time is what is sent.
     */
    public String address, state, city;
    public int year, month, day;
    RelDialogPickers relDialogPickers;
    String profilePic, age;
    public String birthday, bio, sex;
    String name = "", birthdayDate = "";
    public int birthYearPos = 19;
    public int birthMonthPos = 1;
    public int birthDayPos = 1;
    /**
     * Open flags read by CheckStateList; the two are independent, so both lists can be visible at
     * once.
     */
    public boolean isCityListOpen;
    public boolean isStateListOpen;
    /**
     * Called on a new instance before it is shown, so the values are in place when onCreateMyView
     * reads them; returns this for chaining.
     */
    public FragEditProfile initData(String sex, String name, String profilePic, String birthday, String bio, String state, String city, String address) {
        this.profilePic = profilePic;
        this.sex = sex;
        this.name = name;
        this.birthday = birthday;
        this.bio = bio;
        this.state=state;
        this.city=city;
        this.address = address;
        return this;
    }

    /**
     * Both lists are replaced wholesale by the server callbacks, so an adapter built earlier keeps
     * pointing at the old list object.
     */
    public List<StatetItem> stateItems = new ArrayList<>();
    public List<StatetItem> cityItems = new ArrayList<>();

    @Override
    public void onCreateMyView() {
        MainActivity.getGlobal().setHeaderAndFooter(false, "", false);
        relDialogPickers = new RelDialogPickers(getContext());

        relHeader = new RelHeader(getContext(), false).setInfo("کی پروفایلم رو لایکم کرد؟", "");
        RelativeLayout headerLayout = parent.findViewById(R.id.header);
        headerLayout.addView(relHeader);
        relHeader.ClickOnBack(this, view -> mBackPressed());
        // Only profilePic, state, city, bio and address fall back to login data when null; name,
        // birthday and sex stay as passed. This must run before the onSet calls below, which copy
        // these fields into the views.
        profilePic = profilePic == null ? nValue.getGlobal().getLoginData().getUserInfo().getProfilePic() : profilePic;
        state = state == null ? nValue.getGlobal().getLoginData().getUserInfo().getState() : state;
        city = city == null ? nValue.getGlobal().getLoginData().getUserInfo().getCity() : city;
        bio = bio == null ? nValue.getGlobal().getLoginData().getUserInfo().getBio() : bio;
        address = address == null ? nValue.getGlobal().getLoginData().getUserInfo().getAddress() : address;
        // Asynchronous: stateItems stays empty until the response arrives.
        getState();
        onSetName();
        onSetAddress();
        onSetBirthDay();
        onSetSex();
        onSetProfile();
        onSetStateText();
        parent.findViewById(R.id.txtState).setOnClickListener(v -> {
            mAnimation.PressClick(v);
            // Each tap toggles the list, so a second tap closes it.
            isStateListOpen=!isStateListOpen;
            CheckStateList();
        });
        parent.findViewById(R.id.txt_city).setOnClickListener(v -> {
            mAnimation.PressClick(v);
            // With stateId 0 the city list is not toggled; the warning is shown and the state list
            // toggles instead.
            if (stateId != 0){
                isCityListOpen=!isCityListOpen;

            CheckStateList();
            }else{
                MainActivity.getGlobal()
                        .showSnackBar("warning", "برای تغییر شهر محل زندگیت٬ لطفا اول استان مورد نظرت رو تغییر بده و مشخص کن", 2500);
                isStateListOpen=!isStateListOpen;
                CheckStateList();
            }
        });


        parent.findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAnimation.PressClick(v);
                onSetProfileData(((mProgress) parent.findViewById(R.id.mProgress)), v);
            }
        });

    }

    void onSetName() {
        if (name != null && !name.isEmpty()) {
            ((EditText) parent.findViewById(R.id.edtUserName)).setText(name);
        }

        ((EditText) parent.findViewById(R.id.edtUserName)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Blank or whitespace-only text is ignored, so clearing the box leaves name at its
                // last non-blank value rather than empty.
                if (!((EditText) parent.findViewById(R.id.edtUserName)).getText().toString().trim().equals("")) {
                    name = s.toString();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        if (bio != null && !bio.isEmpty()) {
            ((EditText) parent.findViewById(R.id.edtBio)).setText(bio);
        }

        ((EditText) parent.findViewById(R.id.edtBio)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule as the name box: clearing the bio keeps the previous non-blank bio in
                // the field.
                if (!((EditText) parent.findViewById(R.id.edtBio)).getText().toString().trim().equals("")) {
                    bio = s.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    void onSetAddress() {
        if (address != null && !address.isEmpty()) {
            ((EditText) parent.findViewById(R.id.ed_address)).setText(address);
        }

        ((EditText) parent.findViewById(R.id.ed_address)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule again: an emptied address box does not clear the stored address.
                if (!((EditText) parent.findViewById(R.id.ed_address)).getText().toString().trim().equals("")) {
                    address = s.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    void onSetBirthDay() {

        // The birthday must have at least three numeric parts, or parseInt or the array access
        // throws. For example "1990-05-12" splits on "-" into 1990, 5 and 12, and the label reads
        // "12 / " plus the month name for 5 plus " / 1990".
        if (birthday != null && !birthday.isEmpty()) {
            String[] textSplit;
            // split on "/" if present, otherwise on "-"
            if (birthday.contains("/")) {
                textSplit = (birthday).split("/");
            } else {
                textSplit = (birthday).split("-");
            }
            year = Integer.parseInt(textSplit[0]);
            month = Integer.parseInt(textSplit[1]);
            day = Integer.parseInt(textSplit[2]);
            ((TextView) parent.findViewById(R.id.txtDate)).setText(day + " / " + DateManager.MonthNames(month) + " / " + year);
        }
        parent.findViewById(R.id.txtDate).setOnClickListener(v -> {
            Setting.HideKeyBoard();
            // The picker receives this fragment and the current birthday string.
            MainActivity.getGlobal().FinishRelStartRel(relDialogPickers.onBirthDayProfile( FragEditProfile.this,birthday));
        });
    }

    void onSetSex() {
        // onSexStyle calls equals on sex, so it may only run once sex is non-null; the click
        // handlers below set it first.
        if (sex != null && !sex.isEmpty()) {
            onSexStyle();
        }

        parent.findViewById(R.id.txtFemale).setOnClickListener(v -> {
            mAnimation.PressClick(v);
            sex = "female";
            onSexStyle();
        });

        parent.findViewById(R.id.txtMale).setOnClickListener(v -> {
            mAnimation.PressClick(v);
            sex = "male";
            onSexStyle();
        });
    }

    void onSexStyle() {
        // Any value other than "female" or "male" leaves both options with the plain border.
        parent.findViewById(R.id.txtFemale).setBackgroundResource(sex.equals("female") ? R.drawable.shape_transparent_stroke_orange : R.drawable.shape_transparent_border);
        parent.findViewById(R.id.txtMale).setBackgroundResource(sex.equals("male") ? R.drawable.shape_transparent_stroke_orange : R.drawable.shape_transparent_border);
    }

    void onSetProfile() {

        // With no picture the image view keeps whatever the layout gives it.
        if (profilePic != null && !profilePic.isEmpty()) {
            (new Setting()).LoadImageWhitoutSize(getContext(), ((ImageView) parent.findViewById(R.id.imgUserProfile)), profilePic, 0);
        }

        parent.findViewById(R.id.relAvatar).setOnClickListener(v -> {
            mAnimation.PressClick(v);
            thisAvatarInterFace().SelectPicFromGallery();
        });
    }

    private AvatarInterFace thisAvatarInterFace() {
        // Only SelectPicFromGallery does anything; the other two callbacks are empty.
        return new AvatarInterFace() {
            @Override
            public void SelectPicFromGallery() {
                selectFileFromGalley();
            }

            @Override
            public void deletePicFromList(avatar_list avatarListItem) {

            }

            @Override
            public void AdapterNotify() {

            }
        };
    }


    public void onSetStateText() {
        ((TextView) parent.findViewById(R.id.txtState)).setText(state);
        ((TextView) parent.findViewById(R.id.txt_city)).setText(city);
    }

    /**
     * Each open builds a new adapter over the list held at that moment, and closing only hides the
     * views. State rows are bound with false and city rows with true, each with this fragment as
     * the callback target.
     */
    public void CheckStateList() {
        if (isStateListOpen) {
            //open List
            parent.findViewById(R.id.relSearchState).setVisibility(View.VISIBLE);
            parent.findViewById(R.id.stateLineSeprator).setVisibility(View.VISIBLE);

            new CustomAdapter.RecyclerBuilder<>(getContext(), (RecyclerView) parent.findViewById(R.id.recyclerViewState), stateItems)
                    .setView(() -> new RelItemState(getContext()))
                    .setBind((position, list, holder, viewType, holderAdapter) -> holder.onStart(list.get(position), false, null, null, this))
                    .build();

        } else {
            // close List
            parent.findViewById(R.id.relSearchState).setVisibility(View.GONE);
            parent.findViewById(R.id.stateLineSeprator).setVisibility(View.GONE);

        }
        if (isCityListOpen) {
            //open List
            parent.findViewById(R.id.relSearchCity).setVisibility(View.VISIBLE);
            parent.findViewById(R.id.cityLineSeprator).setVisibility(View.VISIBLE);
            new CustomAdapter.RecyclerBuilder<>(getContext(), (RecyclerView) parent.findViewById(R.id.recyclerViewCity), cityItems)
                    .setView(() -> new RelItemState(getContext()))
                    .setBind((position, list, holder, viewType, holderAdapter) -> holder.onStart(list.get(position), true, null, null, this))
                    .build();

        } else {
            // close List
             parent.findViewById(R.id.relSearchCity).setVisibility(View.GONE);
            parent.findViewById(R.id.cityLineSeprator).setVisibility(View.GONE);

        }
    }

    /**
     * On success the field is replaced with a new list, not filled in place. On error a message
     * box offers to try again.
     */
    public void getState() {
        // SendRequest calls getState again, which is what the retry button in the error box
        // triggers.
        Presenter.get_global().GetAction(new IView<StateResult>() {
            @Override
            public void SendRequest() {
                getState();
            }

            @Override
            public void OnSucceed(StateResult result) {
                stateItems = result.getList();
            }

            @Override
            public void OnError(String error, int number) {
                MainActivity.getGlobal().ShowMessageBox(new RelMessageBox(MainActivity.getGlobal()).RetryButton(this));
            }
        }, "users", "getState", "", StateResult.class);
    }

    /**
     * Shows a spinner, then on success replaces cityItems and forces the city list open.
     */
    public void getCity(int stateCode) {
        ((mProgress) parent.findViewById(R.id.mProgressCity)).sendReq();

        // SendRequest is empty here; on error the spinner's error button receives this callback.
        Presenter.get_global().PostAction(new IView<StateResult>() {
            @Override
            public void SendRequest() {

            }

            @Override
            public void OnSucceed(StateResult result) {
                cityItems = result.getList();
                ((mProgress) parent.findViewById(R.id.mProgressCity)).onSucceed();
                isCityListOpen = true;
                CheckStateList();
            }

            @Override
            public void OnError(String error, int number) {
                ((mProgress) parent.findViewById(R.id.mProgressCity)).onErrorButton(this);

            }
        }, "users", "getCity", "", new reqCity(stateCode), StateResult.class);
    }
    //////////cropPhoto class
    public void selectFileFromGalley() {
        // FragCropPhoto gets this fragment as its callback and "profilePic" as the upload type;
        // this screen is replaced, so results come back through the CropPhotoInterface methods
        // below.
        MainActivity.getGlobal().FinishFragStartFrag(new FragCropPhoto(FragEditProfile.this, "profilePic", "0", "0", null));

    }

    @Override
    public void hideDialog() {
        MainActivity.getGlobal().HideMyRelDialog();
    }

    @Override
    public void OnBackPressedInFragCrop() {
        // A fresh instance carries only the eight initData values; stateId, cityId, the open flags
        // and the picker positions start again at their defaults (0, false, 19/1/1).
        MainActivity.getGlobal().FinishFragStartFrag(new FragEditProfile().initData( this.sex, this.name, this.profilePic, this.birthday, this.bio,this.state,this.city,this.address));
    }


    @Override
    public void SendFile(String path, Bitmap bitmap) {
        sendFile("profilePic", path, bitmap);
    }

    @Override
    public void SendDataToServer(String data) {
        // The crop screen's string becomes the type argument, with "0" as the value.
        sendDataToServer(data, "0");
    }

    public void sendFile(String type, String path, Bitmap bitmap) {
        // Back stays blocked until the upload ends; both callbacks clear it.
        nValue.getGlobal().setBlockBack(true);
        ((mProgress) parent.findViewById(R.id.mProgressAvatar)).sendReq();

        Presenter.get_global().PostFileAction(new IView<UploadPicResult>() {
            @Override
            public void SendRequest() {
                // Retry repeats the upload with the same type, path and bitmap.
                sendFile(type, path, bitmap);

            }

            @Override
            public void OnSucceed(UploadPicResult result) {
                nValue.getGlobal().setBlockBack(false);
                link = result.getResult();
                // The returned link is kept in profilePic so the reopened screen and a later full
                // save use the new picture.
                profilePic = link;
                ((mProgress) parent.findViewById(R.id.mProgressAvatar)).onSucceed();
                sendDataToServer("profilePic", result.getResult());

            }

            @Override
            public void OnError(String error, int number) {
                if (type.equals("header") || type.equals("profilePic")) {
                    MainActivity.getGlobal().showSnackBar("reject", MainActivity.getGlobal().getString(R.string.zoom_photo), 1500);
                }
                nValue.getGlobal().setBlockBack(false);
                ((mProgress) parent.findViewById(R.id.mProgressAvatar)).onSucceed();
                MainActivity.getGlobal().ShowMessageBox(new RelMessageBox(getContext()).ExitButton("error", MainActivity.getGlobal().getString(R.string.error2)));

            }
        }, "upload", "", path, bitmap, UploadPicResult.class);
    }

    /**
     * Saves a single field (type plus value) through forum/setProfileData. On success it reopens
     * this screen through OnBackPressedInFragCrop so the new value shows.
     */
    public void sendDataToServer(String type, String data) {
        nValue.getGlobal().setBlockBack(true);

        Presenter.get_global().PostAction(new IView<getTextMonth>() {
            @Override
            public void SendRequest() {
                // Retry resends the same type and value.
                sendDataToServer(type, data);
            }

            @Override
            public void OnSucceed(getTextMonth result) {
                nValue.getGlobal().setBlockBack(false);
                if (result.isSuccess()) {
                    OnBackPressedInFragCrop();
                } else {
                    if (result != null && result.getMessage() != null && result.getMessage().contains(MainActivity.getGlobal().getString(R.string.star)))
                        MainActivity.getGlobal().showSnackBar("reject", result.getMessage(), 2500);
                    else
                        MainActivity.getGlobal().showSnackBar("reject", result.getMessage(), 2500);
                }
            }

            @Override
            public void OnError(String error, int number) {
                nValue.getGlobal().setBlockBack(false);
                MainActivity.getGlobal().showSnackBar("reject", MainActivity.getGlobal().getString(R.string.error4), 2 * 1000);
            }
        }, "forum", "setProfileData", "", new reqProfileData(type, data), getTextMonth.class);

    }


    /**
     * Needs a birthday, when one is set, in year/month/day or year-dash form and a non-null city,
     * or it throws before any request. Age uses years only. For example, birth year 1990 with
     * current year 2020 gives "30", whatever the month; with no birthday no age is sent.
     */
    public void onSetProfileData(mProgress btnProgress, View v) {
        if (birthday != null && !birthday.isEmpty()) {
            String[] textSplit;
            // split on "/" if present, otherwise on "-"
            if (birthday.contains("/")) {
                textSplit = (birthday).split("/");
            } else {
                textSplit = (birthday).split("-");
            }
            int year_number = Integer.parseInt(textSplit[0]);
            // Only years are subtracted: a 1990 birthday gives 30 in 2020 even before that year's
            // birth date. With no birthday, age keeps its earlier value, which is null on a new
            // instance.
            age = String.valueOf(DateManager.currentYear(getContext()) - year_number);
        }
         if (city.length()==0){
            MainActivity.getGlobal().showSnackBar("warning", "لطفا شهر خود را انتخاب کنید", 1000);
         }
        // The progress view is optional; with null there is no spinner and no retry button.
        if (btnProgress!=null){
            btnProgress.sendReq(v);
        }
        Presenter.get_global().PostAction(new IView<GlobalResult>() {
            @Override
            public void SendRequest() {
            }

            @Override
            public void OnError(String error, int number) {
                if (btnProgress!=null){
                    btnProgress.onError(this);

                }
            }

            @Override
            public void OnSucceed(GlobalResult result) {
                if (btnProgress!=null){
                    btnProgress.onSucceed();

                }
                // The stored login data is replaced only when the response carries one, so later
                // fallbacks in onCreateMyView read the saved values.
                if (result.getLoginData() != null) {
                    nValue.getGlobal().setLoginData(result.getLoginData());
                }
                MainActivity.getGlobal().FinishFragStartFrag(new FragProfile());
            }
        }, "users", "setProfile", "", new SetProfile(FragEditProfile.this.sex, FragEditProfile.this.name, FragEditProfile.this.profilePic, FragEditProfile.this.birthday, FragEditProfile.this.bio,FragEditProfile.this.state,FragEditProfile.this.city,FragEditProfile.this.address,FragEditProfile.this.age), GlobalResult.class);
    }


    @Override
    public CropPhotoInterface cropPhotoTalarInterface() {
        return this;
    }

    @Override
    public int layout() {
        // The layout must contain every view id looked up in this class, or findViewById returns
        // null and the casts and calls fail.
        return R.layout._frag_profile;
    }

    @Override
    public void mBackPressed() {
        // Back does not just leave: it runs the same full save as the Save button and navigates
        // only when that save succeeds.
        onSetProfileData(((mProgress) parent.findViewById(R.id.mProgress)), parent.findViewById(R.id.btnSave));
    }


}
