/*
 * Defines a RelativeLayout row for voice messages, built from a context, an IPlayVoice, an int
 * userImage and a doctor. onStart receives the message list, the row's position in it and a size.
 */
package com.allefen.friendship.VoiceChat.Voice;

import android.content.Context;
import android.widget.RelativeLayout;

import com.allefen.friendship.VoiceChat.IPlayVoice;
import com.allefen.friendship._Core.requset.Moshavere.doctor;
import com.allefen.friendship._Core.respons.Moshavere.moshaver_messgae_item;

import java.util.List;

/**
 * Voice message row of the consultation chat.
 */
public class RelItemVoice extends RelativeLayout {

    public RelItemVoice(Context context, IPlayVoice iPlayVoice, int userImage, doctor doctor) {
        super(context);
    }

    public void onStart(List<moshaver_messgae_item> list, int position, int size) {
    }
}
