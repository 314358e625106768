/*
 * One text message row of the consultation chat, showing the user bubble (relUser) or the doctor
 * bubble (relNews) depending on isUser. onStart fills the bubble through setData and then compares
 * the item with the next one to hide the avatar inside a run of messages from the same side. When
 * the last message is from the doctor, a red prompt asks whether the answer was received.
 * Confirming that prompt calls updateMyData.update() and hides it. The form section shows only for
 * a first message sent by the user, and status -1 hides both the prompt and the form.
 */
package com.allefen.friendship.Main.Moshavere.MessageMoshaver;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Layout;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allefen.friendship.Dialog.RelMessageBox;
import com.allefen.friendship.MainActivity;
import com.allefen.friendship.R;
import com.allefen.friendship.Setting.Setting;
import com.allefen.friendship.Setting.mAnimation;
import com.allefen.friendship.Setting.mLocalData;
import com.allefen.friendship._Core.requset.Moshavere.doctor;
import com.allefen.friendship._Core.respons.Avatar.avatar_list;
import com.allefen.friendship._Core.respons.Moshavere.moshaver_messgae_item;
import com.allefen.friendship._Core.updateMyData;

import java.util.ArrayList;
import java.util.List;

public class RelItemMessageMoshaver extends RelativeLayout {
    Setting setting = new Setting();
    /**
     * Lookup from avatar type to a drawable resource, searched in setData for local avatar IDs up
     * to 19.
     */
    List<avatar_list> avatar_lists = new ArrayList<>();

