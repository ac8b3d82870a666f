package com.module.livepull;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.video.ui.dialog.LiveGiftDialog;
import com.hoho.base.Jobs;
import com.hoho.base.model.UserManager;
import com.hoho.base.other.AppRouter;
import com.hoho.base.ui.widget.CommentDialog;
import com.hoho.base.ui.dialog.TipDialog;
import com.hoho.base.ui.widget.dialog.RechargeDialog;
import com.hoho.yy.im.component.face.FaceView;
import com.jalvedex.start.Screens;
import com.jalvedex.ui.MainActivity;
import com.module.live.model.LiveMsgVo;
import com.module.live.ui.adapter.LiveMsgAdapter;
import com.module.live.ui.adapter.LiveMemberAdapter;
import com.module.live.model.LivePullMore;
import com.module.live.ui.dialog.BannedListDialog;
import com.module.live.ui.dialog.LiveClientMoreDialog;
import com.module.live.ui.dialog.LiveKickOutTipDialog;
import com.module.live.ui.dialog.LiveRoomRankDialog;
import com.module.live.ui.dialog.LiveUserInfoDialog;
import com.module.live.ui.dialog.RedPacketOpenDialog;
import com.module.live.ui.dialog.SendCharitableDialog;
import com.module.live.ui.adapter.RedPacketSettingAdapter;
import com.module.livepull.ui.activity.CharitableRecordActivity;
import com.module.live.dialog.RedPacketReceiveRecordsDialog;
import com.module.live.ui.widget.LiveRoomUserJoinLayout;
import com.module.live.ui.widget.fullgift.LiveFullScreenGiftView;
import com.module.live.ui.widget.fullgift.LiveRoomSvgView;
import com.module.live.ui.widget.gifView.GifView;
import com.module.livepull.ui.activity.LiveAudienceActivity;
import com.module.livepull.ui.fragment.LivePullFragment;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tuktak.client.R;

import app.ui.binding2.TipDialogBinding3;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import standin.ApiServiceHandler;
import standin.ConfigApiHandler;
import standin.GiftApiHandler;
import standin.HomeApiHandler;
import standin.LiveRoomApiHandler;
import standin.LiveRoomDialogsHandler;
import standin.StandInServer;

