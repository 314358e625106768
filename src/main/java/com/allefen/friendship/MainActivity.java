/*
 * Runs the app's whole UI in one activity: pages are fragments swapped into relMaster, and
 * overlays are views put into fixed layers that showLayer fills and hideLayer empties, some with a
 * dimmer behind them. onCreate stores the instance in a static field, so dialogs and pages reach
 * it through getGlobal, and it sets up Presenter before any request is made. Server calls pass
 * anonymous IView callbacks to Presenter, and their results land in these layers or in nValue.
 * Back presses go to the topmost filled layer first, then to the drawer, then to the current page.
 */
package com.allefen.friendship;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.allefen.friendship.Dialog.RelCustomeNotif;
import com.allefen.friendship.Dialog.RelDialogBuyItem;
import com.allefen.friendship.Dialog.RelMessageBox;
import com.allefen.friendship.Dialog.RelTargetDialog;
import com.allefen.friendship.Dialog.SendFile.DialogFile;
import com.allefen.friendship.Dialog.SendFile.IChooseFile;
import com.allefen.friendship.Footer.RefFooter;
import com.allefen.friendship.Main.Chats.FragChatList;
import com.allefen.friendship.Main.MessagePV.FragMessage;
import com.allefen.friendship.Main.RelHeader;
import com.allefen.friendship.Main.Shop.RelShopDialog;
import com.allefen.friendship.Main.StoreParent;
import com.allefen.friendship.Main.UsersList.FragUsers;
import com.allefen.friendship.Other.Drawer.RelDrawer2;
import com.allefen.friendship.Other.Messenger.FragMessenger;
import com.allefen.friendship.Setting.AppFontManager;
import com.allefen.friendship.Setting.ApplicationLock;
import com.allefen.friendship.Setting.LocaleHelper;
import com.allefen.friendship.Setting.CustomClasses.CustomRel;
import com.allefen.friendship.Setting.Setting;
import com.allefen.friendship.Setting.mFragment;
import com.allefen.friendship.Setting.mLocalData;
import com.allefen.friendship.Setting.mProgress;
import com.allefen.friendship.Setting.nValue;
import com.allefen.friendship.Start.FragSplash;
import com.allefen.friendship._Core.IView;
import com.allefen.friendship._Core.Presenter;
import com.allefen.friendship._Core._Network._shop.reqGetShopItem;
import com.allefen.friendship._Core._Network._shop.storeResult;
import com.allefen.friendship._Core._Network.globalNotification.NotifDigResult;
import com.allefen.friendship._Core._Network.globalNotification.reqNotifDig;
import com.allefen.friendship._Core.globalResult;
import com.allefen.friendship._Core.requset.LoginData.Properties;
import com.allefen.friendship._Core.requset.User.playerID;
import com.allefen.friendship._Core.respons.CNotifResult;
import com.onesignal.OSDeviceState;
import com.onesignal.OneSignal;

/**
 * The app's single activity: it holds the current fragment, the header, footer and drawer, the dialog
 * layers (main, shop, message box and in-app notification) and the snackbar, and starts on the splash.
 */
public class MainActivity extends AppCompatActivity implements StoreParent {
    /**
     * Set in onCreate and cleared in onDestroy, so getGlobal returns null before the first
     * onCreate and after the last destroy.
     */
    private static MainActivity global;
    public RefFooter relFooter;
    /**
     * showDrawer and hideDrawer keep this in step, and onBackPressed reads it to close the drawer
     * before the page gets the press.
     */
    public boolean isShowDrawer;
    /**
     * Tracks only the main dialog layer; the shop layer, the message box and the banner don't
     * change it.
     */
    public boolean isShowDialog;
    RelHeader relHeader;
    /**
     * The page last passed to FinishFragStartFrag; onBackPressed hands back presses to it.
     */
    mFragment currentFragment;
    /**
     * Kept from DialogSendFile, so a permission granted later can go on with the file choice.
     */
    IChooseFile chooseFile;
    FragMessage fragMessage;
    FragChatList fragChatList;

