/*
 * Drives the live room's controls one by one and checks that each reaches its effect. The effect
 * is a listener call, a started intent, a shown dialog or a change in a server handler's state.
 * Tests log in and build MainActivity through screen, then attach a room widget to its content
 * view or open a room or dialog. Rooms are registered with LiveRoomApiHandler through room. hear
 * registers a LiveRoomListener kept in a static field, so stopHearing removes it after each test.
 * Work timed by frames runs with the Choreographer paused, while framesUntil or idleFor step the
 * clock.
 */
package com.module.live;

import static com.module.live.LiveDialogsJobsTest.me;
import static com.module.live.LiveDialogsJobsTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.video.ui.dialog.LiveGiftDialog;
import com.google.gson.Gson;
import com.hoho.base.Jobs;
import com.hoho.base.model.LiveInfoVo;
import com.hoho.base.model.VoiceRoomSeatVo;
import com.hoho.base.service.IGiftService;
import com.hoho.base.ui.navigator.title.ClipPagerTitleView;
import com.hoho.base.ui.dialog.TipDialog;
import com.jalvedex.R;
import com.jalvedex.start.Screens;
import com.jalvedex.ui.MainActivity;
import com.module.live.manager.LiveDialogManager;
import com.module.live.model.PkInfoVo;
import com.module.live.model.RedPacketPushVo;
import com.module.live.model.VipPacketGameVo;
import com.module.live.observer.LiveRoomListener;
import com.module.live.observer.LiveRoomListenerManager;
import com.module.live.ui.dialog.BannedListDialog;
import com.module.live.ui.dialog.LiveRevokeAdminDialog;
import com.module.live.ui.dialog.LiveUserInfoDialog;
import com.module.live.ui.dialog.RechargeDialog2;
import com.module.live.ui.widget.GiftComboView;
import com.module.live.ui.widget.LiveFollowLayout;
import com.module.live.ui.widget.LiveVoiceActiveLayout;
import com.module.live.ui.widget.PkStateLayout;
import com.module.live.ui.widget.VipPacketGameLayout;
import com.module.live.ui.widget.VoiceRoomTitleLayout;
import com.module.livePush.dialog.AudienceVoiceDialog;
import com.module.livePush.StandInPushJobsTest;
import com.module.livePush.ui.fragment.audience.CallListFragment;
import com.module.livepull.ui.activity.LiveAudienceActivity;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import app.ui.binding2.TipDialogBinding3;
import standin.GiftApiHandler;
import standin.LiveRoomApiHandler;
import standin.LiveRoomDialogsHandler;
import standin.StandInServer;

/** The room's controls whose click branches named ids no view carried reach their work. */
@RunWith(RobolectricTestRunner.class)
public class LiveClicksJobsTest {
    /**
     * The handlers are reached through INSTANCE singletons, and these tests add to their lists
     * without clearing them.
     */
    @BeforeClass
    public static void server() {
        StandInServer.INSTANCE.start();
    }

    /**
     * Each caller gets a logged-in user and a visible MainActivity, which hosts dialogs and
     * attached widgets.
     */
    private static FragmentActivity screen() {
        Jobs.login();
        return Robolectric.buildActivity(MainActivity.class).setup().visible().get();
    }

