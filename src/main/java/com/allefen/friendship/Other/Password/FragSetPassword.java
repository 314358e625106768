/*
 * Runs a four-digit PIN pad whose outcome depends on step. Step 1 takes a new code and hands it to
 * a fresh step 2 instance. Step 2 confirms it and stores it. Steps 3, 4 and 5 compare the entry
 * with the value passed to confirmCode, then log in, remove the stored code, or restart at step 1.
 * Each stage is a new instance set up through confirmCode before it is shown. Digits build up in
 * password, setIndicatorColor mirrors their count on four circles, and each match or mismatch
 * moves on through MainActivity or clears the entry.
 */
package com.allefen.friendship.Other.Password;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.allefen.friendship.MainActivity;
import com.allefen.friendship.R;
import com.allefen.friendship.Setting.mAnimation;
import com.allefen.friendship.Setting.mFragment;
import com.allefen.friendship.Setting.mLocalData;

public class FragSetPassword extends mFragment{
    /**
     * Current stage, 1 to 5; it selects the title in setBtns, the outcome of a full entry in
     * setPassword and the target in mBackPressed, and stays 1 when confirmCode is never called.
     */
    int step = 1;
    /**
     * Digits typed so far, at most four; the back key removes the last one.
     */
    public String password = "";
   /**
    * Value a full entry must equal at every step but 1; step 1 passes its own entry on as this
    * value for step 2.
    */
   public String cofirmPassword = "";
   String back = "";
    private View parent;

