/*
 * Shows a picked image with editable text for sending in the messenger. On send it hands both back
 * to FragMessenger, and on cancel or back it closes through MainActivity.
 */
package com.allefen.friendship.Other.Messenger;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.ImageView;

import com.allefen.friendship.MainActivity;
import com.allefen.friendship.R;
import com.allefen.friendship.Setting.CustomClasses.CustomRel;
import com.allefen.friendship.Setting.mProgress;

/**
 * Confirmation panel that shows the chosen bitmap, with an editable text prefilled from text.
 */
public class DialogMessenger extends CustomRel {

    public DialogMessenger(Context context, Bitmap bitmap, String text, FragMessenger frag) {
        super(context, R.layout.dialog_messenger);

        ((ImageView) findViewById(R.id.img)).setImageBitmap(bitmap);
        ((EditText) findViewById(R.id.edt)).setText(text);


        findViewById(R.id.btn_cancel).setOnClickListener(v -> {
          onBackPressed();
        });
        findViewById(R.id.btnSend).setOnClickListener(v -> {
            ((mProgress) findViewById(R.id.progressOkay)).sendReq(findViewById(R.id.btnSend));
            frag.update( ((EditText) findViewById(R.id.edt)).getText().toString(),bitmap);
            frag.CreateUri();
        });
    }


    @Override
    public void onBackPressed() {
        // After the base back handling, HideMyRelDialog removes the panel, and the cancel button
        // takes this same path.
        super.onBackPressed();
        MainActivity.getGlobal().HideMyRelDialog();

    }
}
