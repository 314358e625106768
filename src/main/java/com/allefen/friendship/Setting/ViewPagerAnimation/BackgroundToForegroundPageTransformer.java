/*
 * Transforms ViewPager pages: those to the left stay full size, while those to the right scale
 * down with distance and are pulled back by a quarter of their offset.
 */
package com.allefen.friendship.Setting.ViewPagerAnimation;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class BackgroundToForegroundPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {

        final float height = page.getHeight();
        final float width = page.getWidth();
        // Position 0.25 gives a scale of 0.75; any negative position keeps a scale of 1.
        final float scale = Math.min(position < 0 ? 1f : Math.abs(1f - position), 1f);
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setPivotX(width * 0.5f);
        page.setPivotY(height * 0.5f);
        page.setTranslationX(position < 0 ? width * position : -width * position * 0.25f);
    }
}
