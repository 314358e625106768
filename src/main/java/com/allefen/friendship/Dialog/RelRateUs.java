/*
 * Shows a rate-us panel whose listeners are wired by onStart from the constructor: the back image
 * hides the main dialogs, and the okay button plays a press animation, then calls showPoint on the
 * main activity.
 */
package com.allefen.friendship.Dialog;

import android.content.Context;

import com.allefen.friendship.MainActivity;
import com.allefen.friendship.R;
import com.allefen.friendship.Setting.CustomClasses.CustomRel;
import com.allefen.friendship.Setting.mAnimation;

public class RelRateUs extends CustomRel {

    public RelRateUs(Context context) {
        super(context, R.layout.rel_rate_us);

        onStart();

    }

    public void onStart(){
        findViewById(R.id.imgBack).setOnClickListener(view -> MainActivity.getGlobal().hideMainDialogs());

        findViewById(R.id.btnOkay).setOnClickListener(view -> {
            mAnimation.PressClick(view);
            MainActivity.getGlobal().showPoint();
        });

    }
}
