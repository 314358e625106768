/*
 * Builds the signed-in user's profile screen from the login data held by nValue.getGlobal():
 * counters, premium state, golden tick and avatar, plus click handlers that open other fragments
 * through MainActivity.FinishFragStartFrag. A non-empty premium end date is the single test for
 * premium access, so list buttons either open FragUsers directly or start the subscription
 * purchase. Each purchase first sets the buy parent to "#profile" and passes this fragment as the
 * StoreParent, so the result comes back to onSuccedBuy or onErrorBuy. Leaving with back clears
 * that buy parent again.
 */
package com.allefen.friendship.Main.Profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allefen.friendship.Dialog.RelMessageBox;
import com.allefen.friendship.Main.Profile.pages.FragEditProfile;
import com.allefen.friendship.Main.Profile.pages.free.FragFree;
import com.allefen.friendship.Main.StoreParent;
import com.allefen.friendship.Main.UsersList.FragUsers;
import com.allefen.friendship.MainActivity;
import com.allefen.friendship.Other.Password.FragPassword;
import com.allefen.friendship.R;
import com.allefen.friendship.Setting.CustomClasses.CustomFragment;
import com.allefen.friendship.Setting.DateManager;
import com.allefen.friendship.Setting.Setting;
import com.allefen.friendship.Setting.mAnimation;
import com.allefen.friendship.Setting.mProgress;
import com.allefen.friendship.Setting.nValue;

public class FragProfile extends CustomFragment implements StoreParent {
    Setting setting = new Setting();


