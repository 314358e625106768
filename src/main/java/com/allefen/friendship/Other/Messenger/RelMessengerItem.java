/*
 * One row of the message list, inflated into this layout and filled from a GetMessage_Item by
 * OnStart. A message with answer 0 goes in the user bubble as text, as a photo with caption, or as
 * an image loaded from a link in its text. Any other answer value goes in the support bubble, with
 * an optional button that opens a web link or a deep link. A day header sits above a row only when
 * its date differs from the previous row's, and the last row gets bottom padding.
 */
package com.allefen.friendship.Other.Messenger;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allefen.friendship.MainActivity;
import com.allefen.friendship.R;
import com.allefen.friendship.Setting.Setting;
import com.allefen.friendship.Setting.mAnimation;
import com.allefen.friendship._Core.DeepLinks;
import com.allefen.friendship._Core.respons.Messanger.GetMessage_Item;

public class RelMessengerItem extends RelativeLayout {
    public RelMessengerItem(Context context) {
        super(context);
        LayoutInflater inflate = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflate.inflate(R.layout.frag_messanger_item, this, true);
    }

    Setting setting = new Setting();
    String firstSubString;
    String secondSubString;
    TextView Question, Answer;
    TextView RDate, QDate;

    public void OnStart(GetMessage_Item item, int index, int size, String previousDate, boolean isUser, boolean isSupport) {
        ((TextView) findViewById(R.id.txtMsgSupport)).setText(item.getText());

        // The first row never shows the day header.
        if (index == 0) {
            findViewById(R.id.txtDatee).setVisibility(View.GONE);
        } else findViewById(R.id.txtDatee).setVisibility(View.VISIBLE);

        /**
         * if the given date differs from this item's date
         * show date
         * else hide date
         * */

        // The timestamp must contain a space: the date comes before it and the time after.
        String[] strSplit = item.getTimestamp().split(" ");
        // The date part fills the header and txtDateUser; the time part shows inside the bubble.
        firstSubString = strSplit[0];
        secondSubString = strSplit[1];
        if (index != 0) {
            // previousDate may use commas. For example, "1402,5,3" matches "1402/5/3" and hides the
            // header.
            if (previousDate.replace(",", "/").equals(firstSubString)) {
                findViewById(R.id.txtDatee).setVisibility(View.GONE);
            } else {
                ((TextView) findViewById(R.id.txtDatee)).setText(firstSubString);
                findViewById(R.id.txtDatee).setVisibility(View.VISIBLE);
            }
        }

        // Only the last row gets 5sdp bottom padding, for example index 9 of size 10; the other
        // rows are set back to zero.
        if (index == size - 1) {
            findViewById(R.id.relItem).setPadding(0, 0, 0, (int) MainActivity.getGlobal().getResources().getDimension(R.dimen._5sdp));
        } else findViewById(R.id.relItem).setPadding(0, 0, 0, 0);
        Question = findViewById(R.id.txtMsgUser);
        Answer = findViewById(R.id.txtMsgSupport);
        RDate = findViewById(R.id.txtDateSupport);
        QDate = findViewById(R.id.txtDateUser);
        ((TextView) findViewById(R.id.txtDateUser)).setText(firstSubString);
        // Answer 0 is the user's own message; every other value is drawn as a support reply.
        if (item.getAnswer() == 0) {
            // A url longer than one character counts as a photo; one starting with "http" is
            // loaded as is, otherwise it gets the fixed media host in front and ".jpg" after it.
            if (item.getUrl() != null && item.getUrl().length() > 1) {
                Question.setVisibility(View.VISIBLE);
                Question.setText(item.getText());
                findViewById(R.id.imgPhoto).setVisibility(View.VISIBLE);
                setting.LoadImageWhitoutSize(getContext(),
                        (ImageView) findViewById(R.id.imgPhoto), item.getUrl().startsWith("http") ? item.getUrl() : "https://media.example" + item.getUrl() + ".jpg", R.drawable.place_holder_b);
            } else if (item.getText().startsWith("http")) {
                Question.setVisibility(View.GONE);
                setting.LoadImageWhitoutSize(getContext(),
                        (ImageView) findViewById(R.id.imgPhoto), item.getText(), R.drawable.place_holder_b);
            } else {
                Question.setVisibility(View.VISIBLE);
                Question.setText(item.getText());

                findViewById(R.id.imgPhoto).setVisibility(View.GONE);
            }
            findViewById(R.id.relMsgSupport).setVisibility(View.GONE);
            QDate.setVisibility(View.VISIBLE);
            QDate.setText(secondSubString);
            Answer.setVisibility(View.GONE);
            RDate.setVisibility(View.GONE);
            findViewById(R.id.relMsgUser).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.relMsgSupport).setVisibility(View.VISIBLE);
            Question.setVisibility(View.GONE);
            QDate.setVisibility(View.GONE);
            findViewById(R.id.relMsgUser).setVisibility(View.GONE);
            RDate.setVisibility(View.VISIBLE);
            Answer.setVisibility(View.VISIBLE);
            Answer.setText(item.getText());

            RDate.setText(secondSubString);
            // The button appears only when the item has button text.
            if (item.getBtnText() != null) {
                findViewById(R.id.relBtn).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.btnTxt)).setText(item.getBtnText());
                findViewById(R.id.relBtn).setOnClickListener(v -> {
                    mAnimation.PressClick(v);
                    // An action starting with "http" opens through ACTION_VIEW; any other action
                    // goes to DeepLinks.
                    if (item.getBtnAction().startsWith("http")) {
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getBtnAction()));
                        getContext().startActivity(i);
                    } else {
                        new DeepLinks(item.getBtnAction()).onStart();
                    }
                });
            } else findViewById(R.id.relBtn).setVisibility(View.GONE);
        }

    }
}