    public static MainActivity getGlobal() {
        return global;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView, so every view inflates with
        // it.
        setTheme(Setting.isDark() ? R.style.DarkTheme : R.style.LightTheme);
        new AppFontManager(this).setFont(AppFontManager.dana);
        // a restore after the process ended starts afresh from the splash, as the pages can't be made again
        super.onCreate(null);
        global = this;
        // Presenter gets the API base, which the api.url system property can override, and the
        // stored token before any page or callback calls Presenter.get_global().
        Presenter.OnCreate(this, System.getProperty("api.url", "https://api.app.example/"), mLocalData.getToken(this));
        setContentView(R.layout.activity_main);
        relFooter = new RefFooter(this);
        ((ViewGroup) findViewById(R.id.relFooter)).addView(relFooter);
        relHeader = new RelHeader(this, false);
        ((ViewGroup) findViewById(R.id.relHeader)).addView(relHeader, 0);
        // The header's back button goes through onBackPressed, so open layers and the drawer close
        // before the page sees the press.
        relHeader.ClickOnBack(null, v -> onBackPressed());
        findViewById(R.id.img_menu).setOnClickListener(v -> showDrawer());
        // Tapping a dimmer closes its own layer.
        findViewById(R.id.imgBlackMain).setOnClickListener(v -> HideMyRelDialog());
        findViewById(R.id.imgBlackMainShop).setOnClickListener(v -> HideMyShopRelDialog());
        findViewById(R.id.linMainLike).setOnClickListener(v -> openPremiumList("like", v));
        findViewById(R.id.linMainSeen).setOnClickListener(v -> openPremiumList("seen", v));
        findViewById(R.id.relSupportMessage).setOnClickListener(v -> FinishFragStartFrag(new FragMessenger()));
        // The key extra is null on a normal launch, and it is then passed on as an empty string.
        String key = getIntent().getStringExtra("key");
        // a notification's key opens the chats once the lock screen (if any) is passed
        FinishFragStartFrag(new FragSplash().builder(key == null ? "" : key, new FragChatList()));
    }

    /** The like and seen lists are for premium users; everyone else is offered the subscription. */
    private void openPremiumList(String type, View view) {
        // A non-empty premium end date counts as premium. Everyone else gets the subscription's
        // shop item with no progress, so a failed fetch shows a snackbar instead.
        if (nValue.getGlobal().getLoginData().getProperties().getPremiumEndDate().length() > 0)
            FinishFragStartFrag(new FragUsers(type, getCurrentFragment()));
        else
            onGetShopItem(nValue.getGlobal().getLoginData().getShopID_subs(), null, view, this);
    }

    /** The manifest keeps the activity (and its page) through configuration changes; the stored language stays. */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LocaleHelper.setLocale(this, mLocalData.getAppLanguage(this));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // After the lock timeout the splash runs again, which shows the lock screen when a PIN is set.
        if (ApplicationLock.activityStarted()) {
            ApplicationLock.lock = false;
            // The current page is handed to the splash as the page to go on to, as FragChatList is
            // in onCreate.
            FinishFragStartFrag(new FragSplash().builder("", getCurrentFragment()));
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with ApplicationLock.activityStarted in onStart.
        ApplicationLock.activityStopped();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only if it still points here, so an older instance destroyed after a new one's
        // onCreate leaves the new reference in place.
        if (global == this) global = null;
    }

