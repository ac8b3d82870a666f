/*
 * Drives the anchor's side of the app under the anchor app's runner: answering, muting, flipping
 * the camera, beauty, hang-up, gifts inside a call and the short-video feed. Each test seeds the
 * in-process server's handler singletons, such as calls, wallets, albums and follows, then reads
 * them back to check what the app sent. Those singletons keep their contents across tests, so
 * ring() first ends accepted calls an earlier test left open. The ring() and callAs() helpers make
 * the server raise an incoming call, and giveInTheCall() plays the caller's side of a gift.
 */
package com.android.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.android.video.ui.CallActivity;
import com.android.video.ui.VideoChatActivity;
import com.android.video.ui.dialog.GiftDialog;
import com.android.video.ui.dialog.VideoChatMoreDialog;
import com.hoho.base.Jobs;
import com.hoho.base.other.AppRouter;
import com.hoho.base.ui.dialog.BeautyFilterDialog;
import com.hoho.base.ui.video.TXVideoBaseView;
import com.jalvedex.R;
import com.jalvedex.start.AnchorAppRunner;
import com.jalvedex.start.Screens;
import com.jalvedex.ui.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import standin.ApiServiceHandler;
import standin.CallApiHandler;
import standin.GiftApiHandler;
import standin.HomeApiHandler;
import standin.LoginApiHandler;
import standin.UserApiHandler;

/** In the anchor app: the anchor's call (mute, camera, beauty) and the short-video tab (play, like, follow, gift, chat, report). */
@RunWith(AnchorAppRunner.class)
public class VideoAnchorJobsTest {
    @BeforeClass
    public static void server() {
        // Reuses VideoMoreJobsTest's class setup, so this class runs against the same started and
        // seeded server as that class.
        VideoMoreJobsTest.server();
    }

    /** An anchor in a call mutes the microphone, switches the camera from the more menu and sets the beauty level. */
    @Test
    public void anAnchorInACallMutesSwitchesTheCameraAndSetsTheBeauty() {
        // The logged-in user is the callee of every call in this class, so each call below is
        // placed with me as its receiver.
        long me = VideoJobsTest.me();
        long caller = LoginApiHandler.INSTANCE.newAccount().getUserId();
        // Registers the call on the server before the ringing screen opens, so accepting it has a
        // server record to move; the caller id in the call id keeps it apart from other tests'
        // calls.
        CallApiHandler.INSTANCE.getCalls().add(new CallApiHandler.Call("mute-" + caller, 97, caller, me, 0L));
        // The same route and arguments VideoJobsTest uses for an incoming call, which opens the
        // ringing screen rather than an outgoing call.
        AppRouter.VideoRouter.INSTANCE.openCallActivity(1, String.valueOf(caller), "", "Caller", 1, true);
        CallActivity ring = VideoJobsTest.next(CallActivity.class);
        VideoJobsTest.clickText(ring, ring.getString(R.string.accept));
        VideoChatActivity call = VideoJobsTest.next(VideoChatActivity.class);
        // Mute and camera state are read from the video SDK's cloud object, not from the icons, so
        // the asserts prove the taps reached the SDK.
        com.tencent.trtc.TRTCCloud cloud = trtc.TrtcManager2.getInstance(call).getTrtcCloud();
        // says() checks the views' spoken labels, the text a screen reader gives for these
        // icon-only buttons.
        assertTrue("mic and more say so", com.hoho.base.Jobs.says(call.findViewById(R.id.iv_chat_voice), "Mic")
                && com.hoho.base.Jobs.says(call.findViewById(R.id.iv_anchor_more), "More"));
        Screens.tap(call.findViewById(R.id.iv_chat_voice));
        assertTrue("the microphone is muted", cloud.isLocalAudioMuted());
        Screens.tap(call.findViewById(R.id.iv_anchor_more));
        VideoChatMoreDialog more = Jobs.shown(call, VideoChatMoreDialog.class);
        RecyclerView items = Jobs.find(more.requireView(), RecyclerView.class);
        // The menu's rows are bound after the dialog shows. Waiting for exactly two children keeps
        // getChildAt(0) and getChildAt(1) from returning null below.
        assertTrue(Screens.idleUntil(() -> items.getChildCount() == 2, 3000));
        assertTrue("the items say what they do", Jobs.text(items.getChildAt(0), "Beauty") != null && Jobs.text(items.getChildAt(1), "Switch camera") != null);
        // Row 1 is "Switch camera", as the previous assert confirms; one tap moves the SDK from
        // the front camera to the back one.
        Screens.tap(items.getChildAt(1));
        assertFalse("the back camera is on", cloud.getDeviceManager().isFrontCamera());
        Screens.tap(items.getChildAt(0));
        BeautyFilterDialog beauty = Jobs.shown(call, BeautyFilterDialog.class);
        // The wait's result is not asserted; if the view never comes, requireView() on the next
        // line throws and fails the test.
        Screens.idleUntil(() -> beauty.getView() != null, 3000);
        ((SeekBar) beauty.requireView().findViewById(R.id.seek_bar)).setProgress(100);
        assertEquals("the highest beauty level", 9, beautyLevel());
    }

