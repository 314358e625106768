/*
 * Shows a gift picker aimed at one user id. Each of four price buttons checks the logged-in user's
 * golden balance locally. If the balance covers the price, the button posts a "chat"/"sendGift"
 * request carrying the price and targetID. Otherwise it closes the dialog, shows a rejection
 * snackbar and opens the shop page. The request callback always resets the progress view and, on
 * success only, closes the dialog and reports the server's verdict.
 */
package com.allefen.friendship.Dialog;

import android.content.Context;

import com.allefen.friendship.MainActivity;
import com.allefen.friendship.R;
import com.allefen.friendship.Setting.CustomClasses.CustomRel;
import com.allefen.friendship.Setting.mAnimation;
import com.allefen.friendship.Setting.mProgress;
import com.allefen.friendship.Setting.nValue;
import com.allefen.friendship._Core.IView;
import com.allefen.friendship._Core.Presenter;
import com.allefen.friendship._Core._Network.reqGift;
import com.allefen.friendship._Core.globalResult;

public class RelGiftDialog extends CustomRel {

    public RelGiftDialog(Context context,int _targetID) {
        super(context, R.layout._rel_gift_dialog);

        // Set here in the constructor, so every button listener below reads the target id of this
        // dialog instance.
        targetID = _targetID;

        findViewById(R.id.imgBackGift).setOnClickListener(view -> onBackPressed());

        findViewById(R.id.gift2000).setOnClickListener(view -> {
            mAnimation.PressClick(view);
            // The balance check is inclusive. With a balance of 3000, tapping 2000 sends the gift,
            // while tapping 5000 falls into the shop branch.
            if (nValue.getGlobal().getLoginData().getProperties().getGolden() >= 2000) {
                onSendGift(2000);
            }else {
                // The dialog is hidden before switching the footer to the shop page, so the shop
                // is not shown behind it.
                MainActivity.getGlobal().HideMyRelDialog();
                MainActivity.getGlobal().showSnackBar("reject" ,"متاسفانه موجودی کافی برای این هدیه نداری",2000);
                MainActivity.getGlobal().relFooter.onStartPages("shop");
            }


        });
        findViewById(R.id.gift5000).setOnClickListener(view -> {
            mAnimation.PressClick(view);
            if (nValue.getGlobal().getLoginData().getProperties().getGolden() >= 5000) {
                onSendGift(5000);
            }else {
                MainActivity.getGlobal().HideMyRelDialog();
                MainActivity.getGlobal().showSnackBar("reject" ,"متاسفانه موجودی کافی برای این هدیه نداری",2000);
                MainActivity.getGlobal().relFooter.onStartPages("shop");
            }


        });
        findViewById(R.id.gift10000).setOnClickListener(view -> {
            mAnimation.PressClick(view);
            if (nValue.getGlobal().getLoginData().getProperties().getGolden() >= 10000) {
                onSendGift(10000);
            }else {
                MainActivity.getGlobal().HideMyRelDialog();
                MainActivity.getGlobal().showSnackBar("reject" ,"متاسفانه موجودی کافی برای این هدیه نداری",2000);
                MainActivity.getGlobal().relFooter.onStartPages("shop");
            }


        });
        findViewById(R.id.gift20000).setOnClickListener(view -> {
            mAnimation.PressClick(view);
            if (nValue.getGlobal().getLoginData().getProperties().getGolden() >= 20000) {
                onSendGift(20000);
            }else {
                MainActivity.getGlobal().HideMyRelDialog();
                MainActivity.getGlobal().showSnackBar("reject" ,"متاسفانه موجودی کافی برای این هدیه نداری",2000);
                MainActivity.getGlobal().relFooter.onStartPages("shop");
            }

        });

    }

    int targetID;

    public void onSendGift(int price){

        // Starts the progress indicator before posting; both callbacks fetch the same view again
        // to stop it.
        mProgress progress = findViewById(R.id.mProgressGift);
        progress.sendReq();

        // The callback, the "chat" group, the "sendGift" action, an empty string, the reqGift body
        // and globalResult as response type are passed together.
        Presenter.get_global().PostAction(new IView<globalResult>() {
            @Override
            public void OnSucceed(globalResult result) {
                mProgress progress = findViewById(R.id.mProgressGift);
                progress.onSucceed();
                MainActivity.getGlobal().HideMyRelDialog();



                // The server can still refuse even though the local balance check passed. That
                // case is handled like a local shortfall: rejection snackbar, then the shop page.
                if (result.isSuccess()){
                    MainActivity.getGlobal().showSnackBar("accept" ,"هدیه شما با موفقیت به دست صاحبش رسید",1500);
                }else {
                    MainActivity.getGlobal().showSnackBar("reject" ,"متاسفانه موجودی مناسب برای این هدیه نداری",2000);
                    MainActivity.getGlobal().relFooter.onStartPages("shop");
                }


            }

            @Override
            public void OnError(String err, int errCode) {
                // On a network error the progress indicator is reset and the user is told; the
                // dialog stays open.
                mProgress progress = findViewById(R.id.mProgressGift);
                // The same onSucceed call that ends the success path also stops the indicator
                // here.
                progress.onSucceed();
                MainActivity.getGlobal().showSnackBar("reject", getContext().getString(R.string.error2), 2000);
            }

            @Override
            public void SendRequest() {

            }
        }, "chat", "sendGift", "", new reqGift(price,targetID), globalResult.class);


    }

    /**
     * The back image and the back action both route to HideMyRelDialog, so closing behaves the
     * same either way.
     */
    @Override
    public void onBackPressed() {
        MainActivity.getGlobal().HideMyRelDialog();
    }

}
