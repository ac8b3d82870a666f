package com.module.livePush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.hoho.base.Jobs;
import com.hoho.base.ui.dialog.TipDialog;
import com.jalvedex.R;
import com.jalvedex.start.Screens;
import com.module.live.dialog.pk.PKInvitationDialog;
import com.module.live.dialog.pk.PKInvitedDialog;
import com.module.live.model.DataInfo;
import com.module.live.model.SignallingVo;
import com.module.live.ui.PKProgressView;
import com.module.livePush.ui.activity.AnchorLivePushActivity;
import com.module.livePush.ui.activity.LiveEndActivity;
import com.module.livePush.ui.activity.LivePushPreviewActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import standin.ApiServiceHandler;
import standin.GiftApiHandler;
import standin.LiveRoomApiHandler;
import standin.LiveRoomDialogsHandler;
import standin.LoginApiHandler;
import standin.StandInState;

/** PK between two anchors from the anchor's room, and a second live's end counting its own viewers. */
@RunWith(RobolectricTestRunner.class)
public class StandInPushJobsTest {
    @BeforeClass
    public static void server() {
        LivePushRoomJobsTest.server();
        // A stream type whose room type has the PK function.
        LiveRoomApiHandler.INSTANCE.getStreamTypes().add(Map.of("name", "Battle", "liveStreamType", 1, "roomTypeList", List.of(Map.of("roomType", 4,
                "name", "Duel", "setting", Map.of("callFunction", false, "pkFunction", true), "tagList", List.of(Map.of("tagId", 41, "name", "Duel"))))));
    }

    /** Another anchor, live in its room (the room's group holds it). */
    private static long rival(String name, long roomId) {
        long id = LoginApiHandler.INSTANCE.newAccount().getUserId();
        LiveRoomApiHandler.INSTANCE.getRooms().add(new HashMap<>(Map.of("roomId", roomId, "roomName", name + "'s room", "roomType", 5,
                "userId", String.valueOf(id), "nickName", name, "liveStatus", 1)));
        V2TIMManager.runAs(String.valueOf(id), () -> V2TIMManager.getInstance().joinGroup(String.valueOf(roomId), "", null));
        return id;
    }

    /** The custom messages a room's IM group carried, as one of its members reads them. */
    public static String groupMessages(long roomId, long member) {
        StringBuilder seen = new StringBuilder();
        V2TIMManager.runAs(String.valueOf(member), () -> V2TIMManager.getMessageManager().getGroupHistoryMessageList(String.valueOf(roomId), 50, null,
                new V2TIMValueCallback<List<V2TIMMessage>>() {
                    @Override public void onSuccess(List<V2TIMMessage> messages) {
                        for (V2TIMMessage m : messages) if (m.getCustomElem() != null) seen.append(new String(m.getCustomElem().getData()));
                    }
                    @Override public void onError(int code, String desc) { }
                }));
        Jobs.idle();
        return seen.toString();
    }

    private static <T extends Fragment> T shown(AnchorLivePushActivity push, Class<T> type) {
        for (Fragment f : push.getSupportFragmentManager().getFragments()) if (type.isInstance(f) && f.getView() != null) return type.cast(f);
        return null;
    }

