/*
 * Checks the three ways the splash can end, using AppTest's launch helpers. A fresh install posts
 * log/install and reaches FragGetInfo, a stored token reaches a screen with text under relMaster,
 * and an unreachable server fills relMsg with a box whose button brings up a new splash.
 */
package com.allefen.friendship;

import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.allefen.friendship.Start.FragSplash;
import com.allefen.friendship.Start.UserInfoNew.FragGetInfo;

import org.junit.Test;

import java.net.ServerSocket;

public class StartTest extends AppTest {

    @Test
    public void newInstallLogsInstallAndGoesToSignUp() {
        MainActivity activity = launch();
        waitFor(() -> activity.getCurrentFragment() instanceof FragGetInfo);
        assertTrue(server.count("log/install") > 0);
    }

    @Test
    public void knownTokenGoesToFriendsTab() {
        MainActivity activity = launchSignedIn("مریم");
        assertTrue(texts(activity.findViewById(R.id.relMaster)).length() > 0);
    }

    @Test
    public void noServerShowsTheNoInternetBoxWhoseRetryTriesAgain() throws Exception {
        try (ServerSocket closed = new ServerSocket(0)) {
            // Port 0 gets a free port, and closing the socket leaves nothing listening at that
            // address, so requests to it are refused.
            System.setProperty("api.url", "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
        MainActivity activity = launch();
        waitFor(() -> ((ViewGroup) activity.findViewById(R.id.relMsg)).getChildCount() > 0);
        Fragment first = activity.getCurrentFragment();
        activity.findViewById(R.id.relMsg).findViewById(R.id.btnOk).performClick();
        // The splash must be a different instance from the one seen before the tap, so the retry
        // recreated it.
        assertTrue(activity.getCurrentFragment() instanceof FragSplash && activity.getCurrentFragment() != first);
        // The second wait shows that the new attempt fails the same way.
        waitFor(() -> ((ViewGroup) activity.findViewById(R.id.relMsg)).getChildCount() > 0);
    }
}
