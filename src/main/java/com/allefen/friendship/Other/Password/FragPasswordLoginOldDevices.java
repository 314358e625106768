/*
 * A four-digit PIN pad that sets, confirms or checks a password, with no fingerprint key setup.
 * Digit buttons feed setPassword, which grows the password field and redraws the four indicator
 * circles through setIndicatorColor. Once four digits are in, it acts according to step: a
 * matching entry at step 2, or at step 1 below API 23, is stored through mLocalData, and at step 3
 * a match logs the user in and opens the next page. setBtnAndStyle reads step when the view is
 * created, so confirmCode has to run before that for the title to match. mBackPressed picks the
 * previous screen from the same step.
 */
package com.allefen.friendship.Other.Password;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allefen.friendship.MainActivity;
import com.allefen.friendship.R;
import com.allefen.friendship.Setting.mAnimation;
import com.allefen.friendship.Setting.mFragment;
import com.allefen.friendship.Setting.mLocalData;
import com.allefen.friendship.Setting.nValue;
import com.allefen.friendship._Core.DeepLinks;

public class FragPasswordLoginOldDevices extends mFragment {


    private View parent;
    /**
     * Holds 1, 2 or 3 as set by confirmCode; the title, the check in setPassword and mBackPressed
     * all branch on it.
     */
    int step = 1;
    /**
     * Digits entered so far, from 0 to 4 characters; its length drives the indicator circles.
     */
    public String password = "";
    /**
     * A full entry is compared to this and to the stored password; it stays empty unless
     * confirmCode sets it.
     */
    public String cofirmPassword = "";
    /**
     * Opened after a step 3 login when notif is not empty; setNotif sets both fields.
     */
    mFragment mFragment;
    String notif = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Returns this so the call can be chained on a new instance passed to FinishFragStartFrag.
     */
    public FragPasswordLoginOldDevices confirmCode(String pass, int step) {
        cofirmPassword = pass;
        this.step = step;
        return this;
    }

    public FragPasswordLoginOldDevices setNotif(String notif, mFragment mFrag) {
        this.notif = notif;
        mFragment = mFrag;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_password_all, container, false);
        parent = v;

        setBtnAndStyle();

        mAnimation.CycleRollInfinit(parent.findViewById(R.id.imgCircle),10000);

