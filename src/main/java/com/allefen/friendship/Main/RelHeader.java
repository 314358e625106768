/*
 * Builds a screen header view that inflates its own layout and offers title, optional share button
 * and back handling. Callers create it, set the title with the chainable setInfo, add it to a
 * container and attach the back action through ClickOnBack. moreVisibleOrGONE picks an animation
 * by visibility and then runs a resize transition on the top bar.
 */
package com.allefen.friendship.Main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allefen.friendship.HeaderEditTextChange;
import com.allefen.friendship.R;
import com.allefen.friendship.Setting.Setting;
import com.allefen.friendship.Setting.mAnimation;
import com.allefen.friendship.Setting.mFragment;

public class RelHeader extends RelativeLayout {

    Setting setting = new Setting();
    public RelHeader(Context context, boolean isFollowScroll) {
        super(context);



        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with attachToRoot true makes this view the layout's parent, so later
        // findViewById calls on this find the header's children.
        inflater.inflate(R.layout.rel_header, this, true);
        setting.setTypeFace((TextView) findViewById(R.id.txtTitle));

    }
    public void withShare(OnClickListener onClickListener){
        findViewById(R.id.imgShare).setVisibility(VISIBLE);
        findViewById(R.id.imgShare).setOnClickListener(onClickListener);
        // The share icon is tinted white in dark mode and dark blue otherwise.
        setting.changeSvgColor(getContext(),(ImageView) findViewById(R.id.imgShare),Setting.isDark()?R.color.colorWhite:R.color.colorDarkBlue);

}
    public void visibility(int visibility) {
    }

    public void search(HeaderEditTextChange headerEditTextChange){

    }

    public void setMoreVisibility(int visibility) {
    }

    /**
     * Any visibility other than VISIBLE takes the hide path; alpha is not read.
     */
    public void moreVisibleOrGONE(int visibility, float alpha) {
        if(visibility==VISIBLE) {
            animVisible();
        }else {
            animGone();
        }

        setting.TransitionResize(findViewById(R.id.relTop));
    }

    private void animVisible() {
    }

    private void animGone() {
    }

    /**
     * Returns this so it can be chained right after the constructor.
     */
    public RelHeader setInfo(String title,String balance) {
        ((TextView) findViewById(R.id.txtTitle)).setText(title);
        return this;
    }

    public void ClickOnBack(mFragment mFragment,OnClickListener onClickListener){

        // With no listener, the back icon plays the press animation and calls the fragment's
        // mBackPressed only when that animation ends; a given listener replaces this entirely, as
        // FragCropPhoto does.
        findViewById(R.id.imgBack).setOnClickListener(onClickListener==null?(view -> mAnimation.PressClick(view).setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mFragment.mBackPressed();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        })):onClickListener);

    }
}
