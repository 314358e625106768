/*
 * Exit-confirmation dialog. Confirming records the review flag, clears the global join model and
 * closes the app through MainActivity. Cancelling calls showPoint. The close button or a tap on
 * the root view only hides the dialog.
 */
package com.allefen.friendship.Dialog;

import android.content.Context;

import com.allefen.friendship.MainActivity;
import com.allefen.friendship.R;
import com.allefen.friendship.Setting.CustomClasses.CustomRel;
import com.allefen.friendship.Setting.mAnimation;
import com.allefen.friendship.Setting.mFragment;
import com.allefen.friendship.Setting.mLocalData;
import com.allefen.friendship.Setting.nValue;

public class RelExitDialog extends CustomRel {
    /**
     * The mFragment argument is not used by any of the handlers.
     */
    public RelExitDialog(Context context, mFragment mFragment) {
        super(context, R.layout.rel_exit_dialog);
        // The review flag is set and the join model cleared before closeApp, so both happen before
        // the app goes away.
        findViewById(R.id.btnOkay).setOnClickListener(v -> {
            mLocalData.setReview(getContext());
            nValue.getGlobal().setJoinModel(null);
            mAnimation.PressClick(v);
            MainActivity.getGlobal().closeApp();
        });
        findViewById(R.id.btnCancle).setOnClickListener(v -> {
            mAnimation.PressClick(v);
            MainActivity.getGlobal().showPoint();
        });
        findViewById(R.id.closeExitBtn).setOnClickListener(v->{
            mAnimation.PressClick(v);
            MainActivity.getGlobal().HideMyRelDialog();
        });
        // A tap on the root view dismisses the dialog the same way as the close button, but
        // without the press animation.
        findViewById(R.id.relMain).setOnClickListener(v->{
            MainActivity.getGlobal().HideMyRelDialog();
        });
    }
}
