/*
 * A rule row view that inflates rel_rules into itself. onStart fills the title and description
 * from one list entry and sets the bottom padding, so it must be called on every bind, including
 * when a row is reused.
 */
package com.allefen.friendship.Other.Rules;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allefen.friendship.MainActivity;
import com.allefen.friendship.R;
import com.allefen.friendship.Setting.Setting;

import java.util.List;

public class RelRules extends RelativeLayout {
    Setting setting ;
    public RelRules(Context context) {
        super(context);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.rel_rules , this , true);
        setting = new Setting();
    }

    public void onStart(List<ModelRules> list ,int postion){
        // The title typeface is set again on every bind. A position outside the list makes
        // list.get throw.
        setting.setTypeFace((TextView) findViewById(R.id.txtTitle));
        ((TextView)findViewById(R.id.txtTitle)).setText(list.get(postion).getTitle());
        ((TextView)findViewById(R.id.txtDescription)).setText(list.get(postion).getDescription());
        // Only the last row gets extra bottom padding. For example, with 5 rules that is postion
        // 4. A reused row is set back to none.
        if(postion == list.size()-1){
            findViewById(R.id.Main).setPadding(0,0,0 , (int) MainActivity.getGlobal().getResources().getDimension(R.dimen._30sdp));
        }else findViewById(R.id.Main).setPadding(0,0,0,0);
    }
}
