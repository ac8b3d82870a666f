/*
 * Checks that a peer's nickname change reaches the messages tab without a new message. The peer,
 * acting through V2TIMManager.runAs, sets its profile name and sends one message. It then renames
 * itself again while the list is on screen.
 */
package com.hoho.msg;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.jalvedex.start.Screens;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** A peer's new name reaches the conversation list without a new message. */
@RunWith(RobolectricTestRunner.class)
public class StandInMsgJobsTest {
    @BeforeClass
    public static void server() {
        StandInServer.INSTANCE.start();
    }

    private static void rename(String peer, String name) {
        // runAs runs the block as the peer, so setSelfInfo changes the peer's own profile and not
        // the logged-in user's. The null callback ignores the result.
        V2TIMManager.runAs(peer, () -> {
            V2TIMUserFullInfo info = new V2TIMUserFullInfo();
            info.setNickname(name);
            V2TIMManager.getInstance().setSelfInfo(info, null);
        });
    }

    @Test
    public void aPeersNewNameShowsInTheConversationList() {
        String me = MsgJobsTest.login();
        String peer = MsgJobsTest.peer();
        rename(peer, "Old Olly");
        MsgJobsTest.peerSays(peer, me, "see you soon");
        Activity main = MsgJobsTest.messagesTab();
        // The old name must show first, so the second check proves an update of a loaded row
        // rather than a first load.
        assertTrue(Screens.dump(main), MsgJobsTest.shows(main, "Old Olly", 8000));
        rename(peer, "New Nia"); // the peer's app sets its new profile
        assertTrue(Screens.dump(main), MsgJobsTest.shows(main, "New Nia", 8000));
    }
}
