package com.module.livepull;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.hoho.base.Jobs;
import com.hoho.base.model.UserManager;
import com.hoho.base.other.AppRouter;
import com.jalvedex.start.Screens;
import com.jalvedex.ui.MainActivity;
import com.module.live.dialog.AnchorVoiceCloseDialog;
import com.module.live.dialog.SeatManageDialog;
import com.module.live.manager.LivePlayerManager;
import com.module.live.ui.dialog.LiveUserInfoDialog;
import com.module.livepull.floatlayout.VoiceRoomFloatLayout;
import com.module.livepull.ui.activity.LiveAudienceActivity;
import com.tencent.live2.impl.V2TXLivePlayerImpl;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import standin.LiveRoomApiHandler;
import standin.LoginApiHandler;
import standin.StandInServer;
import standin.StandInState;

/** Issue 36 items 1-3: the server's side of a listener leaving a seat, an anchor closing the room, a viewer playing a room an anchor opened. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCommonUtils.class)
public class StandInRoomJobsTest {
    @BeforeClass
    public static void server() {
        StandInServer.INSTANCE.start();
    }

    /** What another user's app sends: a POST with that user's session. */
    private static String post(long user, String path, String json) throws java.io.IOException {
        StandInState.INSTANCE.getTokens().put("user-" + user, user);
        Request request = new Request.Builder().url(System.getProperty("app.api.host") + path).header("user-token", "user-" + user)
                .post(RequestBody.create(json, MediaType.get("application/json"))).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    /** Item 1: the listener on a seat taps it and leaves it from its card: the server frees the seat in the room's group. */
    @Test
    public void aListenerLeavesItsSeat() {
        Jobs.login();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        FragmentActivity host = VoiceRoomJobsTest.enter(VoiceRoomJobsTest.openRoom(93101));
        RecyclerView seats = VoiceRoomJobsTest.seatsShown(host);
        Screens.tap(seats.findViewHolderForAdapterPosition(2).itemView.findViewById(res.R.id.micSeat));
        Screens.tap(Jobs.shown(host, SeatManageDialog.class).getView().findViewById(app.R.id.profileInfoBio));
        String me = UserManager.Companion.getDefault().getUserId();
        assertTrue("the listener sits on seat 2", Screens.idleUntil(() -> String.valueOf(VoiceRoomJobsTest.groupSeats(93101).get("seat2")).contains(me), 8000));
        Screens.tap(seats.findViewHolderForAdapterPosition(2).itemView.findViewById(res.R.id.micSeat));
        Screens.tap(Jobs.shown(host, LiveUserInfoDialog.class).getView().findViewById(com.jalvedex.R.id.tv_remove_seat));
        assertTrue("the seat is free again", Screens.idleUntil(() -> !String.valueOf(VoiceRoomJobsTest.groupSeats(93101).get("seat2")).contains(me), 8000));
    }

    /** Item 2: the anchor ends the live (POST live_room/close, as its app does): the room's group carries 5007 and the listener's float closes. */
    @Test
    public void theAnchorsCloseEndsTheListenersFloat() throws java.io.IOException {
        Jobs.login();
        FragmentActivity below = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        ActivityController<FragmentActivity> room = VoiceRoomJobsTest.entered(VoiceRoomJobsTest.openRoom(93102));
        VoiceRoomJobsTest.seatsShown(room.get());
        Screens.tap(room.get().findViewById(app.R.id.close_button));
        Screens.tap(Jobs.shown(room.get(), AnchorVoiceCloseDialog.class).getView().findViewById(app.R.id.e1));
        room.pause().stop().destroy();
        View window = below.getWindow().getDecorView();
        assertNotNull("the float keeps the room", Jobs.find(window, VoiceRoomFloatLayout.class));
        post(Long.parseLong(VoiceRoomJobsTest.ANCHOR), "/hoho-api-app/live_room/close/93102", "{}");
        assertTrue("the float closes", Screens.idleUntil(() -> Jobs.find(window, VoiceRoomFloatLayout.class) == null, 8000));
    }

    /** Item 3: another anchor opens a room as its app does; a viewer entering it from the app plays the stream the anchor pushes. */
    @Test
    public void aViewerPlaysTheStreamTheAnchorPushes() throws Exception {
        long anchor = LoginApiHandler.INSTANCE.newAccount().getUserId();
        String opened = post(anchor, "/hoho-api-app/live_room/open", "{\"roomType\":5,\"tagId\":3,\"liveStreamType\":1,\"roomName\":\"Pushed\"}");
        long roomId = JsonParser.parseString(opened).getAsJsonObject().getAsJsonObject("data").get("roomId").getAsLong();
        Map<String, Object> room = LiveRoomApiHandler.INSTANCE.getRooms().stream()
                .filter(r -> String.valueOf(anchor).equals(String.valueOf(r.get("userId")))).findFirst().get();
        Jobs.login();
        Robolectric.buildActivity(MainActivity.class).setup().visible();
        AppRouter.LiveRouter.INSTANCE.openLiveRoom(null, 2, roomId, true, "", 0L, 1, 0, 0, 0L, true, 0);
        LiveAudienceActivity live = Jobs.next(LiveAudienceActivity.class);
        java.lang.reflect.Field player = LivePlayerManager.class.getDeclaredField("player");
        player.setAccessible(true);
        assertTrue(Screens.dump(live), Screens.idleUntil(() -> {
            try {
                return room.get("streamId").equals(((V2TXLivePlayerImpl) player.get(live.getLiveManager())).getPlayUrl());
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }, 8000));
    }
}
