/*
 * Binds one chat summary row for the list adapter: time since last activity, avatar, name, VIP
 * badge and golden tick, an unread marker, the last message, a typing label and an online dot.
 * FragChatList builds each row with a shared Setting and calls onStart on every bind with the
 * item, its index, the adapter and itself. A click opens the conversation with that user and
 * passes the list fragment on.
 */
package com.allefen.friendship.Main.Chats;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allefen.friendship.Main.MessagePV.FragMessage;
import com.allefen.friendship.MainActivity;
import com.allefen.friendship.R;
import com.allefen.friendship.Setting.CustomClasses.CustomAdapter;
import com.allefen.friendship.Setting.CustomClasses.CustomRel;
import com.allefen.friendship.Setting.Setting;
import com.allefen.friendship._Core._Network._chat.Chat_Item;
import com.allefen.friendship.tools.TimeFactory;

public class RelItemChat extends CustomRel {

    Chat_Item item;
    Setting setting;
    CustomAdapter adapter;
    int position;
    FragChatList parent;

    /**
     * The Setting is kept for loading the avatar on each bind.
     */
    public RelItemChat(Context context, Setting setting) {
        super(context, R.layout._view_item_chats);
        this.setting = setting;
    }

    /**
     * Every view state is set on each call, to shown or hidden, because the adapter reuses a row
     * for different chats.
     */
    public void onStart(Chat_Item item, int position, CustomAdapter adapter, FragChatList parent) {
        this.adapter = adapter;
        this.position = position;
        this.parent = parent;
        this.item = item;
        String time = new TimeFactory(getContext()).DiffTimeWithCurrentTime(item.getLastActivity());
        ((TextView) findViewById(R.id.txt_time_last_text)).setText(time);
        // The VIP badge shows whenever the premium end date string is non-empty, whatever date it
        // holds.
        findViewById(R.id.vipBadge).setVisibility(item.getUser().getPremiumEndDate().length() > 0 ? View.VISIBLE : View.GONE);
        setting.LoadImageWhitoutSize(getContext(), ((ImageView) findViewById(R.id.img_prof_direct_chat)), item.getUser().getProfilePic(), 0);
        findViewById(R.id.goldenTick).setVisibility(item.getUser().isActiveGoldenTick() ? VISIBLE : GONE);

        ((TextView) findViewById(R.id.txt_name_direct_chat)).setText(item.getUser().getName());
        if (item.isNewMassege())
            findViewById(R.id.txt_count_Unread_chats).setVisibility(RelativeLayout.VISIBLE);
        else
            findViewById(R.id.txt_count_Unread_chats).setVisibility(RelativeLayout.GONE);

        ((TextView) findViewById(R.id.txt_text_last_chat)).setText(item.getLastMessage().contains("http") ? "عکس" : item.getLastMessage());
        findViewById(R.id.txt_is_type).setVisibility(item.isTyping() ? View.VISIBLE : View.GONE);
        findViewById(R.id.img_online).setVisibility(isOnline() ? View.VISIBLE : View.GONE);

        setOnClickListener((view) -> MainActivity.getGlobal().FinishFragStartFrag(new FragMessage(item.getUser(), parent)));
    }

    /**
     * The user counts as online when the TimeFactory difference from their last activity is 2 or
     * less, in the units that method returns.
     */
    boolean isOnline() {
        return new TimeFactory(getContext()).DiffTimeWithCurrentTimeInteger(item.getUser().getLastActivity()) <= 2;
    }
}
