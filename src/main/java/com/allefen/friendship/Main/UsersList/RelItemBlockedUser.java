/*
 * Row view for one user in a blocked list: the type given at construction decides whether an
 * unblock button appears, and onStart fills the row from a UserInfo and wires that button back to
 * the owning FragUsers.
 */
package com.allefen.friendship.Main.UsersList;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.allefen.friendship.R;
import com.allefen.friendship.Setting.CustomClasses.CustomRel;
import com.allefen.friendship.Setting.Setting;
import com.allefen.friendship._Core._Network._loginData.UserInfo;

public class RelItemBlockedUser extends CustomRel {
    FragUsers parent;
    String type;
    /**
     * type_ is compared by value in onStart, and only "blockByMe" shows the unblock button; any
     * other value hides it.
     */
    public RelItemBlockedUser(@NonNull Context context, String type_) {
        super(context, R.layout._rel_itm_blocked_users);
        type = type_;
    }

    public void onStart(UserInfo item,FragUsers parent_) {
        parent = parent_;
        findViewById(R.id.btnUnBlock).setVisibility(
                type.equals("blockByMe") ? VISIBLE : GONE
        );
        findViewById(R.id.goldenTick).setVisibility(item.isActiveGoldenTick() ? VISIBLE : GONE);
        // The VIP badge depends only on the premium end date being non-empty; the date itself is
        // never parsed.
        findViewById(R.id.vipBadge).setVisibility(item.getPremiumEndDate().length() > 0 ? VISIBLE : GONE);
        ((TextView) findViewById(R.id.txt_name_direct_chat))
                .setText(item.getName());
        new Setting().LoadImageWhitoutSize(getContext(),
                (ImageView) findViewById(R.id.img_prof_direct_chat),
                item.getProfilePic(),0);
        // parent is set at the top of onStart, so a row must be bound before its button can reach
        // the fragment.
        findViewById(R.id.btnUnBlock).setOnClickListener(v -> {
            parent.unBlockSession(item.getReq_id(),item);
        });

    }
}
