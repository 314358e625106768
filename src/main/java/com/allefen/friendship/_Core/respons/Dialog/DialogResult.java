/*
 * Bundles a response status (success, statusCode, text) with dialog content, numeric tab, type and
 * activity values, and several nested objects, including an ABFlags set. Three nested references
 * (offlineNotif, firstTwitt, unLikeCat) have setters, so they can be swapped after construction.
 * All other fields are read-only from outside the package.
 */
package com.allefen.friendship._Core.respons.Dialog;

import com.allefen.friendship._Core.respons.Forum.FirstTwittModel;
import com.allefen.friendship._Core.respons.Forum.UnLikeCategory;
import com.allefen.friendship._Core.respons.OfflineNotif;

public class DialogResult {
    boolean success;
    /**
     * adsPriority starts as "", and getAdsPriority returns that unchanged; only a null value is
     * mapped to a fallback.
     */
    String text,adsPriority="";
    int statusCode,defaultTab,dialogType,youActive,hamyarActive,userID;
    DialogContent dialog;
    OfflineNotif offlineNotif;
    FirstTwittModel firstTwitt;
    UnLikeCategory unLikeCat;
    ABFlags abFlags;

    public FirstTwittModel getFirstTwitt() {
        return firstTwitt;
    }

    public OfflineNotif getOfflineNotif() {
        return offlineNotif;
    }

    public void setOfflineNotif(OfflineNotif offlineNotif) {
        this.offlineNotif = offlineNotif;
    }

    public void setFirstTwitt(FirstTwittModel firstTwitt) {
        this.firstTwitt = firstTwitt;
    }
    public DialogContent getDialog() {
        return dialog;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getText() {
        return text;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public int getDefaultTab() {
        return defaultTab;
    }

    public int getDialogType() {
        return dialogType;
    }

    public int getYouActive() {
        return youActive;
    }

    public int getHamyarActive() {
        return hamyarActive;
    }

    public UnLikeCategory getUnLikeCat() {
        return unLikeCat;
    }

    public void setUnLikeCat(UnLikeCategory unLikeCat) {
        this.unLikeCat = unLikeCat;
    }

    public ABFlags getAbFlags() {
        return abFlags;
    }

    public String getAdsPriority() {
        // For example, a field left at its initial "" gives "", while a field set to null gives
        // "admob".
        return adsPriority!=null ? adsPriority : "admob";
    }

    public int getUserID() {
        return userID;
    }
}
