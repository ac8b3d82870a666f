/*
 * Robolectric tests that open the live room's dialogs through a LiveDialogManager and check what
 * each one shows or records on the server. Each test logs in first, so me() returns the logged-in
 * user's id. It then seeds users, rooms, gifts or offers into the handler singletons, starts
 * MainActivity and fetches the room through LiveRepository's enter request. It opens one dialog
 * and taps its controls, then polls with Screens.idleUntil until the views or the handler state
 * show the result. The handlers are shared by every test in the class, so each test works in its
 * own id range (71xx, 72xx, …) and does not see rows left by the others.
 */
package com.module.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.hoho.base.Jobs;
import com.hoho.base.model.LiveInfoVo;
import com.hoho.base.model.UserManager;
import com.hoho.base.ui.navigator.title.ClipPagerTitleView;
import com.hoho.base.ui.dialog.TipDialog;
import com.hoho.net.ApiResult;
import com.jalvedex.start.Screens;
import com.jalvedex.ui.MainActivity;
import com.module.live.dialog.pk.PKInvitationDialog;
import com.module.live.manager.LiveDialogManager;
import com.module.live.model.Data;
import com.module.live.repo.LiveRepository;
import com.module.live.ui.dialog.LiveAnnouncementDialog;
import com.module.live.ui.dialog.LiveRankDialog;
import com.module.live.ui.dialog.LiveRoomRankDialog;
import com.module.live.ui.dialog.LiveUserInfoDialog;
import com.module.live.ui.dialog.SendCharitableDialog;
import com.module.live.ui.dialog.TaskCenterDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;

import app.ui.binding5.DetailHeaderBinding;
import app.ui.binding5.ShapeEditTextBinding;
import app.ui.binding5.ShapeListBinding;
import app.ui.binding2.TipDialogBinding3;
import standin.ApiServiceHandler;
import standin.GiftApiHandler;
import standin.HomeApiHandler;
import standin.LiveRoomApiHandler;
import standin.LiveRoomDialogsHandler;
import standin.StandInServer;

/** The live room's dialogs, opened through the room's LiveDialogManager. */
@RunWith(RobolectricTestRunner.class)
public class LiveDialogsJobsTest {
    @BeforeClass
    public static void server() {
        // Started once for the whole class. Whatever one test adds to the handlers stays there for
        // the tests that run after it.
        StandInServer.INSTANCE.start();
    }

    static long me() {
        // String.valueOf accepts whatever type getUserId returns, and parseLong then turns it into
        // a long. A user id that is not numeric throws NumberFormatException, so call this only
        // after Jobs.login.
        return Long.parseLong(String.valueOf(UserManager.Companion.getDefault().getUserId()));
    }

    /** A user the server knows. */
    static void user(long id, String name) {
        // Ids are stored as strings, with userNo set equal to userId. The entry is appended, so
        // calling this twice with the same id leaves two entries in the list.
        Map<String, Object> u = new HashMap<>();
        u.put("userId", String.valueOf(id));
        u.put("userNo", String.valueOf(id));
        u.put("nickName", name);
        HomeApiHandler.INSTANCE.getUsers().add(u);
    }

    /** A live room of an anchor, watched by the given viewers. */
    private static void room(long roomId, long anchor, String name, long... viewers) {
        // roomId is kept as a boxed Long, which is why later lookups compare it with Long.valueOf
        // or String.valueOf. The anchor's nickName is the room name plus " host"; the PK test
        // searches for exactly that text.
        Map<String, Object> room = new HashMap<>();
        room.put("roomId", roomId);
        room.put("roomName", name);
        room.put("roomType", 2);
        room.put("userId", String.valueOf(anchor));
        room.put("nickName", name + " host");
        room.put("liveStatus", 1);
        LiveRoomApiHandler.INSTANCE.getRooms().add(room);
        // The audience is a set of Long keyed by the room id as a string. Putting a new set
        // replaces any earlier audience of the same room.
        HashSet<Long> audience = new HashSet<>();
        for (long v : viewers) audience.add(v);
        LiveRoomApiHandler.INSTANCE.getAudience().put(String.valueOf(roomId), audience);
    }

