/*
 * Keeps pages in place, shrinks a page as it moves off and hides it once it is more than half a
 * page away.
 */
package com.allefen.friendship.Setting.ViewPagerAnimation;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class PopTransformation implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {

        page.setTranslationX(-position * page.getWidth());

        // At exactly 0.5 neither branch runs, so visibility and scale keep their previous values.
        if(Math.abs(position) < 0.5) {
            page.setVisibility(View.VISIBLE);
            page.setScaleX(1 - Math.abs(position));
            page.setScaleY(1 - Math.abs(position));
        } else if(Math.abs(position) > 0.5) {
            page.setVisibility(View.GONE);
        }
    }
}
