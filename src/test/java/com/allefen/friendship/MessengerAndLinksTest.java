/*
 * Drives MainActivity end to end against the test server from AppTest: the support thread with
 * texts and photos, the drawer's privacy and rules pages, the broadcast receiver, push and
 * deep-link routing, the like banner and Instagram sharing. Links enter through NotifyActivity,
 * through an opened OneSignal push handed to MyApp's handler, or through buttons inside the app,
 * and each test waits for the current fragment to change. The private helpers at the end each
 * finish one step, such as opening support, answering the gallery picker, raising a banner or
 * following a link. Later steps in a test rely on the state the earlier steps left on the server
 * and in nValue.
 */
package com.allefen.friendship;

import static android.Manifest.permission.READ_MEDIA_IMAGES;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allefen.friendship.Dialog.ShareBri.DialogShareInsta;
import com.allefen.friendship.Main.Chats.FragChatList;
import com.allefen.friendship.Main.MessagePV.FragMessage;
import com.allefen.friendship.Main.Profile.FragProfile;
import com.allefen.friendship.Main.Shop.FragShop;
import com.allefen.friendship.Main.UsersList.FragUsers;
import com.allefen.friendship.Other.Messenger.DialogMessenger;
import com.allefen.friendship.Other.Privacy.FragPrivacy;
import com.allefen.friendship.Other.Rules.FragRules;
import com.allefen.friendship.Setting.mFragment;
import com.allefen.friendship.Setting.mLocalData;
import com.allefen.friendship.Setting.nValue;
import com.allefen.friendship._Core.Presenter;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenedResult;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

public class MessengerAndLinksTest extends AppTest {

    @Test
    public void supportTakesTheFirstTextOfAnEmptyThreadAndShowsTheReplyButton() {
        // A new user's support thread is empty, so the empty-box view shows before anything is
        // sent.
        MainActivity a = openSupport(launchSignedIn("سحر"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.empty_messageBox).getVisibility());
        EditText box = a.findViewById(R.id.edtCooment);
        // Gives the activity a focused view, as typing into the box would.
        shadowOf(a).setCurrentFocus(box);
        // A three-character text is refused on the device: a short-text message appears in relMsg
        // and must be dismissed with btnOk before the real text is sent.
        box.setText("سلا");
        a.findViewById(R.id.btnSend).performClick();
        assertTrue(texts(a.findViewById(R.id.relMsg)).contains(a.getString(R.string.short_text2)));
        a.findViewById(R.id.btnOk).performClick();
        box.setText("سلام، سوالی دارم");
        a.findViewById(R.id.btnSend).performClick();
        RecyclerView rows = a.findViewById(R.id.message_rv);
        waitFor(() -> texts(rows).contains("سلام، سوالی دارم"));
        // Row 0 is the user's own message; its time label must read as hours:minutes.
        assertTrue(((TextView) rows.getChildAt(0).findViewById(R.id.txtDateUser)).getText().toString().matches("\\d+:\\d+"));
        // Exactly one support/add call proves the refused short text never reached the server.
        assertEquals(1, server.count("support/add"));

        // opened again later, the thread holds the desk's reply; its '#' button goes through DeepLinks
        MainActivity again = openSupport(launch());
        RecyclerView thread = again.findViewById(R.id.message_rv);
        waitFor(() -> texts(thread).contains("رفتن به فروشگاه"));
        // Child 1 is the desk's reply, which follows the user's message at row 0.
        thread.getChildAt(1).findViewById(R.id.relBtn).performClick();
        waitFor(() -> again.getCurrentFragment() instanceof FragShop);
    }

