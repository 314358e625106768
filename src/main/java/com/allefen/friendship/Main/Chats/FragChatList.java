/*
 * Shows the user's chats with a horizontal strip of suggested users above them, both paged from
 * the "chat" service and held in the shared lists on nValue. onCreateMyView resets paging state,
 * wires the load-more, scroll and pull-to-refresh handlers, and requests page 0 of both lists.
 * Later pages are appended to the same lists and announced to the adapters as inserted ranges.
 * After each successful chat page a one-second handler countdown runs, and when it reaches zero
 * onUpdate fetches page 0 again and rebuilds the chat adapter. The fragment also sends like events
 * for suggested users and handles shop purchase results as a StoreParent.
 */
package com.allefen.friendship.Main.Chats;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.allefen.friendship.Dialog.RelExitDialog;
import com.allefen.friendship.Dialog.RelMessageBox;
import com.allefen.friendship.Main.RelItemSuggests;
import com.allefen.friendship.Main.StoreParent;
import com.allefen.friendship.MainActivity;
import com.allefen.friendship.R;
import com.allefen.friendship.Setting.CustomClasses.CustomAdapter;
import com.allefen.friendship.Setting.CustomClasses.CustomFragment;
import com.allefen.friendship.Setting.Setting;
import com.allefen.friendship.Setting.mProgress;
import com.allefen.friendship.Setting.nValue;
import com.allefen.friendship._Core.IView;
import com.allefen.friendship._Core.Presenter;
import com.allefen.friendship._Core._Network._chat.ChatList;
import com.allefen.friendship._Core._Network._chat.Chat_Item;
import com.allefen.friendship._Core._Network._chat.reqChatEvent;
import com.allefen.friendship._Core._Network._loginData.UserInfo;
import com.allefen.friendship._Core._Network._session.SuggestionList;
import com.allefen.friendship._Core.globalResult;
import com.allefen.friendship._Core.requset.Sessions.getSessions;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

public class FragChatList extends CustomFragment implements StoreParent {

    RecyclerView suggestRv, chatsRv;
    CustomAdapter suggestedUserAdaptor;
    CustomAdapter chatAdaptor;
    /**
     * Zero-based page numbers sent with each request; load-more raises them before sending, and an
     * error lowers them back.
     */
    int userCounter, chatsCounter;
    Setting setting = new Setting();
    /**
     * chatIsFinish and userIsFinish mark that a load-more page came back empty; isChatsLoading and
     * isLoading block a second load-more of the same list while one is in flight;
     * canScrollToPosition follows the chat list scroll position.
     */
    boolean chatIsFinish, userIsFinish, isChatsLoading, isLoading, canScrollToPosition;

    /**
     * Index of the last item before a load-more page is appended, so the new rows start at this
     * value plus one.
     */
    public int chatsLastPos, usersLastPos;

    /**
     * Bound to the looper of the thread that creates the fragment, so the countdown and onUpdate
     * run on that thread.
     */
    public Handler TimerHandler = new Handler(Looper.myLooper());

    /**
     * Seconds left before the next poll; runnable lowers it by one per tick.
     */
    int TIME;

    @Override
    public int layout() {
        return R.layout._frag_home;
    }

    public View getParent() {
        return parent;
    }

