/*
 * Renders one suggested-message row whose radio button is checked when its text matches the parent
 * fragment's current selection. Tapping the row stores its text as the selection and asks the
 * adapter to rebind. Every visible row then rechecks its radio, so only the matching rows stay
 * checked.
 */
package com.allefen.friendship.Main.MessagePV.SuggestMessagesDialog;

import android.content.Context;
import android.widget.RadioButton;
import android.widget.TextView;

import com.allefen.friendship.Main.MessagePV.FragMessage;
import com.allefen.friendship.R;
import com.allefen.friendship.Setting.CustomClasses.CustomAdapter;
import com.allefen.friendship.Setting.CustomClasses.CustomRel;
import com.allefen.friendship._Core._Network._SuggestMessages.SuggestMessageItem;

public class RelItemSuggets extends CustomRel {
    public RelItemSuggets(Context context) {
        super(context, R.layout._rel_item_suggest_text);
    }

    public void onStart(SuggestMessageItem item, FragMessage parent, CustomAdapter adapter) {
        ((TextView) findViewById(R.id.txtSuggest)).setText((item.getText()));

        // The match is by text, so two suggestions with identical text would both show as checked.
        if (parent.getSelected().equals(item.getText()))
            ((RadioButton) findViewById(R.id.radioBtn)).setChecked(true);
        else
            ((RadioButton) findViewById(R.id.radioBtn)).setChecked(false);

        // The listener is set again on each bind, replacing the one from whatever item this
        // recycled view showed before.
        setOnClickListener(view -> {
            parent.setSelected(item.getText());
            adapter.notifyMyDataSetChanged();
        });
    }
}
