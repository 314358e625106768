/*
 * Birthday picker dialog with month, year and day NumberPickers. It is attached to one host: a
 * sign-up step (RelUserInfo) or the profile editor (FragEditProfile). Callers construct it, then
 * call onBirthDay or onBirthDayProfile, which stores the host, builds the pickers and parses the
 * existing birthday into year/month/day. While the user scrolls, picker positions are mirrored
 * into the host's *Pos fields and the chosen values into this class's fields. Submitting (or back)
 * writes the date back into the host as "year/month/day", updates the host's labels and clears the
 * dialog container.
 */
package com.allefen.friendship.Dialog;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allefen.friendship.Main.Profile.pages.FragEditProfile;
import com.allefen.friendship.MainActivity;
import com.allefen.friendship.R;
import com.allefen.friendship.Setting.CustomClasses.CustomRel;
import com.allefen.friendship.Setting.DateManager;
import com.allefen.friendship.Setting.Setting;
import com.allefen.friendship.Setting.mAnimation;
import com.allefen.friendship.Setting.mLocalData;
import com.allefen.friendship.Start.UserInfoNew.LoginSteps.RelUserInfo;

import java.util.ArrayList;
import java.util.List;

public class RelDialogPickers extends CustomRel {
    Setting setting = new Setting();
    int step;
    List<String> years = new ArrayList<>();
    List<String> days = new ArrayList<>();
    /**
     * Sized to match the 50-entry year loop and the 1..50 range of the year picker.
     */
    String[] yearsList = new String[50];
    String[] daysList = new String[31];
    String[] monthList = new String[12];
    /**
     * Defaults used when no birthday is parsed and the user never scrolls a picker. The default
     * year is parsed from a string resource, so that resource must hold an integer.
     */
    int month = 1;
    int day = 1;
    int year = Integer.parseInt(MainActivity.getGlobal().getString(R.string.ForExampledate2));
    int plus;
    /**
     * Newest selectable year, set in onSetPickers; the year picker's position 1 maps to it.
     */
    int max;
    RelUserInfo relUserInfo;
    FragEditProfile profileTalar;

    public RelDialogPickers(Context context) {
        super(context, R.layout.rel_pickers_dialog);
        // Disables the dark backdrop so a tap outside cannot close the dialog without the values
        // being written back.
        MainActivity.getGlobal().findViewById(R.id.imgBlackMain).setClickable(false);
        MainActivity.getGlobal().findViewById(R.id.imgBlackMain).setEnabled(false);
        // Slides the submit bar in and clears its animation at the end, so it rests at its layout
        // position.
        setting.OnAnimationEnd(mAnimation.myTrans_ToBottom2(findViewById(R.id.relSubmit), 100, 1000,-0.5f),()->{
            findViewById(R.id.relSubmit).clearAnimation();
        });
        // Submit slides the bar out first and only then runs onBackPressed, which saves the date
        // and tears the dialog down.
        findViewById(R.id.btnSumbit).setOnClickListener(v->{
            setting.OnAnimationEnd(mAnimation.myTrans_ToTopCustom(findViewById(R.id.relSubmit), 0, 350),()->{
                findViewById(R.id.relSubmit).clearAnimation();
                onBackPressed();
            });
        });
    }
    /**
     * The birthday is expected as "year/month/day"; an empty string keeps the defaults. The
     * pickers are built before parsing, so their initial positions come from the host's *Pos
     * fields, not from this string.
     */
    public RelDialogPickers onBirthDay(RelUserInfo relUserInfo , String birthday){
        this.relUserInfo=relUserInfo;
        onSetPickers();
        if (!birthday.equals("")){
            year = Integer.parseInt(birthday.split("/")[0]);
            month = Integer.parseInt(birthday.split("/")[1]);
            day = Integer.parseInt(birthday.split("/")[2]);
            relUserInfo.year=year;
            relUserInfo.month=month;
            relUserInfo.day=day;
        }
        return this;
    }

