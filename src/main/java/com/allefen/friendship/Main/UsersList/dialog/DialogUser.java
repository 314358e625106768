/*
 * Detail dialog for one user, opened from a users list, a chat list or a message screen; the
 * parent fragment passed in receives this dialog's seen and like events. The constructor fills the
 * profile fields, marks the user as seen, gates the exact address and a buy-premium button on the
 * logged-in user's premium state, and wires the gift, chat, like, report and close actions. The
 * report button toggles a panel where one of three tagged reasons is chosen and sent by
 * onSendReport. reportShown tracks that panel, and back closes the panel before the dialog.
 */
package com.allefen.friendship.Main.UsersList.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.allefen.friendship.Dialog.RelGiftDialog;
import com.allefen.friendship.Main.Chats.FragChatList;
import com.allefen.friendship.Main.MessagePV.FragMessage;
import com.allefen.friendship.Main.UsersList.FragUsers;
import com.allefen.friendship.MainActivity;
import com.allefen.friendship.R;
import com.allefen.friendship.Setting.CustomClasses.CustomFragment;
import com.allefen.friendship.Setting.CustomClasses.CustomRel;
import com.allefen.friendship.Setting.Setting;
import com.allefen.friendship.Setting.mAnimation;
import com.allefen.friendship.Setting.nValue;
import com.allefen.friendship._Core.IView;
import com.allefen.friendship._Core.Presenter;
import com.allefen.friendship._Core._Network._loginData.UserInfo;
import com.allefen.friendship._Core.globalResult;
import com.allefen.friendship._Core.requset.Partner.SendInfo;
import com.allefen.friendship.tools.TimeFactory;

public class DialogUser extends CustomRel {
    FragUsers usersParent;
    FragMessage messageParent;
    FragChatList fragChatList;
    /**
     * reportShown mirrors the report panel's visibility; every place that flips it also sets
     * relReport to match.
     */
    boolean reportShown = false;
    /**
     * Defaults to "avatar", so the first reason is outlined, and that reason is sent unless the
     * user picks another.
     */
    String selectedReport = "avatar";
    public DialogUser(@NonNull Context context, UserInfo item,boolean blockStartChet,FragUsers usersParent,FragMessage fragMessage,FragChatList fragChatList) {
        super(context, R.layout._user_details_dialog);
        this.usersParent = usersParent;
        this.messageParent = fragMessage;
        this.fragChatList = fragChatList;
        reportShown = false;
        // Same online rule as the user tiles: TimeFactory's difference from now must be at most 2.
        findViewById(R.id.txtOnlinee).setVisibility(isOnline(item.getLastActivity()) ? VISIBLE : GONE);
        findViewById(R.id.btnGift).setOnClickListener(v -> {
            MainActivity.getGlobal().HideMyRelDialog();
            MainActivity.getGlobal().
                    FinishRelStartRel((new RelGiftDialog(getContext(),item.getReq_id())));
        });
        // When true, the start-chat button and its separator are hidden; the user list rows shown
        // here pass false.
        if(blockStartChet) {
            findViewById(R.id.startChatSeprator).setVisibility(GONE);
            findViewById(R.id.startChat).setVisibility(GONE);
        }
        // The seen event goes to the first non-null parent, in the order chat list, users list,
        // message screen, and it is sent each time the dialog is built.
        if(fragChatList != null) {
            fragChatList.EventProcess("seen",item,null,null);
        }else if(usersParent!=null)
            usersParent.EventProcess("seen",item,null,null);
        else {
            messageParent.EventProcess("seen",item,null,null);
        }
        // An empty bio hides the bio view instead of leaving a blank line.
        findViewById(R.id.txtBio).setVisibility(item.getBio().length() > 0 ? VISIBLE : GONE);
        ((TextView) findViewById(R.id.txtBio)).setText(item.getBio());
        new Setting().LoadImageWhitoutSize(getContext(),
                (ImageView) findViewById(R.id.img_prof_Details),
                item.getProfilePic(),0);
        findViewById(R.id.golden_tick_Details).setVisibility(item.isActiveGoldenTick() ? VISIBLE : GONE);
        ((TextView) findViewById(R.id.txtNameDetails))
                .setText(item.getName());

        ((TextView) findViewById(R.id.txtAgeDetails))
                .setText(" \" "+item.getAge() + "  ساله"+" \" " );
        ((TextView) findViewById(R.id.txtAdress))
                .setText("آدرس: "+
                        item.getState()+" - " +item.getCity()+" - "+
                        (nValue.getGlobal().getLoginData().getProperties().getPremiumEndDate().length() > 0 ?
                                item.getAddress()
                                :
                                "\n"+ " برای دیدن آدرس دقیق نیاز به اکانت ویژه دارید")
                );
        // Here and in the address line above, the premium test is a non-empty premium end date of
        // the logged-in user, not of the user shown. Premium users see the exact address and no
        // buy button; others see a prompt and the button.
        findViewById(R.id.btnBuyPremium).setVisibility(
                nValue.getGlobal().getLoginData().getProperties().getPremiumEndDate().length() > 0 ?
                GONE : VISIBLE
        );
        findViewById(R.id.btnBuyPremium).setOnClickListener(view -> {
            nValue.getGlobal().setBuyParent("#users");
            MainActivity.getGlobal().findViewById(R.id.linMainSeen).callOnClick();
        });
        findViewById(R.id.startChat).setOnClickListener(view -> {
            mAnimation.PressClick(view);
            MainActivity.getGlobal().HideMyRelDialog();
            // Unlike the seen and like events, the chat's parent is chosen users list first, then
            // message screen, then chat list.
            CustomFragment newParent = usersParent == null ?
                    messageParent == null ?
                            fragChatList
                            : messageParent :
                    usersParent;
            // Notification user info is cleared before leaving, as the background close also does.
            nValue.getGlobal().setNotifUserInfo(null);
            MainActivity.getGlobal().FinishFragStartFrag(new FragMessage(item,newParent));
        });

        ((ImageView)findViewById(R.id.btnLike)).
                setImageResource(item.getEventLike() ?
                        R.drawable.ic_liked : R.drawable.ic_like_without_plus);
        findViewById(R.id.btnLike).setOnClickListener(v -> {
            mAnimation.PressClick(v);
            // Liking only happens for a user not yet liked, and a tap on an already-liked user
            // does nothing here. The event uses the same parent order as the seen event.
            if(!(item.getEventLike())) {
                if(fragChatList != null) {
                    fragChatList.EventProcess("like",item,null,v);
                }else if (usersParent != null) {
                    usersParent.EventProcess("like", item, null,v);
                } else {
                    messageParent.EventProcess("like",item,null,v);
                }
            }
        });
        findViewById(R.id.btnReport).setOnClickListener(v -> {
            mAnimation.PressClick(v);
            reportShown = !reportShown;
            if(reportShown) {
                findViewById(R.id.relReport).setVisibility(VISIBLE);
            }else {
                findViewById(R.id.relReport).setVisibility(GONE);
            }
        });
        // Tapping the dim background closes the dialog and clears the notification user info.
        findViewById(R.id.userDialogBg).setOnClickListener(v -> {
            nValue.getGlobal().setNotifUserInfo(null);
            MainActivity.getGlobal().HideMyRelDialog();

        });
        onCheckReport();
    }


