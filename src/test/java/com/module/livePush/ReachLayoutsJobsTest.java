/*
 * Checks that the members sheet lists a viewer registered with the server for the live room, and
 * that tapping that viewer's row opens their user card.
 */
package com.module.livePush;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.hoho.base.Jobs;
import com.jalvedex.R;
import com.jalvedex.start.Screens;
import com.module.live.ui.dialog.LiveRankDialog;
import com.module.live.ui.dialog.LiveUserInfoDialog;
import com.module.livePush.ui.activity.AnchorLivePushActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;

import standin.LiveRoomApiHandler;
import standin.LoginApiHandler;

/** The anchor's room sheets that lay below the window. */
@RunWith(RobolectricTestRunner.class)
public class ReachLayoutsJobsTest {
    @BeforeClass
    public static void server() {
        LivePushRoomJobsTest.server();
    }

    /** The title's viewer count opens the members sheet; a viewer's row in its list opens the viewer's card. */
    @Test
    public void aViewersRowInTheMembersSheetOpensTheirCard() throws Exception {
        LivePushRoomJobsTest.goLive(LivePushRoomJobsTest.preview("Live"));
        AnchorLivePushActivity push = Robolectric.buildActivity(AnchorLivePushActivity.class,
                Screens.nextActivity(RuntimeEnvironment.getApplication(), 8000)).setup().visible().get();
        // A fresh account gives the viewer a user id, and its nickName "Watcher" is the text the
        // sheet must show.
        LoginApiHandler.Account viewer = LoginApiHandler.INSTANCE.newAccount();
        LoginApiHandler.INSTANCE.user(viewer.getUserId()).put("nickName", "Watcher");
        // The audience is kept as sets of user ids under the room id as a String; computeIfAbsent
        // creates the set the first time the room is used.
        LiveRoomApiHandler.INSTANCE.getAudience().computeIfAbsent(String.valueOf(push.getRoomId()), k -> new HashSet<>()).add(viewer.getUserId());
        Screens.tap(push.getBinding().titleLayout.findViewById(R.id.live_title_title));
        // The sheet is a dialog with its own window, so its rows are searched from that window's
        // decor view, not the activity's.
        View sheet = Jobs.shown(push, LiveRankDialog.class).requireDialog().getWindow().getDecorView();
        assertTrue(Screens.dump(push), Screens.idleUntil(() -> Jobs.text(sheet, "Watcher") != null && Jobs.text(sheet, "Watcher").isShown(), 8000));
        // The text's parent is the row that takes the tap; Jobs.shown() then has to find the card,
        // and its result is not used.
        Screens.tap((View) Jobs.text(sheet, "Watcher").getParent());
        Jobs.shown(push, LiveUserInfoDialog.class);
    }
}
