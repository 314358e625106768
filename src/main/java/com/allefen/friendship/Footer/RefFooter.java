/*
 * A bottom navigation bar with four tabs (chats, friends, shop and profile) that swaps the main
 * fragment and highlights the active tab. The constructor fills fModel in a fixed order, restores
 * the highlight for the page stored in the global nValue footer state, and then attaches tap
 * handlers. A tap reads the tapped view's tag, so each tab container must carry one of the tags
 * "chat", "friend", "shop" or "profile". onStartPages clears cached lists, cancels pending
 * requests, records the page globally, replaces the fragment and restyles the bar. getPage reads
 * the shared global value every time instead of keeping a copy.
 */
package com.allefen.friendship.Footer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allefen.friendship.Main.Chats.FragChatList;
import com.allefen.friendship.Main.Profile.FragProfile;
import com.allefen.friendship.Main.Shop.FragShop;
import com.allefen.friendship.Main.UsersList.FragUsers;
import com.allefen.friendship.MainActivity;
import com.allefen.friendship.R;
import com.allefen.friendship.Setting.Setting;
import com.allefen.friendship.Setting.nValue;
import com.allefen.friendship._Core.Presenter;

import java.util.ArrayList;
import java.util.List;

public class RefFooter extends RelativeLayout {
    public String page;
    List<FooterModelV2> fModel = new ArrayList<>();
    int pervPos = -1;
    Setting setting = new Setting();
    View vPage;
    /**
     * Name passed to the most recent setStylePage call, whether or not any tab matched it.
     */
    String selectedPage = "";


    /**
     * setList must run before onStart and OnClicks, because both iterate fModel; with an empty
     * list no tab would be highlighted or clickable.
     */
    public RefFooter(Context context) {
        super(context);
        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        li.inflate(R.layout.rel_footer_v4, this, true);

        setList();
        onStart();
        OnClicks();

    }

    public void onStart() {
        // A String switch throws NullPointerException if the stored page is null. An unmatched
        // value leaves vPage as it was, and setStylePage then resets every tab to unselected.
        switch (getPage()) {
            case "friend":
                vPage = findViewById(R.id.linFriends);
                break;
            case "profile":
                vPage = findViewById(R.id.linProfile);
                break;
            case "chat":
                vPage = findViewById(R.id.linChats);
                break;
            case "shop":
                vPage = findViewById(R.id.linShop);
                break;
        }

        setStylePage(getPage());
    }


    public String getPage() {
        return nValue.getGlobal().getFooterStart();
    }


    public void setList() {
        fModel.add(new FooterModelV2((TextView) findViewById(R.id.txtChats)
                , findViewById(R.id.linChats), (ImageView) findViewById(R.id.imgChats)));
        fModel.add(new FooterModelV2((TextView) findViewById(R.id.txtFriends)
                , findViewById(R.id.linFriends), (ImageView) findViewById(R.id.imgFriends)));
        fModel.add(new FooterModelV2((TextView) findViewById(R.id.txtShop)
                , findViewById(R.id.linShop), (ImageView) findViewById(R.id.imgShop)));
        fModel.add(new FooterModelV2((TextView) findViewById(R.id.txtProfile)
                , findViewById(R.id.linProfile), (ImageView) findViewById(R.id.imgProfile)));
    }

    public void OnClicks() {
        for (int i = 0; i < fModel.size(); i++) {
            final int finalI = i;
            // The page name comes from the container's tag, not from finalI, so a container
            // without a tag throws here.
            fModel.get(i).getRelativeLayout().setOnClickListener(view -> {
                Setting.HideKeyBoard();
                pervPos = finalI;
                onStartPages(view.getTag().toString());
            });
        }
    }

