/*
 * Runs the sign-up flow in a swipe-locked pager and holds the new user's profile in public fields,
 * which RelCountry and RelItemState write to directly. Creating the view loads the state list.
 * Choosing a state calls getCity, whose result fills cityItems and reopens the city list. The last
 * step goes through OnFinish to onSetProfileData, which posts all collected fields with a derived
 * age. On success it installs the returned token and login data and opens the friend page.
 */
package com.allefen.friendship.Start.UserInfoNew;

import com.allefen.friendship.Dialog.RelMessageBox;
import com.allefen.friendship.MainActivity;
import com.allefen.friendship.Other.Privacy.DiologPrivacy;
import com.allefen.friendship.R;
import com.allefen.friendship.Setting.CustomClasses.CustomFragment;
import com.allefen.friendship.Setting.DateManager;
import com.allefen.friendship.Setting.WrapViewPagerNew;
import com.allefen.friendship.Setting.mFragment;
import com.allefen.friendship.Setting.mLocalData;
import com.allefen.friendship.Setting.mProgress;
import com.allefen.friendship.Setting.nValue;
import com.allefen.friendship.Start.UserInfoNew.LoginSteps.RelCountry;
import com.allefen.friendship._Core.IView;
import com.allefen.friendship._Core.Presenter;
import com.allefen.friendship._Core._Network._loginData.getNewUser;
import com.allefen.friendship._Core.requset.profile.SetProfile;
import com.allefen.friendship._Core.requset.reqCity;
import com.allefen.friendship._Core.respons.States.StateResult;
import com.allefen.friendship._Core.respons.States.StatetItem;

import java.util.ArrayList;
import java.util.List;

public class FragGetInfo extends CustomFragment {
    public mFragment mFragment;
    String notif="";
    public WrapViewPagerNew viewPager;
    /**
     * First page shown when the pager is built; it is 0 unless formBack sets it before the view is
     * created.
     */
    int backPage;

    /**
     * Replaced by the getState and getCity responses. RelCountry builds its lists from whatever
     * these hold, so they stay empty until a request succeeds.
     */
    public List<StatetItem> stateItems=new ArrayList<>();
    public List<StatetItem> cityItems=new ArrayList<>();

    /**
     * 0 means nothing is chosen. Next in RelCountry needs both ids to be positive, and picking a
     * new state resets cityId to 0.
     */
    public int stateId;
    public int cityId;

    public String sex ="";
    public String name ="";
    public String profilePic ="";
    public String birthday ="";

    private static FragGetInfo global;

    public String bio ="";
    public String  state="";
    public String  city="";
    public String  address="";

    public String  age="";

    public FragGetInfo() {
        global=this;
    }
    /**
     * The constructor overwrites global, so this returns the newest instance. If none exists, the
     * new one made here registers itself, and later calls return it.
     */
    public  static FragGetInfo getGlobal() {
        return global!=null? global : new FragGetInfo();
    }


    public FragGetInfo formBack(int _backPage){ backPage=_backPage;return this; }
    /**
     * Chainable prefill for the form; age is not taken because onSetProfileData derives it from
     * birthday.
     */
    public FragGetInfo initData(String _sex ,String _name ,String _profilePic ,String _birthday
    ,String _bio ,String _state ,String _city ,String _address ){
        this.profilePic= _profilePic ;
        this.sex=_sex;
        this.name=_name;
        this.birthday=_birthday;
        this.bio=_bio ;
        this.state=_state ;
        this.city=_city ;
        this.address=_address ;
        return this;
    }

    @Override
    public int layout() { return R.layout.frag_viewpager; }
    @Override
    public void onCreateMyView() {
        MainActivity.getGlobal().setHeaderAndFooter(false,"",false);
        setViewPager();
        // States are fetched once per view creation. On error a message box offers to try again.
        getState();
    }
    public WrapViewPagerNew getViewPager(){return viewPager;}
    /**
     * Needs parent to be inflated already. Swiping is disabled, so pages change only through
     * setCurrentItem calls.
     */
    public void setViewPager() {
        viewPager = parent.findViewById(R.id.viewPagerTabPage);
        LoginAdapter tabAdapter= new LoginAdapter(nValue.getGlobal().getContext(), this);
        viewPager.setAdapter(tabAdapter);
        viewPager.setCurrentItem(backPage);
        viewPager.setAllowedSwipeDirection(WrapViewPagerNew.SwipeDirection.none);
    }

