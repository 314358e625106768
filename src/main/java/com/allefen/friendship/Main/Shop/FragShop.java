/*
 * Store screen that lists shop items and reacts to purchase results. SendRequest blocks the
 * footer, starts the progress view and sends a "shop"/"get" request. OnSucceed and OnError both
 * unblock the footer, so it stays locked only while that request is pending. Each row is a
 * RelShopItem holding this fragment, which passes it to RelShopDialog as the StoreParent. The
 * dialog then calls onSuccedBuy, onErrorBuy or onHideDialog here, and each of these first hides
 * both the general dialog and the shop dialog.
 */
package com.allefen.friendship.Main.Shop;

import androidx.recyclerview.widget.RecyclerView;

import com.allefen.friendship.Dialog.RelMessageBox;
import com.allefen.friendship.Main.StoreParent;
import com.allefen.friendship.MainActivity;
import com.allefen.friendship.R;
import com.allefen.friendship.Setting.CustomClasses.CustomAdapter;
import com.allefen.friendship.Setting.CustomClasses.CustomFragment;
import com.allefen.friendship.Setting.mProgress;
import com.allefen.friendship.Setting.nValue;
import com.allefen.friendship._Core.IView;
import com.allefen.friendship._Core.Presenter;
import com.allefen.friendship._Core._Network._shop.storeResult;

public class FragShop extends CustomFragment implements IView<storeResult>, StoreParent {
    storeResult object;
    RecyclerView recyclerView;

    @Override
    public int layout() {
        return R.layout.layout_recyclerview;
    }

    @Override
    public void onCreateMyView() {
        // recyclerView is looked up before the request is sent, so OnSucceed can bind to it.
        recyclerView = parent.findViewById(R.id.RecyclerView);
        MainActivity.getGlobal().setHeaderAndFooter(true, "فروشگاه", true);
        SendRequest();
    }


    @Override
    public void SendRequest() {
        nValue.getGlobal().setBlockFooter(true);
        ((mProgress) parent.findViewById(R.id.mProgressLoding)).sendReq();
        Presenter.get_global().GetAction(this, "shop", "get", "", storeResult.class);
    }

    @Override
    public void OnSucceed(storeResult result) {
        nValue.getGlobal().setBlockFooter(false);
        ((mProgress) parent.findViewById(R.id.mProgressLoding)).onSucceed();
        object = result;
        // Each row gets this fragment, so a tap on a row can open a purchase dialog that reports
        // back here.
        new CustomAdapter.RecyclerBuilder<>(getContext(), recyclerView, result.getList())
                .setView(() -> new RelShopItem(getContext(),this)).setBind((position, list, view, type, adapter) -> {
                    view.onStart(list.get(position));
                })
                .build();
    }

    @Override
    public void OnError(String error, int errorCode) {
        nValue.getGlobal().setBlockFooter(false);
        ((mProgress) parent.findViewById(R.id.mProgressLoding)).onErrorButton(this);
    }

    @Override
    public void onSuccedBuy() {
        MainActivity.getGlobal().HideMyRelDialog();
        MainActivity.getGlobal().HideMyShopRelDialog();
        // After a successful purchase the user's properties are reloaded, then the success message
        // is shown.
        MainActivity.getGlobal().onGetProperties();
        MainActivity.getGlobal().ShowMessageBox(new RelMessageBox(getContext()).ExitButton("success", "خرید با موفقیت انجام شد"));
    }

    @Override
    public void onErrorBuy() {
        MainActivity.getGlobal().HideMyRelDialog();
        MainActivity.getGlobal().HideMyShopRelDialog();
        MainActivity.getGlobal().ShowMessageBox(new RelMessageBox(getContext()).ExitButton("error", "متاسفانه خرید انجام نشد"));
    }

    @Override
    public void onHideDialog() {
        MainActivity.getGlobal().HideMyRelDialog();
        MainActivity.getGlobal().HideMyShopRelDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume and onPause both restore the shop title with the header and footer visible.
        MainActivity.getGlobal().setHeaderAndFooter(true, "فروشگاه", true);
    }

    @Override
    public void onPause() {
        super.onPause();
        MainActivity.getGlobal().setHeaderAndFooter(true, "فروشگاه", true);
    }

    @Override
    public void mBackPressed() {
        // Clearing the buy parent undoes the "#shop" value set when a row is tapped. The footer
        // then switches to the "chat" page.
        nValue.getGlobal().setBuyParent("");
        MainActivity.getGlobal().relFooter.onStartPages("chat");
    }
}
