/*
 * A RelativeLayout that inflates the given layout resource into itself on construction;
 * onBackPressed is an empty hook that subclasses can override.
 */
package com.allefen.friendship.Setting.CustomClasses;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

public class CustomRel extends RelativeLayout {
    public CustomRel(Context context, int layout) {
        super(context);
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(layout, this, true);
    }

    public void onBackPressed() {
    }

}
