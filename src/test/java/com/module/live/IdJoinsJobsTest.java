/*
 * Checks a gift float row: it is shown in one room for a gift sent in another, and tapping it
 * opens the gift's room. The test logs in, adds two rooms to LiveRoomApiHandler and opens room
 * 6601 as a viewer. User 6612 then joins that room's group and sends a custom gift message naming
 * room 6611. With the Choreographer paused, the test steps the main Looper until the row has slid
 * fully in, then taps it. It expects a LiveAudienceActivity intent whose extras mention 6611.
 */
package com.module.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.hoho.base.Jobs;
import com.hoho.base.model.UserManager;
import com.hoho.base.other.AppRouter;
import com.jalvedex.R;
import com.jalvedex.start.Screens;
import com.jalvedex.ui.MainActivity;
import com.module.live.ui.widget.GiftFloatAllLayout;
import com.module.livepull.ShadowCommonUtils;
import com.module.livepull.ui.activity.LiveAudienceActivity;
import com.module.livepull.ui.fragment.LivePullFragment;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessageManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import standin.LiveRoomApiHandler;
import standin.StandInServer;

/** A click branch that named an id its view doesn't carry: the viewer's gift float row. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCommonUtils.class)
public class IdJoinsJobsTest {
    @BeforeClass
    public static void server() {
        StandInServer.INSTANCE.start();
    }

    /**
     * Adds a live room to the list that LiveRoomApiHandler serves; anchor becomes the room's
     * userId, as text.
     */
    private static void room(long roomId, long anchor) {
        // The HashMap copy is mutable, unlike the Map returned by Map.of, which here holds seven
        // of its ten allowed pairs.
        Map<String, Object> room = new HashMap<>(Map.of("roomId", roomId, "roomName", "Room " + roomId, "roomType", 2,
                "userId", String.valueOf(anchor), "nickName", "anchor" + roomId, "liveStatus", 1, "pullStreamUrl", "rtmp://standin/live/" + roomId));
        LiveRoomApiHandler.INSTANCE.getRooms().add(room);
    }

    /** A big gift sent in another room floats across the viewer's room; tapping its row takes the viewer to that room. */
    @Test
    public void aGiftFloatRowTakesTheViewerToTheGiftsRoom() {
        Jobs.login();
        room(6601, 6600);
        room(6611, 6610);
        Robolectric.buildActivity(MainActivity.class).setup().visible();
        // Opens room 6601 through the app's own router instead of building the activity, so
        // Jobs.next picks up the LiveAudienceActivity that the app started.
        AppRouter.LiveRouter.INSTANCE.openLiveRoom(null, 2, 6601L, true, "", 0L, 1, 0, 0, 0L, true, 0);
        LiveAudienceActivity live = Jobs.next(LiveAudienceActivity.class);
        LivePullFragment room = Jobs.shown(live, LivePullFragment.class);
        long me = Long.parseLong(UserManager.Companion.getDefault().getUserId());
        // Waits until the server lists this user in room 6601's audience and the room fragment has
        // its view, so the group message below finds a joined viewer.
        assertTrue(Screens.idleUntil(() -> LiveRoomApiHandler.INSTANCE.getAudience().getOrDefault("6601", new HashSet<>()).contains(me)
                && room.getView() != null, 8000));
        // Nothing turns the Choreographer back on in this test.
        ShadowChoreographer.setPaused(true); // the row's frames come only as the test lets time pass
        String json = "{\"code\":5003,\"msg\":\"gift\",\"data\":{\"formUser\":{\"userId\":\"6612\",\"nickName\":\"Fan\"},"
                + "\"present\":{\"presentId\":66,\"presentName\":\"Crown\",\"isStreamer\":true,\"presentType\":1,\"count\":1},"
                + "\"room\":{\"roomId\":6611,\"roomType\":2}}}";
        // runAs makes these IM calls as user 6612; the group id is the room id as text, and the
        // message's room field names 6611.
        V2TIMManager.runAs("6612", () -> {
            V2TIMManager.getInstance().joinGroup("6601", "", null);
            V2TIMMessageManager mm = V2TIMManager.getMessageManager();
            mm.sendMessage(mm.createCustomMessage(json.getBytes(StandardCharsets.UTF_8)), null, "6601", 0, false, null, null);
        });
        GiftFloatAllLayout floating = room.getView().findViewById(R.id.giftFloatLayout);
        // Each check first steps the main Looper by 100 ms. The row counts as in once the first
        // child has a tag and the layout's translationX is back to 0.
        assertTrue("the gift's row slides in", Screens.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return floating.getChildAt(0).getTag() != null && floating.getTranslationX() == 0;
        }, 5000));
        Screens.tap(floating.getChildAt(0));
        Intent next = Jobs.nextIntent(5000);
        assertNotNull("a room opens", next);
        assertEquals(LiveAudienceActivity.class.getName(), next.getComponent().getClassName());
        // The string form of the extras is both the failure message and the thing checked, so any
        // extra that holds 6611 passes.
        assertTrue(String.valueOf(next.getExtras()), String.valueOf(next.getExtras()).contains("6611"));
    }
}