    /**
     * Unlike onBirthDay, a null birthday is accepted and keeps the defaults. The parsed date is
     * copied into relUserInfo only if that host was set earlier.
     */
    public RelDialogPickers onBirthDayProfile(FragEditProfile profileTalar , String birthday){
        this.profileTalar = profileTalar;
        onSetPickers();
        if (birthday!=null && !birthday.equals("")){
            if (mLocalData.getAppLanguage(getContext()).equals("fa")){
                // With app language "fa", a "/" date whose first part is below 1500 is taken as
                // already Shamsi, e.g. "1370/5/12" gives year 1370. Otherwise the value is
                // converted with Setting.toShamsi and the result is then split on "/".
                if (birthday.contains("/") && Integer.parseInt(birthday.split("/")[0]) < 1500){
                    year = Integer.parseInt(birthday.split("/")[0]);
                    month = Integer.parseInt(birthday.split("/")[1]);
                    day = Integer.parseInt(birthday.split("/")[2]);
                }else{
                    String val =  Setting.toShamsi(birthday);
                    year = Integer.parseInt(val.split("/")[0]);
                    month = Integer.parseInt(val.split("/")[1]);
                    day = Integer.parseInt(val.split("/")[2]);
                }
            }else {
                // Other languages expect "year-month-day", e.g. "1991-08-03" gives 1991, 8, 3.
                year = Integer.parseInt(birthday.split("-")[0]);
                month = Integer.parseInt(birthday.split("-")[1]);
                day = Integer.parseInt(birthday.split("-")[2]);
            }
            if (relUserInfo != null) {
                relUserInfo.year = year;
                relUserInfo.month = month;
                relUserInfo.day = day;
            }
        }
        return this;
    }

    /**
     * Years run downward from three years before DateManager's current year. If that returns Y,
     * the 50 labels are Y-3 down to Y-52.
     */
    public void onSetPickers(){
        max = DateManager.currentYear(getContext()) - 3;
        for (int i = 0 ; i < 50 ; i++){
            years.add(String.valueOf(max - i));
            yearsList[i] = years.get(i);
        }
        for (int i = 0 ; i < 31 ; i++){
            // Both branches produce the same label, so days read plainly "1" to "31".
            if (i>=9 || i==0)
                days.add(String.valueOf(i+1));
            else
                days.add(""+(i+1));

            daysList[i] = days.get(i);
        }
        monthList = DateManager.MonthNames(getContext());
        new DateManager().createNumPickerWithStringVals(((NumberPicker)findViewById(R.id.npkRememberMonth)), 1, 12, monthList);
        ((NumberPicker)findViewById(R.id.npkRememberMonth)).setOnValueChangedListener((picker, oldVal, month) -> {
            this.month = month;
            if (relUserInfo != null)
                relUserInfo.birthMonthPos = month;
            if (profileTalar!=null)
                profileTalar.birthMonthPos=month;
        });
        // The saved position is restored with setValue, which does not fire the change listener.
        // So this.month keeps its default or parsed value until the user scrolls; the year and day
        // pickers below behave the same way.
        if (relUserInfo != null)
            ((NumberPicker)findViewById(R.id.npkRememberMonth)).setValue(relUserInfo.birthMonthPos);
        if (profileTalar != null)
            ((NumberPicker)findViewById(R.id.npkRememberMonth)).setValue(profileTalar.birthMonthPos);
        new DateManager().createNumPickerWithStringVals(((NumberPicker)findViewById(R.id.npkRememberYear)), 1, 50, yearsList);
        ((NumberPicker)findViewById(R.id.npkRememberYear)).setOnValueChangedListener((picker, oldVal, birthYearPos) -> {
            // Converts a 1-based position back to a year: position 1 gives max, position 50 gives
            // max - 49, matching the label order built above.
            year = max - birthYearPos + 1;
            if (relUserInfo != null)
                relUserInfo.birthYearPos = birthYearPos;
            if (profileTalar!=null)
                profileTalar.birthYearPos=birthYearPos;
        });
        if (relUserInfo != null)
            ((NumberPicker)findViewById(R.id.npkRememberYear)).setValue(relUserInfo.birthYearPos);
        if (profileTalar != null)
            ((NumberPicker)findViewById(R.id.npkRememberYear)).setValue(profileTalar.birthYearPos);
        new DateManager().createNumPickerWithStringVals(((NumberPicker)findViewById(R.id.npkRememberDays)), 1, 31, daysList);
        ((NumberPicker)findViewById(R.id.npkRememberDays)).setOnValueChangedListener((picker, oldVal, day) -> {
            // The day picker value is the day number itself (1..31); it is not checked against the
            // chosen month's length.
            this.day = day;
            if (relUserInfo != null)
                relUserInfo.birthDayPos = day;
            if (profileTalar!=null)
                profileTalar.birthDayPos=day;
        });
        if (relUserInfo != null)
            ((NumberPicker)findViewById(R.id.npkRememberDays)).setValue(relUserInfo.birthDayPos);
        if (profileTalar != null)
            ((NumberPicker)findViewById(R.id.npkRememberDays)).setValue(profileTalar.birthDayPos);
    }



