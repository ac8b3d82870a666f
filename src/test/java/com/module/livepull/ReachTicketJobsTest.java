package com.module.livepull;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;

import com.hoho.base.Jobs;
import com.jalvedex.start.Screens;
import com.module.live.ui.widget.LiveTicketsLayout;
import com.module.livepull.ui.activity.LiveAudienceActivity;
import com.tuktak.client.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import standin.LiveRoomApiHandler;
import standin.StandInServer;

/** A ticket room's purchase page over the room, its price on its buy button. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCommonUtils.class)
public class ReachTicketJobsTest {
    @BeforeClass
    public static void server() {
        StandInServer.INSTANCE.start();
    }

    /** A ticket room's page: the price lies on its buy button, apart from the anchor's name; Close leaves the room. */
    @Test
    public void aTicketRoomsPriceLiesApartFromTheAnchorAndCloseLeaves() {
        // Copied into a HashMap because Map.of returns an immutable map, and the test's last line
        // puts into it.
        Map<String, Object> room = new HashMap<>(Map.of("roomId", 9731L, "roomName", "Room 9731", "roomType", 6, "userId", 97310L,
                "nickName", "anchor9731", "liveStatus", 1, "pullStreamUrl", "rtmp://standin/live/9731", "price", "30"));
        // The room reaches the server through the handler's shared room list.
        LiveRoomApiHandler.INSTANCE.getRooms().add(room);
        Jobs.login();
        Robolectric.buildActivity(com.jalvedex.ui.MainActivity.class).setup().visible();
        com.hoho.base.other.AppRouter.LiveRouter.INSTANCE.openLiveRoom(null, 2, 9731L, true, "", 0L, 1, 0, 0, 0L, true, 0);
        LiveAudienceActivity live = Jobs.next(LiveAudienceActivity.class);
        LiveTicketsLayout[] tickets = new LiveTicketsLayout[1];
        assertTrue(Screens.dump(live), Screens.idleUntil(() -> (tickets[0] = Jobs.find(live.getWindow().getDecorView(), LiveTicketsLayout.class)) != null
                && tickets[0].isShown() && Jobs.text(live.getWindow().getDecorView(), "anchor9731") != null, 8000));
        Rect price = ReachEndJobsTest.box(tickets[0].findViewById(R.id.Rv));
        assertTrue(Screens.dump(live), ReachEndJobsTest.box(tickets[0].findViewById(R.id.ll_tickets)).contains(price));
        // Rect.intersects counts only overlap with positive area, so rectangles that merely share
        // an edge pass.
        assertFalse("the price lies apart from the anchor's name", Rect.intersects(price, ReachEndJobsTest.box(Jobs.text(live.getWindow().getDecorView(), "anchor9731"))));
        Screens.tap(tickets[0].findViewById(R.id.ib_tickets_close));
        assertTrue("Close leaves the room", Screens.idleUntil(live::isFinishing, 5000));
        // The map stays in the shared list after the test, so its status is set to 0 for anything
        // that reads the list later.
        room.put("liveStatus", 0);
    }
}
