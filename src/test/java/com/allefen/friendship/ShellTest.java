/*
 * Drives the signed-in main screen of MainActivity under Robolectric: the tabs, the order in which
 * back closes message box, drawer, dialog layer and fragment, the snack bar, support chat, the
 * exit and rate dialogs, theme and language across a configuration change, crash reports and push
 * token logging. Each test starts from launchSignedIn and watches both the views and the request
 * counts the test server keeps per path. Asynchronous work is awaited with waitFor, and the main
 * looper is idled before asserting that something did not happen, so late callbacks get their
 * chance to run first.
 */
package com.allefen.friendship;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.allefen.friendship.Dialog.RelExitDialog;
import com.allefen.friendship.Dialog.RelMessageBox;
import com.allefen.friendship.Dialog.RelRateUs;
import com.allefen.friendship.Dialog.RelTargetDialog;
import com.allefen.friendship.Main.Chats.FragChatList;
import com.allefen.friendship.Main.Profile.FragProfile;
import com.allefen.friendship.Main.UsersList.FragUsers;
import com.allefen.friendship.Main.Shop.FragShop;
import com.allefen.friendship.Other.Drawer.RelDrawer2;
import com.allefen.friendship.Other.Messenger.FragMessenger;
import com.allefen.friendship.Setting.mFragment;
import com.allefen.friendship.Setting.mLocalData;
import com.allefen.friendship._Core.IView;
import com.allefen.friendship._Core.Presenter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ShellTest extends AppTest {

    /**
     * The tests treat the first child of an overlay container as the layer it shows, so null means
     * nothing is shown in that container.
     */
    private static View layer(MainActivity activity, int id) {
        ViewGroup group = activity.findViewById(id);
        return group.getChildCount() == 0 ? null : group.getChildAt(0);
    }

    @Test
    public void tabsSwitchPagesRefreshPropertiesAndShowTheServerDialogOnce() {
        // Besides the tabs, the profile tab must bring up RelTargetDialog once; a later profile
        // visit must leave the dialog container empty.
        MainActivity activity = launchSignedIn("سارا");
        // the main header's buttons sit under the page title, not over it
        View title = activity.relHeader.findViewById(R.id.txtTitle);
        int[] titleAt = new int[2], menuAt = new int[2];
        title.getLocationInWindow(titleAt);
        activity.findViewById(R.id.img_menu).getLocationInWindow(menuAt);
        // Window y coordinates grow downward, so the menu's top must be at or below the title's
        // bottom edge.
        assertTrue(menuAt[1] >= titleAt[1] + title.getHeight());
        // Baseline for users/properties; switching to Shop and then to Profile must each send at
        // least one more request, hence the +2.
        int properties = server.count("users/properties");
        activity.findViewById(R.id.linShop).performClick();
        assertTrue(activity.getCurrentFragment() instanceof FragShop);
        activity.findViewById(R.id.linProfile).performClick();
        assertTrue(activity.getCurrentFragment() instanceof FragProfile);
        waitFor(() -> layer(activity, R.id.relMainDialogs) instanceof RelTargetDialog);
        assertTrue(server.count("users/properties") >= properties + 2);
        // Cancel hides the dialog layer it sits in
        activity.findViewById(R.id.btnCancel).performClick();
        waitFor(() -> activity.getCurrentFragment() != null);
        assertEquals(View.GONE, activity.findViewById(R.id.imgBlackMain).getVisibility());
        activity.findViewById(R.id.linChats).performClick();
        activity.findViewById(R.id.linProfile).performClick();
        // A fourth dialog/get request shows the second profile visit asked again; idling lets its
        // answer reach the UI before the empty container is checked.
        waitFor(() -> server.count("dialog/get") >= 4);
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(null, layer(activity, R.id.relMainDialogs));
    }

    @Test
    public void aTabSwitchDropsPendingAnswersButNotThoseSentNotToBeCancelled() {
        // Presenter.get_global is shared with the activity; a tab switch cancels calls made with
        // GetAction but leaves those made with GetActionNotCancel.
        MainActivity activity = launchSignedIn("مینا");
        List<String> answered = new ArrayList<>();
        int asked = server.count("app/rule");
        Presenter.get_global().GetAction(answer(answered, "dropped"), "app", "rule", "", String.class);
        Presenter.get_global().GetActionNotCancel(answer(answered, "kept"), "app", "rule", "", String.class);
        activity.findViewById(R.id.linShop).performClick();
        // The app/rule count rising by two proves both requests went out, so a missing "dropped"
        // answer comes from cancellation, not from the request never being sent.
        waitFor(() -> answered.contains("kept") && server.count("app/rule") == asked + 2);
        // Idling first gives a late answer for the dropped call the chance to arrive before the
        // list is compared.
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(List.of("kept"), answered);
    }

    /**
     * Listener that records its name on success and the name plus " failed" on error, so the list
     * shows which calls were answered and how; SendRequest does nothing.
     */
    private static IView<String> answer(List<String> answered, String name) {
        return new IView<String>() {
            @Override
            public void SendRequest() {
            }

            @Override
            public void OnSucceed(String model) {
                answered.add(name);
            }

            @Override
            public void OnError(String error, int code) {
                answered.add(name + " failed");
            }
        };
    }

    @Test
    public void backClosesTheTopLayerThenTheDrawerThenAsksTheFragment() {
        MainActivity activity = launchSignedIn("نیما");
        activity.findViewById(R.id.linChats).performClick();
        shadowOf(activity.getMainLooper()).idle();
        activity.findViewById(R.id.img_menu).performClick();
        assertTrue(layer(activity, R.id.relDrawer) instanceof RelDrawer2);
        activity.ShowMessageBox(new RelMessageBox(activity).ExitButton("success", "پیام"));
        activity.onBackPressed();
        // the message box has no back handling of its own, so it stays and nothing under it moves
        assertTrue(layer(activity, R.id.relMsg) instanceof RelMessageBox);
        activity.HideMessageBox();
        // With the message box gone, back now closes the drawer first: the flag turns false and
        // the drawer container empties.
        activity.onBackPressed();
        assertFalse(activity.isShowDrawer);
        assertEquals(null, layer(activity, R.id.relDrawer));
        // the main header's back arrow takes the back key's path
        activity.relHeader.findViewById(R.id.imgBack).performClick();
        assertTrue(layer(activity, R.id.relMainDialogs) instanceof RelExitDialog);
        // a tap on the dimmer hides the dialog layer
        activity.findViewById(R.id.imgBlackMain).performClick();
        assertEquals(null, layer(activity, R.id.relMainDialogs));
        assertFalse(activity.isShowDialog);
        // a dialog with no back handling of its own is closed by back
        activity.DialogSendFile(null);
        // The dialog opened by DialogSendFile(null) is expected to disappear on back.
        activity.onBackPressed();
        assertEquals(null, layer(activity, R.id.relMainDialogs));
    }

    @Test
    public void snackBarShowsItsTextForItsTime() {
        MainActivity activity = launchSignedIn("رضا");
        activity.showSnackBar("reject", "خطا در ارسال", 1500);
        assertTrue(texts(activity.getWindow().getDecorView()).contains("خطا در ارسال"));
        // Idling 1600 ms, just past the 1500 ms duration given to showSnackBar, runs the delayed
        // hide.
        ShadowLooper.idleMainLooper(1600, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertFalse(texts(activity.getWindow().getDecorView()).contains("خطا در ارسال"));
    }

    @Test
    public void supportEntryOpensTheMessenger() {
        MainActivity activity = launchSignedIn("لیلا");
        activity.findViewById(R.id.relSupportMessage).performClick();
        assertTrue(activity.getCurrentFragment() instanceof FragMessenger);
        // Back from the messenger must land on the chat list.
        activity.onBackPressed();
        assertTrue(activity.getCurrentFragment() instanceof FragChatList);
    }

    @Test
    public void exitDialogClosesTheAppAndRateUsOpensTheMarket() {
        MainActivity activity = launchSignedIn("علی");
        activity.findViewById(R.id.linChats).performClick();
        assertTrue(activity.getCurrentFragment() instanceof FragChatList);
        shadowOf(activity.getMainLooper()).idle();
        // From the chat list, back opens the exit dialog, whose OK finishes the activity.
        activity.onBackPressed();
        activity.findViewById(R.id.btnOkay).performClick();
        assertTrue(activity.isFinishing());

        // without the market app the user is told so
        activity.FinishRelStartRel(new RelRateUs(activity));
        activity.findViewById(R.id.btnOkay).performClick();
        assertTrue(texts(activity.getWindow().getDecorView()).contains(activity.getString(R.string.error_not_install_app)));
        // A resolver entry for the ACTION_EDIT intent on the app's market details URI makes the
        // package manager report a market app, so the next OK starts that intent instead of
        // showing the error.
        ResolveInfo marketApp = new ResolveInfo();
        marketApp.activityInfo = new ActivityInfo();
        marketApp.activityInfo.packageName = "market";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_EDIT, Uri.parse("bazaar://details?id=com.allefen.friendship")), marketApp);
        activity.findViewById(R.id.btnOkay).performClick();
        // getNextStartedActivity hands back the intent the activity tried to start; nothing is
        // actually launched.
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_EDIT, market.getAction());
        assertTrue(market.getDataString().endsWith("id=com.allefen.friendship"));
    }

    @Test
    public void darkThemeAndStoredLanguageSurviveAConfigurationChange() {
        // The theme flag is written into the mLocalData preferences with commit, so it is on disk
        // before the activity reads it at launch.
        RuntimeEnvironment.getApplication().getSharedPreferences("mLocalData", Context.MODE_PRIVATE).edit().putBoolean("DarkThemeStatus", true).commit();
        MainActivity activity = launchSignedIn("پریا");
        View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(0xFF121212, ((ColorDrawable) root.getBackground()).getColor());

        // the phone turns and its language becomes English: the app stays on its page, in its stored language
        mFragment page = activity.getCurrentFragment();
        Configuration english = new Configuration(activity.getResources().getConfiguration());
        english.setLocale(Locale.ENGLISH);
        english.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // The change goes through the activity controller; assertSame shows the very same fragment
        // object is still current afterwards.
        controller.configurationChange(english);
        assertSame(page, controller.get().getCurrentFragment());
        assertEquals("fa", controller.get().getResources().getConfiguration().getLocales().get(0).getLanguage());
        // The application receives the same change separately and must also keep the stored "fa"
        // over the phone's English.
        RuntimeEnvironment.getApplication().onConfigurationChanged(english);
        assertEquals("fa", RuntimeEnvironment.getApplication().getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("fa", mLocalData.getAppLanguage(activity));

        // the phone ends the process and the activity is made again from its saved state: the app starts afresh
        controller.recreate();
        // After recreation from saved state the app starts over and shows the users list rather
        // than the page it was on.
        waitFor(() -> controller.get().getCurrentFragment() instanceof FragUsers);
    }

    @Test
    public void uncaughtExceptionPostsACrashReport() {
        launchSignedIn("کاوه");
        // Baseline count, so the report sent by this test is told apart from earlier ones.
        int reports = server.count("report/crashV2");
        // the handler ends the process when its report is sent; here the exit is refused instead
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            // Allowing every permission keeps the manager from refusing its own removal in the
            // finally block.
            @Override
            public void checkPermission(Permission permission) {
            }
        });
        try {
            // Calls the installed default handler directly on this thread; it is expected to end
            // with System.exit(0), which checkExit turns into the exception caught below.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage());
        } finally {
            // Removing the manager in finally keeps the exit refusal from leaking into later
            // tests.
            System.setSecurityManager(null);
        }
        // The report is sent asynchronously, so its request is awaited after the handler returns.
        waitFor(() -> server.count("report/crashV2") > reports);
    }

    @Test
    public void newPushTokenIsLogged() {
        Robolectric.buildService(FirebaseInstanceStart.class).create().get().onNewToken("token");
        // Only the first log entry under the tag is checked, so the token line must be the first
        // thing logged there.
        assertTrue(ShadowLog.getLogsForTag("stuf").get(0).msg.startsWith("Refreshed token: "));
    }
}
