/*
 * Runs the app's startup check: it hides the header and footer, loads any saved token into the
 * presenter and then, only when the network is reachable, logs an install or launch event. After
 * that log call succeeds, checkUser either sends a user who has no token to FragGetInfo or fetches
 * LoginData, stores it in nValue and calls onFinish. onFinish routes to a pending join link, the
 * friend page, FragGetInfo, or a password screen when a password or fingerprint is set. Every
 * failure shows the same dialog, whose retry button replaces this fragment with a new FragSplash
 * and whose exit button closes the app.
 */
package com.allefen.friendship.Start;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allefen.friendship.Dialog.RelMessageBox;
import com.allefen.friendship.MainActivity;
import com.allefen.friendship.Other.Password.FragPasswordLogin;
import com.allefen.friendship.Other.Password.FragPasswordLoginOldDevices;
import com.allefen.friendship.R;
import com.allefen.friendship.Setting.Setting;
import com.allefen.friendship.Setting.mAnimation;
import com.allefen.friendship.Setting.mFragment;
import com.allefen.friendship.Setting.mLocalData;
import com.allefen.friendship.Setting.nValue;
import com.allefen.friendship.Start.UserInfoNew.FragGetInfo;
import com.allefen.friendship._Core.DeepLinks;
import com.allefen.friendship._Core.IView;
import com.allefen.friendship._Core.Presenter;
import com.allefen.friendship._Core._Network._loginData.LoginData;

public class FragSplash extends mFragment {


    private View parent;
    /**
     * Fragment handed over by builder and passed on, together with notif, to the password screen
     * through setNotif; it stays null unless builder was called.
     */
    mFragment mFragment;
    /**
     * Notification text from builder; it stays empty for a FragSplash created without builder,
     * such as the ones the retry buttons create.
     */
    String notif="";
    /**
     * Used only to apply the typeface to the two title TextViews.
     */
    Setting setting=new Setting();