    /** A user's call rings on the anchor's phone: the server's notice opens the ringing screen with the caller's name. */
    @Test
    public void aUsersCallRingsOnTheAnchorsPhone() throws java.io.IOException {
        // The nickname is set on the server before the call, so the ringing screen loads "Bo" when
        // it asks for the caller's profile.
        long caller = LoginApiHandler.INSTANCE.newAccount().getUserId();
        LoginApiHandler.INSTANCE.user(caller).put("nickName", "Bo");
        CallActivity ring = ring(caller);
        // The whole screen dump is the failure message, so a miss shows every text the ringing
        // screen holds.
        assertTrue(Screens.dump(ring), Screens.dump(ring).contains("\"Bo\""));
        assertTrue("it can be answered", Jobs.text(ring.getWindow().getDecorView(), ring.getString(R.string.accept)).isShown());
        VideoJobsTest.clickText(ring, ring.getString(R.string.refuse));
        // Refusing must close the ringing screen within 8 seconds.
        assertTrue(Screens.idleUntil(ring::isFinishing, 8000));
    }

    /** The anchor answers and hangs up: the server ends the call at that time, and the same anchor can be called again. */
    @Test
    public void afterTheAnchorHangsUpTheAnchorCanBeCalledAgain() throws java.io.IOException {
        long caller = LoginApiHandler.INSTANCE.newAccount().getUserId();
        CallActivity ring = ring(caller);
        // ring() has just added this call as the newest entry. It is captured before answering so
        // its state can be checked after the hang-up.
        CallApiHandler.Call c = CallApiHandler.INSTANCE.getCalls().get(CallApiHandler.INSTANCE.getCalls().size() - 1);
        VideoJobsTest.clickText(ring, ring.getString(R.string.accept));
        VideoChatActivity call = VideoJobsTest.next(VideoChatActivity.class);
        Screens.tap(call.findViewById(R.id.iv_hang_up));
        androidx.fragment.app.FragmentManager fm = call.getSupportFragmentManager();
        // Hanging up first shows a confirmation fragment tagged "TipDialog"; both the fragment and
        // its view must exist before its tv_right view can be tapped.
        assertTrue("the anchor confirms", Screens.idleUntil(() -> fm.findFragmentByTag("TipDialog") != null && fm.findFragmentByTag("TipDialog").getView() != null, 3000));
        Screens.tap(fm.findFragmentByTag("TipDialog").getView().findViewById(R.id.tv_right));
        assertTrue("the call screen closes", Screens.idleUntil(call::isFinishing, 4000));
        // The server must record both the "ended" state and an end time, not only the state.
        assertTrue("the server ends the call", "ended".equals(c.getState()) && c.getEndTime() != null);
        // A second call from the same caller to the same anchor. It answers code 0 only if the
        // server no longer counts the ended call against the anchor.
        String again = callAs(caller, VideoJobsTest.me());
        assertTrue("the anchor takes the next call: " + again, again.contains("\"code\":0"));
    }

