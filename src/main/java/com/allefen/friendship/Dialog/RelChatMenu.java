/*
 * Chat menu panel that only inflates its layout through the CustomRel base class.
 */
package com.allefen.friendship.Dialog;

import android.content.Context;

import com.allefen.friendship.R;
import com.allefen.friendship.Setting.CustomClasses.CustomRel;

public class RelChatMenu extends CustomRel {

    public RelChatMenu(Context context) {
        super(context, R.layout._rel_chat_menu);
    }
}
