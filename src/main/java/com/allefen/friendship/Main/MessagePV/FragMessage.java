/*
 * Runs a one-to-one chat screen. It first asks the server for a chat session with the given user.
 * It then loads the newest page of messages into the shared list held by nValue and shows it
 * through a CustomAdapter. A countdown Runnable then keeps polling for newer messages. Scrolling
 * to the top prepends older pages, using firstVisibleItemTimestamp as the cursor. The isLoading
 * and isUpdateLoading flags stop a poll from starting, or from applying its result, while a send
 * or page load is running. When a response carries a shop id, a purchase dialog opens, and a
 * successful purchase retries the send. Leaving the chat clears the shared list and stops polling.
 */
package com.allefen.friendship.Main.MessagePV;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allefen.friendship.Dialog.RelMessageBox;
import com.allefen.friendship.Main.Chats.FragChatList;
import com.allefen.friendship.Main.MessagePV.SendPhoto.RelDialogPhoto;
import com.allefen.friendship.Main.MessagePV.SuggestMessagesDialog.DialogReadyMessages;
import com.allefen.friendship.Main.Shop.RelShopDialog;
import com.allefen.friendship.Main.StoreParent;
import com.allefen.friendship.Main.UsersList.dialog.DialogUser;
import com.allefen.friendship.MainActivity;
import com.allefen.friendship.R;
import com.allefen.friendship.Setting.CustomClasses.CustomAdapter;
import com.allefen.friendship.Setting.CustomClasses.CustomFragment;
import com.allefen.friendship.Setting.Setting;
import com.allefen.friendship.Setting.mAnimation;
import com.allefen.friendship.Setting.mFragment;
import com.allefen.friendship.Setting.mProgress;
import com.allefen.friendship.Setting.nValue;
import com.allefen.friendship._Core.IView;
import com.allefen.friendship._Core.Presenter;
import com.allefen.friendship._Core._Network._SendMessage.newSession;
import com.allefen.friendship._Core._Network._SuggestMessages.SuggestResult;
import com.allefen.friendship._Core._Network._chat.MessageList;
import com.allefen.friendship._Core._Network._chat.Message_Item;
import com.allefen.friendship._Core._Network._chat.SendSession;
import com.allefen.friendship._Core._Network._chat.SendSessionTimstamp;
import com.allefen.friendship._Core._Network._chat.SessionResult;
import com.allefen.friendship._Core._Network._chat.reqChatEvent;
import com.allefen.friendship._Core._Network._chat.reqChatMenu;
import com.allefen.friendship._Core._Network._loginData.UserInfo;
import com.allefen.friendship._Core._Network._shop.reqGetShopItem;
import com.allefen.friendship._Core._Network._shop.storeResult;
import com.allefen.friendship._Core.globalResult;
import com.allefen.friendship._Core.requset.Sessions.getSessions;
import com.allefen.friendship._Core.requset.User.reqUserInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Implements StoreParent so the shop dialog opened by onGetShopItem can report the purchase
 * outcome back through onSuccedBuy, onErrorBuy and onHideDialog.
 */