    @Override
    public void onCreateMyView() {
        // The seen and like badges appear only for counts above zero; a count of 0 hides the badge
        // with GONE, so it takes no space.
        if (nValue.getGlobal().getLoginData().getProperties().getEventSeen() > 0) {
            parent.findViewById(R.id.seenCount).setVisibility(View.VISIBLE);
            ((TextView) parent.findViewById(R.id.seenCount)).setText(nValue.getGlobal().getLoginData().getProperties().getEventSeen() + "");
        } else parent.findViewById(R.id.seenCount).setVisibility(View.GONE);

        if (nValue.getGlobal().getLoginData().getProperties().getEventLike() > 0) {
            ((TextView) parent.findViewById(R.id.likeCount)).setText(nValue.getGlobal().getLoginData().getProperties().getEventLike() + "");
            parent.findViewById(R.id.likeCount).setVisibility(View.VISIBLE);
        } else parent.findViewById(R.id.likeCount).setVisibility(View.GONE);

        // INVISIBLE rather than GONE keeps the premium row's space in the layout when the user has
        // no end date.
        parent.findViewById(R.id.linPremium).setVisibility(nValue.getGlobal().getLoginData().getProperties().getPremiumEndDate().length() > 0 ? View.VISIBLE : View.INVISIBLE);
        if (nValue.getGlobal().getLoginData().getProperties().getPremiumEndDate().length() > 0) {
            // The remaining days come from dateDifference between the premium end date (passed
            // through toShamsi, then toOrganizeDate) and today's date from
            // getTodayDateForNotif(true), formatted the same way; the number is shown as it is
            // returned.
            int dDiff = DateManager.dateDifference(DateManager.toOrganizeDate(
                    DateManager.toShamsi(nValue.getGlobal().getLoginData().getProperties().getPremiumEndDate())), DateManager.toOrganizeDate(
                    DateManager.getTodayDateForNotif(true)));
            ((TextView) parent.findViewById(R.id.txtPremium)).setText(dDiff + " روز تا اتمام اشتراک vip");
            parent.findViewById(R.id.vipBadge).setVisibility(View.VISIBLE);
        }


        MainActivity.getGlobal().setHeaderAndFooter(true, "پروفایل", true);
        setting.LoadImageWhitoutSize(getContext(), (ImageView) parent.findViewById(R.id.imgUserProfile), nValue.getGlobal().getLoginData().getUserInfo().getProfilePic(), 0);
        ((TextView) parent.findViewById(R.id.txtName)).setText(nValue.getGlobal().getLoginData().getUserInfo().getName());
        // The golden tick details and the button to buy it are opposites: when isActiveGoldenTick
        // is true the details show and the buy button is GONE, and when it is false the reverse.
        parent.findViewById(R.id.golden_tick_Details).setVisibility(nValue.getGlobal().getLoginData().getUserInfo().isActiveGoldenTick() ? View.VISIBLE : View.GONE);
        parent.findViewById(R.id.activeGoldenTick).setVisibility(nValue.getGlobal().getLoginData().getUserInfo().isActiveGoldenTick() ? View.GONE : View.VISIBLE);
        ((TextView) parent.findViewById(R.id.totalVisit)).setText("مجموع بازدید: " + nValue.getGlobal().getLoginData().getProperties().getcView());
        ((TextView) parent.findViewById(R.id.totalLike)).setText("مجموع لایک: " + nValue.getGlobal().getLoginData().getProperties().getcLike());

        // Forwards to relAvatar's listener when clicked; that listener is set just below, before
        // any click can happen, so both views open the same editor.
        parent.findViewById(R.id.btnProfile).setOnClickListener(v -> {
            parent.findViewById(R.id.relAvatar).callOnClick();
        });
        parent.findViewById(R.id.relAvatar).setOnClickListener(v -> {
            mAnimation.PressClick(v);
            // The editor gets the current user fields as they are at click time: sex, name,
            // picture, birthday, bio, state, city and address.
            MainActivity.getGlobal().FinishFragStartFrag(new FragEditProfile().initData(nValue.getGlobal().getLoginData().getUserInfo().getSex(),
                    nValue.getGlobal().getLoginData().getUserInfo().getName(), nValue.getGlobal().getLoginData().getUserInfo().getProfilePic(),
                    nValue.getGlobal().getLoginData().getUserInfo().getBirthday(), nValue.getGlobal().getLoginData().getUserInfo().getBio(), nValue.getGlobal().getLoginData().getUserInfo().getState(),
                    nValue.getGlobal().getLoginData().getUserInfo().getCity(), nValue.getGlobal().getLoginData().getUserInfo().getAddress()));
        });


        parent.findViewById(R.id.activeGoldenTick).setOnClickListener(view -> {
            mAnimation.PressClick(view);
            // The buy parent is set before the shop request, so the purchase flow can tell that it
            // started from the profile; the progress view passed in belongs to this button.
            nValue.getGlobal().setBuyParent("#profile");
            MainActivity.getGlobal().onGetShopItem(nValue.getGlobal().getLoginData().getShopID_goldenTick(), (mProgress) parent.findViewById(R.id.mProgressGolden), view, this);
        });

        parent.findViewById(R.id.becomeFamous).setOnClickListener(view -> {
            mAnimation.PressClick(view);
            nValue.getGlobal().setBuyParent("#profile");
            MainActivity.getGlobal().onGetShopItem(nValue.getGlobal().getLoginData().getShopID_promote(), (mProgress) parent.findViewById(R.id.mProgressFame), view, this);
        });

        // Premium users open the "seen" user list; others get the subscription offer with this
        // button's own progress view.
        parent.findViewById(R.id.btnSeenProfile).setOnClickListener(view -> {
            mAnimation.PressClick(view);
            if (nValue.getGlobal().getLoginData().getProperties().getPremiumEndDate().length() > 0) {
                MainActivity.getGlobal().FinishFragStartFrag(new FragUsers("seen"));
            } else {
                nValue.getGlobal().setBuyParent("#profile");
                MainActivity.getGlobal().onGetShopItem(nValue.getGlobal().getLoginData().getShopID_subs(), (mProgress) parent.findViewById(R.id.mProgressSeen), view, this);
            }
        });

        parent.findViewById(R.id.btnLikeProfile).setOnClickListener(view -> {
            mAnimation.PressClick(view);
            if (nValue.getGlobal().getLoginData().getProperties().getPremiumEndDate().length() > 0) {
                MainActivity.getGlobal().FinishFragStartFrag(new FragUsers("like"));
            } else {
                nValue.getGlobal().setBuyParent("#profile");
                MainActivity.getGlobal().onGetShopItem(nValue.getGlobal().getLoginData().getShopID_subs(), (mProgress) parent.findViewById(R.id.mProgressLike), view, this);
            }
        });

        // For premium users the subscription offer row and its separator are removed with GONE.
        parent.findViewById(R.id.rePremium).setVisibility(nValue.getGlobal().getLoginData().getProperties().getPremiumEndDate().length() > 0 ? View.GONE : View.VISIBLE);
        parent.findViewById(R.id.premiumSeprator).setVisibility(nValue.getGlobal().getLoginData().getProperties().getPremiumEndDate().length() > 0 ? View.GONE : View.VISIBLE);
        parent.findViewById(R.id.btnPremium).setOnClickListener(view -> {
            mAnimation.PressClick(view);
            nValue.getGlobal().setBuyParent("#profile");
            MainActivity.getGlobal().onGetShopItem(nValue.getGlobal().getLoginData().getShopID_subs(), (mProgress) parent.findViewById(R.id.mProgressSub), view, this);
        });


        parent.findViewById(R.id.btnBlock).setOnClickListener(view -> {
            mAnimation.PressClick(view);
            if (nValue.getGlobal().getLoginData().getProperties().getPremiumEndDate().length() > 0) {
                MainActivity.getGlobal().FinishFragStartFrag(new FragUsers("block"));
            } else {
                nValue.getGlobal().setBuyParent("#profile");
                MainActivity.getGlobal().onGetShopItem(nValue.getGlobal().getLoginData().getShopID_subs(), (mProgress) parent.findViewById(R.id.mProgressBlock), view, this);
            }
        });
        // Unlike the blocked-by list, the "blockByMe" and "likedByME" lists open without a premium
        // check.
        parent.findViewById(R.id.btnBlockByMe).setOnClickListener(view -> {
            mAnimation.PressClick(view);
            MainActivity.getGlobal().FinishFragStartFrag(new FragUsers("blockByMe"));
        });

        parent.findViewById(R.id.relWhoILike).setOnClickListener(view -> {
            mAnimation.PressClick(view);
            MainActivity.getGlobal().FinishFragStartFrag(new FragUsers("likedByME"));
        });

        parent.findViewById(R.id.btnFree).setOnClickListener(v -> {
            mAnimation.PressClick(v);
            MainActivity.getGlobal().FinishFragStartFrag(new FragFree());
        });
        parent.findViewById(R.id.relPassword).setOnClickListener(v -> {
            mAnimation.PressClick(v);
            // The drawer is hidden before the password page opens; setBack("profile") tells that
            // page where back should lead.
            MainActivity.getGlobal().hideDrawer();
            MainActivity.getGlobal().FinishFragStartFrag(new FragPassword().setBack("profile"));
        });

    }

