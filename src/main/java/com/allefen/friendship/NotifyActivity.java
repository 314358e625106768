/*
 * Acts as a pass-through screen for a notification tap. It takes the notification's message extra,
 * or else reuses the join model already held in nValue, and stores that value back in nValue. It
 * runs DeepLinks on the value only if MainActivity is already alive, then starts MainActivity and
 * finishes itself.
 */
package com.allefen.friendship;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.allefen.friendship.Setting.nValue;
import com.allefen.friendship._Core.DeepLinks;

public class NotifyActivity extends Activity {

    String typemessage;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notify);
        Intent intent= getIntent();
        if(intent.hasExtra("messageFirebaseNotif")){
            typemessage=intent.getStringExtra("messageFirebaseNotif");
        }
        else
            typemessage= nValue.getGlobal().getJoinModel();
        // A null value is stored as an empty string, so later reads of the join model never return
        // null.
        nValue.getGlobal().setJoinModel(typemessage!=null?typemessage:"");

        // DeepLinks runs only when a MainActivity instance exists. Both branches then open
        // MainActivity the same way.
        if(MainActivity.getGlobal()!=null){
         new DeepLinks(nValue.getGlobal().getJoinModel()).onStart();

         Intent mainIntent=new Intent(NotifyActivity.this, MainActivity.class);
         startActivity(mainIntent);
         finish();
        }
        else{
            Intent mainIntent=new Intent(NotifyActivity.this, MainActivity.class);
            startActivity(mainIntent);
            finish();
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
