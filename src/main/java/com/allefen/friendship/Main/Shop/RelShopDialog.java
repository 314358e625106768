/*
 * Purchase dialog for one ShopItem: shows its prices, name, description and icon, and starts a
 * purchase when the buy button is tapped. The purchase first goes through MarketPurchase.BuyMarket
 * with a key made of the item type, "-" and the quantity, plus the user's bz value. Its
 * PurchaseEvent either reports success or failure to the StoreParent or calls NormalPay, which
 * falls back to GotoPayGate. GotoPayGate posts a "shop"/"buy" request and opens the returned URL.
 * While a purchase is pending only the progress view shows, and each handled outcome brings the
 * button back.
 */
package com.allefen.friendship.Main.Shop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.allefen.friendship.Main.StoreParent;
import com.allefen.friendship.MainActivity;
import com.allefen.friendship.R;
import com.allefen.friendship.Setting.CustomClasses.CustomRel;
import com.allefen.friendship.Setting.MarketPurchase;
import com.allefen.friendship.Setting.PurchaseEvent;
import com.allefen.friendship.Setting.Setting;
import com.allefen.friendship.Setting.SplitText;
import com.allefen.friendship.Setting.nValue;
import com.allefen.friendship._Core.IView;
import com.allefen.friendship._Core.Presenter;
import com.allefen.friendship._Core._Network._shop.ShopItem;
import com.allefen.friendship._Core.requset.Buy.MarketResult;
import com.allefen.friendship._Core.requset.Buy.reqBuy;
import com.allefen.friendship._Core.requset.Buy.reqBuyResult;

public class RelShopDialog extends CustomRel {
    ShopItem item;
    StoreParent parent;

    public RelShopDialog(Context context, ShopItem item, StoreParent storeParent) {
        super(context, R.layout._rel_shop_dialog);
        this.item = item;
        parent = storeParent;
        ((TextView) findViewById(R.id.txtPrice)).setText(SplitText.GetOKPrice("" + item.getPrice()) + " " + "تومان");
        ((TextView) findViewById(R.id.txtFullPrice)).setText(SplitText.GetOKPrice("" + item.getFullPrice()) + " " + "تومان");
        ((TextView) findViewById(R.id.txtCoin)).setText(item.getName() + "");
        ((TextView) findViewById(R.id.txtDesc)).setText(item.getDialog_descc());
        // Visibility is decided by getDescc, but the text shown is getDialog_descc, so an empty
        // descc hides the description even when dialog_descc has text.
        findViewById(R.id.txtDesc).setVisibility(item.getDescc().isEmpty()?GONE:VISIBLE);
        ((TextView) findViewById(R.id.Btn)).setText(item.getType().contains("'sub'")?"خرید اشتراک":"خرید");
        new Setting().LoadImageWhitoutSize(getContext(), findViewById(R.id.shopIcon), item.getIcon(), 0);

        // A full price of 0 selects mode 2, which hides the full-price row; any other value, for
        // example 20000, selects mode 3, which shows it.
        if (item.getFullPrice() == 0) { //none off
            setVisibilitiesAndBG(2);
        } else {//  on off
            setVisibilitiesAndBG(3);
        }
        findViewById(R.id.imgBgg).setOnClickListener(v -> onBackPressed());

        findViewById(R.id.btnBuyDialog).setOnClickListener(v -> {
            findViewById(R.id.buyDialogProgress).setVisibility(View.VISIBLE);
            findViewById(R.id.btnBuyDialog).setVisibility(View.GONE);
            // For a type "coin" and a quantity of 100, the product key passed here is "coin-100".
            MarketPurchase.BuyMarket(item.getType() +"-"+item.getQuantity(), "" + nValue.getGlobal().getLoginData().getUserInfo().getBz(), "", new PurchaseEvent() {
                @Override
                public void NormalPay() {
                    GotoPayGate(item.getId(), storeParent, 0);
                }

                @Override
                public void SuccessPay(MarketResult result) {
                    storeParent.onSuccedBuy();
                    findViewById(R.id.buyDialogProgress).setVisibility(View.GONE);
                    findViewById(R.id.btnBuyDialog).setVisibility(View.VISIBLE);
                }
                @Override
                public void ErrorPay() {
                    findViewById(R.id.buyDialogProgress).setVisibility(View.GONE);
                    findViewById(R.id.btnBuyDialog).setVisibility(View.VISIBLE);
                    storeParent.onErrorBuy();
                }
            });
        });
    }

    /**
     * The order is passed into reqBuy along with the item id as a string; NormalPay always passes
     * 0.
     */
    public void GotoPayGate(int parentId, StoreParent storeParent, int order) {
        Presenter.get_global().PostAction(new IView<reqBuyResult>() {
            @Override
            public void SendRequest() {
                GotoPayGate(parentId, storeParent, order);
            }

            @Override
            public void OnSucceed(reqBuyResult reqBuyResult) {
                storeParent.onHideDialog();
                findViewById(R.id.buyDialogProgress).setVisibility(View.GONE);
                findViewById(R.id.btnBuyDialog).setVisibility(View.VISIBLE);
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(reqBuyResult.getUrl()));
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the view's context is
                // not an Activity.
                browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(browserIntent);
                Log.e("stufpay", "OnSucceed: ");
            }

            @Override
            public void OnError(String error, int errorCode) {
                findViewById(R.id.buyDialogProgress).setVisibility(View.GONE);
                findViewById(R.id.btnBuyDialog).setVisibility(View.VISIBLE);
                // After the button is restored, the same request is posted again with order 0, and
                // that post repeats each time OnError is called.
                GotoPayGate(parentId, storeParent, 0);
            }
        }, "shop", "buy", "", new reqBuy("" + parentId, "", order), reqBuyResult.class);

    }

    /**
     * Only 2 (full-price row hidden) and 3 (full-price row shown) change anything. Both set the
     * same green button background, and any other value leaves the views as they are.
     */
    public void setVisibilitiesAndBG(int e) {
        if (e == 2) { // none off
            findViewById(R.id.relFullPrice).setVisibility(View.GONE);
            findViewById(R.id.btnBuyDialog).setBackgroundResource(R.drawable.shape_txt_green);
        } else if (e == 3) { // on off
            findViewById(R.id.relFullPrice).setVisibility(View.VISIBLE);
            findViewById(R.id.btnBuyDialog).setBackgroundResource(R.drawable.shape_txt_green);
        }
    }

    @Override
    public void onBackPressed() {
        // Both back and a tap on imgBgg hide only the shop dialog, and nothing is reported to the
        // StoreParent.
        MainActivity.getGlobal().HideMyShopRelDialog();
    }
}
