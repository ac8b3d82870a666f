/*
 * Exercises single live room widgets outside a room. Each test logs in, builds MainActivity, adds
 * the widget to its content view and drives it as a room would. It does this by calling the
 * widget's setters, by having the anchor post JSON to the room's IM group, or by dispatching taps
 * and touches. A LiveImEventListener turns posted messages into LiveRoomListener calls. Listeners
 * added to ImSdkImpl or LiveRoomListenerManager live in singletons, so tests that add one remove
 * it again. FlowFaceDrawable is checked on its own, and the recharge countdown through
 * Robolectric's record of bound services.
 */
package com.module.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import anim.drawable.FlowFaceDrawable;

import com.hoho.base.Jobs;
import com.hoho.base.model.LiveInfoVo;
import com.hoho.base.model.UserManager;
import com.hoho.base.ui.widget.CommentDialog;
import com.hoho.yy.im.ImSdkImpl;
import com.jalvedex.R;
import com.jalvedex.start.Screens;
import com.jalvedex.ui.MainActivity;
import com.module.live.manager.LiveDialogManager;
import com.module.live.model.LiveMsgJoin;
import com.module.live.model.PkInfoVo;
import com.module.live.observer.LiveRoomListener;
import com.module.live.observer.LiveRoomListenerManager;
import com.module.live.ui.PKProgressView;
import com.module.live.ui.widget.LivePkProgress;
import com.module.live.ui.widget.LiveRoomBottomLayout;
import com.module.live.ui.widget.LiveRoomTitleLayout;
import com.module.live.ui.widget.MountIntoLayout;
import com.module.live.ui.widget.PkStateLayout;
import com.module.live.ui.widget.VoiceRoomMicView;
import com.module.live.ui.widget.banner.GifScrollAdapter;
import com.module.live.ui.widget.banner.GifScrollLayout;
import com.module.live.model.LiveMsgGiftVo;
import com.hoho.base.utils.GsonUtils;
import com.module.live.ui.dialog.LiveUserInfoDialog;
import com.module.live.liveroom.voice.VoiceRoomIMManager;
import com.hoho.base.model.VoiceRoomSeatVo;
import com.module.live.utils.LiveImEventListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessageManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

/** The room widgets' jobs, each widget attached to a screen and fed the way the room host feeds it. */
@RunWith(RobolectricTestRunner.class)
public class LiveWidgetsJobsTest {
    /**
     * Room id and anchor user id shared by the room info, the IM group name (String.valueOf(ROOM))
     * and the expected follow target.
     */
    private static final long ROOM = 7001;
    private static final String ANCHOR = "anchor7001";

    @BeforeClass
    public static void server() {
        StandInServer.INSTANCE.start();
    }

    /**
     * Logs in first, so the widgets built on this screen work with a logged-in user, as
     * bottomInput... checks at its end.
     */
    private static FragmentActivity screen() {
        Jobs.login();
        return Robolectric.buildActivity(MainActivity.class).setup().visible().get();
    }

