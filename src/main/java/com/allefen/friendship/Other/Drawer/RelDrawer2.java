/*
 * Builds the navigation drawer from the logged-in user's data in nValue.getGlobal() and wires each
 * entry to MainActivity. The drawer shows the premium badge and day count, the user's name, the
 * golden tick and the avatar. A non-empty premium end date is the only test of premium status. It
 * decides which premium views show, and whether the seen and like lists open directly or go to the
 * subscription shop item. Most entries first close the drawer through hideDrawer() and then open a
 * fragment, a panel or a shop item.
 */
package com.allefen.friendship.Other.Drawer;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allefen.friendship.Dialog.RelRateUs;
import com.allefen.friendship.Main.Profile.FragProfile;
import com.allefen.friendship.Main.UsersList.FragUsers;
import com.allefen.friendship.MainActivity;
import com.allefen.friendship.Other.Privacy.FragPrivacy;
import com.allefen.friendship.Other.Rules.FragRules;
import com.allefen.friendship.R;
import com.allefen.friendship.Setting.CustomClasses.CustomRel;
import com.allefen.friendship.Setting.DateManager;
import com.allefen.friendship.Setting.Setting;
import com.allefen.friendship.Setting.mAnimation;
import com.allefen.friendship.Setting.nValue;

public class RelDrawer2 extends CustomRel {

    public RelDrawer2(Context context) {
        super(context, R.layout.rel_drawer);

        // The premium row and badge show only when an end date is set, while btnPremium below is
        // shown only when it is not, so exactly one of the two appears.
        findViewById(R.id.linPremium).setVisibility(nValue.getGlobal().getLoginData().getProperties().getPremiumEndDate().length() > 0 ? View.VISIBLE : View.GONE);
        findViewById(R.id.vipBadgeDrawer).setVisibility(nValue.getGlobal().getLoginData().getProperties().getPremiumEndDate().length() > 0 ? View.VISIBLE : View.GONE);

        if (nValue.getGlobal().getLoginData().getProperties().getPremiumEndDate().length() > 0) {
            // The end date goes through DateManager.toShamsi, and both dates are normalised by
            // toOrganizeDate before dateDifference compares them. The result is shown followed by
            // a day label.
            String endDate = DateManager.toOrganizeDate(DateManager.toShamsi(nValue.getGlobal().getLoginData().getProperties().getPremiumEndDate()));
            String todayDate = DateManager.toOrganizeDate(DateManager.getTodayDateForNotif(true));
            int dateDifference = DateManager.dateDifference(endDate, todayDate);

            ((TextView) findViewById(R.id.txtPremium)).setText(dateDifference + " روز");
        }
        findViewById(R.id.btnPremium).setVisibility(nValue.getGlobal().getLoginData().getProperties().getPremiumEndDate().length() > 0 ? View.GONE : View.VISIBLE);

        ((TextView) findViewById(R.id.txtNameDrawer)).setText(nValue.getGlobal().getLoginData().getUserInfo().getName());
        findViewById(R.id.imgGoldenTick).setVisibility(nValue.getGlobal().getLoginData().getUserInfo().isActiveGoldenTick() ? View.VISIBLE : View.GONE);
        new Setting().LoadImageWhitoutSize(getContext(), (ImageView) findViewById(R.id.imgAvatarDrawer), nValue.getGlobal().getLoginData().getUserInfo().getProfilePic(), 0);

        // Click handlers read the login data again when tapped, so they see premium state as it is
        // at tap time rather than at construction.
        OnClick();
    }

    private void OnClick() {
        findViewById(R.id.drawerBg).setOnClickListener(v -> {
            MainActivity.getGlobal().hideDrawer();
        });

        findViewById(R.id.btnPremium).setOnClickListener(v -> {
            mAnimation.PressClick(v);
            // Records "#main" as the purchase origin, then reuses the main screen's linMainLike
            // click handler; unlike most entries, this path does not hide the drawer.
            nValue.getGlobal().setBuyParent("#main");
            MainActivity.getGlobal().findViewById(R.id.linMainLike).callOnClick();
        });
        findViewById(R.id.relBuyGoldenTick).setOnClickListener(v -> {
            MainActivity.getGlobal().hideDrawer();

            MainActivity.getGlobal().onGetShopItem(nValue.getGlobal().getLoginData().getShopID_goldenTick(), null, v, MainActivity.getGlobal());
        });

        findViewById(R.id.relPromote).setOnClickListener(v -> {
            MainActivity.getGlobal().hideDrawer();

            MainActivity.getGlobal().onGetShopItem(nValue.getGlobal().getLoginData().getShopID_promote(), null, v, MainActivity.getGlobal());
        });

        findViewById(R.id.relWhoSeen).setOnClickListener(v -> {
            MainActivity.getGlobal().hideDrawer();

            // Premium users open FragUsers in "seen" mode, which is given the current fragment;
            // everyone else goes to the subscription shop item. The like entry below follows the
            // same rule in "like" mode.
            if (nValue.getGlobal().getLoginData().getProperties().getPremiumEndDate() != null && nValue.getGlobal().getLoginData().getProperties().getPremiumEndDate().length() != 0) {
                MainActivity.getGlobal().FinishFragStartFrag(new FragUsers("seen", MainActivity.getGlobal().getCurrentFragment()));

            } else
                MainActivity.getGlobal().onGetShopItem(nValue.getGlobal().getLoginData().getShopID_subs(), null, v, MainActivity.getGlobal());

        });

        findViewById(R.id.relWhoLikeMe).setOnClickListener(v -> {
            MainActivity.getGlobal().hideDrawer();

            if (nValue.getGlobal().getLoginData().getProperties().getPremiumEndDate() != null && nValue.getGlobal().getLoginData().getProperties().getPremiumEndDate().length() != 0) {
                MainActivity.getGlobal().FinishFragStartFrag(new FragUsers("like", MainActivity.getGlobal().getCurrentFragment()));

            } else
                MainActivity.getGlobal().onGetShopItem(nValue.getGlobal().getLoginData().getShopID_subs(), null, v, MainActivity.getGlobal());

        });

        findViewById(R.id.linProfile).setOnClickListener(v -> {
            MainActivity.getGlobal().hideDrawer();

            MainActivity.getGlobal().FinishFragStartFrag(new FragProfile());
        });

        findViewById(R.id.relRuleDrawer).setOnClickListener(v -> {
            MainActivity.getGlobal().hideDrawer();
            MainActivity.getGlobal().FinishFragStartFrag(new FragRules());
        });

        findViewById(R.id.relPrivacyDrawer).setOnClickListener(v -> {
            MainActivity.getGlobal().hideDrawer();
            MainActivity.getGlobal().FinishFragStartFrag(new FragPrivacy());
        });

        findViewById(R.id.relRate).setOnClickListener(v -> {
            MainActivity.getGlobal().hideDrawer();
            // The rate prompt is a panel rather than a fragment, so it opens through
            // FinishRelStartRel.
            MainActivity.getGlobal().FinishRelStartRel(new RelRateUs(getContext()));
        });
    }


}
