/*
 * Search-filter dialog where the user picks a province, a city, an age range and a sex, then hands
 * them to FragUsers.onFindUser. Provinces are requested at construction and cities per province id
 * through getCity; both arrive as StatetItem lists kept in public fields. CheckStateList redraws
 * the two collapsible lists from the open flags and those lists, and passes this dialog to each
 * row view. Age and sex are chosen by tapping option views, and each tap restyles the whole group
 * so only the chosen option is outlined.
 */
package com.allefen.friendship.Main.UsersList.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.allefen.friendship.Dialog.RelMessageBox;
import com.allefen.friendship.Main.UsersList.FragUsers;
import com.allefen.friendship.MainActivity;
import com.allefen.friendship.R;
import com.allefen.friendship.Setting.CustomClasses.CustomAdapter;
import com.allefen.friendship.Setting.CustomClasses.CustomRel;
import com.allefen.friendship.Setting.mAnimation;
import com.allefen.friendship._Core.IView;
import com.allefen.friendship._Core.Presenter;
import com.allefen.friendship._Core.requset.reqCity;
import com.allefen.friendship._Core.respons.States.StateResult;
import com.allefen.friendship._Core.respons.States.StatetItem;

import java.util.ArrayList;
import java.util.List;

public class DialogCustomise extends CustomRel {

    boolean blockBackk;
    String city = "";
    String state = "";
    /**
     * Open flags for the two lists; the tap handlers flip them, and CheckStateList reads them to
     * show or hide each list.
     */
    public boolean isStateListOpen = false,isCityListOpen = false;
    /**
     * Selected ids, with 0 meaning nothing chosen; the city tap handler treats stateId 0 as no
     * province picked yet.
     */
    public int stateId = 0,cityId = 0;
    public List<StatetItem> stateItems = new ArrayList<>(), cityItems = new ArrayList<>();
    /**
     * age holds the tag of the tapped age option in "min-max" form, because Save splits it on '-';
     * age and sex stay empty until a tap.
     */
    String age = "";
    String sex = "";

    public DialogCustomise(@NonNull Context context, FragUsers parent) {
        super(context, R.layout._rel_customise_dialog);
        // All selectors start empty, so these calls only attach listeners and blank the labels,
        // and the province request starts at once.
        onSetSex();
        onSetAge();
        onSetText();
        getState();
        findViewById(R.id.txtState).setOnClickListener(view -> {
            mAnimation.PressClick(view);
            isStateListOpen = !(isStateListOpen);
            CheckStateList();
        });
        findViewById(R.id.txt_city).setOnClickListener(view -> {
            mAnimation.PressClick(view);
            // With no province chosen there are no cities to list, so the tap opens or closes the
            // province list instead.
            if(stateId != 0) {
                isCityListOpen= !(isCityListOpen);
                CheckStateList();
            }else {
                isStateListOpen = !(isStateListOpen);
                CheckStateList();
            }
        });
        findViewById(R.id.btnSave).setOnClickListener(view -> {
            mAnimation.PressClick(view);
            // Checks run in the order province, city, age, sex; the first empty one shows a reject
            // snackbar and stops, so nothing is sent until all four are set.
            if(state.length() == 0) {
                MainActivity.getGlobal().showSnackBar("reject","لطفا استان مورد نظرت رو انتخاب کن",1500);
            }else if(city.length() == 0) {
                MainActivity.getGlobal().showSnackBar("reject","لطفا شهر مورد نظرت رو انتخاب کن",1500);
            } else if(age.length() == 0) {
                MainActivity.getGlobal().showSnackBar("reject","لطفا بازه سنی  مورد نظرت رو انتخاب کن",1500);
            } else if(sex.length() == 0) {
                MainActivity.getGlobal().showSnackBar("reject","لطفا جنسیت  مورد نظرت رو انتخاب کن",1500);
            }
            else {
                // For example, age "22-28" splits into "22" and "28", giving minAge 22 and maxAge
                // 28; parseInt throws if a part is not a number.
                String[] ageSplit = age.split("-");
                int minAge = Integer.parseInt(ageSplit[0]);
                int maxAge = Integer.parseInt(ageSplit[1]);
                parent.onFindUser(state,city,sex,minAge,maxAge);
                MainActivity.getGlobal().HideMyRelDialog();

            }
        });
    }