    public FragSetPassword setBack(String back) {
        this.back = back;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Sets the value to compare with and the stage, returning this so it chains onto the
     * constructor; it must run before onCreateView, since setBtns reads step there.
     */
    public FragSetPassword confirmCode(String password,int step) {

        this.cofirmPassword = password;

        this.step = step;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        parent = inflater.inflate(R.layout.frag_pin, container, false);
        setBtns();
        mAnimation.CycleRollInfinit(parent.findViewById(R.id.imgCircle) , 10000);
        // The back key drops one digit and leaves the entry alone when it is empty.
        parent.findViewById(R.id.imgBack).setOnClickListener((View view)->{
            mAnimation.PressClick(view);
            if(password.length()!=0)
                password = password.substring(0,password.length()-1);
            setIndicatorColor();
        });
        return parent;
    }

    public void setBtns() {

        // Steps 1 and 3 share one title and every other step uses the second.
        if (step ==1 || step ==3)
            ((TextView)parent.findViewById(R.id.txtTitle)).setText("کلمه عبور را وارد کنید");
        else
            ((TextView)parent.findViewById(R.id.txtTitle)).setText("کلمه عبور را دوباره وارد کنید");

        parent.findViewById(R.id.btn1).setOnClickListener((View view)->{ setPassword("1",view); });
        parent.findViewById(R.id.btn2).setOnClickListener((View view)->{ setPassword("2",view); });
        parent.findViewById(R.id.btn3).setOnClickListener((View view)->{ setPassword("3",view); });
        parent.findViewById(R.id.btn4).setOnClickListener((View view)->{ setPassword("4",view); });
        parent.findViewById(R.id.btn5).setOnClickListener((View view)->{ setPassword("5",view); });
        parent.findViewById(R.id.btn6).setOnClickListener((View view)->{ setPassword("6",view); });
        parent.findViewById(R.id.btn7).setOnClickListener((View view)->{ setPassword("7",view); });
        parent.findViewById(R.id.btn8).setOnClickListener((View view)->{ setPassword("8",view); });
        parent.findViewById(R.id.btn9).setOnClickListener((View view)->{ setPassword("9",view); });
        parent.findViewById(R.id.btn0).setOnClickListener((View view)->{ setPassword("0",view); });

    }

    public void setPassword(String number , View view) {

        mAnimation.PressClick(view);
        // Digits past the fourth are dropped, and a key pressed while four digits are still held
        // does nothing, so the check below runs once per entry.
        if(password.length() < 4 )
            password= password +number;
        else return;

            // Worked case: at step 1 the fourth key turns 1234 into a new step 2 instance holding
            // 1234; typing 1234 there reaches the matching branch, typing 1243 the mismatch
            // branch.
            if(password.length() ==4) {
                if(step == 1)
                    MainActivity.getGlobal().FinishFragStartFrag(new FragSetPassword().confirmCode(password, 2));

                else if (!password.equals(cofirmPassword)) {// error passcode or confirm
                    // Reached when the entry differs from the value to confirm: the first entry at
                    // step 2, the stored password at steps 3, 4 and 5.
                    mAnimation.Viberation(parent.findViewById(R.id.linCricles));
                    Toast.makeText(getContext(), "کلمه عبور اشتباه است! \n دوباره تلاش کنید", Toast.LENGTH_SHORT).show();
                    // The four filled circles stay visible for a second, then the entry is cleared
                    // and every circle turns gray; keys pressed meanwhile are ignored because four
                    // digits are still held.
                    setIndicatorColor();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            password = "";
                            setIndicatorColor();

                        }
                    }, 1000);
                } else {
                    // Step 3 also falls through to the last else below, so it stores the entry and
                    // shows that toast as well.
                    if (step == 3) {
                        new Handler().postDelayed(()->MainActivity.getGlobal().relFooter.onStartPages("friend"), 1000);
                        mLocalData.setLoggedIn(getContext(),true);
                    }

                    // Saves the confirmed code and switches it on in FragPassword's shared
                    // instance, also turning on fingerprint when that instance has isFromFinger
                    // set; the move to FragPassword is posted on the main looper 200 ms later.
                    if (step == 2) {
                        mLocalData.setPassword(getContext(),password);
                        FragPassword.getInstance().turnOnPassword();
                        if(FragPassword.getInstance().isFromFinger) {
                            mLocalData.setFingerPrint(getContext(),true);
                        }
                       new Handler(Looper.getMainLooper()).postDelayed(()->
                               MainActivity.getGlobal().FinishFragStartFrag(new FragPassword()), 200);
                    }

                    else if (step == 4) {

                        // Shows FragPassword, switches the code off in its shared instance and
                        // clears the stored value.
                        MainActivity.getGlobal().FinishFragStartFrag(new FragPassword());
                        FragPassword.getInstance().turnOffPassword();
                        mLocalData.setPassword(getContext(),"");
                        Toast.makeText(getContext(), "کلمه عبور حذف شد", Toast.LENGTH_SHORT).show();
                    }
                    else if(step ==5){
                        // The old code matched, so a fresh instance at step 1 takes the new one.
                        MainActivity.getGlobal().FinishFragStartFrag(new FragSetPassword());
                    }else {
                        mLocalData.setPassword(getContext(),password);
                        Toast.makeText(getContext(), "کلمه عبور ثبت شد", Toast.LENGTH_SHORT).show();
                    }
                }

            }
            // Redraws the circles for the new length; after a mismatch this runs before the
            // delayed clear.
            setIndicatorColor();
    }

    /**
     * Each case from 1 to 4 only fills circle n and grays circle n+1, so the display stays right
     * while the length moves by one digit, as typing and the back key do; at length 2 circle2
     * turns green and circle3 gray, while circle1 keeps the green it got at length 1. Length 0
     * grays all four, covering the jump from four to none after a mismatch.
     */
    public void setIndicatorColor() {

        switch (password.length()) {
            case 0:
                ((ImageView) parent.findViewById(R.id.circle1)).setImageResource(R.drawable.gray_pin);
                ((ImageView) parent.findViewById(R.id.circle2)).setImageResource(R.drawable.gray_pin);
                ((ImageView) parent.findViewById(R.id.circle3)).setImageResource(R.drawable.gray_pin);
                ((ImageView) parent.findViewById(R.id.circle4)).setImageResource(R.drawable.gray_pin);
                break;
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
            default:
        }
    }


    @Override
    public void mBackPressed() {
        super.mBackPressed();
        // Steps 1, 4 and 5 go back to FragPassword. Step 2 restarts at step 1 with nothing to
        // confirm. Step 3 and any other value close the app.
        if(step == 1)
            MainActivity.getGlobal().FinishFragStartFrag(new FragPassword());

        else if(step ==2)
            MainActivity.getGlobal().FinishFragStartFrag(new FragSetPassword().confirmCode("", 1));

        else if(step ==5 || step ==4)
            MainActivity.getGlobal().FinishFragStartFrag(new FragPassword());

        else
            MainActivity.getGlobal().closeApp();
    }
}