    /** The room as the app enters it (GET /live_room/enter). */
    private static LiveInfoVo info(long roomId) throws InterruptedException {
        // Jobs.await runs the repository's suspending request from Java and blocks until the
        // continuation c receives the result. The two null arguments leave the other request
        // parameters unset.
        ApiResult<LiveInfoVo> result = Jobs.<ApiResult<LiveInfoVo>>await((scope, c) -> new LiveRepository().requestLiveInfo(roomId, null, null, c));
        // The result's string is the failure message, so a failed request shows its error in the
        // test output.
        assertTrue(String.valueOf(result), result instanceof ApiResult.Success);
        return ((ApiResult.Success<LiveInfoVo>) result).getData();
    }

    /** The room's dialog manager on the main screen, as the room makes it with the room it entered. */
    private static LiveDialogManager enter(FragmentActivity host, long roomId) throws InterruptedException {
        // The manager holds the host activity and the room info from a fresh enter request. Tests
        // that call info() again for a dialog make a second request.
        return new LiveDialogManager(host, info(roomId));
    }

    private static FragmentActivity host() {
        // setup() drives the activity to resumed, and visible() attaches its window so that dialog
        // fragments can show on it.
        return Robolectric.buildActivity(MainActivity.class).setup().visible().get();
    }

    private static boolean shows(View view, String text) {
        // The search is depth-first over the view tree. A match needs the view to be shown and its
        // text to contain the wanted text as a substring, so "345" also matches inside "1345".
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) return true;
        // ClipPagerTitleView is checked through its own getText, which returns a String here, so
        // pager tab titles also count as shown text.
        if (view instanceof ClipPagerTitleView && view.isShown() && ((ClipPagerTitleView) view).getText().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Lists in a dialog's pager pages get no size under the test's window; give them one to bind their rows. */
    private static void layOut(View v) {
        if (v instanceof androidx.recyclerview.widget.RecyclerView) {
            // The exact 1080×1920 specs give the RecyclerView a size, so its adapter binds rows
            // that shows() can then find. Recursion continues into its children below.
            v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            v.layout(0, 0, 1080, 1920);
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) layOut(((ViewGroup) v).getChildAt(i));
    }

    private static boolean dialogShows(FragmentActivity host, String text) {
        // Fragments come from the activity's fragment manager, which holds the dialog fragments
        // too. Each one's view is laid out before it is searched.
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null) layOut(f.getView());
            if (f.getView() != null && shows(f.getView(), text)) return true;
            // Only one level of child fragments is searched; this covers pages a dialog's pager
            // keeps as child fragments.
            for (Fragment c : f.getChildFragmentManager().getFragments()) if (c.getView() != null && shows(c.getView(), text)) return true;
        }
        return false;
    }

    /** The confirm button of the tip the card asks with. */
    private static void confirmTip(FragmentActivity host) {
        // Jobs.shown returns the TipDialog once it is showing. Idling first lets its binding
        // settle before tvRight, the confirm button, is tapped.
        TipDialog tip = Jobs.shown(host, TipDialog.class);
        Jobs.idle();
        Screens.tap(((TipDialogBinding3) tip.getBinding()).tvRight);
    }

    /** A viewer's card of another user, with the room info the room passes (anchor's card: roomOwner). */
    private static DetailHeaderBinding card(FragmentActivity host, LiveDialogManager ldm, long target) {
        // The card is opened from a Data carrying only the target's id. The false argument marks
        // this as a viewer's card rather than the anchor's.
        Data data = new Data();
        data.setId(String.valueOf(target));
        ldm.showUserCardDialog(data, false);
        LiveUserInfoDialog card = Jobs.shown(host, LiveUserInfoDialog.class);
        DetailHeaderBinding b = card.getBinding();
        // The card fills tvName only after the profile request returns, so the test waits up to
        // 8000 ms for any name. On timeout the screen dump becomes the failure message.
        assertTrue(Screens.dump(host), Screens.idleUntil(() -> b.tvName.getText().length() > 0, 8000));
        return b;
    }

    @Test
    public void userCardOfTheAnchorFollowsThem() throws Exception {
        Jobs.login();
        user(7100, "Mira");
        room(7101, 7100, "Mira Live", me());
        FragmentActivity host = host();
        // With no argument, showUserInfoDialog opens the card of the room's anchor, 7100 here.
        enter(host, 7101).showUserInfoDialog();
        LiveUserInfoDialog card = Jobs.shown(host, LiveUserInfoDialog.class);
        DetailHeaderBinding b = card.getBinding();
        assertTrue(Screens.dump(host), Screens.idleUntil(() -> "Mira".contentEquals(b.tvName.getText()), 8000));
        // shapeTextThird is the card's follow button.
        Screens.tap(b.shapeTextThird);
        // Follows are keyed by the follower's numeric id and hold the followed ids as strings,
        // hence "7100".
        assertTrue("the server records the follow", Screens.idleUntil(
                () -> HomeApiHandler.INSTANCE.getFollows().getOrDefault(me(), new HashSet<>()).contains("7100"), 8000));
    }

    @Test
    public void userCardReportOpensTheReportPage() throws Exception {
        Jobs.login();
        user(7200, "Rex");
        room(7201, 7200, "Rex Live", me());
        FragmentActivity host = host();
        enter(host, 7201).showUserInfoDialog();
        LiveUserInfoDialog card = Jobs.shown(host, LiveUserInfoDialog.class);
        // dividerFirst is tapped as the report entry. The next started Intent is awaited for up to
        // 5000 ms.
        Screens.tap(card.getBinding().dividerFirst);
        Intent next = Jobs.nextIntent(5000);
        assertNotNull("the report page opens", next);
        // The check passes if the extras' string form contains the anchor's id 7200 anywhere,
        // whichever key holds it.
        assertTrue(String.valueOf(next.getExtras()), String.valueOf(next.getExtras()).contains("7200"));
    }

    @Test
    public void anchorMutesAViewerFromTheCard() throws Exception {
        Jobs.login();
        user(7300, "Quiet");
        // Here the logged-in user is the anchor, with 7300 in the audience, so the card offers the
        // anchor's actions.
        room(7301, me(), "My Room", 7300);
        FragmentActivity host = host();
        DetailHeaderBinding b = card(host, enter(host, 7301), 7300);
        // dividerFifth is the mute action, and it asks for confirmation in a TipDialog.
        Screens.tap(b.dividerFifth);
        confirmTip(host);
        // Muted viewers are recorded per room id string as sets of user id strings.
        assertTrue("the server mutes the viewer", Screens.idleUntil(
                () -> LiveRoomDialogsHandler.INSTANCE.getMuted().getOrDefault("7301", new HashSet<>()).contains("7300"), 8000));
    }

    @Test
    public void anchorKicksAViewerOutOfTheRoom() throws Exception {
        Jobs.login();
        user(7400, "Loud");
        room(7401, me(), "My Room", 7400);
        FragmentActivity host = host();
        DetailHeaderBinding b = card(host, enter(host, 7401), 7400);
        // tenthText is the kick action, confirmed the same way as mute.
        Screens.tap(b.tenthText);
        confirmTip(host);
        assertTrue("the server kicks the viewer", Screens.idleUntil(
                () -> LiveRoomDialogsHandler.INSTANCE.getKicked().getOrDefault("7401", new HashSet<>()).contains("7400"), 8000));
        // Kicking also removes the viewer from the server's audience. The set holds Long, so the
        // test looks for 7400L; an int would be boxed as Integer and never match.
        assertFalse(LiveRoomApiHandler.INSTANCE.getAudience().get("7401").contains(7400L));
    }

    /** A viewer the anchor kicks out hears it in the room (the group's 5023): told, with the room's leave button. */
    @Test
    @org.robolectric.annotation.Config(shadows = com.module.livepull.ShadowCommonUtils.class)
    public void aKickedViewerIsToldInTheRoom() throws Exception {
        Jobs.login();
        user(7420, "Strict");
        // The room starts with no viewers; the viewer joins it by opening the audience activity
        // below.
        room(7421, 7420, "Their Room");
        // The room gets a pull stream URL so that the audience activity can start playing it.
        LiveRoomApiHandler.INSTANCE.getRooms().stream().filter(r -> Long.valueOf(7421).equals(r.get("roomId")))
                .forEach(r -> r.put("pullStreamUrl", "rtmp://standin/live/7421"));
        Robolectric.buildActivity(MainActivity.class).setup().visible();
        // This opens room 7421 through the app's router, as a tap on a room card would.
        com.hoho.base.other.AppRouter.LiveRouter.INSTANCE.openLiveRoom(null, 2, 7421L, true, "", 0L, 1, 0, 0, 0L, true, 0);
        FragmentActivity live = Jobs.next(com.module.livepull.ui.activity.LiveAudienceActivity.class);
        // The viewer counts as in the room once the server's audience for 7421 contains me().
        assertTrue("in the room", Screens.idleUntil(() -> LiveRoomApiHandler.INSTANCE.getAudience().get("7421").contains(me()), 8000));
        // The anchor is in the room's group, as the viewer is once in the room.
        com.tencent.imsdk.v2.V2TIMManager.runAs("7420", () -> com.tencent.imsdk.v2.V2TIMManager.getInstance().joinGroup("7421", "", null));
        // One-element array, because the callback may only capture effectively final locals. It
        // carries the member count out to the polling lambda.
        int[] members = {0};
        assertTrue("both in the group", Screens.idleUntil(() -> {
            com.tencent.imsdk.v2.V2TIMManager.getGroupManager().getGroupMembersInfo("7421", Arrays.asList("7420", String.valueOf(me())),
                new com.tencent.imsdk.v2.V2TIMValueCallback<java.util.List<com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo>>() {
                    @Override public void onSuccess(java.util.List<com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo> l) { members[0] = l.size(); }
                    @Override public void onError(int code, String desc) { }
                });
            // Each poll asks for both members again. The wait ends only when the callback has
            // reported both of them.
            return members[0] == 2;
        }, 8000));
        // Maps the token to user 7420, so the kick request below is authenticated as the anchor.
        standin.StandInState.INSTANCE.getTokens().put("anchor-7420", 7420L);
        // The request goes straight to the API host from the app.api.host property, as the
        // anchor's own app would send it.
        java.net.HttpURLConnection kick = (java.net.HttpURLConnection) new java.net.URL(System.getProperty("app.api.host")
                + "/hoho-api-app/live_room/kick?roomId=7421&kick=true&userId=" + me()).openConnection();
        kick.setRequestMethod("POST");
        kick.setRequestProperty("user-token", "anchor-7420");
        // A body containing "code":0 means the server accepted the kick. Any other body fails the
        // assertion before the dialog is checked.
        assertTrue(new String(kick.getInputStream().readAllBytes()).contains("\"code\":0"));
        com.module.live.ui.dialog.LiveKickOutTipDialog told = Jobs.shown(live, com.module.live.ui.dialog.LiveKickOutTipDialog.class);
        // shapeText is the kick-out tip's leave button. Tapping it finishes the audience activity.
        Screens.tap(told.getBinding().shapeText);
        assertTrue("the room closes", live.isFinishing());
    }

    @Test
    public void anchorMakesAViewerAnAdmin() throws Exception {
        Jobs.login();
        user(7500, "Helper");
        room(7501, me(), "My Room", 7500);
        FragmentActivity host = host();
        DetailHeaderBinding b = card(host, enter(host, 7501), 7500);
        // fifteenthText is the make-admin action, confirmed in a TipDialog like mute and kick.
        Screens.tap(b.fifteenthText);
        confirmTip(host);
        assertTrue("the server makes the viewer an admin", Screens.idleUntil(
                () -> LiveRoomDialogsHandler.INSTANCE.getAdmins().getOrDefault("7501", new HashSet<>()).contains("7500"), 8000));
    }

    @Test
    public void roomRankListsWhoGaveTheAnchorMost() throws Exception {
        Jobs.login();
        user(7600, "Star");
        user(7602, "Patron");
        room(7601, 7600, "Star Live", me(), 7602);
        // This gift record feeds the room's contribution ranking. The rank list must show
        // "Patron", the user who gave in room 7601.
        GiftApiHandler.INSTANCE.getGiven().add(new GiftApiHandler.Given(7602, 7600, 1, 1, 500, 7601L));
        FragmentActivity host = host();
        LiveDialogManager ldm = enter(host, 7601);
        // The first argument is true and the dialog takes a second, fresh room info.
        ldm.showRoomRankDialog(true, info(7601));
        Jobs.shown(host, LiveRoomRankDialog.class);
        assertTrue(Screens.dump(host), Screens.idleUntil(() -> dialogShows(host, "Patron"), 8000));
    }

    @Test
    public void memberListShowsTheRoomsAudience() throws Exception {
        Jobs.login();
        user(7700, "Host");
        user(7702, "Watcher");
        room(7701, 7700, "Host Live", me(), 7702);
        FragmentActivity host = host();
        // As the next line asserts, showLiveSettingDialog(false, …) opens LiveRankDialog, which
        // lists the room's audience, including "Watcher".
        enter(host, 7701).showLiveSettingDialog(false, info(7701));
        Jobs.shown(host, LiveRankDialog.class);
        assertTrue(Screens.dump(host), Screens.idleUntil(() -> dialogShows(host, "Watcher"), 8000));
    }

    @Test
    public void anchorSendsARedPacketPaidFromTheWallet() throws Exception {
        Jobs.login();
        room(7801, me(), "My Room");
        Map<String, Object> setting = new HashMap<>();
        setting.put("settingId", 781);
        setting.put("amount", 300);
        setting.put("num", 5);
        LiveRoomDialogsHandler.INSTANCE.getRedPacketSettings().add(setting);
        ApiServiceHandler.INSTANCE.credit(me(), 0, 1000, 0);
        // The balance is read after the credit and before the dialog, so diamonds left over from
        // other tests do not affect the expected difference.
        long before = ((Number) ApiServiceHandler.INSTANCE.wallet(me()).get("diamond")).longValue();
        FragmentActivity host = host();
        enter(host, 7801).showSendCharitableDialog();
        SendCharitableDialog dialog = Jobs.shown(host, SendCharitableDialog.class);
        ShapeListBinding b = dialog.getBinding();
        // The send button is tapped only after the list shows the one seeded setting, so the
        // dialog has a setting to send.
        assertTrue(Screens.dump(host), Screens.idleUntil(() -> b.recyclerView.getAdapter() != null && b.recyclerView.getAdapter().getItemCount() == 1, 8000));
        Screens.tap(b.shapeText);
        assertTrue("the server records the red packet", Screens.idleUntil(
                () -> LiveRoomDialogsHandler.INSTANCE.getRedPackets().stream().anyMatch(p -> "7801".equals(p.get("roomId"))), 8000));
        // The wallet must drop by the setting's amount of 300. For example, a balance of 1000
        // before sending must read 700 after.
        assertEquals(before - 300, ((Number) ApiServiceHandler.INSTANCE.wallet(me()).get("diamond")).longValue());
    }

    @Test
    public void pkInvitationInvitesARecommendedAnchor() throws Exception {
        Jobs.login();
        room(7901, me(), "My Room");
        // The rival room's anchor 7910 is not added with user(). The recommendation row shows the
        // room's nickName, "Rival Live host".
        room(7911, 7910, "Rival Live");
        FragmentActivity host = host();
        LiveDialogManager ldm = enter(host, 7901);
        ldm.showPkInvitationDialog(info(7901), true);
        PKInvitationDialog dialog = Jobs.shown(host, PKInvitationDialog.class);
        assertTrue(Screens.dump(host), Screens.idleUntil(() -> dialogShows(host, "Rival Live host"), 8000));
        androidx.recyclerview.widget.RecyclerView list = dialog.getBinding().recyclerList;
        java.util.List<?> rows = ((com.module.live.ui.adapter.PkRecommendAdapter) list.getAdapter()).getData();
        int rival = 0;
        while (!Long.valueOf(7910L).equals(((com.module.live.model.PkRecommendVo) rows.get(rival)).getUserId())) rival++;
        Screens.tap(list.findViewHolderForAdapterPosition(rival).itemView);
        assertTrue("the server records the PK invitation", Screens.idleUntil(
                () -> LiveRoomDialogsHandler.INSTANCE.getPkInvites().stream().anyMatch(p -> p.getFirst() == me() && p.getSecond() == 7910L), 8000));
    }

    @Test
    public void anchorWritesTheRoomAnnouncement() throws Exception {
        Jobs.login();
        room(8001, me(), "My Room");
        // room() appends, so the last entry in the list is room 8001, the room just added.
        LiveRoomApiHandler.INSTANCE.getRooms().get(LiveRoomApiHandler.INSTANCE.getRooms().size() - 1).put("notification", "Old news");
        FragmentActivity host = host();
        LiveDialogManager ldm = enter(host, 8001);
        ldm.showAnnouncementDialog(info(8001));
        LiveAnnouncementDialog dialog = Jobs.shown(host, LiveAnnouncementDialog.class);
        ShapeEditTextBinding b = dialog.getBinding();
        // The dialog starts with the room's current notification, "Old news", in its edit field.
        assertTrue("the dialog shows the room's announcement", Screens.idleUntil(() -> "Old news".equals(b.etAnnouncementContent.getText().toString()), 8000));
        b.etAnnouncementContent.setText("Quiz at nine");
        Screens.tap(b.submitButton);
        assertTrue("the server keeps the announcement", Screens.idleUntil(() -> LiveRoomApiHandler.INSTANCE.getRooms().stream()
                .anyMatch(r -> "8001".equals(String.valueOf(r.get("roomId"))) && "Quiz at nine".equals(r.get("notification"))), 8000));
    }

    @Test
    public void anchorsGiftListShowsWhoGaveInTheRoom() throws Exception {
        Jobs.login();
        user(8102, "Generous");
        room(8101, me(), "My Room", 8102);
        GiftApiHandler.INSTANCE.getGiven().add(new GiftApiHandler.Given(8102, me(), 1, 2, 200, 8101L));
        FragmentActivity host = host();
        // showRoomDialog(true) opens the anchor's gift list, which must show "Generous", the giver
        // of the seeded gift.
        enter(host, 8101).showRoomDialog(true);
        assertTrue(Screens.dump(host), Screens.idleUntil(() -> dialogShows(host, "Generous"), 8000));
    }

    @Test
    public void firstRechargeDialogShowsTheServersOffers() throws Exception {
        Jobs.login();
        room(8201, 8200, "Offer Live", me());
        Map<String, Object> offer = new HashMap<>();
        offer.put("priceStr", "$4.99");
        offer.put("status", 0);
        offer.put("itemList", Collections.emptyList());
        LiveRoomDialogsHandler.INSTANCE.getFirstRecharge().add(offer);
        FragmentActivity host = host();
        // With true, the recharge dialog shows the first-recharge offers; priceStr is expected on
        // screen exactly as given.
        enter(host, 8201).showFirstRechargeDialog(true);
        assertTrue(Screens.dump(host), Screens.idleUntil(() -> dialogShows(host, "$4.99"), 8000));
    }

    @Test
    public void dailyRechargeShowsTheDaysTotal() throws Exception {
        Jobs.login();
        room(8301, 8300, "Daily Live", me());
        Map<String, Object> act = new HashMap<>();
        act.put("sumRecharge", 345);
        act.put("remainDrawNum", 0);
        act.put("countdown", 600);
        act.put("rechargeThreshold", Arrays.asList(100, 500));
        act.put("awards", Collections.emptyList());
        // setDayTotalAct replaces the whole activity record that the daily recharge dialog loads.
        LiveRoomDialogsHandler.INSTANCE.setDayTotalAct(act);
        FragmentActivity host = host();
        // The countdown view binds its service; under Robolectric a bound service is the one the test registers.
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // Binding by this component name returns the binder from the service built here. The
        // countdown view needs that binding when it attaches.
        org.robolectric.Shadows.shadowOf(app).setComponentNameAndServiceForBindService(
                new android.content.ComponentName(app, com.hoho.base.service.DailyRechargeCountDownService.class),
                Robolectric.setupService(com.hoho.base.service.DailyRechargeCountDownService.class).onBind(null));
        // With false, the same call opens the daily recharge dialog, which must show the day's
        // total of 345.
        enter(host, 8301).showFirstRechargeDialog(false);
        assertTrue(Screens.dump(host), Screens.idleUntil(() -> dialogShows(host, "345"), 8000));
    }

    @Test
    public void taskCentreListsTheDailyTasks() throws Exception {
        Jobs.login();
        room(8401, 8400, "Task Live", me());
        Map<String, Object> task = new HashMap<>();
        task.put("taskId", 8410);
        task.put("taskName", "Watch a live room");
        task.put("taskCount", 1);
        task.put("goldCoin", 5);
        // computeIfAbsent keeps any tasks already under key 1 and adds this one beside them.
        ApiServiceHandler.INSTANCE.getTasks().computeIfAbsent(1, k -> new java.util.ArrayList<>()).add(task);
        FragmentActivity host = host();
        enter(host, 8401).showTaskCenterDialog();
        assertTrue(Screens.dump(host), Screens.idleUntil(() -> dialogShows(host, "Watch a live room"), 8000));
    }

    /** With no daily or growth tasks the task centre opens empty (a page limit of 0 threw). */
    @Test
    public void taskCentreWithNoTasksOpensEmpty() throws Exception {
        Jobs.login();
        room(8501, 8500, "Quiet Live", me());
        // Clearing the shared task map also empties it for tests that run after this one.
        ApiServiceHandler.INSTANCE.getTasks().clear();
        FragmentActivity host = host();
        enter(host, 8501).showTaskCenterDialog();
        TaskCenterDialog dialog = Jobs.shown(host, TaskCenterDialog.class);
        // A pager adapter set within 8000 ms shows that the dialog built its pages from the empty
        // task lists.
        assertTrue(Screens.idleUntil(() -> dialog.getBinding().pager.getAdapter() != null, 8000));
    }
}
