/*
 * Supplies the sign-up pager's pages. Position 0 is a new RelUserInfo and every other position is
 * a new RelCountry, each bound to the same FragGetInfo.
 */
package com.allefen.friendship.Start.UserInfoNew;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.allefen.friendship.Start.UserInfoNew.LoginSteps.RelCountry;
import com.allefen.friendship.Start.UserInfoNew.LoginSteps.RelUserInfo;

public class LoginAdapter extends PagerAdapter  {

    Context context;
    FragGetInfo parent;

    RelUserInfo relUserInfo;
    RelCountry relCountry;

    public LoginAdapter(Context context, FragGetInfo fragment) {
        this.context=context;
        this.parent=fragment;
    }

    @Override
    public int getCount() {
        return 10;
    }



    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The identity test works because instantiateItem returns the added view itself as the
        // page key.
        return  (view == object);
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);

    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The relUserInfo and relCountry fields keep only the latest instance created, and are
        // overwritten whenever the pager recreates a page.
        if(position==0){
            relUserInfo=new RelUserInfo(context,parent);
            container.addView(relUserInfo);
            return relUserInfo;
        }
        else{
            relCountry=new RelCountry(context,parent);
            container.addView(relCountry);
            return relCountry;
        }

    }
}
