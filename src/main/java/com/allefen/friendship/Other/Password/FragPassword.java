/*
 * Runs a settings screen where the user turns an app lock code on or off, types the code and a
 * hint, and switches fingerprint unlocking, saving each choice through mLocalData. onCreateView
 * reads the stored code and restores the switches and fields through setStyle before it attaches
 * any listener, so restoring state fires none of them. The typed code is held in the password
 * field and is written to storage only by mBackPressed, and only when the lock switch is on and
 * the code has at least four characters. Turning the lock off while a code is stored, or tapping
 * unAccess, opens FragSetPassword instead of changing storage here.
 */
package com.allefen.friendship.Other.Password;

import android.Manifest;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.view.ViewCompat;

import com.allefen.friendship.Main.Profile.FragProfile;
import com.allefen.friendship.MainActivity;
import com.allefen.friendship.R;
import com.allefen.friendship.Setting.Setting;
import com.allefen.friendship.Setting.mFragment;
import com.allefen.friendship.Setting.mLocalData;
import com.google.android.material.snackbar.Snackbar;

public class FragPassword extends mFragment {
    /**
     * Holds the fragment whose view was created most recently; getInstance returns null until
     * onCreateView has run once.
     */
    private static FragPassword instance;
    /**
     * Both managers are looked up only when the fingerprint switch is turned on, on API 23 and
     * above.
     */
    private FingerprintManager fingerprintManager;
    private KeyguardManager keyguardManager;
    private View parent;
    /**
     * Set to true only just before FragSetPassword opens from the fingerprint switch when no code
     * is stored yet; it is public so other code can read it.
     */
    public boolean isFromFinger = false;
    /**
     * Working copy of the typed code, seeded from storage in onCreateView and overwritten on every
     * edit of edtPassword, so it can differ from the stored value until mBackPressed saves it.
     */
    String password = "";
    /**
     * Used by mBackPressed when the lock is off and nothing is typed: "profile" opens FragProfile,
     * and any other value, including the default empty string, opens the friend page.
     */
    String back = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static FragPassword getInstance() {
        return instance;
    }

