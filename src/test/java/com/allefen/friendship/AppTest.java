/*
 * Base of the app's Robolectric tests: each test points the app at one shared HTTP server,
 * launches MainActivity and drives it on the main looper. A test calls launch or launchSignedIn,
 * then uses waitFor to pump the looper until the server's replies, fetched on worker threads, have
 * been delivered. texts reads what the screen shows. After each test, closeApp tears the activity
 * down and cancels pending replies. galleryPicture registers a content provider that serves a
 * generated JPEG, so picking a photo works under Robolectric.
 */
package com.allefen.friendship;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allefen.friendship.Dialog.RelDialogBuyItem;
import com.allefen.friendship.Main.UsersList.FragUsers;
import com.allefen.friendship.Setting.ApplicationLock;
import com.allefen.friendship.Setting.mLocalData;
import com.allefen.friendship._Core.Presenter;
import com.allefen.friendship.Setting.nValue;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import stubserver.StubServer;

/** Starts the app under Robolectric against the stand-in server, which runs once for all tests. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Static, so the one server started by the first test keeps its users and request counts for
     * every later test in the same JVM.
     */
    protected static StubServer server;

    @Before
    public void pointAtServer() {
        // Started lazily on first use, then reused.
        if (server == null) server = StubServer.start();
        System.setProperty("api.url", server.url());
        // Clears the shared nValue state and the app lock left by a previous test, so each launch
        // starts fresh.
        nValue.setGlobal(null);
        ApplicationLock.lock = false;
    }

    protected ActivityController<MainActivity> controller;

    protected MainActivity launch() {
        // setup drives the activity through create, start and resume, so it is on screen when
        // returned.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    /** The app is closed, and answers still on their way are dropped, so that none reaches the next test. */
    @After
    public void closeApp() {
        // Tests that destroyed the activity themselves set controller to null, so it is not
        // destroyed twice.
        if (controller != null) controller.pause().stop().destroy();
        // Bumps Presenter's generation so callbacks already posted to the main looper by this test
        // never run during the next one.
        Presenter.get_global().cancelReq();
    }

    /**
     * Starts the app as a user made on the server and waits for the friends tab; the shop banner that the
     * server offers a new user after a launch is closed.
     */
    protected MainActivity launchSignedIn(String name) {
        // The token is stored before launch, so the app starts signed in as this server user.
        mLocalData.SetToken(RuntimeEnvironment.getApplication(), server.newUserToken(name, 1));
        MainActivity activity = launch();
        // The offer dialog appears as the first child of relShopMainDialogs. Waiting for it keeps
        // HideMyShopRelDialog from running before the dialog exists.
        waitFor(() -> ((ViewGroup) activity.findViewById(R.id.relShopMainDialogs)).getChildAt(0) instanceof RelDialogBuyItem);
        activity.HideMyShopRelDialog();
        waitFor(() -> activity.getCurrentFragment() instanceof FragUsers);
        return activity;
    }

    /** Runs the main looper until the condition holds; the server answers on other threads. */
    protected static void waitFor(BooleanSupplier condition) {
        // Uses ten seconds of wall-clock time, because replies come from real worker threads, not
        // from Robolectric's paused clock.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            // idle runs only what is due now on the main looper, including callbacks Presenter
            // posted; it does not advance the clock.
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) fail("timed out");
            try {
                // A short sleep gives worker threads time to finish their HTTP calls between
                // checks.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** All texts shown under the view, one per line. */
    protected static String texts(View view) {
        // A hidden view and everything under it count as having no text.
        if (view.getVisibility() != View.VISIBLE) return "";
        // A TextView ends the recursion; an EditText is a TextView, so typed text counts too.
        // Example: a row with a name and a last message gives "name\nmessage\n".
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        return all.toString();
    }

    /** A picture in the phone's gallery, which answers for content://gallery/...; returns its address. */
    protected static Uri galleryPicture() throws IOException {
        File jpeg = File.createTempFile("gallery", ".jpg");
        // Writes a 60 by 40 RGB JPEG of the default black pixels to a temp file.
        ImageIO.write(new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        // Kept in a static field so the provider instance that Robolectric creates can find the
        // path.
        Gallery.path = jpeg.getPath();
        Robolectric.setupContentProvider(Gallery.class, "gallery");
        // The id 1 is never read, because query answers every URI with the same row.
        return Uri.parse("content://gallery/1");
    }

    public static class Gallery extends ContentProvider {
        static String path;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // A single DATA column holding the file path, the column MediaStore uses for an
            // image's file location.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        /**
         * Only query matters to the tests; the other overrides return fixed values.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
