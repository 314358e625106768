/*
 * Shows a dialog that lists suggested ready-made messages and sends the chosen one through the
 * parent chat fragment. The current choice lives in the parent's selected field: item rows write
 * it and the send button reads it. Sending copies that text into the parent's edit text, hides the
 * dialog, clears readyMessagesShown and sends. Back press also clears the flag and hides the
 * dialog, and it resets the choice.
 */
package com.allefen.friendship.Main.MessagePV.SuggestMessagesDialog;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.allefen.friendship.Main.MessagePV.FragMessage;
import com.allefen.friendship.MainActivity;
import com.allefen.friendship.R;
import com.allefen.friendship.Setting.CustomClasses.CustomAdapter;
import com.allefen.friendship.Setting.CustomClasses.CustomRel;
import com.allefen.friendship.Setting.mAnimation;
import com.allefen.friendship._Core._Network._SuggestMessages.SuggestResult;

public class DialogReadyMessages extends CustomRel {
    FragMessage parent;
    CustomAdapter sAdapter;

    public DialogReadyMessages(Context context, SuggestResult list, FragMessage parent) {
        super(context, R.layout._ready_messages_dialog);
        this.parent = parent;


        RecyclerView recyclerViewSuggest = findViewById(R.id.recyclerViewSuggest);

        // The bind lambda passes sAdapter so a tapped row can trigger a rebind. The field is read
        // when a row binds, which happens after build() has assigned it.
        sAdapter = new CustomAdapter
                .RecyclerBuilder<>(getContext(), recyclerViewSuggest, list.getList())
                .setView(() -> new RelItemSuggets(getContext()))
                .setBind((position, items, view, viewType, adapter) -> view.onStart(items.get(position), parent, sAdapter))
                .build();


        findViewById(R.id.btnSend).setOnClickListener(view -> {
            mAnimation.PressClick(view);
            // An empty string means nothing is chosen yet, so a warning snackbar shows for 1500
            // and the dialog stays open.
            if (parent.selected.isEmpty())
                MainActivity.getGlobal().showSnackBar("warning", "لطفا اول یک پیام اماده را انتخاب کن", 1500);
            else {
                parent.editText.setText(parent.selected);
                MainActivity.getGlobal().HideMyRelDialog();
                parent.readyMessagesShown = false;
                // The sent text is read back from the edit text just set, so it equals the
                // selected text.
                parent.sendMessage(true, parent.editText.getText().toString());
            }
        });
    }


    @Override
    public void onBackPressed() {
        // Clearing selected here means a later send from a new dialog sees no choice until a row
        // is tapped again.
        parent.readyMessagesShown = false;
        parent.selected = "";
        MainActivity.getGlobal().HideMyRelDialog();
    }
}
