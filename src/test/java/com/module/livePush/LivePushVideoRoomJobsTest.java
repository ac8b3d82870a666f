/*
 * Drives the anchor's video room end to end under Robolectric. Each test goes from the start-live
 * preview to a broadcasting AnchorLivePushActivity, then acts as the anchor, a viewer or the
 * server, and checks both the screen and the room record that LivePushRoomJobsTest.myRoom()
 * returns. Robolectric only records started activities, so videoRoom() and endLive() take the next
 * started Intent and build the target screen from it. The assertions read liveStatus 1 as live, 2
 * as paused and 0 as closed. The PK test writes into the shared room record and the call service,
 * and resets both at its end.
 */
package com.module.livePush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hoho.base.ui.dialog.TipDialog;
import com.jalvedex.R;
import com.jalvedex.start.Screens;
import com.hoho.base.model.GiftVo;
import com.hoho.base.utils.GsonUtils;
import com.module.live.repo.ImRepository;
import com.module.livePush.ui.activity.AnchorLivePushActivity;
import com.module.livePush.ui.activity.LiveEndActivity;
import com.module.livePush.ui.activity.LivePushPreviewActivity;
import com.module.live.liveroom.link.CallRoomTRTCService;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import kotlin.Unit;
import live.text.LiveMsgFactory;
import standin.ApiServiceHandler;
import standin.StandInState;

/** Going live: broadcasting a video room from the start-live screen. */
@RunWith(RobolectricTestRunner.class)
public class LivePushVideoRoomJobsTest {
    @BeforeClass
    public static void server() {
        // Reuses the room tests' server setup, so these tests see the same room records and
        // handlers.
        LivePushRoomJobsTest.server();
    }

    /** The start-live screen's "Live" tab goes live: the route reaches the video broadcast screen. */
    public static ActivityController<AnchorLivePushActivity> videoRoom() {
        LivePushRoomJobsTest.goLive(LivePushRoomJobsTest.preview("Live"));
        // Waits, with a limit of 8000, for the Intent that going live started; the screen is built
        // from this Intent, so it carries whatever extras the route put there.
        Intent next = Screens.nextActivity(RuntimeEnvironment.getApplication(), 8000);
        assertNotNull("the video room's route starts a screen", next);
        assertEquals(AnchorLivePushActivity.class.getName(), next.getComponent().getClassName());
        // setup() runs create, start and resume, and visible() attaches the window; isShown()
        // checks in other tests depend on that attachment.
        return Robolectric.buildActivity(AnchorLivePushActivity.class, next).setup().visible();
    }

    static int liveStatus() {
        // Goes through Number because a value read from the record may be an Integer, a Long or a
        // Double; intValue() accepts any of them. A record without liveStatus throws here.
        return ((Number) LivePushRoomJobsTest.myRoom().get("liveStatus")).intValue();
    }

