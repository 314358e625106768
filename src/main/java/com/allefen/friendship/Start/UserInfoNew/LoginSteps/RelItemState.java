/*
 * One row in a state or city list. It shows the item's title and applies a tap either to the
 * sign-up flow, through FragGetInfo and RelCountry, or to FragEditProfile.
 */
package com.allefen.friendship.Start.UserInfoNew.LoginSteps;

import android.content.Context;
import android.widget.TextView;

import com.allefen.friendship.Main.Profile.pages.FragEditProfile;
import com.allefen.friendship.R;
import com.allefen.friendship.Setting.CustomClasses.CustomRel;
import com.allefen.friendship.Setting.mAnimation;
import com.allefen.friendship.Start.UserInfoNew.FragGetInfo;
import com.allefen.friendship._Core.respons.States.StatetItem;

public class RelItemState extends CustomRel {


    public RelItemState(Context context) {
        super(context, R.layout.rel_item_state);
    }
    /**
     * A non-null relCountry selects the sign-up flow. Otherwise fragEditProfile must be non-null,
     * or a click throws.
     */
    public void onStart(StatetItem item, boolean isCity, FragGetInfo parent, RelCountry relCountry, FragEditProfile fragEditProfile) {
        ((TextView)findViewById(R.id.txt_item_st)).setText(item.getTitle());
        this.setOnClickListener((view) -> {
            mAnimation.PressClick(view);
            if(relCountry !=null){
                // isCity decides which pair of name and id fields a tap overwrites.
                if (isCity) {
                    parent.city= item.getTitle();
                    parent.cityId=item.getId();
                    relCountry.isCityListOpen=false;
                }
                else {
                    // Choosing a state clears the city and its id, so Next stays blocked until a
                    // city of the new state is picked. It then fetches that state's cities, and
                    // getCity's success reopens the city list.
                    parent.city="";
                    parent.cityId=0;
                    parent.state=item.getTitle();
                    parent.stateId=item.getId();
                    relCountry.isStateListOpen=false;
                    parent.getCity(item.getId(), relCountry.findViewById(R.id.mProgressCity), relCountry);
                }
                // Text and lists are refreshed right away, before the city request answers, which
                // closes whichever list was tapped.
                relCountry.onSetText();
                relCountry.CheckStateList();
            }else {
                if (isCity) {
                    fragEditProfile.city= item.getTitle();
                    fragEditProfile.cityId=item.getId();
                    fragEditProfile.isCityListOpen=false;
                }
                else {
                    // The edit-profile path mirrors the sign-up one, using FragEditProfile's own
                    // fields and its getCity.
                    fragEditProfile.city="";
                    fragEditProfile.state= item.getTitle();
                    fragEditProfile.stateId=item.getId();
                    fragEditProfile.isStateListOpen=false;
                    fragEditProfile.getCity(item.getId());
                }
                fragEditProfile.onSetStateText();
                fragEditProfile.CheckStateList();
            }

        });

    }


}
