package com.module.livepull;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.base.login.core.LoginViewModel;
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
import com.module.live.ui.widget.LiveFollowLayout;
import com.module.live.ui.widget.PkStateLayout;
import com.module.livePush.ui.activity.AnchorLivePushActivity;
import com.module.livepull.floatlayout.VoiceRoomFloatLayout;
import com.module.livepull.ui.activity.LiveAudienceActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.live2.impl.V2TXLivePlayerImpl;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import standin.ApiServiceHandler;
import standin.GiftApiHandler;
import standin.HomeApiHandler;
import standin.LiveRoomApiHandler;
import standin.LiveRoomDialogsHandler;
import standin.LoginApiHandler;
import standin.StandInServer;
import standin.StandInState;

/** The server's side of a listener leaving a seat, an anchor closing the room, a viewer playing a room an anchor opened;
 *  the room's follow card, a PK's time; a PK's result. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCommonUtils.class)
public class StandInRoomJobsTest {
    @BeforeClass
    public static void server() {
        StandInServer.INSTANCE.start();
    }

    /** What another user's app sends: a POST with that user's session. */
    static String post(long user, String path, String json) throws java.io.IOException {
        return send(user, "POST", path, json);
    }

    public static String send(long user, String method, String path, String json) throws java.io.IOException {
        StandInState.INSTANCE.getTokens().put("user-" + user, user);
        Request request = new Request.Builder().url(System.getProperty("app.api.host") + path).header("user-token", "user-" + user)
                .method(method, json == null ? null : RequestBody.create(json, MediaType.get("application/json"))).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    /** The listener on a seat taps it and leaves it from its card: the server frees the seat in the room's group. */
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

    /** The anchor ends the live (POST live_room/close, as its app does): the room's group carries 5007 and the listener's float closes. */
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

    /** Another anchor opens a room as its app does; a viewer entering it from the app plays the stream the anchor pushes. */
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

    /** Another anchor, live in room [roomId] (its IM group holds the anchor). */
    private static long anchor(long roomId) {
        long id = LoginApiHandler.INSTANCE.newAccount().getUserId();
        LiveRoomApiHandler.INSTANCE.getRooms().add(new HashMap<>(Map.of("roomId", roomId, "roomName", "Room " + roomId, "roomType", 2,
                "userId", String.valueOf(id), "nickName", "Anchor " + roomId, "liveStatus", 1, "pullStreamUrl", "rtmp://standin/live/" + roomId)));
        V2TIMManager.runAs(String.valueOf(id), () -> V2TIMManager.getInstance().joinGroup(String.valueOf(roomId), "", null));
        return id;
    }

    /** In the room of an anchor the viewer doesn't follow, the follow card slides in; its follow reaches the server. */
    @Test
    public void anUnfollowedAnchorsRoomOffersTheFollowCard() {
        long anchor = anchor(93104);
        LiveAudienceActivity live = LivePullFragmentJobsTest.open(93104);
        View[] follow = new View[1];
        assertTrue(Screens.dump(live), Screens.idleUntil(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            LiveFollowLayout card = Jobs.find(live.getWindow().getDecorView(), LiveFollowLayout.class);
            return card != null && (follow[0] = card.findViewById(com.jalvedex.R.id.badge)).isShown();
        }, 8000));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the card's slide ends
        Screens.tap(follow[0]);
        long me = Long.parseLong(UserManager.Companion.getDefault().getUserId());
        assertTrue("the viewer follows the anchor", Screens.idleUntil(() -> HomeApiHandler.INSTANCE.getFollows().getOrDefault(me, java.util.Set.of())
                .contains(String.valueOf(anchor)), 8000));
    }

    /** A viewer taps Follow in its room; the anchor's room shows its line. The process's IM stays the anchor's app's
     *  (its room hears the room's group), in which the viewer's app acts as the anchor's peer. */
    @Test
    public void aViewersFollowShowsInTheAnchorsRoom() {
        com.module.livePush.LivePushRoomJobsTest.server(); // the start-live screen's stream types
        AnchorLivePushActivity push = com.module.livePush.LivePushVideoRoomJobsTest.videoRoom().get();
        String anchor = UserManager.Companion.getDefault().getUserId();
        LoginApiHandler.Account viewer = LoginApiHandler.INSTANCE.newAccount();
        viewer.setPassword(LoginApiHandler.INSTANCE.md5("secret1"));
        LoginApiHandler.INSTANCE.user(viewer.getUserId()).put("nickName", "Vic");
        new LoginViewModel().accountLogin(String.valueOf(viewer.getUserId()), 2, "secret1", null, null, () -> Unit.INSTANCE);
        assertTrue("the viewer's app signs in", Screens.idleUntil(() -> UserManager.Companion.getDefault().getUserData() != null
                && "Vic".equals(UserManager.Companion.getDefault().getUserData().getNickName()), 10000));
        V2TIMManager.getInstance().login(anchor, "sig", null);
        V2TIMManager.runAs(String.valueOf(viewer.getUserId()), () -> {
            LiveAudienceActivity live = LivePullFragmentJobsTest.open(push.getRoomId());
            View[] follow = new View[1];
            assertTrue(Screens.dump(live), Screens.idleUntil(() -> {
                shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                LiveFollowLayout card = Jobs.find(live.getWindow().getDecorView(), LiveFollowLayout.class);
                return LivePullFragmentJobsTest.inGroup(push.getRoomId()) && card != null && (follow[0] = card.findViewById(com.jalvedex.R.id.badge)).isShown();
            }, 15000));
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the card's slide ends
            Screens.tap(follow[0]);
            assertTrue(Screens.dump(push), Screens.idleUntil(() -> Jobs.text(push.getBinding().msgLayout, "Vic followed the live") != null
                    && Jobs.text(push.getBinding().msgLayout, "Vic followed the live").isShown(), 10000));
        });
        V2TIMManager.getInstance().login(String.valueOf(viewer.getUserId()), "sig", null); // the process's IM is the signed-in viewer's again
    }

    /** Another viewer joins; the anchor's app passes the server's stat on (5024, as it sends it): the viewer's title reads it. */
    @Test
    public void theAnchorsStatCountsShowInTheTitle() throws java.io.IOException {
        long anchor = anchor(93108), other = LoginApiHandler.INSTANCE.newAccount().getUserId();
        LiveAudienceActivity live = LivePullFragmentJobsTest.open(93108);
        android.widget.TextView[] count = new android.widget.TextView[1]; // the title's count, once the room shows
        assertTrue(Screens.dump(live), Screens.idleUntil(() -> com.module.livePush.StandInPushJobsTest.onScreen(count[0] = live.findViewById(com.jalvedex.R.id.live_title_title))
                && count[0].getText().toString().equals("1"), 8000));
        assertTrue("the viewer's app joins the room's group", Screens.idleUntil(() -> LivePullFragmentJobsTest.inGroup(93108), 8000));
        java.util.List<String> shown = new java.util.ArrayList<>(); // each count the title shows: the room's own poll of its info, asked before the join, may answer after the 5024
        androidx.core.widget.TextViewKt.doAfterTextChanged(count[0], text -> { shown.add(String.valueOf(text)); return kotlin.Unit.INSTANCE; });
        send(other, "GET", "/hoho-api-app/live_room/enter?roomId=93108", null);
        String stat = "{\"code\":5024,\"msg\":\"Live State update\",\"data\":" // the server's stat as the anchor's app sends it
                + JsonParser.parseString(send(anchor, "GET", "/hoho-api-app/live_room/stat/93108", null)).getAsJsonObject().get("data") + "}";
        V2TIMManager.runAs(String.valueOf(anchor), () -> V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager()
                .createCustomMessage(stat.getBytes(java.nio.charset.StandardCharsets.UTF_8)), null, "93108", 0, false, null, null));
        assertTrue(Screens.dump(live), Screens.idleUntil(() -> count[0].isShown() && shown.contains("2"), 8000));
    }

    /** A PK at the inviting anchor's PK time: both rooms hear its result, then its end; the viewer's room shows both. */
    @Test
    public void aPkEndsAtItsTime() throws java.io.IOException {
        long one = anchor(93105), two = anchor(93106);
        android.app.Application app = RuntimeEnvironment.getApplication();
        Jobs.login();
        Robolectric.buildActivity(com.jalvedex.ui.SplashAdActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()))
                .setup().visible().windowFocusChanged(true); // the app's start takes its settings: the image host
        assertTrue(Screens.idleUntil(() -> com.hoho.base.BaseApp.Companion.getInstance().getAppConfig() != null, 8000));
        assertNotNull("the start goes on to the main screen", Jobs.nextIntent(8000));
        LiveAudienceActivity live = LivePullFragmentJobsTest.open(93105);
        assertTrue(Screens.dump(live), Screens.idleUntil(() -> LiveRoomApiHandler.INSTANCE.getAudience().getOrDefault("93105", java.util.Set.of()).size() == 1, 8000));
        LiveRoomDialogsHandler.INSTANCE.setPenaltySeconds(2);
        send(one, "PUT", "/hoho-api-app/pk/setting", "{\"pkTime\":2}");
        post(one, "/hoho-api-app/pk/invite", "{\"inviteeId\":" + two + "}");
        post(two, "/hoho-api-app/pk/accept", "{\"userId\":" + one + "}");
        // Another viewer's gift to the other anchor wins it the PK; the viewer's room reads its anchor's loss.
        long giver = LoginApiHandler.INSTANCE.newAccount().getUserId();
        GiftApiHandler.INSTANCE.getGifts().add(Map.of("presentId", 9611L, "presentName", "Crown", "price", 30));
        ApiServiceHandler.INSTANCE.credit(giver, 0, 30L, 0);
        post(giver, "/acme-api-app/present/give", "{\"presentId\":9611,\"toUserIds\":[" + two + "],\"roomId\":93106}");
        assertTrue("the PK's result and punishment show", Screens.idleUntil(() -> live.findViewById(com.jalvedex.R.id.pk_state_layout) != null
                && ((PkStateLayout) live.findViewById(com.jalvedex.R.id.pk_state_layout)).getMTempStatus() == 3, 8000));
        // The punishment's title stands apart from the PK's ground, the marks from their sides' grounds.
        android.widget.ImageView title = live.findViewById(com.jalvedex.R.id.seatHostImage);
        android.graphics.Rect titleAt = new android.graphics.Rect(), groundAt = new android.graphics.Rect();
        View pkGround = new View(live);
        pkGround.setBackgroundResource(com.jalvedex.R.drawable.bg_live_pk); // the room's ground in a PK (LivePullFragment.updateRoomBackground)
        assertTrue(Screens.dump(live), shadowOf(title.getDrawable()).getCreatedFromResId() == com.jalvedex.R.drawable.ic_pk_punish_title && title.getGlobalVisibleRect(titleAt)
                && live.findViewById(com.jalvedex.R.id.iv_live_room_bg).getGlobalVisibleRect(groundAt) && groundAt.contains(titleAt)
                && Screens.readable(pkGround, ((android.graphics.drawable.GradientDrawable) title.getDrawable()).getColor().getDefaultColor()));
        assertTrue("the result's icons show: " + Screens.dump(live), com.module.livePush.StandInPushJobsTest.pkResultIcons(
                live.findViewById(com.jalvedex.R.id.pk_state_layout), com.jalvedex.R.drawable.ic_pk_lose, com.jalvedex.R.drawable.ic_pk_win));
        assertTrue(Screens.dump(live), com.module.livePush.StandInPushJobsTest.marksStandApart(live.findViewById(com.jalvedex.R.id.pk_state_layout)));
        // The punishment's mark and no punishment's differ, each shown on the PK's ground.
        int punish = ((android.graphics.drawable.GradientDrawable) live.getDrawable(com.jalvedex.R.drawable.ic_pk_punish)).getColor().getDefaultColor();
        int none = ((android.graphics.drawable.GradientDrawable) live.getDrawable(com.jalvedex.R.drawable.ic_pk_no_punish)).getColor().getDefaultColor();
        android.widget.ImageView mark = live.findViewById(com.jalvedex.R.id.seatMuteImage);
        assertTrue(Screens.dump(live), shadowOf(mark.getDrawable()).getCreatedFromResId() == com.jalvedex.R.drawable.ic_pk_punish
                && Screens.readable(pkGround, punish) && Screens.readable(pkGround, none) && Screens.readable(punish, none));
        assertTrue("the PK's views go at its end", Screens.idleUntil(() -> live.findViewById(com.jalvedex.R.id.live_pk_progress).getVisibility() == View.GONE, 8000));
        String heard = com.module.livePush.StandInPushJobsTest.groupMessages(93106, two);
        assertTrue(heard, heard.contains("\"pkStatus\":3") && heard.contains("\"code\":5033"));
        // A second PK in the same live starts with neither the last one's result nor its punishment.
        send(one, "PUT", "/hoho-api-app/pk/setting", "{\"pkTime\":60}");
        post(one, "/hoho-api-app/pk/invite", "{\"inviteeId\":" + two + "}");
        post(two, "/hoho-api-app/pk/accept", "{\"userId\":" + one + "}");
        PkStateLayout pk = live.findViewById(com.jalvedex.R.id.pk_state_layout);
        assertTrue("the second PK starts clean: " + Screens.dump(live), Screens.idleUntil(() -> pk.getMTempStatus() == 2
                && com.module.livePush.StandInPushJobsTest.startsClean(pk), 8000));
        // A combo's fast clicks play in the PK's gift row.
        String rose = "{\"presentId\":9612,\"presentName\":\"Rose\",\"isPopup\":true,\"fastClickCount\":";
        toplevel.TopLevelMoreJobsTest.giftFrom("93107", 93105, rose + "1}");
        org.robolectric.shadows.ShadowLooper.idleMainLooper(700, java.util.concurrent.TimeUnit.MILLISECONDS); // the row slides in
        toplevel.TopLevelMoreJobsTest.giftFrom("93107", 93105, rose + "200}");
        View svga = live.findViewById(com.jalvedex.R.id.pk_gif_layout).findViewById(com.jalvedex.R.id.gif_view_one).findViewById(com.jalvedex.R.id.giftSvga);
        assertTrue(Screens.idleUntil(() -> String.valueOf(toplevel.TopLevelMoreJobsTest.played(svga)).endsWith("/standin/svg/fast_click_1.svga"), 8000));
        // The PK's gift rows lie on the screen above the bottom bar; only the gift's row shows.
        int[] at = new int[2], bar = new int[2];
        live.findViewById(com.jalvedex.R.id.bottomLayout).getLocationInWindow(bar);
        for (int row : new int[]{com.jalvedex.R.id.gif_grid_first, com.jalvedex.R.id.gif_grid_second, com.jalvedex.R.id.gif_grid_third,
                com.jalvedex.R.id.gif_view_one, com.jalvedex.R.id.gif_view_three, com.jalvedex.R.id.gif_view_tow}) {
            View gifRow = live.findViewById(com.jalvedex.R.id.pk_gif_layout).findViewById(row);
            gifRow.getLocationInWindow(at);
            assertTrue(Screens.dump(live), gifRow.isShown() == (row == com.jalvedex.R.id.gif_view_one)
                    && (gifRow.getVisibility() == View.GONE || gifRow.getHeight() > 0 && at[1] >= 0 && at[1] + gifRow.getHeight() <= bar[1]));
        }
        // The chat's lines read on the PK's ground too, in each of their colours.
        int pkColour = ((android.graphics.drawable.GradientDrawable) live.getDrawable(com.jalvedex.R.drawable.bg_live_pk)).getColor().getDefaultColor();
        assertTrue(Screens.dump(live), Screens.idleUntil(() -> linesRead(live.findViewById(com.jalvedex.R.id.msgLayout), pkColour) > 0, 5000));
        post(one, "/hoho-api-app/pk/record/close", "{}");
        LiveRoomDialogsHandler.INSTANCE.setPenaltySeconds(60);
    }

    /** The coloured words of the shown chat lines under the view, each asserted to read on the ground. */
    public static int linesRead(View view, int ground) {
        int read = 0;
        if (view.isShown() && view instanceof android.widget.TextView && ((android.widget.TextView) view).getText() instanceof android.text.Spanned) {
            android.text.Spanned line = (android.text.Spanned) ((android.widget.TextView) view).getText();
            for (android.text.style.ForegroundColorSpan span : line.getSpans(0, line.length(), android.text.style.ForegroundColorSpan.class)) {
                assertTrue(line + " in " + Integer.toHexString(span.getForegroundColor()), Screens.readable(span.getForegroundColor(), ground));
                read++;
            }
        }
        if (view instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) read += linesRead(((android.view.ViewGroup) view).getChildAt(i), ground);
        return read;
    }
}
