/*
 * Swings the outgoing left page down around its top-left corner while fading it out; pages to the
 * right stay upright and opaque.
 */
package com.allefen.friendship.Setting.ViewPagerAnimation;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class HingeTransformation implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View view, float position) {

        // Cancels the horizontal slide for every page, so all movement comes from the rotation;
        // position -0.5 gives 45 degrees and alpha 0.5.
        view.setTranslationX(-position * view.getWidth());
        view.setPivotX(0);
        view.setPivotY(0);
        if (position < -1) {
            view.setAlpha(0);
        } else if (position <= 0) {
            view.setRotation(90 * Math.abs(position));
            view.setAlpha(1 - Math.abs(position));
        } else if (position <= 1) {
            view.setRotation(0);
            view.setAlpha(1);
        } else {
            view.setAlpha(0);
        }

    }

}