    /** On the anchor's call screen a gift's float shows its count, whole and readable on the call's
     *  ground, and the gift income reads the gifts' worth (50 + 50), not the wallet the anchor held before (30). */
    @Test
    public void theCallsGiftsShowTheirCountAndTheirWorth() throws java.io.IOException {
        // A wallet of 30 mcoin before the call, so an income of 100.0 proves the screen adds up
        // the gifts rather than showing the wallet.
        ApiServiceHandler.INSTANCE.wallet(VideoJobsTest.me()).put("mcoin", 30L);
        long caller = LoginApiHandler.INSTANCE.newAccount().getUserId();
        CallActivity ring = ring(caller);
        VideoJobsTest.clickText(ring, ring.getString(R.string.accept));
        VideoChatActivity call = VideoJobsTest.next(VideoChatActivity.class);
        giveInTheCall(caller);
        android.widget.TextView[] count = new android.widget.TextView[1];
        // The one-slot array lets the lambda hand the found "x1" view out of the wait; the view
        // must also be shown, not only present.
        assertTrue(Screens.dump(call), Screens.settles(() -> (count[0] = Jobs.text(call.findViewById(R.id.gift_layout), "x1")) != null && count[0].isShown()));
        // Whole and readable means the view is at least as wide as the drawn "x1" text and at
        // least one line tall, so the count is not clipped.
        assertTrue("on the screen, whole and readable: " + count[0].getWidth() + "x" + count[0].getHeight(), com.module.livePush.StandInPushJobsTest.onScreen(count[0])
                && count[0].getWidth() >= count[0].getPaint().measureText("x1") && count[0].getHeight() >= count[0].getLineHeight());
        // The float's views (the count among them) lie whole within its row, its 60dp slot.
        android.view.ViewGroup row = (android.view.ViewGroup) count[0].getParent();
        // The row's grandparent is the float's slot; every child of the row is measured against
        // that slot.
        View slot = (View) row.getParent().getParent();
        for (int i = 0; i < row.getChildCount(); i++) {
            View v = row.getChildAt(i);
            // && binds before ||, so only a child with zero area that is not the count view is
            // excused. The count view must always lie inside the slot.
            assertTrue(v + " lies within its row\n" + Screens.dump(call), v != count[0] && v.getWidth() * v.getHeight() == 0 || com.hoho.home.HomeMoreJobsTest.inside(v, slot));
        }
        giveInTheCall(caller);
        android.widget.TextView income = call.findViewById(R.id.tv_gift_income);
        // The wait's result is ignored; the assertEquals below reports the actual text if 50 + 50
        // never shows as "100.0".
        Screens.idleUntil(() -> "100.0".equals(income.getText().toString()), 5000);
        assertEquals("two roses' worth", "100.0", income.getText().toString());
    }

    /** [caller]'s call screen gives the anchor a rose and tells the anchor's screen as it does: a gift message (16) with the give's mcoin. */
    private static void giveInTheCall(long caller) throws java.io.IOException {
        // The anchor is the logged-in user; each gift in this helper goes from the caller to them.
        String anchor = String.valueOf(VideoJobsTest.me());
        // Gives the caller 1000 diamonds before each give, so the second gift in a test is not
        // refused for want of funds.
        ApiServiceHandler.INSTANCE.wallet(caller).put("diamond", 1000L);
        // The server's answer holds the record of the give in data[0]. Its mcoin value is copied
        // into the present object below, because the anchor's screen reads the gift's worth from
        // the message body.
        com.google.gson.JsonObject given = com.google.gson.JsonParser.parseString(com.module.livepull.StandInRoomJobsTest.send(caller, "POST",
                "/acme-api-app/present/give", "{\"presentId\":7,\"toUserIds\":[" + anchor + "]}")).getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject();
        given.getAsJsonObject("present").add("mcoin", given.get("mcoin"));
        // Wraps the present as message type 16, the gift message the method's comment names, with
        // the present JSON as the body.
        byte[] message = ("{\"type\":16,\"version\":0,\"body\":" + given.get("present") + "}").getBytes();
        // runAs() sends as the caller, so the anchor's screen receives the gift message as if it
        // came from the other side of the call.
        com.tencent.imsdk.v2.V2TIMManager.runAs(String.valueOf(caller), () -> com.tencent.imsdk.v2.V2TIMManager.getMessageManager().sendMessage(
                com.tencent.imsdk.v2.V2TIMManager.getMessageManager().createCustomMessage(message), anchor, null, 0, false, null, null));
    }

