/*
 * Runnable that calls the background callback on whichever thread runs it, then posts the UI
 * callback to the main looper; the update runs only if main returns without throwing.
 */
package com.allefen.friendship.Setting.exequte;

import android.os.Handler;
import android.os.Looper;

public class TheredPoos implements Runnable {

    ExBackgrand backgrand;
    ExUi ui;
    Handler handler = new Handler(Looper.getMainLooper());

    public TheredPoos(ExBackgrand pBackgrand, ExUi pUi) {
        backgrand = pBackgrand;
        ui = pUi;
    }

    @Override
    public void run() {
        backgrand.main();

        handler.post(() -> ui.update());
    }
}