/**
 * Inside the running video room (LivePullFragment in LiveAudienceActivity,
 * opened by its route): chat, the user card, gifts and their effects, entrance animations and red packets, each
 * reached from the room's own views; other users act through the room's IM group (V2TIMManager.runAs).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCommonUtils.class)
public class LiveRoomInsideJobsTest {
    @BeforeClass
    public static void server() {
        StandInServer.INSTANCE.start();
    }

    static long me() {
        return Long.parseLong(UserManager.Companion.getDefault().getUserId());
    }

    /** A user the server knows. */
    static void user(long id, String name) {
        Map<String, Object> u = new HashMap<>();
        u.put("userId", String.valueOf(id));
        u.put("userNo", String.valueOf(id));
        u.put("nickName", name);
        HomeApiHandler.INSTANCE.getUsers().add(u);
    }

    /** A room its anchor has opened on the server. */
    private static Map<String, Object> room(long roomId, long anchor) {
        Map<String, Object> room = new HashMap<>();
        room.put("roomId", roomId);
        room.put("roomName", "Room " + roomId);
        room.put("roomType", 2);
        room.put("userId", String.valueOf(anchor));
        room.put("nickName", "anchor" + roomId);
        room.put("liveStatus", 1);
        room.put("pullStreamUrl", "rtmp://standin/live/" + roomId);
        LiveRoomApiHandler.INSTANCE.getRooms().add(room);
        return room;
    }

    /** From the app's start, the room entered by its route, once the viewer is in it. */
    private static LivePullFragment enter(long roomId) {
        Jobs.login();
        Robolectric.buildActivity(MainActivity.class).setup().visible();
        AppRouter.LiveRouter.INSTANCE.openLiveRoom(null, 2, roomId, true, "", 0L, 1, 0, 0, 0L, true, 0);
        LiveAudienceActivity live = Jobs.next(LiveAudienceActivity.class);
        LivePullFragment fragment = Jobs.shown(live, LivePullFragment.class);
        assertTrue(Screens.dump(live), Screens.idleUntil(() -> LiveRoomApiHandler.INSTANCE.getAudience()
                .getOrDefault(String.valueOf(roomId), new HashSet<>()).contains(me()) && fragment.getView() != null, 8000));
        return fragment;
    }

    private static LivePullFragment enter(long roomId, long anchor) {
        room(roomId, anchor);
        return enter(roomId);
    }

    /** Another user posts a room message (code, data) to the room's IM group, as the app's clients do. */
    private static void posts(String from, long roomId, int code, String msg, String data) {
        String json = "{\"code\":" + code + ",\"msg\":\"" + msg + "\",\"data\":" + data + "}";
        V2TIMManager.runAs(from, () -> {
            V2TIMManager.getInstance().joinGroup(String.valueOf(roomId), "", null);
            V2TIMMessageManager mm = V2TIMManager.getMessageManager();
            mm.sendMessage(mm.createCustomMessage(json.getBytes(StandardCharsets.UTF_8)), null, String.valueOf(roomId), 0, false, null, null);
        });
        Jobs.idle();
    }

    /** One of the room's parts, as its binding holds it (the layout carries a second, unbound copy of several). */
    private static View part(LivePullFragment room, int id) {
        return room.getView().findViewById(id);
    }

    /** The room's chat lines as LiveRoomMsgLayout holds them. */
    private static List<LiveMsgVo> lines(LivePullFragment room) {
        RecyclerView list = Jobs.find(part(room, R.id.msgLayout), RecyclerView.class);
        return ((LiveMsgAdapter) list.getAdapter()).getItems();
    }

    private static boolean said(LivePullFragment room, String text) {
        return lines(room).stream().anyMatch(m -> String.valueOf(m.getMsg()).contains(text));
    }

    /** What the room draws over a view: shown views after it (or after a parent of it) that paint where it lies. */
    private static List<String> over(View view) {
        List<String> found = new ArrayList<>();
        Rect at = new Rect();
        view.getGlobalVisibleRect(at);
        for (View child = view; child.getParent() instanceof ViewGroup; child = (View) child.getParent()) {
            ViewGroup group = (ViewGroup) child.getParent();
            for (int i = group.indexOfChild(child) + 1; i < group.getChildCount(); i++) paints(group.getChildAt(i), at, found);
        }
        return found;
    }

    private static void paints(View v, Rect at, List<String> found) {
        Rect r = new Rect();
        if (!v.isShown() || !v.getGlobalVisibleRect(r) || !Rect.intersects(r, at)) return;
        if (v.getBackground() != null || v instanceof TextView && ((TextView) v).length() > 0
                || v instanceof ImageView && ((ImageView) v).getDrawable() != null) found.add(v.getClass().getSimpleName() + " " + r);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) paints(((ViewGroup) v).getChildAt(i), at, found);
    }

    /** The group's history as the IM service keeps it: whether a message's payload holds the text. */
    private static boolean groupGot(long roomId, String text) {
        boolean[] got = {false, false};
        V2TIMManager.getMessageManager().getGroupHistoryMessageList(String.valueOf(roomId), 50, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override public void onSuccess(List<V2TIMMessage> list) {
                for (V2TIMMessage m : list) {
                    if (m.getCustomElem() != null && new String(m.getCustomElem().getData(), StandardCharsets.UTF_8).contains(text)) got[0] = true;
                }
                got[1] = true;
            }
            @Override public void onError(int code, String desc) { got[1] = true; }
        });
        Screens.idleUntil(() -> got[1], 2000);
        return got[0];
    }

    /** A dialog fragment shown by the room, in its activity's fragment manager or below (the room's own, a panel's). */
    private static <F extends Fragment> F shown(LivePullFragment room, Class<F> type) {
        Object[] found = new Object[1];
        Screens.idleUntil(() -> (found[0] = find(room.requireActivity().getSupportFragmentManager(), type)) != null, 5000);
        assertNotNull(type.getSimpleName() + " is shown", found[0]);
        return type.cast(found[0]);
    }

    private static Fragment find(FragmentManager fm, Class<? extends Fragment> type) {
        Fragment found = null;
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) found = f;
            Fragment below = find(f.getChildFragmentManager(), type);
            if (below != null) found = below;
        }
        return found;
    }

    /** Lists get no size under the test's window; give them one to bind their rows. */
    private static void layOut(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /** An object the stand-in object store serves (an animation file), by its URL. */
    private static String served(String path) {
        StandInServer.INSTANCE.getObjects().put(path, "SVGA".getBytes(StandardCharsets.UTF_8));
        return System.getProperty("app.api.host") + path;
    }

    /** The viewer's message (with an emoji) reaches the room's group; another user's message and entrance show in the chat. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void chatSendsToTheGroupAndShowsOthersMessagesAndEntrances() {
        LivePullFragment room = enter(9101, 91010);
        Screens.tap(part(room, R.id.bottomLayout).findViewById(R.id.input));
        CommentDialog input = (CommentDialog) ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.etMsgInput)).setText("Hello room [smile]");
        Screens.tap(input.findViewById(R.id.sendBtn));
        assertTrue("the group got the viewer's message", Screens.idleUntil(() -> groupGot(9101, "Hello room [smile]"), 5000));
        assertTrue("the viewer sees their own line", said(room, "Hello room [smile]"));
        posts("91012", 9101, LiveMsgVo.Companion.getMSG_TYPE_TEXT(), "Evening all", "{\"id\":\"91012\",\"name\":\"Kim\"}");
        assertTrue(Screens.idleUntil(() -> said(room, "Evening all"), 5000));
        // The line and the input's word read with nothing of the room drawn over them.
        Jobs.idle();
        TextView line = Jobs.text(part(room, R.id.msgLayout), "Kim: Evening all");
        TextView say = Jobs.text(part(room, R.id.bottomLayout), "Say something…");
        assertTrue(Screens.readable(line) && Screens.readable(say));
        assertEquals(List.of(), over(line));
        assertEquals(List.of(), over(say));
        org.robolectric.shadows.ShadowChoreographer.setPaused(true); // the banner's frames come only as the test lets time pass
        posts("91013", 9101, LiveMsgVo.Companion.getMSG_TYPE_JOIN(), "joined", "{\"id\":\"91013\",\"name\":\"Leopold Augustus Whitmore-Kane\",\"wealthEnterEffect\":1}");
        assertTrue("the entrance line shows", Screens.idleUntil(() -> lines(room).stream()
                .anyMatch(m -> m.getCode() == LiveMsgVo.Companion.getMSG_TYPE_JOIN() && "joined".equals(m.getMsg())), 5000));
        // The join banner's words for a long name lie between its level icon and its end, nothing drawn over them.
        View banner = part(room, R.id.userJoinLayout);
        TextView words = banner.findViewById(R.id.overlaySecondScrollText);
        assertTrue(Screens.idleUntil(() -> { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return banner.findViewById(R.id.overlayThirdContainer).getTranslationX() == 0 && words.isShown(); }, 8000));
        assertTrue(Screens.dump(room.requireActivity()), VoiceRoomJobsTest.within(words, banner.findViewById(R.id.iv_level_join), banner));
        assertEquals(List.of(), over(words));
    }

    /** A line over the input's 300 characters is refused and stays in the input; a hardware Enter sends a plain line. */
    @Test
    public void anOverLongLineStaysUnsentAndEnterSendsAPlainOne() {
        LivePullFragment room = enter(9161, 91610);
        Screens.tap(part(room, R.id.bottomLayout).findViewById(R.id.input));
        CommentDialog input = (CommentDialog) ShadowDialog.getLatestDialog();
        EditText field = input.findViewById(R.id.etMsgInput);
        String tooLong = "a".repeat(301);
        field.setText(tooLong);
        Screens.tap(input.findViewById(R.id.sendBtn));
        // An over-long line is not sent
        assertTrue("the input stays open with the line", input.isShowing() && tooLong.equals(field.getText().toString()));
        field.setText("Hello by Enter");
        field.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        // A hardware Enter sends
        assertTrue("the group got the line", Screens.idleUntil(() -> groupGot(9161, "Hello by Enter"), 5000));
    }

    /** Quick talks: the app's config (loaded at its start) gives the room's quick talks, which read in a row between
     * the chat and the bottom bar; a tapped one is sent to the room's group and the row hides. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aTappedQuickTalkIsSentToTheRoomAndTheRowHides() throws java.io.IOException {
        ConfigApiHandler.INSTANCE.getLiveRoomTalks().addAll(List.of("Hi everyone", "Nice show"));
        Jobs.login();
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(com.jalvedex.ui.SplashAdActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()))
                .setup().visible().windowFocusChanged(true);
        assertTrue(Screens.idleUntil(() -> com.hoho.base.BaseApp.Companion.getInstance().getAppConfig() != null, 8000));
        ConfigApiHandler.INSTANCE.getLiveRoomTalks().clear();
        assertEquals(MainActivity.class.getName(), Jobs.nextIntent(8000).getComponent().getClassName());
        LivePullFragment room = enter(9151, 91510);
        View talks = part(room, R.id.quickTalkView);
        Jobs.idle();
        TextView nice = Jobs.text(talks, "Nice show");
        assertTrue(Screens.dump(room.requireActivity()), Screens.readable(Jobs.text(talks, "Hi everyone")) && Screens.readable(nice));
        assertTrue(part(room, R.id.msgLayout).getBottom() <= talks.getTop() && talks.getBottom() <= part(room, R.id.bottomLayout).getTop());
        Screens.png(room.requireActivity(), "video-room-quick-talks");
        Screens.tap(nice);
        assertTrue("the group got the quick talk", Screens.idleUntil(() -> groupGot(9151, "Nice show"), 5000));
        assertEquals("the row hides", View.GONE, talks.getVisibility());
    }

    /** Emoji: the input's face button opens the emoji pager; the emoji picked there is sent and its chat line shows. */
    @Test
    public void anEmojiPickedInTheInputsFacePanelIsSentToTheRoomChat() {
        LivePullFragment room = enter(9141, 91410);
        Screens.tap(part(room, R.id.bottomLayout).findViewById(R.id.input));
        CommentDialog input = (CommentDialog) ShadowDialog.getLatestDialog();
        View inputRow = input.getWindow().getDecorView();
        assertTrue("the face and send buttons say what they do", Screens.readable(Jobs.text(inputRow, "Emoji")) && Screens.readable(Jobs.text(inputRow, "Send")));
        Screens.tap(input.findViewById(R.id.ivFace));
        assertTrue("the emoji pager shows a page", Screens.idleUntil(() -> Jobs.find(input.findViewById(R.id.facePager), FaceView.class) != null, 2000));
        FaceView page = Jobs.find(input.findViewById(R.id.facePager), FaceView.class);
        page.performItemClick(page.getChildAt(0), 0, 0);
        assertEquals("[smile]", ((EditText) input.findViewById(R.id.etMsgInput)).getText().toString());
        Screens.tap(input.findViewById(R.id.sendBtn));
        assertTrue("the chat line with the emoji shows", Screens.idleUntil(() -> said(room, "[smile]"), 5000));
    }

    /** The anchor's card opens from the title and follows them; a chat line opens its sender's card. */
    @Test
    public void anchorAndMemberCardsOpenFromTheRoomAndFollowReachesTheServer() {
        user(91020, "Mira");
        user(91022, "Kim");
        LivePullFragment room = enter(9102, 91020);
        Screens.tap(part(room, R.id.titleLayout).findViewById(R.id.userInfoButton));
        LiveUserInfoDialog card = shown(room, LiveUserInfoDialog.class);
        assertTrue(Screens.idleUntil(() -> "Mira".contentEquals(card.getBinding().tvName.getText()), 8000));
        Screens.tap(card.getBinding().shapeTextThird);
        assertTrue("the server records the follow", Screens.idleUntil(
                () -> HomeApiHandler.INSTANCE.getFollows().getOrDefault(me(), new HashSet<>()).contains("91020"), 8000));
        card.dismissAllowingStateLoss();
        posts("91022", 9102, LiveMsgVo.Companion.getMSG_TYPE_TEXT(), "Hi", "{\"id\":\"91022\",\"name\":\"Kim\"}");
        assertTrue(Screens.idleUntil(() -> said(room, "Hi"), 5000));
        RecyclerView list = Jobs.find(part(room, R.id.msgLayout), RecyclerView.class);
        int kim = lines(room).size() - 1;
        while (!"Hi".equals(lines(room).get(kim).getMsg())) kim--;
        Screens.tap(list.findViewHolderForAdapterPosition(kim).itemView);
        assertTrue(Screens.idleUntil(() -> room.requireActivity().getSupportFragmentManager().getFragments().stream().anyMatch(f ->
                f instanceof LiveUserInfoDialog && f != card && "Kim".contentEquals(((LiveUserInfoDialog) f).getBinding().tvName.getText())), 8000));
    }

    /** The title's rank opens the room rank, whose rows open a giver's profile and enter a live giver's room,
     *  and its top viewers open the members list. */
    @Test
    public void titleOpensTheRoomRankAndTheMembers() {
        user(91032, "Patron");
        user(91033, "Quinn");
        LiveRoomApiHandler.INSTANCE.getAudience().computeIfAbsent("9103", k -> new HashSet<>()).add(91032L);
        GiftApiHandler.INSTANCE.getGiven().add(new GiftApiHandler.Given(91032, 91030, 1, 1, 500, 9103L));
        GiftApiHandler.INSTANCE.getGiven().add(new GiftApiHandler.Given(91033, 91030, 1, 1, 100, 9103L));
        room(9113, 91032); // Patron is live in his own room
        room(9103, 91030).put("tops", List.of(Map.of("userId", "91032", "portrait", "")));
        LivePullFragment room = enter(9103);
        // The rank's rows lie whole under its tabs, one line each; both tabs read; its Close closes it.
        View quinn = rankRow(room, "Quinn");
        LiveRoomRankDialog rank = shown(room, LiveRoomRankDialog.class);
        View first = (View) Jobs.text(rank.getView(), "Patron").getParent(), tabs = rank.getView().findViewById(R.id.indicator);
        assertTrue(oneLine(first) && oneLine(quinn) && Screens.readable(Jobs.text(tabs, rank.getString(R.string.live_gift_wall_heat)))
                && Screens.readable(Jobs.text(tabs, rank.getString(R.string.live_top_accompany))));
        int[] a = new int[2], b = new int[2];
        tabs.getLocationOnScreen(a);
        rank.getView().findViewById(R.id.live_rank_view_page).getLocationOnScreen(b);
        assertEquals("the rows' page lies right under the tabs", a[1] + tabs.getHeight(), b[1]);
        View close = rank.getView().findViewById(R.id.pagerImageView);
        assertTrue(Jobs.says(close, "Close") && Screens.tap(close) && Screens.idleUntil(() -> !rank.isAdded(), 5000));
        Screens.tap(rankRow(room, "Quinn"));
        android.content.Intent profile = Jobs.nextIntent(5000);
        assertTrue("Quinn's row opens his profile: " + profile, profile != null && String.valueOf(profile.getExtras()).contains("91033"));
        RecyclerView tops = part(room, R.id.titleLayout).findViewById(R.id.live_title_avatar_recycler);
        layOut(tops);
        assertTrue("the room's top viewers show", Screens.idleUntil(() -> tops.getChildCount() > 0, 5000));
        Screens.tap(tops.getChildAt(0)); // the row (live_top_layout)
        shown(room, BannedListDialog.class).dismissAllowingStateLoss();
        View patron = rankRow(room, "Patron");
        TextView go = patron.findViewById(R.id.imgStartLiving);
        assertTrue("the live Patron's row says Go", go.isShown() && "Go".contentEquals(go.getText()) && Screens.readable(go));
        Screens.tap(patron);
        Jobs.next(LiveAudienceActivity.class);
        assertTrue("the live Patron's row enters his room", Screens.idleUntil(() -> LiveRoomApiHandler.INSTANCE.getAudience()
                .getOrDefault("9113", new HashSet<>()).contains(me()), 8000));
    }

    /** The room rank's list of twelve scrolls its last row whole into view; each row's name (a live giver's of
     *  20+ characters among them), level, score and Go lie apart inside the row. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void theRoomRankScrollsToItsLastRowWithEachRowsPartsApart() {
        for (int i = 1; i <= 12; i++) {
            user(91170 + i, i == 1 ? "Bartholomew Maximilian Longfellow" : "Fan" + i);
            GiftApiHandler.INSTANCE.getGiven().add(new GiftApiHandler.Given(91170 + i, 91170, 1, 1, 1300 - i * 100, 9117L));
        }
        room(9118, 91171); // the long-named giver is live in his own room
        View longest = rankRow(enter(9117, 91170), "Bartholomew Maximilian Longfellow");
        RecyclerView list = (RecyclerView) longest.getParent();
        boolean apart = longest.findViewById(R.id.imgStartLiving).isShown();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            int right = 0;
            for (int id : new int[]{R.id.tvName, R.id.imgLevel, R.id.tvDiamond, R.id.imgStartLiving}) {
                View part = row.findViewById(id);
                if (!part.isShown()) continue;
                apart &= part.getLeft() >= right;
                right = part.getRight();
            }
            apart &= right <= row.getWidth();
        }
        assertTrue("each row's name, level, score and Go lie apart inside it", apart);
        Screens.drag(list, -3000);
        RecyclerView.ViewHolder last = list.findViewHolderForAdapterPosition(11);
        Rect seen = new Rect();
        assertTrue("the last row scrolls into view whole", last != null && last.itemView.getGlobalVisibleRect(seen) && seen.height() == last.itemView.getHeight());
    }

    /** A rank row lies whole on its window, each shown part of it on the name's line. */
    private static boolean oneLine(View row) {
        Rect at = new Rect();
        View name = row.findViewById(R.id.tvName);
        boolean line = row.getGlobalVisibleRect(at) && at.height() == row.getHeight() && at.width() == row.getWidth();
        for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
            View part = ((ViewGroup) row).getChildAt(i);
            if (part.isShown() && part.getHeight() > 0) line &= part.getTop() < name.getBottom() && part.getBottom() > name.getTop();
        }
        return line;
    }

    /** The title's rank opened, the row (rank_item_action) of the user named. */
    private static View rankRow(LivePullFragment room, String name) {
        Screens.tap(part(room, R.id.titleLayout).findViewById(R.id.rankButton));
        LiveRoomRankDialog rank = shown(room, LiveRoomRankDialog.class);
        View[] row = new View[1];
        assertTrue(name + "'s row shows", Screens.idleUntil(() -> rank.getView() != null && (row[0] = Jobs.text(rank.getView(), name)) != null && row[0].isShown(), 8000));
        return (View) row[0].getParent();
    }

    /** A gift the server offers in the panel's first category, with a full-screen SVGA effect that pops up in the room and floats for the anchor. */
    private static void rocket() {
        if (GiftApiHandler.INSTANCE.getGifts().stream().anyMatch(g -> Long.valueOf(9104L).equals(g.get("presentId")))) return;
        GiftApiHandler.INSTANCE.getCategories().add(0, new HashMap<>(Map.of("categoryId", 91, "name", "Room")));
        Map<String, Object> gift = new HashMap<>(Map.of("presentId", 9104L, "presentName", "Rocket", "price", 100, "icon", "", "categoryId", 91));
        gift.put("effectsImage", served("/fx/rocket.svga"));
        gift.put("specialEffects", LiveFullScreenGiftView.TYPE_SVGA);
        gift.put("isPopup", true);
        gift.put("isStreamer", true);
        GiftApiHandler.INSTANCE.getGifts().add(gift);
    }

    /** Opens the room's gift panel from its gift button: its first category's gifts. */
    private static RecyclerView panelGifts(LivePullFragment room) {
        Screens.tap(part(room, R.id.bottomLayout).findViewById(R.id.gift));
        LiveGiftDialog panel = shown(room, LiveGiftDialog.class);
        RecyclerView[] gifts = new RecyclerView[1];
        assertTrue("the panel lists the gifts", Screens.idleUntil(() -> panel.getDialog() != null && (gifts[0] = Jobs.find(Jobs.find(
                panel.getDialog().getWindow().getDecorView(), androidx.viewpager.widget.ViewPager.class), RecyclerView.class)) != null
                && gifts[0].getChildCount() > 0, 8000));
        return gifts[0];
    }

    /** Opens the room's gift panel and sends the first gift. */
    private static void sendFirstGift(LivePullFragment room) {
        RecyclerView gifts = panelGifts(room);
        Screens.tap(gifts.getChildAt(0));
        Screens.tap(gifts.getChildAt(0).findViewById(R.id.fl_gift_send));
    }

    /** A panel send of the third tile reads x1 on the sender's own gift row; the room's combo after it reads x2. */
    @Test
    public void aPanelSendCountsItsComboFromOne() {
        rocket();
        for (long id : new long[]{9105L, 9106L}) if (GiftApiHandler.INSTANCE.getGifts().stream().noneMatch(g -> Long.valueOf(id).equals(g.get("presentId"))))
            GiftApiHandler.INSTANCE.getGifts().add(new HashMap<>(Map.of("presentId", id, "presentName", "Tulip" + id, "price", 10, "icon", "", "categoryId", 91, "isPopup", true)));
        LivePullFragment room = enter(9116, 91160);
        ApiServiceHandler.INSTANCE.wallet(me()).put("diamond", 1000L);
        RecyclerView gifts = panelGifts(room);
        assertTrue(Screens.idleUntil(() -> gifts.getChildCount() >= 3, 5000));
        TextView count = part(room, R.id.gifView).findViewById(R.id.gif_view_one).findViewById(R.id.voice_gif_count);
        org.robolectric.shadows.ShadowChoreographer.setPaused(true); // the panel's combo runs on, as a user sees it, only as time passes
        try {
            Screens.tap(gifts.getChildAt(2));
            Screens.settles(() -> gifts.getChildAt(2).findViewById(R.id.fl_gift_send).isShown());
            Screens.tap(gifts.getChildAt(2).findViewById(R.id.fl_gift_send));
            Screens.settles(() -> count.isShown() && count.getText().length() > 0);
            assertEquals("a first send reads x1", "1", count.getText().toString());
            Screens.tap(shown(room, LiveGiftDialog.class).getViewBinding().closeIcon);
            View combo = part(room, R.id.giftComboView);
            assertTrue("the room's combo opens", Screens.settles(() -> combo.isShown() && combo.getWidth() > 0));
            Screens.tap(combo.findViewById(R.id.progress_anim));
            Screens.settles(() -> !"1".contentEquals(count.getText()));
        } finally {
            org.robolectric.shadows.ShadowChoreographer.setPaused(false);
        }
        assertEquals("its repeat reads x2", "2", count.getText().toString());
    }

    /** A gift from the room's panel is paid on the server and runs its effects in the room. */
    @Test
    public void giftFromTheRoomIsPaidAndRunsItsEffects() {
        rocket();
        LivePullFragment room = enter(9104, 91040);
        ApiServiceHandler.INSTANCE.wallet(me()).put("diamond", 1000L);
        sendFirstGift(room);
        assertTrue("the server takes the price", Screens.idleUntil(() -> GiftApiHandler.INSTANCE.getGiven().stream()
                .anyMatch(g -> g.getFrom() == me() && g.getTo() == 91040L && g.getRoomId() == 9104L), 8000));
        assertEquals(900L, ((Number) ApiServiceHandler.INSTANCE.wallet(me()).get("diamond")).longValue());
        assertTrue("the group got the gift", Screens.idleUntil(() -> groupGot(9104, "Rocket"), 5000));
        assertTrue("the full-screen effect view takes the gift", Screens.idleUntil(() -> Jobs.find(room.getView(), LiveFullScreenGiftView.class) != null, 8000));
        // With the panel open, another user's gift row lies above the panel, whole on the window; once the
        // panel closes, the gift rows lie where they were and their top row shows the next gift.
        LiveGiftDialog open = shown(room, LiveGiftDialog.class);
        android.app.Dialog panel = open.getDialog();
        posts("91043", 9104, LiveMsgVo.Companion.getMSG_TYPE_GIFT(), "gift", "{\"formUser\":{\"userId\":\"91043\",\"nickName\":\"Cal\"},"
                + "\"present\":{\"presentId\":7,\"presentName\":\"Rose\",\"count\":1,\"fastClickCount\":1,\"presentType\":1,\"isPopup\":true}}");
        View rows = part(room, R.id.gifView), top = rows.findViewById(R.id.gif_view_one);
        View[] cal = new View[1];
        assertTrue("a row takes Cal's gift", Screens.idleUntil(() -> {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            for (View v = Jobs.text(rows, "Cal"); v != null && v != rows; v = (View) v.getParent()) if (v instanceof GifView) cal[0] = v;
            return cal[0] != null && cal[0].isShown() && cal[0].getTranslationX() == 0;
        }, 5000));
        // The panel's window lies at the screen's bottom (its gravity): its top is the room's height less its own.
        int[] at = new int[2];
        int panelTop = room.requireActivity().getWindow().getDecorView().getHeight() - panel.getWindow().getDecorView().getHeight();
        Rect seen = new Rect(), place = new Rect();
        cal[0].getLocationOnScreen(at);
        assertTrue("Cal's row " + seen + " at " + at[1] + " lies above the panel at " + panelTop, at[1] + cal[0].getHeight() <= panelTop
                && cal[0].getGlobalVisibleRect(seen) && seen.height() == cal[0].getHeight() && seen.width() == cal[0].getWidth());
        Screens.tap(open.getViewBinding().closeIcon);
        assertTrue("the panel closes", Screens.idleUntil(() -> !panel.isShowing(), 3000));
        posts("91042", 9104, LiveMsgVo.Companion.getMSG_TYPE_GIFT(), "gift", "{\"formUser\":{\"userId\":\"91042\",\"nickName\":\"Bea\"},"
                + "\"present\":{\"presentId\":7,\"presentName\":\"Rose\",\"count\":1,\"fastClickCount\":1,\"presentType\":1,\"isPopup\":true}}");
        assertTrue("the top row takes the gift", Screens.idleUntil(() -> {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            return Jobs.text(top, "Bea") != null && top.isShown() && top.getTranslationX() == 0;
        }, 5000));
        rows.getGlobalVisibleRect(place);
        assertTrue(seen + " in " + place, top.getGlobalVisibleRect(seen) && seen.top == place.top && seen.height() == top.getHeight());
    }

    /** With too few diamonds the panel offers a recharge and nothing is given. */
    @Test
    public void giftWithAShortBalanceOpensTheRecharge() {
        rocket();
        LivePullFragment room = enter(9105, 91050);
        ApiServiceHandler.INSTANCE.wallet(me()).put("diamond", 50L);
        sendFirstGift(room);
        shown(room, RechargeDialog.class);
        assertTrue(GiftApiHandler.INSTANCE.getGiven().stream().noneMatch(g -> Long.valueOf(9105L).equals(g.getRoomId())));
        assertEquals(50L, ((Number) ApiServiceHandler.INSTANCE.wallet(me()).get("diamond")).longValue());
    }

    /** A gift whose effect image is neither SVGA nor MP4 does not hold back the next full-screen gift. */
    @Test
    public void aGiftWithAnotherEffectTypeLetsTheNextFullScreenGiftPlay() {
        LivePullFragment room = enter(9120, 91200);
        String gift = "{\"formUser\":{\"userId\":\"91202\",\"nickName\":\"Dee\"},\"present\":{\"presentId\":%d,\"presentName\":\"%s\",\"count\":1,"
                + "\"fastClickCount\":1,\"presentType\":1,\"effectsImage\":\"%s\",\"specialEffects\":%d}}";
        posts("91202", 9120, LiveMsgVo.Companion.getMSG_TYPE_GIFT(), "gift", String.format(gift, 8, "Star", "/fx/star.png", 1));
        posts("91202", 9120, LiveMsgVo.Companion.getMSG_TYPE_GIFT(), "gift", String.format(gift, 9, "Comet", served("/fx/comet.svga"), LiveFullScreenGiftView.TYPE_SVGA));
        assertTrue("the second gift's effect plays", Screens.idleUntil(() -> {
            LiveFullScreenGiftView full = Jobs.find(room.getView(), LiveFullScreenGiftView.class);
            return full != null && Jobs.find(full, LiveRoomSvgView.class).isAnimating();
        }, 8000));
    }

    /** A user with an entrance mount joining the room gets the mount entrance in the room's join layout. */
    @Test
    public void aMountedEntrancePlaysItsAnimation() {
        LivePullFragment room = enter(9106, 91060);
        String horse = served("/mounts/horse.svga");
        posts("91062", 9106, LiveMsgVo.Companion.getMSG_TYPE_JOIN(), "joined", "{\"id\":\"91062\",\"name\":\"Rider\",\"mount\":\"Horse\","
                + "\"mountSpecialEffects\":2,\"mountAnimationEffect\":\"" + horse + "\"}");
        LiveRoomUserJoinLayout join = room.getView().findViewById(R.id.userJoinLayout);
        assertTrue("the mount entrance shows", Screens.idleUntil(() -> Jobs.text(join, "Rider " + room.getString(R.string.enter_room)) != null, 8000));
        assertTrue(join.findViewById(R.id.overlaySecondContainer).isShown());
    }

    /** A mount with no effect the layout plays is skipped, and the next entrance still shows. */
    @Test
    public void aMountWithoutAPlayableEffectDoesNotStallLaterEntrances() {
        LivePullFragment room = enter(9110, 91100);
        posts("91101", 9110, LiveMsgVo.Companion.getMSG_TYPE_JOIN(), "joined", "{\"id\":\"91101\",\"name\":\"Walker\",\"mount\":\"Cart\",\"mountSpecialEffects\":1}");
        posts("91102", 9110, LiveMsgVo.Companion.getMSG_TYPE_JOIN(), "joined", "{\"id\":\"91102\",\"name\":\"Rider\",\"mount\":\"Horse\","
                + "\"mountSpecialEffects\":2,\"mountAnimationEffect\":\"" + served("/mounts/horse.svga") + "\"}");
        LiveRoomUserJoinLayout join = room.getView().findViewById(R.id.userJoinLayout);
        assertTrue("the later entrance shows", Screens.idleUntil(() -> Jobs.text(join, "Rider " + room.getString(R.string.enter_room)) != null, 8000));
    }

    /** The anchor's red packet shows in the room; the viewer opens and grabs it and sees the records. */
    @Test
    public void aRedPacketSentInTheRoomIsGrabbedAndItsRecordsOpen() {
        LivePullFragment room = enter(9107, 91070);
        Map<String, Object> packet = new HashMap<>(Map.of("redPacketId", 9107L, "roomId", "9107", "userId", 91070L,
                "nickName", "anchor9107", "amount", 300L, "num", 3, "seconds", 0));
        LiveRoomDialogsHandler.INSTANCE.getRedPackets().add(packet);
        posts("91070", 9107, LiveMsgVo.Companion.getMSG_TYPE_RED_PACKET(), "red packet",
                "{\"redPacketId\":9107,\"userId\":91070,\"nickName\":\"anchor9107\",\"amount\":300,\"num\":3,\"seconds\":0}");
        View icon = part(room, R.id.activeLayout).findViewById(R.id.packet_icon);
        assertTrue("the red packet shows", Screens.idleUntil(icon::isShown, 5000));
        long before = ((Number) ApiServiceHandler.INSTANCE.wallet(me()).get("diamond")).longValue();
        Screens.tap(icon);
        RedPacketOpenDialog open = shown(room, RedPacketOpenDialog.class);
        Jobs.idle();
        Screens.tap(open.getBinding().avatarImage);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the packet's shake
        RedPacketReceiveRecordsDialog records = shown(room, RedPacketReceiveRecordsDialog.class);
        assertEquals(before + 100, ((Number) ApiServiceHandler.INSTANCE.wallet(me()).get("diamond")).longValue());
        assertNotNull(records);
    }

    /** The open red packet's list names a super packet as super and an ordinary one as a red packet. */
    @Test
    public void theOpenRedPacketsListNamesTheSuperPacket() {
        room(9122, 91220);
        LiveRoomDialogsHandler.INSTANCE.getRedPackets().add(new HashMap<>(Map.of("redPacketId", 9122L, "roomId", "9122", "userId", 91220L,
                "nickName", "Plain", "amount", 300L, "num", 3, "seconds", 0)));
        LiveRoomDialogsHandler.INSTANCE.getRedPackets().add(new HashMap<>(Map.of("redPacketId", 9123L, "roomId", "9122", "userId", 91220L,
                "nickName", "Super", "amount", 300L, "num", 3, "seconds", 0, "isSuper", true)));
        LivePullFragment room = enter(9122);
        View icon = part(room, R.id.activeLayout).findViewById(R.id.packet_icon);
        assertTrue("the server's red packets show", Screens.idleUntil(icon::isShown, 5000));
        Screens.tap(icon);
        RecyclerView list = shown(room, RedPacketOpenDialog.class).getBinding().recyclerView;
        Jobs.idle();
        layOut(list);
        assertNotNull(Screens.dump(room.requireActivity()), Jobs.text(list, "Super's super red packet"));
        assertNotNull(Jobs.text(list, "Plain's red packet"));
    }

    /** A red packet amount the server offers to senders. */
    private static void offers(long settingId, int amount) {
        LiveRoomDialogsHandler.INSTANCE.getRedPacketSettings().add(new HashMap<>(Map.of("settingId", settingId, "amount", amount, "num", 5)));
    }

    /** With red packets on, the room shows the packets the server holds and its red packet button sends the amount picked (on its red ground). */
    @Test
    public void theRoomsRedPacketButtonSendsThePickedAmount() {
        offers(9181, 100);
        offers(9182, 400);
        room(9108, 91080);
        LiveRoomDialogsHandler.INSTANCE.getRedPackets().add(new HashMap<>(Map.of("redPacketId", 9108L, "roomId", "9108", "userId", 91080L,
                "nickName", "anchor9108", "amount", 300L, "num", 3, "seconds", 0)));
        LivePullFragment room = enter(9108);
        View icon = part(room, R.id.activeLayout).findViewById(R.id.packet_icon);
        assertTrue("the server's red packet shows", Screens.idleUntil(icon::isShown, 5000));
        ApiServiceHandler.INSTANCE.wallet(me()).put("diamond", 1000L);
        Screens.tap(part(room, R.id.bottomLayout).findViewById(R.id.redPacket));
        SendCharitableDialog send = shown(room, SendCharitableDialog.class);
        RecyclerView amounts = send.getBinding().recyclerView;
        assertTrue(Screens.idleUntil(() -> amounts.getAdapter() != null && amounts.getAdapter().getItemCount() >= 2, 8000));
        layOut(amounts);
        int second = 0;
        while (!Long.valueOf(9182L).equals(((RedPacketSettingAdapter) amounts.getAdapter()).getData().get(second).getSettingId())) second++;
        Screens.tap(amounts.findViewHolderForAdapterPosition(second).itemView.findViewById(R.id.btSelect));
        assertEquals("the Send shows its red ground", 0xFFC62828, Screens.behind(send.getBinding().shapeText));
        assertTrue("the Send's words read", Screens.readable(send.getBinding().shapeText));
        Screens.tap(send.getBinding().shapeText);
        assertTrue("the server takes the picked amount", Screens.idleUntil(() -> LiveRoomDialogsHandler.INSTANCE.getRedPackets().stream()
                .anyMatch(p -> "9108".equals(p.get("roomId")) && Long.valueOf(400L).equals(p.get("amount"))), 8000));
        assertEquals(600L, ((Number) ApiServiceHandler.INSTANCE.wallet(me()).get("diamond")).longValue());
    }

    /** A red packet the balance can't pay offers the recharge, and its Go recharge opens the room's recharge. */
    @Test
    public void aRedPacketWithAShortBalanceOffersTheRecharge() {
        offers(9121, 500);
        room(9112, 91120);
        LiveRoomDialogsHandler.INSTANCE.getRedPackets().add(new HashMap<>(Map.of("redPacketId", 9112L, "roomId", "9112", "userId", 91120L,
                "nickName", "anchor9112", "amount", 300L, "num", 3, "seconds", 0)));
        LivePullFragment room = enter(9112);
        assertTrue("the room's data has come", Screens.idleUntil(part(room, R.id.activeLayout).findViewById(R.id.packet_icon)::isShown, 5000));
        ApiServiceHandler.INSTANCE.wallet(me()).put("diamond", 10L);
        Screens.tap(part(room, R.id.bottomLayout).findViewById(R.id.redPacket));
        SendCharitableDialog send = shown(room, SendCharitableDialog.class);
        RecyclerView amounts = send.getBinding().recyclerView;
        assertTrue(Screens.idleUntil(() -> amounts.getAdapter() != null && amounts.getAdapter().getItemCount() >= 1, 8000));
        layOut(amounts);
        int row = 0;
        while (!Long.valueOf(9121L).equals(((RedPacketSettingAdapter) amounts.getAdapter()).getData().get(row).getSettingId())) row++;
        Screens.tap(amounts.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.btSelect));
        Screens.tap(send.getBinding().shapeText);
        Screens.tap(((TipDialogBinding3) shown(room, TipDialog.class).getBinding()).tvRight);
        shown(room, RechargeDialog.class);
        assertEquals(10L, ((Number) ApiServiceHandler.INSTANCE.wallet(me()).get("diamond")).longValue());
    }

    /** The send dialog's records open the charity records page with the viewer's totals and what they grabbed. */
    @Test
    public void theCharityRecordsShowWhatTheViewerGrabbed() {
        offers(9191, 100);
        room(9109, 91090);
        LiveRoomDialogsHandler.INSTANCE.getRedPackets().add(new HashMap<>(Map.of("redPacketId", 9109L, "roomId", "9109", "userId", 91090L,
                "nickName", "Giver9109", "amount", 300L, "num", 3, "seconds", 0)));
        LiveRoomDialogsHandler.INSTANCE.getGrabs().add(new HashMap<>(Map.of("recordId", 9109L, "redPacketId", 9109L, "userId", me(),
                "amount", 123L, "createTime", String.valueOf(System.currentTimeMillis()))));
        LivePullFragment room = enter(9109);
        assertTrue("the room's data has come", Screens.idleUntil(part(room, R.id.activeLayout).findViewById(R.id.packet_icon)::isShown, 5000));
        Screens.tap(part(room, R.id.bottomLayout).findViewById(R.id.redPacket));
        Screens.tap(shown(room, SendCharitableDialog.class).getBinding().titleText);
        CharitableRecordActivity records = Jobs.next(CharitableRecordActivity.class);
        View page = records.getWindow().getDecorView();
        assertTrue(Screens.dump(records), Screens.idleUntil(() -> {
            layOut(page);
            return Jobs.text(page, "123") != null && Jobs.text(page, "Giver9109") != null;
        }, 8000));
        // Both tabs' words read, with either tab picked.
        String[] titles = records.getResources().getStringArray(R.array.record_tab_titles);
        View tabs = page.findViewById(R.id.charitable_indicator);
        for (String pick : titles) {
            Screens.tap(Jobs.text(tabs, pick));
            for (String title : titles) assertTrue(title + " reads with " + pick + " picked", Screens.readable(Jobs.text(tabs, title)));
        }
    }

    /** The anchor's kick (IM 5023 to the group) takes the viewer out of the room with the notice; entering again is refused with it. */
    @Test
    public void aKickedViewerLeavesWithTheNoticeAndCannotReenter() {
        LivePullFragment room = enter(9111, 91110);
        LiveRoomDialogsHandler.INSTANCE.getKicked().computeIfAbsent("9111", k -> new HashSet<>()).add(String.valueOf(me()));
        posts("91110", 9111, LiveMsgVo.Companion.getMSG_TYPE_LIVE_KICK_OUT(), "kicked", "{\"toUserId\":" + me() + ",\"roomId\":9111,\"type\":1}");
        assertNotNull(Jobs.shown(room.requireActivity(), LiveKickOutTipDialog.class));
        assertTrue("the viewer left the room", Screens.idleUntil(() -> !LiveRoomApiHandler.INSTANCE.getAudience().get("9111").contains(me()), 5000));
        AppRouter.LiveRouter.INSTANCE.openLiveRoom(null, 2, 9111L, true, "", 0L, 1, 0, 0, 0L, true, 0);
        assertNotNull(Jobs.shown(Jobs.next(LiveAudienceActivity.class), LiveKickOutTipDialog.class));
        assertTrue(!LiveRoomApiHandler.INSTANCE.getAudience().get("9111").contains(me()));
    }

    /** A room admin gets the admin tools on another viewer's card, and the room's banned list shows its muted users. */
    @Test
    public void anAdminGetsTheAdminToolsAndTheBannedList() {
        user(91152, "Noisy");
        room(9115, 91150).put("tops", List.of(Map.of("userId", "91152", "portrait", "")));
        Jobs.login();
        LiveRoomDialogsHandler.INSTANCE.getAdmins().computeIfAbsent("9115", k -> new HashSet<>()).add(String.valueOf(me()));
        LiveRoomDialogsHandler.INSTANCE.getMuted().computeIfAbsent("9115", k -> new HashSet<>()).add("91152");
        LivePullFragment room = enter(9115);
        posts("91152", 9115, LiveMsgVo.Companion.getMSG_TYPE_TEXT(), "Hi", "{\"id\":\"91152\",\"name\":\"Noisy\"}");
        assertTrue(Screens.idleUntil(() -> said(room, "Hi"), 5000));
        RecyclerView list = Jobs.find(part(room, R.id.msgLayout), RecyclerView.class);
        int hi = lines(room).size() - 1;
        while (!"Hi".equals(lines(room).get(hi).getMsg())) hi--;
        Screens.tap(list.findViewHolderForAdapterPosition(hi).itemView);
        LiveUserInfoDialog card = shown(room, LiveUserInfoDialog.class);
        assertTrue("the admin's tools show", card.getBinding().tenthText.isShown() && card.getBinding().thirteenthText.isShown());
        card.dismissAllowingStateLoss();
        // The admin's more menu holds the members entry (type 1), which only admins get.
        Screens.tap(part(room, R.id.bottomLayout).findViewById(R.id.more));
        LiveClientMoreDialog more = shown(room, LiveClientMoreDialog.class);
        List<LivePullMore> menu = more.requireArguments().getParcelableArrayList(LiveClientMoreDialog.ARG_DATA);
        assertTrue(String.valueOf(menu), menu.stream().anyMatch(m -> m.getType() == 1));
        more.dismissAllowingStateLoss();
        RecyclerView tops = part(room, R.id.titleLayout).findViewById(R.id.live_title_avatar_recycler);
        layOut(tops);
        assertTrue(Screens.idleUntil(() -> tops.getChildCount() > 0, 5000));
        Screens.tap(tops.getChildAt(0));
        BannedListDialog banned = shown(room, BannedListDialog.class);
        assertTrue("the muted viewer is listed", Screens.idleUntil(() -> banned.getChildFragmentManager().getFragments().stream().anyMatch(f -> f.getView() != null
                && ((LiveMemberAdapter) Jobs.find(f.getView(), RecyclerView.class).getAdapter()).getData().stream().anyMatch(m -> "91152".equals(m.getUserId()))), 8000));
    }
}
