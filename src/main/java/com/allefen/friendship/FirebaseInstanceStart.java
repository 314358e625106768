/*
 * Receives each new messaging token, lets the base class handle it, then logs the token Firebase
 * currently reports.
 */
package com.allefen.friendship;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;

public class FirebaseInstanceStart extends FirebaseMessagingService {
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.d("stuf", "Refreshed token: " + FirebaseInstanceId.getInstance().getToken());
    }
}
