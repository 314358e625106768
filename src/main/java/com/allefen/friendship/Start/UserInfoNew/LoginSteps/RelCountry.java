/*
 * Sign-up page for choosing a state and city from two expandable lists and entering an address,
 * writing each choice into the shared FragGetInfo. Taps on the state or city field toggle the open
 * flags, and CheckStateList redraws both sections from them. RelItemState rows and the getCity
 * callback also set the flags and call CheckStateList. Next proceeds only when both ids are
 * chosen, and it hands the page's progress view to OnFinish.
 */
package com.allefen.friendship.Start.UserInfoNew.LoginSteps;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allefen.friendship.MainActivity;
import com.allefen.friendship.R;
import com.allefen.friendship.Setting.CustomClasses.CustomAdapter;
import com.allefen.friendship.Setting.mAnimation;
import com.allefen.friendship.Start.UserInfoNew.FragGetInfo;
import com.allefen.friendship._Core.respons.States.StatetItem;

public class RelCountry extends RelativeLayout {
    FragGetInfo parent;
    public boolean isStateListOpen;
    public boolean isCityListOpen;

    public RelCountry(Context context, FragGetInfo _parent) {
        super(context);

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout._rel_login_set_state, this, true);
        parent = _parent;
        // Inflation must come before these calls, since they and the listeners look up views
        // inside the inflated layout.
        onSetText();
        onSetAddress();
        findViewById(R.id.txtState).setOnClickListener((view) -> {
            mAnimation.PressClick(view);
            isStateListOpen=!isStateListOpen;
            CheckStateList();
        });

        findViewById(R.id.txt_city).setOnClickListener((view) -> {
            mAnimation.PressClick(view);
            // With no state chosen yet there is nothing to list for cities, so the tap opens or
            // closes the state list instead.
            if(parent.stateId !=0) {
                isCityListOpen=!isCityListOpen;
                CheckStateList();
            }else{
                isStateListOpen=!isStateListOpen;
                CheckStateList();
            }
        });
        findViewById(R.id.btnNext).setOnClickListener((view) -> {
            mAnimation.PressClick(view);
            // Both ids must be positive. The progress view from the layout is passed so the
            // profile request can show its progress.
            if(parent.stateId >0 && parent.cityId >0) {
                parent.OnFinish(true,findViewById(R.id.mProgret));
            }else {
                MainActivity.getGlobal().showSnackBar("warning","لطفا اول استان و شهر محل زندگیت رو انتخاب کن",1500);
            }

        });
        findViewById(R.id.btnStart).setOnClickListener((view) -> {
            mAnimation.PressClick(view);
            // Moves the pager back to page 0, since swiping between pages is disabled.
            parent.getViewPager().setCurrentItem(0);
        });
    }
    void onSetAddress(){

        // The saved address is written before the watcher is attached, so restoring it does not
        // trigger onTextChanged.
        if(parent.address !=null && !parent.address.isEmpty()){
            ((EditText)findViewById(R.id.ed_address)).setText(parent.address);
        }
        ((EditText)findViewById(R.id.ed_address)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A blank field clears parent.address. Other text is stored untrimmed.
                parent.address=s.toString().trim().equals("") ? "" : s.toString();
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Each open section gets a newly built adapter over the current list, so a list reopened after
     * getCity shows the fresh items. Rows are bound with isCity false for states and true for
     * cities. A closed section only hides its views.
     */
    public void CheckStateList() {
        if(isStateListOpen){
            findViewById(R.id.relSearchState).setVisibility(VISIBLE);
            findViewById(R.id.stateLineSeprator).setVisibility(VISIBLE);
            new CustomAdapter.RecyclerBuilder<StatetItem, RelItemState>(getContext(),
                    (RecyclerView) findViewById(R.id.recyclerViewState), parent.stateItems)
                    .setView(() -> new RelItemState(getContext()))
                    .setBind((position, myList, holder, viewType, mAdapter) -> holder.onStart(myList.get(position),false,parent,this,null))
                    .build();}
        else{
            findViewById(R.id.relSearchState).setVisibility(GONE);
            findViewById(R.id.stateLineSeprator).setVisibility(GONE);
        }
        if(isCityListOpen){
            findViewById(R.id.relSearchCity).setVisibility(VISIBLE);
            findViewById(R.id.cityLineSeprator).setVisibility(VISIBLE);
            new CustomAdapter.RecyclerBuilder<StatetItem, RelItemState>(getContext(),
                    (RecyclerView) findViewById(R.id.recyclerViewCity), parent.cityItems)
                    .setView(() -> new RelItemState(getContext()))
                    .setBind((position, myList, holder, viewType, mAdapter) -> holder.onStart(myList.get(position),true,parent,this,null))
                    .build();}
        else{
            findViewById(R.id.relSearchCity).setVisibility(GONE);
            findViewById(R.id.cityLineSeprator).setVisibility(GONE);
        }
    }

    /**
     * state and city must be non-null, since isEmpty is called on them; an empty value leaves the
     * field blank.
     */
    public void onSetText(){
        ((TextView)findViewById(R.id.txtState)).setText(parent.state.isEmpty()? "":parent.state);
        ((TextView)findViewById(R.id.txt_city)).setText(parent.city.isEmpty()? "":parent.city);
    }
}
