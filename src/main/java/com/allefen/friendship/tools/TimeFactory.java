/*
 * Turns timestamp strings into relative-time text and runs a per-second countdown on a TextView.
 * Each string method replaces "٫" with "-", converts the date part with Setting.toMiladiExactly,
 * and parses the result as "yyyy-MM-dd HH:mm:ss". It then splits the signed gap to now into whole
 * hours plus minute and second remainders. Past gaps become labels through TimePastString, and
 * future gaps become colon countdowns through TimeFutureString. Past labels read string resources
 * through MainActivity.getGlobal(), so that global must be set before they run.
 */
package com.allefen.friendship.tools;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.allefen.friendship.MainActivity;
import com.allefen.friendship.R;
import com.allefen.friendship.Setting.DateManager;
import com.allefen.friendship.Setting.Setting;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class TimeFactory {

    public TimeFactory(Context context) {
        this.context = context;
    }

    Context context;

    /**
     * Supplies toMiladiExactly, which converts the date part of each input before parsing.
     */
    Setting setting = new Setting();
    DateManager dateManager = new DateManager();




    /**
     * Returns " " for null or one-character input, the original date part for more than 168 hours
     * (a week) past, a countdown for any future gap, and otherwise a past label.
     */
    public String DiffTimeWithCurrentTime(String Time) {
        int Hour;
        int Minute;
        if (Time != null && Time.length() > 1) {
            String NewTime;
            if (Time.contains("٫"))
                NewTime = Time.replaceAll("٫", "-");
            else NewTime = Time;

            // The text after the first space is taken as the time, so the input needs a space or
            // index [1] throws.
            String Day = setting.toMiladiExactly(NewTime.split(" ")[0]);
            String HourWithSecond = NewTime.split(" ")[1];

            String NormalTime = Day + " " + HourWithSecond;

            Date date = NormalizeTimeToDate(NormalTime);
            Hour = DiffHourWithCurrentHour(date);
            Minute = DiffMinuteWithCurrentMinute(date);
            int Second = DiffSecondWithCurrentSecond(date);

            if (Hour > 168) {
                return Time.split(" ")[0];
            } else if (Hour < 0 || Minute < 0 || Second < 0) {
                return TimeFutureString(Hour * -1, Minute * -1, Second * -1);
            } else {
                return TimePastString(Hour, Minute);
            }

        } else return " ";
    }

    /**
     * Builds the same text as DiffTimeWithCurrentTime but returns it only when more than 24 hours
     * have passed.
     */
    public String DiffTimeWithCurrentTimeAgo(String Time) {
        int Hour;
        int Minute;
        if (Time != null && Time.length() > 1) {
            String NewTime;
            if (Time.contains("٫"))
                NewTime = Time.replaceAll("٫", "-");
            else NewTime = Time;

            String Day = setting.toMiladiExactly(NewTime.split(" ")[0]);
            String HourWithSecond = NewTime.split(" ")[1];

            String NormalTime = Day + " " + HourWithSecond;

            Date date = NormalizeTimeToDate(NormalTime);
            Hour = DiffHourWithCurrentHour(date);
            Minute = DiffMinuteWithCurrentMinute(date);
            int Second = DiffSecondWithCurrentSecond(date);

            String ago;
            if (Hour > 168) {
                ago = Time.split(" ")[0];
            } else if (Hour < 0 || Minute < 0 || Second < 0) {
                ago= TimeFutureString(Hour * -1, Minute * -1, Second * -1);
            } else {
                ago=TimePastString(Hour, Minute);

            }
            // Future gaps have negative Hour, so they, like anything within a day, yield "".
            if (Hour > 24)
                return ago;
            else return "";
        } else return " ";
    }

    /**
     * Only the countdown form has ':', so the view is hidden for past or over-a-week times. The
     * first tick comes after one second, and the view is updated on the main thread. A new counter
     * on the same view ends the one before, and a counter ends once its view has left the window.
     */
    public void SetTextTimeCounter(TextView textView, String Time) {
        if (textView.getTag() instanceof Disposable)
            ((Disposable) textView.getTag()).dispose();
        Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(aLong -> textView.isAttachedToWindow())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // The tag holds the subscription so the next call on this view can find
                        // and dispose it; this replaces any other tag the view had.
                        textView.setTag(d);
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        String TimeAgo = DiffTimeWithCurrentTime(Time);
                        if (TimeAgo.contains(":")) {
                            textView.setVisibility(View.VISIBLE);
                            textView.setText(TimeAgo);
                        } else textView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Whole hours, truncated toward zero and negative for future times; 3 h 59 min ago gives 3.
     */
    public int DiffHourWithCurrentHour(Date date) {

        return (int) ((new Date().getTime() - date.getTime()) / (1000 * 60 * 60));
    }

    public int DiffMinuteWithCurrentMinute(Date date) {

        // Minute remainder within the hour, carrying the gap's sign; 125 minutes ago gives 5.
        return (int) ((new Date().getTime() - date.getTime()) / (1000 * 60) % 60);
    }

    public int DiffSecondWithCurrentSecond(Date date) {

        long different = new Date().getTime() - date.getTime();

        // Second remainder within the minute, carrying the gap's sign; 130 seconds ago gives 10.
        long elapsedSeconds = TimeUnit.MILLISECONDS.toSeconds(different) % 60;

        return (int) elapsedSeconds;
    }

    /**
     * On a parse failure the stack trace is printed and the current time is returned, so a
     * malformed string reads as "now".
     */
    public Date NormalizeTimeToDate(String inputString) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        Date date = new Date();
        try {
            date = format.parse(inputString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Picks the coarsest unit: 50 hours gives "2" plus the days label, exactly 24 hours still uses
     * the hours label, 0 hours with 7 minutes gives the minutes label, and a zero gap gives the
     * moment label.
     */
    public String TimePastString(int hour, int minute) {
        String day = MainActivity.getGlobal().getString(R.string.days_ego);
        String moment = MainActivity.getGlobal().getString(R.string.moments_ego);
        String hourEgo = MainActivity.getGlobal().getString(R.string.hour_ego);
        String minuteEgo = MainActivity.getGlobal().getString(R.string.minutes_ego);
        MainActivity.getGlobal().getString(R.string.hour);
        MainActivity.getGlobal().getString(R.string.day);
        MainActivity.getGlobal().getString(R.string.minute);
        String TimePast;
        if (hour > 24) {
            TimePast = hour / 24 + " " + day;
        } else if (hour > 0) {
            TimePast = hour + " " + hourEgo;
        } else if (minute > 0) {
            TimePast = minute + " " + minuteEgo;
        } else {
            TimePast = moment;
        }
        return TimePast;
    }

    /**
     * Expects non-negative parts; over 24 hours it prints days:hours:mm:ss with unpadded days and
     * hours, so 50 h 5 min 7 s gives "2:2:05:07", while 1 to 24 hours give "hh:mm:ss" and less
     * gives "mm:ss".
     */
    public String TimeFutureString(int hour, int minute, int second) {
        if (hour > 24) {
            return hour / 24 + ":" + hour % 24 + ":" + (minute < 10 ? "0" + minute : minute) + ":" + (second < 10 ? "0" + second : second);
        } else if (hour > 0) {
            return (hour < 10 ? "0" + hour : hour) + ":" + (minute < 10 ? "0" + minute : minute) + ":" + (second < 10 ? "0" + second : second);
        } else {
            return (minute < 10 ? "0" + minute : minute) + ":" + (second < 10 ? "0" + second : second);
        }
    }

    /**
     * Returns the elapsed minutes (0, 1 or 2) for a time up to three minutes ago. It returns 10
     * for blank input, a past gap of an hour or more, more than two minutes, or a future gap whose
     * minute part is negative. A future gap under one minute has Minute 0 and so returns 0.
     */
    public int DiffTimeWithCurrentTimeInteger(String Time) {
        int Hour;
        int Minute;
        if (Time != null && Time.length() > 1) {
            String NewTime;
            if (Time.contains("٫"))
                NewTime = Time.replaceAll("٫", "-");
            else NewTime = Time;

            String Day = setting.toMiladiExactly(NewTime.split(" ")[0]);
            String HourWithSecond = NewTime.split(" ")[1];

            String NormalTime = Day + " " + HourWithSecond;

            Date date = NormalizeTimeToDate(NormalTime);
            Hour = DiffHourWithCurrentHour(date);
            Minute = DiffMinuteWithCurrentMinute(date);
            DiffSecondWithCurrentSecond(date);

            if (Hour > 168) {
                return 10;
            } else if (Minute < 0) {
                return 10;
            } else if (Hour > 24) {
                return 10;
            } else if (Hour > 0) {
                return 10;
            } else if (Minute > 2) {
                return 10;
            }
            return Minute;
        } else return 10;
    }
}
