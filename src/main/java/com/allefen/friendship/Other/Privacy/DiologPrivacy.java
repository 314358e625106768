/*
 * Shows the privacy text and a list of rules in a dialog that closes only once the checkbox is
 * ticked. Loading is chained: setTextPrivacy requests the text, its success starts setRules, and
 * the shared progress view finishes only when the rules load. The OK button closes the dialog
 * through onBackPressed when checked is true and otherwise shakes the terms area.
 */
package com.allefen.friendship.Other.Privacy;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allefen.friendship.MainActivity;
import com.allefen.friendship.Other.Rules.AdapterRules;
import com.allefen.friendship.Other.Rules.ListRule;
import com.allefen.friendship.Other.Rules.ModelRules;
import com.allefen.friendship.R;
import com.allefen.friendship.Setting.CustomClasses.CustomRel;
import com.allefen.friendship.Setting.mAnimation;
import com.allefen.friendship.Setting.mProgress;
import com.allefen.friendship.Start.UserInfoNew.FragGetInfo;
import com.allefen.friendship._Core.IView;
import com.allefen.friendship._Core.Presenter;
import com.allefen.friendship._Core.respons.PrivacyResult;

import java.util.ArrayList;
import java.util.List;

public class DiologPrivacy extends CustomRel {

    RecyclerView recyclerView;
    /**
     * Mirrors the checkbox; it starts false, so OK stays blocked until the box is ticked.
     */
    boolean checked = false;
    List<ModelRules> modelRules = new ArrayList<>();
    public DiologPrivacy(Context context, FragGetInfo fragment, boolean iSFirst) {
        super(context, R.layout.dialog_privacy);
        findViewById(R.id.btnOk).setOnClickListener((View view)->{
            if(checked)
                this.onBackPressed();
            else
                mAnimation.Viberation(findViewById(R.id.relTerms));
        });

        setTextPrivacy();

        ((AppCompatCheckBox)findViewById(R.id.checkbox)).setChecked(checked);
        ((AppCompatCheckBox)findViewById(R.id.checkbox)).setOnCheckedChangeListener((buttonView, isChecked) -> {
            checked = isChecked;
            // The button is dimmed only after a change to unticked; before any change its alpha is
            // whatever the layout sets.
            if(!isChecked)
                findViewById(R.id.btnOk).setAlpha(.5f);
            else findViewById(R.id.btnOk).setAlpha(1f);
        });
    }

    private void setTextPrivacy() {
        ((mProgress)findViewById(R.id.progressGSV)).sendReq();
        Presenter.get_global().GetAction(new IView<PrivacyResult>() {
            @Override
            public void SendRequest() {
                // Repeats the text request from the start.
                setTextPrivacy();
            }

            @Override
            public void OnSucceed(PrivacyResult result) {
                // Rules are requested only after the text arrives. The spinner stops only when the
                // rules arrive, and a rules error turns it into the retry button.
                setRules();
                ((TextView)findViewById(R.id.txtPrivacy)).setText(result.getText());
                }

            @Override
            public void OnError(String error, int error_number) {
                ((mProgress)findViewById(R.id.progressGSV)).onErrorButton(this);
                // A failed text load also shows a short connection toast, while a failed rules
                // load shows only the retry button.
                Toast.makeText(getContext(),MainActivity.getGlobal().getString(R.string.connected1),Toast.LENGTH_SHORT).show();

            }
        },"app","privacy","", PrivacyResult.class);
    }

    public void setRules() {
        Presenter.get_global().GetAction(new IView<ListRule>() {
            @Override
            public void OnSucceed(ListRule result) {
                ((mProgress)findViewById(R.id.progressGSV)).onSucceed();
                // Rules are appended to the list the adapter is built from, and a new adapter is
                // set on each success.
                modelRules.addAll(result.getList());
                recyclerView = findViewById(R.id.recyclerViewRules);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                AdapterRules adapterRules = new AdapterRules(modelRules);
                recyclerView.setAdapter(adapterRules);
            }

            @Override
            public void OnError(String error, int error_number) {
                ((mProgress)findViewById(R.id.progressGSV)).onErrorButton(this);
            }

            @Override
            public void SendRequest() {
                // Here too the repeat starts from the text request, which requests the rules again
                // when it succeeds.
                setTextPrivacy();
            }
        },"app","rule","", ListRule.class);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the base handling, the main activity hides its dialog layer too.
        MainActivity.getGlobal().HideMyRelDialog();
    }
}
