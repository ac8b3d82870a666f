package com.module.livepull;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.hoho.base.Jobs;
import com.google.gson.Gson;
import com.hoho.base.ui.dialog.TipDialog;
import com.hoho.base.model.UserManager;
import com.hoho.base.other.AppRouter;
import com.hoho.base.service.DailyRechargeCountDownService;
import com.jalvedex.start.Screens;
import com.jalvedex.ui.MainActivity;
import com.module.live.liveroom.LiveRoomAttrsHelper;
import com.module.live.liveroom.link.CallRoomTRTCService;
import com.module.live.liveroom.link.SignallingManager;
import com.module.live.model.DataInfo;
import com.module.live.model.SignallingVo;
import com.module.live.liveroom.voice.VoiceRoomMicInfo;
import com.module.live.liveroom.voice.VoiceRoomTRTCService;
import com.module.live.dialog.JackpotLoadDialog;
import com.module.live.dialog.JackpotWinDialog;
import com.module.live.dialog.WinSuperJackpotDialog;
import com.module.live.observer.LiveRoomListenerManager;
import com.module.live.ui.dialog.RechargeDialog2;
import com.module.live.ui.fragment.DailyRechargeFragment;
import com.module.live.dialog.SeatManageDialog;
import com.module.live.ui.LiveActiveLayout;
import com.module.live.ui.PKProgressView;
import com.module.live.ui.widget.PkStateLayout;
import com.module.live.ui.widget.TurntableView;
import com.module.live.trtcroom.IMRoomInfo;
import com.module.live.trtcroom.RoomStickerInfo;
import com.module.livepull.floatlayout.LiveFloatLayout;
import com.module.livepull.floatlayout.LiveFloatManager;
import com.module.livepull.floatlayout.VoiceRoomFloatLayout;
import com.module.livePush.StandInPushJobsTest;
import com.module.livepull.ui.activity.LiveAudienceActivity;
import com.module.livepull.ui.fragment.LivePullFragment;
import com.module.livepull.ui.widget.LiveRoomLoadingView;
import com.opensource.svgaplayer.SVGADrawable;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessageManager;
import com.tencent.trtc.TRTCCloud;
import com.tuktak.client.R;
import com.zhpan.bannerview.BannerViewPager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.LiveRoomApiHandler;
import standin.LiveRoomDialogsHandler;
import standin.StandInServer;