public class FragMessage extends CustomFragment implements StoreParent
{
    /**
     * Bound to the looper of the thread that creates the fragment, so each countdown step and the
     * poll it triggers start on that thread.
     */
    public Handler TimerHandler = new Handler(Looper.myLooper());
    /**
     * Each run decrements TIME and reposts itself one second later until TIME reaches zero, then
     * polls. With TIME = 2, the run at one second leaves 1 and reposts, and the run at two seconds
     * leaves 0 and calls onUpdateList, so a poll follows about two seconds after arming.
     */
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            TIME--;
            if (TIME > 0)
            {
                TimerHandler.postDelayed(this, 1000);
            }
            else
            {
                onUpdateList();
            }
        }
    };

    /**
     * Seconds left before the next poll, counted down by runnable and set back to 2 by the paths
     * that re-arm the timer after a request.
     */
    int TIME;
    public EditText editText
    ;
    public RecyclerView recyclerView;
    /**
     * True while a page load or a send is in flight. It keeps polls and scroll-triggered page
     * loads from starting, and it makes a poll already in flight drop its result.
     */
    public boolean isLoading;
    /**
     * True while a poll request is in flight. mBackPressed also sets it, so onUpdateList returns
     * early afterwards.
     */
    public boolean isUpdateLoading;
    TextView txt_isType;
    /**
     * Set after an older page is prepended to the number of messages that were already loaded.
     * With 30 loaded and a page of 20, the list holds 50 and lastPos becomes 30.
     */
    int lastPos;
    /**
     * Session id returned by createSession and sent with every later chat request of this screen.
     */
    int sessionId;
    CustomAdapter adapter;
    /**
     * Mirrors whether the block button under the chat menu is shown; the menu icon toggles it.
     */
    boolean showPopUp;
    TextView txt_name_user;
    public PopupWindow mypopupWindow;
    public View popupView;
    /**
     * True when the next onGetList is an initial load: the page is appended, the adapter is built
     * and the view scrolls to the end. False for older pages, which are prepended. It also decides
     * whether an empty result shows the empty-chat panel.
     */
    boolean isFirstTimeReq = true;
    public  String chatId;
    public UserInfo info;
    public boolean isPhotoSelected;
    public boolean readyMessagesShown;
    public String attachedImage;
    /**
     * Running total shown on the txtUnreadCount badge while the user is scrolled away from the
     * latest messages.
     */
    int unReadCount;
    /**
     * When true, polled messages raise the unread badge instead of scrolling the list to the end.
     */
    boolean ShowUnreadCount;
    /**
     * Size of the latest polled batch while unread counting is on.
     */
    int unreadCounter;
    /**
     * Paging cursor sent with getChat. It starts as the current time and becomes the timestamp of
     * the first message of each loaded page.
     */
    String firstVisibleItemTimestamp = "";
    /**
     * Helper used here for image loading and for converting the formatted timestamp.
     */
    public Setting setting = new Setting();
    mFragment backFragment;
    /**
     * Value kept through setSelected; mBackPressed clears it when it closes the ready-messages
     * dialog.
     */
    public String selected = "";
    /**
     * backFragment is the screen back navigation returns to; when it is null, mBackPressed opens
     * FragChatList instead.
     */
    public FragMessage(UserInfo info,mFragment backFragment)
    {
        this.backFragment = backFragment;
        this.info = info;
    }
    /**
     * Leaves backFragment null, so back leads to the chat list. When isPhotoSelected is true,
     * onCreateMyView opens the photo dialog with attachedImage.
     */
    public FragMessage(UserInfo info,boolean isPhotoSelected,String attachedImage)
    {
        this.info = info;
        this.isPhotoSelected = isPhotoSelected;
        this.attachedImage = attachedImage;
    }

    @Override
    public int layout() {
        return R.layout.view_frag_chat_private;
    }

    @Override
    public void onCreateMyView() {
        // Registers this fragment as the activity's messenger before any request starts. The
        // cursor set below makes the first getChat use the current time.
        MainActivity.getGlobal().setMessanger(this);
        MainActivity.getGlobal().setHeaderAndFooter(false,"",false);
        firstVisibleItemTimestamp = calculateCurrentTimestamp();
        // The flag is cleared before the dialog opens, so the photo dialog opens only once per
        // flag.
        if(isPhotoSelected){
            isPhotoSelected = false;
            MainActivity.getGlobal().FinishRelStartRel(new RelDialogPhoto(getContext(),this,attachedImage));
        }
        // Views are looked up before getSessionID, because its success callback (initializeView)
        // and onGetList use them.
        editText            = parent.findViewById(R.id.edt_message);
        recyclerView        = parent.findViewById(R.id.recycler_chat);
        txt_name_user       = parent.findViewById(R.id.txt_name_user_chat_private);
        txt_isType       = parent.findViewById(R.id.txt_is_type);
        getSessionID();
    }
    /**
     * Covers relBody with the main progress and posts createSession with the user's req_id. On
     * success it builds the view, stores the session id, sets TIME = 2 and the first-load state,
     * and loads the newest page. On failure it shows an error snackbar with the response code
     * appended.
     */
    public void getSessionID(){
        ((mProgress)parent.findViewById(R.id.mProgress)).sendReq(parent.findViewById(R.id.relBody));
        Presenter.get_global().PostAction(new IView<SessionResult>() {
            @Override
            public void SendRequest() {

            }

            @Override
            public void OnSucceed(SessionResult result) {
                initializeView();
                sessionId = result.getSessionID();
                TIME = 2;
                isFirstTimeReq = true;
                onGetList(false);
            }

            @Override
            public void OnError(String val, int code) {
                ((mProgress)parent.findViewById(R.id.mProgress)).onError(this);
                MainActivity.getGlobal().showSnackBar("reject",MainActivity.getGlobal().getResources().getString(R.string.Error2) + code,1500);

            }
        },"chat","createSession","",new newSession(info.getReq_id()),SessionResult.class);
    }
    private void initializeView(){
        txt_name_user.setText(info.getName());
        // The VIP badge shows only when the premium end date string is non-empty.
        parent.findViewById(R.id.vipBadge).setVisibility(info.getPremiumEndDate().length()>0 ? View.VISIBLE : View.GONE);
        setting.LoadImageWhitoutSize(getContext(),((ImageView)parent.findViewById(R.id.img_prof_user)),info.getProfilePic(),0);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Acts only when scrolling comes to rest, so one fling triggers at most one check of each
        // kind.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if(newState == RecyclerView.SCROLL_STATE_IDLE){
                    // Reaching the first item while nothing is loading fetches an older page.
                    if(((LinearLayoutManager)Objects.requireNonNull(recyclerView.getLayoutManager())).findFirstCompletelyVisibleItemPosition() == 0  && !isLoading){
                        isFirstTimeReq = false;
                        onGetList(true);
                    }
                        // Unread counting turns on unless the first fully visible item is among
                        // the last three. With 50 messages, a first visible position of 46 or
                        // lower (50 - 4 = 46) turns it on, while 47 to 49 leave auto-scroll as it
                        // was.
                        if(nValue.getGlobal().getMessageList().size() - 4 >= ((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition()){
                            ShowUnreadCount = true;
                   }
                       // Seeing the last item whole means everything has been seen, so the badge
                       // is hidden again and its count starts afresh.
                       if(((LinearLayoutManager)recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition() ==  nValue.getGlobal().getMessageList().size() - 1){
                        unReadCount = 0;
                        ShowUnreadCount = false;
                        parent.findViewById(R.id.txtUnreadCount).setVisibility(View.GONE);
                    }
                }
            }
        });
        // The popup and click listeners are wired only after a session exists, since several of
        // them use sessionId or the adapter.
        setPopUpWindow();
        setOnClick();

    }
    private void setOnClick(){
        // Opens the photo dialog with whatever image is currently attached.
        parent.findViewById(R.id.img_file).setOnClickListener(view -> MainActivity.getGlobal().FinishRelStartRel(new RelDialogPhoto(getContext(),this,attachedImage)));
        // Tapping the badge resets every unread counter and jumps to the last message.
        parent.findViewById(R.id.txtUnreadCount).setOnClickListener(view -> {
            mAnimation.PressClick(view);
            unReadCount = 0;
            unreadCounter = 0;
            ShowUnreadCount = false;
            parent.findViewById(R.id.txtUnreadCount).setVisibility(View.GONE);
            recyclerView.scrollToPosition(nValue.getGlobal().getMessageList().size()-1);
        });
        // The block bar's tap asks the server to unblock; unBlockSession hides the bar on success.
        parent.findViewById(R.id.RelBlock).setOnClickListener(view -> unBlockSession("unBlockSession"));
        // Empty input does nothing. Otherwise the button is hidden and the send progress shown
        // until sendMessage or the link check restores them.
        parent.findViewById(R.id.img_send_message).setOnClickListener(view -> {
            mAnimation.PressClick(view);
            if(! editText.getText().toString().isEmpty() || !editText.getText().toString().equals("")){
                view.setVisibility(View.INVISIBLE);
                ((mProgress)parent.findViewById(R.id.mProgressSend)).sendReq();
                 checkRelEdit();
            }
        });
        parent.findViewById(R.id.img_back).setOnClickListener(view -> {
            mBackPressed();
        });
        parent.findViewById(R.id.img_prof_user).setOnClickListener(view -> {
            DialogUser dialog = new DialogUser(getContext(),info,true,null,this,null);
            MainActivity.getGlobal().FinishRelStartRel(dialog);
        });
        parent.findViewById(R.id.img_menu_chat_private).setOnClickListener(view -> {
            // The menu icon toggles the block button; choosing it hides the button again and posts
            // a block event.
            showPopUp = !showPopUp;
            parent.findViewById(R.id.btn_block_chat).setVisibility(showPopUp ? View.VISIBLE : View.GONE);
        });
        parent.findViewById(R.id.btn_block_chat).setOnClickListener(view -> {
            showPopUp = false;
            parent.findViewById(R.id.btn_block_chat).setVisibility(View.GONE);
            // No progress view is passed. On success EventProcess follows up with a blockSession
            // request.
            EventProcess("block",info,null,view);
        });
    }
    /**
     * Fetches messages newer than the last loaded one through getChatUpdate and appends them. It
     * then re-arms the countdown, so polling runs as a chain of one request at a time.
     */
    void onUpdateList(){
       // Polling stops on its own once the activity is gone or another fragment is current, so a
       // leftover callback does not request updates for a closed chat.
       if(MainActivity.getGlobal() == null || !MainActivity.getGlobal().getCurrentFragment().equals(this)){
           removeCallBack();
           return;
       }
       // A poll that finds a request already running returns without re-arming, and relies on that
       // request to arm the timer again when it ends.
       if(isLoading || isUpdateLoading){
           Log.i("kdkdkkdkdkkd","here");
           return;
       }
       isUpdateLoading = true;
        // Stays null when nothing is loaded, so the first poll of an empty chat sends no
        // timestamp.
        String lastMessageTimestamp = null;
        if(nValue.getGlobal().getMessageList().size() > 0){
            lastMessageTimestamp = nValue.getGlobal().getMessageList().get(nValue.getGlobal().getMessageList().size() - 1).getTimestamp();
        }
        Presenter.get_global().PostAction(new IView<MessageList>() {
            @Override
            public void SendRequest() {

            }

            @Override
            public void OnSucceed(MessageList list) {
                // A send or page load started while this update was in flight, so the result is
                // dropped. The load re-arms the poll when it ends.
                if(isLoading){
                    Log.i("kdkdkkdkdkkd","here2");
                    isUpdateLoading = false;
                    return;
                }
                Log.i("kdkdkkdkdkkd","here 3 = " + list.getList().size());
                ((mProgress)parent.findViewById(R.id.mProgress)).onSucceed();
                // Polled messages always go to the end of the shared list, which the adapter shows
                // directly.
                nValue.getGlobal().getMessageList().addAll(list.getList());
                // The empty-chat panel and its suggestion button appear only while the first-load
                // state holds and the list is still empty.
                if(nValue.getGlobal().getMessageList().size() == 0 && isFirstTimeReq){
                    parent.findViewById(R.id.relEmptyChat).setVisibility(View.VISIBLE);
                    onReadyMessages();
                }else{
                    parent.findViewById(R.id.relEmptyChat).setVisibility(View.GONE);
                }
                // The adapter is refreshed only when the poll brought something new.
                if(list.getList().size() > 0)
                adapter.notifyDataSetChanged();

                // The view follows new messages only when the user is near the bottom.
                if(!isLoading && !ShowUnreadCount && list.getList().size() > 0)
                   recyclerView.scrollToPosition(nValue.getGlobal().getMessageList().size()-1);
                // The badge accumulates across polls: batches of 3 and then 2 show 5 until the
                // user reaches the end or taps the badge.
                if(ShowUnreadCount){
                    unreadCounter = list.getList().size();
                    unReadCount += unreadCounter;
                    parent.findViewById(R.id.txtUnreadCount).setVisibility(unReadCount > 0 ?  View.VISIBLE : View.GONE);
                    ((TextView)parent.findViewById(R.id.txtUnreadCount)).setText(String.valueOf(unReadCount));
                }
                // The update loop re-arms itself here and after a failed update.
                isUpdateLoading = false;
                TIME = 2;
                TimerHandler.postDelayed(runnable,1000);
            }

            @Override
            public void OnError(String val, int code) {
                // A failed poll clears both flags, shows the retry button of the main progress and
                // keeps polling.
                isUpdateLoading = false;
                isLoading = false;
                ((mProgress)parent.findViewById(R.id.mProgress)).onErrorButton(this);
                TIME = 2;
                TimerHandler.postDelayed(runnable,1000);

            }
        },"chat","getChatUpdate","",new SendSessionTimstamp(sessionId,lastMessageTimestamp),MessageList.class);


    }
    /**
     * Loads one page through getChat at the current cursor. LoadMore shows the top spinner for an
     * older page, while the first load relies on the main progress already showing.
     */
    void onGetList(boolean LoadMore){
        isLoading = true;
        if(LoadMore) {
            parent.findViewById(R.id.relLoadMore).setVisibility(View.VISIBLE);
            ((mProgress)parent.findViewById(R.id.mProgressLoadMore)).sendReq();
        }
        Presenter.get_global().PostAction(new IView<MessageList>() {
            @Override
            public void SendRequest() {

            }

            @Override
            public void OnSucceed(MessageList list) {
                // A positive shop id opens the shop dialog for that item alongside the page.
                if(list.getShopID() > 0){
                    onGetShopItem(list.getShopID());
                }
                ((mProgress)parent.findViewById(R.id.mProgress)).onSucceed();
                parent.findViewById(R.id.img_send_message).setVisibility(View.VISIBLE);
                // A block value equal to the logged-in user's id shows the block bar, 0 hides it,
                // and any other value shows txt_is_type instead.
                if(list.getIsBlock() == nValue.getGlobal().getLoginData().getUserInfo().getId()){
                parent.findViewById(R.id.RelBlock).setVisibility(View.VISIBLE);
                }else if(list.getIsBlock() == 0){
                    parent.findViewById(R.id.RelBlock).setVisibility(View.GONE);
                }else{
                    parent.findViewById(R.id.txt_is_type).setVisibility(View.VISIBLE);
                }
                // The first item of the returned page becomes the cursor for the next older page.
                if(list.getList().size() > 0)
                    firstVisibleItemTimestamp = list.getList().get(0).getTimestamp();

                if(list.getList().size() == 0 && isFirstTimeReq){
                    parent.findViewById(R.id.relEmptyChat).setVisibility(View.VISIBLE);
                    onReadyMessages();
                }else{
                    parent.findViewById(R.id.relEmptyChat).setVisibility(View.GONE);
                }
                // The poll timer starts after every load, so an empty new chat hears the other's
                // first message.
                TimerHandler.postDelayed(runnable,1000);
                // An older page is reversed and each item inserted at index 0, which keeps its
                // order ahead of the existing messages. A page [a,b,c] is reversed to [c,b,a], and
                // inserting c, then b, then a gives [a,b,c,…old].
                if(!isFirstTimeReq){
                    List<Message_Item> page = list.getList();
                    Collections.reverse(page);
                    for (Message_Item item: page) {
                        nValue.getGlobal().getMessageList().add(0,item);
                    }
                }else{
                    // The first page is appended as returned.
                    nValue.getGlobal().getMessageList().addAll(list.getList());
                }





                if(LoadMore){
                    parent.findViewById(R.id.relLoadMore).setVisibility(View.GONE);
                    ((mProgress)parent.findViewById(R.id.mProgressLoadMore)).onSucceed();
                    // The page size is subtracted after insertion, so lastPos counts only the
                    // messages loaded before this page.
                    lastPos = nValue.getGlobal().getMessageList().size() - list.getList().size();
                }

                // The adapter is built only on a first load and bound to the shared list itself,
                // so later additions and removals need only a notify.
                if(isFirstTimeReq){
                    adapter = new CustomAdapter.RecyclerBuilder<Message_Item, RelItemMessage>(getContext(),recyclerView,nValue.getGlobal().getMessageList())
                            .setView(() -> new RelItemMessage(getContext(),FragMessage.this))
                            .setBind((position, items, message, viewType, adapter1) -> {
                                message.onStart(items.get(position),setting,position,nValue.getGlobal().getMessageList());
                            }).build();
                      recyclerView.scrollToPosition(nValue.getGlobal().getMessageList().size()-1);
                }else{
                    adapter.notifyDataSetChanged();
                }
                // Cleared last, so the scroll listener cannot start another load while this page
                // is being applied.
                isLoading = false;
            }

            @Override
            public void OnError(String val, int code) {
                // A failed older page hides its spinner, and the scroll listener can retry once
                // isLoading is false.
                if(LoadMore){
                    parent.findViewById(R.id.relLoadMore).setVisibility(View.GONE);
                    ((mProgress)parent.findViewById(R.id.mProgressLoadMore)).onSucceed();
                }
                parent.findViewById(R.id.img_send_message).setVisibility(View.VISIBLE);
                // Loading goes on after a failed page, and polling after a failed older page (a
                // failed first load has no list to update yet).
                isLoading = false;
                if(!isFirstTimeReq)
                    TimerHandler.postDelayed(runnable,1000);

            }
        },"chat","getChat","",new getSessions(sessionId,firstVisibleItemTimestamp),MessageList.class);

    }

    private void checkRelEdit(){

            // The link check reads the typed text even when an attached image is what gets sent.
            if(editText.getText().toString().contains("http") || editText.getText().toString().contains("www.") ||  editText.getText().toString().contains(".com")){
                MainActivity.getGlobal().showSnackBar("reject","متاسفانه امکان ارسال لینک وجود ندارد",1000);
                parent.findViewById(R.id.img_send_message).setVisibility(View.VISIBLE);
                ((mProgress) parent.findViewById(R.id.mProgressSend)).onSucceed();
            }else{
                isLoading = true;
                removeCallBack();
                String messageBody = attachedImage ;
                if(messageBody == null){
                    messageBody = editText.getText().toString();
                }
                sendMessage(false,messageBody);
            }

    }
    /**
     * Stops the countdown and cancels pending Presenter requests, so no poll result lands
     * mid-send. isLoading keeps new polls out until the response arrives. In an empty chat the
     * empty panel is swapped for the main progress.
     */
    public void sendMessage(boolean isAttach, String msg){
        removeCallBack();
        Presenter.get_global().cancelReq();
        isLoading = true;
        if(nValue.getGlobal().getMessageList().size() == 0){
            parent.findViewById(R.id.relEmptyChat).setVisibility(View.GONE);
            ((mProgress)parent.findViewById(R.id.mProgress)).sendReq();

        }
        ((mProgress) parent.findViewById(R.id.mProgressSend)).sendReq();
        Presenter.get_global().PostAction(new IView<globalResult>() {
            @Override
            public void SendRequest() {

            }

            @Override
            public void OnSucceed(globalResult result) {
                   if(nValue.getGlobal().getMessageList().size() == 0) {
                       ((mProgress) parent.findViewById(R.id.mProgress)).onSucceed();
                       parent.findViewById(R.id.mProgress).setVisibility(View.GONE);
                   }
                   // An unsuccessful send opens the shop item named in the result and resumes
                   // polling. The text stays in the box, so onSuccedBuy can resend it through
                   // checkRelEdit.
                   if(!result.isSuccess()){
                       onGetShopItem(result.getShopID());
                       isLoading = false;
                       isUpdateLoading = false;
                       TIME = 2;
                       TimerHandler.postDelayed(runnable,1000);
                   }else{
                       // The first message of an empty chat reloads as a first load, cursor at
                       // now, which builds the adapter anew and scrolls to the end.
                       if(nValue.getGlobal().getMessageList().size() == 0){
                           isLoading = false;
                           // An update of the empty chat may have been cancelled by this send.
                           isUpdateLoading = false;
                           recyclerView.setVisibility(View.VISIBLE);
                           firstVisibleItemTimestamp = calculateCurrentTimestamp();
                           isFirstTimeReq = true;
                           Log.i("kdkdkkdkdkkd","hereccc"+firstVisibleItemTimestamp+"  "+sessionId);
                           onGetList(false);
                       }else{
                           isLoading = false;
                           isUpdateLoading = false;
                           Log.i("kdkdkkdkdkkd","herecccupdate");
                           onUpdateList();
                       }
                       // The input and attachment are cleared only after a successful send.
                       editText.setText("");
                           attachedImage = null;
                           isPhotoSelected = false;
                   }
                // Whatever the result, the send button returns, the input is re-enabled and any
                // open dialog (such as the photo dialog) is hidden.
                parent.findViewById(R.id.img_send_message).setVisibility(View.VISIBLE);
                editText.setEnabled(true);

                MainActivity.getGlobal().HideMyRelDialog();
                ((mProgress) parent.findViewById(R.id.mProgressSend)).onSucceed();

            }

            @Override
            public void OnError(String val, int code) {
                // A failed send keeps the typed text and restores the send controls.
                if(nValue.getGlobal().getMessageList().size() == 0) {
                    ((mProgress) parent.findViewById(R.id.mProgress)).onSucceed();
                    parent.findViewById(R.id.mProgress).setVisibility(View.GONE);
                }
                editText.setEnabled(true);
                parent.findViewById(R.id.img_send_message).setVisibility(View.VISIBLE);

                ((mProgress) parent.findViewById(R.id.mProgressSend)).onSucceed();
                // Polling goes on after a failed send.
                isLoading = false;
                isUpdateLoading = false;
                TIME = 2;
                TimerHandler.postDelayed(runnable,1000);


            }
        },"chat","sendChat","",new SendSession(sessionId,msg,isAttach),globalResult.class);
    }
    /**
     * Wires the suggestion button shown on the empty-chat panel. readyMessagesShown makes the next
     * back press close the dialog instead of leaving.
     */
    void onReadyMessages(){
        parent.findViewById(R.id.btnSendSuggest).setOnClickListener(view -> {
            mAnimation.PressClick(view);
            readyMessagesShown = true;
            onGetSuggestList();
        });

    }
    /**
     * Fetches ready-made messages with getReadyMessage and opens them in DialogReadyMessages, tied
     * to this fragment. Errors are ignored.
     */
    void onGetSuggestList(){
        Presenter.get_global().GetAction(new IView<SuggestResult>() {
            @Override
            public void SendRequest() {

            }

            @Override
            public void OnSucceed(SuggestResult result) {
                MainActivity.getGlobal().FinishRelStartRel(new DialogReadyMessages(getContext(),result,FragMessage.this));
            }

            @Override
            public void OnError(String val, int code) {

            }
        },"chat","getReadyMessage","",SuggestResult.class);
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    public String getSelected() {
        return selected;
    }

    /**
     * Posts addEvent with the user's req_id and the event type; progress is optional and may be
     * null. On success "block" follows up with a blockSession request and hides the open dialog,
     * and "like" marks the user liked and swaps the image of clickView, which must be an
     * ImageView.
     */
    public void EventProcess(String type, UserInfo user, com.allefen.friendship.Setting.mProgress progress, View clickView) {
        if(progress != null){
            progress.sendReq(clickView);
        }
        Presenter.get_global().PostAction(new IView<globalResult>() {
        @Override
        public void SendRequest() {

         }

        @Override
        public void OnSucceed(globalResult result) {
             if(progress != null)
             progress.onSucceed();
            // Any event whose response names a shop item also opens the shop dialog.
            if(result.getShopID() > 0)
                onGetShopItem(result.getShopID());
             if(type.equals("block")){
                 unBlockSession("blockSession");
                 MainActivity.getGlobal().HideMyRelDialog();
             }else if(type.equals("like")){
                 user.setEventLike(true);
                 ((ImageView) clickView).setImageResource(R.drawable.ic_liked);
             }
        }

        @Override
        public void OnError(String val, int code) {
             if(progress != null)
                progress.onError(this);
        }
    },"chat","addEvent","",new reqChatEvent(user.getReq_id(),type),globalResult.class);
    }
    /**
     * type is also the server action name. On success "unBlockSession" hides the block bar and any
     * other type shows it. An unsuccessful result shows a toast, and network errors are ignored.
     */
    void unBlockSession(String type){
        Presenter.get_global().PostAction(new IView<globalResult>() {
            @Override
            public void SendRequest() {

            }

            @Override
            public void OnSucceed(globalResult result) {
                if(!result.isSuccess()){
                    Toast.makeText(getContext(), "مشکلی رخ داده است مجددا تلاش کنید", Toast.LENGTH_LONG).show();
                }else{
                    parent.findViewById(R.id.RelBlock).setVisibility(type.equals("unBlockSession") ? View.GONE : View.VISIBLE);
                    MainActivity.getGlobal().showSnackBar("accept", type.equals("unBlockSession") ? "کاربر با موفقیت انبلاک  شد" : "کاربر با موفقیت بلاک شد",1500 );
                }
            }

            @Override
            public void OnError(String val, int code) {

            }
        },"chat",type,"",new reqUserInfo(info.getReq_id()),globalResult.class);
    }
    /**
     * Builds the delete popup once per session. Its button dismisses the popup and asks for
     * confirmation before deleteMessage runs. The window is _110sdp wide, focusable and keeps the
     * soft keyboard out.
     */
    public void setPopUpWindow(){

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        popupView = inflater.inflate(R.layout.view_popup_chat, parent.findViewById(R.id.viewGroupHome),false);
        ((TextView)popupView.findViewById(R.id.txt_delete_popup)).setText("پاک شود");
        ((ImageView)popupView.findViewById(R.id.img_delete)).setImageResource(R.drawable.ic_delete_chat);
        popupView.findViewById(R.id.btn_delete_chat).setOnClickListener(view1 -> {
            mypopupWindow.dismiss();
            MainActivity.getGlobal().ShowMessageBox(new RelMessageBox(getContext()).ButtonWithListeners(true,MainActivity.getGlobal().getResources().getString(R.string.DeleteMessage),
                    MainActivity.getGlobal().getResources().getString(R.string.DeleteMessage),
                    MainActivity.getGlobal().getResources().getString(R.string.deleteIT),
                    MainActivity.getGlobal().getResources().getString(R.string.Cancelation),
                    view -> {
                        deleteMessage();
                        MainActivity.getGlobal().HideMessageBox();
            },
                    view -> MainActivity.getGlobal().HideMessageBox(),"#ff0000",0));
        });
        mypopupWindow =new PopupWindow(popupView, MainActivity.getGlobal().getResources().getDimensionPixelSize(R.dimen._110sdp), ViewGroup.LayoutParams.WRAP_CONTENT,true);
        mypopupWindow.setFocusable(true);
        mypopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
        mypopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

    }
    /**
     * Index in the shared list of the message the delete popup acts on; deleteMessage reads it
     * both for the request and for the removal.
     */
    int posClick = -1;
    /**
     * Posts chatDelete with the session and the id of the message at posClick. On success it
     * removes the entry at that same index, and polls when the list becomes empty so the
     * empty-chat state can show.
     */
    void deleteMessage(){
        Presenter.get_global().PostAction(new IView<globalResult>() {
            @Override
            public void SendRequest() {

            }

            @Override
            public void OnSucceed(globalResult result) {
                nValue.getGlobal().getMessageList().remove(posClick);
                if(nValue.getGlobal().getMessageList().size() == 0){
                                onUpdateList();
                   }
                adapter.notifyMyDataSetChanged();
                MainActivity.getGlobal().showSnackBar("accept","چت با موفقیت پاک شد",1000);
            }

            @Override
            public void OnError(String val, int code) {

            }
        },"chat","chatDelete","",new reqChatMenu(sessionId,nValue.getGlobal().getMessageList().get(posClick).getId()),globalResult.class);
    }

    /**
     * Cancels any pending countdown step. Calling it again when nothing is pending has no effect.
     */
    public void removeCallBack()
    {
        try
        {
            TimerHandler.removeCallbacks(runnable);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Formats the current time as yyyy-MM-dd HH:mm:ss in the default locale and passes the text
     * through setting.PersianToEnglish before it is used as the getChat cursor.
     */
    String calculateCurrentTimestamp() {
        // Get the current date and time
        Date currentDate = new Date();
        // Define the format for the timestamp
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        // Format the current date and time to the defined format
        return setting.PersianToEnglish(sdf.format(currentDate));
    }

    /**
     * Fetches the shop item and records "#message" as the buy parent along with the chat user. It
     * then opens the shop dialog with this fragment as the StoreParent that receives the outcome.
     */
    void onGetShopItem(int shopId){
        ((mProgress)parent.findViewById(R.id.mProgress)).sendReq();
        Presenter.get_global().PostAction(new IView<storeResult>() {
            @Override
            public void SendRequest() {

            }

            @Override
            public void OnSucceed(storeResult result) {
                ((mProgress)parent.findViewById(R.id.mProgress)).onSucceed();
                nValue.getGlobal().setBuyParent("#message");
                nValue.getGlobal().setChatUserInfo(info);
                MainActivity.getGlobal().FinishRelStartRelShop(new RelShopDialog(getContext(),result.getItem(),FragMessage.this));
            }

            @Override
            public void OnError(String val, int code) {
                ((mProgress)parent.findViewById(R.id.mProgress)).onErrorButton(this);
                MainActivity.getGlobal().showSnackBar("reject","متاسفانه خطایی رخ داد لطفا مجددا امتحان کنید",1500);
            }
        },"shop","getItem","",new reqGetShopItem(shopId),storeResult.class);
    }


    @Override
    public void mBackPressed() {
        // The buy parent is cleared on every back press.
        nValue.getGlobal().setBuyParent("");
       // While the ready-messages dialog is open, back only closes it and clears the selection.
       if(readyMessagesShown){
           readyMessagesShown = false;
           selected = "";
           MainActivity.getGlobal().HideMyRelDialog();
       }else{
           // Leaving resets the paging state, empties the shared list so the next chat starts
           // clean, stops polling and returns to backFragment or the chat list.
           isFirstTimeReq = true;
           lastPos = 0;
           isUpdateLoading = true;
           nValue.getGlobal().setMessageList(new ArrayList<>());
           removeCallBack();
        removeCallBack();
         MainActivity.getGlobal().FinishFragStartFrag(backFragment == null ? new FragChatList() : backFragment);
       removeCallBack();
       }

        }

    /**
     * After a purchase the shop dialog closes and checkRelEdit resends the text still in the
     * input. Properties are refreshed and the stored chat user is cleared.
     */
    @Override
    public void onSuccedBuy() {
        MainActivity.getGlobal().HideMyShopRelDialog();
        checkRelEdit();
        MainActivity.getGlobal().onGetProperties();
        nValue.getGlobal().setChatUserInfo(null);

    }

    /**
     * A failed purchase clears the stored chat user, closes the shop dialog and shows an error
     * message box.
     */
    @Override
    public void onErrorBuy() {
        nValue.getGlobal().setChatUserInfo(null);
        MainActivity.getGlobal().HideMyShopRelDialog();
        MainActivity.getGlobal().ShowMessageBox(new RelMessageBox(getContext()).ExitButton("error","متاسفانه خرید انجام نشد"));
    }

    /**
     * Closing the shop dialog without buying leaves the unsent text in place.
     */
    @Override
    public void onHideDialog() {
        MainActivity.getGlobal().HideMyShopRelDialog();
    }
}
