/*
 * Adapter for a consultation chat list that builds a voice row or a text row for each item and
 * delegates binding to that row. The row kind comes from the item's own view type. setList must be
 * called before the RecyclerView asks for a count or type, because list starts null and both
 * methods dereference it. The player callback, doctor, status and update callback given to the
 * constructor are passed on to the rows.
 */
package com.allefen.friendship.Main.Moshavere.MessageMoshaver;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.allefen.friendship.VoiceChat.IPlayVoice;
import com.allefen.friendship.VoiceChat.Voice.RelItemVoice;
import com.allefen.friendship._Core.requset.Moshavere.doctor;
import com.allefen.friendship._Core.respons.Moshavere.moshaverMessageResult;
import com.allefen.friendship._Core.respons.Moshavere.moshaver_messgae_item;
import com.allefen.friendship._Core.updateMyData;

import java.util.List;

public class AdapterChat extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * A value of 2 makes onCreateViewHolder build a voice row, and any other value builds a text
     * row.
     */
    @Override
    public int getItemViewType(int position) {
        return list.get(position).getViewType();
    }

    List<moshaver_messgae_item> list;
    moshaverMessageResult moshaverMessageResult;
    private IPlayVoice iPlayVoice;
    /**
     * This field is not assigned anywhere in this class, so voice rows receive the int default 0.
     */
    private int userImage;
    private doctor doctor;
    private int status;
    private updateMyData updateMyData;

    public AdapterChat(moshaverMessageResult moshaverMessageResult, IPlayVoice iPlayVoice, doctor doctor, int status, updateMyData updateMyData) {
        this.moshaverMessageResult = moshaverMessageResult;
        this.iPlayVoice = iPlayVoice;
        this.doctor = doctor;
        this.status = status;
        this.updateMyData = updateMyData;
    }

    public void setList(List<moshaver_messgae_item> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;

        // view type 2 is a voice message
        if (viewType == 2) {
            RelItemVoice relVoice = new RelItemVoice(parent.getContext(), iPlayVoice, userImage, doctor);
            holder = new VoiceViewHolder(relVoice);
        } else {
            RelItemMessageMoshaver relMessage = new RelItemMessageMoshaver(parent.getContext());
            holder = new TextViewHolder(relMessage);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's type matches the row built in onCreateViewHolder, so the cast is to the
        // same class. Voice rows get the whole list and its size. Text rows get the item plus the
        // list so they can inspect the following message.
        if (holder.getItemViewType() == 2)
            ((RelItemVoice) holder.itemView).onStart(list, position, list.size());
        else
            ((RelItemMessageMoshaver) holder.itemView).onStart(list.get(position), position, list, updateMyData, doctor, status);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Neither holder keeps any fields, so binding works through itemView and a cast.
     */
    public static class TextViewHolder extends RecyclerView.ViewHolder {

        public TextViewHolder(@NonNull View itemView) {
            super(itemView);

        }
    }

    public static class VoiceViewHolder extends RecyclerView.ViewHolder {

        public VoiceViewHolder(@NonNull RelItemVoice itemView) {
            super(itemView);
        }
    }
}
