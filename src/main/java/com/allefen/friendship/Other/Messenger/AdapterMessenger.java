/*
 * Feeds messenger messages to RecyclerView rows, giving each row the previous message's date token
 * and flags for same-side neighbours. OnAddItem appends to the same list the adapter was built
 * with.
 */
package com.allefen.friendship.Other.Messenger;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.allefen.friendship._Core.respons.Messanger.GetMessage_Item;

import java.util.List;

public class AdapterMessenger extends RecyclerView.Adapter<AdapterMessenger.MyViewHolder> {


    private List<GetMessage_Item> Items;
    String firstSubString;
    String text;
    boolean isUser, isSupport;

    public AdapterMessenger(List<GetMessage_Item> item) {
        this.Items = item;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(new RelMessengerItem(viewGroup.getContext()));
    }

    @Override
    public void onBindViewHolder(MyViewHolder viewHolder, int position) {
        //+++ for guide in date message ++++++++++++++++++++++++++++++++
        if (position == 0)
            text = "";//first item

        if (position != 0) {
            text = Items.get(position - 1).getTimestamp();
            // Keeps the part of the previous message's timestamp before the first space, so a
            // timestamp "A B" passes "A" to the row.
            String[] subStr = text.split(" ");
            firstSubString = subStr[0];
        }


        // check is first or last answer -------------------
        if (position < Items.size() - 1) {//not last ---------
            if (Items.get(position).getAnswer() == 0 && Items.get(position + 1).getAnswer() == 0)
                isUser = true;
            else isUser = false;
            if (Items.get(position).getAnswer() == 1 && Items.get(position + 1).getAnswer() == 1)
                isSupport = true;
            else isSupport = false;
        }
        else {//last---------------------
            // isUser and isSupport are fields. For the last message only the flag matching its own
            // answer is reset, and the other keeps its value from the previous bind.
            if (position == Items.size() - 1) {
                if (Items.get(position).getAnswer() == 0)
                    isUser = false;
                if (Items.get(position).getAnswer() == 1)
                    isSupport = false;

            }
        }
        viewHolder.VIEW.OnStart(Items.get(position), position, Items.size(), firstSubString,isUser,isSupport);
    }

    @Override
    public int getItemCount() {
        return Items.size();
    }

    public void OnAddItem(GetMessage_Item item, RecyclerView recyclerView) {
        Items.add(item);
        // The new item is always last, so the insertion is notified at size minus one and the list
        // scrolls to it.
        notifyItemInserted(Items.size() - 1);
        recyclerView.smoothScrollToPosition(Items.size() - 1);
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        RelMessengerItem VIEW;

        public MyViewHolder(RelMessengerItem view) {
            super(view);
            VIEW = view;
        }
    }
}