    public void onStartPages(String name) {

        // The cached lists are cleared and in-flight requests cancelled before the switch, so this
        // happens even for a name that matches no case.
        nValue.getGlobal().setSuggestedUserList(new ArrayList<>());
        nValue.getGlobal().setChatsList(new ArrayList<>());
        nValue.getGlobal().setMessageList(new ArrayList<>());
        Presenter.get_global().cancelReq();

        switch (name) {
            case "friend":
                nValue.getGlobal().setFooterStart("friend");
                // The friends fragment is seeded with the login data's default search, so login
                // data must already be loaded at this point.
                MainActivity.getGlobal().FinishFragStartFrag(new FragUsers(nValue.getGlobal().getLoginData().getDefaultSearch()));
                setStylePage(name);
                break;
            case "profile":
                nValue.getGlobal().setFooterStart("profile");
                MainActivity.getGlobal().FinishFragStartFrag(new FragProfile());
                setStylePage(name);
                break;
            case "chat":
                nValue.getGlobal().setFooterStart("chat");
                MainActivity.getGlobal().FinishFragStartFrag(new FragChatList());
                setStylePage(name);
                break;
            case "shop":
                nValue.getGlobal().setFooterStart("shop");
                MainActivity.getGlobal().FinishFragStartFrag(new FragShop());
                setStylePage(name);

                break;
        }
        // Runs after the fragment swap for every name, including one that matched no case.
        MainActivity.getGlobal().checkDialog(name);
        MainActivity.getGlobal().onGetProperties();
    }


    // Highlights the selected footer item and resets the others
    public void setStylePage(String nameFregment) {
        selectedPage = nameFregment;
        for (int i = 0; i < fModel.size(); i++) {
            // Tabs are matched by tag rather than by list index. For example, "shop" matches the
            // third entry, which gets the shop icon, orange text, orange tint and a pink
            // background. The other three tabs get a white tint, hidden labels and no background.
            if (fModel.get(i).getRelativeLayout().getTag().toString().equals(nameFregment)) {
                if (nameFregment.equals("chat")) {
                    ((ImageView) findViewById(R.id.imgChats)).setImageResource(R.drawable.ic_comment);
                    findViewById(R.id.txtChats).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.txtChats)).setTextColor(getResources().getColor(R.color.primaryOrange));
                } else if (nameFregment.equals("shop")) {
                    ((ImageView) findViewById(R.id.imgShop)).setImageResource(R.drawable.shop_ic);
                    findViewById(R.id.txtShop).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.txtShop)).setTextColor(getResources().getColor(R.color.primaryOrange));
                } else if (nameFregment.equals("friend")) {
                    ((ImageView) findViewById(R.id.imgFriends)).setImageResource(R.drawable.ic_briliant);
                    findViewById(R.id.txtFriends).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.txtFriends)).setTextColor(getResources().getColor(R.color.primaryOrange));
                } else {
                    ((ImageView) findViewById(R.id.imgProfile)).setImageResource(R.drawable.profile);
                    findViewById(R.id.txtProfile).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.txtProfile)).setTextColor(getResources().getColor(R.color.primaryOrange));
                }
                setting.setIconTinitColor(MainActivity.getGlobal(), fModel.get(i).getImageView(), R.color.primaryOrange);
                fModel.get(i).getRelativeLayout().setBackgroundResource(R.drawable.pink_15_sdp);
            } else {
                setting.setIconTinitColor(MainActivity.getGlobal(), fModel.get(i).getImageView(), R.color.white);
                // The label is null-checked because setList stores whatever findViewById returned,
                // which may be null if the layout lacks that view.
                if (fModel.get(i).getTxtView() != null) {
                    fModel.get(i).getTxtView().setVisibility(View.GONE);
                    ((TextView) fModel.get(i).getTxtView()).setTextColor(getResources().getColor(R.color.colorWhite));
                }
                // Resource 0 removes the background, which clears the highlight from a previously
                // selected tab.
                fModel.get(i).getRelativeLayout().setBackgroundResource(0);
            }
        }

    }

    /**
     * Holds one tab's label, tappable container and icon. getTxtView returns the label as a plain
     * View, so callers cast it back to TextView to set its color.
     */
    public static class FooterModelV2 {

        TextView txtView;
        View relativeLayout;
        ImageView imageView;

        public FooterModelV2(TextView txtView, View relativeLayout, ImageView imageView) {
            this.txtView = txtView;
            this.relativeLayout = relativeLayout;
            this.imageView = imageView;
        }

        public View getTxtView() {
            return txtView;
        }

        public View getRelativeLayout() {
            return relativeLayout;
        }

        public ImageView getImageView() {
            return imageView;
        }
    }
}
