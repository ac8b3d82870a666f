/*
 * Opens the anchor's video push room through the preview screen and drives its bottom bar, more
 * menu, link lists, play center and chat, then checks where each command lands: the Tencent
 * pusher, the server's room map, the signaling queue or the fragment shown. Every test goes
 * through videoRoom, which merges the test's keys into the anchor's server room both before and
 * after going live. The server's lists and maps are shared by the whole run, so items a test adds,
 * such as stream types or turntable plays, stay for the tests after it. The small helpers reach
 * the pusher by reflection, find bar views, find a shown fragment of a type, and tap a more-menu
 * item.
 */
package com.module.livePush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.hoho.base.Jobs;
import com.hoho.base.model.LinkQueueListVo;
import com.jalvedex.R;
import com.jalvedex.start.Screens;
import com.module.live.dialog.LivePlayCenterDialog;
import com.module.live.dialog.turntable.FreeSpinDialog;
import com.module.live.dialog.turntable.TurntableSettingDialog;
import com.module.live.model.LiveMsgVo;
import com.module.live.observer.LiveRoomListenerManager;
import com.module.live.ui.dialog.LiveMoreDialog;
import com.module.live.ui.dialog.LiveUserInfoDialog;
import com.module.live.ui.dialog.PushConfigDialog;
import com.module.livePush.service.LivePushDelegate;
import com.module.livePush.dialog.AudienceVoiceDialog;
import com.module.livePush.service.TxLivePushService;
import com.module.livePush.ui.fragment.audience.CallListFragment;
import com.module.livePush.ui.activity.AnchorLivePushActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessageManager;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.impl.V2TXLivePusherImpl;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.LiveRoomApiHandler;
import standin.LiveRoomDialogsHandler;

/** The anchor's video room takes the commands its bottom bar, more menu, link lists and play center post;
 *  a link room's queue, the push type's presets, the turntable settings. */
@RunWith(RobolectricTestRunner.class)
public class AnchorCommandsJobsTest {
    @BeforeClass
    public static void server() {
        // Reuses the live-push server setup, so these tests see the same server and anchor account
        // as LivePushRoomJobsTest.
        LivePushRoomJobsTest.server();
    }

    private static AnchorLivePushActivity videoRoom(Map<String, Object> room) {
        com.module.livePush.ui.activity.LivePushPreviewActivity preview = LivePushRoomJobsTest.preview("Live");
        // The anchor's room on the server keeps what earlier tests set on it: the room opens with [room] applied.
        if (LivePushRoomJobsTest.myRoom() != null) LivePushRoomJobsTest.myRoom().putAll(room);
        LivePushRoomJobsTest.goLive(preview);
        // Going live gives the anchor a room, so this second merge needs no null check, and it
        // lets the test's keys win over anything going live stored under them.
        LivePushRoomJobsTest.myRoom().putAll(room);
        Intent next = Screens.nextActivity(RuntimeEnvironment.getApplication(), 8000);
        // The room is built from the Intent that going live started, so it opens with the same
        // extras the app would pass; setup and visible run it to resumed and attach its window so
        // taps and isShown checks work.
        return Robolectric.buildActivity(AnchorLivePushActivity.class, next).setup().visible().get();
    }

    /** The pusher the room pushes its camera with. */
    private static V2TXLivePusherImpl pusher(AnchorLivePushActivity push) throws Exception {
        // Reads the delegate's private field livePush by reflection; renaming that field or giving
        // it a type other than TxLivePushService breaks every test that inspects the pusher.
        java.lang.reflect.Field f = LivePushDelegate.class.getDeclaredField("livePush");
        f.setAccessible(true);
        return ((TxLivePushService) f.get(push.getPushDelegate())).getLivePusher();
    }

    private static View bar(AnchorLivePushActivity push, int id) {
        return push.getBinding().pushBottomLayout.findViewById(id);
    }

    /** Opens the more menu and taps its item [name]. */
    private static void menu(AnchorLivePushActivity push, int name) {
        Screens.tap(bar(push, R.id.player_button_d));
        TextView[] item = new TextView[1];
        // The one-element array lets the polled lambda hand the found item out, since a lambda
        // cannot assign a local; the check returns false until the menu's view exists and holds
        // the label, and fails after 4000 ms.
        assertTrue("the menu offers " + push.getString(name), Screens.idleUntil(() -> {
            Fragment menu = shown(push, LiveMoreDialog.class);
            return menu != null && (item[0] = Jobs.text(menu.getView(), push.getString(name))) != null;
        }, 4000));
        Screens.tap(item[0]);
        // Waiting for the menu to close keeps the next step from running while its dialog still
        // covers the room.
        assertTrue("the menu closes", Screens.idleUntil(() -> shown(push, LiveMoreDialog.class) == null, 4000));
    }

