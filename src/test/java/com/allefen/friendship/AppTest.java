package com.allefen.friendship;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allefen.friendship.Dialog.RelDialogBuyItem;
import com.allefen.friendship.Main.UsersList.FragUsers;
import com.allefen.friendship.Setting.ApplicationLock;
import com.allefen.friendship.Setting.mLocalData;
import com.allefen.friendship.Setting.nValue;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Starts the app under Robolectric against the stand-in server, which runs once for all tests. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StubServer server;

    @Before
    public void pointAtServer() {
        if (server == null) server = StubServer.start();
        System.setProperty("api.url", server.url());
        nValue.setGlobal(null);
        ApplicationLock.lock = false;
    }

    private ActivityController<MainActivity> controller;

    protected MainActivity launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    @After
    public void closeApp() {
        if (controller != null) controller.pause().stop().destroy();
    }

    /**
     * Starts the app as a user made on the server and waits for the friends tab; the shop banner that the
     * server offers a new user after a launch is closed.
     */
    protected MainActivity launchSignedIn(String name) {
        mLocalData.SetToken(RuntimeEnvironment.getApplication(), server.newUserToken(name, 1));
        MainActivity activity = launch();
        waitFor(() -> ((ViewGroup) activity.findViewById(R.id.relShopMainDialogs)).getChildAt(0) instanceof RelDialogBuyItem);
        activity.HideMyShopRelDialog();
        waitFor(() -> activity.getCurrentFragment() instanceof FragUsers);
        return activity;
    }

    /** Runs the main looper until the condition holds; the server answers on other threads. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) fail("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** All texts shown under the view, one per line. */
    protected static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        return all.toString();
    }
}