    /** An anchor (PK authority) in a room of the PK type has the PK button; it lists the live anchors and invites the tapped one. */
    @Test
    public void thePkButtonInvitesAnotherLiveAnchor() {
        LivePushJobsTest.login();
        long me = LivePushJobsTest.me();
        LoginApiHandler.INSTANCE.user(me).put("userType", 5);
        long rival = rival("Rival Rae", 96001);
        LivePushRoomJobsTest.goLive(LivePushRoomJobsTest.preview("Battle"));
        AnchorLivePushActivity push = Robolectric.buildActivity(AnchorLivePushActivity.class,
                Screens.nextActivity(RuntimeEnvironment.getApplication(), 8000)).setup().visible().get();
        View pk = push.getBinding().pushBottomLayout.findViewById(R.id.player_icon);
        assertTrue("the PK button shows: " + LivePushRoomJobsTest.myRoom(), Screens.idleUntil(pk::isShown, 8000));
        Screens.tap(pk);
        assertTrue("the live anchors are listed", Screens.idleUntil(() -> shown(push, PKInvitationDialog.class) != null
                && Jobs.text(shown(push, PKInvitationDialog.class).getView(), "Rival Rae") != null, 8000));
        RecyclerView list = Jobs.find(shown(push, PKInvitationDialog.class).getView(), RecyclerView.class);
        Screens.tap(list.findContainingItemView(Jobs.text(list, "Rival Rae")));
        assertTrue("the server has the invitation", Screens.idleUntil(() -> LiveRoomDialogsHandler.INSTANCE.getPkInvites().contains(new Pair<>(me, rival)), 8000));
    }

