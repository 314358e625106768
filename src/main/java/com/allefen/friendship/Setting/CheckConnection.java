/*
 * Broadcast receiver with an empty onReceive, so any broadcast it receives is ignored.
 */
package com.allefen.friendship.Setting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CheckConnection extends BroadcastReceiver {
    boolean forceUpdate;

    public CheckConnection() {

    }
    @Override
    public void onReceive(Context context, Intent intent) {

    }
}