    @Test
    public void supportSendsAPhotoWithItsCaption() throws Exception {
        MainActivity a = openSupport(launchSignedIn("بهار"));
        // Readies the picture the gallery result will point to before the picker is opened.
        galleryPicture();

        a.findViewById(R.id.imgAttachFile).performClick();
        a.findViewById(R.id.btnGallery).performClick();
        // The gallery button first asks for the image permission with request code 6. Robolectric
        // does not call the activity back, so the grant and the callback are made by hand.
        assertEquals(6, shadowOf(a).getLastRequestedPermission().requestCode);
        shadowOf(a.getApplication()).grantPermissions(READ_MEDIA_IMAGES);
        a.onRequestPermissionsResult(6, new String[]{READ_MEDIA_IMAGES}, new int[]{PackageManager.PERMISSION_GRANTED});
        ViewGroup panel = pickFromGallery(a);
        panel.findViewById(R.id.btn_cancel).performClick();
        // Cancel removes the caption panel, leaving the dialog layer empty.
        assertEquals(0, panel.getChildCount());

        EditText box = a.findViewById(R.id.edtCooment);
        // Text typed in the message box before the photo is picked must still be there after the
        // photo is sent.
        box.setText("متن جعبه");
        a.findViewById(R.id.imgAttachFile).performClick();
        a.findViewById(R.id.btnGallery).performClick();
        pickFromGallery(a);
        ((EditText) panel.findViewById(R.id.edt)).setText("عکس صفحه پرداخت");
        panel.findViewById(R.id.btnSend).performClick();
        RecyclerView rows = a.findViewById(R.id.message_rv);
        waitFor(() -> texts(rows).contains("عکس صفحه پرداخت"));
        // The row's image tag must point at the server's img/ path, which shows the photo was
        // uploaded and not only shown from the local content Uri.
        assertTrue(rows.getChildAt(0).findViewById(R.id.imgPhoto).getTag().toString().startsWith(server.url() + "img/"));
        assertEquals(0, panel.getChildCount());
        assertEquals("متن جعبه", box.getText().toString());
    }

    @Test
    public void drawerOpensPrivacyAndRulesWithTheServersTexts() {
        MainActivity a = launchSignedIn("کیان");
        a.findViewById(R.id.img_menu).performClick();
        a.findViewById(R.id.relPrivacyDrawer).performClick();
        waitFor(() -> a.getCurrentFragment() instanceof FragPrivacy
                && texts(a.findViewById(R.id.relMaster)).contains("حریم خصوصی شما برای ما مهم است"));
        // Back from the privacy page lands on the chat list, not on the users list that was open
        // before the drawer.
        a.onBackPressed();
        waitFor(() -> a.getCurrentFragment() instanceof FragChatList);
        a.findViewById(R.id.img_menu).performClick();
        a.findViewById(R.id.relRuleDrawer).performClick();
        waitFor(() -> a.getCurrentFragment() instanceof FragRules && texts(a.findViewById(R.id.recyclerViewRules)).contains("احترام"));
    }

