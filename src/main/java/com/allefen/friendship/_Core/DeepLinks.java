/*
 * Routes a deep-link string to a screen: with no link it opens the chat list, otherwise onStart
 * splits an optional numeric user ID off the tag and switches on the tag to open a footer page or
 * a message fragment. Profile and open-chat tags first fetch the user's profile through the
 * Presenter in onGetUserInfo, which stores it in nValue before navigating. onGetUserInfo reads the
 * ID field that onStart sets, so onStart must run first.
 */
package com.allefen.friendship._Core;

import com.allefen.friendship.Main.Chats.FragChatList;
import com.allefen.friendship.Main.MessagePV.FragMessage;
import com.allefen.friendship.MainActivity;
import com.allefen.friendship.Setting.nValue;
import com.allefen.friendship._Core._Network._loginData.LoginData;
import com.allefen.friendship._Core.requset.reqUserID;

public class DeepLinks {
    String deepLink;
    String stringID = "";
    String linkTag;
    String[] splitText;
    /**
     * Parsed from the text after the first "-"; it stays 0 when the link has no "-".
     */
    int ID;

    public DeepLinks(String deepLink) {
        this.deepLink = deepLink;
    }

    public void onStart(){
        if (this.deepLink == null)
            MainActivity.getGlobal().FinishFragStartFrag(new FragChatList());
        else {
            // Links of the form "<tag>-<userId>" carry the target user's ID
            if (this.deepLink.contains("-")) {
                splitText = this.deepLink.split("-");
                linkTag = splitText[0];
                // Only the second piece is parsed, so "#openChat-42-x" gives 42, and a non-numeric
                // piece makes parseInt throw NumberFormatException.
                ID = Integer.parseInt(splitText[1]);
            }else linkTag=this.deepLink;
            switch (linkTag) {
                case "#shop":
                    MainActivity.getGlobal().relFooter.onStartPages("shop");
                    break;
                case "#userProfile":
                case "#openChat":
                    // Both tags need the user loaded first, so navigation waits for the success
                    // callback.
                    onGetUserInfo();
                    break;
                case "#profile":
                    MainActivity.getGlobal().relFooter.onStartPages("profile");
                    break;
                case"#session":
                    MainActivity.getGlobal().relFooter.onStartPages("chat");
                    break;
                case "#message":
                    MainActivity.getGlobal().FinishFragStartFrag(new FragMessage(nValue.getGlobal().getChatUserInfo(), null));
                    break;
                // Any tag not listed above falls back to the friend page.
                default:
                    MainActivity.getGlobal().relFooter.onStartPages("friend");
                    break;
            }
        }
    }

    public void onGetUserInfo(){
        Presenter.get_global().PostAction(new IView<LoginData>() {
            @Override
            public void OnSucceed(LoginData loginData) {
                nValue.getGlobal().setNotifUserInfo(loginData.getUserInfo());
                // The whole link is tested here, so "#openChat-42" fails this check and opens a
                // message fragment for user 42.
                if (deepLink.contains("#userProfile"))
                    MainActivity.getGlobal().relFooter.onStartPages("friend");
                else
                    MainActivity.getGlobal().FinishFragStartFrag(new FragMessage(nValue.getGlobal().getNotifUserInfo(), null));
            }

            @Override
            public void SendRequest() {

            }

            @Override
            public void OnError(String error, int ExceptionCode) {

            }
        }, "chat", "getProfile", "", new reqUserID(ID), LoginData.class);
    }
}
