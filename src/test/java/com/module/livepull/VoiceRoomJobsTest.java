package com.module.livepull;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.video.ui.dialog.LiveGiftDialog;
import com.hoho.base.Jobs;
import com.hoho.base.model.LiveInfoVo;
import com.hoho.net.ApiResult;
import com.hoho.user.ui.VipCenterActivity;
import com.jalvedex.start.Screens;
import com.module.live.liveroom.LiveRoomAttrsHelper;
import com.hoho.base.model.UserManager;
import com.module.live.dialog.AnchorVoiceCloseDialog;
import com.module.live.dialog.SeatManageDialog;
import com.module.livepull.floatlayout.VoiceRoomFloatLayout;
import com.module.live.liveroom.voice.VoiceRoomInfo;
import com.module.live.liveroom.voice.VoiceRoomMicInfo;
import com.module.live.ui.widget.VoiceRoomMicView;
import com.module.live.vm.LiveViewModel;
import com.module.livepull.ui.fragment.VoiceRoomFragment;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.ApiServiceHandler;
import standin.GiftApiHandler;
import standin.LiveRoomApiHandler;
import standin.StandInServer;

/** A voice/party room as a listener (VoiceRoomFragment), against the stand-in server and IM hub. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCommonUtils.class)
public class VoiceRoomJobsTest {
    static final String ANCHOR = "9301";

    @BeforeClass
    public static void server() {
        StandInServer.INSTANCE.start();
    }

    /** An anchor's voice room: open on the server, its IM group holding the seats with the anchor on seat 0. */
    static LiveInfoVo openRoom(long id) {
        return openRoom(id, -1);
    }

    /** The same, with one seat closed by the anchor (-1: none). */
    static LiveInfoVo openRoom(long id, int closedSeat) {
        Map<String, Object> room = new HashMap<>();
        room.put("roomId", id);
        room.put("roomName", "Party " + id);
        room.put("roomType", 8);
        room.put("userId", ANCHOR);
        room.put("nickName", "Host Hana");
        room.put("liveStatus", 1);
        room.put("pullStreamUrl", "rtmp://standin/live/" + id);
        LiveRoomApiHandler.INSTANCE.getRooms().add(room);
        V2TIMManager.runAs(ANCHOR, () -> {
            V2TIMUserFullInfo me = new V2TIMUserFullInfo();
            me.setNickname("Host Hana");
            V2TIMManager.getInstance().setSelfInfo(me, null);
            V2TIMManager.getInstance().joinGroup(String.valueOf(id), "", null);
            List<VoiceRoomMicInfo> seats = new ArrayList<>();
            for (int i = 0; i < 8; i++) seats.add(new VoiceRoomMicInfo());
            seats.get(0).setUserId(ANCHOR);
            seats.get(0).setStatus(VoiceRoomMicInfo.STATUS_USED);
            if (closedSeat >= 0) seats.get(closedSeat).setStatus(VoiceRoomMicInfo.STATUS_CLOSE);
            V2TIMManager.getGroupManager().initGroupAttributes(String.valueOf(id),
                    LiveRoomAttrsHelper.INSTANCE.buildRoomAttrs(VoiceRoomInfo.Companion.create(String.valueOf(id), ANCHOR), seats), null);
        });
        // The room's info as LiveAudienceActivity gets it before it shows the room's fragment: /live_room/enter.
        LiveViewModel vm = new LiveViewModel();
        vm.requestLiveInfo(id, null, null);
        assertTrue("the room's info loads", Screens.idleUntil(() -> vm.getLiveInfo().getValue() instanceof ApiResult.Success, 8000));
        return ((ApiResult.Success<LiveInfoVo>) vm.getLiveInfo().getValue()).getData();
    }

    /** The room's fragment, made as LiveAudienceActivity makes it (newInstance with the room's info), in a real activity. */
    static FragmentActivity enter(LiveInfoVo info) {
        return entered(info).get();
    }

    static ActivityController<FragmentActivity> entered(LiveInfoVo info) {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup().visible();
        host.get().getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, VoiceRoomFragment.Companion.newInstance(info)).commitNow();
        return host;
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void listenerEntersAndSeesTheSeats() throws java.io.IOException {
        Jobs.login();
        FragmentActivity host = enter(openRoom(93001));
        View root = host.getWindow().getDecorView();
        RecyclerView seats = Jobs.find(Jobs.find(root, VoiceRoomMicView.class), RecyclerView.class);
        assertNotNull(seats);
        assertTrue(Screens.dump(host), Screens.idleUntil(() -> seats.getAdapter() != null && seats.getAdapter().getItemCount() == 8
                && Jobs.text(seats, "Host Hana") != null, 8000));
        assertTrue("the seats are on the screen", seats.getGlobalVisibleRect(new android.graphics.Rect()) && seats.getHeight() > 0);
        assertTrue("the seat's name reads on the room", Screens.readable(Jobs.text(seats, "Host Hana")));
        // A wealth join's banner reads its whole name and "joined" in the window, over no control (the First recharge float).
        org.robolectric.shadows.ShadowChoreographer.setPaused(true); // the banner's frames come only as the test lets time pass
        LiveClicksRoomJobsTest.posts("93010", 93001, com.module.live.model.LiveMsgVo.Companion.getMSG_TYPE_JOIN(), "{\"id\":\"93010\",\"name\":\"Thaddeus Kirkwood\",\"wealthEnterEffect\":1}");
        android.widget.TextView words = host.findViewById(app.R.id.overlaySecondScrollText);
        View row = host.findViewById(app.R.id.overlayThirdContainer), recharge = host.findViewById(app.R.id.voice_active_layout);
        android.graphics.Rect at = new android.graphics.Rect(), control = new android.graphics.Rect();
        boolean in = Screens.idleUntil(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return row.getTranslationX() == 0 && words.getText().toString().startsWith("Thaddeus Kirkwood ") && words.getGlobalVisibleRect(at) && at.width() == words.getWidth();
        }, 8000);
        Screens.png(host, "voice-room-join");
        assertTrue(Screens.dump(host), in && com.hoho.user.UserJobsTest.whole(words, host.findViewById(app.R.id.iv_level_join)) && row.getGlobalVisibleRect(at)
                && !(recharge.getGlobalVisibleRect(control) && android.graphics.Rect.intersects(at, control)));
        // A long name's words stay between the level icon and the banner's end.
        LiveClicksRoomJobsTest.posts("93011", 93001, com.module.live.model.LiveMsgVo.Companion.getMSG_TYPE_JOIN(), "{\"id\":\"93011\",\"name\":\"Bartholomew Fitzgerald-Hargreaves\",\"wealthEnterEffect\":1}");
        assertTrue(Screens.idleUntil(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return row.getTranslationX() == 0 && words.getText().toString().startsWith("Bartholomew ");
        }, 8000));
        assertTrue(Screens.dump(host), within(words, host.findViewById(app.R.id.iv_level_join), host.findViewById(app.R.id.user_join_layout)));
        Screens.png(host, "voice-room");
    }

    /** A banner's words lie on the screen between its level icon's end and the banner's end, within its height. */
    static boolean within(android.widget.TextView words, View level, View banner) {
        int[] w = new int[2], l = new int[2], b = new int[2];
        words.getLocationOnScreen(w);
        level.getLocationOnScreen(l);
        banner.getLocationOnScreen(b);
        return words.getWidth() > 0 && level.getWidth() > 0 && w[0] >= l[0] + level.getWidth() && w[0] + words.getWidth() <= b[0] + banner.getWidth()
                && w[1] >= b[1] && w[1] + words.getHeight() <= b[1] + banner.getHeight();
    }

    /**
     * Another user's gift and the listener's own gift from its panel each show their row on the room.
     * The listener's combo counts up on its one row, another gift takes its own row, and a gift to the four
     * seats (Select all) shows each seat's number on its row.
     */
    @Test
    public void giftsShowTheirRowsOnTheRoom() {
        Jobs.login();
        LiveRoomInsideJobsTest.user(Long.parseLong(ANCHOR), "Host Hana");
        GiftApiHandler.INSTANCE.getCategories().add(0, new HashMap<>(Map.of("categoryId", 931, "name", "Party")));
        GiftApiHandler.INSTANCE.getGifts().add(new HashMap<>(Map.of("presentId", 9311L, "presentName", "Lily", "price", 10, "icon", "", "categoryId", 931, "isPopup", true)));
        GiftApiHandler.INSTANCE.getGifts().add(new HashMap<>(Map.of("presentId", 9312L, "presentName", "Tulip", "price", 10, "icon", "", "categoryId", 931, "isPopup", true)));
        ApiServiceHandler.INSTANCE.wallet(LiveRoomInsideJobsTest.me()).put("diamond", 1000L);
        FragmentActivity host = enter(openRoom(93011));
        RecyclerView seats = seatsShown(host);
        for (int s = 1; s <= 3; s++) { // three listeners take seats 1-3 beside the anchor's
            String id = String.valueOf(93012 + s);
            VoiceRoomMicInfo seat = new VoiceRoomMicInfo();
            seat.setUserId(id);
            seat.setStatus(VoiceRoomMicInfo.STATUS_USED);
            V2TIMManager.runAs(id, () -> {
                V2TIMUserFullInfo me = new V2TIMUserFullInfo();
                me.setNickname("Sat " + id);
                V2TIMManager.getInstance().setSelfInfo(me, null);
            });
            int at = s;
            V2TIMManager.runAs(ANCHOR, () -> V2TIMManager.getGroupManager().setGroupAttributes("93011", LiveRoomAttrsHelper.INSTANCE.seatToAttrs(at, seat), null));
        }
        assertTrue(Screens.idleUntil(() -> Jobs.text(seats, "Sat 93015") != null, 8000));
        assertTrue("the listener's app is in the room's group", Screens.idleUntil(() -> LivePullFragmentJobsTest.inGroup(93011), 8000));
        View rows = host.findViewById(app.R.id.gif_layout_view);
        Screens.tap(host.findViewById(app.R.id.gift));
        Fragment room = host.getSupportFragmentManager().findFragmentById(android.R.id.content);
        android.app.Dialog[] panel = new android.app.Dialog[1];
        RecyclerView[] gifts = new RecyclerView[1];
        assertTrue("the panel lists the gifts", Screens.idleUntil(() -> room.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof LiveGiftDialog
                && (panel[0] = ((LiveGiftDialog) f).getDialog()) != null && (gifts[0] = Jobs.find(Jobs.find(panel[0].getWindow().getDecorView(),
                androidx.viewpager.widget.ViewPager.class), RecyclerView.class)) != null && gifts[0].getChildCount() > 0), 8000));
        // Another user's gift: its row lies whole above the open panel (which lies at the window's bottom).
        LiveClicksRoomJobsTest.posts("93012", 93011, com.module.live.model.LiveMsgVo.Companion.getMSG_TYPE_VOICE_GIFT(), "{\"formUser\":{\"userId\":\"93012\",\"nickName\":\"Bea\"},"
                + "\"present\":{\"presentId\":9311,\"presentName\":\"Lily\",\"count\":1,\"fastClickCount\":1,\"isPopup\":true}}");
        assertTrue("Bea's gift has its row: " + Screens.dump(host), rowShows(rows, "Bea"));
        int[] at = new int[2];
        Jobs.text(rows, "Bea").getLocationOnScreen(at);
        assertTrue(at[1] + Jobs.text(rows, "Bea").getHeight() <= host.getWindow().getDecorView().getHeight() - panel[0].getWindow().getDecorView().getHeight());
        // The listener's own gift from the panel takes a row too.
        Screens.tap(gifts[0].getChildAt(0));
        Screens.tap(gifts[0].getChildAt(0).findViewById(com.jalvedex.R.id.fl_gift_send));
        assertTrue("the listener's own gift has its row", Screens.idleUntil(() -> Jobs.text(rows, "To Host Han...") != null, 8000)); // the receiver, as the row cuts its name
        // It goes out to the room's group, which the anchor's and the other listeners' rooms read; its sender's list shows it once.
        assertTrue("the room's group carries the gift", Screens.idleUntil(() -> groupMessages(93011).contains("gifKey"), 8000));
        List<com.module.live.model.LiveMsgVo> lines = ((com.module.live.ui.adapter.LiveMsgAdapter) Jobs.find(host.findViewById(app.R.id.msg_layout), RecyclerView.class).getAdapter()).getItems();
        assertEquals("Bea's gift and the listener's own, once each", 2, lines.stream().filter(m -> m.getCode() == com.module.live.model.LiveMsgVo.Companion.getMSG_TYPE_VOICE_GIFT()).count());
        // The room's combo sends it twice more (x2, x3): the room's group carries the three with one key,
        // the key its rows follow (GifLayoutView.dispatchGift); another gift to the same seat has a key of its own.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true); // the combo's countdown runs on only as time passes
        try {
            Screens.tap(panelOf(room).getViewBinding().closeIcon);
            View combo = host.findViewById(app.R.id.gift_combo_view);
            assertTrue("the room's combo opens", Screens.settles(() -> combo.isShown() && combo.getWidth() > 0));
            for (int n = 2; n <= 3; n++) {
                int paid = GiftApiHandler.INSTANCE.getGiven().size() + 1;
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(150));
                Screens.tap(combo.findViewById(app.R.id.progress_anim));
                assertTrue("the combo's give is paid", Screens.idleUntil(() -> GiftApiHandler.INSTANCE.getGiven().size() >= paid, 8000));
                Screens.idleUntil(() -> false, 1000); // its answer reaches the app
            }
            assertTrue("the combo's gives reach the room's group", Screens.idleUntil(() -> giftKeys(93011).size() == 3, 8000));
            assertTrue("the combo's three gives carry one key: " + giftKeys(93011), new java.util.HashSet<>(giftKeys(93011)).size() == 1);
            Screens.tap(host.findViewById(app.R.id.gift));
            assertTrue(Screens.settles(() -> panelOf(room) != null && (gifts[0] = Jobs.find(Jobs.find(panelOf(room).getDialog().getWindow().getDecorView(),
                    androidx.viewpager.widget.ViewPager.class), RecyclerView.class)) != null && gifts[0].getChildCount() > 1));
            Screens.tap(gifts[0].getChildAt(1));
            assertTrue(Screens.settles(() -> gifts[0].getChildAt(1).findViewById(com.jalvedex.R.id.fl_gift_send).isShown()));
            Screens.tap(gifts[0].getChildAt(1).findViewById(com.jalvedex.R.id.fl_gift_send));
            assertTrue("the other gift has a key of its own: " + giftKeys(93011), Screens.settles(() -> giftKeys(93011).size() == 4) && !giftKeys(93011).get(3).equals(giftKeys(93011).get(0)));
            // Select all (the four seats): the row shows each seat's number.
            View window = panelOf(room).getDialog().getWindow().getDecorView();
            Screens.tap(window.findViewById(app.R.id.share_icon));
            Screens.tap(gifts[0].getChildAt(0));
            assertTrue(Screens.settles(() -> gifts[0].getChildAt(0).findViewById(com.jalvedex.R.id.fl_gift_send).isShown()));
            Screens.tap(gifts[0].getChildAt(0).findViewById(com.jalvedex.R.id.fl_gift_send));
            assertTrue("the row shows the four seats: " + Screens.dump(host), Screens.settles(() -> {
                for (View row : rowViews(rows)) {
                    View list = row.findViewById(app.R.id.live_message_list);
                    if (java.util.stream.IntStream.rangeClosed(1, 4).allMatch(n -> Jobs.text(list, String.valueOf(n)) != null && whole(Jobs.text(list, String.valueOf(n))))) return true;
                }
                return false;
            }));
        } finally {
            org.robolectric.shadows.ShadowChoreographer.setPaused(false);
        }
    }

    /** The give keys (gifKey) of the voice gift messages the room's group has carried, in order. */
    static List<String> giftKeys(long id) {
        List<String> keys = new ArrayList<>();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"gifKey\":\"([^\"]*)\"").matcher(groupMessages(id));
        while (m.find()) keys.add(m.group(1));
        return keys;
    }

    /** The room's open gift panel, or null. */
    private static LiveGiftDialog panelOf(Fragment room) {
        return (LiveGiftDialog) room.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof LiveGiftDialog && ((LiveGiftDialog) f).getDialog() != null
                && ((LiveGiftDialog) f).getDialog().isShowing()).findFirst().orElse(null);
    }

    /** The room's three gift rows. */
    private static View[] rowViews(View rows) {
        return new View[] {rows.findViewById(app.R.id.gif_view_one), rows.findViewById(app.R.id.gif_view_three), rows.findViewById(app.R.id.gif_view_tow)};
    }

    /** The text shows whole on the screen. */
    private static boolean whole(TextView words) {
        android.graphics.Rect seen = new android.graphics.Rect();
        return words.isShown() && words.getGlobalVisibleRect(seen) && seen.width() == words.getWidth() && seen.height() == words.getHeight();
    }

    /** One of the room's gift rows shows the text whole on the screen. */
    private static boolean rowShows(View rows, String text) {
        return Screens.settles(() -> {
            TextView words = Jobs.text(rows, text);
            return words != null && whole(words);
        });
    }

    /** The room's seats as the IM group holds them (what the anchor and every listener read). */
    static Map<String, String> groupSeats(long id) {
        Map<String, String> seen = new HashMap<>();
        V2TIMManager.runAs(ANCHOR, () -> V2TIMManager.getGroupManager().getGroupAttributes(String.valueOf(id), null,
                new V2TIMValueCallback<Map<String, String>>() {
                    @Override public void onSuccess(Map<String, String> attrs) { seen.putAll(attrs); }
                    @Override public void onError(int code, String desc) { }
                }));
        Jobs.idle();
        return seen;
    }

    /** The seat grid, once the group's seats have reached it. */
    static RecyclerView seatsShown(FragmentActivity host) {
        RecyclerView seats = Jobs.find(Jobs.find(host.getWindow().getDecorView(), VoiceRoomMicView.class), RecyclerView.class);
        assertTrue(Screens.dump(host), Screens.idleUntil(() -> seats.getAdapter() != null && seats.getAdapter().getItemCount() == 8
                && Jobs.text(seats, "Host Hana") != null, 8000));
        return seats;
    }

    @Test
    public void listenerTakesAFreeSeat() {
        Jobs.login();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        FragmentActivity host = enter(openRoom(93002));
        RecyclerView seats = seatsShown(host);
        Screens.tap(seats.findViewHolderForAdapterPosition(2).itemView.findViewById(res.R.id.micSeat));
        SeatManageDialog dialog = Jobs.shown(host, SeatManageDialog.class);
        assertEquals("No.3 | Take seat | Cancel", com.jalvedex.start.WordsJobsTest.reads(dialog.getView()));
        Screens.tap(dialog.getView().findViewById(app.R.id.profileInfoBio));
        String me = UserManager.Companion.getDefault().getUserId();
        assertTrue("the listener sits on the tapped seat", Screens.idleUntil(() -> String.valueOf(groupSeats(93002).get("seat2")).contains(me), 8000));
    }

    /** A seated listener mutes and unmutes its mic from the bar; its seat and the room's group (what every listener reads) show it. */
    @Test
    public void aSeatedListenerMutesAndUnmutesFromTheBar() {
        Jobs.login();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        FragmentActivity host = enter(openRoom(93009));
        RecyclerView seats = seatsShown(host);
        Screens.tap(seats.findViewHolderForAdapterPosition(2).itemView.findViewById(res.R.id.micSeat));
        Screens.tap(Jobs.shown(host, SeatManageDialog.class).getView().findViewById(app.R.id.profileInfoBio));
        View mic = host.findViewById(app.R.id.iv_mic_button);
        assertTrue("the bar shows the mic once seated", Screens.idleUntil(mic::isShown, 8000));
        for (boolean mute : new boolean[] {true, false}) {
            Screens.tap(mic);
            assertTrue("the room's group carries the seat's mic", Screens.idleUntil(() -> String.valueOf(groupSeats(93009).get("seat2")).contains("\"mute\":" + mute), 8000));
            assertTrue("the seat shows its mic", Screens.idleUntil(() -> seats.findViewHolderForAdapterPosition(2) != null
                    && seats.findViewHolderForAdapterPosition(2).itemView.findViewById(app.R.id.iv_seat_mute).isShown() == mute, 8000));
            assertNotNull(Jobs.text(host.findViewById(app.R.id.bottom_layout), mute ? "Mic off" : "Mic on"));
        }
    }

    /** Closing the room with "exit" leaves it: the server no longer counts the listener in its audience. */
    @Test
    public void exitingLeavesTheRoom() {
        Jobs.login();
        FragmentActivity host = enter(openRoom(93006));
        seatsShown(host);
        Long me = Long.parseLong(UserManager.Companion.getDefault().getUserId());
        assertTrue(LiveRoomApiHandler.INSTANCE.getAudience().get("93006").contains(me));
        Screens.tap(host.findViewById(app.R.id.close_button));
        Screens.tap(Jobs.shown(host, AnchorVoiceCloseDialog.class).getView().findViewById(app.R.id.b0));
        assertTrue("the room screen closes", host.isFinishing());
        assertTrue("the server let the listener out", Screens.idleUntil(() -> !LiveRoomApiHandler.INSTANCE.getAudience().get("93006").contains(me), 8000));
    }

    /** A seat the anchor closed stays empty: asking for it only tells the listener it is locked. */
    @Test
    public void aClosedSeatIsNotTaken() {
        Jobs.login();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        FragmentActivity host = enter(openRoom(93005, 3));
        Screens.tap(seatsShown(host).findViewHolderForAdapterPosition(3).itemView.findViewById(res.R.id.micSeat));
        Screens.tap(Jobs.shown(host, SeatManageDialog.class).getView().findViewById(app.R.id.profileInfoBio));
        assertTrue("the listener is told the seat is locked", Screens.idleUntil(() -> ShadowToast.getLatestToast() != null
                && Jobs.text(ShadowToast.getLatestToast().getView(), "Mic is locked") != null, 8000));
        assertFalse(String.valueOf(groupSeats(93005).get("seat3")).contains(UserManager.Companion.getDefault().getUserId()));
    }

    /** What the room's IM group has carried (the custom messages' bodies). */
    static String groupMessages(long id) {
        StringBuilder seen = new StringBuilder();
        V2TIMManager.runAs(ANCHOR, () -> V2TIMManager.getMessageManager().getGroupHistoryMessageList(String.valueOf(id), 50, null,
                new V2TIMValueCallback<List<V2TIMMessage>>() {
                    @Override public void onSuccess(List<V2TIMMessage> messages) {
                        for (V2TIMMessage m : messages) if (m.getCustomElem() != null) seen.append(new String(m.getCustomElem().getData()));
                    }
                    @Override public void onError(int code, String desc) { }
                }));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); // the hub's answer comes on the next turn
        return seen.toString();
    }

    @Test
    public void listenerChatsInTheRoomAndItsVipLineOpensTheVipCentre() throws InterruptedException {
        Jobs.login();
        Jobs.await((scope, c) -> new com.jalvedex.repo.SplashRepository().autoLogin(c)); // the app's start loads the user (no VIP)
        FragmentActivity host = enter(openRoom(93003));
        seatsShown(host);
        Screens.tap(host.findViewById(app.R.id.input));
        assertTrue("the chat input opens", Screens.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 4000));
        View chat = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) chat.findViewById(app.R.id.etMsgInput)).setText("hello party");
        Screens.tap(chat.findViewById(app.R.id.sendBtn));
        assertTrue("the room's group carries the chat", Screens.idleUntil(() -> groupMessages(93003).contains("hello party"), 8000));
        ShadowDialog.getLatestDialog().dismiss();
        // The room without a background lies on its plain ground, on which the chat's lines and the title read.
        LiveClicksRoomJobsTest.posts("93009", 93003, com.module.live.model.LiveMsgVo.Companion.getMSG_TYPE_JOIN(), "{\"id\":\"93009\",\"name\":\"Cai\"}");
        View lines = host.findViewById(app.R.id.msg_layout);
        int ground = Screens.behind(lines);
        assertTrue(Screens.dump(host), ground != Screens.behind(host.getWindow().getDecorView()) && Screens.idleUntil(() -> StandInRoomJobsTest.linesRead(lines, ground) > 0, 4000));
        LiveClicksRoomJobsTest.readsOn(lines, ground, ground);
        LiveClicksRoomJobsTest.readsOn(host.findViewById(app.R.id.title_layout), ground, ground);
        // The chat's VIP line (the listener is no VIP) opens the VIP centre.
        Screens.tap((View) host.findViewById(app.R.id.live_msg_vip_text).getParent());
        Intent next = Jobs.nextIntent(4000);
        assertEquals(VipCenterActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
    }

    /** The anchor sets the room's background (PATCH live_room, as AnchorVoicePushActivity does): the room's group tells the listener's room, which shows it. */
    @Test
    public void theAnchorsNewBackgroundShowsInTheListenersRoom() throws java.io.IOException {
        Jobs.login();
        FragmentActivity host = enter(openRoom(93008));
        seatsShown(host);
        android.widget.ImageView background = host.findViewById(app.R.id.iv_voice_bg);
        assertNull("no background yet", background.getDrawable());
        standin.StandInState.INSTANCE.getTokens().put("anchor-" + ANCHOR, Long.parseLong(ANCHOR));
        okhttp3.Request patch = new okhttp3.Request.Builder().url(System.getProperty("app.api.host") + "/hoho-api-app/live_room")
                .header("user-token", "anchor-" + ANCHOR)
                .patch(okhttp3.RequestBody.create("{\"roomId\":93008,\"background\":\"bg-party.png\"}", okhttp3.MediaType.get("application/json"))).build();
        new okhttp3.OkHttpClient().newCall(patch).execute().close();
        assertTrue("the listener's room shows the background", Screens.idleUntil(() -> background.getDrawable() != null, 8000));
    }

    /** Closing the room with "keep listening" leaves it for the floating window over the screen below. */
    @Test
    public void closingIntoTheFloatKeepsListening() {
        Jobs.login();
        FragmentActivity below = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        ActivityController<FragmentActivity> room = entered(openRoom(93004));
        FragmentActivity host = room.get();
        seatsShown(host);
        Screens.tap(host.findViewById(app.R.id.close_button));
        AnchorVoiceCloseDialog close = Jobs.shown(host, AnchorVoiceCloseDialog.class);
        Screens.tap(close.getView().findViewById(app.R.id.e1));
        assertTrue("the room screen closes", host.isFinishing());
        room.pause().stop().destroy();
        assertNotNull("the float shows over the screen below", Jobs.find(below.getWindow().getDecorView(), VoiceRoomFloatLayout.class));
        assertTrue("the listener has not left the room", LiveRoomApiHandler.INSTANCE.getAudience().get("93004")
                .contains(Long.parseLong(UserManager.Companion.getDefault().getUserId())));
    }
}
