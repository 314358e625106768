/*
 * Push-notification handler that only logs when a notification is opened or received remotely. It
 * keeps a Context for startApp, which starts MainActivity in a new task or brings an existing
 * instance to the front.
 */
package com.allefen.friendship;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OSNotificationReceivedEvent;
import com.onesignal.OneSignal;

public class MyNotificationOpenedHandler implements
        OneSignal.OSNotificationOpenedHandler, OneSignal.OSRemoteNotificationReceivedHandler {

    private Context context;

    public MyNotificationOpenedHandler(Context context) {
        this.context = context;
    }

    // This fires when a notification is opened by tapping on it.
    @Override
    public void notificationOpened(OSNotificationOpenedResult result) {
        Log.e("stuf", "omad");
    }

    /**
     * NEW_TASK is required because the stored context need not be an activity. REORDER_TO_FRONT
     * brings an existing MainActivity forward instead of creating another.
     */
    private void startApp() {
        Intent intent = new Intent(context, MainActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        ;

        context.startActivity(intent);
    }

    @Override
    public void remoteNotificationReceived(Context context, OSNotificationReceivedEvent notificationReceivedEvent) {
        Log.e("stuf", "remoteNotificationReceived: ");
    }
}
