// Stand-in for Google's ads SDK (com.google.android.gms.ads), which MyApp only initialises.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    /**
     * Loads no ads; tells the listener once that initialisation is done.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Calls back at once, before returning; Google's SDK starts its adapters first.
        listener.onInitializationComplete(new InitializationStatus() {
        });
    }
}