    private static Fragment shown(AnchorLivePushActivity push, Class<?> type) {
        // Only fragments whose view exists count, so a dialog that was dismissed or not yet
        // created is skipped; returns the first match in the manager's order, or null when none
        // matches.
        for (Fragment f : push.getSupportFragmentManager().getFragments()) if (type.isInstance(f) && f.getView() != null) return f;
        return null;
    }

    @Test
    public void theBarsCameraButtonSwitchesToTheBackCamera() throws Exception {
        AnchorLivePushActivity push = videoRoom(Map.of());
        // The room starts on the front camera, so the tap below must flip it to the back one.
        assertTrue(pusher(push).getDeviceManager().isFrontCamera());
        Screens.tap(bar(push, R.id.player_button_c));
        assertFalse("the back camera is on", pusher(push).getDeviceManager().isFrontCamera());
    }

    @Test
    public void theBarsBeautyButtonOpensTheBeautyPanel() {
        AnchorLivePushActivity push = videoRoom(Map.of());
        Screens.tap(bar(push, R.id.player_button_b));
        assertTrue("the beauty panel shows", Screens.idleUntil(() -> push.getSupportFragmentManager().findFragmentByTag("FaceUnityBeautyPanel") != null, 4000));
    }

    /** The bar's mirror button mirrors the pushed camera; the more menu's Mirror off turns it back. */
    @Test
    public void theBarMirrorsTheCameraAndTheMenuTurnsItBack() throws Exception {
        AnchorLivePushActivity push = videoRoom(Map.of());
        Screens.tap(bar(push, R.id.player_button_e));
        assertTrue("the pushed picture is mirrored", pusher(push).isEncoderMirror());
        menu(push, R.string.more_mirror_off);
        assertFalse("the pushed picture is not mirrored", pusher(push).isEncoderMirror());
    }

    @Test
    public void theMenusCallsOnOpensTheRoomToCalls() {
        AnchorLivePushActivity push = videoRoom(Map.of("mic", false, "isLink", false));
        // The bar reads calls off only after the room's info (mic false) reaches it; opening the
        // menu earlier could find labels built before that info arrived.
        assertTrue("the room's info reaches the bar", Screens.idleUntil(() -> !push.getBinding().pushBottomLayout.getMIsCall(), 8000));
        menu(push, R.string.more_call_on);
        // Boolean.TRUE.equals keeps this false while the server's mic key is missing or still
        // false.
        assertTrue("the server's room takes calls", Screens.idleUntil(() -> Boolean.TRUE.equals(LivePushRoomJobsTest.myRoom().get("mic")), 8000));
    }

    @Test
    public void theRequestListsCountShowsOnTheBar() {
        AnchorLivePushActivity push = videoRoom(Map.of("isLink", true, "mic", true));
        // The queue is keyed by the room id as a string and holds two user ids, so the count
        // expected below is 2.
        LiveRoomDialogsHandler.INSTANCE.getLinkQueue().put(String.valueOf(push.getRoomId()), new ArrayList<>(List.of(90001L, 90002L)));
        // The request-list frame shows only once the room's link info reaches the bar, so the tap
        // waits for it.
        assertTrue("the room's info reaches the bar", Screens.idleUntil(() -> bar(push, R.id.player_frame_one).isShown(), 8000));
        Screens.tap(bar(push, R.id.player_frame_one));
        assertTrue("the bar counts both requests", Screens.idleUntil(() -> "2".equals(((TextView) bar(push, R.id.player_title)).getText().toString()), 8000));
    }

    /** The link list's kick: the linked viewer gets the anchor's kick signal. */
    @Test
    public void aKickedLinkUserGetsTheKickSignal() {
        AnchorLivePushActivity push = videoRoom(Map.of("isLink", true, "mic", true));
        // Only the user id 90001 matters here; it is the receiver whose pending signals are
        // searched below.
        LinkQueueListVo viewer = new LinkQueueListVo("Viewer", null, null, 90001L, null, 1, false, false, null, null);
        LiveRoomListenerManager.Companion.getInstance().kickFromLinkQueue(viewer);
        // Passes once any signaling data pending for user 90001 contains kickoutJoinAnchor.
        assertTrue("the viewer gets the kick", Screens.idleUntil(() -> V2TIMManager.getSignalingManager().pendingFor("90001").values().stream()
                .anyMatch(d -> d.contains("kickoutJoinAnchor")), 8000));
    }