    /**
     * Working arrays for setNumPicker, which reuses the days picker for a different range.
     */
    List<String> numArrayList = new ArrayList<>();
    String[] datesListShamsi;
    String[] datesListShamsiMonth;
    List<String> datesListMiladi = new ArrayList<>();
    String[] list;
    /**
     * Reconfigures the days picker to the range min..max, with labels from
     * DateManager.generateNumbers. When step is 3, only the days picker is shown. A max of 0 takes
     * both the label array and the upper bound from datesListShamsiMonth.
     */
    public void setNumPicker(int min , int max , int firstNumber , int last , int value){
        if (step == 3) {
            findViewById(R.id.npkRememberDays).setVisibility(View.VISIBLE);
            findViewById(R.id.npkRememberMonth).setVisibility(View.GONE);
            findViewById(R.id.npkRememberYear).setVisibility(View.GONE);
        }
        numArrayList = new ArrayList<>();
        list = (max==0 ? datesListShamsiMonth : new String[max]);
        ((NumberPicker)findViewById(R.id.npkRememberDays)).setMinValue(min);
        ((NumberPicker)findViewById(R.id.npkRememberDays)).setMaxValue(max == 0 ? datesListShamsiMonth.length : max);
        ((NumberPicker)findViewById(R.id.npkRememberDays)).setDisplayedValues(
                DateManager.generateNumbers(firstNumber, max, list, numArrayList, last , "" , MainActivity.getGlobal().getResources().getString(R.string.Day)));
        ((NumberPicker)findViewById(R.id.npkRememberDays)).setValue(value);
    }

    /**
     * Writes whatever year/month/day are current into the host. RelUserInfo also gets its parent's
     * birthday string and its year/month/day labels; the profile gets one "day / month name /
     * year" label. The dialog is then hidden and every view in the shared dialog container is
     * removed.
     */
    @Override
    public void onBackPressed() {
        if (relUserInfo != null){
            relUserInfo.parent.birthday = year + "/" + month + "/" + day;
            relUserInfo.year=year;
            relUserInfo.month=month;
            relUserInfo.day=day;
            ((TextView)relUserInfo.findViewById(R.id.txtYear)).setText(""+year);
            ((TextView)relUserInfo.findViewById(R.id.txtMonth)).setText(DateManager.MonthNames(month));
            ((TextView)relUserInfo.findViewById(R.id.txtDay)).setText(""+day);
        }
        if (profileTalar != null){
            profileTalar.year=year;
            profileTalar.month=month;
            profileTalar.day=day;
            profileTalar.birthday = year + "/" + month + "/" + day;
            ((TextView)profileTalar.getView().findViewById(R.id.txtDate)).setText(day + " / " + DateManager.MonthNames(month) + " / " + year);
        }
        MainActivity.getGlobal().HideMyRelDialog();
        ((RelativeLayout)MainActivity.getGlobal().findViewById(R.id.relMainDialogs)).removeAllViews();
    }
}
