/*
 * Promotional shop banner shown as a dialog, filled from the shop-item data in the global login
 * properties. Building it immediately posts a view log for that item. Tapping the item hides this
 * dialog and opens the shop dialog for the same item. Back only hides the dialog.
 */
package com.allefen.friendship.Dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.allefen.friendship.Main.Shop.RelShopDialog;
import com.allefen.friendship.MainActivity;
import com.allefen.friendship.R;
import com.allefen.friendship.Setting.CustomClasses.CustomRel;
import com.allefen.friendship.Setting.Setting;
import com.allefen.friendship.Setting.mAnimation;
import com.allefen.friendship.Setting.nValue;
import com.allefen.friendship._Core.IView;
import com.allefen.friendship._Core.Presenter;
import com.allefen.friendship._Core.requset.Buy.reqBuy;
import com.allefen.friendship._Core.respons.GlobalResult;

public class RelDialogBuyItem extends CustomRel{
    public RelDialogBuyItem(Context context) {
        super(context, R.layout.rel_banner_shop);
        // The view is logged once per construction, before any user interaction.
        onSetLog();
        new Setting().setTypeFace((TextView) findViewById(R.id.txtBuy));
        mAnimation.CycleRollInfinit2(findViewById(R.id.imgNoorBuy) , 5000);
        mAnimation.townScaleMiddleInfinit(findViewById(R.id.imgBanner), 0.98f, 0.98f, 1.02f, 1.02f, 0, 800);
        // The banner image and description both come from the same shop-item entry that is logged
        // and opened on tap. A placeholder of 0 is passed to the image loader.
        new Setting().LoadImageWhitoutSize(getContext() , (ImageView) findViewById(R.id.imgBB) ,nValue.getGlobal().getLoginData().getProperties().getShopItem_dialog().getBanner() , 0);
        ((TextView)findViewById(R.id.txtBuy)).setText(nValue.getGlobal().getLoginData().getProperties().getShopItem_dialog().getDescc());
        // The dialog is hidden before the shop panel starts, so the two are not on screen
        // together.
        findViewById(R.id.relItem).setOnClickListener(v->{
            MainActivity.getGlobal().HideMyShopRelDialog();
            MainActivity.getGlobal().FinishRelStartRelShop(new RelShopDialog(getContext() , nValue.getGlobal().getLoginData().getProperties().getShopItem_dialog() , MainActivity.getGlobal()));
        });
    }
    /**
     * Posts a "log"/"logViewDialogShop" action carrying the item id. All three callbacks are
     * empty, so both success and error are silently ignored.
     */
    void onSetLog(){
        Presenter.get_global().PostAction(new IView<GlobalResult>() {
            @Override
            public void OnError(String errorMessage, int errorCode) {

            }

            @Override
            public void OnSucceed(GlobalResult result) {

            }

            @Override
            public void SendRequest() {

            }
        } ,"log" , "logViewDialogShop" , "",
                new reqBuy(nValue.getGlobal().getLoginData().getProperties().getShopItem_dialog().getId()) , GlobalResult.class);
    }

    /**
     * Back only hides the dialog; it does not open the shop.
     */
    @Override
    public void onBackPressed() {
        MainActivity.getGlobal().HideMyShopRelDialog();
    }
}