    /** Another anchor's PK invitation shows the invited dialog; accepting starts the PK in both rooms, and a gift scores in both. */
    @Test
    public void anAcceptedPkInvitationStartsThePkInBothRooms() throws java.io.IOException {
        AnchorLivePushActivity push = LivePushVideoRoomJobsTest.videoRoom().get();
        long me = LivePushJobsTest.me(), roomId = push.getRoomId();
        long rival = rival("Rival Rex", 96002);
        LiveRoomDialogsHandler.INSTANCE.getPkInvites().add(new Pair<>(rival, me)); // the rival's app asked the server first (POST pk/invite)
        LiveRoomDialogsHandler.INSTANCE.getPkTimes().put(rival, 4L); // the rival's PK time (PUT pk/setting): its result comes while the test runs
        String invitation = new Gson().toJson(new SignallingVo(1, "Live", "Android",
                new DataInfo("96002", "CMD_PK_INVITE", String.valueOf(rival), null, String.valueOf(rival), "Rival Rex")));
        V2TIMManager.runAs(String.valueOf(rival), () -> V2TIMManager.getSignalingManager().invite(String.valueOf(me), invitation, true, null, 20, null));
        assertTrue("the PK invited dialog shows", Screens.idleUntil(() -> shown(push, PKInvitedDialog.class) != null
                && Jobs.text(shown(push, PKInvitedDialog.class).getView(), "Rival Rex") != null, 4000));
        Screens.tap(shown(push, PKInvitedDialog.class).getView().findViewById(R.id.shape_card_primary_button));
        assertTrue("both rooms hear the PK start", Screens.idleUntil(() -> groupMessages(roomId, me).contains("\"code\":5031")
                && groupMessages(96002, rival).contains("\"code\":5031"), 8000));
        // A viewer gives the anchor a gift, as the viewer's app does (present/give).
        long viewer = LoginApiHandler.INSTANCE.newAccount().getUserId();
        GiftApiHandler.INSTANCE.getGifts().add(Map.of("presentId", 9601L, "presentName", "Crown", "price", 30));
        ApiServiceHandler.INSTANCE.credit(viewer, 0, 30L, 0);
        StandInState.INSTANCE.getTokens().put("viewer-" + viewer, viewer);
        new OkHttpClient().newCall(new Request.Builder().url(System.getProperty("app.api.host") + "/acme-api-app/present/give").header("user-token", "viewer-" + viewer)
                .post(okhttp3.RequestBody.create("{\"presentId\":9601,\"toUserIds\":[" + me + "],\"roomId\":" + roomId + "}", okhttp3.MediaType.get("application/json"))).build()).execute().close();
        assertTrue("the rival's room hears the score", Screens.idleUntil(() -> groupMessages(96002, rival).contains("\"code\":5032")
                && groupMessages(96002, rival).contains("\"coins\":30"), 8000));
        // The anchor's own room shows the PK bar with the score (all 30 coins on the anchor's side)...
        PKProgressView bar = Jobs.find(push.getBinding().pkProgress, PKProgressView.class);
        assertTrue("the anchor sees the PK and its score: " + Screens.dump(push), Screens.idleUntil(() -> push.getBinding().pkProgress.isShown()
                && bar.getWidth() > 0 && push.getBinding().pkView.isShown() && bar.leftShare() == 1f, 8000));
        // As in the viewers' room, the bar lies across the room and the PK's state under it: both sides and the countdown.
        assertEquals("the bar is as wide as the room", push.getBinding().getRoot().getWidth(), bar.getWidth());
        for (String side : new String[]{"Anchor", "Opponent"}) assertTrue(side + " reads: " + Screens.dump(push), onScreen(Jobs.text(push.getBinding().pkView, side)));
        assertTrue("each side has one colour in the bar and its block", sidesKeepTheirColours(bar, push.getBinding().pkView));
        // The anchor's own PK view has no report of its own side (the first Report) and no way to the other room.
        assertTrue(Screens.dump(push), !onScreen(Jobs.text(push.getBinding().pkView, "Report")) && !onScreen(Jobs.text(push.getBinding().pkView, "Other room")));
        TextView countdown = push.getBinding().pkView.findViewById(R.id.seatNameText);
        assertTrue("the countdown reads: " + countdown.getText(), onScreen(countdown) && countdown.getText().toString().matches("0[0-4]:[0-5][0-9]"));
        // At the PK's time its result comes, the anchor's side won: the punishment shows with its countdown.
        View punishment = push.getBinding().pkView.findViewById(R.id.seatMuteImage);
        assertTrue("the punishment shows: " + Screens.dump(push), Screens.idleUntil(() -> push.getBinding().pkView.getMTempStatus() == 3
                && onScreen(punishment) && onScreen(countdown), 8000));
        // Once the result's animations have played, the anchor's side reads the winner's icon, the rival's the loser's.
        assertTrue("the result's icons show: " + Screens.dump(push), pkResultIcons(push.getBinding().pkView, R.drawable.ic_pk_win, R.drawable.ic_pk_lose));
        assertTrue("win and lose differ in colour", iconColour(push.getBinding().pkView.findViewById(R.id.seatFrameImage))
                != iconColour(push.getBinding().pkView.findViewById(R.id.seatMicImage)));
        assertTrue("the marks stand apart from their sides' grounds", marksStandApart(push.getBinding().pkView));
        // The room lies on its camera's preview, on which the punishment's title, the chat's lines and the title's texts read.
        com.module.livepull.LiveClicksRoomJobsTest.posts(String.valueOf(viewer), roomId, com.module.live.model.LiveMsgVo.Companion.getMSG_TYPE_JOIN(), "{\"id\":\"" + viewer + "\",\"name\":\"Vi\"}");
        View camera = push.getBinding().previewView.getMTXCloudVideoView();
        int ground = Screens.behind(camera);
        assertTrue(Screens.dump(push), camera.getHeight() == push.getBinding().getRoot().getHeight() && Screens.readable(iconColour(push.getBinding().pkView.findViewById(R.id.seatHostImage)), ground)
                && Screens.idleUntil(() -> com.module.livepull.StandInRoomJobsTest.linesRead(push.getBinding().msgLayout, ground) > 0, 4000));
        com.module.livepull.LiveClicksRoomJobsTest.readsOn(push.getBinding().titleLayout, Screens.behind(push.getWindow().getDecorView()), ground);
        // ...and leaves PK mode when the rival's app closes the PK (pk/record/close).
        StandInState.INSTANCE.getTokens().put("rival-" + rival, rival);
        new OkHttpClient().newCall(new Request.Builder().url(System.getProperty("app.api.host") + "/hoho-api-app/pk/record/close").header("user-token", "rival-" + rival)
                .post(okhttp3.RequestBody.create("", null)).build()).execute().close();
        assertTrue("the anchor's PK views leave", Screens.idleUntil(() -> !push.getBinding().pkProgress.isShown() && !push.getBinding().pkView.isShown(), 8000));
        // A second PK in the same live, this anchor the inviter, starts with neither the last one's result nor its punishment.
        com.module.livepull.StandInRoomJobsTest.send(me, "POST", "/hoho-api-app/pk/invite", "{\"inviteeId\":" + rival + "}");
        com.module.livepull.StandInRoomJobsTest.send(rival, "POST", "/hoho-api-app/pk/accept", "{\"userId\":" + me + "}");
        assertTrue("the second PK starts clean: " + Screens.dump(push), Screens.idleUntil(() -> push.getBinding().pkView.isShown()
                && push.getBinding().pkView.getMTempStatus() == 2 && startsClean(push.getBinding().pkView), 8000));
        com.module.livepull.StandInRoomJobsTest.send(rival, "POST", "/hoho-api-app/pk/record/close", "{}");
    }

