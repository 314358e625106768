/*
 * Checks three shared helpers outside any screen flow: ThousandSeparator's short count labels,
 * TimeFactory's remaining-time text as a plain string and as a live counter on a TextView, and
 * that Gson-built online package objects survive Java serialization. The tests share no state;
 * only the counter test needs a real Activity window, and it drives the main looper by hand.
 */
package com.allefen.friendship;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.allefen.friendship.Setting.ThousandSeparator;
import com.allefen.friendship._Core.respons.EntertainmentNew.onlinePackage.onlineCatList;
import com.allefen.friendship._Core.respons.EntertainmentNew.onlinePackage.onlinePackageResult;
import com.allefen.friendship.tools.TimeFactory;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Shared helpers: counts, countdowns and the online packages passed between screens. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void countsKeepOneDecimalAndUnderAThousandStayWhole() {
        ThousandSeparator separator = new ThousandSeparator();
        // Below a thousand the number is printed whole; above that one decimal is kept and a
        // trailing .0 is dropped, so 1050 gives 1K. The 1,250,000 case expects 1.2M, so the second
        // decimal is cut, not rounded up.
        assertEquals("500", separator.onSetCount(500));
        assertEquals("995", separator.onSetCount(995));
        assertEquals("1K", separator.onSetCount(1050));
        assertEquals("1.5K", separator.onSetCount(1500));
        assertEquals("1.5M", separator.onSetCount(1_500_000));
        assertEquals("1.2M", separator.onSetCount(1_250_000));
        assertEquals("3M", separator.onSetCount(3_000_000));
    }

    @Test
    public void aTimeAheadCountsDownEvenWithNoWholeMinuteLeft() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        TimeFactory times = new TimeFactory(null);
        // 30 s ahead holds no whole minute, yet a minutes:seconds text is still expected; the
        // alternation allows one second to pass before the difference is measured. 7,220,000 ms is
        // 2 h 0 min 20 s, so the text grows to three fields.
        String soon = times.DiffTimeWithCurrentTime(format.format(new Date(System.currentTimeMillis() + 30_000)));
        assertTrue(soon, soon.matches("00:(29|30)"));
        String twoHours = times.DiffTimeWithCurrentTime(format.format(new Date(System.currentTimeMillis() + 7_220_000)));
        assertTrue(twoHours, twoHours.matches("02:00:(19|20)"));
    }

    @Test
    public void aCountdownEndsWhenItsViewLeavesTheWindow() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        TextView view = new TextView(activity);
        root.addView(view);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        new TimeFactory(activity).SetTextTimeCounter(view, format.format(new Date(System.currentTimeMillis() + 3_600_000)));
        // Polls for at most 300 × 10 ms, draining the main looper each round, until the first tick
        // has written a time into the view.
        for (int i = 0; i < 300 && !view.getText().toString().contains(":"); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(view.getText().toString().contains(":"));
        // Once the view is detached and cleared, 1.5 s of real time plus a drained looper would
        // let any update still scheduled refill the text; empty text means the counter stopped.
        root.removeView(view);
        view.setText("");
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", view.getText().toString());
    }

    @Test
    public void filledOnlinePackagesCanBeWrittenAsExtras() throws IOException {
        ObjectOutputStream out = new ObjectOutputStream(new ByteArrayOutputStream());
        // writeObject throws NotSerializableException if any object reachable through data or its
        // list is not Serializable, so finishing without an exception is the whole check.
        out.writeObject(new Gson().fromJson("{data:{video:'v',list:[{title:'t'}]}}", onlinePackageResult.class));
        out.writeObject(new Gson().fromJson("{data:{version:'1',list:[{}]}}", onlineCatList.class));
    }
}
