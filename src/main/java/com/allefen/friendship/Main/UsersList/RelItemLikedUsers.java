/*
 * Row view for one user in a liked-users list, built on the same layout as the blocked-user row
 * with its unblock button always hidden; tapping anywhere on the row opens the user's detail
 * dialog.
 */
package com.allefen.friendship.Main.UsersList;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.allefen.friendship.Main.UsersList.dialog.DialogUser;
import com.allefen.friendship.MainActivity;
import com.allefen.friendship.R;
import com.allefen.friendship.Setting.CustomClasses.CustomRel;
import com.allefen.friendship.Setting.Setting;
import com.allefen.friendship._Core._Network._loginData.UserInfo;

public class RelItemLikedUsers extends CustomRel {
    FragUsers parent;
    public RelItemLikedUsers(@NonNull Context context) {
        super(context, R.layout._rel_itm_blocked_users);
    }

    public void onStart(UserInfo item,FragUsers parent_) {
        parent = parent_;
        // The shared layout carries an unblock button that has no use here, so it is hidden on
        // every bind.
        findViewById(R.id.btnUnBlock).setVisibility(GONE);
        findViewById(R.id.goldenTick).setVisibility(item.isActiveGoldenTick() ? VISIBLE : GONE);
        findViewById(R.id.vipBadge).setVisibility(item.getPremiumEndDate().length() > 0 ? VISIBLE : GONE);
        ((TextView) findViewById(R.id.txt_name_direct_chat))
                .setText(item.getName());
        new Setting().LoadImageWhitoutSize(getContext(),
                (ImageView) findViewById(R.id.img_prof_direct_chat),
                item.getProfilePic(),0);


        setOnClickListener(view -> {
            // The dialog gets false for blockStartChet, so its start-chat button stays, and only
            // the users parent is passed, which is where its seen and like events then go.
            MainActivity.getGlobal().FinishRelStartRel(new DialogUser(getContext(),item,false,parent_,null,null));
        });
    }
}