    /**
     * Applies the default selection style first, then lets each reason view set selectedReport
     * from its own tag and restyle the group.
     */
    void onCheckReport() {
        onCheckSelectReportStyle();
        findViewById(R.id.badProfileImage).setOnClickListener(view -> {
            selectedReport = view.getTag().toString();
            onCheckSelectReportStyle();
        });
        findViewById(R.id.badProfileInfo).setOnClickListener(view -> {
            selectedReport = view.getTag().toString();
            onCheckSelectReportStyle();
        });
        findViewById(R.id.otherReason).setOnClickListener(view -> {
            selectedReport = view.getTag().toString();
            onCheckSelectReportStyle();
        });
        findViewById(R.id.btnReportSend).setOnClickListener(view -> {
            mAnimation.PressClick(view);
            onSendReport();
        });
    }
    /**
     * The selected reason's view gets the black stroke and the others get background 0, which
     * clears it; a value that matches none leaves all three bare.
     */
    void onCheckSelectReportStyle() {
        findViewById(R.id.badProfileImage).setBackgroundResource(
                selectedReport.equals("avatar") ?
                        R.drawable.shape_black_strok : 0);
        findViewById(R.id.badProfileInfo).setBackgroundResource(
                selectedReport.equals("info") ?
                        R.drawable.shape_black_strok : 0);
        findViewById(R.id.otherReason).setBackgroundResource(
                !selectedReport.equals( "other") ? 0 :
                R.drawable.shape_black_strok);
    }
    /**
     * The toggle flips the panel, so a press from the open panel closes it before the request goes
     * out.
     */
    void onSendReport() {
        //sendReport
        reportShown = !reportShown;
        if(reportShown) {
            findViewById(R.id.relReport).setVisibility(VISIBLE);
        }else {
            findViewById(R.id.relReport).setVisibility(GONE);
        }
        // The selected reason is sent with the request. The success callback keeps the panel
        // closed and shows a confirmation toast; an error is told in a toast.
        Presenter.get_global().PostAction(new IView<globalResult>() {
                                              @Override
                                              public void OnSucceed(globalResult result) {
                                                  reportShown = false;
                                                  if(reportShown) {
                                                      findViewById(R.id.relReport).setVisibility(VISIBLE);
                                                  }else {
                                                      findViewById(R.id.relReport).setVisibility(GONE);
                                                  }
                                                  Toast.makeText(getContext(),"گزارش با موفقیت ارسال شد",Toast.LENGTH_LONG).show();
                                              }

                                              @Override
                                              public void OnError(String error, int errorToast) {
                                                  Toast.makeText(getContext(), getContext().getString(R.string.error2), Toast.LENGTH_LONG).show();
                                              }

                                              @Override
                                              public void SendRequest() {

                                              }
                                          },"app","report","",
                new SendInfo(selectedReport),globalResult.class);
    }
    /**
     * Online when TimeFactory's difference between lastActivity and now is at most 2; for example,
     * 1 passes and 3 does not.
     */
    boolean isOnline(String lastActivity){
        TimeFactory timeFactory = new TimeFactory(getContext());
        return timeFactory.DiffTimeWithCurrentTimeInteger(lastActivity) <= 2;
    }
    @Override
    public void onBackPressed() {
        // Back first closes an open report panel and keeps the dialog; only a back press with the
        // panel closed hides the dialog.
        if(reportShown) {
            reportShown = false;
            findViewById(R.id.relReport).setVisibility(GONE);
        }else {
            MainActivity.getGlobal().HideMyRelDialog();
        }
    }
}