    public RelItemMessageMoshaver(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.rel_item_message_moshaver, this, true);
    }

    public void onStart(moshaver_messgae_item item, int position, List<moshaver_messgae_item> list, updateMyData updateMyData, doctor doctor, int status) {
        // setJustificationMode exists only from Android O (API 26), so older devices skip it.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            TextView textView = findViewById(R.id.txtUser);
            textView.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        }

        setting.setTypeFace((TextView) findViewById(R.id.txtMoshavere));


        // setData runs first because the neighbour checks below must override the imgUser
        // visibility it sets.
        setData(item, doctor);

        // For messages [user, user, doctor]: position 0 is followed by a user message, so its
        // imgUser becomes INVISIBLE. Position 1 is followed by the doctor, so its imgUser stays
        // VISIBLE. The avatar therefore shows only on the last message of a run. Doctor rows
        // handle imgNews the same way.
        if (position + 1 != list.size()) {

            if (list.get(position).getIsUser() == 1 && list.get(position + 1).getIsUser() == 1)
                findViewById(R.id.imgUser).setVisibility(INVISIBLE);
            else
                findViewById(R.id.imgUser).setVisibility(VISIBLE);

            if (list.get(position).getIsUser() == 0 && list.get(position + 1).getIsUser() == 0)
                findViewById(R.id.imgNews).setVisibility(INVISIBLE);
            else if (list.get(position).getIsUser() == 0 && list.get(position + 1).getIsUser() != 0)
                findViewById(R.id.imgNews).setVisibility(VISIBLE);

        } else {
            // The end-of-conversation prompt is offered only when the final message came from the
            // doctor.
            if (list.get(position).getIsUser() == 0) {
                findViewById(R.id.txtEndConversation).setVisibility(VISIBLE);
                ((TextView) findViewById(R.id.txtEndConversation)).setText("آیا جوابت رو از دکتر گرفتی؟");
                findViewById(R.id.txtEndConversation).setBackground(setting.setBackGradiantFullRad(
                        getContext(),
                        Color.parseColor("#d95d5d"),
                        Color.parseColor("#d95d5d"),
                        getContext().getResources().getDimension(R.dimen._10sdp))
                );

                findViewById(R.id.txtEndConversation).setOnClickListener(view -> {
                    mAnimation.PressClick(view);
                    // A confirm/decline box warns that after confirming no further messages can be
                    // sent. Confirm calls update() and hides the prompt, while decline only closes
                    // the box.
                    MainActivity.getGlobal().ShowMessageBox(new RelMessageBox(getContext())
                            .ButtonWithListeners(true, "", " در صورت تایید دیگه نمیتونی برای این تیکت پیامی بفرستی", "تایید",
                                    getContext().getResources().getString(R.string.notNow), view1 -> {
                                        mAnimation.PressClick(view1);
                                        updateMyData.update();
                                        findViewById(R.id.txtEndConversation).setVisibility(GONE);
                                        MainActivity.getGlobal().HideMessageBox();
                                    }, view1 -> {
                                        mAnimation.PressClick(view1);
                                        MainActivity.getGlobal().HideMessageBox();
                                    }, "#FDAE50", 0));
                });
            }
        }

        // The form block belongs to the opening user message, so it shows only at position 0 for a
        // user item.
        if (position == 0 && item.getIsUser() == 1) {
            findViewById(R.id.relForm).setVisibility(VISIBLE);
        } else {
            findViewById(R.id.relForm).setVisibility(GONE);
        }

        // This check comes last so that status -1 overrides both the prompt and form visibility
        // set above.
        if (status == -1) {
            findViewById(R.id.txtEndConversation).setVisibility(GONE);
            findViewById(R.id.relForm).setVisibility(GONE);
        }

    }

    /**
     * Fills the user or doctor bubble. Each branch sets one container VISIBLE and the other GONE,
     * so a recycled row never shows both.
     */
    private void setData(moshaver_messgae_item item, doctor doctor) {

        if (item.getIsUser() == 1) {
            findViewById(R.id.imgUser).setVisibility(VISIBLE);
            // The stored avatar ID is a numeric string, and parseInt throws NumberFormatException
            // if it is not a number. IDs of 19 or less come from bundled drawables, and higher IDs
            // are loaded as an image.
            if (Integer.parseInt(mLocalData.getAvatarID(getContext())) <= 19) {
                for (int a = 0; a < avatar_lists.size(); a++) {
                    if (Integer.parseInt(avatar_lists.get(a).getType()) == Integer.parseInt(mLocalData.getAvatarID(getContext())))
                        ((ImageView) findViewById(R.id.imgUser)).setImageResource(avatar_lists.get(a).getImage());
                }
            } else {
                String address;
                // A stored value beginning with http is used as is. Otherwise a fixed host prefix
                // and a .jpg suffix are added around it.
                if (mLocalData.getAvatarTallar(getContext()).startsWith("http"))
                    address = mLocalData.getAvatarTallar(getContext());
                else
                    address = "https://app.example" + mLocalData.getAvatarTallar(getContext()) + ".jpg";

                setting.LoadImageWhitoutSize(getContext(), (ImageView) findViewById(R.id.imgUser), address, R.drawable.place_holder_s);
            }

            findViewById(R.id.relUser).setVisibility(VISIBLE);
            findViewById(R.id.relNews).setVisibility(GONE);

            ((TextView) findViewById(R.id.txtUser)).setText(item.getText());
            ((TextView) findViewById(R.id.txtUserTimeStamp)).setText(Setting.toShamsi(item.getTimestamp().split(" ")[0]));

        } else {

            // The timestamp below keeps only the part before the first space and passes it to
            // Setting.toShamsi.
            findViewById(R.id.relUser).setVisibility(GONE);
            findViewById(R.id.relNews).setVisibility(VISIBLE);

            ((TextView) findViewById(R.id.txtSupport)).setText(item.getText());
            ((TextView) findViewById(R.id.txtSupportTimeStamp)).setText(Setting.toShamsi(item.getTimestamp().split(" ")[0]));

            // With a null doctor, imgNews keeps whatever image it already held. A null image path
            // is passed as an empty string.
            if (doctor != null)
                setting.LoadImageWhitoutSize(getContext(), (ImageView) findViewById(R.id.imgNews), doctor.getImage() != null ? doctor.getImage() : "", R.drawable.place_holder_s);


        }
    }

}
