/*
 * Turns ViewPager pages like the faces of a cube, rotating each page up to 90 degrees around its
 * inner edge and squashing its height as it moves away.
 */
package com.allefen.friendship.Setting.ViewPagerAnimation;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CubeInDepthTransformation implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {

        // A large camera distance keeps the 3D rotation from looking stretched.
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

        // Height shrinks with distance but never goes below 0.4: position 0.3 gives 0.7, and
        // position 0.8 gives 0.4.
        float scaleFactor = Math.max(0.4f, 1.0f - Math.abs(position));

        if (Math.abs(position) <= 0.5)
            page.setScaleY(scaleFactor);
        else if (Math.abs(position) <= 1)
            page.setScaleY(scaleFactor);
    }
}
