/*
 * In-app notification banner built from the global notification result held in nValue. When a
 * result exists, the banner fills in its icon, title and text and wires up three ways out: tap the
 * body, tap the close button or swipe. It also closes itself after a timeout and slides in when
 * shown. Every exit path goes through MainActivity.FinishRelStartRelNotif(null). When no result
 * exists, it clears the custom-notification show flag and closes at once, so no empty banner stays
 * on screen.
 */
package com.allefen.friendship.Dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.allefen.friendship.MainActivity;
import com.allefen.friendship.R;
import com.allefen.friendship.Setting.CustomClasses.CustomRel;
import com.allefen.friendship.Setting.OnSwipeTouchListener;
import com.allefen.friendship.Setting.Setting;
import com.allefen.friendship.Setting.mAnimation;
import com.allefen.friendship.Setting.mLocalData;
import com.allefen.friendship.Setting.nValue;
import com.allefen.friendship._Core.DeepLinks;

public class RelCustomeNotif extends CustomRel{
    public RelCustomeNotif(Context context) {
        // The right-to-left layout is used only when the content language is "UAE" or "IR"; any
        // other value, including an unknown one, gets the left-aligned layout.
        super(context , !mLocalData.getContentLanguage(nValue.getGlobal().getContext()).equals("UAE") && !mLocalData.getContentLanguage(nValue.getGlobal().getContext()).equals("IR") ? R.layout.rel_inapp_notif_left : R.layout.rel_inapp_notif);
        // The shadow stays hidden unless a notification result is present, and becomes visible
        // again once the data is bound below.
        findViewById(R.id.shadowww).setVisibility(View.GONE);
        if (nValue.getGlobal().getcNotifResult()!=null){
            // An icon value starting with "http" is used as given. Any other value is treated as a
            // relative path: it gets a fixed host prefix and a ".jpg" suffix before loading.
            new Setting().LoadImageWhitoutSize(getContext() , (ImageView) findViewById(R.id.imgUserNotif) , nValue.getGlobal().getcNotifResult().getIcon().startsWith("http") ? nValue.getGlobal().getcNotifResult().getIcon() : "https://app.example" + nValue.getGlobal().getcNotifResult().getIcon() + ".jpg" , R.drawable.place_holder_s);
            findViewById(R.id.shadowww).setVisibility(View.VISIBLE);
            ((TextView)findViewById(R.id.txtTitleee)).setText(nValue.getGlobal().getcNotifResult().getTitle());
            ((TextView)findViewById(R.id.txtTExt)).setText(nValue.getGlobal().getcNotifResult().getText());
            findViewById(R.id.relCustomeNotifMain).setOnClickListener(v->{
                // An action starting with "#" is an in-app deep link. The show flag is cleared
                // first so the notification is not treated as still showing while the link is
                // handled.
                if (nValue.getGlobal().getcNotifResult().getAction().startsWith("#")) {
                    nValue.getGlobal().setCustomNotifShow(false);
                    new DeepLinks(nValue.getGlobal().getcNotifResult().getAction()).onStart();
                }else{
                    // Any other action is handed to the system as a URI to view, so it opens in
                    // whatever app handles it. The banner is not closed on this path.
                    Intent myIntent = new Intent(Intent.ACTION_VIEW);
                    myIntent.setData(Uri.parse(nValue.getGlobal().getcNotifResult().getAction()));
                    getContext().startActivity(myIntent);
                }
            });
            findViewById(R.id.btnCloseNotif).setOnClickListener(v->{
                MainActivity.getGlobal().FinishRelStartRelNotif(null);
            });
            // Swipes up, right and left dismiss the banner the same way as the close button; a
            // swipe down is ignored.
            findViewById(R.id.onGesture).setOnTouchListener(new OnSwipeTouchListener(getContext()) {
                public void onSwipeTop() {
                    Log.i("jssjsksks" , "top");
                    MainActivity.getGlobal().FinishRelStartRelNotif(null);
                }
                public void onSwipeRight() {
                    Log.i("jssjsksks" , "right");
                    MainActivity.getGlobal().FinishRelStartRelNotif(null);
                }
                public void onSwipeLeft() {
                    Log.i("jssjsksks" , "left");
                    MainActivity.getGlobal().FinishRelStartRelNotif(null);
                }
                public void onSwipeBottom() {
                }
            });
            final Handler handler = new Handler();
            // Auto-dismiss after getDisappearTime() milliseconds, unless this panel was closed
            // already. The show flag is cleared before the panel is closed.
            handler.postDelayed(() -> {
                if (!isAttachedToWindow()) return;
                nValue.getGlobal().setCustomNotifShow(false);
                MainActivity.getGlobal().FinishRelStartRelNotif(null);
            }, nValue.getGlobal().getcNotifResult().getDisappearTime());
            // Slides the banner body in. The listener callbacks are empty, so nothing runs when
            // the animation ends.
            mAnimation.myTrans_ToBottom(findViewById(R.id.relCustomeNotifMain), 100 ,1000)
                    .setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
        }else{
            // No notification data is available: reset the flag and close the panel instead of
            // showing an empty banner.
            nValue.getGlobal().setCustomNotifShow(false);
            MainActivity.getGlobal().FinishRelStartRelNotif(null);
        }
    }
}