    /** A PK's state with nothing of an earlier PK: no result icons, no punishment mark, its title the PK's (not the punishment's). */
    public static boolean startsClean(View pkState) {
        ImageView title = pkState.findViewById(R.id.seatHostImage);
        return !onScreen(pkState.findViewById(R.id.seatFrameImage)) && !onScreen(pkState.findViewById(R.id.seatMicImage)) && !onScreen(pkState.findViewById(R.id.seatMuteImage))
                && title.getDrawable() != null && shadowOf(title.getDrawable()).getCreatedFromResId() == R.drawable.ic_pk_title;
    }

    /** Runs the clock until the PK's result animations have played and its icons show: this room's anchor's side [left], the other [right]. */
    public static boolean pkResultIcons(View pkState, int left, int right) {
        ImageView one = pkState.findViewById(R.id.seatFrameImage), two = pkState.findViewById(R.id.seatMicImage);
        return Screens.idleUntil(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return onScreen(one) && onScreen(two) && one.getDrawable() != null && two.getDrawable() != null
                    && shadowOf(one.getDrawable()).getCreatedFromResId() == left
                    && shadowOf(two.getDrawable()).getCreatedFromResId() == right;
        }, 8000);
    }

    /** The result's marks shown on both sides, and the draw's there too, each stand apart from the ground under it (a contrast as a text's). */
    public static boolean marksStandApart(View pkState) {
        ImageView one = pkState.findViewById(R.id.seatFrameImage), two = pkState.findViewById(R.id.seatMicImage);
        int draw = ((android.graphics.drawable.GradientDrawable) pkState.getContext().getDrawable(R.drawable.ic_pk_draw)).getColor().getDefaultColor();
        return Screens.readable(one, iconColour(one)) && Screens.readable(two, iconColour(two)) && Screens.readable(one, draw) && Screens.readable(two, draw);
    }

    /** The bar's sides drawn in their blocks' colours under it: this room's anchor's [left], the other's [right]. */
    public static boolean sidesKeepTheirColours(View bar, View pkState) {
        java.util.List<Integer> drawn = new java.util.ArrayList<>();
        bar.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)) {
            @Override public void drawRect(float left, float top, float right, float bottom, android.graphics.Paint paint) { drawn.add(paint.getColor()); }
        });
        return drawn.size() == 2 && drawn.get(0) == ((android.graphics.drawable.ColorDrawable) pkState.findViewById(R.id.seatTopDivider).getBackground()).getColor()
                && drawn.get(1) == ((android.graphics.drawable.ColorDrawable) pkState.findViewById(R.id.seatBottomDivider).getBackground()).getColor();
    }

    public static int iconColour(ImageView icon) {
        return ((android.graphics.drawable.GradientDrawable) icon.getDrawable()).getColor().getDefaultColor();
    }

    /** A view the anchor sees: shown, with a size, on the screen, and a text readable. */
    public static boolean onScreen(View view) {
        return view != null && view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && view.getGlobalVisibleRect(new android.graphics.Rect())
                && (!(view instanceof TextView) || Screens.readable((TextView) view));
    }

    private static LiveEndActivity endLive(AnchorLivePushActivity push) {
        push.onBackPressed();
        assertTrue("the end-live question shows", Screens.idleUntil(() -> shown(push, TipDialog.class) != null, 4000));
        Screens.tap(shown(push, TipDialog.class).getView().findViewById(R.id.tv_right));
        Intent end = Screens.nextActivity(RuntimeEnvironment.getApplication(), 8000);
        return Robolectric.buildActivity(LiveEndActivity.class, end).setup().visible().get();
    }

    /** Viewers entering and leaving the anchor's live set its title's count from the server's, which it passes on (5024). */
    @Test
    public void theTitleCountsFollowTheViewers() throws java.io.IOException {
        AnchorLivePushActivity push = LivePushVideoRoomJobsTest.videoRoom().get();
        String roomId = String.valueOf(push.getRoomId());
        long[] viewers = {LoginApiHandler.INSTANCE.newAccount().getUserId(), LoginApiHandler.INSTANCE.newAccount().getUserId()};
        TextView count = push.getBinding().titleLayout.findViewById(R.id.live_title_title);
        for (int i = 0; i < viewers.length; i++) { // each viewer's app enters the room, then its group
            long viewer = viewers[i];
            String audience = String.valueOf(2 + i); // the anchor and the viewers so far
            com.module.livepull.StandInRoomJobsTest.send(viewer, "GET", "/hoho-api-app/live_room/enter?roomId=" + roomId, null);
            V2TIMManager.runAs(String.valueOf(viewer), () -> V2TIMManager.getInstance().joinGroup(roomId, "", null));
            // Each join's stat is answered before the next: an earlier answer, landing late, would hide a later count.
            assertTrue("the server's audience of " + audience + ": " + Screens.dump(push), Screens.idleUntil(() -> onScreen(count) && count.getText().toString().equals(audience), 8000));
        }
        assertTrue("the viewers hear it", groupMessages(push.getRoomId(), viewers[0]).matches("(?s).*\"code\":5024.*\"onlineCount\":\"3\".*"));
        com.module.livepull.StandInRoomJobsTest.send(viewers[1], "GET", "/hoho-api-app/live_room/quit?roomId=" + roomId, null);
        V2TIMManager.runAs(String.valueOf(viewers[1]), () -> V2TIMManager.getInstance().quitGroup(roomId, null));
        assertTrue("a viewer left: " + Screens.dump(push), Screens.idleUntil(() -> count.getText().toString().equals("2"), 8000));
    }

    /** A viewer watched the first live; the second live in the same room ends with no viewers of its own. */
    @Test
    public void aSecondLivesEndCountsOnlyItsOwnViewers() throws java.io.IOException {
        AnchorLivePushActivity first = LivePushVideoRoomJobsTest.videoRoom().get();
        long viewer = LoginApiHandler.INSTANCE.newAccount().getUserId();
        StandInState.INSTANCE.getTokens().put("viewer-" + viewer, viewer);
        for (String call : new String[]{"enter", "quit"}) { // the viewer's app enters and leaves the room
            new OkHttpClient().newCall(new Request.Builder().url(System.getProperty("app.api.host") + "/hoho-api-app/live_room/" + call + "?roomId=" + first.getRoomId())
                    .header("user-token", "viewer-" + viewer).build()).execute().close();
        }
        assertEquals("the first live counts its viewer", "1", ((TextView) endLive(first).findViewById(R.id.watch_count_text)).getText().toString());
        // Live again (the open-live tip was confirmed the first time).
        LivePushPreviewActivity preview = LivePushRoomJobsTest.preview("Live");
        Screens.tap(LivePushJobsTest.withText(preview.getWindow().getDecorView(), "Go Live"));
        AnchorLivePushActivity second = Robolectric.buildActivity(AnchorLivePushActivity.class,
                Screens.nextActivity(RuntimeEnvironment.getApplication(), 8000)).setup().visible().get();
        assertEquals("the same room", first.getRoomId(), second.getRoomId());
        assertEquals("the second live had no viewers", "0", ((TextView) endLive(second).findViewById(R.id.watch_count_text)).getText().toString());
    }
}
