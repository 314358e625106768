/*
 * Handles the deep link a payment flow returns to. It reads the status, type and quantity query
 * parameters from the launching URI and drives MainActivity's shared dialogs and message box. The
 * fragment that started the purchase is chosen by matching nValue's buyParent text and is told
 * whether the purchase succeeded or failed. For most outcomes, onGetProperties is started before
 * that callback, and its reply later replaces the properties in nValue's login data.
 */
package com.allefen.friendship;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.allefen.friendship.Dialog.RelMessageBox;
import com.allefen.friendship.Main.MessagePV.FragMessage;
import com.allefen.friendship.Main.Profile.FragProfile;
import com.allefen.friendship.Main.Shop.FragShop;
import com.allefen.friendship.Setting.mAnimation;
import com.allefen.friendship.Setting.nValue;
import com.allefen.friendship._Core.IView;
import com.allefen.friendship._Core.Presenter;
import com.allefen.friendship._Core.requset.LoginData.Properties;

public class ParamsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_params);
        Uri URI=getIntent().getData();
        // If the status parameter is absent, nothing is done and MainActivity is not started from
        // here.
        if(URI.getQueryParameter("status")!=null) {
            if (URI.getQueryParameter("status").equals("true")) {
                try {
                    if (URI.getQueryParameter("type") != null) {
                        // Only "golden" and "subs" show the success box; any other non-null type
                        // falls through with no action.
                        if (URI.getQueryParameter("type").equals("golden") || URI.getQueryParameter("type").equals("subs")) {
                            MainActivity.getGlobal().HideMyRelDialog();
                            MainActivity.getGlobal().HideMessageBox();
                            // For "golden", the text joins buy, the quantity parameter and buy2.
                            // For example, quantity=100 gives buy + "100" + buy2. For "subs", the
                            // text is buyOk alone.
                            String message = (URI.getQueryParameter("type").equals("golden")) ? MainActivity.getGlobal().getString(R.string.buy) + URI.getQueryParameter("quantity") +
                                    MainActivity.getGlobal().getString(R.string.buy2) : MainActivity.getGlobal().getString(R.string.buyOk);

                            MainActivity.getGlobal().ShowMessageBox(new RelMessageBox(MainActivity.getGlobal()).ExitButtonWithClick("success", message, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mAnimation.PressClick(v);
                                    MainActivity.getGlobal().HideMessageBox();
                                }
                            }).setTextBtnOk(MainActivity.getGlobal().getResources().getString(R.string.OK)));
                            // Matching uses contains and is checked in the order message, shop,
                            // profile. A buyParent containing both "message" and "shop" reaches
                            // FragMessage. Any exception from the casts below is caught and only
                            // printed.
                            if (nValue.getGlobal().getBuyParent().contains("message")) {
                                onGetProperties();
                                ((FragMessage) MainActivity.getGlobal().getCurrentFragment()).onSuccedBuy();
                            } else if (nValue.getGlobal().getBuyParent().contains("shop")) {
                                onGetProperties();
                                ((FragShop) MainActivity.getGlobal().getCurrentFragment()).onSuccedBuy();
                            } else if (nValue.getGlobal().getBuyParent().contains("profile")) {
                                onGetProperties();
                                ((FragProfile) MainActivity.getGlobal().getCurrentFragment()).onSuccedBuy();
                            }
                        }
                    } else {
                        // With status true but no type, only a FragMessage parent is touched: its
                        // dialog is hidden and no properties are fetched.
                        if (nValue.getGlobal().getBuyParent().contains("message"))
                            ((FragMessage) MainActivity.getGlobal().getCurrentFragment()).onHideDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Any status other than "true" counts as a failed purchase.
                if (nValue.getGlobal().getBuyParent().contains("message")) {
                    onGetProperties();
                    ((FragMessage) MainActivity.getGlobal().getCurrentFragment()).onErrorBuy();
                } else if (nValue.getGlobal().getBuyParent().contains("shop")) {
                    onGetProperties();
                    ((FragShop) MainActivity.getGlobal().getCurrentFragment()).onErrorBuy();
                } else if (nValue.getGlobal().getBuyParent().contains("profile")) {
                    onGetProperties();
                    ((FragProfile) MainActivity.getGlobal().getCurrentFragment()).onErrorBuy();
                }
            }
            // This is reached for every present status, whether success or failure.
            Intent intent = new Intent(ParamsActivity.this, MainActivity.class);
            startActivity(intent);
        }


    }



    /**
     * Requests users/properties through Presenter and writes the parsed Properties into nValue's
     * login data. On error, the message is shown as a long toast. SendRequest does nothing.
     */
    void onGetProperties() {
        Presenter.get_global().GetAction(new IView<Properties>() {
            @Override
            public void SendRequest() {

            }

            @Override
            public void OnSucceed(Properties obj) {
                nValue.getGlobal().getLoginData().setProperties(obj);
            }

            @Override
            public void OnError(String Error, int Status) {
                Toast.makeText(getApplicationContext(),Error,Toast.LENGTH_LONG).show();
            }

        }, "users", "properties", "", Properties.class);
    }
}
