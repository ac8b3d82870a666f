/*
 * Robolectric tests drive a viewer's side of live rooms against a local server that is started
 * once for the class. voiceRoom logs in, opens and enters an anchor's voice room and waits for its
 * seats to show. posts sends a custom IM message as another user into the room's group, and the
 * tests then poll the screen for what that message should show. Server state lives in the
 * handlers' INSTANCE singletons (red packets, follows, users, rooms, grabs), which every test
 * shares. Each test therefore uses its own room id, so entries one test adds never match another
 * test's room.
 */
package com.module.livepull;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.hoho.base.Jobs;
import com.hoho.base.model.LiveInfoVo;
import com.hoho.base.model.UserManager;
import com.hoho.base.other.AppRouter;
import com.hoho.base.ui.dialog.TipDialog;
import com.hoho.base.ui.widget.dialog.RechargeDialog;
import com.jalvedex.start.Screens;
import com.jalvedex.ui.MainActivity;
import com.module.live.dialog.RedPacketReceiveRecordsDialog;
import com.module.live.model.LiveMsgVo;
import com.module.live.ui.adapter.LiveMsgAdapter;
import com.module.live.ui.adapter.RedPacketSettingAdapter;
import com.module.live.ui.dialog.LiveClientMoreDialog;
import com.module.live.ui.dialog.LiveUserInfoDialog;
import com.module.live.ui.dialog.RedPacketOpenDialog;
import com.module.live.ui.dialog.SendCharitableDialog;
import com.module.live.ui.widget.PacketCountDownView;
import com.module.livePush.StandInPushJobsTest;
import com.module.livepull.ui.VoiceLiveEndLayout;
import com.module.livepull.ui.activity.LiveAudienceActivity;
import com.module.livepull.ui.fragment.LivePullFragment;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessageManager;

import app.R;
import app.ui.binding2.TipDialogBinding3;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import standin.ApiServiceHandler;
import standin.HomeApiHandler;
import standin.LiveRoomApiHandler;
import standin.LiveRoomDialogsHandler;
import standin.StandInServer;

