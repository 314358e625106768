/*
 * Shows an Instagram sharing notice whose title uses the app typeface. Tapping the got-it control
 * passes the given URI and text to the main activity's ShareTo, with "instagram" as the target.
 */
package com.allefen.friendship.Dialog.ShareBri;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.allefen.friendship.MainActivity;
import com.allefen.friendship.R;
import com.allefen.friendship.Setting.CustomClasses.CustomRel;
import com.allefen.friendship.Setting.Setting;

public class DialogShareInsta extends CustomRel {

    public DialogShareInsta(Context context, Uri uri, String text) {
        super(context, R.layout.dialog_share_insta);

        new Setting().setTypeFace((TextView) findViewById(R.id.tv_title));

        findViewById(R.id.tv_got_it).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.getGlobal().ShareTo(uri, "instagram", text);
            }
        });
    }
}
