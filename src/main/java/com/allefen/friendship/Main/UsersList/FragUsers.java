/*
 * Shows a paged grid or list of users in a RecyclerView, fed from the shared suggested-user list
 * held by nValue.getGlobal(). The constructor's type picks a server action and, for the
 * profile-related lists, a title, empty text and back target. onGetSuggestionUsers posts the
 * request with the current page counter, then either builds the adapter on page 0 or notifies
 * inserts for later pages. Scrolling to the bottom or tapping the load-more row advances counter,
 * while the filter menu replaces the shared list, resets counter and reloads. EventProcess and
 * unBlockSession post single-user actions and refresh the adapter, and the StoreParent callbacks
 * react to purchases.
 */
package com.allefen.friendship.Main.UsersList;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.allefen.friendship.Dialog.RelMessageBox;
import com.allefen.friendship.Main.Profile.FragProfile;
import com.allefen.friendship.Main.RelHeader;
import com.allefen.friendship.Main.StoreParent;
import com.allefen.friendship.Main.UsersList.dialog.DialogCustomise;
import com.allefen.friendship.Main.UsersList.dialog.DialogUser;
import com.allefen.friendship.MainActivity;
import com.allefen.friendship.R;
import com.allefen.friendship.Setting.CustomClasses.CustomAdapter;
import com.allefen.friendship.Setting.CustomClasses.CustomFragment;
import com.allefen.friendship.Setting.mFragment;
import com.allefen.friendship.Setting.mProgress;
import com.allefen.friendship.Setting.nValue;
import com.allefen.friendship._Core.IView;
import com.allefen.friendship._Core.Presenter;
import com.allefen.friendship._Core._Network._chat.reqChatEvent;
import com.allefen.friendship._Core._Network._chat.reqFindUser;
import com.allefen.friendship._Core._Network._loginData.UserInfo;
import com.allefen.friendship._Core._Network._session.SuggestionList;
import com.allefen.friendship._Core.globalResult;
import com.allefen.friendship._Core.requset.Sessions.getSessions;
import com.allefen.friendship._Core.requset.User.reqUserInfo;

import java.util.ArrayList;

/**
 * Implements StoreParent so that shop calls made with FragUsers.this report their purchase results
 * back to onSuccedBuy, onErrorBuy and onHideDialog.
 */
public class FragUsers extends CustomFragment implements StoreParent {
    /**
     * Created only when a page-0 answer arrives, so it stays null until then; later pages, events
     * and unblocks notify this same adapter.
     */
    public CustomAdapter userAdaptor;
    RelHeader relHeader;
    /**
     * type selects both the request body and the row view, and controller and action name the
     * endpoint passed to PostAction. emptyText stays empty for the suggestion types, because only
     * the profile-related branches of actionsBasedOnTYpe set it.
     */
    String type, title, controller, action, emptyText = "";
    /**
     * Screen opened by mBackPressed; when null, back returns to the footer's chat page instead.
     */
    mFragment backFragment;
    RecyclerView suggestRv;
    /**
     * counter is the zero-based page number sent with each request; lastPos is the index of the
     * last row before a load-more page is appended, used to place the insert notification.
     */
    int counter, lastPos;
    /**
     * isFinish marks that an empty load-more page came back; isLoading stops the scroll listener
     * from starting another page while one is pending; showChitChat tracks whether the filter menu
     * is open; isCustomise sends reqCustomize instead of a getSessions body.
     */
    boolean isFinish, isLoading, showChitChat, isCustomise;
    /**
     * Search body built by onFindUser; its page is overwritten with counter before every
     * customised request.
     */
    reqFindUser reqCustomize;

    /**
     * With no back target, the profile types fall back to a new FragProfile and the other types
     * return to the chat page.
     */
    public FragUsers(String type) {
        this.type = type;
    }
    public FragUsers(String type, mFragment back){
        this.type=type;
        this.backFragment=back;
    }
    @Override
    public int layout() {
        return R.layout.layout_rv_user;
    }

