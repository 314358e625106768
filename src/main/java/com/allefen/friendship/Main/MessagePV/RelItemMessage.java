/*
 * Binds one chat message to a row view. It decides whether a date header appears above the row,
 * then shows either the sender's own bubble or the other party's bubble. Inside the chosen bubble
 * it shows an image when the text contains "http" and plain text otherwise. The row reads the
 * surrounding messagesList to compare dates with the previous entry, and it writes the tapped
 * position into the parent FragMessage before opening that parent's shared popup menu. Tapping
 * either image opens a RelDialogZoomPhoto that uses the message text as the image link.
 */
package com.allefen.friendship.Main.MessagePV;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allefen.friendship.Main.MessagePV.SendPhoto.RelDialogZoomPhoto;
import com.allefen.friendship.MainActivity;
import com.allefen.friendship.R;
import com.allefen.friendship.Setting.CustomClasses.CustomRel;
import com.allefen.friendship.Setting.DateManager;
import com.allefen.friendship.Setting.Setting;
import com.allefen.friendship._Core._Network._chat.Message_Item;
import com.allefen.friendship.tools.TimeFactory;

import java.util.List;
import java.util.Objects;

public class RelItemMessage extends CustomRel {

    /**
     * Owning message screen: it supplies mypopupWindow and receives the tapped row's index in
     * posClick.
     */
    FragMessage parent;

    public RelItemMessage(Context context, FragMessage parent) {
        super(context, R.layout._rel_messages);
        this.parent = parent;
    }

    public void onStart(Message_Item message, Setting setting, int position, List<Message_Item> messagesList) {


        // Relative "ago" label for the timestamp. Its length is used below to test whether there
        // is a label to show, and it becomes the header text unless the message is from today.
        String createdAt = new TimeFactory(getContext()).DiffTimeWithCurrentTimeAgo(message.getTimestamp());

        // True when today's date string from DateManager equals the message date; a match makes
        // the header show the fixed label instead of createdAt.
        boolean isToday = Objects.equals(DateManager.TodayMiladi(getContext()), message.getDate());

        // At position 1 the header is always hidden. At any other position it is considered only
        // when createdAt has more than one character or the message is from today. For example, at
        // position 5 with index 4 on the same date, the header is hidden.
        if (position != 1 && (createdAt.length() > 1 || isToday)) {
            // posBefor must be above 0, so index 0 is never compared. At position 2 the message is
            // compared with index 1.
            int posBefor = position - 1;
            // hide the date header when the previous message has the same date
            if (posBefor > 0 && messagesList.get(posBefor).getDate().equals(message.getDate())) {
                findViewById(R.id.txtAgo).setVisibility(GONE);
            }
            else
                findViewById(R.id.txtAgo).setVisibility(VISIBLE);

        }else {
            findViewById(R.id.txtAgo).setVisibility(GONE);
        }

        ((TextView) findViewById(R.id.txtAgo)).setText(isToday ?"امروز": createdAt);

        // Elapsed-time text from DiffTimeWithCurrentTime; each branch assigns it and shows it next
        // to its own bubble.
        String timeTxt;

        // Each branch sets both bubble containers, so whichever one was visible before is
        // overridden.
        if (message.isSelf()) {

            findViewById(R.id.rel_message_self).setVisibility(VISIBLE);
            findViewById(R.id.relOther).setVisibility(GONE);

            // Any text containing "http" is treated as an image URL. The bubble background is
            // cleared to 0, so the image has no chat shape behind it.
            if (message.getMessage().contains("http")) {
                findViewById(R.id.img_msg_self).setVisibility(VISIBLE);
                findViewById(R.id.txt_message_self).setVisibility(GONE);

                setting.LoadImageWhitoutSize(getContext(), (ImageView) findViewById(R.id.img_msg_self), message.getMessage(), 0);

                findViewById(R.id.rel_message_self).setBackgroundResource(0);

            } else {
                findViewById(R.id.txt_message_self).setVisibility(VISIBLE);
                findViewById(R.id.img_msg_self).setVisibility(GONE);
                ((TextView) findViewById(R.id.txt_message_self)).setText(message.getMessage());
                findViewById(R.id.rel_message_self).setBackgroundResource(R.drawable.shape_item_post_chat_me_dark);

            }

            timeTxt = new TimeFactory(getContext()).DiffTimeWithCurrentTime(message.getTimestamp());
            ((TextView) findViewById(R.id.txt_time_last_text_self)).setText(timeTxt);
            // position is captured so the popup acts on this row.
            findViewById(R.id.img_menu_self).setOnClickListener(view -> checkPopUP(position,view));


        } else {
            findViewById(R.id.relOther).setVisibility(VISIBLE);
            findViewById(R.id.rel_message_self).setVisibility(GONE);
            if (message.getMessage().contains("http")) {
                findViewById(R.id.img_msg_other).setVisibility(VISIBLE);
                findViewById(R.id.txt_message).setVisibility(GONE);

                setting.LoadImageWhitoutSize(getContext(), (ImageView) findViewById(R.id.img_msg_other), message.getMessage(), 0);

                findViewById(R.id.rel_message).setBackgroundResource(0);
            } else {
                findViewById(R.id.img_msg_other).setVisibility(GONE);
                findViewById(R.id.txt_message).setVisibility(VISIBLE);
                ((TextView) findViewById(R.id.txt_message)).setText(message.getMessage());
                findViewById(R.id.rel_message).setBackgroundResource(R.drawable.shape_item_post_chat_other_dark);
            }
            timeTxt = new TimeFactory(getContext()).DiffTimeWithCurrentTime(message.getTimestamp());
            ((TextView) findViewById(R.id.txt_time_last_text)).setText(timeTxt);
            findViewById(R.id.img_menu_self).setOnClickListener(view -> checkPopUP(position,view));
        }


        // Both image listeners are set on every bind, whichever bubble is visible, and they pass
        // the raw message text as the link.
        findViewById(R.id.img_msg_other).setOnClickListener(view -> MainActivity.getGlobal().FinishRelStartRel(new RelDialogZoomPhoto(getContext(), message.getMessage())));
        findViewById(R.id.img_msg_self).setOnClickListener(view -> MainActivity.getGlobal().FinishRelStartRel(new RelDialogZoomPhoto(getContext(), message.getMessage())));

    }

    /**
     * Records the row index in the parent before showing the popup, so the menu acts on this row.
     * The offsets move the popup 150 px left and 100 px up from its default spot below the anchor.
     */
    private void checkPopUP(int position, View view) {
        parent.posClick = position;
        parent.mypopupWindow.showAsDropDown(view, -150, -100);
    }


}
