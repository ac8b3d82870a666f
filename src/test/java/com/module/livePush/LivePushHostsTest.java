package com.module.livePush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.hoho.base.other.AppRouter;
import com.hoho.base.ui.dialog.TipDialog;
import com.jalvedex.R;
import com.jalvedex.start.Screens;
import com.module.livePush.ui.activity.LivePushPreviewActivity;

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

/** Going live: the me tab's route to the preview and "Go Live" from it. */
@RunWith(RobolectricTestRunner.class)
public class LivePushHostsTest {
    @BeforeClass
    public static void server() {
        // The server must be running before the stream types are seeded and before any screen
        // makes a request.
        StandInServer.INSTANCE.start();
        // One stream type with one public room type and one tag, as /live_room/tag offers it.
        LiveRoomApiHandler.INSTANCE.getStreamTypes().add(Map.of("name", "Live", "liveStreamType", 1,
                "roomTypeList", List.of(Map.of("roomType", 1, "name", "Public", "tagList", List.of(Map.of("tagId", 3, "name", "Chat"))))));
        // A second stream type whose only room type is 8 lets voiceRoomGoesLive tell a voice room
        // from the video room's type 1.
        LiveRoomApiHandler.INSTANCE.getStreamTypes().add(Map.of("name", "Voice", "liveStreamType", 2,
                "roomTypeList", List.of(Map.of("roomType", 8, "name", "Party", "tagList", List.of(Map.of("tagId", 4, "name", "Talk"))))));
    }

    /**
     * Both sides go through String.valueOf, so a userId stored as a number or as text matches the
     * same anchor; it returns the first matching room, or null when the anchor has none.
     */
    private static Map<String, Object> myRoom() {
        for (Map<String, Object> room : LiveRoomApiHandler.INSTANCE.getRooms()) {
            if (String.valueOf(LivePushJobsTest.me()).equals(String.valueOf(room.get("userId")))) return room;
        }
        return null;
    }

    /**
     * Only a TipDialog whose view exists counts, so the poll in goLive waits until the tip has
     * inflated.
     */
    private static Fragment tip(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof TipDialog && f.getView() != null) return f;
        }
        return null;
    }

    /** The me tab's route to the preview, a stream type tab picked, "Go Live" and its one-time tip confirmed. */
    private static LivePushPreviewActivity goLive(String streamType) {
        LivePushJobsTest.login();
        Application app = RuntimeEnvironment.getApplication();
        AppRouter.LiveRouter.INSTANCE.openPreview();
        // The route only starts an intent; the preview is built from it by hand below, after its
        // target class is checked.
        Intent next = Screens.nextActivity(app, 8000);
        assertNotNull(next);
        assertEquals(LivePushPreviewActivity.class.getName(), next.getComponent().getClassName());
        LivePushPreviewActivity preview = Robolectric.buildActivity(LivePushPreviewActivity.class, next).setup().visible().get();
        View decor = preview.getWindow().getDecorView();
        assertTrue("stream types load", Screens.idleUntil(() -> LivePushJobsTest.withText(decor, streamType) != null, 8000));
        // The tab is tapped on the label's parent view, not on the label itself.
        Screens.tap(((View) LivePushJobsTest.withText(decor, streamType).getParent()));
        Screens.tap(LivePushJobsTest.withText(decor, "Go Live"));
        assertTrue("the open-live tip shows", Screens.idleUntil(() -> tip(preview) != null, 4000));
        // Tapping tv_right confirms the tip, after which the tests expect the preview to finish.
        Screens.tap(tip(preview).getView().findViewById(R.id.tv_right));
        return preview;
    }

    @Test
    public void previewGoesLiveAndTheServerOpensTheRoom() {
        LivePushPreviewActivity preview = goLive("Live");
        // The preview finishing is taken as its hand-over; the broadcast screen itself is not
        // built in these tests.
        assertTrue("the preview hands over to the broadcast screen", Screens.idleUntil(preview::isFinishing, 8000));
        Map<String, Object> room = myRoom();
        assertNotNull("the server opened a room for the anchor", room);
        // liveStatus 1 is the open state, and roomType 1 is the Public room type seeded for
        // "Live".
        assertEquals(1, ((Number) room.get("liveStatus")).intValue());
        assertEquals(1, ((Number) room.get("roomType")).intValue());
    }

    @Test
    public void voiceRoomGoesLive() {
        LivePushPreviewActivity preview = goLive("Voice");
        assertTrue("the preview hands over to the voice room screen", Screens.idleUntil(preview::isFinishing, 8000));
        Map<String, Object> room = myRoom();
        assertEquals(1, ((Number) room.get("liveStatus")).intValue());
        // The Voice tab's only room type is 8 and its liveStreamType is 2, both as seeded in
        // server().
        assertEquals("the server opened a voice room", 8, ((Number) room.get("roomType")).intValue());
        assertEquals(2, ((Number) room.get("liveStreamType")).intValue());
    }
}
