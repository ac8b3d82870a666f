package com.module.livepull;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.LiveRoomBinding;

import com.hoho.base.Jobs;
import com.hoho.base.model.UserManager;
import com.hoho.base.other.AppRouter;
import com.hoho.base.ui.widget.dialog.RechargeDialog;
import com.jalvedex.start.Screens;
import com.jalvedex.ui.MainActivity;
import com.module.live.manager.LivePlayerManager;
import com.module.live.ui.dialog.LiveUserInfoDialog;
import com.module.live.ui.widget.LiveRoomPassWordLayout;
import com.module.live.ui.widget.LiveTicketsLayout;
import com.module.livepull.ui.activity.LiveAudienceActivity;
import com.module.livepull.ui.fragment.LivePullFragment;
import com.module.livepull.ui.widget.LiveEndLayout;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.live2.impl.V2TXLivePlayerImpl;
import com.tuktak.client.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import standin.ApiServiceHandler;
import standin.LivePushHandler;
import standin.LiveRoomApiHandler;
import standin.LoginApiHandler;
import standin.StandInServer;
import standin.StandInState;

/**
 * The video room fragment (LivePullFragment) inside its host LiveAudienceActivity
 * (/live/room): the stream plays, the room's anchor shows, the viewer is in the room's IM group and on the server;
 * swiping moves the viewer's group to the next room. Then the gates the fragment keeps: a ticket room
 * without a ticket and a password room show their layouts and play nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCommonUtils.class)
public class LivePullFragmentJobsTest {
    @BeforeClass
    public static void server() {
        StandInServer.INSTANCE.start();
    }

    /** A room an anchor has opened on the server, streaming at rtmp://standin/live/{id}. */
    private static Map<String, Object> room(long id, int type) {
        Map<String, Object> room = new HashMap<>();
        room.put("roomId", id);
        room.put("roomName", "Room " + id);
        room.put("roomType", type);
        room.put("userId", id * 10);
        room.put("nickName", "anchor" + id);
        room.put("liveStatus", 1);
        room.put("pullStreamUrl", "rtmp://standin/live/" + id);
        LiveRoomApiHandler.INSTANCE.getRooms().add(room);
        return room;
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static String me() {
        return UserManager.Companion.getDefault().getUserId();
    }

    private static boolean onServer(long roomId) {
        Set<Long> audience = LiveRoomApiHandler.INSTANCE.getAudience().get(String.valueOf(roomId));
        return audience != null && audience.contains(Long.parseLong(me()));
    }

    /** Whether the IM stand-in has the viewer in the room's group. */
    public static boolean inGroup(long roomId) {
        final boolean[] in = {false, false};
        V2TIMManager.getGroupManager().getGroupMembersInfo(String.valueOf(roomId), Collections.singletonList(me()),
            new V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>>() {
                @Override public void onSuccess(List<V2TIMGroupMemberFullInfo> list) { in[0] = !list.isEmpty(); in[1] = true; }
                @Override public void onError(int code, String desc) { in[1] = true; }
            });
        Screens.idleUntil(() -> in[1], 2000);
        return in[0];
    }

    /** The URL the room's player is playing (the LiteAV stand-in's), or null. */
    private static String playing(LiveAudienceActivity live) {
        try {
            LivePlayerManager manager = live.getLiveManager();
            Field player = LivePlayerManager.class.getDeclaredField("player");
            player.setAccessible(true);
            return ((V2TXLivePlayerImpl) player.get(manager)).getPlayUrl();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** From the app's start, the room opened the way lists, search and messages open it. */
    public static LiveAudienceActivity open(long roomId) {
        Jobs.login();
        Robolectric.buildActivity(MainActivity.class).setup().visible();
        AppRouter.LiveRouter.INSTANCE.openLiveRoom(null, 2, roomId, true, "", 0L, 1, 0, 0, 0L, true, 0);
        return Jobs.next(LiveAudienceActivity.class);
    }

    /** Entering plays the room's stream, shows its anchor, and puts the viewer in its IM group and on the server; Close leaves it. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void enteringPlaysTheStreamShowsTheRoomAndJoinsItsMembers() throws java.io.IOException {
        room(9501, 2);
        LiveAudienceActivity live = open(9501);
        View root = live.getWindow().getDecorView();
        assertNotNull(Jobs.shown(live, LivePullFragment.class));
        assertTrue(Screens.dump(live), Screens.idleUntil(() -> "rtmp://standin/live/9501".equals(playing(live)), 8000));
        assertTrue(Screens.dump(live), Screens.idleUntil(() -> shows(root, "anchor9501"), 4000));
        assertFalse("no PK bar and no red packet without their events", live.findViewById(R.id.live_pk_progress) != null
                || live.findViewById(R.id.packetGameLayout).isShown() || live.findViewById(R.id.redPacketCountDown).isShown());
        Screens.png(live, "video-room");
        // While the stream plays no offline text or sticker lies over the chat, and the title's
        // earnings count stands apart from the live time.
        LiveRoomBinding room = Jobs.shown(live, LivePullFragment.class).getBinding();
        assertFalse(room.titleText.isShown() || room.stickerView.isShown() || room.userViewSticker.isShown());
        TextView liveTime = room.titleLayout.findViewById(R.id.live_title_share);
        // The live time ("Live 00:00:05") lies whole inside the title, on its own line under the counts.
        View earnings = room.titleLayout.findViewById(R.id.live_title_name);
        assertTrue(Screens.dump(live), liveTime.length() > 0 && Screens.readable(liveTime) && liveTime.getTop() >= earnings.getBottom()
                && liveTime.getRight() <= room.titleLayout.getWidth() && liveTime.getLineCount() == 1);
        assertTrue(inGroup(9501));
        assertTrue(onServer(9501));
        // The room's Close reads at its top end under the title, and leaves the room: its group and the server's audience.
        TextView close = (TextView) room.closeView;
        assertTrue(Screens.readable(close) && close.getTop() >= room.titleLayout.getBottom() && close.getLeft() > root.getWidth() / 2);
        Screens.tap(close);
        assertTrue("Close leaves the room", Screens.idleUntil(() -> live.isFinishing() && !onServer(9501) && !inGroup(9501), 4000));
    }

    /** Swiping to the next room leaves the first room's IM group and joins the next one's. */
    @Test
    public void swipingMovesTheViewerToTheNextRoomsGroup() {
        room(9601, 2);
        room(9602, 2);
        LiveAudienceActivity live = open(9601);
        assertTrue(Screens.dump(live), Screens.idleUntil(() -> inGroup(9601), 8000));
        RecyclerView pager = live.findViewById(R.id.recyclerPanelView);
        assertTrue(Screens.idleUntil(() -> pager.getAdapter().getItemCount() > 1, 4000));
        pager.smoothScrollToPosition(1);
        assertTrue(Screens.dump(live), Screens.idleUntil(() -> inGroup(9602) && "rtmp://standin/live/9602".equals(playing(live)), 8000));
        assertFalse(inGroup(9601));
    }

    /** A ticket room the viewer has no ticket for shows the purchase layout; nothing plays, no group is joined. */
    @Test
    public void ticketRoomWithoutATicketShowsThePurchaseAndPlaysNothing() {
        Map<String, Object> room = room(9701, 6);
        room.put("price", "30");
        room.put("ticket", false);
        LiveAudienceActivity live = open(9701);
        assertTrue(Screens.dump(live), Screens.idleUntil(() -> {
            LiveTicketsLayout tickets = Jobs.find(live.getWindow().getDecorView(), LiveTicketsLayout.class);
            return tickets != null && tickets.isShown();
        }, 8000));
        assertNull(playing(live));
        assertFalse(inGroup(9701));
    }

    /** A password room asks for its password before anything plays; the server has not let the viewer in. */
    @Test
    public void passwordRoomAsksForThePasswordAndPlaysNothing() {
        Map<String, Object> room = room(9801, 7);
        room.put("roomPassword", "4321");
        LiveAudienceActivity live = open(9801);
        assertTrue(Screens.dump(live), Screens.idleUntil(() -> {
            LiveRoomPassWordLayout password = Jobs.find(live.getWindow().getDecorView(), LiveRoomPassWordLayout.class);
            return password != null && password.isShown();
        }, 8000));
        assertNull(playing(live));
        assertFalse(onServer(9801));
    }

    /** The password layout shown for the room, once it shows the room's anchor (its confirm is wired then). */
    private static LiveRoomPassWordLayout passwordFor(LiveAudienceActivity live, long roomId, LiveRoomPassWordLayout old) {
        LiveRoomPassWordLayout[] found = new LiveRoomPassWordLayout[1];
        assertTrue(Screens.dump(live), Screens.idleUntil(() -> (found[0] = Jobs.find(live.getWindow().getDecorView(), LiveRoomPassWordLayout.class)) != null
                && found[0] != old && shows(found[0], "anchor" + roomId), 8000));
        return found[0];
    }

    private static void typeAndConfirm(LiveRoomPassWordLayout layout, String password) {
        ((EditText) layout.findViewById(R.id.verification_view)).setText(password);
        Screens.tap(layout.findViewById(R.id.tv_confirm));
    }

    /** A wrong password is refused and the viewer stays out; the right one lets the viewer in and plays the stream. */
    @Test
    public void passwordRoomRefusesAWrongPasswordAndLetsTheRightOneIn() {
        Map<String, Object> room = room(9811, 7);
        room.put("roomPassword", "4321");
        LiveAudienceActivity live = open(9811);
        LiveRoomPassWordLayout first = passwordFor(live, 9811, null);
        typeAndConfirm(first, "1111");
        LiveRoomPassWordLayout again = passwordFor(live, 9811, first);
        assertFalse(onServer(9811));
        assertNull(playing(live));
        typeAndConfirm(again, "4321");
        assertTrue(Screens.dump(live), Screens.idleUntil(() -> "rtmp://standin/live/9811".equals(playing(live)) && onServer(9811), 8000));
        assertTrue(Screens.idleUntil(() -> inGroup(9811), 8000));
        room.put("liveStatus", 0); // off the lists that the swipe test pages through
    }

    /** The ticket room's purchase layout, once shown. */
    private static LiveTicketsLayout tickets(LiveAudienceActivity live) {
        LiveTicketsLayout[] found = new LiveTicketsLayout[1];
        assertTrue(Screens.dump(live), Screens.idleUntil(() -> (found[0] = Jobs.find(live.getWindow().getDecorView(), LiveTicketsLayout.class)) != null
                && found[0].isShown(), 8000));
        return found[0];
    }

    private static Map<String, Object> diamonds(long count) {
        Map<String, Object> wallet = ApiServiceHandler.INSTANCE.wallet(Long.parseLong(me()));
        wallet.put("diamond", count);
        return wallet;
    }

    /** Buying the ticket charges the wallet, then the stream plays, the group is joined, and the anchor's receipts hold the buyer. */
    @Test
    public void buyingTheTicketChargesTheWalletThenPlays() {
        Map<String, Object> room = room(9711, 6);
        room.put("price", "30");
        LiveAudienceActivity live = open(9711);
        Map<String, Object> wallet = diamonds(100);
        Screens.tap(tickets(live).findViewById(R.id.ll_tickets));
        assertTrue(Screens.dump(live), Screens.idleUntil(() -> "rtmp://standin/live/9711".equals(playing(live)), 8000));
        assertEquals(70L, ((Number) wallet.get("diamond")).longValue());
        assertTrue(inGroup(9711));
        assertTrue(LivePushHandler.INSTANCE.getTickets().get(9711L).stream().anyMatch(t -> t.getUserId() == Long.parseLong(me())));
        room.put("liveStatus", 0);
    }

    /** With too few diamonds the purchase offers the recharge; nothing is charged and nothing plays. */
    @Test
    public void aTicketWithAShortBalanceOffersTheRecharge() {
        Map<String, Object> room = room(9721, 6);
        room.put("price", "30");
        LiveAudienceActivity live = open(9721);
        Map<String, Object> wallet = diamonds(10);
        Screens.tap(tickets(live).findViewById(R.id.ll_tickets));
        assertNotNull(Jobs.shown(live, RechargeDialog.class));
        assertEquals(10L, ((Number) wallet.get("diamond")).longValue());
        assertNull(playing(live));
        room.put("liveStatus", 0);
    }

    /** An anchor's account, live in the room and in the room's IM group, as its app leaves it. */
    private static long anchor(long roomId, String name) {
        Jobs.login();
        long id = LoginApiHandler.INSTANCE.newAccount().getUserId();
        LoginApiHandler.INSTANCE.user(id).put("nickName", name);
        Map<String, Object> room = room(roomId, 2);
        room.put("userId", String.valueOf(id));
        room.put("nickName", name);
        V2TIMManager.runAs(String.valueOf(id), () -> V2TIMManager.getInstance().joinGroup(String.valueOf(roomId), "", null));
        return id;
    }

    /** The anchor ends the live (its app's POST live_room/close): the viewer sees the room's end page, the live's duration stops, Close leaves. */
    @Test
    public void theAnchorsEndShowsTheViewerTheEndPage() throws java.io.IOException {
        long host = anchor(9531, "Host Ivy");
        LiveAudienceActivity live = open(9531);
        TextView[] title = new TextView[1];
        assertTrue(Screens.dump(live), Screens.idleUntil(() -> inGroup(9531) && (title[0] = live.findViewById(R.id.live_title_share)) != null && title[0].length() > 0, 8000));
        TextView duration = title[0];
        StandInRoomJobsTest.post(host, "/hoho-api-app/live_room/close/9531", "{}");
        LiveEndLayout[] end = new LiveEndLayout[1];
        assertTrue(Screens.dump(live), Screens.idleUntil(() -> (end[0] = Jobs.find(live.getWindow().getDecorView(), LiveEndLayout.class)) != null
            && shows(end[0], "Host Ivy") && shows(end[0], "The live broadcast is over"), 8000));
        assertFalse("the room's Close gives way to the end page's", live.findViewById(R.id.close_view).isShown());
        String stopped = duration.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("the live's duration stops", stopped, duration.getText().toString());
        Screens.tap(end[0].findViewById(R.id.status_share));
        assertTrue("Close leaves the room", Screens.idleUntil(live::isFinishing, 4000));
    }

    /** A PK starts while the viewer watches (one anchor's app invites, the other's accepts): the other side's tap opens that anchor's card. */
    @Test
    public void aPkStartedWhileWatchingOpensTheOtherAnchorsCard() throws java.io.IOException {
        long host = anchor(9541, "Host Ivy"), rival = anchor(9542, "Rival Rex");
        LiveAudienceActivity live = open(9541);
        assertTrue(Screens.dump(live), Screens.idleUntil(() -> inGroup(9541), 8000));
        StandInRoomJobsTest.post(host, "/hoho-api-app/pk/invite", "{\"inviteeId\":" + rival + "}");
        StandInRoomJobsTest.post(rival, "/hoho-api-app/pk/accept", "{\"userId\":" + host + "}");
        assertTrue(Screens.dump(live), Screens.idleUntil(() -> live.findViewById(R.id.pk_state_layout) != null && live.findViewById(R.id.pk_state_layout).isShown(), 8000));
        Screens.tap(live.findViewById(R.id.pk_state_layout).findViewById(R.id.seatBottomDivider));
        LiveUserInfoDialog card = Jobs.shown(live, LiveUserInfoDialog.class);
        assertTrue("the other anchor's card", Screens.idleUntil(() -> "Rival Rex".contentEquals(card.getBinding().tvName.getText()), 8000));
        StandInRoomJobsTest.post(host, "/hoho-api-app/live_room/close/9541", "{}"); // off the lists that the swipe test pages through
        StandInRoomJobsTest.post(rival, "/hoho-api-app/live_room/close/9542", "{}");
    }
}
