/*
 * Builds and starts Android view animations from a few private makers. rotate and scale pivot on
 * the view's centre, translateY moves in multiples of the view's own height, and start sets the
 * duration and runs the animation. None of them sets fillAfter, so each view is drawn back in
 * place when its animation ends. These animations move only the drawing, not the view's bounds or
 * touch area.
 */
package com.allefen.friendship.Setting;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.CycleInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

/**
 * View animations. Each starts on the given view and is returned, so callers can listen for its
 * end. A repeat count of -1 repeats for ever.
 */
public class mAnimation {

    private static Animation start(View view, Animation animation, int duration) {
        animation.setDuration(duration);
        view.startAnimation(animation);
        return animation;
    }

    private static Animation rotate(float from, float to, int repeatCount) {
        // Linear interpolation keeps the turning speed even, so repeated turns join without
        // slowing.
        Animation animation = new RotateAnimation(from, to, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(repeatCount);
        return animation;
    }

    private static Animation scale(float fromX, float toX, float fromY, float toY) {
        return new ScaleAnimation(fromX, toX, fromY, toY, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    }

    private static Animation translateY(float fromY, float toY, int startOffset) {
        // fromY and toY are fractions of the view's height; e.g. -1 is one full height up.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setStartOffset(startOffset);
        return animation;
    }

    /**
     * Shrinks the view a little and back.
     */
    public static Animation PressClick(View view) {
        // REVERSE with one repeat shrinks the view to 90% in 100 ms and grows it back in another
        // 100 ms.
        Animation animation = scale(1, 0.9f, 1, 0.9f);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(1);
        return start(view, animation, 100);
    }

    /**
     * Shakes the view sideways.
     */
    public static Animation Viberation(View view) {
        Animation animation = new TranslateAnimation(0, 15, 0, 0);
        // CycleInterpolator(4) swings the 15 px offset back and forth four times over 400 ms,
        // ending at 0.
        animation.setInterpolator(new CycleInterpolator(4));
        return start(view, animation, 400);
    }

    public static Animation CycleRollInfinit(View view, int duration) {
        // Each full turn takes duration ms and the turning never ends, so an end listener won't
        // fire.
        return start(view, rotate(0, 360, Animation.INFINITE), duration);
    }

    /**
     * Like CycleRollInfinit, turning the other way.
     */
    public static Animation CycleRollInfinit2(View view, int duration) {
        return start(view, rotate(360, 0, Animation.INFINITE), duration);
    }

    /**
     * One anticlockwise turn per second, repeated repeatCount more times.
     */
    public static Animation mpCycleRollReverse(View view, int repeatCount) {
        // repeatCount 2 gives three turns over 3 seconds; -1 keeps turning.
        return start(view, rotate(360, 0, repeatCount), 1000);
    }

    /**
     * Scales about the centre and fades together.
     */
    public static Animation mProgressAnim(View view, int duration, float fromX, float toX, float fromY, float toY, float fromAlpha, float toAlpha) {
        // true makes the scale and the fade share one interpolator.
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(scale(fromX, toX, fromY, toY));
        set.addAnimation(new AlphaAnimation(fromAlpha, toAlpha));
        return start(view, set, duration);
    }

    /**
     * Slides the view in from one height above its place.
     */
    public static Animation myTrans_ToBottom(View view, int startOffset, int duration) {
        return start(view, translateY(-1, 0, startOffset), duration);
    }

    /**
     * Slides the view in from fromY heights (e.g. -0.5f) off its place.
     */
    public static Animation myTrans_ToBottom2(View view, int startOffset, int duration, float fromY) {
        return start(view, translateY(fromY, 0, startOffset), duration);
    }

    /**
     * Slides the view up out of its place by its own height.
     */
    public static Animation myTrans_ToTopCustom(View view, int startOffset, int duration) {
        return start(view, translateY(0, -1, startOffset), duration);
    }

    /**
     * Breathes between the two scales for ever.
     */
    public static Animation townScaleMiddleInfinit(View view, float fromX, float fromY, float toX, float toY, int startOffset, int duration) {
        // The parameters arrive as fromX, fromY, toX, toY, but scale takes fromX, toX, fromY, toY,
        // so the order changes here.
        Animation animation = scale(fromX, toX, fromY, toY);
        animation.setStartOffset(startOffset);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        return start(view, animation, duration);
    }
}