    @Override
    public void onBackPressed() {
        // While nValue's blockBack is set, back does nothing at all.
        if (nValue.getGlobal().isBlockBack()) return;
        // Layers are tried topmost first: message box, then shop dialogs, then main dialogs. The
        // first non-empty layer takes the press: a CustomRel child handles it itself, and a plain
        // view in the main layer closes that layer.
        for (int layer : new int[]{R.id.relMsg, R.id.relShopMainDialogs, R.id.relMainDialogs}) {
            ViewGroup group = findViewById(layer);
            if (group.getChildCount() > 0) {
                if (group.getChildAt(0) instanceof CustomRel) ((CustomRel) group.getChildAt(0)).onBackPressed();
                else if (layer == R.id.relMainDialogs) HideMyRelDialog();
                else HideMyShopRelDialog();
                return;
            }
        }
        // With no layer open, an open drawer closes first; otherwise the page gets the press, and
        // with no page nothing happens.
        if (isShowDrawer) hideDrawer();
        else if (currentFragment != null) currentFragment.mBackPressed();
    }

    public void FinishFragStartFrag(mFragment fragment) {
        // A null fragment leaves the current page as it is.
        if (fragment == null) return;
        currentFragment = fragment;
        // commitAllowingStateLoss lets pages change after the state is saved, for example from
        // onStart or from late callbacks; onCreate discards any restored state anyway.
        getSupportFragmentManager().beginTransaction().replace(R.id.relMaster, fragment).commitAllowingStateLoss();
    }

    public mFragment getCurrentFragment() {
        return currentFragment;
    }

    public void setHeaderAndFooter(boolean header, String title, boolean footer) {
        findViewById(R.id.relHeader).setVisibility(header ? View.VISIBLE : View.GONE);
        // The title is set even when the header is hidden.
        relHeader.setInfo(title, "");
        findViewById(R.id.relFooter).setVisibility(footer ? View.VISIBLE : View.GONE);
    }

    /** type is "accept", "reject" or "warning"; the bar hides itself after ms milliseconds. */
    public void showSnackBar(String type, String text, int ms) {
        // The bar goes on top of the content root and removes itself ms later, and calls made in
        // the meantime stack more bars. Any type other than accept or reject, for example
        // "warning", gets the blue shape.
        ViewGroup root = findViewById(android.R.id.content);
        View snack = LayoutInflater.from(this).inflate(R.layout.rel_custom_snack_bar, root, false);
        snack.findViewById(R.id.relSnackBar).setBackgroundResource(type.equals("accept") ? R.drawable.shape_green_snack : type.equals("reject") ? R.drawable.shape_red_snack : R.drawable.shape_blue_snack);
        ((TextView) snack.findViewById(R.id.txtInfo)).setText(text);
        root.addView(snack);
        snack.postDelayed(() -> root.removeView(snack), ms);
    }

    public void ShowMessageBox(RelMessageBox messageBox) {
        // The message box layer has no dimmer.
        showLayer(R.id.relMsg, 0, messageBox);
    }

    public void HideMessageBox() {
        hideLayer(R.id.relMsg, 0);
    }

    public void FinishRelStartRel(View view) {
        // Opening a main dialog replaces whichever one was up.
        showLayer(R.id.relMainDialogs, R.id.imgBlackMain, view);
        isShowDialog = true;
    }

    public void HideMyRelDialog() {
        hideLayer(R.id.relMainDialogs, R.id.imgBlackMain);
        isShowDialog = false;
    }

    public void FinishRelStartRelShop(View view) {
        showLayer(R.id.relShopMainDialogs, R.id.imgBlackMainShop, view);
    }

    public void HideMyShopRelDialog() {
        hideLayer(R.id.relShopMainDialogs, R.id.imgBlackMainShop);
    }

    /** Shows the in-app notification banner; null takes it away. */
    public void FinishRelStartRelNotif(View view) {
        // The banner layer has no dimmer either.
        if (view == null) hideLayer(R.id.dashNotifTop, 0);
        else showLayer(R.id.dashNotifTop, 0, view);
    }

    public void hideMainDialogs() {
        HideMyRelDialog();
        HideMyShopRelDialog();
        HideMessageBox();
    }

