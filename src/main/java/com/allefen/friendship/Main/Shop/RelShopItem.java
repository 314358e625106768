/*
 * One shop card in FragShop's list. onStart fills the price, full price, name, description, button
 * label and icon from a ShopItem. A tap on the card sets the buy parent to "#shop" and opens a
 * RelShopDialog for the same item, with the owning FragShop as its StoreParent, so purchase
 * results reach that fragment.
 */
package com.allefen.friendship.Main.Shop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.allefen.friendship.MainActivity;
import com.allefen.friendship.R;
import com.allefen.friendship.Setting.CustomClasses.CustomRel;
import com.allefen.friendship.Setting.Setting;
import com.allefen.friendship.Setting.SplitText;
import com.allefen.friendship.Setting.mAnimation;
import com.allefen.friendship.Setting.nValue;
import com.allefen.friendship._Core._Network._shop.ShopItem;

public class RelShopItem extends CustomRel {
    FragShop parent;
    public RelShopItem(Context context, FragShop parent) {
        super(context, R.layout._shop_premium_card);
       this.parent = parent;
    }
    public void onStart(ShopItem item) {
        ((TextView) findViewById(R.id.txtPrice)).setText(SplitText.GetOKPrice("" + item.getPrice()) + " " + "تومان");
        ((TextView) findViewById(R.id.txtFullPrice)).setText(SplitText.GetOKPrice("" + item.getFullPrice()) + " " + "تومان");
        ((TextView) findViewById(R.id.txtCoin)).setText(item.getName() + "");

        // The card hides the description when descc is empty and otherwise shows descc itself,
        // unlike the dialog, which shows dialog_descc.
        findViewById(R.id.txtDesc).setVisibility(item.getDescc().isEmpty()?GONE:VISIBLE);
        ((TextView) findViewById(R.id.txtDesc)).setText(item.getDescc());
        ((TextView) findViewById(R.id.Btn)).setText(item.getType().contains("'sub'")?"خرید اشتراک":"خرید");

        new Setting().LoadImageWhitoutSize(getContext(), findViewById(R.id.shopIcon), item.getIcon(), 0);


        // A full price of 0 selects mode 2, which hides relFullPrice; any other value, such as
        // 15000, selects mode 3, which shows it.
        if (item.getFullPrice() == 0) { //none off
            setVisibilitiesAndBG(2);
        } else {//  on off
            setVisibilitiesAndBG(3);
        }
        // The listener covers the whole card and is set again on each onStart, so it always holds
        // the item from the latest bind.
        setOnClickListener(v -> {
            mAnimation.PressClick(v);
            nValue.getGlobal().setBuyParent("#shop");
            MainActivity.getGlobal().FinishRelStartRelShop(new RelShopDialog(getContext(),item,parent));
        });


    }

    /**
     * Same two modes as in the dialog, but here they change Btn instead of btnBuyDialog; any value
     * other than 2 or 3 does nothing.
     */
    public void setVisibilitiesAndBG(int e) {
        if (e == 2) { // none off
            findViewById(R.id.relFullPrice).setVisibility(View.GONE);
            findViewById(R.id.Btn).setBackgroundResource(R.drawable.shape_txt_green);
        } else if (e == 3) { // on off
            findViewById(R.id.relFullPrice).setVisibility(View.VISIBLE);
            findViewById(R.id.Btn).setBackgroundResource(R.drawable.shape_txt_green);
        }
    }

}
