/*
 * Turns a broadcast's action string into a short key and opens MainActivity in a fresh task with
 * that key as the "key" extra. Broadcasts with no action, or with the exact actions "Instagram" or
 * "TRACKING", end here without starting anything.
 */
package com.allefen.friendship;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.allefen.friendship.Setting.mLocalData;

public class BroadTest extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent.getAction() == null) {
            return;
        }

        if (intent.getAction().equals("Instagram")) {
            return;
        }


        if (intent.getAction().equals("TRACKING")) {
            return;
        }

        Intent mainIntent = new Intent(context, MainActivity.class);

        String action = "";
        // Exact matches are tested before substring matches, and the first hit wins. An action
        // "forum_Birthday" maps to "forum", and anything that matches nothing becomes "notif".
        if (intent.getAction().equals("KEYSHARED")) {
            action = "KEYSHARED";
        } else if (intent.getAction().equals("Water")) {
            action = "Water";
        } else if (intent.getAction().equals("liomAlarm")) {
            action = "liomAlarm";
        }else if (intent.getAction().contains("forum")) {
            action = "forum";
        }
        else if (intent.getAction().contains("Birthday")) {
            action = "Birthday";
        }
        else if (intent.getAction().contains("welcome")) {
            action = "welcome";
        }
        else if (intent.getAction().contains("calendar")) {
            action = "calendar";
        }
        else {
            action = "notif";
        }

        // When getGlobal returns null and the key is "welcome", the activity starts here and the
        // method returns. Every other case starts it below with the same extra and flags.
        if (MainActivity.getGlobal() == null && action.equals("welcome")) {
            mainIntent.putExtra("key", action);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(mainIntent);
            return;
        }

        mainIntent.putExtra("key", action);
        // NEW_TASK is required because a receiver's context is not an activity. CLEAR_TASK drops
        // the activities already in that task before MainActivity starts.
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(mainIntent);

    }


    /**
     * Builds a profile URL from a fixed base plus the handle stored in mLocalData, and opens it
     * with ACTION_VIEW in a new task.
     */
    private void openLink(Context context) {
        String url = "https://instagram.com/" + mLocalData.getInstagram(context);
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }
}