    public void getState() {
       Presenter.get_global().GetAction(new IView<StateResult>() {
           @Override
           public void SendRequest() {
               getState();
           }
           @Override
           public void OnSucceed(StateResult result) {
               stateItems=result.getList();
           }
           @Override
           public void OnError(String Error, int code) {
               MainActivity.getGlobal().ShowMessageBox(new RelMessageBox(MainActivity.getGlobal()).RetryButton(this));
           }
       }, "users", "getState","", StateResult.class);
    }
    /**
     * progress shows loading, then success or a retry button. Success also forces the city list
     * open and redraws it, so choosing a state leads straight to choosing a city.
     */
    public void getCity(int id,mProgress progress,RelCountry relCountry) {
        progress.sendReq();
        Presenter.get_global().PostAction(new IView<StateResult>() {
            @Override
            public void SendRequest() {
            }
            @Override
            public void OnSucceed(StateResult result) {
                cityItems=result.getList();
                progress.onSucceed();
                relCountry.isCityListOpen=true;
                relCountry.CheckStateList();
            }
            @Override
            public void OnError(String Error, int code) {
                progress.onErrorButton(this);
            }
        }, "users", "getCity", "",new reqCity(id), StateResult.class);
    }

    /**
     * false swaps in the privacy dialog and sends nothing. true posts the profile at once, as
     * RelCountry's Next button does.
     */
    public void OnFinish(boolean is_eligible_persent, mProgress progress){
        if(!is_eligible_persent){
            MainActivity.getGlobal().FinishRelStartRel(new DiologPrivacy(getContext(),this,is_eligible_persent));
        }
        else {
            onSetProfileData(progress);
        }
    }
    public void onSetProfileData(mProgress progress){
        // birthday must begin with a numeric year before the first slash, or parseInt throws
        // before any request is sent. A first part of 1370 with a current year of 1400 gives age
        // 30.
        int year=Integer.parseInt(birthday.split("/")[0]);
        age=String.valueOf(DateManager.currentYear(getContext())-year);
        if(progress !=null) progress.sendReq();

        Presenter.get_global().PostAction(new IView<getNewUser>() {
            @Override
            public void SendRequest() { }
            @Override
            public void OnSucceed(getNewUser result) {
                if(progress !=null)progress.onSucceed();
                // The returned token is stored locally and made the presenter's server key before
                // the login data is published and the friend page opens. progress may be null
                // throughout, so each use of it is guarded.
                MainActivity.getGlobal().setTokens();
                mLocalData.SetToken(getContext(), result.getData().getToken());
                Presenter.get_global().setSERVER_KEY(result.getData().getToken());
                nValue.getGlobal().setLoginData(result.getData());
                MainActivity.getGlobal().relFooter.onStartPages("friend");
            }
            @Override
            public void OnError(String Error, int code) {
                if(progress !=null) progress.onError(this);
            }
        }, "users", "newV2", ""
                ,new SetProfile(sex
                ,name
                ,profilePic
                ,birthday
                ,bio
                ,state
                ,city
                ,address
                ,age)
                , getNewUser.class);
    }




    /**
     * Page 0 closes the app, page 1 returns to page 0, and any higher page returns to page 1. With
     * no pager yet, a fresh FragGetInfo replaces this one.
     */
    @Override
    public void mBackPressed() {
        if(viewPager !=null){
             if (viewPager.getCurrentItem() == 0) {
                MainActivity.getGlobal().closeApp();
            } else if (viewPager.getCurrentItem() == 1) {
                viewPager.setCurrentItem(0);
            } else{
                 viewPager.setCurrentItem(1);
             }
        }else{
            MainActivity.getGlobal().FinishFragStartFrag(new FragGetInfo());
        }





    }



}