        //delete last char
        parent.findViewById(R.id.imgBack).setOnClickListener(v1 -> {
            mAnimation.PressClick(v1);
            // Drops the last digit if there is one; on an empty entry it only redraws the circles.
            if (password.length() != 0)
                password = password.substring(0, password.length() - 1);
            setIndicatorColor();
        });
        return v;
    }


    public void setBtnAndStyle() {
        if(mLocalData.getIsSetFingerPrint(getContext()))
            parent.findViewById(R.id.imgFinger).setVisibility(View.VISIBLE);
        else
            parent.findViewById(R.id.imgFinger).setVisibility(View.INVISIBLE);

        if (step == 1 || step == 3)
            ((TextView) parent.findViewById(R.id.txtTitle)).setText("کلمه عبور را وارد کنید");
        else
            ((TextView) parent.findViewById(R.id.txtTitle)).setText("کلمه عبور را دوباره وارد کنید");

        //set number of fast login password
        parent.findViewById(R.id.btn1).setOnClickListener(view -> setPassword("1", view));
        parent.findViewById(R.id.btn2).setOnClickListener(view -> setPassword("2", view));
        parent.findViewById(R.id.btn3).setOnClickListener(view -> setPassword("3", view));
        parent.findViewById(R.id.btn4).setOnClickListener(view -> setPassword("4", view));
        parent.findViewById(R.id.btn5).setOnClickListener(view -> setPassword("5", view));
        parent.findViewById(R.id.btn6).setOnClickListener(view -> setPassword("6", view));
        parent.findViewById(R.id.btn7).setOnClickListener(view -> setPassword("7", view));
        parent.findViewById(R.id.btn8).setOnClickListener(view -> setPassword("8", view));
        parent.findViewById(R.id.btn9).setOnClickListener(view -> setPassword("9", view));
        parent.findViewById(R.id.btn0).setOnClickListener(view -> setPassword("0", view));
    }



    public void setPassword(String number, View view) {
        mAnimation.PressClick(view);
        // Digits are appended up to four. A tap at four adds nothing but still reaches the check
        // below, so the check runs again on the same entry.
        if (password.length() <= 3)
            password += number;

        // On API 23 and up, a step 1 entry is confirmed in FragPasswordLogin at step 2; every
        // other full entry is checked here.
        if (password.length() == 4) {
            if (step == 1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                MainActivity.getGlobal().FinishFragStartFrag(new FragPasswordLogin().confirmCode(password, 2));
            else if (!password.equals(cofirmPassword) && !password.equals(mLocalData.getPassword(getContext()))) {
                // An entry fails only when it matches neither cofirmPassword nor the stored
                // password. For example, at step 3 with cofirmPassword "1234" and a stored "5678",
                // entering 5678 passes. When cofirmPassword is empty, only the stored password
                // passes.
                mAnimation.Viberation(parent.findViewById(R.id.linCricles));
                MainActivity.getGlobal().showSnackBar("warning", "کلمه عبور اشتباه است! \n دوباره تلاش کنید ", 1500);
                setIndicatorColor();

                // The hint line is shown only when a non-empty hint is stored.
                if (!mLocalData.getPasswordHint(getContext()).equals("")) {
                    parent.findViewById(R.id.txtHelp).setVisibility(View.VISIBLE);
                    mAnimation.Viberation(parent.findViewById(R.id.txtHelp));
                    ((TextView) parent.findViewById(R.id.txtHelp)).setText("راهنما : " + mLocalData.getPasswordHint(getContext()));
                }

                // The wrong digits stay for one second before the entry is cleared and all circles
                // are grayed; digit taps in that second add nothing.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        password = "";
                        setIndicatorColor();
                    }
                }, 1000);
            } else {
                // On a step 3 match the login flag is saved at once, while navigation waits 500 ms
                // on the current thread's looper.
                if (step == 3) {
                    mLocalData.setLoggedIn(getContext(), true);

                    //start enter to main page
                    //chan ms sabr kone ta az login ric beshe
                    //for open judged intend
                    Handler myHandler = new Handler(Looper.myLooper());
                    Runnable myRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // Removes any other pending posts of this same runnable from the
                            // handler before navigating.
                            myHandler.removeCallbacks(this);
                            // A pending join value takes priority: it is opened through DeepLinks
                            // and then cleared so it runs once. Otherwise notif chooses between
                            // the friend page and the fragment given to setNotif.
                            if (nValue.getGlobal().getJoinModel() != null && nValue.getGlobal().getJoinModel().length() != 0) {
                                new DeepLinks(nValue.getGlobal().getJoinModel()).onStart();
                                nValue.getGlobal().setJoinModel(null);
                                nValue.getGlobal().setInApp(true);
                            } else {
                                nValue.getGlobal().setInApp(true);
                                if (notif.equals(""))
                                    MainActivity.getGlobal().relFooter.onStartPages("friend");
                                else {
                                    MainActivity.getGlobal().FinishFragStartFrag(mFragment);
                                }
                            }

                        }
                    };
                    myHandler.postDelayed(myRunnable, 500);
                } else {
                    // Reached at step 2, or at step 1 below API 23, where the entry is saved as
                    // the new password.
                    MainActivity.getGlobal().showSnackBar("accept", "کلمه عبور ثبت شد ", 1500);
                    mLocalData.setPassword(getContext(), password);
                }
                setIndicatorColor();
                // Only step 2 switches to FragPassword, after one second; step 1 stays on this
                // pad.
                if (step == 2)
                    new Handler().postDelayed(() -> MainActivity.getGlobal().FinishFragStartFrag(new FragPassword()), 1000);
            }
        }
        setIndicatorColor();
    }

    /**
     * Each case greens the circle for the current length and grays the one after it, which covers
     * both adding and deleting a digit. Going from 3 to 2 digits grays circle3 and keeps circle2
     * green. Length 0 grays all four, and longer entries cannot occur.
     */
    public void setIndicatorColor() {
        switch (password.length()) {
            case 1:
                ((ImageView) parent.findViewById(R.id.circle2)).setImageResource(R.drawable.gray_pin);
                ((ImageView) parent.findViewById(R.id.circle1)).setImageResource(R.drawable.shape_green_cerv);
                break;
            case 2:
                ((ImageView) parent.findViewById(R.id.circle3)).setImageResource(R.drawable.gray_pin);
                ((ImageView) parent.findViewById(R.id.circle2)).setImageResource(R.drawable.shape_green_cerv);
                break;
            case 3:
                ((ImageView) parent.findViewById(R.id.circle4)).setImageResource(R.drawable.gray_pin);
                ((ImageView) parent.findViewById(R.id.circle3)).setImageResource(R.drawable.shape_green_cerv);
                break;
            case 4:
                ((ImageView) parent.findViewById(R.id.circle4)).setImageResource(R.drawable.shape_green_cerv);
                break;
            case 0:
                ((ImageView) parent.findViewById(R.id.circle1)).setImageResource(R.drawable.gray_pin);
                ((ImageView) parent.findViewById(R.id.circle2)).setImageResource(R.drawable.gray_pin);
                ((ImageView) parent.findViewById(R.id.circle3)).setImageResource(R.drawable.gray_pin);
                ((ImageView) parent.findViewById(R.id.circle4)).setImageResource(R.drawable.gray_pin);
                break;
        }
    }

    @Override
    public void mBackPressed() {
        super.mBackPressed();
        // Step 1 goes to FragPassword. Step 2 returns to a fresh step 1 pad on API 23 and up, and
        // closes the app below that. Step 3 does nothing beyond the base handling.
        if (step == 1)
            MainActivity.getGlobal().FinishFragStartFrag(new FragPassword());
        else if (step == 2) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                MainActivity.getGlobal().FinishFragStartFrag(new FragPasswordLogin().confirmCode("", 1));
            else
                MainActivity.getGlobal().closeApp();

        }
    }


}