    /**
     * Each layer holds one view at a time, so the old one is removed first. A dimmer of 0 means
     * none; otherwise the dimmer is shown and made clickable again.
     */
    private void showLayer(int layer, int dimmer, View view) {
        RelativeLayout group = findViewById(layer);
        group.removeAllViews();
        group.addView(view);
        group.setVisibility(View.VISIBLE);
        if (dimmer != 0) {
            findViewById(dimmer).setVisibility(View.VISIBLE);
            // RelDialogPickers turns the dimmer's taps off while it is up
            findViewById(dimmer).setClickable(true);
        }
    }

    /**
     * Empties and hides the layer and, when one is given, its dimmer.
     */
    private void hideLayer(int layer, int dimmer) {
        ((ViewGroup) findViewById(layer)).removeAllViews();
        findViewById(layer).setVisibility(View.GONE);
        if (dimmer != 0) findViewById(dimmer).setVisibility(View.GONE);
    }

    public void showDrawer() {
        ViewGroup drawer = findViewById(R.id.relDrawer);
        drawer.removeAllViews();
        // A new drawer view is built each time the drawer opens.
        drawer.addView(new RelDrawer2(this));
        drawer.setVisibility(View.VISIBLE);
        isShowDrawer = true;
    }

    public void hideDrawer() {
        ((ViewGroup) findViewById(R.id.relDrawer)).removeAllViews();
        findViewById(R.id.relDrawer).setVisibility(View.GONE);
        isShowDrawer = false;
    }

    /** Fetches a shop item and opens its purchase dialog in the shop layer. */
    public void onGetShopItem(int shopId, mProgress progress, View view, StoreParent storeParent) {
        // progress is optional; when it is null, errors show a snackbar instead.
        if (progress != null) progress.sendReq(view);
        Presenter.get_global().PostAction(new IView<storeResult>() {
            @Override
            public void SendRequest() {
                // Repeats the call with the same arguments, so anything holding this callback can
                // retry, as RelMessageBox.RetryButton does through SendRequest.
                onGetShopItem(shopId, progress, view, storeParent);
            }

            @Override
            public void OnSucceed(storeResult result) {
                if (progress != null) progress.onSucceed();
                // storeParent gets the purchase callbacks. openPremiumList passes this activity,
                // whose onSuccedBuy closes the shop and refreshes the properties.
                FinishRelStartRelShop(new RelShopDialog(MainActivity.this, result.getItem(), storeParent));
            }

            @Override
            public void OnError(String error, int code) {
                if (progress != null) progress.onError(this);
                else showSnackBar("reject", getString(R.string.error4), 1500);
            }
        }, "shop", "getItem", "", new reqGetShopItem(shopId), storeResult.class);
    }

    /** Refreshes the user's properties and shows the shop banner the server asks for. */
    public void onGetProperties() {
        // There is no retry and no error handling, so a failed refresh leaves the old properties
        // in place.
        Presenter.get_global().GetAction(new IView<Properties>() {
            @Override
            public void SendRequest() {
            }

            @Override
            public void OnSucceed(Properties result) {
                // The new properties replace the stored ones before any shop banner is shown.
                nValue.getGlobal().getLoginData().setProperties(result);
                if (result.getShopItem_dialog() != null) FinishRelStartRelShop(new RelDialogBuyItem(MainActivity.this));
            }

            @Override
            public void OnError(String error, int code) {
            }
        }, "users", "properties", "", Properties.class);
    }

    /** Shows the server's dialog for the page, if it has one. */
    public void checkDialog(String page) {
        Presenter.get_global().PostAction(new IView<NotifDigResult>() {
            @Override
            public void SendRequest() {
            }

            @Override
            public void OnSucceed(NotifDigResult result) {
                // A result with no dialog shows nothing, and errors are ignored too.
                if (result.getDialog() != null) FinishRelStartRel(new RelTargetDialog(MainActivity.this, result.getDialog()));
            }

            @Override
            public void OnError(String error, int code) {
            }
        }, "dialog", "get", "", new reqNotifDig(page), NotifDigResult.class);
    }