    /**
     * Adds the view to the activity's content frame, then idles through Jobs.idle so the view can
     * be laid out before the test uses it.
     */
    private static <V extends View> V attach(FragmentActivity activity, V view) {
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view);
        Jobs.idle();
        return view;
    }

    /**
     * Builds a new LiveInfoVo on each call, so two calls give two equal objects rather than one
     * shared object.
     */
    private static LiveInfoVo room() {
        LiveInfoVo info = new LiveInfoVo();
        info.setRoomId(ROOM);
        info.setUserId(ANCHOR);
        info.setNickName("Anchor");
        return info;
    }

    /** The anchor posts a room message to the room's IM group, which the viewer has joined, as the room does. */
    private static void anchorPosts(int code, String data) {
        V2TIMManager.runAs(ANCHOR, () -> V2TIMManager.getInstance().joinGroup(String.valueOf(ROOM), "", null));
        V2TIMManager.getInstance().joinGroup(String.valueOf(ROOM), "", null);
        String json = "{\"code\":" + code + ",\"msg\":\"\",\"data\":" + data + "}";
        V2TIMManager.runAs(ANCHOR, () -> {
            V2TIMMessageManager mm = V2TIMManager.getMessageManager();
            mm.sendMessage(mm.createCustomMessage(json.getBytes(StandardCharsets.UTF_8)), null, String.valueOf(ROOM), 0, false, null, null);
        });
        Jobs.idle();
    }

    /** The room's IM listener, handing its events to the given room listener, as the room host registers it. */
    private static LiveImEventListener listen(LiveRoomListener host) {
        LiveImEventListener im = new LiveImEventListener(ROOM);
        im.setListener(host);
        ImSdkImpl.Companion.addListener(im);
        return im;
    }

    @Test
    public void pkEventMovesTheScoreBarAndStartsThePkCountdown() {
        FragmentActivity activity = screen();
        LivePkProgress progress = attach(activity, new LivePkProgress(activity));
        PkStateLayout state = attach(activity, new PkStateLayout(activity));
        // The host hands each PK update to both widgets, the only input they get in this test.
        LiveImEventListener im = listen(new LiveRoomListener() {
            @Override
            public void onLivePkInfo(PkInfoVo info, boolean force) {
                progress.setPkInfoData(info);
                state.updatePkInfo(info, force, true);
            }
        });
        // This room has 30 coins and room 7002 has 10, so the left share is 30 / (30 + 10) = 0.75.
        anchorPosts(5031, "{\"pkId\":1,\"pkStatus\":2,\"pkRemainTime\":120,\"pkTime\":300,"
                + "\"pkPartOne\":{\"roomId\":" + ROOM + ",\"coins\":30},\"pkPartTwo\":{\"roomId\":7002,\"coins\":10}}");
        PKProgressView bar = Jobs.find(progress, PKProgressView.class);
        // Waits, with 4000 as the limit, for the message to reach the bar before reading its other
        // values.
        assertTrue("the PK event reached the bar", Screens.idleUntil(() -> bar.getLeftCoins() == 30, 4000));
        assertEquals(10, bar.getRightCoins());
        assertEquals(0.75f, bar.leftShare(), 0.001f);
        assertTrue("the PK countdown runs", state.isCountDownStarted());
        ImSdkImpl.Companion.removeListener(im);
    }

    /** Each side's top givers take its seats from the bar's end inward: with two givers, the second takes the second seat. */
    @Test
    public void pkTopGiversTakeTheSeatsInRankOrder() {
        FragmentActivity activity = screen();
        LivePkProgress progress = attach(activity, new LivePkProgress(activity));
        // Both sides get the same two-entry rank list, so each side's third seat has no giver.
        String two = "\"rank\":[{\"portrait\":\"/pk/one.png\"},{\"portrait\":\"/pk/two.png\"}]";
        progress.setPkInfoData(GsonUtils.INSTANCE.fromJson("{\"pkStatus\":2,\"pkPartOne\":{\"roomId\":" + ROOM + ",\"coins\":30," + two + "},"
                + "\"pkPartTwo\":{\"roomId\":7002,\"coins\":10," + two + "}}", PkInfoVo.class));
        Jobs.idle();
        // Each row holds one side's second seat id, third seat id and that side's default avatar
        // drawable.
        for (int[] side : new int[][] {{R.id.avatar_left_second, R.id.avatar_left_third, R.drawable.pk_avatar_left_default},
                {R.id.avatar_right_second, R.id.avatar_right_third, R.drawable.pk_avatar_right_default}}) {
            ImageView second = progress.findViewById(side[0]), third = progress.findViewById(side[1]);
            // Passes when the second seat has no drawable or has one not created from the default
            // resource.
            assertTrue("the second giver takes the second seat", second.getDrawable() == null || shadowOf(second.getDrawable()).getCreatedFromResId() != side[2]);
            assertEquals("the third seat stays empty", side[2], shadowOf(third.getDrawable()).getCreatedFromResId());
        }
    }

    /** The gift scroll shows a row for each gift its adapter holds. */
    @Test
    public void giftScrollShowsARowForEachGift() {
        FragmentActivity activity = screen();
        GifScrollLayout scroll = attach(activity, new GifScrollLayout(activity));
        GifScrollAdapter gifts = new GifScrollAdapter();
        scroll.setAdapter(gifts);
        // One gift with multiple 2 and count 5 must give one row reading "Win 10 Times"; it is
        // checked with no idle, so updateData has to add the row at once.
        gifts.updateData(List.of(GsonUtils.INSTANCE.fromJson("{\"present\":{\"multiple\":2,\"count\":5}}", LiveMsgGiftVo.class)));
        assertEquals(1, scroll.getChildCount());
        assertNotNull(Jobs.text(scroll, "Win 10 Times"));
    }

    /** A gift's win multiple plays its win animation with the multiple drawn on it. */
    @Test
    public void aGiftsWinShowsItsMultiple() {
        FragmentActivity activity = screen();
        com.module.live.ui.widget.gifView.PkGifView gift = attach(activity, new com.module.live.ui.widget.gifView.PkGifView(activity));
        // A win multiple of 150; the win view must play an SVGA drawable whose dynamic text under
        // key "font_place" is "150".
        gift.bindGift(GsonUtils.INSTANCE.fromJson("{\"formUser\":{\"userId\":\"93012\",\"nickName\":\"Bea\"},\"present\":{\"presentId\":9311,\"multiple\":150,\"count\":1}}", LiveMsgGiftVo.class));
        Jobs.idle();
        android.graphics.drawable.Drawable played = Jobs.find(gift, com.module.live.ui.widget.gifView.LiveWinGiftView.class).getDrawable();
        assertTrue(String.valueOf(played), played instanceof com.opensource.svgaplayer.SVGADrawable);
        assertEquals("150", ((com.opensource.svgaplayer.SVGADrawable) played).getDynamicItem().getDynamicStaticLayoutText().get("font_place").getText().toString());
    }

    @Test
    public void joinEventShowsTheMountEntrance() {
        FragmentActivity activity = screen();
        MountIntoLayout mount = attach(activity, new MountIntoLayout(activity));
        LiveImEventListener im = listen(new LiveRoomListener() {
            @Override
            public void onLiveJoinNotice(LiveMsgJoin join) {
                mount.enqueueJoin(join);
            }
        });
        // The test expects code 5005 to reach onLiveJoinNotice, which queues the join on the mount
        // layout.
        anchorPosts(5005, "{\"name\":\"Rider\",\"mount\":\"mount.png\",\"mountSpecialEffects\":1}");
        assertTrue("the entrance names who joined", Screens.idleUntil(() -> Jobs.text(mount, "Rider") != null, 4000));
        ImSdkImpl.Companion.removeListener(im);
    }

    @Test
    public void anMp4MountWithoutItsVideoDoesNotStallLaterEntrances() {
        FragmentActivity activity = screen();
        MountIntoLayout mount = attach(activity, new MountIntoLayout(activity));
        LiveImEventListener im = listen(new LiveRoomListener() {
            @Override
            public void onLiveJoinNotice(LiveMsgJoin join) {
                mount.enqueueJoin(join);
            }
        });
        // Walker's entrance is queued first and has no video to play; Rider's, queued after it,
        // must still show within the 4000 limit.
        anchorPosts(5005, "{\"name\":\"Walker\",\"mount\":\"cart.png\",\"mountSpecialEffects\":3}");
        anchorPosts(5005, "{\"name\":\"Rider\",\"mount\":\"mount.png\",\"mountSpecialEffects\":1}");
        assertTrue("the later entrance shows", Screens.idleUntil(() -> Jobs.text(mount, "Rider") != null, 4000));
        ImSdkImpl.Companion.removeListener(im);
    }

    @Test
    public void titleFollowButtonFollowsTheAnchor() {
        FragmentActivity activity = screen();
        LiveRoomTitleLayout title = attach(activity, new LiveRoomTitleLayout(activity));
        // The title is bound with the activity lifecycle, the room and a dialog manager for the
        // same room id.
        title.bind(activity.getLifecycle(), room(), new LiveDialogManager(activity, room()));
        List<String> followed = new ArrayList<>();
        LiveRoomListener host = new LiveRoomListener() {
            @Override
            public void onFollowUser(String userId) {
                followed.add(userId);
            }
        };
        LiveRoomListenerManager.Companion.getInstance().addListener(host);
        Screens.tap(title.findViewById(R.id.followButton));
        // Removed before asserting, so a failing assertion still leaves the singleton without this
        // listener.
        LiveRoomListenerManager.Companion.getInstance().removeListener(host);
        // Exactly one follow call, carrying the anchor's id.
        assertEquals(List.of(ANCHOR), followed);
    }

    @Test
    public void bottomInputOpensTheChatDialogAndGiftAsksForThePanel() {
        FragmentActivity activity = screen();
        LiveRoomBottomLayout bottom = attach(activity, new LiveRoomBottomLayout(activity));
        bottom.setData(new LiveDialogManager(activity, room()), room());
        Screens.tap(bottom.findViewById(R.id.input));
        Jobs.idle();
        // getLatestDialog returns the most recently created dialog, which must be the
        // CommentDialog and still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("the chat input dialog opens", dialog instanceof CommentDialog && dialog.isShowing());
        dialog.dismiss();
        // A one-element array lets the anonymous listener change the count.
        int[] giftClicks = {0};
        LiveRoomListener host = new LiveRoomListener() {
            @Override
            public void onLiveClickGift() {
                giftClicks[0]++;
            }
        };
        LiveRoomListenerManager.Companion.getInstance().addListener(host);
        Screens.tap(bottom.findViewById(R.id.gift));
        LiveRoomListenerManager.Companion.getInstance().removeListener(host);
        // The gift tap must reach the host exactly once.
        assertEquals("the room host is asked for the gift panel", 1, giftClicks[0]);
        assertTrue(UserManager.Companion.getDefault().isLogin());
    }

    @Test
    public void voiceSeatTapOpensTheSeatedUsersCardOrOffersTheEmptySeat() {
        FragmentActivity activity = screen();
        // The audience enters voice room 7003 before the mic view is bound to that room.
        VoiceRoomIMManager.Companion.getInstance().audienceEnterRoom("7003", null);
        Jobs.idle();
        VoiceRoomMicView mics = attach(activity, new VoiceRoomMicView(activity));
        LiveInfoVo voice = room();
        voice.setRoomId(7003);
        voice.setRoomType(8);
        mics.bind(activity, voice, activity.getLifecycle());
        // The first seat is taken by the anchor and marked used, and keeps its default index; the
        // second, with index 1, is free.
        VoiceRoomSeatVo taken = new VoiceRoomSeatVo();
        taken.setUserId(ANCHOR);
        taken.setUsed(true);
        VoiceRoomSeatVo free = new VoiceRoomSeatVo();
        free.setIndex(1);
        mics.setMicList(List.of(taken, free));
        // offered starts at -1, so a callback that never comes fails the check.
        int[] offered = {-1};
        mics.setOperateMicItem((position, mic) -> offered[0] = position);
        Jobs.idle();
        Screens.tap(mics.findMicView(1).findViewById(R.id.micSeat));
        assertEquals("an empty seat is offered to the listener", 1, offered[0]);
        // Tapping the taken seat must instead show LiveUserInfoDialog for the seated user.
        Screens.tap(mics.findMicView(0).findViewById(R.id.micSeat));
        Jobs.shown(activity, LiveUserInfoDialog.class);
    }

    /** Four faces a seat shows lie as a two-by-two grid centred in the face's box. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void fourFacesAreCentredAsATwoByTwoGrid() throws Exception {
        // NATIVE graphics mode lets Bitmap encode and decode real PNG data.
        android.content.Context app = RuntimeEnvironment.getApplication();
        List<String> faces = new ArrayList<>();
        // Writes four 16 by 16 PNG files to the cache directory and collects their paths.
        for (int i = 0; i < 4; i++) {
            java.io.File face = new java.io.File(app.getCacheDir(), "face" + i + ".png");
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(face)) {
                Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            faces.add(face.getAbsolutePath());
        }
        FlowFaceDrawable[] grid = new FlowFaceDrawable[1];
        Thread draw = new Thread(() -> grid[0] = new FlowFaceDrawable(app, faces, 200, 200)); // off the main thread, as the room's face thread builds it
        draw.start();
        // Waits at most 15000 ms for the thread; grid[0] is read only after the join.
        draw.join(15000);
        // cell is one face frame's width. Two cells side by side, centred in a width of 200, leave
        // (200 − 2 × cell) / 2 on the left: for example, 20 for a cell of 80.
        int cell = grid[0].getFrames().get(0).getBitmap().getWidth();
        assertEquals((200 - 2 * cell) / 2, grid[0].getOffsetX());
    }

    /** Faces that don't load leave the seat's face empty. */
    @Test
    public void facesThatDoNotLoadLeaveTheFaceEmpty() {
        // Neither path exists, so no face can be decoded and the frame list must be empty.
        FlowFaceDrawable none = new FlowFaceDrawable(RuntimeEnvironment.getApplication(), List.of("/no/face0.png", "/no/face1.png"), 200, 200);
        assertTrue(none.getFrames().isEmpty());
    }

    /** A quick long drag moves the sticker: the move is reported, not taken as a tap. */
    @Test
    public void aQuickLongDragOfTheStickerIsReportedAsAMove() {
        FragmentActivity activity = screen();
        com.module.live.ui.widget.LiveStickerView sticker = attach(activity, new com.module.live.ui.widget.LiveStickerView(activity));
        List<String> heard = new ArrayList<>();
        sticker.setonStickerViewClickListener(new com.module.live.ui.widget.LiveStickerView.OnStickerListener() {
            @Override
            public void isClickStickerView(boolean isTap, String text) { heard.add(isTap ? "tap" : "drag"); }
            @Override
            public void onStickerInfoChanged(com.module.live.trtcroom.RoomStickerInfo info) { heard.add("moved"); }
        });
        // The touches go to the root view at the container's centre in window coordinates, so they
        // take the normal dispatch path down to the sticker.
        View box = sticker.findViewById(R.id.image_text_container);
        int[] at = new int[2];
        box.getLocationInWindow(at);
        float x = at[0] + box.getWidth() / 2f, y = at[1] + box.getHeight() / 2f;
        View root = box.getRootView();
        // Every event carries this down time, marking them as one gesture.
        long down = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // Five moves, each after 16 ms of main-looper time, step 30 px on both axes. They reach
        // 150 px in about 80 ms: long in distance, quick in time.
        for (int i = 1; i <= 5; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_MOVE, x + 30 * i, y + 30 * i, 0));
        }
        // The up lands at the last move's position.
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, x + 150, y + 150, 0));
        assertTrue("moved", box.getX() > 100);
        // Exactly one non-tap report followed by one info change, in that order.
        assertEquals(List.of("drag", "moved"), heard);
    }

    /** A countdown stopped before its service connects still lets go of the service. */
    @Test
    public void aCountdownStoppedBeforeItsServiceConnectsUnbindsIt() {
        FragmentActivity activity = screen();
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Makes bindService for DailyRechargeCountDownService connect to the binder of an instance
        // set up by Robolectric.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new android.content.ComponentName(app, com.hoho.base.service.DailyRechargeCountDownService.class),
                Robolectric.setupService(com.hoho.base.service.DailyRechargeCountDownService.class).onBind(null));
        com.module.live.ui.widget.DailyRechargeCountDownView count = attach(activity, new com.module.live.ui.widget.DailyRechargeCountDownView(activity));
        // bound is the number of bound connections before the view binds anything.
        int bound = shadowOf(app).getBoundServiceConnections().size();
        count.startCountDown(600);
        // Stopped right after starting, before Jobs.idle lets the main looper run, so the stop
        // comes while the bind is still pending.
        count.stopCountDown();
        Jobs.idle();
        // An equal count means the binding made by startCountDown was released as well.
        assertEquals("the service is let go", bound, shadowOf(app).getBoundServiceConnections().size());
    }
}
