/*
 * Tile view for one user in a FragUsers list. onStart binds the name, age, picture, badges and an
 * online dot from a UserInfo, shows or hides the action row by list type, and wires the like, gift
 * and tap handlers. Like and tap either report an event to the parent fragment or open a
 * DialogUser through MainActivity, and gift opens a gift dialog keyed by the user's req_id.
 */
package com.allefen.friendship.Main.UsersList;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.allefen.friendship.Dialog.RelGiftDialog;
import com.allefen.friendship.Main.UsersList.dialog.DialogUser;
import com.allefen.friendship.MainActivity;
import com.allefen.friendship.R;
import com.allefen.friendship.Setting.CustomClasses.CustomRel;
import com.allefen.friendship.Setting.Setting;
import com.allefen.friendship.Setting.mAnimation;
import com.allefen.friendship._Core._Network._loginData.UserInfo;
import com.allefen.friendship.tools.TimeFactory;

public class RelItemUsers extends CustomRel {
    FragUsers parent;
    String type;
    public RelItemUsers(@NonNull Context context, String type_) {
        super(context, R.layout._user_tile);
        this.type = type_;
    }

    public void onStart(UserInfo item,FragUsers parent_) {
        parent = parent_;

        // The dot shows on every row of a list whose type is "online", and otherwise only when
        // isOnline passes for the user's last activity.
        findViewById(R.id.online).setVisibility(
                (parent_.type.equals("online") || isOnline(item.getLastActivity())) ?
                        VISIBLE : GONE
        );

        findViewById(R.id.golden_tick).setVisibility(item.isActiveGoldenTick() ? VISIBLE : GONE);
        ((TextView) findViewById(R.id.txtName))
                .setText(item.getName());
        findViewById(R.id.vipBadge).setVisibility(item.getPremiumEndDate().length() > 0 ? VISIBLE : GONE);

        ((TextView) findViewById(R.id.txtAge))
                .setText(" \" "+item.getAge()+" \" ");
        // Lists typed "like" or "seen" hide the action row and its separator, and every other type
        // shows them; both branches set visibility, so the result never depends on the tile's
        // earlier state.
        if(type.equals("like") ||
                type.equals("seen")) {
            findViewById(R.id.linActions).setVisibility(GONE);
            findViewById(R.id.line).setVisibility(GONE);
        }else {
            findViewById(R.id.linActions).setVisibility(VISIBLE);
            findViewById(R.id.line).setVisibility(VISIBLE);
        }
        new Setting().LoadImageWhitoutSize(getContext(),
                (ImageView) findViewById(R.id.img_prof_direct_chat),
                item.getProfilePic(),0);
        ((ImageView)findViewById(R.id.btnLikeItem)).
                setImageResource(item.getEventLike() ?
                        R.drawable.ic_liked : R.drawable.ic_like_without_plus);
        findViewById(R.id.btnLikeItem)
                .setOnClickListener(view -> {
                    mAnimation.PressClick(view);
                    // A user not yet liked gets a like event sent to the parent, while a tap on an
                    // already-liked user opens the detail dialog instead of unliking.
                    if(!(item.getEventLike())) {
                        parent_.EventProcess("like", item, null,view);
                    }else {
                        MainActivity.getGlobal().FinishRelStartRel(new DialogUser(getContext(),item,false,parent_,null,null));
                    }
                });
        findViewById(R.id.giftUser).setOnClickListener(view -> {
            // The current dialog is hidden first, so the gift dialog replaces it rather than
            // stacking on it.
            MainActivity.getGlobal().HideMyRelDialog();
            MainActivity.getGlobal().
                    FinishRelStartRel(new RelGiftDialog(getContext(),item.getReq_id()));

        });
        setOnClickListener(view -> {
            MainActivity.getGlobal().FinishRelStartRel(new DialogUser(getContext(),item,false,parent_,null,null));
        });


    }

    /**
     * Online means TimeFactory reports a difference of at most 2 between lastActivity and now; for
     * example, 2 passes and 3 does not.
     */
    boolean isOnline(String lastActivity){
        TimeFactory timeFactory = new TimeFactory(getContext());
        return timeFactory.DiffTimeWithCurrentTimeInteger(lastActivity) <= 2;
    }
}
