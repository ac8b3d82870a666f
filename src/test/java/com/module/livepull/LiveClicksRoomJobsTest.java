package com.module.livepull;

import static com.module.livepull.LiveRoomInsideJobsTest.me;
import static com.module.livepull.LiveRoomInsideJobsTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hoho.base.Jobs;
import com.hoho.base.other.AppRouter;
import com.hoho.base.ui.navigator.title.ClipPagerTitleView;
import com.jalvedex.R;
import com.jalvedex.start.Screens;
import com.jalvedex.ui.MainActivity;
import com.module.live.dialog.AnchorVoiceCloseDialog;
import com.module.live.model.LiveMsgVo;
import com.module.live.ui.dialog.LiveRankDialog;
import com.module.livepull.floatlayout.VoiceRoomFloatLayout;
import com.module.livepull.ui.activity.LiveAudienceActivity;
import com.module.livepull.ui.fragment.LivePullFragment;
import com.module.livepull.ui.fragment.VoiceRoomFragment;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessageManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import standin.GiftApiHandler;
import standin.HomeApiHandler;
import standin.LiveRoomApiHandler;
import standin.StandInServer;

/** Inside the rooms and lists: chat lines of gifts and joins, rank rows, the voice float, offline rooms; the big gift row and the follow card. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCommonUtils.class)
public class LiveClicksRoomJobsTest {
    @BeforeClass
    public static void server() {
        StandInServer.INSTANCE.start();
    }

    private static Map<String, Object> room(long roomId, long anchor, boolean live) {
        Map<String, Object> room = new HashMap<>();
        room.put("roomId", roomId);
        room.put("roomName", "Room " + roomId);
        room.put("roomType", 2);
        room.put("userId", String.valueOf(anchor));
        room.put("nickName", "anchor" + roomId);
        room.put("liveStatus", live ? 1 : 0);
        room.put("pullStreamUrl", "rtmp://standin/live/" + roomId);
        LiveRoomApiHandler.INSTANCE.getRooms().add(room);
        return room;
    }

    /** Another user posts a room message (code, data) to the room's IM group, as the app's clients do. */
    public static void posts(String from, long roomId, int code, String data) {
        // The data is spliced in raw, so it must already be valid JSON. For example, code 3 with
        // data {"id":"1"} gives {"code":3,"msg":"","data":{"id":"1"}}.
        String json = "{\"code\":" + code + ",\"msg\":\"\",\"data\":" + data + "}";
        // Inside runAs the sender first joins the group named by the room id, then sends the
        // custom message to that group id with no single receiver.
        V2TIMManager.runAs(from, () -> {
            V2TIMManager.getInstance().joinGroup(String.valueOf(roomId), "", null);
            V2TIMMessageManager mm = V2TIMManager.getMessageManager();
            mm.sendMessage(mm.createCustomMessage(json.getBytes(StandardCharsets.UTF_8)), null, String.valueOf(roomId), 0, false, null, null);
        });
        Jobs.idle();
    }

    /** A shown text that holds the given text, under the view. */
    private static TextView showing(View view, String text) {
        // Searches depth first in child order and returns the first match. A substring match is
        // enough, so "joined the room" also matches a line such as "Cai: joined the room". isShown
        // also requires every ancestor to be visible.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = showing(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        // Returns null when nothing matches, which is why callers poll it inside idleUntil rather
        // than asserting it once.
        return null;
    }



    /** A viewer's chat line carries the level of its level icon: the wealth level beside the wealth icon. */
    @Test
    public void aViewersTextCarriesTheLevelOfItsIcon() throws Exception {
        Jobs.login();
        // Waits for the account's own info to load so getUserVo below returns a filled user before
        // its level fields are set.
        Jobs.await((scope, c) -> new com.hoho.user.repo.UserRepository().getMySelfInfo(true, c));
        com.hoho.base.model.UserVo me = com.hoho.base.model.UserManager.Companion.getDefault().getUserVo();
        // The icon and level are set before the text message is built, so the sender data the
        // factory fills must carry these exact values.
        me.setWealthIcon("wealth/7.png");
        me.setWealthLevel(7);
        com.module.live.model.Data sender = (com.module.live.model.Data) live.text.LiveMsgFactory.INSTANCE.newTextMsg("hi", false, false).getData();
        assertEquals("wealth/7.png", sender.getLevelIcon());
        assertEquals(Integer.valueOf(7), sender.getLevel());
    }

    @Test
    public void chatSaysWhoSentWhichGiftAndWhoJoined() {
        Jobs.login();
        // The chatTip key put here is the text asserted later in the chat, under the room's plain
        // ground.
        room(6501, 6500, true).put("chatTip", "Be kind in the chat");
        Robolectric.buildActivity(MainActivity.class).setup().visible();
        AppRouter.LiveRouter.INSTANCE.openLiveRoom(null, 2, 6501L, true, "", 0L, 1, 0, 0, 0L, true, 0);
        LiveAudienceActivity live = Jobs.next(LiveAudienceActivity.class);
        LivePullFragment room = Jobs.shown(live, LivePullFragment.class);
        assertTrue(Screens.idleUntil(() -> LiveRoomApiHandler.INSTANCE.getAudience().getOrDefault("6501", new HashSet<>()).contains(me())
                && room.getView() != null && showing(room.getView().findViewById(R.id.msgLayout), "joined the room") != null, 8000));
        // User 6502 sends a gift with name Bea, Rose and count 2, which the chat should render as
        // "Bea: sent Rose ×2".
        posts("6502", 6501, LiveMsgVo.Companion.getMSG_TYPE_GIFT(), "{\"id\":\"6502\",\"name\":\"Bea\",\"present\":{\"presentId\":7,\"presentName\":\"Rose\",\"count\":2}}");
        posts("6503", 6501, LiveMsgVo.Companion.getMSG_TYPE_JOIN(), "{\"id\":\"6503\",\"name\":\"Cai\"}");
        View chat = room.getView().findViewById(R.id.msgLayout);
        // Screens.dump(live) is the failure message, so a timeout reports the screen as it stood.
        assertTrue(Screens.dump(live), Screens.idleUntil(() -> showing(chat, "Bea: sent Rose ×2") != null, 5000));
        assertTrue(Screens.dump(live), Screens.idleUntil(() -> showing(chat, "Cai: joined the room") != null, 5000));
        // The room has no picture, so its plain ground fills it under the chat and the title. The gift and
        // join lines read on it in each of their colours, and so does each other text that lies on it.
        View ground = room.getView().findViewById(R.id.iv_live_room_bg);
        // Reads the solid colour of the placeholder drawable; the cast holds only while that
        // drawable is a GradientDrawable.
        int colour = ((GradientDrawable) live.getDrawable(R.drawable.bg_live_room_placeholder)).getColor().getDefaultColor();
        // The ground must fill the fragment's view exactly, in both width and height, for the
        // colour checks below to describe what lies behind the texts.
        assertTrue(ground.isShown() && ground.getWidth() == room.getView().getWidth() && ground.getHeight() == room.getView().getHeight());
        assertTrue(StandInRoomJobsTest.linesRead(chat, colour) > 0);
        assertNotNull(Screens.dump(live), showing(chat, "Be kind in the chat"));
        // Screens.behind(decor view) is the window's own colour; readsOn checks only texts whose
        // backdrop equals it.
        readsOn(room.getView(), Screens.behind(live.getWindow().getDecorView()), colour);
    }

    /** Each shown text under the view with nothing of its own behind it (only the window's colour, where the room's ground lies) reads on the ground. */
    public static void readsOn(View view, int window, int ground) {
        // A view that is not shown hides its whole subtree, so returning here skips every
        // descendant.
        if (!view.isShown()) return;
        // Only non-empty texts with no backdrop of their own and some part on screen are checked
        // against the ground colour.
        if (view instanceof TextView && ((TextView) view).length() > 0 && Screens.behind(view) == window && view.getGlobalVisibleRect(new android.graphics.Rect())) {
            assertTrue(((TextView) view).getText() + " reads on the ground", Screens.readable(((TextView) view).getCurrentTextColor(), ground));
        }
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) readsOn(((ViewGroup) view).getChildAt(i), window, ground);
    }

    /** A popup gift's big row slides onto the room over the chat. */
    @Test
    public void aGiftsBigRowLiesOnTheRoom() {
        Jobs.login();
        room(6541, 6540, true);
        Robolectric.buildActivity(MainActivity.class).setup().visible();
        AppRouter.LiveRouter.INSTANCE.openLiveRoom(null, 2, 6541L, true, "", 0L, 1, 0, 0, 0L, true, 0);
        LiveAudienceActivity live = Jobs.next(LiveAudienceActivity.class);
        LivePullFragment room = Jobs.shown(live, LivePullFragment.class);
        assertTrue(Screens.idleUntil(() -> LiveRoomApiHandler.INSTANCE.getAudience().getOrDefault("6541", new HashSet<>()).contains(me())
                && room.getView() != null, 8000));
        // This payload names the sender through formUser rather than id and name, and marks the
        // present as a popup with fastClickCount 3.
        posts("6542", 6541, LiveMsgVo.Companion.getMSG_TYPE_GIFT(), "{\"formUser\":{\"userId\":\"6542\",\"nickName\":\"Bea\"},"
                + "\"present\":{\"presentId\":7,\"presentName\":\"Rose\",\"count\":1,\"fastClickCount\":3,\"presentType\":1,\"isPopup\":true}}");
        View rows = room.getView().findViewById(R.id.gifView);
        TextView[] name = new TextView[1];
        assertTrue(Screens.dump(live), Screens.idleUntil(() -> {
            // Each poll advances the main looper by 100 ms so the row's slide animation moves
            // forward between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The one-element array carries the match out of the lambda. A translationX of 0 on
            // the text's grandparent means the row has finished sliding in.
            return (name[0] = showing(rows, "Bea")) != null && ((View) name[0].getParent().getParent()).getTranslationX() == 0;
        }, 5000));
        Rect seen = new Rect();
        // The visible rect must be as wide as the text, so the name is not clipped at the room's
        // edge.
        assertTrue(Screens.dump(live), name[0].getGlobalVisibleRect(seen) && seen.width() == name[0].getWidth() && Screens.readable(name[0]));
    }

    @Test
    public void roomRankRowOpensTheGiversProfile() {
        Jobs.login();
        // Seeds givers 6511 to 6514. The fifth argument falls from 999 for Giver 1 to 996 for
        // Giver 4, and the last argument matches the room id opened below.
        for (int i = 1; i <= 4; i++) {
            user(6510 + i, "Giver " + i);
            GiftApiHandler.INSTANCE.getGiven().add(new GiftApiHandler.Given(6510 + i, 9301, 1, 1, 1000 - i, 6510L));
        }
        VoiceRoomJobsTest.openRoom(6510);
        Robolectric.buildActivity(MainActivity.class).setup().visible();
        AppRouter.LiveRouter.INSTANCE.openLiveRoom(null, 2, 6510L, true, "", 0L, 1, 0, 0, 0L, true, 0);
        LiveAudienceActivity live = Jobs.next(LiveAudienceActivity.class);
        Jobs.shown(live, VoiceRoomFragment.class);
        assertTrue(Screens.idleUntil(() -> Jobs.text(live.getWindow().getDecorView(), "Host Hana") != null, 8000));
        // Taps the view whose tap must show LiveRankDialog, as the next line asserts.
        Screens.tap(live.findViewById(app.R.id.jy));
        LiveRankDialog rank = Jobs.shown(live, LiveRankDialog.class);
        Screens.tap(Jobs.text(rank.getView(), "Ranking"));
        TextView[] fourth = new TextView[1];
        assertTrue("the fourth giver has a row", Screens.idleUntil(() -> (fourth[0] = showing(rank.getView(), "Giver 4")) != null, 8000));
        View row = fourth[0];
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        Screens.tap(row.findViewById(R.id.iv_rank_head));
        Intent next = Jobs.nextIntent(5000);
        assertNotNull("the giver's profile opens", next);
        // Giver 4's user id is 6510 + 4 = 6514, so the extras must name it.
        assertTrue(String.valueOf(next.getExtras()), String.valueOf(next.getExtras()).contains("6514"));
    }

    @Test
    public void voiceFloatTapReturnsToTheRoom() {
        Jobs.login();
        // A plain activity left underneath gives the float a window to appear in after the room's
        // activity is destroyed; the float is looked for in its decor view.
        FragmentActivity below = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        ActivityController<FragmentActivity> room = VoiceRoomJobsTest.entered(VoiceRoomJobsTest.openRoom(6520));
        FragmentActivity host = room.get();
        VoiceRoomJobsTest.seatsShown(host);
        Screens.tap(host.findViewById(app.R.id.close_button));
        Screens.tap(Jobs.shown(host, AnchorVoiceCloseDialog.class).getView().findViewById(app.R.id.e1));
        // Drives the room's activity through pause, stop and destroy after the close is confirmed,
        // before the float is looked for.
        room.pause().stop().destroy();
        VoiceRoomFloatLayout floating = Jobs.find(below.getWindow().getDecorView(), VoiceRoomFloatLayout.class);
        assertNotNull("the float shows", floating);
        Screens.tap(floating.findViewById(R.id.float_layout));
        Intent next = Jobs.nextIntent(8000);
        assertNotNull("the room opens again", next);
        assertEquals(LiveAudienceActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void offlineFollowedRoomOpensFromItsRow() {
        Jobs.login();
        room(6531, 6530, false).put("roomName", "Quiet Corner");
        // Makes the viewer follow anchor "6530", whose room 6531 was seeded offline.
        HomeApiHandler.INSTANCE.getFollows().computeIfAbsent(me(), k -> new HashSet<>()).add("6530");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        Fragment page = (Fragment) ARouter.getInstance().build("/live/follow").navigation();
        // commitNow attaches the follow page at once, so its views exist for the searches below.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, page).commitNow();
        // Index 1 of the follow tab titles is taken as the offline tab's label, rather than
        // hard-coding its text.
        String offline = main.getResources().getStringArray(R.array.live_follow_tabs)[1];
        assertTrue(Screens.dump(main), Screens.idleUntil(() -> title(main.getWindow().getDecorView(), offline) != null, 5000));
        ((androidx.viewpager.widget.ViewPager) page.getView().findViewById(R.id.pager)).setCurrentItem(1, false); // the user swipes to the offline tab (the swipe ended)
        TextView[] name = new TextView[1];
        assertTrue(Screens.dump(main), Screens.idleUntil(() -> (name[0] = showing(main.getWindow().getDecorView(), "Quiet Corner")) != null, 8000));
        View row = name[0];
        while (row.getId() != R.id.roomEntry) row = (View) row.getParent();
        Screens.tap(row);
        Intent next = Jobs.nextIntent(8000);
        assertNotNull("the room opens", next);
        assertEquals(LiveAudienceActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Works like showing, but needs an exact text match on a shown ClipPagerTitleView, so a tab
     * title is not confused with other text that contains it.
     */
    private static ClipPagerTitleView title(View view, String text) {
        if (view instanceof ClipPagerTitleView && view.isShown() && text.equals(((ClipPagerTitleView) view).getText())) return (ClipPagerTitleView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ClipPagerTitleView found = title(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