    @Test
    public void broadcastStartsTheAppWithItsKey() {
        Application app = RuntimeEnvironment.getApplication();
        // Only the Birthday broadcast starts MainActivity, carrying its action as the "key" extra;
        // the Instagram broadcast starts nothing, as the null after the one started activity
        // shows.
        app.sendBroadcast(new Intent("Instagram"));
        app.sendBroadcast(new Intent("Birthday"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Birthday", started.getStringExtra("key"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void pushOpenedWhileClosedRunsItsLinkAfterTheSplash() throws Exception {
        mLocalData.SetToken(RuntimeEnvironment.getApplication(), server.newUserToken("نیما", 1));
        ActivityController<MainActivity> closed = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> closed.get().getCurrentFragment() instanceof FragUsers);
        // Cancels the shared Presenter's outstanding requests before the first activity is torn
        // down, so the later launch begins with no replies pending.
        Presenter.get_global().cancelReq();
        closed.pause().stop().destroy();

        // With no activity alive, the opened push cannot route by itself; NotifyActivity is
        // started next and its started Intent then opens MainActivity, which must end on the chat
        // list that "#session" maps to.
        pushOpened("#session");
        Robolectric.buildActivity(NotifyActivity.class).setup();
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MainActivity a = Robolectric.buildActivity(MainActivity.class, start).setup().get();
        waitFor(() -> a.getCurrentFragment() instanceof FragChatList);
    }

    @Test
    public void linksRouteByTag() throws Exception {
        MainActivity a = launchSignedIn("آرش");
        assertTrue(follow(a, "#shop") instanceof FragShop);
        // An unknown tag falls back to the users list.
        assertTrue(follow(a, "#unknown") instanceof FragUsers);
        assertTrue(follow(a, "#profile") instanceof FragProfile);
        mFragment before = a.getCurrentFragment();
        pushOpened("#session");
        // With the activity running, an opened push switches the fragment directly, without
        // NotifyActivity.
        assertTrue(a.getCurrentFragment() != before && a.getCurrentFragment() instanceof FragChatList);
        server.held = "chat/suggstionUser"; // the card's answers come before the list's first page
        // "#userProfile-1" keeps the users list and opens a profile card in relMainDialogs; liking
        // from the card sets eventLike on the global NotifUserInfo.
        assertTrue(follow(a, "#userProfile-1") instanceof FragUsers);
        waitFor(() -> texts(a.findViewById(R.id.relMainDialogs)).contains("سارا"));
        a.findViewById(R.id.btnLike).performClick();
        waitFor(() -> nValue.getGlobal().getNotifUserInfo().getEventLike());
        server.held = null;
        // The list's first page is waited for after the hold is released, so the card is hidden
        // only once it has loaded.
        waitFor(() -> ((RecyclerView) a.findViewById(R.id.RecyclerView)).getAdapter() != null);
        a.HideMyRelDialog();
        assertTrue(follow(a, "#openChat-2") instanceof FragMessage);
        waitFor(() -> texts(a.findViewById(R.id.relMaster)).contains("علی"));
        nValue.getGlobal().setChatUserInfo(nValue.getGlobal().getNotifUserInfo()); // as a chat does before its upsell
        // follow compares fragments by identity, so a new FragMessage replacing the open one
        // counts as a route change.
        assertTrue(follow(a, "#message") instanceof FragMessage);
    }

    @Test
    public void bannerGoesAfterItsTimeByCloseOrSwipeAndRunsItsActionOnTap() throws Exception {
        MainActivity a = launchSignedIn("نازنین");
        ViewGroup banner = showBanner(a, "رضا");
        // Four seconds of looper time with no action is enough for the banner to take itself away.
        ShadowLooper.idleMainLooper(4000, TimeUnit.MILLISECONDS);
        assertEquals(0, banner.getChildCount());

        showBanner(a, "بابک");
        a.findViewById(R.id.btnCloseNotif).performClick();
        assertEquals(0, banner.getChildCount());

        showBanner(a, "پویا");
        View area = a.findViewById(R.id.onGesture);
        long t = SystemClock.uptimeMillis();
        // A drag from y=300 to y=50 over 40 ms is an upward swipe of 250 px, which must dismiss
        // the banner.
        area.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        area.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 200, 0));
        area.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 100, 50, 0));
        assertEquals(0, banner.getChildCount());

        assertTrue(texts(showBanner(a, "کاوه")).contains("پروفایلت رو لایک کرد"));
        // Tapping the banner opens the liker's profile card in the dialog layer.
        a.findViewById(R.id.relCustomeNotifMain).performClick();
        waitFor(() -> texts(a.findViewById(R.id.relMainDialogs)).contains("کاوه"));
    }

    @Test
    public void instagramShareSendsTheImageAndTextOrSaysItIsMissing() throws Exception {
        MainActivity a = launch();
        Uri image = Uri.parse("content://com.allefen.friendship.fileprovider/cache/share.jpg");
        a.FinishRelStartRel(new DialogShareInsta(a, image, "بیا دوست پیدا کنیم"));
        // No app handles the share yet, so the dialog shows the not-installed error.
        a.findViewById(R.id.tv_got_it).performClick();
        assertTrue(texts(a.findViewById(android.R.id.content)).contains(a.getString(R.string.error_not_install_app)));

        ComponentName instagram = new ComponentName("com.instagram.android", "com.instagram.android.Share");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND, "image/*");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(a.getPackageManager()).addActivityIfNotPresent(instagram);
        shadowOf(a.getPackageManager()).addIntentFilterForActivity(instagram, filter);
        a.findViewById(R.id.tv_got_it).performClick();
        Intent sent = shadowOf(a).getNextStartedActivity();
        assertEquals("com.instagram.android", sent.getPackage());
        // The started Intent must target that package and carry both the image Uri and the text
        // given to the dialog.
        assertEquals(image, sent.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("بیا دوست پیدا کنیم", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    private static MainActivity openSupport(MainActivity a) {
        waitFor(() -> a.getCurrentFragment() instanceof FragUsers);
        a.findViewById(R.id.relSupportMessage).performClick();
        // relSendComment may not exist until the support page is inflated, so it is checked for
        // null before isShown.
        waitFor(() -> a.findViewById(R.id.relSendComment) != null && a.findViewById(R.id.relSendComment).isShown());
        return a;
    }

    /** The gallery answers the picker; the picture opens in the caption panel. */
    private static ViewGroup pickFromGallery(MainActivity a) {
        // Takes the picker Intent the gallery button started for a result and answers it with a
        // content Uri, as the system gallery would.
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery/1")));
        ViewGroup layer = a.findViewById(R.id.relMainDialogs);
        waitFor(() -> layer.getChildAt(0) instanceof DialogMessenger);
        return layer;
    }

    /** Once the last banner's time is up, another person likes the user; the banner comes with the next list picked. */
    private static ViewGroup showBanner(MainActivity a, String liker) throws Exception {
        // Lets any earlier banner run out its time first, so the next like is shown in a fresh
        // banner.
        ShadowLooper.idleMainLooper(4000, TimeUnit.MILLISECONDS);
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "chat/addEvent").openConnection();
        c.setRequestProperty("token", server.newUserToken(liker, 1));
        c.setDoOutput(true);
        // Posts a like from a new user to chat/addEvent, aimed at the signed-in user's id from the
        // stored login data; a 200 response means the event was stored.
        c.getOutputStream().write(("{\"userID\":" + nValue.getGlobal().getLoginData().getUserInfo().getId() + ",\"type\":\"like\"}")
                .getBytes(StandardCharsets.UTF_8));
        assertEquals(200, c.getResponseCode());
        // Picking the online filter asks for a new list, and the banner arrives with that answer.
        a.findViewById(R.id.btnFilter).performClick();
        a.findViewById(R.id.txtOnline).performClick();
        ViewGroup banner = a.findViewById(R.id.dashNotifTop);
        waitFor(() -> texts(banner).contains(liker));
        return banner;
    }

    private static mFragment follow(MainActivity a, String link) {
        // The fragment open before the link is kept so the wait ends only on a different instance,
        // even of the same class.
        mFragment before = a.getCurrentFragment();
        // NotifyActivity reads the link from the messageFirebaseNotif extra and routes the running
        // MainActivity.
        Robolectric.buildActivity(NotifyActivity.class, new Intent().putExtra("messageFirebaseNotif", link)).setup();
        waitFor(() -> a.getCurrentFragment() != before);
        return a.getCurrentFragment();
    }

    /** OneSignal hands the opened push to the app's handler. */
    private static void pushOpened(String action) throws Exception {
        JSONObject data = new JSONObject().put("action", action);
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        // NotificationOpenedHandler is an inner class of MyApp and is built on the app instance.
        // The fake notification gives only additional data holding the action link, and the action
        // type is Opened.
        app.new NotificationOpenedHandler(app).notificationOpened(new OSNotificationOpenedResult(new OSNotification() {
            @Override
            public JSONObject getAdditionalData() {
                return data;
            }
        }, new OSNotificationAction(OSNotificationAction.ActionType.Opened, null)));
    }

}
