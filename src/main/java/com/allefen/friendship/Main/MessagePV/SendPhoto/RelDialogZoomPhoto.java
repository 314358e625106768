/*
 * Full-screen dialog that shows the image at link; a tap on it or a back press hides it through
 * HideMyRelDialog.
 */
package com.allefen.friendship.Main.MessagePV.SendPhoto;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.allefen.friendship.MainActivity;
import com.allefen.friendship.R;
import com.allefen.friendship.Setting.CustomClasses.CustomRel;
import com.allefen.friendship.Setting.Setting;

public class RelDialogZoomPhoto extends CustomRel {

    public RelDialogZoomPhoto(Context context, String link) {
        super(context, R.layout._rel_zoom_photo);
        Setting setting = new Setting();
        setting.LoadImageWhitoutSize(getContext(), (ImageView) findViewById(R.id.img_msg_zoom), link, 0);
        // The listener sits on the dialog root, so a tap anywhere on the zoomed view closes it.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.getGlobal().HideMyRelDialog();
            }
        });
    }

    @Override
    public void onBackPressed() {
        MainActivity.getGlobal().HideMyRelDialog();
    }

}
