package com.module.livePush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.hoho.base.other.AppRouter;
import com.hoho.base.ui.dialog.TipDialog;
import com.jalvedex.start.Screens;
import com.module.livePush.service.LivPushService;
import com.module.livePush.ui.activity.AnchorLivePushActivity;
import com.module.livePush.ui.activity.LiveEndActivity;
import com.module.livePush.ui.activity.LivePushPreviewActivity;
import com.tuktak.client.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import standin.LiveRoomApiHandler;
import standin.StandInServer;

/** Going live (issue 10 jobs 1 and 2): the me tab's route to the preview, the broadcast screen, closing to the live-ended summary. */
@RunWith(RobolectricTestRunner.class)
public class LivePushHostsTest {
    @BeforeClass
    public static void server() {
        StandInServer.INSTANCE.start();
        // One stream type with one public room type and one tag, as /live_room/tag offers it.
        LiveRoomApiHandler.INSTANCE.getStreamTypes().add(Map.of("name", "Live", "liveStreamType", 1,
                "roomTypeList", List.of(Map.of("roomType", 1, "name", "Public", "tagList", List.of(Map.of("tagId", 3, "name", "Chat"))))));
    }

    private static Map<String, Object> myRoom() {
        for (Map<String, Object> room : LiveRoomApiHandler.INSTANCE.getRooms()) {
            if (String.valueOf(LivePushJobsTest.me()).equals(String.valueOf(room.get("userId")))) return room;
        }
        return null;
    }

    /** Confirms the tip dialog the activity shows (its right button). */
    private static void confirmTip(FragmentActivity activity) {
        assertTrue("a tip dialog shows", Screens.idleUntil(() -> tip(activity) != null, 4000));
        tip(activity).getView().findViewById(R.id.tv_right).performClick();
        Screens.idleUntil(() -> false, 300);
    }

    private static Fragment tip(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof TipDialog && f.getView() != null) return f;
        }
        return null;
    }

    /** The me tab's route to the preview, the stream type picked, "Go Live" and its tip confirmed: the room opens. */
    private static Intent goLive() {
        LivePushJobsTest.login();
        Application app = RuntimeEnvironment.getApplication();
        AppRouter.LiveRouter.INSTANCE.openPreview();
        Intent next = Screens.nextActivity(app, 8000);
        assertNotNull(next);
        assertEquals(LivePushPreviewActivity.class.getName(), next.getComponent().getClassName());
        LivePushPreviewActivity preview = Robolectric.buildActivity(LivePushPreviewActivity.class, next).setup().visible().get();
        View decor = preview.getWindow().getDecorView();
        assertTrue("stream types load", Screens.idleUntil(() -> LivePushJobsTest.withText(decor, "Live") != null, 8000));
        LivePushJobsTest.withText(decor, "Go Live").performClick();
        // The open-live tip shows until it is confirmed once.
        if (Screens.idleUntil(() -> tip(preview) != null, 2000)) confirmTip(preview);
        Intent push = Screens.nextActivity(app, 8000);
        assertNotNull("the broadcast screen opens", push);
        return push;
    }

    @Test
    public void previewGoesLiveAndOpensTheBroadcastScreen() {
        Intent push = goLive();
        assertEquals(AnchorLivePushActivity.class.getName(), push.getComponent().getClassName());
        Map<String, Object> room = myRoom();
        assertNotNull("the server opened a room for the anchor", room);
        assertEquals(1, ((Number) room.get("liveStatus")).intValue());
        assertEquals(1, ((Number) room.get("roomType")).intValue());
    }

    @Test
    public void closingTheBroadcastShowsTheLiveEndedSummary() {
        Intent push = goLive();
        AnchorLivePushActivity anchor = Robolectric.buildActivity(AnchorLivePushActivity.class, push).setup().visible().get();
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("the foreground service runs while pushing", LivPushService.class.getName(), service.getComponent().getClassName());
        anchor.onBackPressed();
        confirmTip(anchor);
        Intent end = Screens.nextActivity(RuntimeEnvironment.getApplication(), 8000);
        assertNotNull("the live-ended summary opens", end);
        assertEquals(LiveEndActivity.class.getName(), end.getComponent().getClassName());
        assertEquals(0, ((Number) myRoom().get("liveStatus")).intValue());
        assertTrue(anchor.isFinishing());
        Robolectric.buildActivity(LiveEndActivity.class, end).setup().visible();
    }

}
