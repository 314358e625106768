/*
 * Footer view that inflates rel_footer_share into itself and styles its two text views. The first
 * shows the app name and the backpack string joined by " | ", and each gets a background from
 * Setting.setBackWithStroke in its own colour and the applied typeface.
 */
package com.allefen.friendship.Setting;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allefen.friendship.MainActivity;
import com.allefen.friendship.R;

public class RelFooterShare extends RelativeLayout {
    Setting setting = new Setting();
    public RelFooterShare(Context context) {
        super(context);
        ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.rel_footer_share, this, true);
        ((TextView)findViewById(R.id.txt_rel_footer_share)).setText(MainActivity.getGlobal().getResources().getString(R.string.app_name) + " | "+ MainActivity.getGlobal().getResources().getString(R.string.backpack));
        // Both backgrounds take the same arguments apart from colour: 0 and the _5sdp dimension in
        // pixels.
        findViewById(R.id.txt_rel_footer_share).setBackground(setting.setBackWithStroke(getContext(),Color.parseColor("#f83c76"),0, MainActivity.getGlobal().getResources().getDimension(R.dimen._5sdp)));
        findViewById(R.id.txt_rel_footer_share2).setBackground(setting.setBackWithStroke(getContext(),Color.parseColor("#7b74d2"),0, MainActivity.getGlobal().getResources().getDimension(R.dimen._5sdp)));
        setting.setTypeFace((TextView)findViewById(R.id.txt_rel_footer_share));
        setting.setTypeFace((TextView)findViewById(R.id.txt_rel_footer_share2));
    }
}