    @Override
    public void onCreateMyView() {
        // Starts each screen from an empty shared list, so the page-0 answer builds the adapter
        // around this fresh list and no rows from an earlier screen remain.
        nValue.getGlobal().setSuggestedUserList(new ArrayList<>());
        //set actions based on For List
        actionsBasedOnTYpe();
        ((TextView)parent.findViewById(R.id.txtEmpty)).setText(emptyText);


        // The five profile-related types get their own header with a back button and no filter
        // button; any other type is treated as a suggestion list under the main header and footer.
        if (type.equals("block") || type.equals("like") || type.equals("seen") || type.equals("blockByMe") || type.equals("likedByME")) {
            parent.findViewById(R.id.btnFilter).setVisibility(View.GONE);
            MainActivity.getGlobal().setHeaderAndFooter(false, "",false);
            relHeader = new RelHeader(getContext(), false).setInfo(title, "");
            ((RelativeLayout) parent.findViewById(R.id.header)).addView(relHeader);
            relHeader.ClickOnBack(this, v -> mBackPressed());

        } else {
            parent.findViewById(R.id.btnFilter).setVisibility(View.VISIBLE);
            MainActivity.getGlobal().setHeaderAndFooter(true, "دوستیابی",true);
        }
        suggestRv=parent.findViewById(R.id.RecyclerView);
        //set load more
        parent.findViewById(R.id.reLoadMore).setOnClickListener(view -> {
            ((mProgress)parent.findViewById(R.id.mProgressMore)).sendReq();
            // isLoading is set before the request so the scroll listener cannot fire a second page
            // while this one is pending; OnSucceed clears it. The row is made unclickable for the
            // same reason and is re-enabled by a non-null answer.
            isLoading=true;
            // Advances the page before sending, so the body carries the new number; for example,
            // the first load-more moves counter from 0 to 1.
            counter++;
            view.setClickable(false);
            onGetSuggestionUsers(true);
        });
        //load more when the list is scrolled to the bottom
        suggestRv.canScrollVertically(2);
        suggestRv.canScrollHorizontally(1);
        suggestRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) is false once the list cannot move further down, and the
                // idle check makes this fire after the scroll stops rather than on every frame.
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!isLoading) {
                        parent.findViewById(R.id.reLoadMore).setVisibility(View.VISIBLE);
                        // Reuses the load-more click handler, so scrolling and tapping share the
                        // same page increment and progress display.
                        parent.findViewById(R.id.reLoadMore).callOnClick();
                    }
                }
            }
        });
        //start
        onGetSuggestionUsers(false);
        // The compound assignment flips showChitChat and passes the new value, so each tap
        // alternately opens and closes the filter menu.
        parent.findViewById(R.id.btnFilter).setOnClickListener(view -> setShowChitChat(showChitChat ^= true));



        // When the global store holds a user's info from a notification, that user's dialog opens
        // over the list at once.
        if (nValue.getGlobal().getNotifUserInfo() != null) {
            MainActivity.getGlobal().FinishRelStartRel(new DialogUser(getContext(), nValue.getGlobal().getNotifUserInfo(),false,this,null,null));
        }

    }

    /**
     * Only the profile types get title, emptyText and backFragment; every type calls the chat
     * controller, and the action names which list is returned.
     */
    void actionsBasedOnTYpe() {
        if (type.equals("likedByME")){
            title = "افرادی که لایک کردم";
            emptyText=" هنوز کسی را لایک نکرده اید";
            // Keeps a back target given to the constructor and otherwise returns to a new profile
            // screen.
            backFragment=backFragment!=null?backFragment:new FragProfile();
            action = "myLike";
            controller = "chat";

        }else if (type.equals("block")) {
            title = "کی بلاکم کرد؟";
            emptyText=" فردی شما را  بلاک نکرده است";
            backFragment=backFragment!=null?backFragment:new FragProfile();
            action = "whoBlock";
            controller = "chat";

        }else if (type.equals("blockByMe")) {
            title = "افرادی که بلاک کردم";
            emptyText="هنوز فردی را بلاک نکردید";
            backFragment=backFragment!=null?backFragment:new FragProfile();
            action = "myBlock";
            controller = "chat";


        } else if (type.equals("like")) {
            title = "کی پروفایلم رو لایک کرد؟";
            emptyText="هنوز کسی شما را لایک نکرده است";
            backFragment=backFragment!=null?backFragment:new FragProfile();
            action = "whoLike";
            controller = "chat";
        } else if (type.equals("seen")) {
            title = "کی پروفایلم رو دید؟";
            emptyText="متاسفانه کسی پروفایل شما را ندیده است";
            backFragment=backFragment!=null?backFragment:new FragProfile();
            action = "getEvent";
            controller = "chat";
        } else {
            // Any other type, including the filter values set in onOpenUsersList, asks for
            // suggestions.
            controller = "chat";
            action = "suggstionUser";
        }
    }

    /**
     * LoadMore is false for the first page or a reload after a filter change, which shows the
     * full-screen progress. It is true for later pages, whose progress is shown by the load-more
     * row.
     */
    public void onGetSuggestionUsers(boolean LoadMore) {

        // The footer is blocked while the request is outstanding and released again in both
        // OnSucceed and OnError.
        nValue.getGlobal().setBlockFooter(true);

        if (!LoadMore) {
            ((mProgress) parent.findViewById(R.id.mProgressLoding)).sendReq();
        }
        // SendRequest repeats the call with the same LoadMore flag, and counter is not changed
        // here, so it asks for the same page again.
        IView<SuggestionList> suggestIview = new IView<SuggestionList>() {
            @Override
            public void SendRequest() {
                onGetSuggestionUsers(LoadMore);

            }

            @Override
            public void OnSucceed(SuggestionList data) {
                nValue.getGlobal().setBlockFooter(false);
                ((mProgress) parent.findViewById(R.id.mProgressLoding)).onSucceed();
                isLoading=false;

                // A null answer shows the empty text and returns before touching the list or the
                // adapter.
                if (data == null) {
                    parent.findViewById(R.id.txtEmpty).setVisibility(View.VISIBLE);
                    return;
                } else {
                    parent.findViewById(R.id.reLoadMore).setClickable(true);
                    ((mProgress)parent.findViewById(R.id.mProgressMore)).onSucceed();
                    parent.findViewById(R.id.reLoadMore).setVisibility(View.GONE);
                    // The empty text shows only when the very first page is empty; an empty later
                    // page keeps the rows already on screen.
                    parent.findViewById(R.id.txtEmpty).setVisibility((counter==0&&data.getList().size()==0)?View.VISIBLE:View.GONE);
                }

                if (LoadMore) {
                    // Records the last index before appending. For example, with 20 rows lastPos
                    // becomes 19, so the new rows are announced from position 20.
                    lastPos=nValue.getGlobal().getSuggestedUserList().size()-1;
                    // An empty later page marks the list finished, and nothing is appended or
                    // notified.
                    if (data.getList().isEmpty()) {
                        isFinish = true;
                        return;
                    }
                    if (isFinish) return;

                }
                // Appends in place to the shared list that the adapter holds, so for later pages,
                // notifying the adapter is enough.
                nValue.getGlobal().getSuggestedUserList().addAll(data.getList());

                // The adapter is built only for page 0, and later pages notify the existing one.
                // Filter options reset counter to 0 after replacing the shared list, so the
                // adapter is rebuilt around the new list object, and its pages run to their own end.
                if (counter == 0) {
                    // A rebuilt list starts out unfinished again.
                    isFinish = false;
                    // likedByME and the suggestion types lay rows out with grid(2), and the block
                    // types use the builder without it. Each row's onStart receives this fragment
                    // so its buttons can call back into it.
                    if (type.equals("likedByME")){
                        userAdaptor = new CustomAdapter.RecyclerBuilder<>(getContext(),suggestRv,nValue.getGlobal().getSuggestedUserList())
                                .setView(()->new RelItemLikedUsers(getContext()))
                                .setBind((pos, list, view, viewtype, adaptor) -> view.onStart(list.get(pos),FragUsers.this))
                                .grid(2)
                                .build();
                    } else if (type.contains("block")) {
                        userAdaptor = new CustomAdapter.RecyclerBuilder<>(getContext(),suggestRv,nValue.getGlobal().getSuggestedUserList())
                                .setView(()->new RelItemBlockedUser(getContext(),type))
                                .setBind((pos, list, view, viewtype, adaptor) -> view.onStart(list.get(pos),FragUsers.this))
                                .build();
                    } else {
                        userAdaptor = new CustomAdapter.RecyclerBuilder<>(getContext(),suggestRv,nValue.getGlobal().getSuggestedUserList())
                                .setView(()->new RelItemUsers(getContext(),type))
                                .setBind((pos, list, view, viewtype, adaptor) -> view.onStart(list.get(pos),FragUsers.this))
                                .grid(2)
                                .build();

                    }

                } else {
                    suggestRv.getRecycledViewPool().clear();
                    userAdaptor.notifyItemRangeInserted(lastPos+1, data.getList().size());
                    // Scrolls to lastPos, the last old row, so the view stays where the user was
                    // when the new rows arrive.
                    if(LoadMore)
                        suggestRv.scrollToPosition(lastPos);
                }
                // A positive shop id in the answer opens that shop item, and this fragment
                // receives the purchase result.
                if (data.getShopID() > 0) {
                    MainActivity.getGlobal().onGetShopItem(data.getShopID(), null, null,FragUsers.this);
                }
            }

            @Override
            public void OnError(String error, int statusCode) {
                nValue.getGlobal().setBlockFooter(false);
                ((mProgress) parent.findViewById(R.id.mProgressLoding)).onErrorButton(this);
                Toast.makeText(getContext(), "متاسفانه خطایی رخ داده است مجددا تلاش کنید ", Toast.LENGTH_LONG).show();
            }

        };

        // The customised body carries its own page, so counter is copied into it here; onFindUser
        // creates it with page 0.
        if (isCustomise && reqCustomize != null) reqCustomize.setPage(counter);
        // Chooses the body: the customised search when isCustomise is set, a page-only getSessions
        // for the block types, and otherwise getSessions with both the type and the page.
        Presenter.get_global().PostAction(suggestIview, controller, action, "",isCustomise?reqCustomize:type.contains("block")?new getSessions(counter):new getSessions(type, counter), SuggestionList.class);

    }

    /**
     * Posts a chat event of the given type for one user, with the optional progress widget
     * tracking the tapped view. The type parameter shadows the field, so the checks below test the
     * event type, not the list type.
     */
    public void EventProcess(final String type, final UserInfo data, mProgress ProgDialog, final View view) {

        if (ProgDialog != null) {
            ProgDialog.sendReq(view);

        }
        //IView
        IView<globalResult> EventView = new IView<globalResult>() {
            @Override
            public void SendRequest() {
            }

            @Override
            public void OnSucceed(globalResult result) {
                if (ProgDialog != null) {
                    ProgDialog.onSucceed();
                }
                if (result.getShopID() > 0) {
                    MainActivity.getGlobal().onGetShopItem(result.getShopID(), null, null,FragUsers.this);
                }
                // Only a like sets the user's flag and swaps the tapped view, which is cast to
                // ImageView, to the liked icon; other event types just refresh the list.
                if (type.equals("like")) {
                    data.setEventLike(true);
                    ((ImageView)view).setImageResource(R.drawable.ic_liked);

                }
                // The adapter is built by the list's first page, whose answer may come after this one.
                if (userAdaptor != null) userAdaptor.notifyMyDataSetChanged();

            }

            @Override
            public void OnError(String error, int statusCode) {
                if (ProgDialog != null) {
                    ProgDialog.onError(this);
                }

            }
        };

        // The user is identified by its req_id, and the event type is sent as given.
        Presenter.get_global().PostAction(EventView, "chat", "addEvent", "", new reqChatEvent(data.getReq_id(), type), globalResult.class);

    }
    /**
     * Asks the server to lift a block. On success, the given UserInfo is removed from the shared
     * list and the adapter is refreshed; a false success flag shows a toast instead.
     */
    void unBlockSession(int req_id, UserInfo item) {
        Presenter.get_global().PostAction(new IView<globalResult>() {
            @Override
            public void SendRequest() {

            }

            @Override
            public void OnSucceed(globalResult data) {
                if (!data.isSuccess())
                    Toast.makeText(getContext(),"مشکلی رخ داده است مجددا تلاش کنید",Toast.LENGTH_LONG).show();
                else {
                    nValue.getGlobal().getSuggestedUserList().remove(item);
                    userAdaptor.notifyMyDataSetChanged();
                }
            }

            @Override
            public void OnError(String error, int statusCode) {

            }
        },  "chat", "unBlockSession", "", new reqUserInfo(req_id), globalResult.class);

    }
    @Override
    public void onResume() {
        super.onResume();
        // Only the suggestion types restore the main header and footer when the screen returns;
        // the profile types keep the header built in onCreateMyView.
        if (!type.equals("block") && !type.equals("like") && !type.equals("seen") && !type.equals("blockByMe") && !type.equals("likedByME")) {
            MainActivity.getGlobal().setHeaderAndFooter(true, "دوستیابی",true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!type.equals("block") && !type.equals("like") && !type.equals("seen") && !type.equals("blockByMe") && !type.equals("likedByME")) {
            MainActivity.getGlobal().setHeaderAndFooter(true, "دوستیابی",true);

        }
    }

    /**
     * Opening the menu also rebinds every filter button and highlights the current type; closing
     * only hides it.
     */
    public void setShowChitChat(boolean show) {
        showChitChat = show;
        if (show) {
            parent.findViewById(R.id.menu).setVisibility(View.VISIBLE);
            onOpenUsersList();
        } else {
            parent.findViewById(R.id.menu).setVisibility(View.GONE);
        }
    }

    /**
     * Each filter button sets type, controller and action, swaps in a fresh shared list and resets
     * counter to 0 before reloading, so the page-0 branch builds a new adapter around the new
     * list. These must come first because the request reads counter and isCustomise when it is
     * sent.
     */
    void onOpenUsersList() {
        chitChatStyle();
        parent.findViewById(R.id.txtState).setOnClickListener(v -> {
            type = "state";
            controller = "chat";
            action = "suggstionUser";
            chitChatStyle();
            nValue.getGlobal().setSuggestedUserList(new ArrayList<>());
            counter =  0;
            isCustomise=false;
            onGetSuggestionUsers(false);
            setShowChitChat(false);
            MainActivity.getGlobal().onGetCustomNotif();


        });
        parent.findViewById(R.id.txtCity).setOnClickListener(v -> {
            type = "city";
            controller = "chat";
            action = "suggstionUser";
            chitChatStyle();
            nValue.getGlobal().setSuggestedUserList(new ArrayList<>());
            isCustomise=false;
            counter = 0;
            onGetSuggestionUsers(false);
            setShowChitChat(false);
            MainActivity.getGlobal().onGetCustomNotif();



        });
        parent.findViewById(R.id.txtOnline).setOnClickListener(v -> {
            type = "online";
            controller = "chat";
            action = "suggstionUser";
            chitChatStyle();
            nValue.getGlobal().setSuggestedUserList(new ArrayList<>());
            isCustomise=false;
            counter = 0;
            onGetSuggestionUsers(false);
            setShowChitChat(false);
            MainActivity.getGlobal().onGetCustomNotif();


        });
        parent.findViewById(R.id.txtSpecial).setOnClickListener(v -> {
            // Premium filters require a non-empty premium end date; without one, they open the
            // subscription shop item instead of switching lists.
            if(nValue.getGlobal().getLoginData().getProperties().getPremiumEndDate().length()>0) {

                type = "special";
                controller = "chat";
                action = "findUser";
                chitChatStyle();
                nValue.getGlobal().setSuggestedUserList(new ArrayList<>());
                // The custom search does not load here. It opens DialogCustomise with this
                // fragment, and the request starts when onFindUser is called with the search
                // values.
                isCustomise=true;
                counter = 0;
                MainActivity.getGlobal().FinishRelStartRel(new DialogCustomise(getContext(), this));
                setShowChitChat(false);

            }else{
                // The progress widget and the button are handed to the shop call, and
                // MainActivity, not this fragment, receives the purchase result.
                MainActivity.getGlobal().onGetShopItem(nValue.getGlobal().getLoginData().getShopID_subs(), (mProgress) parent.findViewById(R.id.mProgressSefareshi),parent.findViewById(R.id.txtSpecial), MainActivity.getGlobal());
            }

        });

        parent.findViewById(R.id.txtBestInCity).setOnClickListener(v -> {
            if(nValue.getGlobal().getLoginData().getProperties().getPremiumEndDate().length()>0) {
                type = "best";
                controller = "chat";
                action = "suggstionUser";
                chitChatStyle();
                nValue.getGlobal().setSuggestedUserList(new ArrayList<>());

                counter =  0;
                isCustomise=false;
                onGetSuggestionUsers(false);
                setShowChitChat(false);
                MainActivity.getGlobal().onGetCustomNotif();

            }else{
                MainActivity.getGlobal().onGetShopItem(nValue.getGlobal().getLoginData().getShopID_subs(), (mProgress) parent.findViewById(R.id.mProgressBest),parent.findViewById(R.id.txtBestInCity), MainActivity.getGlobal());

            }
        });
        parent.findViewById(R.id.txtNewUsers).setOnClickListener(v -> {
            type = "new";
            controller = "chat";
            action = "suggstionUser";
            chitChatStyle();
            nValue.getGlobal().setSuggestedUserList(new ArrayList<>());
            counter = 0  ;
            isCustomise=false;
            onGetSuggestionUsers(false);
            setShowChitChat(false);
            MainActivity.getGlobal().onGetCustomNotif();


        });
        parent.findViewById(R.id.txtAllUsers).setOnClickListener(v -> {
            if(nValue.getGlobal().getLoginData().getProperties().getPremiumEndDate().length()>0) {
                type = "all";
                controller = "chat";
                action = "suggstionUser";
                chitChatStyle();
                nValue.getGlobal().setSuggestedUserList(new ArrayList<>());

                counter =  0;
                isCustomise=false;
                onGetSuggestionUsers(false);
                setShowChitChat(false);
                MainActivity.getGlobal().onGetCustomNotif();


            }else{
                // Unlike the other two premium buttons, this one passes no progress widget or view
                // to the shop call.
                MainActivity.getGlobal().onGetShopItem(nValue.getGlobal().getLoginData().getShopID_subs(), null, null, MainActivity.getGlobal());

            }
        });

    }
    /**
     * Builds the search body, which onGetSuggestionUsers sends with the current page because
     * isCustomise is true.
     */
    public void onFindUser(String state, String city, String sex, int minAge, int maxAge) {
        // The page 0 here is only an initial value; onGetSuggestionUsers overwrites it with
        // counter, which the special button has already reset to 0.
        reqCustomize=new reqFindUser(state,city,sex,minAge,maxAge,0);
        onGetSuggestionUsers(false);
    }
    /**
     * Outlines the button that matches type and clears the others with background resource 0, so
     * one filter type is highlighted at a time and none are highlighted for the profile types.
     */
    void chitChatStyle() {
        parent.findViewById(R.id.txtState).setBackgroundResource(type.equals("state") ? R.drawable.shape_transparent_stroke_orange : 0);
        parent.findViewById(R.id.txtCity).setBackgroundResource(type.equals("city") ? R.drawable.shape_transparent_stroke_orange : 0);
        parent.findViewById(R.id.txtOnline).setBackgroundResource(type.equals("online") ? R.drawable.shape_transparent_stroke_orange : 0);
        parent.findViewById(R.id.txtSpecial).setBackgroundResource(type.equals("special") ? R.drawable.shape_transparent_stroke_orange : 0);
        parent.findViewById(R.id.txtBestInCity).setBackgroundResource(type.equals("best") ? R.drawable.shape_transparent_stroke_orange : 0);
        parent.findViewById(R.id.txtNewUsers).setBackgroundResource(type.equals("new") ? R.drawable.shape_transparent_stroke_orange : 0);
        parent.findViewById(R.id.txtAllUsers).setBackgroundResource(type.equals("all") ? R.drawable.shape_transparent_stroke_orange : 0);
    }

    @Override
    public void mBackPressed() {
        if(backFragment!=null)
            MainActivity.getGlobal().FinishFragStartFrag(backFragment);
        else
            MainActivity.getGlobal().relFooter.onStartPages("chat");

    }

    @Override
    public void onSuccedBuy() {
        MainActivity.getGlobal().HideMyShopRelDialog();
        MainActivity.getGlobal().onGetProperties();

        MainActivity.getGlobal().ShowMessageBox(new RelMessageBox(getContext()).ExitButton("success", "خرید با موفقیت انجام شد"));

    }

    @Override
    public void onErrorBuy() {
        // On a failed purchase, hides the shop dialog and shows an error message, leaving the
        // properties unchanged.
        MainActivity.getGlobal().HideMyShopRelDialog();
        MainActivity.getGlobal().ShowMessageBox(new RelMessageBox(getContext()).ExitButton("error", "متاسفانه خرید انجام نشد"));

    }

    @Override
    public void onHideDialog() {
        // Only hides the shop dialog, with no message and no reload.
        MainActivity.getGlobal().HideMyShopRelDialog();

    }
}
