/*
 * Gates both touch entry points of a ViewPager through isSwipeAllowed, so a blocked event never
 * reaches the pager's own handling. The allowed direction is judged on each move event against the
 * x where the finger went down.
 */
package com.allefen.friendship.Setting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose finger swipes can be limited to one direction or turned off; pages still change
 * from code.
 */
public class WrapViewPagerNew extends ViewPager {

    public enum SwipeDirection {
        all, left, right, none
    }

    private SwipeDirection direction = SwipeDirection.all;
    private float downX;

    public WrapViewPagerNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAllowedSwipeDirection(SwipeDirection direction) {
        this.direction = direction;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return isSwipeAllowed(event) && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return isSwipeAllowed(event) && super.onTouchEvent(event);
    }

    /**
     * A swipe left moves the finger towards smaller x.
     */
    private boolean isSwipeAllowed(MotionEvent event) {
        if (direction == SwipeDirection.all)
            return true;
        if (direction == SwipeDirection.none)
            return false;
        // downX is recorded only in the directional modes; all and none have already returned.
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            downX = event.getX();
        // Down, up and cancel pass, so the pager can start and settle a drag.
        if (event.getAction() != MotionEvent.ACTION_MOVE)
            return true;
        float dx = event.getX() - downX;
        // E.g. with left and a down at x=300, a move to 250 (dx=-50) passes and a move to 350 is
        // dropped.
        return direction == SwipeDirection.left ? dx < 0 : dx > 0;
    }
}