    /**
     * Depth-first search in child order that returns the first shown TextView whose text contains
     * the given piece, so "Rose" also matches a longer line. It returns null when nothing matches;
     * a TextView that is hidden, or not attached, is skipped.
     */
    static View containing(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = containing(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void videoRoomGoesLiveOnTheAnchorsScreen() {
        AnchorLivePushActivity push = videoRoom().get();
        Map<String, Object> room = LivePushRoomJobsTest.myRoom();
        // A roomType of 5 is what this test takes as the server having opened a video room.
        assertEquals("the server opened the video room", 5, ((Number) room.get("roomType")).intValue());
        // Ties the screen to the record: the room id the activity holds must equal the roomId the
        // server stored.
        assertEquals("the screen holds the opened room", ((Number) room.get("roomId")).longValue(), push.getRoomId());
        assertEquals(1, liveStatus());
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aViewersChatAndGiftReachTheAnchorThroughTheRoomsGroup() throws java.io.IOException {
        AnchorLivePushActivity push = videoRoom().get();
        long roomId = push.getRoomId();
        // Inside runAs with the id 90001, the viewer joins the IM group named by the room id and
        // sends a text and then a gift to the anchor. The callbacks return Unit.INSTANCE because
        // they are Kotlin functions that need a return value.
        V2TIMManager.runAs("90001", () -> {
            V2TIMManager.getInstance().joinGroup(String.valueOf(roomId), "", null);
            new ImRepository().sendMessage(roomId, LiveMsgFactory.INSTANCE.newTextMsg("hello anchor", false, false),
                    m -> Unit.INSTANCE, (c, m) -> Unit.INSTANCE);
            // Gson builds the gift from JSON, so only the presentName, isStreamer and count fields
            // are set; the screen is expected to show the presentName "Rose".
            GiftVo rose = GsonUtils.INSTANCE.fromJson("{\"presentName\":\"Rose\",\"isStreamer\":true,\"count\":1}", GiftVo.class);
            new ImRepository().sendMessage(roomId, LiveMsgFactory.INSTANCE.newLiveGiftMsg(push.getLiveInfo(), rose, null, null, null, 0L),
                    m -> Unit.INSTANCE, (c, m) -> Unit.INSTANCE);
        });
        View decor = push.getWindow().getDecorView();
        // Both checks search the whole decor view, so the messages may show in any part of the
        // anchor's screen.
        assertTrue("the viewer's chat shows", Screens.idleUntil(() -> containing(decor, "hello anchor") != null, 4000));
        assertTrue("the viewer's gift shows", Screens.idleUntil(() -> containing(decor, "Rose") != null, 4000));
        // The NATIVE graphics mode declared on this test makes Robolectric render real pixels,
        // which the saved screenshot needs.
        Screens.png(push, "video-room-anchor");
    }

    @Test
    public void leavingTheAppPausesTheRoomAndComingBackResumesIt() {
        ActivityController<AnchorLivePushActivity> controller = videoRoom();
        // Driving pause and stop stands for the anchor leaving the app; the server then has up to
        // 8000 to mark the room paused (2).
        controller.pause().stop();
        assertTrue("the server paused the room", Screens.idleUntil(() -> liveStatus() == 2, 8000));
        // restart, start and resume bring the same activity back, which should set the room live
        // (1) again and hide the pause view.
        controller.restart().start().resume();
        assertTrue("the server resumed the room", Screens.idleUntil(() -> liveStatus() == 1, 8000));
        assertTrue("the pause view hides", Screens.idleUntil(() -> controller.get().getBinding().pauseView.getVisibility() == View.GONE, 4000));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void endingTheVideoRoomClosesItAndShowsTheSummary() throws java.io.IOException {
        AnchorLivePushActivity push = videoRoom().get();
        // Records a gift given in this room before it ends; the 55 in the record is the value the
        // summary's gift income must show.
        standin.GiftApiHandler.INSTANCE.getGiven().add(new standin.GiftApiHandler.Given(42L, LivePushJobsTest.me(), 501L, 1, 55L, push.getRoomId()));
        LiveEndActivity summary = endLive(push);
        assertEquals("the summary counts the session's gift income", "55", ((TextView) summary.findViewById(R.id.gift_earning_text)).getText().toString());
        Screens.png(summary, "live-end");
        // Each number stands on its row beside the word that says what it counts.
        String[] words = {"Viewers", "Top popularity", "Gift income"};
        // Each label's row holds the label as child 0 and its number as a sibling. The check needs
        // both shown and readable, at the same top, with the label ending at or before the
        // number's left edge.
        int[] numbers = {R.id.watch_count_text, R.id.max_hot_count_text, R.id.gift_earning_text};
        for (int i = 0; i < numbers.length; i++) {
            TextView number = summary.findViewById(numbers[i]), word = (TextView) ((ViewGroup) number.getParent()).getChildAt(0);
            assertTrue(Screens.dump(summary), words[i].contentEquals(word.getText()) && word.isShown() && number.isShown() && Screens.readable(word)
                    && Screens.readable(number) && word.getTop() == number.getTop() && word.getRight() <= number.getLeft());
        }
        TextView close = summary.findViewById(R.id.close_button);
        assertTrue(Screens.readable(close));
        Screens.tap(close);
        // isFinishing() is read right after the tap with no wait, so Close must call finish()
        // directly on the tap.
        assertTrue("Close closes the summary", summary.isFinishing());
    }

    /** The anchor ends the live: the server closes the room and the live-ended summary opens. */
    private static LiveEndActivity endLive(AnchorLivePushActivity push) {
        // Back on a live screen is expected to ask before ending, through a TipDialog, rather than
        // close at once.
        push.onBackPressed();
        assertTrue("the end-live question shows", Screens.idleUntil(() -> tip(push) != null, 4000));
        // tv_right is the confirming button of the end-live question.
        Screens.tap(tip(push).getView().findViewById(R.id.tv_right));
        assertTrue("the screen closes", Screens.idleUntil(push::isFinishing, 8000));
        // Read with no wait once the screen is finishing, so the server must already have closed
        // the room by then.
        assertEquals("the server closed the room", 0, liveStatus());
        Intent end = Screens.nextActivity(RuntimeEnvironment.getApplication(), 8000);
        assertEquals("the live-ended summary opens", LiveEndActivity.class.getName(), end.getComponent().getClassName());
        return Robolectric.buildActivity(LiveEndActivity.class, end).setup().visible().get();
    }

    /** The anchor opens a ticket room at the picked price, a viewer buys the ticket, and the live end shows the ticket income. */
    @Test
    public void aTicketBoughtInTheSessionShowsOnTheLiveEnd() throws Exception {
        LivePushPreviewActivity preview = LivePushRoomJobsTest.preview("Paid");
        View decor = preview.getWindow().getDecorView();
        // The ticket prices load after the preview opens, so the test waits for the "100" text
        // before tapping it.
        assertTrue("the ticket prices show", Screens.idleUntil(() -> LivePushJobsTest.withText(decor, "100") != null, 4000));
        // The parent of the price text is tapped, as the price item's row is the view that is
        // expected to take the tap.
        Screens.tap(((View) LivePushJobsTest.withText(decor, "100").getParent()));
        LivePushRoomJobsTest.goLive(preview);
        AnchorLivePushActivity push = Robolectric.buildActivity(AnchorLivePushActivity.class, Screens.nextActivity(RuntimeEnvironment.getApplication(), 8000)).setup().visible().get();
        // A viewer signed in on the server buys the ticket, as the room's ticket layout does (POST live_room/buy_ticket).
        long viewer = 90003L;
        // Maps the token to the viewer's id so the server accepts requests sent with this
        // user-token header.
        StandInState.INSTANCE.getTokens().put("viewer-90003", viewer);
        // The 150 credited here and the 50 expected after the purchase differ by 100, the price
        // picked on the preview.
        ApiServiceHandler.INSTANCE.credit(viewer, 0, 150L, 0);
        HttpURLConnection buy = (HttpURLConnection) new URL(System.getProperty("app.api.host") + "/hoho-api-app/live_room/buy_ticket").openConnection();
        buy.setRequestMethod("POST");
        buy.setRequestProperty("user-token", "viewer-90003");
        buy.setRequestProperty("Content-Type", "application/json");
        buy.setDoOutput(true);
        // The JSON body names only the anchor's room, so the server takes the ticket price from
        // that room.
        buy.getOutputStream().write(("{\"roomId\":" + push.getRoomId() + "}").getBytes());
        // Reading the response completes the POST, and "code":0 is taken as success.
        assertTrue(new String(buy.getInputStream().readAllBytes()).contains("\"code\":0"));
        assertEquals("the viewer pays the picked price", 50L, ((Number) ApiServiceHandler.INSTANCE.wallet(viewer).get("diamond")).longValue());
        TextView ticketIncome = endLive(push).findViewById(R.id.ticket_earning_text);
        assertTrue("the ticket income shows", ticketIncome.isShown());
        assertEquals("100", ticketIncome.getText().toString());
    }

    /** The room's layout starts the PK bar hidden; with a PK running in the anchor's room, the anchor's screen shows it. */
    @Test
    public void aRunningPkShowsTheAnchorsPkBar() {
        LivePushRoomJobsTest.goLive(LivePushRoomJobsTest.preview("Live"));
        Map<String, Object> room = LivePushRoomJobsTest.myRoom();
        // The record gets a running PK (pkStatus 2) before the screen is built, so the room data
        // the screen loads already carries it. The anchor's own side is pkPartOne, with the
        // anchor's user id and room id.
        room.put("pkInfo", Map.of("pkId", 7, "pkStatus", 2, "pkPartOne", Map.of("userId", LivePushJobsTest.me(), "roomId", room.get("roomId"), "coins", 30),
                "pkPartTwo", Map.of("userId", 777, "roomId", 555, "coins", 10)));
        AnchorLivePushActivity push = Robolectric.buildActivity(AnchorLivePushActivity.class, Screens.nextActivity(RuntimeEnvironment.getApplication(), 8000)).setup().visible().get();
        assertTrue("the PK bar shows", Screens.idleUntil(() -> push.getBinding().pkProgress.isShown(), 8000));
        // The room record and the call service's instance outlive this test, so the PK entry is
        // removed and both statuses are set back to 0 for the tests that follow.
        room.remove("pkInfo");
        CallRoomTRTCService.Companion.getInstance().setLinkStatus(0);
        CallRoomTRTCService.Companion.getInstance().updateRoomStatus(0);
    }

    /** The preview's PK state, hidden while no PK runs, shows again for the next PK. */
    @Test
    public void thePreviewsPkStateShowsAgainForTheNextPk() {
        com.module.livePush.ui.widget.LivePushPreviewView preview = videoRoom().get().getBinding().previewView;
        // Turning the layout mode off and then on again is expected to show the PK state layout
        // again.
        preview.updateLayoutMode(false);
        preview.updateLayoutMode(true);
        assertEquals(View.VISIBLE, preview.getMPkStateLayout().getVisibility());
    }

    /** A rebroadcast Ali-push room's info, given again, keeps one playback surface in the preview. */
    @Test
    public void theRebroadcastSurfaceIsAddedOnce() {
        com.module.livePush.ui.widget.LivePushPreviewView preview = videoRoom().get().getBinding().previewView;
        com.hoho.base.model.LiveInfoVo info = GsonUtils.INSTANCE.fromJson("{\"retweet\":true,\"pushType\":1}", com.hoho.base.model.LiveInfoVo.class);
        // The same info is given twice. The second call must not add another SurfaceView, so the
        // loop below counts exactly one among the preview's direct children.
        preview.updateLiveInfo(info, false);
        preview.updateLiveInfo(info, false);
        int surfaces = 0;
        for (int i = 0; i < preview.getChildCount(); i++) if (preview.getChildAt(i) instanceof android.view.SurfaceView) surfaces++;
        assertEquals(1, surfaces);
    }

    /** Going live leaves the anchor's mic on: once the room's data has loaded, the more menu offers to mute. */
    @Test
    public void goingLiveLeavesTheMicOn() {
        AnchorLivePushActivity push = videoRoom().get();
        // Opening the menu before the room's data has loaded could show a menu that does not yet
        // offer mute, so the test waits for getLiveNecessary() first.
        assertTrue("the room's data loads", Screens.idleUntil(() -> push.getLiveNecessary() != null, 8000));
        com.module.live.observer.LiveRoomListenerManager.Companion.getInstance().showSettings();
        assertTrue("the more menu offers to mute the mic", Screens.idleUntil(() -> shown(push, com.module.live.ui.dialog.LiveMoreDialog.class) != null
                && LivePushJobsTest.withText(shown(push, com.module.live.ui.dialog.LiveMoreDialog.class).getView(), push.getString(R.string.more_voice_mute)) != null, 4000));
    }

    @Test
    public void aPauseLeftForItsWholeCountdownClosesTheRoom() {
        ActivityController<AnchorLivePushActivity> controller = videoRoom();
        controller.pause().stop();
        assertTrue("the server paused the room", Screens.idleUntil(() -> liveStatus() == 2, 8000));
        // The pause layout's countdown ran out while the anchor was away.
        com.module.live.observer.LiveRoomListenerManager.Companion.getInstance().onPauseCountdownEnd();
        assertTrue("the server closed the room", Screens.idleUntil(() -> liveStatus() == 0, 8000));
        Intent end = Screens.nextActivity(RuntimeEnvironment.getApplication(), 8000);
        assertEquals("the live-ended summary opens", LiveEndActivity.class.getName(), end.getComponent().getClassName());
    }

    /** The bottom bar's settings button opens the anchor's more menu; its share item opens the invite/share dialog. */
    @Test
    public void theMoreMenusShareItemOpensTheInviteDialog() {
        AnchorLivePushActivity push = videoRoom().get();
        com.module.live.observer.LiveRoomListenerManager.Companion.getInstance().showSettings();
        assertTrue("the more menu shows", Screens.idleUntil(() -> shown(push, com.module.live.ui.dialog.LiveMoreDialog.class) != null, 4000));
        // The share item is found by its text inside the menu's own view, not by id.
        Screens.tap(containing(shown(push, com.module.live.ui.dialog.LiveMoreDialog.class).getView(), push.getString(R.string.str_live_share)));
        assertTrue("the invite dialog shows", Screens.idleUntil(() -> shown(push, com.module.livePush.dialog.LivePushInviteDialog.class) != null, 4000));
    }

    /** The bottom bar's PK command opens the PK invitation. */
    @Test
    public void startingAPkOpensThePkInvitation() {
        AnchorLivePushActivity push = videoRoom().get();
        com.module.live.observer.LiveRoomListenerManager.Companion.getInstance().startPk();
        assertTrue("the PK invitation shows", Screens.idleUntil(() -> shown(push, com.module.live.dialog.pk.PKInvitationDialog.class) != null, 4000));
    }

    /** The more menu's settings open the room info layout; a new title submitted there reaches the server. */
    @Test
    public void theRoomInfoLayoutRenamesTheRoom() {
        AnchorLivePushActivity push = videoRoom().get();
        com.module.live.observer.LiveRoomListenerManager.Companion.getInstance().openSettings();
        View decor = push.getWindow().getDecorView();
        // The condition never holds, so the looper simply idles for the whole 500 and the settings
        // layout has time to open.
        Screens.idleUntil(() -> false, 500);
        ((TextView) decor.findViewById(R.id.et_name)).setText("Night show");
        // Setting the title text alone changes nothing on the server; tapping
        // scroll_form_shape_text is what submits it.
        Screens.tap(decor.findViewById(R.id.scroll_form_shape_text));
        assertTrue("the server renamed the room", Screens.idleUntil(() -> "Night show".equals(LivePushRoomJobsTest.myRoom().get("roomName")), 8000));
    }

    /**
     * Returns the first fragment of the given type whose view exists, so a dialog that is added
     * but has not created its view yet counts as not shown; returns null otherwise.
     */
    private static androidx.fragment.app.Fragment shown(AnchorLivePushActivity activity, Class<?> type) {
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return f;
        }
        return null;
    }

    /**
     * Same search as shown(), but limited to TipDialog so that callers get the dialog type back.
     */
    private static TipDialog tip(AnchorLivePushActivity activity) {
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof TipDialog && f.getView() != null) return (TipDialog) f;
        }
        return null;
    }
}