/**
 * As a viewer inside the running rooms: the anchor's PK, the link-mic request, the turntable,
 * the super jackpot and the first-recharge promotion from the video room's views; the video room's float carried by
 * the screens the app returns to and closed when the room is reopened; the voice room's "minimise" and closed seats.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCommonUtils.class)
public class LiveRoomMoreJobsTest {
    @BeforeClass
    public static void server() {
        StandInServer.INSTANCE.start();
    }

    /** A video room an anchor has opened on the server. */
    private static Map<String, Object> room(long id) {
        Map<String, Object> room = new HashMap<>();
        room.put("roomId", id);
        room.put("roomName", "Room " + id);
        room.put("roomType", 2);
        room.put("userId", id * 10);
        room.put("nickName", "anchor" + id);
        room.put("liveStatus", 1);
        room.put("pullStreamUrl", "rtmp://standin/live/" + id);
        LiveRoomApiHandler.INSTANCE.getRooms().add(room);
        return room;
    }

    private static long me() {
        return Long.parseLong(UserManager.Companion.getDefault().getUserId());
    }

    private static boolean inRoom(long roomId) {
        java.util.Set<Long> audience = LiveRoomApiHandler.INSTANCE.getAudience().get(String.valueOf(roomId));
        return audience != null && audience.contains(me());
    }

    /** From the app's start (the main screen), the room opened the way the lists open it, once the viewer is in it. */
    private static LiveAudienceActivity open(Map<String, Object> room) {
        Jobs.login();
        Robolectric.buildActivity(MainActivity.class).setup().visible();
        return enter(((Number) room.get("roomId")).longValue());
    }

    private static LiveAudienceActivity enter(long roomId) {
        AppRouter.LiveRouter.INSTANCE.openLiveRoom(null, 2, roomId, true, "", 0L, 1, 0, 0, 0L, true, 0);
        LiveAudienceActivity live = Jobs.next(LiveAudienceActivity.class);
        Jobs.shown(live, LivePullFragment.class);
        assertTrue(Screens.dump(live), Screens.idleUntil(() -> inRoom(roomId), 8000));
        return live;
    }

    /** The anchor posts a room message to the room's IM group. */
    private static void anchorPosts(long roomId, int code, String data) {
        String anchor = String.valueOf(roomId * 10);
        String json = "{\"code\":" + code + ",\"msg\":\"\",\"data\":" + data + "}";
        V2TIMManager.runAs(anchor, () -> {
            V2TIMManager.getInstance().joinGroup(String.valueOf(roomId), "", null);
            V2TIMMessageManager mm = V2TIMManager.getMessageManager();
            mm.sendMessage(mm.createCustomMessage(json.getBytes(StandardCharsets.UTF_8)), null, String.valueOf(roomId), 0, false, null, null);
        });
        Jobs.idle();
    }

    /** The server posts its message (code, body) to the room's IM group, as it sends the jackpot's draw. */
    private static void serverPosts(long roomId, int code, String body) {
        String json = "{\"code\":" + code + ",\"body\":" + body + "}";
        V2TIMManager.runAs("administrator", () -> {
            V2TIMManager.getInstance().joinGroup(String.valueOf(roomId), "", null);
            V2TIMMessageManager mm = V2TIMManager.getMessageManager();
            mm.sendMessage(mm.createCustomMessage(json.getBytes(StandardCharsets.UTF_8)), null, String.valueOf(roomId), 0, false, null, null);
        });
        passes(3);
    }

    /** Tenths of a second pass, the room's frames with them. */
    private static void passes(int tenths) {
        for (int i = 0; i < tenths; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static String jackpot(String msgId, String diamonds) {
        return "{\"msgId\":\"" + msgId + "\",\"list\":[{\"msgId\":\"" + msgId + "\",\"nickName\":\"Lucky Lu\",\"portrait\":\"\","
                + "\"userId\":\"77\",\"frame\":\"\",\"vip\":false,\"windDiamond\":\"" + diamonds + "\"}]}";
    }

    /** The readable text of the dialogs of this kind that show. */
    private static List<TextView> dialogs(FragmentActivity host, Class<?> dialog, String text) {
        return host.getSupportFragmentManager().getFragments().stream().filter(dialog::isInstance).map(f -> Jobs.text(f.requireView(), text))
                .filter(t -> t != null && Screens.readable(t)).collect(java.util.stream.Collectors.toList());
    }

    /** The dialog showing this text has its Close (a sized control with its word), whose tap closes it. */
    private static void closes(FragmentActivity host, Class<?> dialog, String text, int close) {
        View button = dialogs(host, dialog, text).get(0).getRootView().findViewById(close);
        assertTrue(Screens.dump(host), Jobs.says(button, "Close"));
        Screens.tap(button);
        passes(2); // the dialog's removal waits for the window's next frame
        assertEquals("Close closes it", 0, dialogs(host, dialog, text).size());
    }

    /** In a video or voice room, the server's 25 shows the award in the gift float and its result dialog
     *  (the jackpot's animation, then the winners), once for a repeated msgId; a 27 opens the jackpot dialog; a 31 for
     *  this room shows the super jackpot dialog; each dialog closes on its Close. */
    static void jackpotShows(FragmentActivity host, long roomId) {
        ShadowChoreographer.setPaused(true); // the animations' frames come only as the test lets time pass
        serverPosts(roomId, 25, jackpot("award" + roomId, "500"));
        serverPosts(roomId, 25, jackpot("award" + roomId, "500"));
        assertEquals("the jackpot's animation plays", 1, host.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof JackpotLoadDialog).count());
        passes(10);
        TextView line = Jobs.text(host.getWindow().getDecorView(), "Notice: Lucky Lu won the jackpot!");
        assertTrue(Screens.dump(host), line != null && line.isShown() && Screens.readable(line));
        assertEquals("the winners follow, once for the msgId", 1, dialogs(host, JackpotWinDialog.class, "500").size());
        closes(host, JackpotWinDialog.class, "500", R.id.multi_image_first_image);
        serverPosts(roomId, 27, jackpot("draw" + roomId, "700"));
        assertEquals("the jackpot dialog opens", 1, dialogs(host, JackpotWinDialog.class, "700").size());
        closes(host, JackpotWinDialog.class, "700", R.id.multi_image_first_image);
        serverPosts(roomId, 31, "{\"msgId\":\"super" + roomId + "\",\"roomId\":" + roomId + ",\"user\":{\"nickName\":\"Lucky Lu\"}}");
        assertEquals(Screens.dump(host), 1, dialogs(host, WinSuperJackpotDialog.class, "Lucky Lu won the super jackpot").size());
        closes(host, WinSuperJackpotDialog.class, "Lucky Lu won the super jackpot", R.id.header_right_icon);
    }

    /** The server's jackpot messages reach the video room. */
    @Test
    public void theServersJackpotShowsInTheRoom() {
        jackpotShows(open(room(9955)), 9955);
    }

    /** The anchor's PK starting reaches the viewer's room, which shows the PK score bar and state. */
    @Test
    public void anchorsPkShowsInTheRoom() {
        LiveAudienceActivity live = open(room(9901));
        anchorPosts(9901, 5031, "{\"pkId\":1,\"pkStatus\":2,\"pkRemainTime\":120,\"pkTime\":300,"
                + "\"pkPartOne\":{\"roomId\":9901,\"coins\":30},\"pkPartTwo\":{\"roomId\":7002,\"coins\":10}}");
        assertTrue(Screens.dump(live), Screens.idleUntil(() -> {
            View progress = live.findViewById(R.id.live_pk_progress);
            return progress != null && Jobs.find(progress, PKProgressView.class).getLeftCoins() == 30;
        }, 4000));
        assertTrue(live.findViewById(R.id.pk_state_layout) instanceof PkStateLayout);
        // The viewer's PK state offers the report of the room's anchor and the way to the other room.
        for (String word : new String[]{"Report", "Other room"}) assertTrue(word + ": " + Screens.dump(live),
                Screens.idleUntil(() -> com.module.livePush.StandInPushJobsTest.onScreen(Jobs.text(live.findViewById(R.id.pk_state_layout), word)), 4000));
    }

    /** Entering, the room's loading animation (over the room) plays while the stream loads and is cleared once it plays. */
    @Test
    public void theLoadingViewShowsUntilTheStreamPlays() {
        LiveAudienceActivity live = open(room(9912));
        LiveRoomLoadingView loading = live.findViewById(R.id.loadingView);
        assertTrue("it lies over the room", com.module.livePush.StandInPushJobsTest.onScreen(loading) && loading.getHeight() == ((View) loading.getParent()).getHeight());
        assertTrue("it got its animation, cleared on play: " + Screens.dump(live), Screens.idleUntil(() -> loading.getDrawable() instanceof SVGADrawable
                && !loading.isAnimating() && ((SVGADrawable) loading.getDrawable()).getCleared(), 8000));
    }

    /** The PK's end message takes the PK bar and state down; a second PK brings them back. */
    @Test
    public void pkEndTakesThePkViewsDown() {
        LiveAudienceActivity live = open(room(9908));
        anchorPosts(9908, 5031, "{\"pkId\":2,\"pkStatus\":2,\"pkRemainTime\":120,\"pkTime\":300,"
                + "\"pkPartOne\":{\"roomId\":9908,\"coins\":30},\"pkPartTwo\":{\"roomId\":7002,\"coins\":10}}");
        assertTrue(Screens.dump(live), Screens.idleUntil(() -> live.findViewById(R.id.live_pk_progress) != null, 4000));
        anchorPosts(9908, 5033, "{}");
        assertTrue(Screens.dump(live), Screens.idleUntil(() -> live.findViewById(R.id.live_pk_progress).getVisibility() == View.GONE, 4000));
        assertTrue(live.findViewById(R.id.pk_state_layout).getVisibility() == View.GONE);
        anchorPosts(9908, 5031, "{\"pkId\":3,\"pkStatus\":2,\"pkRemainTime\":120,\"pkTime\":300,"
                + "\"pkPartOne\":{\"roomId\":9908,\"coins\":50},\"pkPartTwo\":{\"roomId\":7002,\"coins\":10}}");
        assertTrue(Screens.dump(live), Screens.idleUntil(() -> live.findViewById(R.id.live_pk_progress).isShown()
                && Jobs.find(live.findViewById(R.id.live_pk_progress), PKProgressView.class).getLeftCoins() == 50, 4000));
    }

    /** The server's activities show in the room's banner; a tap opens the activity's page. */
    @Test
    public void theServersActivitiesShowInTheRoomsBanner() {
        LiveRoomApiHandler.INSTANCE.getActives().add(new HashMap<>(Map.of("id", 99, "name", "Lantern Night", "image", "",
                "follow", "https://events.example/lantern", "followType", 2)));
        LiveAudienceActivity live = open(room(9909));
        BannerViewPager<?> banner = Jobs.find(live.findViewById(R.id.bannerLayout), BannerViewPager.class);
        assertTrue(Screens.dump(live), Screens.idleUntil(() -> !banner.getData().isEmpty(), 4000));
        RecyclerView pages = Jobs.find(banner, RecyclerView.class);
        assertTrue("the banner's page is laid out", Screens.idleUntil(() -> pages.getChildCount() > 0, 3000));
        Screens.tap(pages.getChildAt(0).findViewById(R.id.banner_image));
        Intent web = Jobs.nextIntent(3000);
        assertNotNull("the activity opens its page", web);
        assertTrue(String.valueOf(web.getExtras()), String.valueOf(web.getExtras()).contains("https://events.example/lantern"));
    }

    /** The sticker the anchor puts on the room's IM group (its room info attribute) shows in the viewer's room. */
    @Test
    public void anchorsStickerShowsInTheRoom() {
        LiveAudienceActivity live = open(room(9907));
        HashMap<String, String> attrs = new HashMap<>();
        attrs.put("roomInfo", SignallingManager.INSTANCE.roomInfoToJson(new IMRoomInfo(1, 0, 720, 642,
                new RoomStickerInfo(System.getProperty("app.api.host") + "/sticker.png", "Welcome all", 0.35f, 0.5f))));
        V2TIMManager.runAs("99070", () -> V2TIMManager.getGroupManager().setGroupAttributes("9907", attrs, null));
        TextView text = live.findViewById(R.id.user_view_sticker).findViewById(R.id.image_text_text);
        assertTrue(Screens.dump(live), Screens.idleUntil(() -> "Welcome all".contentEquals(text.getText()), 4000));
        // It reads at its place in the room (half the screen down), not over the chat or the input.
        Jobs.idle();
        int[] at = new int[2];
        text.getLocationOnScreen(at);
        assertTrue(Screens.dump(live), Screens.readable(text) && Math.abs(at[1] - live.getResources().getDisplayMetrics().heightPixels / 2) < 8);
    }

    /** A linked user's mic and camera turning on or off reach the link's listener as those changes. */
    @Test
    public void aRemoteMicToggleReachesTheListenerAsAMicChange() {
        CallRoomTRTCService rtc = CallRoomTRTCService.Companion.getInstance();
        List<String> heard = new java.util.ArrayList<>();
        anchor.RoomListener was = rtc.getAnchorListener();
        rtc.setAnchorListener(new anchor.RoomListener() {
            @Override public void onAnchorLeft(com.module.live.trtcroom.IMAnchorInfo info) {}
            @Override public void onAnchorUpdated(com.module.live.trtcroom.IMAnchorInfo info) {}
            @Override public void onUserMicChanged(String userId, boolean micOn) { heard.add("mic " + userId + " " + micOn); }
            @Override public void onUserCameraChanged(String userId, boolean cameraOn) { heard.add("camera " + userId + " " + cameraOn); }
        });
        rtc.onUserAudioAvailable("99021", false);
        rtc.onUserVideoAvailable("99021", true);
        rtc.setAnchorListener(was);
        assertEquals(List.of("mic 99021 false", "camera 99021 true"), heard);
    }

    /** The viewer's link button asks the anchor to link mic: the server queues the viewer for the anchor.
     *  The anchor's accept takes the viewer into the link's TRTC room, publishing; the anchor's kick ends the link with its tip. */
    @Test
    public void linkButtonQueuesTheViewerForTheAnchor() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        LiveAudienceActivity live = open(room(9902));
        Screens.tap(live.findViewById(R.id.tv_link_mic));
        assertTrue(Screens.dump(live), Screens.idleUntil(() -> {
            List<Long> queue = LiveRoomDialogsHandler.INSTANCE.getLinkQueue().get("9902");
            return queue != null && queue.contains(me());
        }, 8000));
        String anchor = "99020", viewer = String.valueOf(me()), waiting = live.getString(R.string.live_link_failed);
        View link = live.findViewById(R.id.linkView);
        String[] request = new String[1];
        assertTrue("the anchor has the request", Screens.idleUntil(() -> (request[0] = V2TIMManager.getSignalingManager().pendingFor(anchor)
                .keySet().stream().findFirst().orElse(null)) != null && StandInPushJobsTest.onScreen(Jobs.text(link, waiting)), 8000));
        // The anchor accepts, as its pusher answers the request (TxLivePushService.updateLinkQueue).
        String accept = new Gson().toJson(new SignallingVo(1, "Live", "Android", new DataInfo("9902", "requestJoinAnchor", viewer, null, viewer, "Viewer")));
        V2TIMManager.runAs(anchor, () -> V2TIMManager.getSignalingManager().accept(request[0], accept, null));
        CallRoomTRTCService rtc = CallRoomTRTCService.Companion.getInstance();
        TRTCCloud trtc = rtc.getTrtcCloud();
        assertTrue("the viewer publishes in the link's TRTC room", Screens.idleUntil(() -> trtc.isInRoom() && viewer.equals(trtc.getPublishingStreamId()) && rtc.isPublishing(), 4000));
        // The anchor kicks the viewer from its link list (AnchorLivePushActivityKickOutCallback).
        String kick = new Gson().toJson(new SignallingVo(1, "Live", "Android", new DataInfo(viewer, "kickoutJoinAnchor", anchor, null, anchor, "anchor9902")));
        V2TIMManager.runAs(anchor, () -> V2TIMManager.getSignalingManager().invite(viewer, kick, true, null, 20, null));
        String kicked = live.getString(R.string.link_mic_invitation_notice);
        assertTrue(Screens.dump(live), Screens.idleUntil(() -> live.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof TipDialog && StandInPushJobsTest.onScreen(Jobs.text(f.getView(), kicked))), 4000));
        assertTrue("the link ends", !trtc.isInRoom() && !rtc.isPublishing() && !StandInPushJobsTest.onScreen(Jobs.text(link, waiting)));
    }

    /** The anchor starting a turntable shows the room's entry; tapping it opens the turntable page over the room,
     *  which gets the room's turntable. */
    @Test
    public void turntableOpensFromTheRoom() throws java.io.IOException {
        String page = System.getProperty("app.api.host") + "/h5/turntable";
        LiveAudienceActivity live = open(room(9903));
        LiveActiveLayout active = live.findViewById(R.id.activeLayout);
        assertTrue(Screens.dump(live), Screens.idleUntil(() -> page.equals(active.getTurntableUrl()), 4000));
        assertTrue("no turntable yet", active.findViewById(R.id.live_turntable_view).getVisibility() == View.GONE);
        // The anchor, in its room's group, starts one of the server's plays from its app (POST turntable/start).
        LiveRoomDialogsHandler.INSTANCE.getTurntableSettings().add(Map.of("playSettingId", 1, "playType", 1, "costDiamond", 20, "minNum", 2, "maxNum", 5, "prepareTime", 30));
        V2TIMManager.runAs("99030", () -> V2TIMManager.getInstance().joinGroup("9903", "", null));
        StandInRoomJobsTest.send(99030, "POST", "/hoho-api-app/turntable/start", "{\"playSettingId\":1,\"roomId\":9903}");
        assertTrue("the turntable's entry shows", Screens.idleUntil(() -> active.findViewById(R.id.live_turntable_view).isShown(), 4000));
        anchorPosts(9903, 5100, "{\"data\":{\"num\":2,\"maxNum\":5}}"); // the turntable's heartbeat
        Screens.tap(active.findViewById(R.id.turntable));
        Jobs.idle();
        TurntableView turntable = Jobs.find(live.getWindow().getDecorView(), TurntableView.class);
        assertNotNull(Screens.dump(live), turntable);
        String loaded = shadowOf(Jobs.find(turntable, WebView.class)).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(page));
        // Once the engine has loaded the page, it gets the room's turntable (the heartbeat's data).
        WebView web = Jobs.find(turntable, WebView.class);
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertTrue(String.valueOf(shadowOf(web).getLastEvaluatedJavascript()), String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("\"maxNum\":5"));
        // The anchor closing the turntable (POST turntable/close, heard as 5102) takes its entry down.
        StandInRoomJobsTest.send(99030, "POST", "/hoho-api-app/turntable/close", "{\"roomId\":9903}");
        assertTrue(Screens.idleUntil(() -> active.findViewById(R.id.live_turntable_view).getVisibility() == View.GONE, 4000));
    }

    /** The super jackpot entry opens its page with the viewer's token. */
    @Test
    public void superJackpotOpensItsPage() {
        LiveAudienceActivity live = open(room(9904));
        Screens.tap(live.findViewById(R.id.activeLayout).findViewById(R.id.superJackpot));
        Intent page = Jobs.nextIntent(4000);
        assertNotNull(page);
        assertTrue(page.getStringExtra("url"), page.getStringExtra("url").contains("super-jackpot"));
        assertTrue(UserManager.Companion.getDefault().getAccessToken().equals(page.getStringExtra("token")));
    }

    /** The first-recharge entry of the room's bottom bar shows the recharge promotion. */
    @Test
    public void firstRechargeEntryShowsThePromotion() {
        // The promotion's daily countdown runs in the app's service, which the dialog binds.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), DailyRechargeCountDownService.class),
                Robolectric.buildService(DailyRechargeCountDownService.class).create().get().onBind(null));
        LiveAudienceActivity live = open(room(9905));
        Screens.tap(live.findViewById(R.id.firstRecharge));
        RechargeDialog2 dialog = Jobs.shown(live, RechargeDialog2.class);
        // The test ends once the daily page has its answer (and has bound the service), so it can't land in the next test.
        assertTrue(Screens.dump(live), Screens.idleUntil(() -> dialog.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DailyRechargeFragment
                && f.getView() != null && ((TextView) f.getView().findViewById(R.id.rechargeFirstText)).length() > 0), 8000));
    }

    /** The float a room is left in shows on the main screen the app returns to; reopening the room closes it. */
    @Test
    public void theFloatShowsOnTheMainScreenAndClosesWhenTheRoomReopens() {
        Jobs.login();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup().visible();
        room(9906);
        LiveAudienceActivity live = enter(9906);
        live.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.pause().resume();
        LiveFloatLayout floatLayout = Jobs.find(main.get().getWindow().getDecorView(), LiveFloatLayout.class);
        assertNotNull(Screens.dump(main.get()), floatLayout);
        Screens.tap(floatLayout.findViewById(R.id.float_window_layout));
        main.pause();
        Jobs.shown(Jobs.next(LiveAudienceActivity.class), LivePullFragment.class);
        assertFalse(LiveFloatManager.Companion.getInstance().isShowing());
        assertNull(Jobs.find(main.get().getWindow().getDecorView(), LiveFloatLayout.class));
    }

    /** The voice room's bottom-bar "minimise" leaves the room in its float over the screen below. */
    @Test
    public void voiceRoomMinimiseKeepsListeningInTheFloat() {
        Jobs.login();
        FragmentActivity below = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        ActivityController<FragmentActivity> room = VoiceRoomJobsTest.entered(VoiceRoomJobsTest.openRoom(93101));
        VoiceRoomJobsTest.seatsShown(room.get());
        // What the bottom bar's more menu posts for "minimise" (VoiceRoomBottomLayout, item 2).
        LiveRoomListenerManager.Companion.getInstance().onMinimizeRoom();
        assertTrue("the room screen closes", room.get().isFinishing());
        room.pause().stop().destroy();
        assertNotNull(Jobs.find(below.getWindow().getDecorView(), VoiceRoomFloatLayout.class));
        assertTrue(inRoom(93101));
    }

    /** When the anchor closes the seat a listener sits on, the listener's mic is muted with it. */
    @Test
    public void aSeatClosedUnderTheListenerMutesTheirMic() {
        Jobs.login();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ActivityController<FragmentActivity> room = VoiceRoomJobsTest.entered(VoiceRoomJobsTest.openRoom(93102));
        FragmentActivity host = room.get();
        Screens.tap(VoiceRoomJobsTest.seatsShown(host).findViewHolderForAdapterPosition(2).itemView.findViewById(res.R.id.micSeat));
        Screens.tap(Jobs.shown(host, SeatManageDialog.class).getView().findViewById(app.R.id.profileInfoBio));
        String me = String.valueOf(me());
        assertTrue(Screens.idleUntil(() -> String.valueOf(VoiceRoomJobsTest.groupSeats(93102).get("seat2")).contains(me), 8000));
        TRTCCloud trtc = VoiceRoomTRTCService.Companion.getInstance().getTrtcCloud();
        assertFalse("the listener on the seat speaks", trtc.isLocalAudioMuted());
        VoiceRoomMicInfo closed = new VoiceRoomMicInfo();
        closed.setStatus(VoiceRoomMicInfo.STATUS_CLOSE);
        V2TIMManager.runAs(VoiceRoomJobsTest.ANCHOR, () -> V2TIMManager.getGroupManager()
                .setGroupAttributes("93102", LiveRoomAttrsHelper.INSTANCE.seatToAttrs(2, closed), null));
        assertTrue(Screens.idleUntil(trtc::isLocalAudioMuted, 4000));
        room.pause().stop().destroy();
    }
}
