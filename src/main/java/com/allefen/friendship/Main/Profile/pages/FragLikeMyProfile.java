/*
 * Screen built on the shared recycler-view layout with only a header whose title is a fixed
 * string. Both the header's back button and system back replace it with FragProfile.
 */
package com.allefen.friendship.Main.Profile.pages;

import android.widget.RelativeLayout;

import com.allefen.friendship.Main.Profile.FragProfile;
import com.allefen.friendship.Main.RelHeader;
import com.allefen.friendship.MainActivity;
import com.allefen.friendship.R;
import com.allefen.friendship.Setting.CustomClasses.CustomFragment;

public class FragLikeMyProfile extends CustomFragment {
    RelHeader relHeader;

    @Override
    public void onCreateMyView() {
        MainActivity.getGlobal().setHeaderAndFooter(false, "", false);
        relHeader = new RelHeader(getContext(), false).setInfo("کی لایکم کرد؟", "");
        RelativeLayout headerLayout = parent.findViewById(R.id.header);
        headerLayout.addView(relHeader);
        // The header back button is routed to mBackPressed, so both exits lead to FragProfile.
        relHeader.ClickOnBack(this, view -> mBackPressed());
    }



    @Override
    public int layout() {
        return R.layout.layout_recyclerview;
    }

    @Override
    public void mBackPressed() {
        MainActivity.getGlobal().FinishFragStartFrag(new FragProfile());
    }
}
