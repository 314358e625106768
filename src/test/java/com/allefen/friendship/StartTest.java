package com.allefen.friendship;

import static org.junit.Assert.assertTrue;

import com.allefen.friendship.Start.UserInfoNew.FragGetInfo;

import org.junit.Test;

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
}