/** The viewer's rooms: room commands the voice and video rooms take, and the voice room's IM events. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCommonUtils.class)
public class VoiceCommandsJobsTest {
    /**
     * Runs once before any test in the class, so every test talks to the same server and its
     * accumulated state.
     */
    @BeforeClass
    public static void server() {
        StandInServer.INSTANCE.start();
    }

    /**
     * Parses the logged-in user's id as a long, so a non-numeric id throws NumberFormatException.
     * The result keys the follows, the wallet and the grab records.
     */
    private static long me() {
        return Long.parseLong(UserManager.Companion.getDefault().getUserId());
    }

    /** The anchor's voice room, entered by a listener who follows nobody. */
    private static FragmentActivity voiceRoom(long id) {
        // Logs in before the room is opened and entered, so the entered room and later me() calls
        // see a logged-in listener.
        com.hoho.base.Jobs.login();
        LiveInfoVo info = VoiceRoomJobsTest.openRoom(id);
        info.setRelationType(0); // the stand-in's room names no relation: the listener follows nobody
        // Enters the room from its info. seatsShown then blocks until the seats show, so callers
        // start with the room already on screen.
        FragmentActivity host = VoiceRoomJobsTest.enter(info);
        VoiceRoomJobsTest.seatsShown(host);
        return host;
    }

    /** Another user posts a room message (code, data) to the room's IM group, as the app's clients do. */
    private static void posts(String from, long roomId, int code, String msg, String data) {
        // Builds the message by concatenation: msg is not escaped and data is inserted raw, so
        // data must itself be a JSON value. For example, the close below becomes {"code":<close
        // code>,"msg":"closed","data":{}}.
        String json = "{\"code\":" + code + ",\"msg\":\"" + msg + "\",\"data\":" + data + "}";
        // Everything in the block is done as user from, so the room sees the message as coming
        // from that user and not from the listener.
        V2TIMManager.runAs(from, () -> {
            // Joins the group named after the room id in decimal (93101 becomes "93101") before
            // sending into it.
            V2TIMManager.getInstance().joinGroup(String.valueOf(roomId), "", null);
            V2TIMMessageManager mm = V2TIMManager.getMessageManager();
            // Tencent IM's sendMessage takes the message, a null receiver, the group id, priority
            // 0, onlineUserOnly false, no offline push info and no callback.
            mm.sendMessage(mm.createCustomMessage(json.getBytes(StandardCharsets.UTF_8)), null, String.valueOf(roomId), 0, false, null, null);
        });
        Jobs.idle();
    }

    /** Another listener's chat line and mounted entrance show; the anchor's close (5007) ends the room, whose page's View profile opens the anchor's profile. */
    @Test
    public void othersLinesJoinsAndTheRoomsEndReachTheListener() {
        // Room 93101; users 93102 and 93103 act in it as other listeners.
        FragmentActivity host = voiceRoom(93101);
        posts("93102", 93101, LiveMsgVo.Companion.getMSG_TYPE_TEXT(), "Evening all", "{\"id\":\"93102\",\"name\":\"Kim\"}");
        // The room's chat lines are the adapter of the RecyclerView found under msg_layout.
        LiveMsgAdapter lines = (LiveMsgAdapter) Jobs.find(host.findViewById(R.id.msg_layout), RecyclerView.class).getAdapter();
        assertTrue("the line shows", Screens.idleUntil(() -> lines.getItems().stream().anyMatch(m -> "Evening all".equals(m.getMsg())), 5000));
        // Serves the bytes "SVGA" at /mounts/pony.svga, so the mount animation URL built on the
        // next line resolves on the server.
        StandInServer.INSTANCE.getObjects().put("/mounts/pony.svga", "SVGA".getBytes(StandardCharsets.UTF_8));
        // The animation URL is the app.api.host system property plus the path registered above.
        posts("93103", 93101, LiveMsgVo.Companion.getMSG_TYPE_JOIN(), "joined", "{\"id\":\"93103\",\"name\":\"Rider\",\"mount\":\"Pony\","
                + "\"mountSpecialEffects\":2,\"mountAnimationEffect\":\"" + System.getProperty("app.api.host") + "/mounts/pony.svga\"}");
        View join = host.findViewById(R.id.user_join_layout);
        // The entrance text expected is the rider's name, a space, then the enter_room string.
        assertTrue("the entrance shows", Screens.idleUntil(() -> Jobs.text(join, "Rider " + host.getString(R.string.enter_room)) != null, 8000));
        // The close is posted as the anchor, the room's owner.
        posts(VoiceRoomJobsTest.ANCHOR, 93101, LiveMsgVo.Companion.getMSG_TYPE_CLOSE(), "closed", "{}");
        // find is called twice; the null check first stops isShown from running on a missing end
        // page.
        assertTrue("the room's end page shows", Screens.idleUntil(() -> Jobs.find(host.getWindow().getDecorView(), VoiceLiveEndLayout.class) != null
                && Jobs.find(host.getWindow().getDecorView(), VoiceLiveEndLayout.class).isShown(), 8000));
        TextView action = Jobs.find(host.getWindow().getDecorView(), VoiceLiveEndLayout.class).findViewById(R.id.status_action);
        // contentEquals compares the button's CharSequence without converting it to a String.
        assertTrue("a listener who doesn't follow is offered the anchor's profile", "View profile".contentEquals(action.getText()) && Screens.readable(action));
        Screens.tap(action);
        // If no next intent comes, null is compared with the anchor id and the assertion fails.
        Intent next = Jobs.nextIntent(4000);
        assertEquals("the anchor's profile opens", VoiceRoomJobsTest.ANCHOR, next == null ? null : next.getStringExtra("data"));
    }

    /** The server's jackpot messages reach the voice room. */
    @Test
    public void theServersJackpotShowsInTheRoom() {
        // Delegates the jackpot check to LiveRoomMoreJobsTest with this room's activity and id.
        LiveRoomMoreJobsTest.jackpotShows(voiceRoom(93141), 93141);
    }

    /** The title bar's follow follows the room's anchor on the server. */
    @Test
    public void theTitlesFollowFollowsTheAnchor() {
        FragmentActivity host = voiceRoom(93111);
        // Taps R.id.Wx inside the title bar, the follow control that the later check expects to
        // hide.
        Screens.tap(host.findViewById(R.id.title_layout).findViewById(R.id.Wx));
        // getOrDefault with an empty set makes a user with no follows read as false rather than
        // throw.
        assertTrue("the server records the follow", Screens.idleUntil(() ->
                HomeApiHandler.INSTANCE.getFollows().getOrDefault(me(), new HashSet<>()).contains(VoiceRoomJobsTest.ANCHOR), 8000));
        // The follow control hiding is taken as the title showing the relation.
        assertTrue("the title shows the relation", Screens.idleUntil(() -> !host.findViewById(R.id.title_layout).findViewById(R.id.Wx).isShown(), 4000));
    }

    /** The more menu's Follow follows the room's anchor on the server, and the title then shows the relation (its follow goes). */
    @Test
    public void theMoreMenusFollowFollowsTheAnchor() {
        FragmentActivity host = voiceRoom(93112);
        // Fetched before the menu opens, so the same title view is checked once the follow is
        // done.
        View follow = host.findViewById(R.id.title_layout).findViewById(R.id.Wx);
        Screens.tap(host.findViewById(R.id.bottom_layout).findViewById(R.id.more));
        // Taps the parent of the Follow label, the row that holds it.
        Screens.tap((View) Jobs.text(Jobs.shown(host, LiveClientMoreDialog.class).getView(), host.getString(R.string.follow)).getParent());
        assertTrue("the server records the follow", Screens.idleUntil(() ->
                HomeApiHandler.INSTANCE.getFollows().getOrDefault(me(), new HashSet<>()).contains(VoiceRoomJobsTest.ANCHOR), 8000));
        assertTrue("the title shows the relation", Screens.idleUntil(() -> !follow.isShown(), 4000));
    }

    /** The room's red packet icon opens the red packet. */
    @Test
    public void theRedPacketIconOpensThePacket() {
        FragmentActivity host = roomWithAPacket(93121);
        Screens.tap(packetIcon(host));
        Jobs.shown(host, RedPacketOpenDialog.class);
    }

    /** A packet the anchor sends while the listener is in the room (5028 to the room's group) shows with its count, and its tap grabs it. */
    @Test
    public void aPacketSentWhileTheListenerIsInTheRoomShowsAndIsGrabbed() {
        // Room 93151 starts with no packet; the packet is added only after the room is on screen.
        FragmentActivity host = voiceRoom(93151);
        LiveMsgAdapter lines = (LiveMsgAdapter) Jobs.find(host.findViewById(R.id.msg_layout), RecyclerView.class).getAdapter();
        // The listener's own join line marks that the room's data has arrived, so the packet below
        // is new to a loaded room.
        assertTrue("the room's data has come (the listener's join line follows it)", Screens.idleUntil(() -> lines.getItems().stream()
                .anyMatch(m -> m.getCode() == LiveMsgVo.Companion.getMSG_TYPE_JOIN()), 8000));
        // Wrapped in a HashMap because, unlike Map.of's result, it allows later puts and removes.
        LiveRoomDialogsHandler.INSTANCE.getRedPackets().add(new HashMap<>(Map.of("redPacketId", 93151L, "roomId", "93151",
                "userId", Long.parseLong(VoiceRoomJobsTest.ANCHOR), "nickName", "Host Hana", "amount", 300L, "num", 3, "seconds", 0)));
        // The message repeats the server entry: id 93151, amount 300, 3 shares, 0 seconds.
        posts(VoiceRoomJobsTest.ANCHOR, 93151, LiveMsgVo.Companion.getMSG_TYPE_RED_PACKET(), "red packet",
                "{\"redPacketId\":93151,\"userId\":" + VoiceRoomJobsTest.ANCHOR + ",\"nickName\":\"Host Hana\",\"amount\":300,\"num\":3,\"seconds\":0}");
        TextView count = Jobs.find(host.findViewById(R.id.voice_active_layout), PacketCountDownView.class).findViewById(R.id.subtitle_shape);
        // Screens.dump(host) is the failure message. Success needs the icon and its count shown,
        // with the count reading "1".
        assertTrue(Screens.dump(host), Screens.idleUntil(() -> packetIcon(host).isShown() && count.isShown() && "1".contentEquals(count.getText()), 8000));
        Screens.tap(packetIcon(host));
        // Tapping the open dialog's avatar image is the grab.
        Screens.tap(Jobs.shown(host, RedPacketOpenDialog.class).getBinding().avatarImage);
        // The grab's result: the records open with their list's answer (the listener's share), and the packet leaves the room.
        assertTrue("the grab's records show and the packet goes", Screens.idleUntil(() -> {
            // Advances the main looper 100 ms on every poll, so the timed shake animation can run
            // to its end.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); // the packet's shake
            // "100" is 300 split over 3 shares. The poll also needs the room's packet icon to be
            // hidden.
            return host.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof RedPacketReceiveRecordsDialog
                    && StandInPushJobsTest.onScreen(Jobs.text(((RedPacketReceiveRecordsDialog) f).getBinding().recyclerView, "100"))) && !packetIcon(host).isShown();
        }, 8000));
        // Ids are compared as Long, so a record holding an Integer id would not match.
        assertTrue("the server records the listener's grab", LiveRoomDialogsHandler.INSTANCE.getGrabs().stream()
                .anyMatch(g -> Long.valueOf(93151L).equals(g.get("redPacketId")) && Long.valueOf(me()).equals(g.get("userId"))));
        // The only (so the best) share is marked beside its row; the close shows, and its tap closes the records.
        RedPacketReceiveRecordsDialog records = Jobs.shown(host, RedPacketReceiveRecordsDialog.class);
        // The row is the parent of the text showing the share.
        View row = (View) Jobs.text(records.getBinding().recyclerView, "100").getParent();
        assertTrue("the best share's mark", StandInPushJobsTest.onScreen(row.findViewById(R.id.imgBest)));
        // The close says so.
        assertTrue("the records' close", StandInPushJobsTest.onScreen(records.getBinding().leftImage) && Jobs.says(records.getBinding().leftImage, "Close")
                && StandInPushJobsTest.onScreen(Jobs.text(records.getBinding().getRoot(), "Close")));
        Screens.tap(records.getBinding().leftImage);
        // After the close tap, no records dialog may remain among the activity's fragments.
        assertTrue("the records close", Screens.idleUntil(() -> host.getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof RedPacketReceiveRecordsDialog), 3000));
    }

    /** Enters a voice room that holds a packet of its anchor's, once the room shows it (the room's answer has come). */
    private static FragmentActivity roomWithAPacket(int roomId) {
        // The packet id is the room id cast to long, and roomId is the same number as a string, so
        // each room gets its own packet.
        LiveRoomDialogsHandler.INSTANCE.getRedPackets().add(new HashMap<>(Map.of("redPacketId", (long) roomId, "roomId", String.valueOf(roomId),
                "userId", Long.parseLong(VoiceRoomJobsTest.ANCHOR), "nickName", "Host Hana", "amount", 300L, "num", 3, "seconds", 0)));
        FragmentActivity host = voiceRoom(roomId);
        // Returns only once the packet icon shows, so callers can tap it at once.
        assertTrue("the room's packet shows", Screens.idleUntil(() -> packetIcon(host).isShown(), 8000));
        return host;
    }

    private static View packetIcon(FragmentActivity host) {
        // The icon sits inside the PacketCountDownView under voice_active_layout.
        return Jobs.find(host.findViewById(R.id.voice_active_layout), PacketCountDownView.class).findViewById(R.id.packet_icon);
    }

    /** A red packet the listener's diamonds can't pay offers "Go recharge", which opens the recharge. */
    @Test
    public void aShortRedPacketOffersTheRecharge() {
        // Setting 93131 asks 500 diamonds for 5 shares.
        LiveRoomDialogsHandler.INSTANCE.getRedPacketSettings().add(new HashMap<>(Map.of("settingId", 93131L, "amount", 500, "num", 5)));
        // The room's packet shows from the answer that opens the red packet button (redPacketOpen); before it the button only toasts.
        FragmentActivity host = roomWithAPacket(93131);
        // Sets the wallet to 10 diamonds once in the room, short of setting 93131's 500.
        ApiServiceHandler.INSTANCE.wallet(me()).put("diamond", 10L);
        Screens.tap(host.findViewById(R.id.bottom_layout).findViewById(R.id.redPacket));
        SendCharitableDialog send = Jobs.shown(host, SendCharitableDialog.class);
        RecyclerView amounts = send.getBinding().recyclerView;
        // Waits until the amounts list has an adapter with at least one row.
        assertTrue(Screens.idleUntil(() -> amounts.getAdapter() != null && amounts.getAdapter().getItemCount() >= 1, 8000));
        // Measures and lays out the list at exactly 1080 by 1920, so it creates view holders;
        // without a layout, findViewHolderForAdapterPosition returns null.
        amounts.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        amounts.layout(0, 0, 1080, 1920);
        int row = 0;
        while (!Long.valueOf(93131L).equals(((RedPacketSettingAdapter) amounts.getAdapter()).getData().get(row).getSettingId())) row++;
        Screens.tap(amounts.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.btSelect));
        // shapeText is the send button; tapping it with too few diamonds brings up the tip dialog.
        Screens.tap(send.getBinding().shapeText);
        // tvRight is the tip dialog's right button, expected to open the recharge.
        Screens.tap(((TipDialogBinding3) Jobs.shown(host, TipDialog.class).getBinding()).tvRight);
        Jobs.shown(host, RechargeDialog.class);
    }

    /** The video room: a viewer tapping the title's name line gets the anchor's card. */
    @Test
    public void theVideoRoomsTitleShowsTheAnchorsCard() {
        // Adds anchor 93140, named Vera, whose name the card must show.
        Map<String, Object> u = new HashMap<>(Map.of("userId", "93140", "userNo", "93140", "nickName", "Vera"));
        HomeApiHandler.INSTANCE.getUsers().add(u);
        // Room 9314 of type 2 with liveStatus 1 and a pull stream URL; its userId links it to
        // Vera.
        Map<String, Object> room = new HashMap<>(Map.of("roomId", 9314L, "roomName", "Room 9314", "roomType", 2, "userId", "93140",
                "nickName", "Vera", "liveStatus", 1, "pullStreamUrl", "rtmp://standin/live/9314"));
        LiveRoomApiHandler.INSTANCE.getRooms().add(room);
        Jobs.login();
        Robolectric.buildActivity(MainActivity.class).setup().visible();
        // Routes to room 9314, the one added above; Jobs.next then picks up the started
        // LiveAudienceActivity.
        AppRouter.LiveRouter.INSTANCE.openLiveRoom(null, 2, 9314L, true, "", 0L, 1, 0, 0, 0L, true, 0);
        LiveAudienceActivity live = Jobs.next(LiveAudienceActivity.class);
        LivePullFragment fragment = Jobs.shown(live, LivePullFragment.class);
        // A non-empty title text marks that the room's data has arrived, so the title can be
        // tapped.
        assertTrue(Screens.dump(live), Screens.idleUntil(() -> fragment.getView() != null
                && ((android.widget.TextView) fragment.getView().findViewById(R.id.live_title_title)).length() > 0, 8000));
        Screens.tap(fragment.getView().findViewById(R.id.titleLayout).findViewById(R.id.live_title_title));
        LiveUserInfoDialog card = Jobs.shown(live, LiveUserInfoDialog.class);
        // The card must show the name Vera, stored for user 93140 above.
        assertTrue(Screens.idleUntil(() -> "Vera".contentEquals(card.getBinding().tvName.getText()), 8000));
    }
}
