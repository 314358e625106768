/*
 * Shows one state or city name in the customise dialog's picker and, on tap, writes that choice
 * into the DialogCustomise fields, then asks the dialog to refresh its labels and lists.
 */
package com.allefen.friendship.Main.UsersList.dialog;

import android.content.Context;
import android.widget.TextView;

import com.allefen.friendship.R;
import com.allefen.friendship.Setting.CustomClasses.CustomRel;
import com.allefen.friendship.Setting.mAnimation;
import com.allefen.friendship._Core.respons.States.StatetItem;

public class RelCustomiseState extends CustomRel {


    public RelCustomiseState(Context context) {
        super(context, R.layout.rel_item_state);
    }

    public void onStart(StatetItem states, boolean isCity, DialogCustomise act) {

        ((TextView) findViewById(R.id.txt_item_st)).setText(states.getTitle());


        setOnClickListener(v -> {
            mAnimation.PressClick(v);
            if (isCity) {
                act.city = states.getTitle();
                act.cityId = states.getId();
                act.isCityListOpen = false;
            } else {
                act.city = "";
                act.state = states.getTitle();
                act.stateId = states.getId();
                act.isStateListOpen = false;

                act.getCity(states.getId());
            }
            act.onSetText();
            act.CheckStateList();
        });
    }
}
