/*
 * Gathers small helpers the screens share: keyboard and network checks, settings read through
 * mLocalData, background image loading, tint and gradient drawables, layout transitions and date
 * conversion. The static ones reach the app through MainActivity.getGlobal() or
 * nValue.getGlobal().getContext(), so that global state must be set up first. The others need an
 * instance.
 */
package com.allefen.friendship.Setting;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.transition.ChangeBounds;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.allefen.friendship.Main.FragCropPhoto;
import com.allefen.friendship.MainActivity;
import com.allefen.friendship.R;
import com.allefen.friendship.Setting.exequte.TheredPoos;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * View, image, network and date helpers shared by the screens.
 */
public class Setting {
    public static void HideKeyBoard() {
        InputMethodManager imm = (InputMethodManager) MainActivity.getGlobal().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token of the activity's decor view closes the keyboard whichever field has
        // focus.
        imm.hideSoftInputFromWindow(MainActivity.getGlobal().getWindow().getDecorView().getWindowToken(), 0);
    }

    public static boolean isNetworkConnect() {
        ConnectivityManager manager = (ConnectivityManager) nValue.getGlobal().getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network getActiveNetworkInfo gives null, which counts as offline.
        return info != null && info.isConnected();
    }

    public static boolean isDark() {
        return mLocalData.getDarkThemeStatus(nValue.getGlobal().getContext());
    }

    public static String AppLang() {
        return mLocalData.getAppLanguage(nValue.getGlobal().getContext());
    }

    public static String toShamsi(String miladi) {
        return DateManager.toShamsi(miladi);
    }

    /**
     * Shows the placeholder (0 for none), then the picture at url once it has been downloaded.
     * A row reused for another url in the meantime keeps the newer picture.
     */
    public void LoadImageWhitoutSize(Context context, ImageView imageView, String url, int placeholder) {
        // With placeholder 0 the view keeps whatever it showed before.
        if (placeholder != 0)
            imageView.setImageResource(placeholder);
        // The url is stored as the tag first, so the finished download can check the view still
        // wants it.
        imageView.setTag(url);
        // A null or empty url still replaces the tag, so an older download for this view won't
        // land.
        if (url == null || url.isEmpty())
            return;
        // A one-element array lets the lambdas share the bitmap, since a lambda can't assign a
        // captured local.
        Bitmap[] bitmap = new Bitmap[1];
        new Thread(new TheredPoos(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try (InputStream in = connection.getInputStream()) {
                    bitmap[0] = BitmapFactory.decodeStream(in);
                }
            } catch (Exception e) {
                // On any failure bitmap[0] stays null and the view keeps its placeholder.
                e.printStackTrace();
            }
        }, () -> {
            if (bitmap[0] != null && url.equals(imageView.getTag()))
                imageView.setImageBitmap(bitmap[0]);
        })).start();
    }

    public void setTypeFace(TextView textView) {
        textView.setTypeface(ResourcesCompat.getFont(textView.getContext(), R.font.negaar_bold));
    }

    public void changeSvgColor(Context context, ImageView imageView, int colorRes) {
        // colorRes is a colour resource id; SRC_IN repaints the drawable in that colour while
        // keeping its alpha shape.
        imageView.setColorFilter(ContextCompat.getColor(context, colorRes), PorterDuff.Mode.SRC_IN);
    }

    public void setIconTinitColor(Context context, ImageView imageView, int colorRes) {
        changeSvgColor(context, imageView, colorRes);
    }

    private GradientDrawable gradient(GradientDrawable.Orientation orientation, int startColor, int endColor, float radius) {
        GradientDrawable drawable = new GradientDrawable(orientation, new int[]{startColor, endColor});
        drawable.setCornerRadius(radius);
        return drawable;
    }

    public Drawable setBackWithStroke(Context context, int color, int strokeColor, float radius) {
        // Using color for both ends gives a plain fill with the stroke.
        return setCustomBackStroke(color, color, strokeColor, radius);
    }

    /**
     * Left-to-right gradient from startColor to endColor with a 2px stroke.
     */
    public Drawable setCustomBackStroke(int startColor, int endColor, int strokeColor, float radius) {
        GradientDrawable drawable = gradient(GradientDrawable.Orientation.LEFT_RIGHT, startColor, endColor, radius);
        // The stroke is 2 pixels wide, not dp, so it looks thinner on dense screens.
        drawable.setStroke(2, strokeColor);
        return drawable;
    }

    public Drawable setBackGradiantFullRad(Context context, int startColor, int endColor, float radius) {
        return gradient(GradientDrawable.Orientation.LEFT_RIGHT, startColor, endColor, radius);
    }

    public Drawable setBackGradiantFullRadTB(Context context, int topColor, int bottomColor, int radius) {
        return gradient(GradientDrawable.Orientation.TOP_BOTTOM, topColor, bottomColor, radius);
    }

    /**
     * Animates the next size change of view.
     */
    public void TransitionResize(View view) {
        // Call before changing the view's size: the transition records the parent's current bounds
        // and animates to the next layout. The parent must be a ViewGroup.
        TransitionManager.beginDelayedTransition((ViewGroup) view.getParent(), new ChangeBounds());
    }

    public void OnAnimationEnd(Animation animation, Runnable onEnd) {
        // This replaces any listener already on animation; an infinitely repeating animation never
        // calls onEnd.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                onEnd.run();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * A date "year-month-day" (or with "/" or Persian digits) as Miladi "yyyy-MM-dd"; a year
     * below 1700 is taken as Shamsi and converted.
     */
    public String toMiladiExactly(String date) {
        // Persian digits are converted first, then "-" or "/" split the three parts.
        String[] part = PersianToEnglish(date).split("[-/]");
        int year = Integer.parseInt(part[0]), month = Integer.parseInt(part[1]), day = Integer.parseInt(part[2]);
        // A year of 1700 or more is kept as Miladi and only padded; e.g. "2024-5-1" gives
        // "2024-05-01".
        if (year < 1700) {
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            // The Julian day minus that of 1970-01-01 is days since the epoch, multiplied as a
            // long. Reading it in UTC means no zone shift moves the day; e.g. "1403/1/1" gives
            // "2024-03-20".
            calendar.setTimeInMillis((PersianCalendarUtils.persianToJulian(year, month - 1, day) - DateManager.julianDay(1970, 1, 1)) * 86400000L);
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH) + 1;
            day = calendar.get(Calendar.DAY_OF_MONTH);
        }
        return String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
    }

    public String PersianToEnglish(String text) {
        return FragCropPhoto.convertPersianNumbersToEnglish(text);
    }
}
