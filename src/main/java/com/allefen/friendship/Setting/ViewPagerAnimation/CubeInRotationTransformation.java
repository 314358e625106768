/*
 * Rotates ViewPager pages like cube faces, up to 90 degrees: the left page turns around its right
 * edge and the right page around its left edge, and pages more than one position away are made
 * transparent.
 */
package com.allefen.friendship.Setting.ViewPagerAnimation;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CubeInRotationTransformation implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {

        page.setCameraDistance(20000);
        if (position < -1)
            page.setAlpha(0);
        else if (position <= 0) {
            page.setAlpha(1);
            page.setPivotX(page.getWidth());
            page.setRotationY(90 * Math.abs(position));
        } else if (position <= 1) {
            page.setAlpha(1);
            page.setPivotX(0);
            page.setRotationY(-90 * Math.abs(position));
        } else
            page.setAlpha(0);
    }
}