    /** The anchor app's main screen while [caller]'s app calls the anchor: the ringing screen it opens. */
    private static CallActivity ring(long caller) throws java.io.IOException {
        long me = VideoJobsTest.me();
        // A call an earlier test left on (the anchor's muted one) is over.
        CallApiHandler.INSTANCE.getCalls().stream().filter(c -> c.getCallee() == me && "accepted".equals(c.getState())).forEach(c -> c.setState("ended"));
        // The main screen must be up and visible so the app is listening when the server's call
        // notice arrives.
        Robolectric.buildActivity(MainActivity.class).setup().visible();
        String answer = callAs(caller, me);
        // The server's raw answer doubles as the failure message.
        assertTrue(answer, answer.contains("\"code\":0"));
        Intent[] ring = new Intent[1];
        assertTrue("the ringing screen opens", Screens.idleUntil(() -> {
            // getNextStartedActivity() removes each intent it returns, so intents for other
            // screens are dropped while polling; once the ringing intent is found it is kept.
            Intent next = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && CallActivity.class.getName().equals(next.getComponent().getClassName())) ring[0] = next;
            return ring[0] != null;
        }, 8000));
        // The ringing screen must be for this caller, checked through the intent's callUserId
        // extra.
        assertEquals(String.valueOf(caller), ring[0].getExtras().get("callUserId").toString());
        // Robolectric records started activities but does not launch them, so the ringing screen
        // is built from the captured intent.
        return Robolectric.buildActivity(CallActivity.class, ring[0]).setup().visible().get();
    }

    /** [caller]'s app starts a call to [callee] (POST call): the server's answer. */
    private static String callAs(long caller, long callee) throws java.io.IOException {
        // Returns the server's raw JSON body without checking it; each caller asserts "\"code\":0"
        // itself.
        return com.module.livepull.StandInRoomJobsTest.send(caller, "POST", "/acme-api-app/call", "{\"userId\":" + callee + "}");
    }

    private static int beautyLevel() {
        // Reads the level the beauty dialog's seek bar set, from the controller singleton that
        // holds the beauty settings.
        return beauty.BeautyController.Companion.getInstance().getBeautyManager().getBeautyLevel();
    }

    /** In the anchor app's short-video feed the user follows the video's owner, sends a gift, opens the chat and the report page. */
    @Test
    public void theFeedFollowsGivesAGiftChatsAndReports() {
        long me = VideoJobsTest.me();
        // 500 diamonds, the balance the gift panel must show in level_text before the rose is
        // sent.
        ApiServiceHandler.INSTANCE.wallet(me).put("diamond", 500L);
        long owner = VideoMoreJobsTest.video(9901L, false, 0L);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        Screens.tap(main.findViewById(R.id.main_two_tab));
        TXVideoBaseView[] player = new TXVideoBaseView[1];
        assertTrue("the feed shows the video", Screens.idleUntil(() -> (player[0] = Jobs.find(main.getWindow().getDecorView(), TXVideoBaseView.class)) != null, 8000));
        View row = (View) player[0].getParent();
        Screens.tap(row.findViewById(R.id.iv_video_call)); // the owner takes no calls: the button follows
        // The server keeps follows per user as a set of id strings; getOrDefault avoids a null
        // before the first follow arrives.
        assertTrue("the server keeps the follow", Screens.idleUntil(() ->
                HomeApiHandler.INSTANCE.getFollows().getOrDefault(me, java.util.Set.of()).contains(String.valueOf(owner)), 5000));
        Screens.tap(row.findViewById(R.id.tv_video_gift));
        GiftDialog[] panel = new GiftDialog[1];
        assertTrue("the gift panel shows", Screens.idleUntil(() -> (panel[0] = (GiftDialog) main.getSupportFragmentManager()
                .findFragmentByTag(GiftDialog.TAG)) != null && panel[0].getView() != null, 8000));
        assertTrue("the rose's tile shows", Screens.idleUntil(() -> Jobs.text(panel[0].requireView(), "Rose") != null
                && "500".equals(((android.widget.TextView) panel[0].requireView().findViewById(R.id.level_text)).getText().toString()), 8000)); // the panel's gifts and my balance have come
        Screens.tap(panel[0].requireView().findViewById(R.id.Jk));
        // presentId 7 is the rose seeded in VideoJobsTest.server(); the give must be recorded with
        // the video's owner as receiver.
        assertTrue("the rose reaches the owner", Screens.idleUntil(() -> GiftApiHandler.INSTANCE.getGiven().stream()
                .anyMatch(g -> g.getTo() == owner && g.getPresentId() == 7L), 8000));
        // The panel is dismissed so it no longer covers the row before the chat button is tapped.
        panel[0].dismissAllowingStateLoss();
        Intent chat = VideoMoreJobsTest.started(() -> Screens.tap(row.findViewById(R.id.tv_video_chat)));
        assertTrue(chat.getComponent().getClassName(), chat.getComponent().getClassName().contains("Chat"));
        Screens.tap(row.findViewById(R.id.ivReport));
        // The report button opens a dialog; tapping its "report" text must start ReportActivity,
        // and started() returns that intent.
        Intent report = VideoMoreJobsTest.started(() -> Screens.tap(Jobs.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                main.getString(R.string.report))));
        assertEquals(com.hoho.yy.me.ui.ReportActivity.class.getName(), report.getComponent().getClassName());
    }

    /** The anchor app's short-video tab plays the server's video and likes it. */
    @Test
    public void shortVideoFeedPlaysTheServersVideoAndLikesIt() {
        long me = VideoJobsTest.me();
        long anchor = VideoJobsTest.anchor();
        Map<String, Object> video = new HashMap<>();
        video.put("albumId", 9001L);
        video.put("userId", String.valueOf(anchor));
        // Album fields as the server returns them to the feed; the price is 0 and the url is what
        // the player must load.
        video.put("type", 2);
        video.put("url", "http://videos.example/9001.mp4");
        video.put("cover", "");
        video.put("price", 0L);
        UserApiHandler.INSTANCE.getAlbums().add(video);
        // The anchor app's main screen has the short-video tab.
        MainActivity main = (MainActivity) com.hoho.home.HomeAnchorJobsTest.start();
        Screens.tap(main.findViewById(R.id.main_two_tab));
        TXVideoBaseView[] player = new TXVideoBaseView[1];
        assertTrue("the feed plays the video", Screens.idleUntil(() -> {
            player[0] = VideoJobsTest.find(main.getWindow().getDecorView(), TXVideoBaseView.class);
            // Finding the player is not enough; it must also report that it is playing before the
            // url is checked.
            return player[0] != null && player[0].isPlaying();
        }, 8000));
        assertEquals("http://videos.example/9001.mp4", player[0].getPlayer().getVideo().getUrl());
        // The row and its parent have the same height, so the feed pages one video per screen.
        assertEquals("one video fills the page", ((View) player[0].getParent().getParent()).getHeight(), ((View) player[0].getParent()).getHeight());
        Screens.tap(((View) player[0].getParent()).findViewById(R.id.tv_video_like));
        assertTrue("the like reaches the server", Screens.idleUntil(() ->
                CallApiHandler.INSTANCE.getVideoLikes().getOrDefault(9001L, java.util.Collections.emptySet()).contains(me), 8000));
        // The like's heart, the CDN's art, plays.
        android.widget.ImageView heart = ((View) player[0].getParent()).findViewById(R.id.svga_video_like);
        // played() gives the animation source the heart view was given; it must end in the
        // small-heart asset path.
        assertTrue(Screens.dump(main), Screens.idleUntil(() -> String.valueOf(toplevel.TopLevelMoreJobsTest.played(heart)).endsWith("/standin/sv/small_heart.svga"), 8000));
        assertTrue("the video stays: " + Screens.dump(main), player[0].isShown());
    }
}