    /**
     * Returns the same fragment so the call can be chained onto its construction.
     */
    public FragPassword setBack(String back) {
        this.back = back;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parent = inflater.inflate(R.layout.frag_password, container, false);

        // Hides the activity header and footer while this screen is shown.
        MainActivity.getGlobal().setHeaderAndFooter(false, "", false);
        instance = this;
        password = mLocalData.getPassword(getContext());

        // An empty stored code means the lock is off; turnOffPassword then also clears the stored
        // hint and fingerprint flag, so leftovers do not survive without a code.
        if (mLocalData.getPassword(getContext()).equals("")) {
            turnOffPassword();
        } else {
            turnOnPassword();
        }
        // Runs before any listener is attached, so filling the switches and fields here does not
        // reveal the submit button, rewrite password through the watcher, or re-run the
        // fingerprint checks.
        setStyle();

        ((EditText) parent.findViewById(R.id.edtPasswordHint)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit of the hint, even deleting it to empty, reveals the submit button and
                // the progress indicator.
                parent.findViewById(R.id.btnSubmit).setVisibility(View.VISIBLE);
                parent.findViewById(R.id.progressHint).setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ((EditText) parent.findViewById(R.id.edtPassword)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                password = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ((SwitchCompat) parent.findViewById(R.id.switchPassword)).setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                turnOnPassword();
            } else {
                // With a stored code, switching off does not clear it here: FragSetPassword
                // receives the stored code to confirm first, so the lock is not removed without
                // entering it.
                if (!mLocalData.getPassword(getContext()).equals("")) {
                    MainActivity.getGlobal().FinishFragStartFrag(new FragSetPassword().confirmCode(mLocalData.getPassword(getContext()), 4));
                } else {
                    // With no stored code there is nothing to confirm, so the password area is
                    // simply disabled.
                    turnOffPassword();
                }
            }
        });
        ((SwitchCompat) parent.findViewById(R.id.switchFingerPrint)).setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                try {
                    // Below API 23 none of these branches run, so the switch stays on and the
                    // stored flag is left unchanged.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        keyguardManager = (KeyguardManager) MainActivity.getGlobal().getSystemService(Context.KEYGUARD_SERVICE);
                        fingerprintManager = (FingerprintManager) MainActivity.getGlobal().getSystemService(Context.FINGERPRINT_SERVICE);

                        // The checks run in order: hardware, permission, enrolled fingerprints,
                        // secure lock screen. The first one that fails stores false, turns the switch
                        // off and shows a warning.
                        if (!fingerprintManager.isHardwareDetected()) {
                            MainActivity.getGlobal().showSnackBar("warning", "متاسفانه گوشی شما از اثر انگشت پشتیبانی نمیکند", 1500);
                            mLocalData.setFingerPrint(getContext(), false);
                            buttonView.setChecked(false);
                        } else if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
                            MainActivity.getGlobal().showSnackBar("warning", "لطفا دسترسی اثر انگشت خود را فعال کنید", 1500);
                            mLocalData.setFingerPrint(getContext(), false);
                            buttonView.setChecked(false);
                        } else if (!fingerprintManager.hasEnrolledFingerprints()) {
                            MainActivity.getGlobal().showSnackBar("warning", "لطفا دسترسی اثر انگشت خود را فعال کنید", 1500);
                            mLocalData.setFingerPrint(getContext(), false);
                            buttonView.setChecked(false);
                        } else if (!keyguardManager.isKeyguardSecure()) {
                            MainActivity.getGlobal().showSnackBar("warning", "لطفا ابتدا قفل صفحه برای گوشی خود در تنظیمات دستگاه فعال کنید", 1500);
                            mLocalData.setFingerPrint(getContext(), false);
                            buttonView.setChecked(false);
                        } else if (mLocalData.getPassword(getContext()).equals("")) {
                            // All checks passed but no code is stored, so the fingerprint flag is
                            // not written here; the user is sent to FragSetPassword to create a
                            // code, with isFromFinger set first.
                            MainActivity.getGlobal().showSnackBar("accept", "باز شدن قفل با اثر انگشت با موفقیت فعال شد", 1500);
                            isFromFinger = true;
                            MainActivity.getGlobal().FinishFragStartFrag(new FragSetPassword());
                        } else {
                            // The only branch that stores true, so the flag is enabled here only
                            // when a code already exists.
                            mLocalData.setFingerPrint(getContext(), true);
                        }
                    }
                } catch (Exception e) {
                    ((SwitchCompat) parent.findViewById(R.id.switchFingerPrint)).setChecked(false);
                    // Any exception from the system services or the checks leaves the switch off
                    // and the flag false, then shows a long right-to-left snackbar whose action
                    // only dismisses it.
                    mLocalData.setFingerPrint(getContext(), false);

                    Snackbar snackbar = Snackbar
                            .make(parent.findViewById(R.id.relMain), "متاسفانه گوشی شما از قابلیت اثر انگشت پشتیبانی نمیکند", Snackbar.LENGTH_LONG)
                            .setAction("متوجه شدم", view -> {
                            })
                            .setActionTextColor(MainActivity.getGlobal().getResources().getColor(android.R.color.holo_red_light));
                    View sbView = snackbar.getView();
                    ViewCompat.setLayoutDirection(sbView, ViewCompat.LAYOUT_DIRECTION_RTL);
                    snackbar.show();
                }
            } else {
                // Switching fingerprint off leaves the stored code untouched.
                mLocalData.setFingerPrint(getContext(), false);
            }
        });

        parent.findViewById(R.id.btnSubmit).setOnClickListener(view -> {
            if (((EditText) parent.findViewById(R.id.edtPasswordHint)).getText().toString().length() == 0) {
                MainActivity.getGlobal().showSnackBar("warning", "راهنمای کلمه عبور نمیتواند خالی ثبت شود!", 1500);
            } else {
                MainActivity.getGlobal().showSnackBar("accept", "ثبت شد", 1500);
                new Setting().HideKeyBoard();
                mLocalData.setPasswordHint(getContext(), ((EditText) parent.findViewById(R.id.edtPasswordHint)).getText().toString());
            }
        });
        // Reacts only while the lock switch is on: with no stored code it opens FragSetPassword to
        // create one, otherwise it passes the stored code so it must be confirmed first.
        parent.findViewById(R.id.unAccess).setOnClickListener(view -> {
            view.clearFocus();
            new Setting().HideKeyBoard();
            if (((SwitchCompat) parent.findViewById(R.id.switchPassword)).isChecked()) {
                if (mLocalData.getPassword(getContext()).equals("")) {
                    MainActivity.getGlobal().FinishFragStartFrag(new FragSetPassword());
                } else {
                    MainActivity.getGlobal().FinishFragStartFrag(new FragSetPassword().confirmCode(mLocalData.getPassword(getContext()), 5));
                }
            }
        });

        // Saves the hint exactly as typed, empty included, hides the button at once, and hides
        // both the button and the progress indicator again after 500 ms.
        parent.findViewById(R.id.btnSubmit).setOnClickListener(view -> {
            view.setVisibility(View.GONE);
            new Setting().HideKeyBoard();
            mLocalData.setPasswordHint(getContext(), ((EditText) parent.findViewById(R.id.edtPasswordHint)).getText().toString());
            new Handler().postDelayed(() -> {
                parent.findViewById(R.id.btnSubmit).setVisibility(View.GONE);
                parent.findViewById(R.id.progressHint).setVisibility(View.GONE);
            }, 500);
        });
        // Goes straight to the friend page, skipping mBackPressed, so a typed code that is not yet
        // stored is not written.
        parent.findViewById(R.id.imgBack).setOnClickListener(view -> MainActivity.getGlobal().relFooter.onStartPages("friend"));
        return parent;
    }

    /**
     * Clears the stored password, hint and fingerprint flag, since fingerprint unlocking needs a
     * password. The typed text in edtPassword and the password field are left as they are.
     */
    public void turnOffPassword() {
        ((SwitchCompat) parent.findViewById(R.id.switchPassword)).setChecked(false);
        // Storage is cleared on every call, including the ones setStyle makes while building the
        // view.
        new Setting().HideKeyBoard();
        mLocalData.setPassword(getContext(), "");
        mLocalData.setPasswordHint(getContext(), "");
        mLocalData.setFingerPrint(getContext(), false);
        parent.findViewById(R.id.btnSubmit).setVisibility(View.GONE);
        parent.findViewById(R.id.progressHint).setVisibility(View.GONE);
        // Dims the password area and stops its fields from taking clicks, so it reads as inactive
        // while staying in the layout.
        parent.findViewById(R.id.linPassword).setAlpha(0.5f);
        parent.findViewById(R.id.linPassword).setEnabled(false);
        parent.findViewById(R.id.edtPassword).setClickable(false);
        parent.findViewById(R.id.edtPasswordHint).setClickable(false);
        parent.findViewById(R.id.linPassword).setClickable(false);
    }

    /**
     * Only enables the fields and turns the switch on; nothing is stored until mBackPressed saves
     * a code of at least four characters.
     */
    public void turnOnPassword() {
        ((SwitchCompat) parent.findViewById(R.id.switchPassword)).setChecked(true);
        parent.findViewById(R.id.linPassword).setAlpha(1f);
        parent.findViewById(R.id.linPassword).setEnabled(true);
        parent.findViewById(R.id.linPassword).setClickable(true);
        parent.findViewById(R.id.edtPassword).setClickable(true);
        parent.findViewById(R.id.edtPasswordHint).setClickable(true);

    }

    public void setStyle() {
        // Tints the back icon white under the dark theme, otherwise with the blue theme colour.
        new Setting().changeSvgColor(getContext(), (ImageView) parent.findViewById(R.id.imgBack), mLocalData.getDarkThemeStatus(getContext()) ? R.color.colorWhite : R.color.DrakBlueThem);


        // The fingerprint switch shows on only when the flag is set and a code is stored, matching
        // the rule that fingerprint unlocking needs a code.
        if (mLocalData.getIsSetFingerPrint(getContext()) && !mLocalData.getPassword(getContext()).equals("")) {
            ((SwitchCompat) parent.findViewById(R.id.switchFingerPrint)).setChecked(true);
        } else {
            ((SwitchCompat) parent.findViewById(R.id.switchFingerPrint)).setChecked(false);
        }

        MainActivity.getGlobal().setNavigationColor();

        // Fills edtPassword from storage, or empties it, so the field matches storage each time
        // the view is built.
        if (!mLocalData.getPassword(getContext()).equals("")) {
            ((SwitchCompat) parent.findViewById(R.id.switchPassword)).setChecked(true);
            ((TextView) parent.findViewById(R.id.edtPassword)).setText(mLocalData.getPassword(getContext()));
        } else {
            ((SwitchCompat) parent.findViewById(R.id.switchPassword)).setChecked(false);
            ((TextView) parent.findViewById(R.id.edtPassword)).setText("");

        }
        if (!mLocalData.getPasswordHint(getContext()).equals("")) {
            ((EditText) parent.findViewById(R.id.edtPasswordHint)).setText(mLocalData.getPasswordHint(getContext()));
        } else {
            ((EditText) parent.findViewById(R.id.edtPasswordHint)).setText("");
        }
        // With no stored hint, the submit button and progress indicator start hidden.
        if (((EditText) parent.findViewById(R.id.edtPasswordHint)).getText().length() < 1) {
            parent.findViewById(R.id.btnSubmit).setVisibility(View.GONE);
            parent.findViewById(R.id.progressHint).setVisibility(View.GONE);
        }
        // Applies the enabled or disabled look to match the switch just set; the off path clears
        // the stored hint and fingerprint flag again.
        if (((SwitchCompat) parent.findViewById(R.id.switchPassword)).isChecked()) {
            turnOnPassword();
        } else {
            turnOffPassword();
        }
    }

    @Override
    public void mBackPressed() {
        super.mBackPressed();
        if (((SwitchCompat) parent.findViewById(R.id.switchPassword)).isChecked()) {
            // Example: with the switch on and "123" typed, the length is 3, so only a warning
            // shows and the screen stays; with "1234" the code is stored and the friend page
            // opens.
            if (password.length() >= 4) {
                mLocalData.setPassword(getContext(), password);
                MainActivity.getGlobal().relFooter.onStartPages("friend");
            } else {
                MainActivity.getGlobal().showSnackBar("warning", "کلمه عبور باید دارای 4 رقم باشد", 1500);
            }
        } else if (!password.equals("") && !((SwitchCompat) parent.findViewById(R.id.switchPassword)).isChecked()) {
            // Switch off but text typed: a warning asks for the switch to be turned on and the
            // screen stays, so the text is never saved.
            MainActivity.getGlobal().showSnackBar("warning", "برای ذخیره ی پسورد دکمه را روشن کنید ", 1500);
        } else {
            // Only with the switch off and nothing typed does the screen leave without saving,
            // setting isShowDrawer before navigating.
            MainActivity.getGlobal().isShowDrawer=true;
            if(back.equals("profile")) {
                MainActivity.getGlobal().FinishFragStartFrag(new FragProfile());
            }else{
                MainActivity.getGlobal().relFooter.onStartPages("friend");

            }
        }


    }
}
