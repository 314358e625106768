/*
 * Shows a page in the shared recycler view layout with its own RelHeader in place of the main
 * header and footer, and its back button returns to a new FragProfile. getData sends a "block"
 * request through the Presenter, typed to parse a SuggestionList, with callbacks that do nothing
 * yet.
 */
package com.allefen.friendship.Main.Profile.pages;

import android.widget.RelativeLayout;

import com.allefen.friendship.Main.Profile.FragProfile;
import com.allefen.friendship.Main.RelHeader;
import com.allefen.friendship.MainActivity;
import com.allefen.friendship.R;
import com.allefen.friendship.Setting.CustomClasses.CustomFragment;
import com.allefen.friendship._Core.IView;
import com.allefen.friendship._Core.Presenter;
import com.allefen.friendship._Core._Network._session.SuggestionList;
import com.allefen.friendship._Core._Network.reqType;

public class FragBlockedUsers extends CustomFragment {
    RelHeader relHeader;

    @Override
    public int layout() {
        return R.layout.layout_recyclerview;
    }

    @Override
    public void onCreateMyView() {
        // The main header and footer are turned off, so the RelHeader added below is the page's
        // only header.
        MainActivity.getGlobal().setHeaderAndFooter(false, "", false);
        relHeader = new RelHeader(getContext(), false).setInfo("کی بلاکم کرد؟", "");
        // R.id.header is a RelativeLayout container in layout_recyclerview; the custom header is
        // added to it as a child view.
        RelativeLayout header = parent.findViewById(R.id.header);
        header.addView(relHeader);
        // Both the header's back button and the system back call mBackPressed, so they lead to the
        // same place.
        relHeader.ClickOnBack(this, v -> mBackPressed());

    }

    void getData() {
        // The request has three empty string arguments and reqType("block", 0); the response is
        // parsed as SuggestionList.
        Presenter.get_global().PostAction(new IView<SuggestionList>() {
            @Override
            public void SendRequest() {

            }

            @Override
            public void OnError(String message, int StatusCode) {

            }

            @Override
            public void OnSucceed(SuggestionList response) {

            }
        }, "", "", "", new reqType("block", 0), SuggestionList.class);
    }

    @Override
    public void mBackPressed() {
        MainActivity.getGlobal().FinishFragStartFrag(new FragProfile());
    }
}
