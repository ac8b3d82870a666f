/*
 * Drives the one-to-one chat in Robolectric from seeded data to a server-side follow. A peer's
 * message is seeded, the chat is opened with AppRouter.openChat, the peer's avatar is tapped to
 * reach PersonalCenterActivity, and its follow button is tapped. Success is read from
 * HomeApiHandler's follow map, not from the screen.
 */
package com.hoho.msg;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.hoho.base.other.AppRouter;
import com.hoho.msg.ui.C2CChatActivity;
import com.hoho.yy.me.ui.personal.PersonalCenterActivity;
import com.jalvedex.start.Screens;
import com.tuktak.client.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Set;

import standin.HomeApiHandler;
import standin.StandInServer;

/** From the chat opened as the app opens it (AppRouter.openChat). */
@RunWith(RobolectricTestRunner.class)
public class MsgMoreJobsTest {
    @BeforeClass
    public static void server() {
        // Starts StandInServer once, before any test in the class runs, so the login and message
        // helpers have a server to call.
        StandInServer.INSTANCE.start();
    }

    /** The avatar on the peer's message opens the peer's profile, whose follow button follows them. */
    @Test
    public void thePeersAvatarInTheChatOpensTheirProfileWhereFollowFollowsThem() {
        String me = MsgJobsTest.login();
        String peer = MsgJobsTest.peer("Finch");
        MsgJobsTest.peerSays(peer, me, "finch was here");
        AppRouter.INSTANCE.openChat(MsgJobsTest.chatWith(peer, "Finch"));
        C2CChatActivity chat = MsgJobsTest.next(C2CChatActivity.class);
        // Waiting for the peer's text first means the message row, and with it the left avatar,
        // exists before the tap.
        assertTrue(Screens.dump(chat), MsgJobsTest.shows(chat, "finch was here", 8000));
        Screens.tap(chat.findViewById(R.id.left_user_icon_view));
        Activity centre = MsgJobsTest.next(PersonalCenterActivity.class);
        assertTrue(Screens.dump(centre), Screens.idleUntil(() -> Screens.dump(centre).contains("Finch"), 8000));
        Screens.tap(centre.findViewById(R.id.tv_center_two));
        // The follow map is keyed by the caller's numeric id, so me is parsed to a long.
        // getOrDefault with an empty set makes a missing entry read as not yet followed instead of
        // failing on null.
        assertTrue("the server keeps the follow", Screens.idleUntil(() ->
                HomeApiHandler.INSTANCE.getFollows().getOrDefault(Long.parseLong(me), Set.of()).contains(peer), 5000));
    }
}