    public FragSplash() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    /**
     * Chained setter that must run before onFinish reads notif and mFragment; it returns this so
     * the call can be chained.
     */
    public FragSplash builder(String _notif, mFragment mfragment)
    {
        mFragment=mfragment;
        notif=_notif;
        return this;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout._frag_spalsh, container, false);
        // Kept so that onSetLog and onFinish can read the context from the inflated view.
        parent = view;
        MainActivity.getGlobal().setHeaderAndFooter(false,MainActivity.getGlobal().getResources().getString(R.string.app_name),false);
        // An empty stored token leaves the presenter's server key unchanged; a saved token is
        // installed before any request below is sent.
        if (!mLocalData.getToken(MainActivity.getGlobal()).equals("")) {
            Presenter.get_global().setSERVER_KEY(mLocalData.getToken(MainActivity.getGlobal()));
        }
        setting.setTypeFace((TextView) view.findViewById(R.id.appName));
        setting.setTypeFace((TextView) view.findViewById(R.id.appLangSelect));
        // Starts the request chain from onCreateView, before the view is returned; parent is
        // already set at this point, which onSetLog needs.
        onSetLog();
        return view;
    }
    /**
     * on set log
     */
    public void onSetLog() {
        // Without a network connection no request is sent, and only the retry-or-exit dialog is
        // shown.
        if (Setting.isNetworkConnect()) {
            // The install event is sent only when it was never recorded and no token is saved; a
            // second launch with the flag set, or any launch with a token, takes the launch branch
            // below.
            if (!mLocalData.getLogInstall(parent.getContext()) && mLocalData.getToken(getContext()).isEmpty()) {
                Presenter.get_global().GetActionNotCancel(new IView<String>() {
                    @Override
                    public void OnSucceed(String result) {
                        // Recording the flag before checkUser makes later starts send the launch
                        // event instead.
                        mLocalData.setLogInstall(getContext(), true);
                        checkUser();
                    }

                    @Override
                    public void OnError(String message, int code) {

                        // Retry drops this fragment's notif and mFragment, because the new
                        // FragSplash is built without builder; exit hides the dialog and closes
                        // the app.
                        MainActivity.getGlobal().ShowMessageBox(new RelMessageBox(getContext()).ButtonWithListeners(true, "",
                                MainActivity.getGlobal().getString(R.string.no_internet),
                                MainActivity.getGlobal().getString(R.string.tryAgain),
                                MainActivity.getGlobal().getString(R.string.exit),
                                    view -> {
                                        mAnimation.PressClick(view);
                                        MainActivity.getGlobal().HideMessageBox();
                                        MainActivity.getGlobal().FinishFragStartFrag(new FragSplash());
                                }, view -> {

                                        MainActivity.getGlobal().HideMessageBox();
                                        MainActivity.getGlobal().closeApp();

                                }, "#FDAE50", 0));

                    }

                    @Override
                    public void SendRequest() {

                    }
                }, "log", "install", "", String.class);
            } else {
                // Same flow as the install request but with the launch action; the response text
                // is ignored and only success matters.
                Presenter.get_global().GetActionNotCancel(new IView<String>() {
                    @Override
                    public void OnSucceed(String result) {
                        checkUser();
                    }

                    @Override
                    public void OnError(String message, int code) {

                        MainActivity.getGlobal().ShowMessageBox(new RelMessageBox(getContext()).ButtonWithListeners(true, "",
                                MainActivity.getGlobal().getString(R.string.no_internet),
                                MainActivity.getGlobal().getString(R.string.tryAgain),
                                MainActivity.getGlobal().getString(R.string.exit),

                                view -> {
                                    mAnimation.PressClick(view);
                                    MainActivity.getGlobal().HideMessageBox();
                                    MainActivity.getGlobal().FinishFragStartFrag(new FragSplash());

                                }, view -> {

                                    MainActivity.getGlobal().HideMessageBox();
                                    MainActivity.getGlobal().closeApp();

                                }, "#FDAE50", 0));

                    }

                    @Override
                    public void SendRequest() {

                    }
                }, "log", "launch", "", String.class);
            }

        }
        else {
            // Same dialog as the request failures, shown at once when the connection check fails.
            MainActivity.getGlobal().ShowMessageBox(new RelMessageBox(getContext()).ButtonWithListeners(true, "",
                    MainActivity.getGlobal().getString(R.string.no_internet),
                    MainActivity.getGlobal().getString(R.string.tryAgain),
                    MainActivity.getGlobal().getString(R.string.exit),
                    view -> {
                        mAnimation.PressClick(view);
                        MainActivity.getGlobal().HideMessageBox();
                        MainActivity.getGlobal().FinishFragStartFrag(new FragSplash());
                    }, view -> {

                        MainActivity.getGlobal().HideMessageBox();
                        MainActivity.getGlobal().closeApp();

                }, "#FDAE50", 0));
        }

    }
    /**
     * check if user exists and finish
     */
    public void checkUser()
    {
        // A missing token means there is no account to load, so the user goes to FragGetInfo and
        // no users request is made.
        if (mLocalData.getToken(getContext()).isEmpty())
        {
            MainActivity.getGlobal().FinishFragStartFrag(new FragGetInfo());
        }
        else {
            // Fetches the user record as LoginData; unlike the log requests, this uses GetAction
            // rather than GetActionNotCancel.
            Presenter.get_global().GetAction(new IView<LoginData>() {
                @Override
                public void OnSucceed(LoginData result) {
                    MainActivity.getGlobal().setTokens();
                    // LoginData must be stored before onFinish runs, because onFinish reads the
                    // user info and city from nValue.
                    nValue.getGlobal().setLoginData(result);
                    onFinish();
                }

                @Override
                public void OnError(String message, int code) {

                    // A failed user fetch offers the same retry and exit choices as the log
                    // requests.
                    MainActivity.getGlobal().ShowMessageBox(new RelMessageBox(getContext()).ButtonWithListeners(true, "",
                            MainActivity.getGlobal().getString(R.string.no_internet),
                            MainActivity.getGlobal().getString(R.string.tryAgain),
                            MainActivity.getGlobal().getString(R.string.exit),

                                    view -> {
                                        mAnimation.PressClick(view);
                                        MainActivity.getGlobal().HideMessageBox();
                                        MainActivity.getGlobal().FinishFragStartFrag(new FragSplash());

                                }, view -> {

                                        MainActivity.getGlobal().HideMessageBox();
                                        MainActivity.getGlobal().closeApp();

                                }, "#FDAE50", 0));

                }

                @Override
                public void SendRequest() {

                }
            }, "users", "data", "", LoginData.class);
        }
    }
    /**
     * on finish
     */
    private void onFinish() {
        // The password screen is skipped only when no password is saved and the fingerprint flag
        // is off; if either one is set, the user goes to the password screen below.
        if (mLocalData.getPassword(parent.getContext()).equals("") && !mLocalData.getIsSetFingerPrint(parent.getContext())) {
            // City is checked for null before isEmpty; a missing or empty city counts as an
            // incomplete profile.
            if (nValue.getGlobal().getLoginData().getUserInfo().getCity()!=null&&!nValue.getGlobal().getLoginData().getUserInfo().getCity().isEmpty()) {
                // A pending join link takes priority over the default friend page.
                if (nValue.getGlobal().getJoinModel()!=null&&nValue.getGlobal().getJoinModel().length()!=0) {
                    DeepLinks deepLinks=new DeepLinks(nValue.getGlobal().getJoinModel());
                    deepLinks.onStart();
                    // Cleared after starting, so a later onFinish in this branch finds no link and
                    // opens the friend page.
                    nValue.getGlobal().setJoinModel(null);
                }
                else {
                    MainActivity.getGlobal().relFooter.onStartPages("friend");
                }
            }
            else {
                // In this incomplete-profile branch the join link is started but not cleared, so
                // it stays in nValue.
                if (nValue.getGlobal().getJoinModel()!=null&&nValue.getGlobal().getJoinModel().length()!=0){
                    DeepLinks deepLinks=new DeepLinks(nValue.getGlobal().getJoinModel());
                    deepLinks.onStart();
                }
                else
                    MainActivity.getGlobal().FinishFragStartFrag(new FragGetInfo());
            }
        }
        else {
            // Hides the header and footer, with an empty title, before the password screen
            // appears.
            MainActivity.getGlobal().setHeaderAndFooter(false,"",false);
            // API level 23 (M) and above get FragPasswordLogin and older levels get
            // FragPasswordLoginOldDevices; both receive the saved password, plus the notif and
            // mFragment from builder.
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M)
                MainActivity.getGlobal().FinishFragStartFrag(new FragPasswordLogin().confirmCode(mLocalData.getPassword(parent.getContext()),3).setNotif(notif,mFragment));
            else
                MainActivity.getGlobal().FinishFragStartFrag(new FragPasswordLoginOldDevices().confirmCode(mLocalData.getPassword(parent.getContext()),3).setNotif(notif,mFragment));
        }
    }
}
