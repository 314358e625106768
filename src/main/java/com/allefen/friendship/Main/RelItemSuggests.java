/*
 * Displays one suggested person in FragChatList and opens that user's dialog when tapped. onStart
 * binds a UserInfo to the item: online dot, premium badge, golden tick, name and picture. A tap
 * replaces the current panel with a DialogUser that keeps the chat list as its parent.
 */
package com.allefen.friendship.Main;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allefen.friendship.Main.Chats.FragChatList;
import com.allefen.friendship.Main.UsersList.dialog.DialogUser;
import com.allefen.friendship.MainActivity;
import com.allefen.friendship.R;
import com.allefen.friendship.Setting.CustomClasses.CustomRel;
import com.allefen.friendship.Setting.Setting;
import com.allefen.friendship._Core._Network._loginData.UserInfo;
import com.allefen.friendship.tools.TimeFactory;

public class RelItemSuggests extends CustomRel {


    FragChatList parent;

    public RelItemSuggests(Context context, FragChatList parent) {
        super(context, R.layout._view_suggested_people_item);
        this.parent=parent;

    }


    public void onStart(UserInfo profInfo) {


        findViewById(R.id.img_online_top).setVisibility(isOnline(profInfo.getLastActivity()) ? View.VISIBLE : View.GONE);
        // Expects a non-null premium end date; an empty string hides the badge and any non-empty
        // value shows it.
        findViewById(R.id.vipBadgeTop).setVisibility(profInfo.getPremiumEndDate().length() > 0 ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(R.id.txt_name)).setText(profInfo.getName());
        findViewById(R.id.golden_tick).setVisibility(profInfo.isActiveGoldenTick() ? VISIBLE : GONE);
        // Without a picture URL the image view keeps its layout's default.
        if(profInfo.getProfilePic()!=null){
            new Setting().LoadImageWhitoutSize(getContext(),(ImageView)findViewById(R.id.img_prof_direct_chat),profInfo.getProfilePic(),0);
        }

        setOnClickListener(v->{

            MainActivity.getGlobal().FinishRelStartRel( new DialogUser(getContext(),profInfo,false,null,null,parent));
        });
    }


    /**
     * Online means the TimeFactory difference between lastActivity and the current time is at most
     * 2, in that method's units.
     */
    boolean isOnline(String lastActivity) {
        return new TimeFactory(getContext()).DiffTimeWithCurrentTimeInteger(lastActivity) <= 2;
    }

}