    /** Shows the in-app notification banner the server has waiting, if any. */
    public void onGetCustomNotif() {
        Presenter.get_global().GetAction(new IView<CNotifResult>() {
            @Override
            public void SendRequest() {
            }

            @Override
            public void OnSucceed(CNotifResult result) {
                // A result without a title means no banner is waiting.
                if (result.getTitle() == null) return;
                // The result and the shown flag go into nValue before the banner view is built.
                nValue.getGlobal().setcNotifResult(result);
                nValue.getGlobal().setCustomNotifShow(true);
                FinishRelStartRelNotif(new RelCustomeNotif(MainActivity.this));
            }

            @Override
            public void OnError(String error, int code) {
            }
        }, "notif", "get", "", CNotifResult.class);
    }

    /** Sends the push id to the server; posted, so that a caller's new token is stored first. */
    public void setTokens() {
        OSDeviceState state = OneSignal.getDeviceState();
        // Nothing is sent until OneSignal has a device state with a user id.
        if (state == null || state.getUserId() == null) return;
        relFooter.post(() -> Presenter.get_global().PostAction(new IView<globalResult>() {
            @Override
            public void SendRequest() {
            }

            @Override
            public void OnSucceed(globalResult result) {
            }

            @Override
            public void OnError(String error, int code) {
            }
        }, "users", "setTokens", "", new playerID(state.getUserId()), globalResult.class));
    }

    public void closeApp() {
        // finishAffinity finishes this activity and every activity below it in the task.
        finishAffinity();
    }

    /** Opens the app's page in the market to rate it. */
    public void showPoint() {
        // Sends ACTION_EDIT on the market's details link for this package; when no app handles it,
        // the user gets a warning.
        startOrWarn(new Intent(Intent.ACTION_EDIT, Uri.parse("bazaar://details?id=" + getPackageName())));
    }

    public void ShareTo(Uri uri, String type, String text) {
        Intent share = new Intent(Intent.ACTION_SEND).setType("image/*")
                .putExtra(Intent.EXTRA_STREAM, uri).putExtra(Intent.EXTRA_TEXT, text);
        // For the one named type the intent is limited to that app's package; otherwise the system
        // resolves the target.
        if (type.equals("instagram")) share.setPackage("com.instagram.android");
        startOrWarn(share);
    }

    /** Starts the intent, or tells the user that the app it needs is not installed. */
    private void startOrWarn(Intent intent) {
        // resolveActivity returns null when no installed app handles the intent.
        if (intent.resolveActivity(getPackageManager()) != null) startActivity(intent);
        else showSnackBar("warning", getString(R.string.error_not_install_app), 1500);
    }

    public void DialogSendFile(IChooseFile iChooseFile) {
        // Stored for onRequestPermissionsResult before the file dialog opens.
        chooseFile = iChooseFile;
        FinishRelStartRel(new DialogFile(this, iChooseFile));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 6 is DialogFile's gallery request: once granted, the gallery opens
        if (requestCode == 6 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            chooseFile.chooseFile();
    }

    public void setNavigationColor() {
        getWindow().setNavigationBarColor(Setting.isDark() ? Color.BLACK : Color.WHITE);
    }

    public void setMessanger(FragMessage fragMessage) {
        this.fragMessage = fragMessage;
    }

    public void setFragChatList(FragChatList fragChatList) {
        this.fragChatList = fragChatList;
    }

    @Override
    public void onSuccedBuy() {
        // A purchase closes the shop and fetches the properties again, so a new premium end date
        // reaches openPremiumList.
        HideMyShopRelDialog();
        onGetProperties();
    }

    @Override
    public void onHideDialog() {
        // Closes the shop layer only; the main dialog layer stays up.
        HideMyShopRelDialog();
    }

    /**
     * A failed purchase leaves the shop dialog open.
     */
    @Override
    public void onErrorBuy() {
    }
}
