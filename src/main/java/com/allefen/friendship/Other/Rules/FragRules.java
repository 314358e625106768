/*
 * Shows the app's privacy text and a list of rules, fetched by two server calls in sequence.
 * onCreateView inflates the layout, styles the header, hides the scroll area and starts the first
 * request. The privacy reply fills the text and then triggers the rule request, whose reply fills
 * modelRules and attaches the adapter. The chainable setters record how the screen was opened, and
 * that decides where the back button leads.
 */
package com.allefen.friendship.Other.Rules;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allefen.friendship.Dialog.RelMessageBox;
import com.allefen.friendship.Main.Chats.FragChatList;
import com.allefen.friendship.Main.RelHeader;
import com.allefen.friendship.MainActivity;
import com.allefen.friendship.R;
import com.allefen.friendship.Setting.Setting;
import com.allefen.friendship.Setting.mFragment;
import com.allefen.friendship.Setting.mProgress;
import com.allefen.friendship.Start.UserInfoNew.FragGetInfo;
import com.allefen.friendship._Core.IView;
import com.allefen.friendship._Core.Presenter;
import com.allefen.friendship._Core.respons.PrivacyResult;

import java.util.ArrayList;
import java.util.List;

public class FragRules extends mFragment implements IView<PrivacyResult> {
    View parent ;
    boolean dialog =false;
    boolean isFormSignUp;
    boolean isFromPost;
    String phone = "" , title , text;
    int viewPagerPos;
    Setting setting =new Setting();
    List<ModelRules> modelRules = new ArrayList();
    RecyclerView recyclerView ;

    /**
     * Chainable setter meant to be called before the fragment is shown; it returns this.
     */
    public FragRules setDialog(boolean dialog , String phone){
        this.dialog = dialog;
        this.phone = phone;
        return this;
    }

    /**
     * Marks the sign-up path, so going back opens FragGetInfo instead of the chat list.
     */
    public FragRules onSignUp(int viewPagerPos ){
        isFormSignUp = true;
        this.viewPagerPos = viewPagerPos ;
        return this;
    }

    public FragRules onSendPost(String title , String text ){
        isFromPost = true;
        this.title = title ;
        this.text = text ;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parent = inflater.inflate(R.layout.frag_rules, container, false);
        style();
        init();
        MainActivity.getGlobal().hideMainDialogs();
        return parent;
    }

    private void style() {

        MainActivity.getGlobal().setHeaderAndFooter(false , "" ,false);

        // Top fade gradient: black in dark mode, light grey otherwise, fading to transparent.
        parent.findViewById(R.id.imgFadeTop).setBackground(this.setting.setBackGradiantFullRadTB(getContext() , Color.parseColor(Setting.isDark() ? "#000000" : "#cecece") , android.R.color.transparent , 0));

        RelHeader relHeader = new RelHeader(getContext(), false).setInfo(MainActivity.getGlobal().getResources().getString(R.string.theRules), "");
        ((RelativeLayout)parent.findViewById(R.id.relHeader)).addView(relHeader);
        // The header's back icon runs the same path as the system back press.
        relHeader.findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBackPressed();
            }
        });
        // Content starts hidden, and SendRequest then hands this view to the progress widget.
        parent.findViewById(R.id.scrollVIEw).setVisibility(View.GONE);

    }

    private void init() {
        SendRequest();
    }

    @Override
    public void mBackPressed() {
        // After the parent handling, the next screen is picked: sign-up goes to FragGetInfo, while
        // both the dialog case and the default case go to FragChatList.
        super.mBackPressed();
        if(isFormSignUp){
            MainActivity.getGlobal().FinishFragStartFrag(new FragGetInfo());
        }else if(dialog){
            MainActivity.getGlobal().FinishFragStartFrag(new FragChatList());
        }else{
            MainActivity.getGlobal().FinishFragStartFrag(new FragChatList());
        }
    }

    @Override
    public void SendRequest() {
        ((mProgress)parent.findViewById(R.id.progressGSV)).sendReq(parent.findViewById(R.id.scrollVIEw));
        Presenter.get_global().GetAction(this, "app", "privacy", "", PrivacyResult.class);
    }

    @Override
    public void OnSucceed(PrivacyResult Result) {
        ((TextView)parent.findViewById(R.id.txtPrivacy)).setText(Result.getText());
        Presenter.get_global().GetAction(new IView<ListRule>() {
            @Override
            public void SendRequest() {
            }
            @Override
            public void OnSucceed(ListRule list) {
                ((mProgress)parent.findViewById(R.id.progressGSV)).onSucceed();
                // Rules are appended to the existing list, and a new adapter is built on each
                // success.
                modelRules.addAll(list.getList());
                recyclerView = parent.findViewById(R.id.recyclerViewRules);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                AdapterRules adapter = new AdapterRules(modelRules);
                recyclerView.setAdapter(adapter);
            }
            @Override
            public void OnError(String error , int error_code) {
                ((mProgress)parent.findViewById(R.id.progressGSV)).onErrorButton(FragRules.this);
            }
        }, "app", "rule", "", ListRule.class);
    }

    @Override
    public void OnError(String error , int error_code) {
        ((mProgress)parent.findViewById(R.id.progressGSV)).onErrorButton(this);
        MainActivity.getGlobal().ShowMessageBox(new RelMessageBox(getContext()).ExitButton("connectionError", MainActivity.getGlobal().getResources().getString(R.string.connected1)));
    }
}