    /**
     * Each call builds a fresh adapter for every open list from the current stateItems or
     * cityItems, so it must run again after those fields change for the new data to show. Closed
     * lists are hidden together with their separators.
     */
    public void CheckStateList() {
        if(isStateListOpen) {
            findViewById(R.id.relSearchState).setVisibility(VISIBLE);
            findViewById(R.id.stateLineSeprator).setVisibility(VISIBLE);
            new CustomAdapter.RecyclerBuilder<>(getContext(),
                    (RecyclerView) findViewById(R.id.recyclerViewState),
                    stateItems).setView(()->new RelCustomiseState(getContext()))
                    .setBind((index, list, view, position,adapter)
                            -> {
                        // Province rows are bound with the flag false and city rows with true, and
                        // each row gets this dialog.
                        view.onStart(list.get(index),false,this);
                    }).build();
        }else {
            findViewById(R.id.relSearchState).setVisibility(GONE);
            findViewById(R.id.stateLineSeprator).setVisibility(GONE);
        }
        if(isCityListOpen) {
            findViewById(R.id.relSearchCity).setVisibility(VISIBLE);
            findViewById(R.id.cityLineSeprator).setVisibility(VISIBLE);

            new CustomAdapter.RecyclerBuilder<>(getContext(),
                    (RecyclerView) findViewById(R.id.recyclerViewCity),
                    cityItems).setView(()->new RelCustomiseState(getContext()))
                    .setBind((index, list, view, position,adapter)
                            -> {
                        view.onStart(list.get(index),true,this);
                    }).build();
        }else {
            findViewById(R.id.relSearchCity).setVisibility(GONE);
            findViewById(R.id.cityLineSeprator).setVisibility(GONE);
        }
    }
    public void getState() {
        // GET to users/getState with an empty third argument; on success, stateItems is replaced
        // by the response list.
        Presenter.get_global().GetAction(new IView<StateResult>() {
            @Override
            public void OnSucceed(StateResult result) {
                stateItems = result.getList();
            }

            @Override
            public void OnError(String error, int errorToast) {
                // On error, a message box offers a retry with this callback, and SendRequest
                // reissues the same request.
                MainActivity.getGlobal().ShowMessageBox(new RelMessageBox(MainActivity.getGlobal()).RetryButton(this));
            }

            @Override
            public void SendRequest() {
                getState();
            }
        },"users","getState","",StateResult.class);
    }
    /**
     * Posts the state id and replaces cityItems with the response list on success, then redraws
     * the lists so an open city list shows the new state's cities.
     */
    public void getCity(int id) {
        Presenter.get_global().PostAction(new IView<StateResult>() {
                                              @Override
                                              public void OnSucceed(StateResult result) {
                                                  cityItems = result.getList();
                                                  CheckStateList();
                                              }

                                              @Override
                                              public void OnError(String error, int errorToast) {
                                                  MainActivity.getGlobal().ShowMessageBox(new RelMessageBox(MainActivity.getGlobal()).RetryButton(this));
                                              }

                                              @Override
                                              public void SendRequest() {
                                                  getCity(id);
                                              }
                                          },"users","getCity",
                "",new reqCity(id),StateResult.class);
    }
    /**
     * A blank state or city gives empty text, so each label shows either the chosen value or
     * nothing.
     */
    public void onSetText() {
        ((TextView) findViewById(R.id.txtState)).setText(state.isEmpty() ? "" : state);
        ((TextView) findViewById(R.id.txt_city)).setText(!city.isEmpty() ? city : "");
    }
    void onSetAge() {
        // Styles are applied here only when an age is already set; with the empty default, the
        // options keep their layout backgrounds until the first tap.
        if(age != null && !age.isEmpty()) {
            onSetAgeStyle();
        }
        findViewById(R.id.txt28).setOnClickListener(view -> {
            mAnimation.PressClick(view);
            // The range comes from the tapped view's tag, not its text, and onSetAgeStyle compares
            // that tag with fixed range strings.
            age =  view.getTag().toString();
            onSetAgeStyle();
        });
        findViewById(R.id.txt22).setOnClickListener(view -> {
            mAnimation.PressClick(view);
            age =  view.getTag().toString();
            onSetAgeStyle();
        });
        findViewById(R.id.txt18).setOnClickListener(view -> {
            mAnimation.PressClick(view);
            age =  view.getTag().toString();
            onSetAgeStyle();
        });
        findViewById(R.id.txt15).setOnClickListener(view -> {
            mAnimation.PressClick(view);
            age =  view.getTag().toString();
            onSetAgeStyle();
        });
    }
    /**
     * Only the option whose range equals age gets the orange outline, and every other option gets
     * the plain border; an age that matches none leaves all four plain.
     */
    void onSetAgeStyle() {
            findViewById(R.id.txt15).setBackgroundResource(
                    age.equals("15-17")
                            ? R.drawable.shape_transparent_stroke_orange :
                            R.drawable.shape_transparent_border
            );
        findViewById(R.id.txt18).setBackgroundResource(
                age.equals("18-22")
                        ? R.drawable.shape_transparent_stroke_orange :
                        R.drawable.shape_transparent_border
        );
        findViewById(R.id.txt22).setBackgroundResource(
                age.equals("22-28")
                        ? R.drawable.shape_transparent_stroke_orange :
                        R.drawable.shape_transparent_border
        );
        findViewById(R.id.txt28).setBackgroundResource(
                !age.equals("28-50")
                        ? R.drawable.shape_transparent_border :
                        R.drawable.shape_transparent_stroke_orange
        );
    }

    void onSetSex() {
        // Sex values are the fixed strings "female" and "male" set by the taps, and onSexStyle
        // outlines the one that matches.
        if(sex != null && !sex.isEmpty()) {
            onSexStyle();
        }
        findViewById(R.id.txtFemale).setOnClickListener(view -> {
            mAnimation.PressClick(view);
            sex = "female";
            onSexStyle();
        });
        findViewById(R.id.txtMale).setOnClickListener(view -> {
            mAnimation.PressClick(view);
            sex = "male";
            onSexStyle();
        });
    }
    void onSexStyle() {
        findViewById(R.id.txtFemale).setBackgroundResource(
                sex.equals("female") ?
                        R.drawable.shape_transparent_stroke_orange :
                        R.drawable.shape_transparent_border);
        findViewById(R.id.txtMale).setBackgroundResource(
                !sex.equals( "male") ?
                        R.drawable.shape_transparent_border :
                        R.drawable.shape_transparent_stroke_orange);
    }

    @Override
    public void onBackPressed() {
        // While blockBackk is true, back only shows a warning snackbar and the dialog stays open;
        // otherwise back hides the dialog.
        if(blockBackk) {
            MainActivity.getGlobal().showSnackBar("warning",
                    "لطفا تا اتمام عملیات جستجو صبر کن",1550);
        }else {MainActivity.getGlobal().HideMyRelDialog();}
    }
}
