/*
 * Receives fingerprint results for the lock screen. startAuth begins listening with this object as
 * the callback. A failure only shakes imgFinger, while a success marks the user logged in and
 * moves on.
 */
package com.allefen.friendship.Setting;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.widget.ImageView;

import com.allefen.friendship.MainActivity;
import com.allefen.friendship._Core.DeepLinks;

/**
 * Listens for a fingerprint on the lock screen. A match unlocks the app the way a right PIN does
 * (a pending join link, otherwise the friend page); a wrong finger shakes the fingerprint icon.
 */
public class FingerprintHandler extends FingerprintManager.AuthenticationCallback {
    private final Context context;
    private final ImageView imgFinger;

    public FingerprintHandler(Context context, ImageView imgFinger) {
        this.context = context;
        this.imgFinger = imgFinger;
    }

    public void startAuth(FingerprintManager manager, FingerprintManager.CryptoObject cryptoObject) {
        manager.authenticate(cryptoObject, new CancellationSignal(), 0, this, null);
    }

    @Override
    public void onAuthenticationFailed() {
        mAnimation.Viberation(imgFinger);
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        // Logged-in and in-app state are set before navigating, so the next screen finds the user
        // unlocked.
        mLocalData.setLoggedIn(context, true);
        nValue.getGlobal().setInApp(true);
        // A null or empty join link goes to the friend page; otherwise the link is opened and then
        // cleared, so it runs only once.
        if (nValue.getGlobal().getJoinModel() != null && nValue.getGlobal().getJoinModel().length() != 0) {
            new DeepLinks(nValue.getGlobal().getJoinModel()).onStart();
            nValue.getGlobal().setJoinModel(null);
        } else {
            MainActivity.getGlobal().relFooter.onStartPages("friend");
        }
    }
}