    @Override
    public void mBackPressed() {
        // Clearing the buy parent stops later purchase results from being tied to the profile; the
        // footer then switches to the chat page.
        nValue.getGlobal().setBuyParent("");
        MainActivity.getGlobal().relFooter.onStartPages("chat");
    }


    @Override
    public void onSuccedBuy() {
        // After a purchase the shop dialog is closed and the profile page is restarted through the
        // footer, so the screen is rebuilt before the success message appears.
        MainActivity.getGlobal().HideMyShopRelDialog();
        MainActivity.getGlobal().relFooter.onStartPages("profile");
        MainActivity.getGlobal().ShowMessageBox(new RelMessageBox(getContext()).ExitButton("success", "خرید با موفقیت انجام شد"));
    }

    @Override
    public void onErrorBuy() {
        // On failure the dialog is closed and only an error message is shown; the page is not
        // restarted.
        MainActivity.getGlobal().HideMyShopRelDialog();
        MainActivity.getGlobal().ShowMessageBox(new RelMessageBox(getContext()).ExitButton("error", "متاسفانه خرید انجام نشد"));
    }

    @Override
    public void onHideDialog() {

    }

    @Override
    public int layout() {
        return R.layout._frag_profile_main;
    }

    /**
     * The header and footer are set again on both resume and pause, so the profile title stays
     * after other fragments have changed them.
     */
    @Override
    public void onResume() {
        super.onResume();
        MainActivity.getGlobal().setHeaderAndFooter(true, "پروفایل", true);
    }

    @Override
    public void onPause() {
        super.onPause();
        MainActivity.getGlobal().setHeaderAndFooter(true, "پروفایل", true);
    }


}
