/*
 * Fills one row of the free-offers list from an adsV2 model: texts, prize value and image, ad
 * image, button label and colors, and the card background. The button opens the model's actionBtn
 * as a URI through an ACTION_VIEW intent and falls back to a snackbar when no app can handle it.
 * All colors come from model strings read by Color.parseColor, so each must be a format it
 * accepts, such as "#RRGGBB", or that call throws IllegalArgumentException. The class also maps a
 * coin id to a label and a drawable, and can post a referral code to "freePage"/"refCode".
 */
package com.allefen.friendship.Main.Profile.pages.free;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.allefen.friendship.MainActivity;
import com.allefen.friendship.R;
import com.allefen.friendship.Setting.CustomClasses.CustomRel;
import com.allefen.friendship.Setting.Setting;
import com.allefen.friendship.Setting.mAnimation;
import com.allefen.friendship.Setting.mProgress;
import com.allefen.friendship._Core.IView;
import com.allefen.friendship._Core.Presenter;
import com.allefen.friendship._Core._Network._free.FreePageResult;
import com.allefen.friendship._Core._Network._free.RedeemGiftCode;
import com.allefen.friendship._Core._Network._free.adsV2;
import com.allefen.friendship._Core.globalResult;

import java.util.List;

public class RelItemFree extends CustomRel {

    public RelItemFree(Context context) {
        super(context, R.layout._rel_item_fee);
    }

    public void onStart(adsV2 model, List<adsV2> list, int position, FreePageResult result, Setting setting) {
        // Both sections are set on every bind, so the row shows the ads section and never the
        // referral one, whatever the view showed before.
        findViewById(R.id.consAds).setVisibility(View.VISIBLE);
        findViewById(R.id.constReferal).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.txtTitleAds)).setText(model.getTitle());
        ((TextView) findViewById(R.id.txtAdsName)).setText(model.getName());
        ((TextView) findViewById(R.id.txtFreeCoinDownloadApp)).setText(model.getPrizeVal());
        setting.LoadImageWhitoutSize(getContext(), findViewById(R.id.imgPrizeType), model.getPrizeType(),0);
        ((TextView) findViewById(R.id.txtAdsDesc)).setText(model.getDescription());
        setting.LoadImageWhitoutSize(getContext(), findViewById(R.id.imgAd), model.getImage(),0);
        findViewById(R.id.btnAdsDownload).setOnClickListener(v -> {
            mAnimation.PressClick(v);
            // actionBtn goes straight to ACTION_VIEW, so the system picks the target app from the
            // URI's scheme; with none for it the user is told so.
            Uri uri = Uri.parse(model.getActionBtn());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                MainActivity.getGlobal().showSnackBar("warning", getContext().getString(R.string.error_not_install_app), 1500);
            }
        });
        // The prize block is hidden when either prize type or prize value is empty. Both branches
        // set visibility, so the result never depends on an earlier bind. A null value throws
        // NullPointerException here.
        if (model.getPrizeType() .equals("") || model.getPrizeVal().equals("")){
            findViewById(R.id.relCoinDownloadApp).setVisibility(GONE);
        }else {
            findViewById(R.id.relCoinDownloadApp).setVisibility(VISIBLE);
        }

        ((TextView)findViewById(R.id.btnAdsDownload)).setTextColor(Color.parseColor(model.getBtn_text()));
        ((TextView)findViewById(R.id.btnAdsDownload)).setText(model.getBtnText());
        // The button gets btn_back for its first two colors and backColor2 for the third, the same
        // third color the card uses below.
        findViewById(R.id.btnAdsDownload).setBackground(new Setting().setCustomBackStroke(Color.parseColor(model.getBtn_back()),
                Color.parseColor(model.getBtn_back()),
                Color.parseColor(model.getBackColor2()), MainActivity.getGlobal().getResources().getDimension(R.dimen._15sdp)));


        // The card uses backColor1 for the first color and backColor2 for the other two, with the
        // same 15sdp dimension as the button.
        findViewById(R.id.consAds).setBackground(new Setting().setCustomBackStroke(Color.parseColor(model.getBackColor1()),
                Color.parseColor(model.getBackColor2()),
                Color.parseColor(model.getBackColor2()), MainActivity.getGlobal().getResources().getDimension(R.dimen._15sdp)));


    }

    /**
     * A null id, an id starting with "g" and any other id all reach a return of the same label, so
     * every input gives one result.
     */
    public String coinType(String id) {
        if (id != null) {
            if (id.startsWith("g")) {
                return "الماس";
            }
        }
        return "الماس";
    }

    /**
     * As in coinType, every path returns R.drawable.diamond, whatever the id.
     */
    public int coinTypeImg(String id) {
        if (id != null) {
            if (id.startsWith("g")) {
                return R.drawable.diamond;
            }
        }
        return R.drawable.diamond;
    }

    /**
     * Hides the keyboard, shows the submit progress and hides the submit button until a reply
     * arrives, then posts the text of edtFreindReferCode wrapped in RedeemGiftCode. The callback's
     * SendRequest runs this method again and reads the field again, so a retry sends whatever text
     * is in the field at that moment.
     */
    private void onSubmitReferCode() {
        Setting.HideKeyBoard();
        ((mProgress)findViewById(R.id.mProgressSumbit)).sendReq();
        findViewById(R.id.btnSumbitReferCode).setVisibility(GONE);
        Presenter.get_global().PostAction(new IView<globalResult>() {
            @Override
            public void SendRequest() {
                onSubmitReferCode();
            }
            @Override
            public void OnSucceed(globalResult globalResult) {
                ((mProgress)findViewById(R.id.mProgressSumbit)).onSucceed();
                findViewById(R.id.btnSumbitReferCode).setVisibility(VISIBLE);
                if (globalResult.isSuccess()){

                }
            }

            // On error the progress view shows its retry button, bound to this callback, and the
            // submit button is shown again.
            @Override
            public void OnError(String error, int errorCode) {
                ((mProgress)findViewById(R.id.mProgressSumbit)).onErrorButton(this);
                findViewById(R.id.btnSumbitReferCode).setVisibility(VISIBLE);
            }
        }, "freePage", "refCode","", new RedeemGiftCode(((EditText)findViewById(R.id.edtFreindReferCode)).getText().toString()), globalResult.class);
    }

}
