/*
 * Keeps the app's shared session state in one mutable instance: the join model, the starting
 * footer tab, raw response data, three page names, notification data and flags, the chat, message
 * and suggested-user lists, login data and the back and footer blocking flags. Callers reach it
 * through getGlobal, which creates the instance on first use. The constructor records itself as
 * the global one, so later calls return that object until setGlobal replaces it. Accessors only
 * read and overwrite fields; the footer tab is the one value with a fallback.
 */
package com.allefen.friendship.Setting;

import android.content.Context;

import com.allefen.friendship.MainActivity;
import com.allefen.friendship.MyApp;
import com.allefen.friendship._Core._Network._chat.Chat_Item;
import com.allefen.friendship._Core._Network._chat.Message_Item;
import com.allefen.friendship._Core._Network._loginData.LoginData;
import com.allefen.friendship._Core._Network._loginData.UserInfo;
import com.allefen.friendship._Core.respons.CNotifResult;

import java.util.ArrayList;
import java.util.List;

public class nValue {

    public String StartjoinModel = "";
    private String joinModel = "";
    /**
     * Read from mLocalData with getContext() once per instance. Instance initializers run before
     * the constructor body, so this happens before the instance becomes the global one.
     */
    String footerStart = mLocalData.getFooterStart(getContext());
    public String firstResponseData = "";
    public String secondResponseData = "";
    public String firstPage = "";
    public String secondPage = "";
    public String thirdPage = "";
    CNotifResult cNotifResult;
    String buyParent = "";
    boolean isCustomNotifShow;
    boolean isInApp;
    List<UserInfo> suggestedUserList = new ArrayList<>();
    List<Chat_Item> chatsList = new ArrayList<>();
    List<Message_Item> messageList = new ArrayList<>();
    UserInfo chatUserInfo;
    LoginData data;
    boolean blockBack;
    boolean blockFooter;
    /**
     * The shared instance, set by the constructor or by setGlobal. It may be null until the first
     * getGlobal call.
     */
    private static nValue global;
    /**
     * Static, so it is shared across instances and not replaced by setGlobal; getValidateMarket
     * returns it.
     */
    public static String marketModel = "bazar";
    UserInfo notifUserInfo;

    public static void setGlobal(nValue global) {
        nValue.global = global;
    }

    /**
     * Returns the stored instance when there is one. Otherwise it calls the constructor, which
     * stores the new object in global, so a second call returns that same object instead of
     * building another. After setGlobal(null), the next call builds a fresh instance.
     */
    public static nValue getGlobal() {
        if (global != null) {
            return global;
        } else {
            return new nValue();
        }
    }

    private nValue() {
        global = this;
    }

    public static String getValidateMarket() {
        return marketModel;
    }

    public String getJoinModel() {
        return joinModel;
    }

    public void setJoinModel(String joinModel) {
        this.joinModel = joinModel;
    }

    /**
     * Falls back to "chat" when the stored value is null, whether nothing was loaded or
     * setFooterStart(null) was called.
     */
    public String getFooterStart() {
        if (footerStart == null) {
            return "chat";
        }
        return footerStart;
    }

    public void setFooterStart(String footerStart) {
        this.footerStart = footerStart;
    }

    public String getFirstResponseData() {
        return firstResponseData;
    }

    public void setFirstResponseData(String firstResponseData) {
        this.firstResponseData = firstResponseData;
    }

    public String getSecondResponseData() {
        return secondResponseData;
    }

    public void setSecondResponseData(String secondResponseData) {
        this.secondResponseData = secondResponseData;
    }

    public String getFirstPage() {
        return firstPage;
    }

    public void setFirstPage(String firstPage) {
        this.firstPage = firstPage;
    }

    public String getSecondPage() {
        return secondPage;
    }

    public void setSecondPage(String secondPage) {
        this.secondPage = secondPage;
    }

    public String getThirdPage() {
        return thirdPage;
    }

    public void setThirdPage(String thirdPage) {
        this.thirdPage = thirdPage;
    }

    /**
     * Prefers the MainActivity instance when one is available; otherwise it uses MyApp's
     * application context.
     */
    public Context getContext() {
        if (MainActivity.getGlobal() != null) {
            return MainActivity.getGlobal();
        } else {
            return MyApp.getAppContext();
        }
    }

    public boolean isBlockBack() {
        return blockBack;
    }

    public void setBlockBack(boolean blockBack) {
        this.blockBack = blockBack;
    }

    public CNotifResult getcNotifResult() {
        return cNotifResult;
    }

    public void setcNotifResult(CNotifResult cNotifResult) {
        this.cNotifResult = cNotifResult;
    }

    public void setCustomNotifShow(boolean customNotifShow) {
        isCustomNotifShow = customNotifShow;
    }

    public boolean isCustomNotifShow() {
        return isCustomNotifShow;
    }

    public LoginData getLoginData() {
        return data;
    }

    public void setLoginData(LoginData data) {
        this.data = data;
    }

    /**
     * Returns the held list itself, so any changes the caller makes to it are seen by every other
     * user of this instance.
     */
    public List<UserInfo> getSuggestedUserList() {
        return suggestedUserList;
    }

    public void setSuggestedUserList(List<UserInfo> suggestedUserList) {
        this.suggestedUserList = suggestedUserList;
    }

    public List<Chat_Item> getChatsList() {
        return chatsList;
    }

    public void setChatsList(List<Chat_Item> chatsList) {
        this.chatsList = chatsList;
    }

    public List<Message_Item> getMessageList() {
        return messageList;
    }

    public void setMessageList(List<Message_Item> messageList) {
        this.messageList = messageList;
    }

    public void setBuyParent(String buyParent) {
        this.buyParent = buyParent;
    }

    public String getBuyParent() {
        return buyParent;
    }

    public void setInApp(boolean inApp) {
        isInApp = inApp;
    }

    public boolean isInApp() {
        return isInApp;
    }

    public UserInfo getChatUserInfo() {
        return chatUserInfo;
    }

    public void setChatUserInfo(UserInfo chatUserInfo) {
        this.chatUserInfo = chatUserInfo;
    }

    public void setBlockFooter(boolean blockFooter) {
        this.blockFooter = blockFooter;
    }

    public boolean isBlockFooter() {
        return blockFooter;
    }

    public void setNotifUserInfo(UserInfo notifUserInfo) {
        this.notifUserInfo = notifUserInfo;
    }

    public UserInfo getNotifUserInfo() {
        return notifUserInfo;
    }
}