    /** The more menu's Stream settings offer the presets of the room's push type (the Tencent live pusher): a 540P pick pushes 960×540. */
    @Test
    public void aPickedStreamPresetReachesThePusher() throws Exception {
        AnchorLivePushActivity push = videoRoom(Map.of());
        menu(push, R.string.more_push_config);
        TextView[] preset = new TextView[1];
        assertTrue("the presets show", Screens.idleUntil(() -> shown(push, PushConfigDialog.class) != null
                && (preset[0] = Jobs.text(shown(push, PushConfigDialog.class).getView(), "540P")) != null, 4000));
        Screens.tap(preset[0]);
        // Picking 540P must set both the resolution 960x540 and the preset's bitrate 1500 on the
        // pusher in one tap, with no confirm step.
        assertEquals("the pusher pushes 960×540", V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution960x540, pusher(push).getVideoQuality().videoResolution);
        assertEquals("at the preset's bitrate", 1500, pusher(push).getVideoQuality().videoBitrate);
    }

    /** A room opened as a link stream shows the bar's link button, which opens the link lists and their call queue. */
    @Test
    public void aLinkRoomsLinkButtonOpensTheCallQueue() {
        // Adds a Co-host stream type (liveStreamType 2, room type 5, tag 3) to the server's list;
        // it stays there for later tests, and the preview below picks it by name.
        LiveRoomApiHandler.INSTANCE.getStreamTypes().add(Map.of("name", "Co-host", "liveStreamType", 2,
                "roomTypeList", List.of(Map.of("roomType", 5, "name", "Public", "tagList", List.of(Map.of("tagId", 3, "name", "Chat"))))));
        LivePushRoomJobsTest.goLive(LivePushRoomJobsTest.preview("Co-host"));
        AnchorLivePushActivity push = Robolectric.buildActivity(AnchorLivePushActivity.class,
                Screens.nextActivity(RuntimeEnvironment.getApplication(), 8000)).setup().visible().get();
        assertTrue("the link button shows", Screens.idleUntil(() -> bar(push, R.id.player_button_a).isShown(), 8000));
        assertTrue("its link requests read", Screens.readable(Jobs.text(bar(push, R.id.player_frame_one), "Link requests")));
        // Its Link reads, also while viewers ask to link (the button then gives its place to the link mark).
        TextView link = Jobs.text((View) bar(push, R.id.player_button_a).getParent(), "Link");
        assertTrue(Screens.readable(link));
        // Simulates a viewer asking to link; the link button must hide while the Link word next to
        // it still reads.
        LiveRoomListenerManager.Companion.getInstance().onLinkApplyReceived();
        // Screens.dump of the room serves as the failure message.
        assertTrue(Screens.dump(push), !bar(push, R.id.player_button_a).isShown() && Screens.readable(link));
        Screens.tap(bar(push, R.id.player_frame_one));
        AudienceVoiceDialog lists = Jobs.shown(push, AudienceVoiceDialog.class);
        Screens.tap(Jobs.text(lists.getView(), push.getString(R.string.link_Call_List)));
        // The tab switch is done once a CallListFragment child of the lists dialog has resumed,
        // polled for up to 5000 ms.
        assertTrue("the call queue shows", Screens.idleUntil(() -> lists.getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof CallListFragment && f.isResumed()), 5000));
    }

    @Test
    public void thePlayCentersTurntableOpensTheAnchorsTurntableSettings() {
        // Two turntable plays on the server: play 1 costs 20 with 2 to 8 players, play 2 costs 50
        // with 2 to 6; the checks below look for the 20 and for play 2's 50 and 6.
        LiveRoomDialogsHandler.INSTANCE.getTurntableSettings().add(Map.of("playSettingId", 1, "playType", 1, "costDiamond", 20, "minNum", 2, "maxNum", 8, "prepareTime", 30));
        LiveRoomDialogsHandler.INSTANCE.getTurntableSettings().add(Map.of("playSettingId", 2, "playType", 1, "costDiamond", 50, "minNum", 2, "maxNum", 6, "prepareTime", 30));
        AnchorLivePushActivity push = videoRoom(Map.of());
        View entry = push.getBinding().activeLayout.findViewById(R.id.live_turntable_view);
        // The room's turntable entry turns visible only after the room has loaded, so the tap
        // waits up to 8000 ms for it.
        assertTrue("the room's turntable entry shows", Screens.idleUntil(() -> entry.getVisibility() == View.VISIBLE, 8000));
        Screens.tap(entry.findViewById(R.id.turntable));
        TextView[] turntable = new TextView[1];
        assertTrue("the play center shows", Screens.idleUntil(() -> shown(push, LivePlayCenterDialog.class) != null
                && (turntable[0] = Jobs.text(shown(push, LivePlayCenterDialog.class).getView(), push.getString(R.string.play_turntable))) != null, 4000));
        // Taps the label's parent, the play center item, rather than the label itself.
        Screens.tap((View) turntable[0].getParent());
        // They list the server's turntable plays.
        assertTrue("the turntable settings show", Screens.idleUntil(() -> shown(push, TurntableSettingDialog.class) != null
                && Jobs.text(shown(push, TurntableSettingDialog.class).getView(), "20") != null, 4000));
        // Each play says its cost and count; Close, Fee and Start have a size and their words on them.
        TurntableSettingDialog settings = (TurntableSettingDialog) shown(push, TurntableSettingDialog.class);
        app.ui.binding5.ImageGridBinding2 grid = settings.getBinding();
        // Adapter position 1 is the second play, the one with cost 50 and at most 6 players.
        View second = grid.itemList.findViewHolderForAdapterPosition(1).itemView;
        for (String word : new String[] {"Cost (diamonds)", "50", "Max players", "6"}) assertTrue(word, Screens.readable(Jobs.text(second, word)));
        View[] controls = {grid.topLeftImage, grid.topRightImage, grid.bottomLeftImage};
        String[] words = {"Close", "Fee", "Start"};
        for (int i = 0; i < controls.length; i++) {
            TextView word = Jobs.text(settings.getView(), words[i]);
            // Each word must be shown and readable, and sit exactly on its control: same left,
            // same top and same width, with the control wider than zero.
            assertTrue(words[i], word != null && word.isShown() && controls[i].getWidth() > 0 && Screens.readable(word)
                    && word.getLeft() == controls[i].getLeft() && word.getTop() == controls[i].getTop() && word.getWidth() == controls[i].getWidth());
        }
        // topRightImage is the Fee control; its dialog must state the free spin chance of 5%.
        Screens.tap(grid.topRightImage);
        assertTrue("Fee shows the fee", Screens.idleUntil(() -> shown(push, FreeSpinDialog.class) != null
                && Jobs.text(shown(push, FreeSpinDialog.class).getView(), "Free spin chance: 5%") != null, 4000));
        ((FreeSpinDialog) shown(push, FreeSpinDialog.class)).dismiss();
        // Start runs the picked play on the room's turntable, closes the settings and opens the turntable's page for the anchor.
        Screens.tap(second);
        Screens.tap(grid.bottomLeftImage);
        // String.valueOf lets the check pass whatever number type the server stored; 2 is the
        // playSettingId of the second play.
        assertTrue("the second play runs", Screens.idleUntil(() -> "2".equals(String.valueOf(LivePushRoomJobsTest.myRoom().get("turntablePlay")))
                && shown(push, TurntableSettingDialog.class) == null, 4000));
        String loaded = LivePushMoreJobsTest.turntablePageLoaded(push);
        // The anchor's page is loaded with this room's id and isMaster=1.
        assertTrue(loaded, loaded.contains("roomId=" + push.getRoomId() + "&isMaster=1"));
    }

    /** Tapping a viewer's chat line opens the viewer's card. */
    @Test
    public void aViewersChatLineOpensTheirCard() {
        // A HashMap, unlike Map.of's result, accepts later changes to Kim's entry.
        Map<String, Object> kim = new HashMap<>(Map.of("userId", "90004", "userNo", "90004", "nickName", "Kim"));
        standin.HomeApiHandler.INSTANCE.getUsers().add(kim);
        AnchorLivePushActivity push = videoRoom(Map.of());
        long roomId = push.getRoomId();
        // A text message whose data id 90004 and name Kim match the user added above, so the card
        // can be filled from it.
        String json = "{\"code\":" + LiveMsgVo.Companion.getMSG_TYPE_TEXT() + ",\"msg\":\"Hi anchor\",\"data\":{\"id\":\"90004\",\"name\":\"Kim\"}}";
        // Runs as user 90004, who joins the room's group before sending, so the message arrives as
        // a viewer's line.
        V2TIMManager.runAs("90004", () -> {
            V2TIMManager.getInstance().joinGroup(String.valueOf(roomId), "", null);
            V2TIMMessageManager mm = V2TIMManager.getMessageManager();
            mm.sendMessage(mm.createCustomMessage(json.getBytes(StandardCharsets.UTF_8)), null, String.valueOf(roomId), 0, false, null, null);
        });
        View decor = push.getWindow().getDecorView();
        assertTrue("the line shows", Screens.idleUntil(() -> LivePushVideoRoomJobsTest.containing(decor, "Hi anchor") != null, 4000));
        View row = LivePushVideoRoomJobsTest.containing(decor, "Hi anchor");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        Screens.tap(row);
        assertTrue("Kim's card shows", Screens.idleUntil(() -> shown(push, LiveUserInfoDialog.class) != null
                && "Kim".contentEquals(((LiveUserInfoDialog) shown(push, LiveUserInfoDialog.class)).getBinding().tvName.getText()), 8000));
    }
}