    @Override
    public void onCreateMyView() {

        MainActivity.getGlobal().setFragChatList(this);
        ((ShimmerFrameLayout) parent.findViewById(R.id.shimmerChatss)).showShimmer(true);

        // Both shared lists are replaced before the first requests so that the adapters built on
        // page 0 bind to empty lists. The counters and end-of-list flags return to page 0 too, as
        // this instance is shown again on back from a chat.
        chatsCounter = 0;
        userCounter = 0;
        chatIsFinish = false;
        userIsFinish = false;
        nValue.getGlobal().setSuggestedUserList(new ArrayList<>());
        nValue.getGlobal().setChatsList(new ArrayList<>());


        MainActivity.getGlobal().setHeaderAndFooter(true, "چت های من", true);

        suggestRv = parent.findViewById(R.id.suggestedRv);
        chatsRv = parent.findViewById(R.id.chatsRv);
        parent.findViewById(R.id.txtClick).setOnClickListener(view -> MainActivity.getGlobal().relFooter.onStartPages("friend"));


        // The page number is raised before the request so the new page is the one sent, and the
        // button stays unclickable until OnSucceed or OnError makes it clickable again, so
        // repeated taps cannot send the same page twice.
        parent.findViewById(R.id.relLoadMoreSuggested).setOnClickListener(view -> {

            ((mProgress) parent.findViewById(R.id.mProgressComPost)).sendReq();
            isLoading = true;
            userCounter++;
            view.setClickable(false);
            onGetSuggestionUsers(true);
        });


        parent.findViewById(R.id.linAd).setOnClickListener(view -> {
            MainActivity.getGlobal().onGetShopItem(nValue.getGlobal().getLoginData().getShopID_promote(), null, view, this);
        });
        ((SwipeRefreshLayout) parent.findViewById(R.id.refresh_chatPrivate)).setOnRefreshListener(() -> {
            // A refresh is ignored while a chat load-more is in flight; otherwise both lists go
            // back to page 0 with new empty lists and polling stops, and onGetChats starts it
            // again once page 0 arrives.
            if (isChatsLoading)
                return;

            chatsLastPos = 0;
            usersLastPos = 0;
            chatsCounter = 0;
            userCounter = 0;
            chatIsFinish = false;
            userIsFinish = false;
            nValue.getGlobal().setSuggestedUserList(new ArrayList<>());
            nValue.getGlobal().setChatsList(new ArrayList<>());


            ((SwipeRefreshLayout) parent.findViewById(R.id.refresh_chatPrivate)).setRefreshing(true);
            removeCallBack();
            onGetChats(false);
            onGetSuggestionUsers(false);
        });


        parent.findViewById(R.id.reLoadMoreChat).setOnClickListener(view -> {
            ((mProgress) parent.findViewById(R.id.mProgressMoreChat)).sendReq();
            isChatsLoading = true;
            chatsCounter++;
            view.setClickable(false);
            onGetChats(true);
        });

        suggestRv.canScrollVertically(2);
        suggestRv.canScrollHorizontally(1);
        suggestRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Runs when the strip cannot scroll further right and has come to rest, which
                // means the last suggestion is in view; the button is shown and clicked in code,
                // so the same path as a manual tap runs.
                if (!recyclerView.canScrollHorizontally(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {

                    if (!isLoading) {

                        parent.findViewById(R.id.relLoadMoreSuggested).setVisibility(View.VISIBLE);
                        parent.findViewById(R.id.relLoadMoreSuggested).callOnClick();
                    }
                }
            }
        });



        chatsRv.canScrollVertically(2);
        chatsRv.canScrollHorizontally(1);
        chatsRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Same trigger for the chat list, at its bottom edge.
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {

                    if (!isChatsLoading) {

                        parent.findViewById(R.id.reLoadMoreChat).setVisibility(View.VISIBLE);
                        parent.findViewById(R.id.reLoadMoreChat).callOnClick();
                    }
                }

                // canScrollToPosition turns true while the first fully visible row is at least
                // four places before the end, e.g. rows 0 to 16 of 20 chats, and false once that
                // row is the last one (19); for rows 17 and 18 it keeps its last value.
                if (nValue.getGlobal().getChatsList().size() - 4 >= ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition())
                    canScrollToPosition = true;

