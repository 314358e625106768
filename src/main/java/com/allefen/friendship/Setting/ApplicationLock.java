/*
 * Sets lock once an activity has stayed stopped for 12 minutes (1000*60*12 = 720000 ms). Starting
 * an activity cancels the pending timer and reports whether lock had already become true.
 */
package com.allefen.friendship.Setting;

import android.os.Handler;

public class ApplicationLock {
    private static final String TAG = "ApplicationLock";
    private static Handler handler = new Handler();

    private static final int LOCK_TIME = 1000*60*12;
    public static boolean lock;

    private static Runnable runnable = () -> lock = true;

    public static boolean activityStarted(){
        handler.removeCallbacks(runnable);
        if(lock) return true;
        return false;
    }

    public static void activityStopped(){
        handler.postDelayed(runnable, LOCK_TIME);
    }
}
