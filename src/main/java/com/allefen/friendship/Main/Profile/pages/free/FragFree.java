/*
 * Shows a list of free offers fetched from the server, under this fragment's own header with a
 * back button. onCreateMyView hides the global header and footer, adds the header and calls
 * SendRequest, which starts the progress view and sends a "freePage"/"get" request with this
 * fragment as the callback. OnSucceed stops the progress and binds result.getData().getAds_v2()
 * with one RelItemFree per row. OnError turns the progress view into a retry button that calls
 * back into this fragment.
 */
package com.allefen.friendship.Main.Profile.pages.free;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.allefen.friendship.Main.Profile.FragProfile;
import com.allefen.friendship.Main.RelHeader;
import com.allefen.friendship.MainActivity;
import com.allefen.friendship.R;
import com.allefen.friendship.Setting.CustomClasses.CustomAdapter;
import com.allefen.friendship.Setting.CustomClasses.CustomFragment;
import com.allefen.friendship.Setting.Setting;
import com.allefen.friendship.Setting.mProgress;
import com.allefen.friendship._Core.IView;
import com.allefen.friendship._Core.Presenter;
import com.allefen.friendship._Core._Network._free.FreePageResult;

public class FragFree extends CustomFragment implements IView<FreePageResult> {
    /**
     * One Setting instance is shared by every row and passed to RelItemFree.onStart to load
     * images.
     */
    Setting setting = new Setting();
    RecyclerView recyclerView;
    RelHeader relHeader;

    @Override
    public int layout() {
        return R.layout.layout_recyclerview;
    }
    @Override
    public void onCreateMyView() {
        // The global header and footer are hidden so the RelHeader added into R.id.header is the
        // only header on screen.
        MainActivity.getGlobal().setHeaderAndFooter(false,"",false);
        relHeader = new RelHeader(getContext(),false).setInfo("رایگان ها","");
        ((RelativeLayout) parent.findViewById(R.id.header)).addView(relHeader);
        relHeader.ClickOnBack(this,view -> mBackPressed());
        SendRequest();
    }

    @Override
    public void mBackPressed() {
        MainActivity.getGlobal().FinishFragStartFrag(new FragProfile());
    }

    @Override
    public void SendRequest() {
        ((mProgress) parent.findViewById(R.id.mProgressLoding)).sendReq();
        Presenter.get_global().GetAction(this, "freePage", "get","" ,FreePageResult.class);
    }

    @Override
    public void OnSucceed(FreePageResult result) {
        recyclerView = parent.findViewById(R.id.RecyclerView);
        ((mProgress) parent.findViewById(R.id.mProgressLoding)).onSucceed();

        // Besides its own entry, each row also gets the whole list, its position and the full
        // result.
        new CustomAdapter.RecyclerBuilder<>(getContext(), recyclerView, result.getData().getAds_v2())
                .setView(() -> new RelItemFree(getContext())).setBind((position, list, view, type, adapter) -> {
                    view.onStart(list.get(position),list,position,result,setting);
                })
                .build();
    }

    @Override
    public void OnError(String error, int errorCode) {
        ((mProgress) parent.findViewById(R.id.mProgressLoding)).onErrorButton(this);
    }
}