                if (((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition() == nValue.getGlobal().getChatsList().size() - 1)
                    canScrollToPosition = false;
            }


        });
        // Both page-0 requests go out with the counters already reset above.
        onGetSuggestionUsers(false);
        onGetChats(false);

    }


    /**
     * Requests suggestion page userCounter; LoadMore is true only from the load-more click, where
     * the counter was already raised.
     */
    void onGetSuggestionUsers(boolean LoadMore) {

        ((ShimmerFrameLayout) parent.findViewById(R.id.shimmerSuggested)).showShimmer(true);
        ((ShimmerFrameLayout) parent.findViewById(R.id.shimmerSuggested)).startShimmer();

        Presenter.get_global().<SuggestionList>PostAction(new IView<SuggestionList>() {
            @Override
            public void SendRequest() {

            }

            @Override
            public void OnSucceed(SuggestionList globalResult) {

                ((ShimmerFrameLayout) parent.findViewById(R.id.shimmerSuggested)).stopShimmer();
                ((ShimmerFrameLayout) parent.findViewById(R.id.shimmerSuggested)).hideShimmer();
                isLoading = false;
                parent.findViewById(R.id.relLoadMoreSuggested).setClickable(true);
                ((mProgress) parent.findViewById(R.id.mProgressComPost)).onSucceed();
                parent.findViewById(R.id.relLoadMoreSuggested).setVisibility(View.GONE);
                if (LoadMore) {
                    // Recorded before the append: with 10 suggestions loaded, usersLastPos becomes
                    // 9, a 10-item page is inserted at positions 10 to 19, and the strip scrolls
                    // to 9.
                    usersLastPos = nValue.getGlobal().getSuggestedUserList().size() - 1;
                    // An empty load-more page marks the end and adds nothing; the raised counter
                    // is not lowered.
                    if (globalResult.getList() == null || globalResult.getList().isEmpty() || globalResult.getList().size() == 0) {
                        userIsFinish = true;
                        return;
                    }

                    if (userIsFinish)
                        return;
                }

                nValue.getGlobal().getSuggestedUserList().addAll(globalResult.getList());
                // The shimmer view that holds the strip stays visible only while there is at least
                // one suggestion.
                parent.findViewById(R.id.shimmerSuggested).setVisibility(nValue.getGlobal().getSuggestedUserList().size() != 0 ? View.VISIBLE : View.GONE);
                // Page 0 builds a new adapter over the shared list, so later pages only need their
                // inserted range announced.
                if (userCounter == 0)
                    suggestedUserAdaptor = new CustomAdapter.RecyclerBuilder<UserInfo, RelItemSuggests>(getContext(), suggestRv, nValue.getGlobal().getSuggestedUserList())
                            .setView(() -> {
                                return new RelItemSuggests(getContext(),FragChatList.this);
                            }).setBind((i, list, suggests, i1, adapter) -> {
                                suggests.onStart(list.get(i));
                            }).orientation(LinearLayoutManager.HORIZONTAL).build();

                else {
                    suggestRv.getRecycledViewPool().clear();
                    suggestedUserAdaptor.notifyItemRangeInserted(usersLastPos + 1, globalResult.getList().size());
                    if (LoadMore)
                        suggestRv.scrollToPosition(usersLastPos);
                }
            }

            @Override
            public void OnError(String message, int State) {
                ((ShimmerFrameLayout) parent.findViewById(R.id.shimmerSuggested)).stopShimmer();
                ((ShimmerFrameLayout) parent.findViewById(R.id.shimmerSuggested)).hideShimmer();
                // The failed page is asked for again by the next load-more.
                isLoading = false;
                parent.findViewById(R.id.relLoadMoreSuggested).setClickable(true);
                if (LoadMore)
                    userCounter--;
            }
        }, "chat", "suggstionUser", "", new getSessions("header", userCounter), SuggestionList.class);
    }

    /**
     * Requests chat page chatsCounter. Polling is stopped and the footer blocked while the request
     * is in flight, and only page-0 loads drive the main progress view.
     */
    void onGetChats(boolean LoadMore) {

        ((ShimmerFrameLayout) parent.findViewById(R.id.shimmerChatss)).showShimmer(true);
        ((ShimmerFrameLayout) parent.findViewById(R.id.shimmerChatss)).startShimmer();
        if(!LoadMore)
        ((mProgress) parent.findViewById(R.id.mProgressMain)).sendReq();
        removeCallBack();
        // The footer stays blocked until OnSucceed or OnError clears it.
        nValue.getGlobal().setBlockFooter(true);
        Presenter.get_global().<ChatList>PostAction(new IView<ChatList>() {
            @Override
            public void SendRequest() {

            }

            @Override
            public void OnSucceed(ChatList globalResult) {
                nValue.getGlobal().setBlockFooter(false);
                // A positive shop id in the reply goes to MainActivity.onGetShopItem with this
                // fragment as the StoreParent that receives the purchase callbacks.
                if(globalResult.getShopID() > 0)
                    MainActivity.getGlobal().onGetShopItem(globalResult.getShopID(),null,null,FragChatList.this);

                ((mProgress) parent.findViewById(R.id.mProgressMain)).onSucceed();
                ((SwipeRefreshLayout) parent.findViewById(R.id.refresh_chatPrivate)).setRefreshing(false);
                ((ShimmerFrameLayout) parent.findViewById(R.id.shimmerChatss)).stopShimmer();
                ((ShimmerFrameLayout) parent.findViewById(R.id.shimmerChatss)).hideShimmer();
                isChatsLoading = false;
                parent.findViewById(R.id.reLoadMoreChat).setClickable(true);
                ((mProgress) parent.findViewById(R.id.mProgressMoreChat)).onSucceed();
                parent.findViewById(R.id.reLoadMoreChat).setVisibility(View.GONE);
                // Every successful reply, empty or not, restarts the five-second countdown to
                // onUpdate before any early return below.
                TIME = 5;
                TimerHandler.postDelayed(runnable, 1000);
                if (LoadMore) {
                    // Same bookkeeping as usersLastPos: with 15 chats loaded, chatsLastPos is 14
                    // and the new rows start at 15.
                    chatsLastPos = nValue.getGlobal().getChatsList().size() - 1;
                    if (globalResult.getList() == null || globalResult.getList().isEmpty() || globalResult.getList().size() == 0) {
                        chatIsFinish = true;
                        return;
                    }
                    if (chatIsFinish)
                        return;
                }
                nValue.getGlobal().getChatsList().addAll(globalResult.getList());

                if (chatsCounter == 0){
                    // With no chats on page 0 the empty view is shown and no adapter is built.
                    if(nValue.getGlobal().getChatsList().size() == 0 ) {
                            parent.findViewById(R.id.relEmpty).setVisibility(View.VISIBLE);
                    }
                    else {
                        parent.findViewById(R.id.relEmpty).setVisibility(View.GONE);
                        chatAdaptor = new CustomAdapter.RecyclerBuilder<Chat_Item, RelItemChat>(getContext(), chatsRv, nValue.getGlobal().getChatsList())
                                .setView(() -> {
                                    return new RelItemChat(getContext(), setting);
                                }).setBind((i, list, chat, i1, adapter) -> {
                                    // Each row gets its index, the adapter and this fragment,
                                    // which it passes on when it opens the conversation.
                                    chat.onStart(list.get(i), i, chatAdaptor, FragChatList.this);
                                }).build();
                    }
                }

                else {
                    chatsRv.getRecycledViewPool().clear();
                    chatAdaptor.notifyItemRangeInserted(chatsLastPos + 1, globalResult.getList().size());

                    if (LoadMore)
                        chatsRv.scrollToPosition(chatsLastPos);
                }
            }

            @Override
            public void OnError(String message, int State) {
                // No countdown is posted here; polling starts again on the next successful chat
                // load or in onResume.
                nValue.getGlobal().setBlockFooter(false);
                ((mProgress) parent.findViewById(R.id.mProgressMain)).onErrorButton(this);
                ((SwipeRefreshLayout) parent.findViewById(R.id.refresh_chatPrivate)).setRefreshing(false);
                ((ShimmerFrameLayout) parent.findViewById(R.id.shimmerChatss)).stopShimmer();
                ((ShimmerFrameLayout) parent.findViewById(R.id.shimmerChatss)).hideShimmer();
                isChatsLoading = false;
                parent.findViewById(R.id.reLoadMoreChat).setClickable(true);
                if (LoadMore)
                    chatsCounter--;
            }
        }, "chat", "getSession", "", new getSessions(chatsCounter), ChatList.class);
    }

    /**
     * Ticks once a second. With TIME set to 5, it posts itself four more times as TIME drops to 4,
     * 3, 2 and 1, and calls onUpdate on the fifth tick, about five seconds after the first post.
     */
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            TIME--;
            if (TIME <= 0)
                onUpdate();
            else
                TimerHandler.postDelayed(this, 1000);
        }
    };


    /**
     * Re-fetches page 0 and replaces the whole chat list, dropping loaded later pages; paging goes
     * on from page 1.
     */
    void onUpdate() {
        // When another fragment is current, the countdown is stopped and not posted again, so
        // polling waits for onResume or a new chat load.
        if (!MainActivity.getGlobal().getCurrentFragment().equals(this)) {
            removeCallBack();
            return;
        }
        // While a load-more is in flight the poll is skipped without reposting; the OnSucceed of
        // that load posts the countdown again.
        if (isChatsLoading)
            return;
        Presenter.get_global().<ChatList>PostAction(new IView<ChatList>() {
            @Override
            public void SendRequest() {

            }

            @Override
            public void OnSucceed(ChatList globalResult) {
                chatsCounter = 0;
                chatIsFinish = false;
                // A new list object replaces the shared one, so a new adapter is built over it in
                // place of the one bound to the previous list.
                nValue.getGlobal().setChatsList(new ArrayList<>());
                nValue.getGlobal().getChatsList().addAll(globalResult.getList());

                chatAdaptor = new CustomAdapter.RecyclerBuilder<Chat_Item, RelItemChat>(getContext(), chatsRv, nValue.getGlobal().getChatsList())
                        .setView(() -> {
                            return new RelItemChat(getContext(), setting);
                        }).setBind((i, list, chat, i1, adapter) -> {
                            chat.onStart(list.get(i), i, chatAdaptor, FragChatList.this);
                        }).build();

                // The countdown is posted again only after this reply, so the next poll waits for
                // this one to answer.
                TIME = 5;
                TimerHandler.postDelayed(runnable, 1000);
            }

            @Override
            public void OnError(String message, int State) {
                // A failed poll is tried again on the next countdown.
                TIME = 5;
                TimerHandler.postDelayed(runnable, 1000);
            }
        }, "chat", "getSession", "", new getSessions(0), ChatList.class);

    }

    /**
     * Drops every pending post of runnable, which stops the countdown.
     */
    public void removeCallBack() {
        try {
            TimerHandler.removeCallbacks(runnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Removing first keeps a second countdown from being queued beside one that is already
        // pending.
        removeCallBack();
        TIME = 5;
        TimerHandler.postDelayed(runnable, 1000);
        MainActivity.getGlobal().setHeaderAndFooter(true, "چت های من", true);

    }

    @Override
    public void onPause() {
        super.onPause();
        // No poll runs while the fragment is paused.
        removeCallBack();
        MainActivity.getGlobal().setHeaderAndFooter(true, "چت های من", true);
    }

    /**
     * Sends an event of the given type for a suggested user through "chat/addEvent". mProgress may
     * be null. When type is "like", view must be an ImageView, because its icon is swapped for the
     * liked drawable on success.
     */
    public void EventProcess(String type, UserInfo userInfo, mProgress mProgress, View view) {
        if (mProgress != null)
            mProgress.sendReq(view);

        Presenter.get_global().<globalResult>PostAction(new IView<globalResult>() {
            @Override
            public void SendRequest() {

            }

            @Override
            public void OnSucceed(globalResult globalResult) {
                if (mProgress != null)
                    mProgress.onSucceed();

                if(globalResult.getShopID() > 0)
                    MainActivity.getGlobal().onGetShopItem(globalResult.getShopID(),null,null,FragChatList.this);

                if (type.equals("like")) {
                    // The user's like flag and the icon change only after the server accepts the
                    // event.
                    userInfo.setEventLike(true);
                    ((ImageView) view).setImageResource(R.drawable.ic_liked);


                }
                // The whole suggestion adapter is refreshed for any event type.
                suggestedUserAdaptor.notifyMyDataSetChanged();

            }

            @Override
            public void OnError(String message, int State) {
                if (mProgress != null)
                    mProgress.onError(this);
            }
        }, "chat", "addEvent", "", new reqChatEvent(userInfo.getReq_id(), type), globalResult.class);

    }

    @Override
    public void mBackPressed() {
        // Polling stops before the exit dialog is shown.
        removeCallBack();
        MainActivity.getGlobal().FinishRelStartRel(new RelExitDialog(getContext(), this));
    }

    /**
     * StoreParent callbacks: each one closes the shop dialog, and a successful buy also reloads
     * properties before its message is shown.
     */
    @Override
    public void onSuccedBuy() {
        MainActivity.getGlobal().HideMyShopRelDialog();
        MainActivity.getGlobal().onGetProperties();
        MainActivity.getGlobal().ShowMessageBox(new RelMessageBox(nValue.getGlobal().getContext())
                .ExitButton("success", "خرید با موفقیت انجام شد"));

    }

    @Override
    public void onErrorBuy() {
        MainActivity.getGlobal().HideMyShopRelDialog();
        MainActivity.getGlobal().ShowMessageBox(new RelMessageBox(nValue.getGlobal().getContext())
                .ExitButton("error", "متاسفانه خرید انجام نشد"));
    }

    @Override
    public void onHideDialog() {
        MainActivity.getGlobal().HideMyShopRelDialog();

    }
}
