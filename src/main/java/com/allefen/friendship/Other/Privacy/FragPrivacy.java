/*
 * Shows the privacy policy as a full page: onCreateView builds the header and top fade, then loads
 * the text. The fragment is its own IView, so SendRequest serves for the first load and is also
 * what the progress view's error button is given. OnSucceed and OnError finish that request. Going
 * back, by the header arrow or mBackPressed, replaces the page with the chat list.
 */
package com.allefen.friendship.Other.Privacy;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allefen.friendship.Dialog.RelMessageBox;
import com.allefen.friendship.Main.Chats.FragChatList;
import com.allefen.friendship.Main.RelHeader;
import com.allefen.friendship.MainActivity;
import com.allefen.friendship.R;
import com.allefen.friendship.Setting.Setting;
import com.allefen.friendship.Setting.mFragment;
import com.allefen.friendship.Setting.mProgress;
import com.allefen.friendship._Core.IView;
import com.allefen.friendship._Core.Presenter;
import com.allefen.friendship._Core.respons.PrivacyResult;

public class FragPrivacy extends mFragment implements IView<PrivacyResult> {

    View parent;
    Setting setting = new Setting();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        parent = inflater.inflate(R.layout.frag_rules, container, false);
        style();
        SendRequest();

        return parent;
    }

    private void style() {
        RelHeader header = new RelHeader(getContext(),false)
                .setInfo(MainActivity.getGlobal().getResources().getString(R.string.PrivacyPolicy),"");
        ((RelativeLayout)parent.findViewById(R.id.relHeader)).addView(header);
        header.findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBackPressed();

            }
        });

        MainActivity.getGlobal().setHeaderAndFooter(false,"",false);
        // The top fade runs from black in dark mode, or light gray otherwise, to transparent.
        parent.findViewById(R.id.imgFadeTop).
                setBackground(setting.
                        setBackGradiantFullRadTB(getContext(),
                                Color.parseColor(Setting.isDark()?"#000000":"#cecece")
                                ,android.R.color.transparent,0));
        parent.findViewById(R.id.scrollVIEw).setVisibility(View.VISIBLE);
    }

    @Override
    public void SendRequest() {
        ((mProgress)parent.findViewById(R.id.progressGSV)).sendReq(parent.findViewById(R.id.scrollVIEw));
        Presenter.get_global().GetAction(this,"app","privacy","", PrivacyResult.class);

    }

    @Override
    public void OnSucceed(PrivacyResult result) {
        ((mProgress)parent.findViewById(R.id.progressGSV)).onSucceed();
        ((TextView)parent.findViewById(R.id.txtPrivacy)).setText(result.getText());
    }

    @Override
    public void OnError(String error, int error_number) {
        ((mProgress)parent.findViewById(R.id.progressGSV)).onErrorButton(this);
        // On failure the progress view shows its retry button and a message box reports the
        // connection error.
        MainActivity.getGlobal().ShowMessageBox(new RelMessageBox(getContext()).
                ExitButton("connectionError" , MainActivity.getGlobal().getResources().getString(R.string.connected1)));

    }

    @Override
    public void mBackPressed() {
        super.mBackPressed();
        // Back always leads to FragChatList, whatever screen opened this page.
        MainActivity.getGlobal().FinishFragStartFrag(new FragChatList());
    }
}