    /**
     * Adds the view to the activity's content frame so it is laid out and attached. It then idles
     * so the view's attach work runs before the caller taps.
     */
    private static <V extends View> V attach(FragmentActivity activity, V view) {
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view);
        Jobs.idle();
        return view;
    }

    /** A live room on the server, and the room as the room screen holds it. */
    private static LiveInfoVo room(long roomId, long anchor) {
        // The server's copy of the room is a map with the fields the room list needs, and a live
        // status of 1.
        Map<String, Object> room = new HashMap<>();
        room.put("roomId", roomId);
        room.put("roomName", "Room " + roomId);
        room.put("roomType", 2);
        room.put("userId", String.valueOf(anchor));
        room.put("liveStatus", 1);
        room.put("pullStreamUrl", "rtmp://standin/live/" + roomId);
        LiveRoomApiHandler.INSTANCE.getRooms().add(room);
        // Only roomId and userId are set on the returned LiveInfoVo; a caller sets any other field
        // it needs, as followCardFollowsTheAnchor does.
        LiveInfoVo info = new LiveInfoVo();
        info.setRoomId(roomId);
        info.setUserId(String.valueOf(anchor));
        return info;
    }

    private static LiveRoomListener listener;

    @After
    public void stopHearing() {
        // The manager comes from a shared getInstance, so a listener left in it would keep adding
        // to a finished test's list.
        if (listener != null) LiveRoomListenerManager.Companion.getInstance().removeListener(listener);
        listener = null;
    }

    /** What the room hears: its commands and the calls the views make on it. */
    private static List<String> hear() {
        // Each record is a short name followed by its argument: onFollowUser("6401") is recorded
        // as "follow 6401", and a command is its name followed by its args in List form.
        List<String> heard = new ArrayList<>();
        LiveRoomListenerManager.Companion.getInstance().addListener(listener = new LiveRoomListener() {
            @Override
            public void onRoomCommand(String command, List<?> args) {
                heard.add(command + args);
            }

            @Override
            public void onFollowUser(String userId) {
                heard.add("follow " + userId);
            }

            @Override
            public void onShowTurntable(String url) {
                heard.add("turntable " + url);
            }

            @Override
            public void onLiveFloatToRoom(long roomId) {
                heard.add("room " + roomId);
            }

            @Override
            public void onLiveFinish(boolean keepWatching) {
                heard.add("finish " + keepWatching);
            }
        });
        return heard;
    }

    /**
     * Moves the main Looper's clock forward by ms, running whatever falls due in that time.
     */
    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Waits for the host's TipDialog, idles so its binding is laid out, then taps its right-hand
     * button.
     */
    private static void confirmTip(FragmentActivity host) {
        TipDialog tip = Jobs.shown(host, TipDialog.class);
        Jobs.idle();
        Screens.tap(((TipDialogBinding3) tip.getBinding()).tvRight);
    }

    /** The first row of the list in a dialog's page, once the page has one. */
    private static View firstRow(Fragment page) {
        RecyclerView[] list = new RecyclerView[1];
        // The one-slot array carries the found RecyclerView out of the lambda.
        assertTrue("the row shows", Screens.idleUntil(() -> page.getView() != null
                && (list[0] = Jobs.find(page.getView(), RecyclerView.class)) != null && list[0].getChildCount() > 0, 8000));
        // Returns the first child the list has laid out, so the row depends on the list's scroll
        // position.
        return list[0].getChildAt(0);
    }

    /** With the frames paused (a combo's 10 s countdown would run out at the first idle), lets time pass frame by frame until done. */
    private static boolean framesUntil(java.util.function.BooleanSupplier done) {
        // At most 200 steps of 16 ms, which is 3.2 s of Looper time; the 10 ms sleep lets
        // wall-clock time pass too.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            idleFor(16);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a failure.
                return false;
            }
        }
        // done is asked once more, so the result is false only if it never held.
        return done.getAsBoolean();
    }

    /** A gift sent from the video room's panel opens the room's combo once the panel closes; its 10 pays ten gifts. */
    @Test
    @org.robolectric.annotation.Config(shadows = com.module.livepull.ShadowCommonUtils.class)
    public void giftComboSendsTheChosenCount() {
        screen();
        room(6418, 6419);
        // Removes any category 6418 already in the list, then puts a new one at index 0.
        GiftApiHandler.INSTANCE.getCategories().removeIf(c -> Integer.valueOf(6418).equals(c.get("categoryId")));
        GiftApiHandler.INSTANCE.getCategories().add(0, new HashMap<>(Map.of("categoryId", 6418, "name", "Combo")));
        GiftApiHandler.INSTANCE.getGifts().add(new HashMap<>(Map.of("presentId", 6418L, "presentName", "Rose", "price", 10, "icon", "", "categoryId", 6418)));
        // 1000 diamonds cover the 100 that ten roses at price 10 cost.
        standin.ApiServiceHandler.INSTANCE.wallet(me()).put("diamond", 1000L);
        com.hoho.base.other.AppRouter.LiveRouter.INSTANCE.openLiveRoom(null, 2, 6418L, true, "", 0L, 1, 0, 0, 0L, true, 0);
        Fragment room = Jobs.shown(Jobs.next(LiveAudienceActivity.class), com.module.livepull.ui.fragment.LivePullFragment.class);
        // Waits until the server has this viewer in room 6418's audience and the fragment has a
        // view.
        assertTrue("the viewer is in the room", Screens.idleUntil(() -> LiveRoomApiHandler.INSTANCE.getAudience()
                .getOrDefault("6418", new HashSet<>()).contains(me()) && room.getView() != null, 8000));
        Screens.tap(room.getView().findViewById(R.id.bottomLayout).findViewById(R.id.gift));
        LiveGiftDialog[] panel = new LiveGiftDialog[1];
        RecyclerView[] gifts = new RecyclerView[1];
        assertTrue("the panel lists the gifts", Screens.idleUntil(() -> {
            // The panel is found by type among the room fragment's children; if there are several,
            // the last one wins.
            for (Fragment f : room.getChildFragmentManager().getFragments()) if (f instanceof LiveGiftDialog) panel[0] = (LiveGiftDialog) f;
            return panel[0] != null && panel[0].getDialog() != null && (gifts[0] = Jobs.find(Jobs.find(panel[0].getDialog().getWindow().getDecorView(),
                    androidx.viewpager.widget.ViewPager.class), RecyclerView.class)) != null && gifts[0].getChildCount() > 0;
        }, 8000));
        View row = gifts[0].getChildAt(0);
        // The row's height before sending, kept to catch the tile growing later.
        int tall = row.getHeight();
        // Frames stay paused for the rest of the gift flow, so the combo's countdown moves only as
        // framesUntil steps it. The finally block unpauses them even when an assertion fails.
        ShadowChoreographer.setPaused(true);
        try {
            Screens.tap(row.findViewById(R.id.fl_gift_send));
            assertTrue("the sent row turns to its combo", framesUntil(() -> row.findViewById(R.id.combo_hold_view).isShown()));
            // framesUntil returns false only if the row never grew taller than before through all
            // 200 steps.
            assertFalse("the sent tile keeps a tile's size", framesUntil(() -> row.getHeight() > tall));
            // Backing out of the panel's dialog closes the panel, and the room's combo is expected
            // to open after that.
            panel[0].getDialog().onBackPressed();
            GiftComboView combo = room.getView().findViewById(R.id.giftComboView);
            assertTrue("the room's combo opens", framesUntil(() -> combo.isShown() && combo.getWidth() > 0));
            Screens.tap(combo.findViewById(R.id.progress_level));
            Screens.tap(combo.findViewById(R.id.progress_anim));
        } finally {
            ShadowChoreographer.setPaused(false);
        }
        // Looks for one record in the handler's given list with these values: from this user, in
        // room 6418, present 6418, count 10 and value 100 (10 × price 10).
        assertTrue("ten roses are paid", Screens.idleUntil(() -> GiftApiHandler.INSTANCE.getGiven().stream().anyMatch(g -> g.getFrom() == me()
                && Long.valueOf(6418L).equals(g.getRoomId()) && g.getPresentId() == 6418L && g.getCount() == 10 && g.getValue() == 100), 8000));
    }

    @Test
    public void followCardFollowsTheAnchor() {
        FragmentActivity activity = screen();
        LiveFollowLayout card = attach(activity, new LiveFollowLayout(activity));
        LiveInfoVo info = room(6400, 6401);
        info.setRelationType(0);
        info.setNickName("Ana");
        card.setData(info);
        // Lets 11 s of Looper time pass after setData and only then starts hearing, so only the
        // tap's calls are recorded.
        idleFor(11000);
        List<String> heard = hear();
        Screens.tap(card.findViewById(R.id.badge));
        // The anchor id 6401 given to room reaches onFollowUser as text.
        assertTrue(String.valueOf(heard), heard.contains("follow 6401"));
    }

    @Test
    public void voiceRoomTurntableIconOpensTheTurntable() {
        FragmentActivity activity = screen();
        LiveVoiceActiveLayout column = attach(activity, new LiveVoiceActiveLayout(activity));
        column.init(false, activity.getSupportFragmentManager(), activity.getLifecycle());
        // The turntable's address is given for room 6402; the tap must pass that same address to
        // onShowTurntable.
        column.updateTurntable(true, "https://game.standin/turntable", 6402L);
        List<String> heard = hear();
        Screens.tap(column.findViewById(R.id.packet_icon));
        assertTrue(String.valueOf(heard), heard.stream().anyMatch(h -> h.startsWith("turntable https://game.standin/turntable")));
    }

    /** The first-recharge dialog shows the offer's rewards under its tabs, and its Close closes it. */
    @Test
    public void voiceRoomFirstRechargeOpensAndCloses() {
        // The offer goes to index 0 of the first-recharge list before the dialog asks the server
        // for it.
        LiveRoomDialogsHandler.INSTANCE.getFirstRecharge().add(0, new HashMap<>(Map.of("priceStr", "$2.99", "status", 0,
                "itemList", List.of(Map.of("awardName", "Gold Frame", "awardCount", 7, "awardCountType", 2)))));
        FragmentActivity activity = screen();
        LiveVoiceActiveLayout column = attach(activity, new LiveVoiceActiveLayout(activity));
        column.init(false, activity.getSupportFragmentManager(), activity.getLifecycle());
        Screens.tap(column.findViewById(R.id.coin_icon));
        RechargeDialog2 offers = Jobs.shown(activity, RechargeDialog2.class);
        TextView[] reward = new TextView[1];
        assertTrue("the offer's reward shows", Screens.idleUntil(() -> offers.getDialog() != null
                && (reward[0] = Jobs.text(offers.getDialog().getWindow().getDecorView(), "Gold Frame")) != null && reward[0].isShown(), 8000));
        // getGlobalVisibleRect is true only when some part of the text lies on the screen.
        assertTrue("on the dialog, readable", reward[0].getGlobalVisibleRect(new Rect()) && Screens.readable(reward[0]));
        // indicator_back is the dialog's close control.
        Screens.tap(offers.getDialog().getWindow().getDecorView().findViewById(R.id.indicator_back));
        assertTrue("the dialog closes", Screens.idleUntil(() -> !offers.isAdded(), 5000));
        Screens.tap(column.findViewById(R.id.close_icon));
        // This is checked straight after the tap, without an idle.
        assertFalse("the entry is closed for today", column.findViewById(R.id.icon_container).isShown());
    }

    @Test
    public void voiceRoomJackpotOpensItsPage() {
        FragmentActivity activity = screen();
        LiveVoiceActiveLayout column = attach(activity, new LiveVoiceActiveLayout(activity));
        column.init(false, activity.getSupportFragmentManager(), activity.getLifecycle());
        column.showSuperJackpot();
        Screens.tap(column.findViewById(R.id.banner_image));
        Intent next = Jobs.nextIntent(5000);
        assertNotNull("the jackpot page opens", next);
        // The started intent's extras must mention super-jackpot.
        assertTrue(String.valueOf(next.getExtras()), String.valueOf(next.getExtras()).contains("super-jackpot"));
    }

    /**
     * Builds a PK between room 6403 (anchor 6404), whose dialog manager the layout gets, and room
     * 6405 (anchor 6406). The PK has pkStatus 2 and a remaining time of 120. Both rooms go on the
     * server so that either one can be opened.
     */
    private static PkStateLayout pk(FragmentActivity activity) {
        PkStateLayout state = attach(activity, new PkStateLayout(activity));
        state.setDialogManager(new LiveDialogManager(activity, room(6403, 6404)));
        room(6405, 6406);
        state.updatePkInfo(new Gson().fromJson("{\"pkId\":1,\"pkStatus\":2,\"pkRemainTime\":120,"
                + "\"pkPartOne\":{\"roomId\":6403,\"userId\":6404},\"pkPartTwo\":{\"roomId\":6405,\"userId\":6406}}", PkInfoVo.class), true, true);
        Jobs.idle();
        return state;
    }

    @Test
    public void pkSideOpensThatAnchorsCard() {
        FragmentActivity activity = screen();
        // User 6406 is named Rival on the server, so the card opened for the PK's second side
        // reads that name.
        user(6406, "Rival");
        PkStateLayout state = pk(activity);
        TextView countdown = state.findViewById(R.id.seatNameText);
        assertTrue("the PK's countdown reads", countdown.isShown() && countdown.getText().length() > 0 && Screens.readable(countdown));
        // Tapping seatBottomDivider must open a LiveUserInfoDialog, and the wait checks that it
        // shows 6406's name.
        Screens.tap(state.findViewById(R.id.seatBottomDivider));
        LiveUserInfoDialog card = Jobs.shown(activity, LiveUserInfoDialog.class);
        assertTrue("the other anchor's card", Screens.idleUntil(() -> "Rival".contentEquals(card.getBinding().tvName.getText()), 8000));
    }

    @Test
    public void pkReportOpensTheReportOfThatAnchor() {
        FragmentActivity activity = screen();
        Screens.tap(pk(activity).findViewById(R.id.seatWealthImage));
        Intent next = Jobs.nextIntent(5000);
        assertNotNull("the report page opens", next);
        // The report intent's extras must carry the other anchor's id, 6406.
        assertTrue(String.valueOf(next.getExtras()), String.valueOf(next.getExtras()).contains("6406"));
    }

    @Test
    public void pkOtherRoomButtonOpensTheOtherRoom() {
        FragmentActivity activity = screen();
        Screens.tap(pk(activity).findViewById(R.id.seatBgImage));
        Intent next = Jobs.nextIntent(8000);
        assertNotNull("the other room opens", next);
        assertEquals(LiveAudienceActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void redPacketBannerGoesToItsRoom() {
        FragmentActivity activity = screen();
        VipPacketGameLayout banners = attach(activity, new VipPacketGameLayout(activity));
        // A banner for a red packet with room 6407; tapping it must reach onLiveFloatToRoom(6407).
        banners.enqueue(new VipPacketGameVo(3, null, new RedPacketPushVo(1L, 1, "", 6407L, "Giver", "6408", 0), null));
        // 1500 ms of Looper time lets the queued banner show before it is tapped.
        idleFor(1500);
        List<String> heard = hear();
        Screens.tap(banners.findViewById(R.id.scroll_text_second_layout));
        assertTrue(String.valueOf(heard), heard.contains("room 6407"));
    }

    @Test
    public void bannedListRevokeUnmutesTheViewer() {
        FragmentActivity activity = screen();
        user(6410, "Hushed");
        // This user is the room's anchor.
        LiveInfoVo info = room(6409, me());
        // Mutes user 6410 in room 6409 on the server; computeIfAbsent creates the room's set on
        // first use.
        LiveRoomDialogsHandler.INSTANCE.getMuted().computeIfAbsent("6409", k -> new HashSet<>()).add("6410");
        new LiveDialogManager(activity, info).showRoomMembersDialog("6409");
        BannedListDialog banned = Jobs.shown(activity, BannedListDialog.class);
        Screens.idleUntil(() -> !banned.getChildFragmentManager().getFragments().isEmpty(), 5000);
        // The dialog's first child fragment is taken as the muted users' page.
        Fragment muted = banned.getChildFragmentManager().getFragments().get(0);
        Screens.tap(firstRow(muted).findViewById(R.id.btn_revoke));
        // Revoke asks for confirmation, and confirmTip presses the TipDialog's right-hand button.
        confirmTip(activity);
        assertTrue("the server unmutes the viewer", Screens.idleUntil(
                () -> !LiveRoomDialogsHandler.INSTANCE.getMuted().get("6409").contains("6410"), 8000));
        // The revoked row leaves the open list.
        assertTrue("the row leaves the list", Screens.idleUntil(() -> Jobs.text(muted.getView(), "Hushed") == null, 8000));
        // The emptied list says so, below its picture.
        TextView empty = Jobs.text(muted.getView(), activity.getString(R.string.base_error_no_data));
        // The picture is looked up in the same parent as the empty-list text, and it must end
        // above the text's top.
        View picture = ((View) empty.getParent()).findViewById(R.id.iv_icon);
        assertTrue(empty.isShown() && Screens.readable(empty) && picture.getBottom() <= empty.getTop());
    }

    /** The banned list's tabs read apart, in readable type. */
    @Test
    public void bannedListTabsReadApart() {
        FragmentActivity activity = screen();
        new LiveDialogManager(activity, room(6414, me())).showRoomMembersDialog("6414");
        View tabs = Jobs.shown(activity, BannedListDialog.class).getView().findViewById(R.id.tab_pager_tab_bar);
        Jobs.idle();
        // End x of the previous tab. It starts at 0, so the first tab must only start 8 dp from
        // the screen's left edge.
        int previousEnd = 0;
        for (String title : new String[]{"Muted", "Kicked out", "Banned"}) {
            TextView tab = Jobs.text(tabs, title);
            int[] at = new int[2];
            tab.getLocationOnScreen(at);
            assertTrue(title + " is shown with a size", tab.isShown() && tab.getWidth() > 0);
            // 14sp in pixels is 14 × scaledDensity, e.g. 42 px at a scaledDensity of 3.
            assertTrue(title + " reads in at least 14sp", tab.getTextSize() >= 14 * tab.getResources().getDisplayMetrics().scaledDensity);
            // An 8 dp gap means that at density 3 a tab must start 24 px past the previous tab's
            // end.
            assertTrue(title + " stands apart from the tab before it", at[0] >= previousEnd + 8 * tab.getResources().getDisplayMetrics().density);
            previousEnd = at[0] + tab.getWidth();
        }
    }

    @Test
    public void adminListRevokeRemovesTheAdmin() {
        FragmentActivity activity = screen();
        user(6412, "Helper");
        LiveInfoVo info = room(6411, me());
        LiveRoomDialogsHandler.INSTANCE.getAdmins().computeIfAbsent("6411", k -> new HashSet<>()).add("6412");
        // Opens the More dialog for room 6411, whose anchor is this user, then taps its admins
        // entry, found by its string.
        new LiveDialogManager(activity, info).showLivePushMore(false, false, false, false);
        Screens.tap(Jobs.text(Jobs.shown(activity, com.module.live.ui.dialog.LiveMoreDialog.class).getView(), activity.getString(R.string.more_admins)));
        LiveRevokeAdminDialog admins = Jobs.shown(activity, LiveRevokeAdminDialog.class);
        Screens.tap(firstRow(admins).findViewById(R.id.btn_revoke));
        confirmTip(activity);
        assertTrue("the server removes the admin", Screens.idleUntil(
                () -> !LiveRoomDialogsHandler.INSTANCE.getAdmins().get("6411").contains("6412"), 8000));
    }

    /** The anchor's link list (the bottom bar's sound button opens it), on its linked viewers' page. */
    private static CallListFragment linkList(FragmentActivity activity) {
        AudienceVoiceDialog dialog = AudienceVoiceDialog.FACTORY.newInstance("6413", true);
        dialog.showSheet(activity.getSupportFragmentManager());
        Jobs.shown(activity, AudienceVoiceDialog.class);
        // The call list tab is found by its string; 1000 ms lets the dialog move to it before the
        // page is looked up.
        Screens.tap(Jobs.text(dialog.getView(), activity.getString(R.string.link_Call_List)));
        idleFor(1000);
        CallListFragment[] page = new CallListFragment[1];
        assertTrue("the linked viewers' page shows", Screens.idleUntil(() -> {
            // If there are several CallListFragments, the last one found is used.
            for (Fragment f : dialog.getChildFragmentManager().getFragments()) if (f instanceof CallListFragment) page[0] = (CallListFragment) f;
            return page[0] != null;
        }, 5000));
        return page[0];
    }

    @Test
    public void linkListMutesAndKicksALinkedViewer() {
        FragmentActivity activity = screen();
        user(6414, "Linked");
        user(6415, "Paired");
        room(6413, me());
        HashMap<String, String> attributes = new HashMap<>();
        // The link list comes from group 6413's anchor_list attribute, which holds two unmuted
        // viewers, 6414 and 6415.
        attributes.put("anchor_list", "{\"list\":[{\"streamId\":\"6414\",\"name\":\"Linked\",\"mute\":false},"
                + "{\"streamId\":\"6415\",\"name\":\"Paired\",\"mute\":false}]}");
        V2TIMManager.getGroupManager().initGroupAttributes("6413", attributes, null);
        List<String> heard = hear();
        // Both linked viewers are listed (the server answers every id the list asks for).
        CallListFragment page = linkList(activity);
        assertTrue("both linked viewers are listed", Screens.idleUntil(() -> page.getView() != null && StandInPushJobsTest.onScreen(Jobs.text(page.getView(), "Linked"))
                && StandInPushJobsTest.onScreen(Jobs.text(page.getView(), "Paired")), 8000));
        // iv_open on the first row must send muteOrUnMuteLinkUser to the room, heard through the
        // listener.
        Screens.tap(firstRow(page).findViewById(R.id.iv_open));
        assertTrue(String.valueOf(heard), heard.stream().anyMatch(h -> h.startsWith("muteOrUnMuteLinkUser")));
        // linkList builds and shows a new AudienceVoiceDialog for the kick.
        Screens.tap(firstRow(linkList(activity)).findViewById(R.id.btn_kick));
        assertTrue(String.valueOf(heard), heard.stream().anyMatch(h -> h.startsWith("kickFromLinkQueue")));
    }

    /** The live gift panel, as the room's view model shows it through the gift service (scene 17: with the seats). */
    private static LiveGiftDialog giftPanel(FragmentActivity host, int scene, List<VoiceRoomSeatVo> seats) {
        // The three callbacks do nothing and return Unit; scene and seats come from the caller.
        ARouter.getInstance().navigation(IGiftService.class).showLiveGiftDialog(host.getSupportFragmentManager(), scene,
                (data, position) -> kotlin.Unit.INSTANCE, () -> kotlin.Unit.INSTANCE, (gift, anonymous, canSend) -> kotlin.Unit.INSTANCE, seats);
        LiveGiftDialog panel = Jobs.shown(host, LiveGiftDialog.class);
        // The panel has its categories (and has cached them) before a test goes on, so no answer of this test's reaches the next test's cache.
        assertTrue(Screens.idleUntil(() -> panel.getDialog() != null
                && ((androidx.viewpager.widget.ViewPager) panel.getDialog().getWindow().getDecorView().findViewById(R.id.indicator_pager)).getAdapter() != null, 8000));
        return panel;
    }

    /** The panel's expand button shows the magic gifts' rules, and their close hides them. */
    @Test
    public void giftPanelRulesOpenAndClose() {
        FragmentActivity host = screen();
        // The rules hold a single magic gift, so their list must end with exactly one item.
        GiftApiHandler.INSTANCE.setMagicRule(Map.of("magicPresentList", List.of(Map.of("presentId", 64, "presentName", "Star", "price", "10"))));
        View window = giftPanel(host, 1, null).getDialog().getWindow().getDecorView();
        Screens.tap(window.findViewById(R.id.more_button));
        View rules = window.findViewById(R.id.layout);
        RecyclerView list = window.findViewById(R.id.rv);
        assertTrue("the rules show their gifts", Screens.idleUntil(() -> rules.isShown() && list.getAdapter() != null && list.getAdapter().getItemCount() == 1, 5000));
        // The rules have their own ground, so the gift tiles under them don't show through their rows.
        assertTrue(android.graphics.Color.alpha(((android.graphics.drawable.ColorDrawable) rules.getBackground()).getColor()) == 0xFF
                && Screens.idleUntil(() -> list.getChildCount() > 0 && Screens.readable((TextView) list.getChildAt(0).findViewById(R.id.text)), 3000));
        Screens.tap(window.findViewById(R.id.closeBtn));
        assertFalse("the rules close", rules.isShown());
    }

    /** The panel's help, select-all, magic and recharge have a size and a word; the category tabs read, picked and not; the recharge opens. */
    @Test
    public void giftPanelControlsSayTheirWordsAndItsTabsRead() {
        FragmentActivity host = screen();
        // Each id is put at index 0, so 6820 ends up first and 6821 second.
        for (int id : new int[]{6821, 6820}) GiftApiHandler.INSTANCE.getCategories().add(0, new HashMap<>(Map.of("categoryId", id, "name", "Tab" + id)));
        View window = giftPanel(host, 1, null).getDialog().getWindow().getDecorView(), tabs = window.findViewById(R.id.first_indicator);
        assertTrue("help, select-all and magic say their words", Jobs.says(window.findViewById(R.id.second_icon), "Help") && Jobs.says(window.findViewById(R.id.share_icon), "Select all")
                && Jobs.says(window.findViewById(R.id.badge_icon), "Magic"));
        TextView[] tab = new TextView[2];
        assertTrue("the tabs show", Screens.idleUntil(() -> (tab[0] = Jobs.text(tabs, "Tab6820")) != null && (tab[1] = Jobs.text(tabs, "Tab6821")) != null, 8000));
        // Different text colours tell the picked tab from the other one.
        assertTrue("the picked and the other tab read", tab[0].getCurrentTextColor() != tab[1].getCurrentTextColor() && Screens.readable(tab[0]) && Screens.readable(tab[1]));
        View recharge = window.findViewById(R.id.action_bar_one);
        TextView word = Jobs.text(recharge, "Recharge");
        assertTrue("the recharge says so", word != null && Screens.readable(word));
        Screens.tap(recharge);
        // Jobs.shown waits for the RechargeDialog that the tap opens.
        Jobs.shown(host, com.hoho.base.ui.widget.dialog.RechargeDialog.class);
    }

    /** The panel's count choices read on their strip; a tap picks one. */
    @Test
    public void giftPanelCountsReadAndOneIsPicked() {
        FragmentActivity host = screen();
        View counts = giftPanel(host, 1, null).getDialog().getWindow().getDecorView().findViewById(R.id.third_indicator);
        ClipPagerTitleView[] ten = new ClipPagerTitleView[1];
        assertTrue("the counts show", Screens.idleUntil(() -> (ten[0] = title(counts, "10")) != null, 5000));
        assertTrue("white on the dark strip", Screens.readable(ten[0], ten[0].getTextColor()));
        // The tap is the last step; nothing checks which count was picked.
        Screens.tap(ten[0]);
    }

    /** A finger's tap on each category tab shows that category's gifts in the open panel; Magic keeps the panel's controls on the screen. */
    @Test
    public void giftPanelTabsShowTheirGiftsAndMagicKeepsTheControlsOnTheScreen() throws Exception {
        FragmentActivity host = screen();
        for (int id : new int[]{7211, 7210}) {
            GiftApiHandler.INSTANCE.getCategories().add(0, new HashMap<>(Map.of("categoryId", id, "name", "Tab" + id)));
            // presentId is id × 100 plus the letter's char code, e.g. 7211 × 100 + 'A' (65) =
            // 721165.
            for (String name : new String[]{"A", "B"}) GiftApiHandler.INSTANCE.getGifts().add(new HashMap<>(Map.of("presentId", (long) id * 100 + name.charAt(0), "presentName", name + id, "price", 10, "icon", "", "categoryId", id)));
        }
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream(); // a magic gift's 1440×1440 picture
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(1440, 1440, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        // Stored at /magic/tip.png, the path the Genie's icon gives on the app.api.host base.
        StandInServer.INSTANCE.getObjects().put("/magic/tip.png", png.toByteArray());
        // The Magic category, id 0, is appended after the two tabs that were put first.
        GiftApiHandler.INSTANCE.getCategories().add(new HashMap<>(Map.of("categoryId", 0, "name", "Magic")));
        GiftApiHandler.INSTANCE.getGifts().add(new HashMap<>(Map.of("presentId", 7212L, "presentName", "Genie", "price", 90, "presentType", 3, "categoryId", 0,
                "icon", System.getProperty("app.api.host") + "/magic/tip.png")));
        LiveGiftDialog panel = giftPanel(host, 1, null);
        View window = panel.getDialog().getWindow().getDecorView(), tabs = window.findViewById(R.id.first_indicator);
        androidx.viewpager.widget.ViewPager pages = window.findViewById(R.id.indicator_pager);
        for (int id : new int[]{7211, 7210}) {
            TextView[] tab = new TextView[1];
            assertTrue(Screens.idleUntil(() -> (tab[0] = Jobs.text(tabs, "Tab" + id)) != null, 5000));
            Screens.drag(tab[0], 0); // a finger's tap, through the window
            assertTrue("Tab" + id + " shows its gifts in the open panel", Screens.settles(() -> { // the pager's page that holds them is its current one
                TextView gift = Jobs.text(window, "B" + id);
                // The gift's grandparent is a pager page, whose left edge equals the current item
                // × the pager width only when it is the current page, e.g. 360 for page 1 of a
                // 360-px pager.
                return gift != null && gift.isShown() && ((View) gift.getParent().getParent()).getLeft() == pages.getCurrentItem() * pages.getWidth();
            }));
        }
        Screens.tap(window.findViewById(R.id.badge_icon));
        android.widget.ImageView tip = window.findViewById(R.id.third_icon);
        // A height above 100 tells the loaded 1440×1440 picture apart from any drawable that is
        // less than 100 px high.
        assertTrue("the magic gift's picture shows", Screens.idleUntil(() -> tip.getDrawable() != null && tip.getDrawable().getIntrinsicHeight() > 100, 8000));
        for (int id : new int[]{R.id.second_indicator, R.id.indicator_pager, R.id.third_indicator, R.id.action_bar_one}) {
            View control = window.findViewById(id);
            Rect seen = new Rect();
            // A visible height equal to the full height means no part of the control is pushed off
            // the screen.
            assertTrue(control.getResources().getResourceEntryName(id) + " lies on the screen", control.isShown() && control.getGlobalVisibleRect(seen) && seen.height() == control.getHeight());
        }
    }

    /**
     * Depth-first search for the first ClipPagerTitleView whose text equals text; returns null if
     * there is none. String.equals is false for a text that is not a String, so only a plain
     * String title matches.
     */
    public static ClipPagerTitleView title(View view, String text) {
        if (view instanceof ClipPagerTitleView && text.equals(((ClipPagerTitleView) view).getText())) return (ClipPagerTitleView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ClipPagerTitleView found = title(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void voiceGiftPanelSeatIsPickedByItsTap() {
        FragmentActivity host = screen();
        VoiceRoomSeatVo first = new VoiceRoomSeatVo();
        first.setUserId("6415");
        VoiceRoomSeatVo second = new VoiceRoomSeatVo();
        second.setUserId("6416");
        // first keeps the default index; second and third get 1 and 2.
        second.setIndex(1);
        VoiceRoomSeatVo third = new VoiceRoomSeatVo();
        third.setUserId("6420");
        third.setIndex(2);
        LiveGiftDialog panel = giftPanel(host, 17, List.of(first, second, third));
        RecyclerView seats = panel.getDialog().getWindow().getDecorView().findViewById(R.id.item_list);
        assertTrue(Screens.idleUntil(() -> seats.getChildCount() > 0, 5000));
        Rect seen = new Rect(); // three seated users show three seats in the row, each whole
        assertEquals(3, seats.getChildCount());
        // Each of the three seats must show its whole width on the screen.
        for (int i = 0; i < 3; i++) assertTrue(seats.getChildAt(i).getGlobalVisibleRect(seen) && seen.width() == seats.getChildAt(i).getWidth());
        Screens.tap(seats.getChildAt(0));
        // The selection is read from the panel's seats list, whose entry 0 is the seat tapped
        // above.
        assertTrue("the tapped seat gets the gift", panel.getSeats().get(0).getSelect());
    }

    @Test
    public void voiceRoomTitleCloseEndsTheRoom() {
        FragmentActivity activity = screen();
        VoiceRoomTitleLayout title = attach(activity, new VoiceRoomTitleLayout(activity));
        LiveInfoVo info = room(6417, me());
        title.bind(info, new LiveDialogManager(activity, info), activity.getLifecycle());
        List<String> heard = hear();
        Screens.tap(title.findViewById(R.id.close_button));
        // The close button must reach onLiveFinish(false).
        assertTrue(String.valueOf(heard), heard.contains("finish false"));
    }
}
