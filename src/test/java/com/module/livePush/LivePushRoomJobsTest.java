/*
 * Drives the broadcaster's start-live flow end to end under Robolectric, against a local server
 * whose stream types, rooms, wallets and IM groups the tests seed and then read back. Setup starts
 * the server once and registers four stream types. Each test opens the start-live screen through
 * `preview`, picks one of those tabs by its label, changes options through dialogs found by
 * `shown`, and confirms with `goLive`. Checks then read the anchor's room from the server through
 * `myRoom`; voice tests instead reach the broadcast screen through `voiceRoom`, wait on `seated`,
 * and act as a second IM user through `asListener`. Nothing here clears server state between
 * tests, so `myRoom` may return a room an earlier test opened.
 */
package com.module.livePush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.hoho.base.other.AppRouter;
import com.hoho.base.ui.dialog.TipDialog;
import com.jalvedex.R;
import com.jalvedex.start.Screens;
import com.module.livePush.dialog.RoomTagDialog;
import com.module.livePush.dialog.VoiceRoomTypeDialog;
import com.module.livePush.ui.activity.AnchorVoicePushActivity;
import com.module.livePush.ui.activity.LiveEndActivity;
import com.module.livePush.ui.activity.LivePushPreviewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import com.module.livePush.dialog.BuyThemeDialog;
import com.module.livePush.dialog.LiveBgSelectDialog;
import com.module.livePush.dialog.LivePassWordDialog;
import com.module.livePush.dialog.LivePreviewSettingDialog;
import com.module.livePush.dialog.LiveStickerInputDialog;
import com.module.livePush.dialog.LiveStickersDialog;

import androidx.recyclerview.widget.RecyclerView;

import com.hoho.base.Jobs;
import com.hoho.base.model.GiftVo;
import com.hoho.base.utils.GsonUtils;
import com.module.live.dialog.SeatManageDialog;
import com.module.live.liveroom.LiveRoomAttrsHelper;
import com.module.live.liveroom.voice.VoiceRoomMicInfo;
import com.module.live.repo.ImRepository;
import com.module.live.ui.adapter.LiveVoiceSeatAdapter;
import com.module.live.ui.dialog.ApplicationListDialog;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;
import live.text.LiveMsgFactory;
import me.leefeng.libverify.VerificationView;
import standin.ApiServiceHandler;
import standin.LivePushHandler;
import standin.LiveRoomApiHandler;
import standin.LiveRoomDialogsHandler;
import standin.StandInServer;

/** Going live, the broadcast side: from the start-live screen into the room and its settings. */
@RunWith(RobolectricTestRunner.class)
public class LivePushRoomJobsTest {
    /**
     * Runs once for the whole class, so each stream type is registered a single time. `preview`
     * later picks a tab by an entry's "name" value, and the tests assert the roomType and tagId
     * values nested under it.
     */
    @BeforeClass
    public static void server() {
        // The server must be running before its handlers are seeded, because every test's requests
        // go to it.
        StandInServer.INSTANCE.start();
        // Each entry nests stream type, then roomTypeList, then tagList. "Live" gives roomType 5
        // with tag 3, the same pair the sticker test uses when it fakes an earlier session.
        LiveRoomApiHandler.INSTANCE.getStreamTypes().add(Map.of("name", "Live", "liveStreamType", 1,
                "roomTypeList", List.of(Map.of("roomType", 5, "name", "Public", "tagList", List.of(Map.of("tagId", 3, "name", "Chat"))))));
        // The test `passwordRoomOpensWithTheTypedPassword` asserts roomType 7 from this entry, and
        // both password tests pick this tab by the label "Locked".
        LiveRoomApiHandler.INSTANCE.getStreamTypes().add(Map.of("name", "Locked", "liveStreamType", 1,
                "roomTypeList", List.of(Map.of("roomType", 7, "name", "Password", "tagList", List.of(Map.of("tagId", 5, "name", "Friends"))))));
        // This is the only entry with liveStreamType 2. `voiceRoom` picks it by "Voice", the voice
        // test asserts roomType 8 from it, and `theAnchorRenamesTheVoiceRoomAndPicksItsType` waits
        // for its tag "Talk".
        LiveRoomApiHandler.INSTANCE.getStreamTypes().add(Map.of("name", "Voice", "liveStreamType", 2,
                "roomTypeList", List.of(Map.of("roomType", 8, "name", "Party", "tagList", List.of(Map.of("tagId", 4, "name", "Talk"))))));
        // A ticket room: its tags are the ticket prices viewers pay to watch.
        LiveRoomApiHandler.INSTANCE.getStreamTypes().add(Map.of("name", "Paid", "liveStreamType", 1,
                "roomTypeList", List.of(Map.of("roomType", 6, "name", "Private", "tagList", List.of(
                        Map.of("tagId", 61, "name", "50", "ticketPrice", "50"), Map.of("tagId", 62, "name", "100", "ticketPrice", "100"))))));
    }

    /**
     * Compares ids through `String.valueOf` on both sides, so a userId stored as a String (as the
     * sticker test does) or as a number both match. It returns the first such room, or null if the
     * anchor has none; callers after `goLive` read fields without a null check.
     */
    static Map<String, Object> myRoom() {
        for (Map<String, Object> room : LiveRoomApiHandler.INSTANCE.getRooms()) {
            if (String.valueOf(LivePushJobsTest.me()).equals(String.valueOf(room.get("userId")))) return room;
        }
        return null;
    }

    /**
     * Looks only at the activity's top-level fragments. It requires a created view, so a TipDialog
     * that is added but not yet inflated is not returned to a caller that then reads `getView()`.
     */
    private static Fragment tip(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof TipDialog && f.getView() != null) return f;
        }
        return null;
    }

    /**
     * Depth-first, pre-order search that returns the first match whose own visibility is VISIBLE.
     * Only the view itself is checked, so an invisible group is not returned but its visible
     * children can still be.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view) && view.getVisibility() == View.VISIBLE) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The me tab's route to the start-live screen, with a stream type tab picked. */
    static LivePushPreviewActivity preview(String streamType) {
        // Logs in before taking the route, so each caller, including `voiceRoom`, begins with a
        // session.
        LivePushJobsTest.login();
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric does not launch activities started this way. `Screens.nextActivity` picks up
        // the started intent, and the activity is then built from that same intent so its extras
        // arrive.
        AppRouter.LiveRouter.INSTANCE.openPreview();
        Intent next = Screens.nextActivity(app, 8000);
        assertEquals(LivePushPreviewActivity.class.getName(), next.getComponent().getClassName());
        LivePushPreviewActivity preview = Robolectric.buildActivity(LivePushPreviewActivity.class, next).setup().visible().get();
        View decor = preview.getWindow().getDecorView();
        // The tabs come from the server's stream types, so the label only appears after they load.
        // The tap then goes to the label's parent rather than the text view itself.
        assertTrue("stream types load", Screens.idleUntil(() -> LivePushJobsTest.withText(decor, streamType) != null, 8000));
        Screens.tap(((View) LivePushJobsTest.withText(decor, streamType).getParent()));
        return preview;
    }

    /** "Go Live" and its one-time tip confirmed. */
    static void goLive(LivePushPreviewActivity preview) {
        // The tip must be confirmed through its `tv_right` view. The preview finishing is taken as
        // the sign that the open request went through and the next screen was started.
        Screens.tap(LivePushJobsTest.withText(preview.getWindow().getDecorView(), "Go Live"));
        assertTrue("the open-live tip shows", Screens.idleUntil(() -> tip(preview) != null, 4000));
        Screens.tap(tip(preview).getView().findViewById(R.id.tv_right));
        assertTrue("the preview hands over to the broadcast screen", Screens.idleUntil(preview::isFinishing, 8000));
    }

    @Test
    public void passwordRoomOpensWithTheTypedPassword() {
        // The password is typed into the screen's inline VerificationView before "Go Live". In
        // this test no password dialog is expected, unlike
        // `passwordRoomWithoutAPasswordAsksForOne`.
        LivePushPreviewActivity preview = preview("Locked");
        VerificationView password = find(preview.getWindow().getDecorView(), VerificationView.class);
        assertNotNull("a password room asks for its password", password);
        password.setText("2468");
        goLive(preview);
        Map<String, Object> room = myRoom();
        // 7 is the roomType of the "Locked" entry registered in setup.
        assertEquals(7, ((Number) room.get("roomType")).intValue());
        assertEquals("the server keeps the room's password", "2468", room.get("roomPassword"));
    }

    /** The ticket option lists the prices; the picked one is the room's. */
    @Test
    public void ticketRoomOpensAtThePickedTicketPrice() {
        // The "Paid" entry's tags are 61 (named "50") and 62 (named "100"). Picking "100" should
        // therefore store tagId 62, which the last assertion checks.
        LivePushPreviewActivity preview = preview("Paid");
        Screens.tap(option(preview, R.string.preview_ticket));
        // Waiting for the "100" row, not only for the dialog, makes sure the tag list has loaded
        // before its rows are tapped.
        assertTrue("the ticket prices show", Screens.idleUntil(() -> shown(preview, RoomTagDialog.class) != null
                && LivePushJobsTest.withText(shown(preview, RoomTagDialog.class).getView(), "100") != null, 4000));
        RoomTagDialog prices = shown(preview, RoomTagDialog.class);
        // Tapping the row selects the tag; `actionView` then confirms it, and only after that does
        // `goLive` send the open request.
        Screens.tap(((View) LivePushJobsTest.withText(prices.getView(), "100").getParent()));
        Screens.tap(prices.getBinding().actionView);
        goLive(preview);
        Map<String, Object> room = myRoom();
        assertEquals(6, ((Number) room.get("roomType")).intValue());
        assertEquals("the room opens at the picked ticket price", 62, ((Number) room.get("tagId")).intValue());
    }

    /** A preview option, by its name. */
    static View option(LivePushPreviewActivity preview, int name) {
        // Waits for the option's label from the string resource, then returns the label's parent
        // as the tap target.
        View decor = preview.getWindow().getDecorView();
        assertTrue("the option shows", Screens.idleUntil(() -> LivePushJobsTest.withText(decor, preview.getString(name)) != null, 4000));
        return (View) LivePushJobsTest.withText(decor, preview.getString(name)).getParent();
    }

    /**
     * Searches the top-level fragments and one level of their child fragments, returning the first
     * instance with a created view. The `isAdded` guard is needed because
     * `getChildFragmentManager` throws on a fragment not attached to a host.
     */
    private static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
            for (Fragment c : f.isAdded() ? f.getChildFragmentManager().getFragments() : new java.util.ArrayList<Fragment>()) {
                if (type.isInstance(c) && c.getView() != null) return type.cast(c);
            }
        }
        return null;
    }

    @Test
    public void passwordRoomWithoutAPasswordAsksForOne() {
        LivePushPreviewActivity preview = preview("Locked");
        // No password was typed, so "Go Live" opens LivePassWordDialog first. The tip and
        // hand-over steps of `goLive` follow only after the dialog's `shapeText` is tapped, which
        // is why they are repeated inline here.
        Screens.tap(LivePushJobsTest.withText(preview.getWindow().getDecorView(), preview.getString(R.string.preview_go_live)));
        assertTrue("the password dialog asks first", Screens.idleUntil(() -> shown(preview, LivePassWordDialog.class) != null, 4000));
        LivePassWordDialog dialog = shown(preview, LivePassWordDialog.class);
        dialog.getBinding().verification.setText("1357");
        Screens.tap(dialog.getBinding().shapeText);
        assertTrue("the open-live tip shows", Screens.idleUntil(() -> tip(preview) != null, 4000));
        Screens.tap(tip(preview).getView().findViewById(R.id.tv_right));
        assertTrue(Screens.idleUntil(preview::isFinishing, 8000));
        assertEquals("the room opens with the password", "1357", myRoom().get("roomPassword"));
    }

    /** The call switch and a sticker with its text, picked in the preview's options, go into the open request. */
    @Test
    public void theSettingsAndStickerGoIntoTheOpenRequest() {
        LivePushJobsTest.login();
        long me = LivePushJobsTest.me();
        // Adds one sticker icon, so the sticker list below is expected to show exactly one row to
        // tap.
        LivePushHandler.INSTANCE.getStickerIcons().add("sticker-heart.png");
        // The anchor's last session: its room, closed.
        Map<String, Object> last = myRoom();
        if (last == null) {
            // The copy into a HashMap is required because `Map.of` is immutable and the next lines
            // `put` into it. The id is 9_000_000 plus the anchor's id; for example, anchor 42
            // gives 9000042.
            last = new java.util.HashMap<>(Map.of("roomId", 9_000_000L + me, "userId", String.valueOf(me), "openTime", 1L, "roomImage", "", "roomType", 5, "tagId", 3));
            LiveRoomApiHandler.INSTANCE.getRooms().add(last);
        }
        // Marks the earlier room as closed and names it, so the preview can load it as the last
        // session. The "Last show" wait below depends on this name.
        last.put("liveStatus", 0);
        last.put("roomName", "Last show");
        LivePushPreviewActivity preview = preview("Live");
        assertTrue("the last session loads", Screens.idleUntil(() -> LivePushJobsTest.withText(preview.getWindow().getDecorView(), "Last show") != null, 8000));
        Screens.tap(option(preview, R.string.preview_setting));
        assertTrue(Screens.idleUntil(() -> shown(preview, LivePreviewSettingDialog.class) != null, 4000));
        // The switch is set and the dialog dismissed without any confirm button; the assertion
        // expects the setting to reach the open request as `callFunction` true.
        shown(preview, LivePreviewSettingDialog.class).getBinding().switchFirst.setChecked(true);
        shown(preview, LivePreviewSettingDialog.class).dismiss();
        Screens.tap(option(preview, R.string.preview_sticker));
        assertTrue("the stickers show", Screens.idleUntil(() -> shown(preview, LiveStickersDialog.class) != null
                && shown(preview, LiveStickersDialog.class).getBinding().listView.getChildCount() == 1, 4000));
        // Tapping the single sticker row opens the text input. Tapping `messageView` afterwards
        // commits "Hello fans" as the sticker's content.
        Screens.tap(shown(preview, LiveStickersDialog.class).getBinding().listView.getChildAt(0));
        assertTrue("the sticker asks for its text", Screens.idleUntil(() -> shown(preview, LiveStickerInputDialog.class) != null, 4000));
        LiveStickerInputDialog input = shown(preview, LiveStickerInputDialog.class);
        input.getBinding().etStickerInput.setText("Hello fans");
        Screens.tap(input.getBinding().messageView);
        goLive(preview);
        Map<String, Object> room = myRoom();
        assertEquals("the call switch", Boolean.TRUE, room.get("callFunction"));
        assertEquals("sticker-heart.png", room.get("stickerIcon"));
        assertEquals("Hello fans", room.get("stickerContent"));
    }

    /** The theme option sells the room background theme: buying it charges the wallet and unlocks it. */
    @Test
    public void buyingTheRoomThemeChargesTheWallet() {
        LivePushJobsTest.login();
        long me = LivePushJobsTest.me();
        // Seeds one decoration, 9001, with a price of 100. `setThemeDecorateId` makes it the theme
        // the dialog offers, and the purchase should take exactly that 100.
        ApiServiceHandler.INSTANCE.getDecorations().add(Map.of("categoryId", 90, "decorateId", 9001L, "decorateName", "Night theme",
                "priceVoList", List.of(Map.of("price", 100, "priceType", "1", "time", 7, "timeType", 1))));
        LivePushHandler.INSTANCE.setThemeDecorateId(9001L);
        ApiServiceHandler.INSTANCE.credit(me, 0, 150L, 0);
        // The baseline is read after crediting, so the later check is relative. For example, a
        // balance of 150 should fall to 50 whatever it held before.
        long diamonds = ((Number) ApiServiceHandler.INSTANCE.wallet(me).get("diamond")).longValue();
        LivePushPreviewActivity preview = preview("Live");
        Screens.tap(option(preview, R.string.preview_theme));
        // The theme must first show the locked label. The same `shapeText` later shows the
        // unlocked label, which proves the purchase changed it.
        assertTrue("the theme loads locked", Screens.idleUntil(() -> shown(preview, LiveBgSelectDialog.class) != null
                && preview.getString(R.string.live_bg_action_locked).contentEquals(shown(preview, LiveBgSelectDialog.class).getBinding().shapeText.getText()), 8000));
        LiveBgSelectDialog themes = shown(preview, LiveBgSelectDialog.class);
        Screens.tap(themes.getBinding().shapeText);
        assertTrue("its prices show", Screens.idleUntil(() -> shown(preview, BuyThemeDialog.class) != null, 4000));
        Screens.tap(shown(preview, BuyThemeDialog.class).getBinding().shapeText);
        assertTrue("the wallet pays the price", Screens.idleUntil(() -> ((Number) ApiServiceHandler.INSTANCE.wallet(me).get("diamond")).longValue() == diamonds - 100, 8000));
        assertTrue("the theme is unlocked", Screens.idleUntil(() ->
                preview.getString(R.string.live_bg_action_unlocked).contentEquals(themes.getBinding().shapeText.getText()), 8000));
    }

    /** The voice room's more menu sets the room's background from the anchor's unlocked theme: the server's room takes it, and the list, reloaded, marks it in use. */
    @Test
    public void theAnchorPicksTheVoiceRoomsBackground() {
        AnchorVoicePushActivity voice = voiceRoom();
        long me = LivePushJobsTest.me();
        // Seeds a background and an owned, unused theme for this anchor. The list is then expected
        // to show two rows, and the row at index 1 is the one picked.
        LiveRoomApiHandler.INSTANCE.getBackgrounds().put(me, "bg-night.png");
        LivePushHandler.INSTANCE.getThemes().put(me, new HashMap<>(Map.of("buy", true, "isUse", false)));
        // The view with id `dy` in the bottom bar opens the more menu; this test and the rename
        // test both use it.
        Screens.tap(voice.getBinding().voiceRoomBottomLayout.findViewById(R.id.dy));
        assertTrue("the more menu offers the background", Screens.idleUntil(() -> shown(voice, com.module.live.ui.dialog.LiveClientMoreDialog.class) != null
                && Jobs.text(shown(voice, com.module.live.ui.dialog.LiveClientMoreDialog.class).getView(), voice.getString(R.string.preview_theme)) != null, 4000));
        Screens.tap(((View) Jobs.text(shown(voice, com.module.live.ui.dialog.LiveClientMoreDialog.class).getView(), voice.getString(R.string.preview_theme)).getParent()));
        assertTrue("the backgrounds show", Screens.idleUntil(() -> shown(voice, LiveBgSelectDialog.class) != null
                && shown(voice, LiveBgSelectDialog.class).getBinding().recyclerView.getChildCount() == 2, 8000));
        RecyclerView list = shown(voice, LiveBgSelectDialog.class).getBinding().recyclerView;
        // The item is kept by reference. The final check needs a different object at index 1 that
        // is marked in use, which shows the list was reloaded from the server rather than only
        // flipped in place.
        Object picked = ((com.module.livePush.adapter.LiveBgAdapter) list.getAdapter()).getData().get(1);
        Screens.tap(list.getChildAt(1));
        assertTrue("the server's room takes it", Screens.idleUntil(() -> "bg-night.png".equals(myRoom().get("background")), 8000));
        assertTrue("the list reloads with it in use", Screens.idleUntil(() -> {
            com.hoho.base.model.LiveBgVo now = ((com.module.livePush.adapter.LiveBgAdapter) list.getAdapter()).getData().get(1);
            return now != picked && now.isUse();
        }, 8000));
    }

    /** The voice room's title bar is bound (its viewer count opens the ranking); its more menu's room settings rename the room on the server. */
    @Test
    public void theAnchorRenamesTheVoiceRoomFromItsSettings() {
        AnchorVoicePushActivity voice = voiceRoom();
        // The view with id `jy` in the title bar opens LiveRankDialog. It is dismissed before the
        // more menu is opened so that `shown` finds the menu and not the ranking.
        Screens.tap(voice.getBinding().titleLayout.findViewById(R.id.jy));
        assertTrue("the title bar's viewer count opens the room's ranking", Screens.idleUntil(() -> shown(voice, com.module.live.ui.dialog.LiveRankDialog.class) != null, 4000));
        shown(voice, com.module.live.ui.dialog.LiveRankDialog.class).dismissAllowingStateLoss();
        Screens.tap(voice.getBinding().voiceRoomBottomLayout.findViewById(R.id.dy));
        assertTrue("the more menu offers the room's settings", Screens.idleUntil(() -> shown(voice, com.module.live.ui.dialog.LiveClientMoreDialog.class) != null
                && Jobs.text(shown(voice, com.module.live.ui.dialog.LiveClientMoreDialog.class).getView(), voice.getString(R.string.more_room_settings)) != null, 4000));
        Screens.tap(((View) Jobs.text(shown(voice, com.module.live.ui.dialog.LiveClientMoreDialog.class).getView(), voice.getString(R.string.more_room_settings)).getParent()));
        assertTrue("the room's type and title show", Screens.idleUntil(() -> shown(voice, VoiceRoomTypeDialog.class) != null, 8000));
        VoiceRoomTypeDialog settings = shown(voice, VoiceRoomTypeDialog.class);
        // The new title is typed into `inputView`, and tapping `hintView` submits it; the server's
        // roomName is then polled for the new value.
        settings.getBinding().inputView.setText("Late talk");
        Screens.tap(settings.getBinding().hintView);
        assertTrue("the server renamed the room", Screens.idleUntil(() -> "Late talk".equals(myRoom().get("roomName")), 8000));
    }

    /** The start-live screen's voice tab goes live: the route reaches the voice broadcast screen with the opened room. */
    static AnchorVoicePushActivity voiceRoom() {
        // Opening the voice tab and going live starts a second screen. Its intent is picked up the
        // same way as the preview's, and the test fails if no screen was started.
        goLive(preview("Voice"));
        Intent next = Screens.nextActivity(RuntimeEnvironment.getApplication(), 8000);
        assertNotNull("the voice room's route starts a screen", next);
        assertEquals(AnchorVoicePushActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(AnchorVoicePushActivity.class, next).setup().visible().get();
    }

    /**
     * NATIVE graphics mode makes Robolectric draw real pixels, which the readability check and
     * `Screens.png` rely on.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void voiceRoomGoesLiveOnTheAnchorsVoiceScreen() throws java.io.IOException {
        LivePushJobsTest.login();
        // The anchor's name as the IM service holds its profile; the seats show the names of the profiles.
        V2TIMManager.runAs(String.valueOf(LivePushJobsTest.me()), () -> {
            V2TIMUserFullInfo me = new V2TIMUserFullInfo();
            me.setNickname("Anchor Ada");
            V2TIMManager.getInstance().setSelfInfo(me, null);
        });
        AnchorVoicePushActivity voice = voiceRoom();
        Map<String, Object> room = myRoom();
        assertEquals("the server opened the voice room", 8, ((Number) room.get("roomType")).intValue());
        // The screen's room id must equal the id the server opened, or the seat and group lookups
        // below would target another group.
        assertEquals("the screen holds the opened room", ((Number) room.get("roomId")).longValue(), voice.getRoomId2());
        RecyclerView seats = seated(voice);
        assertTrue("the anchor's seat 0 shows its name", Screens.idleUntil(() -> Jobs.text(seats.findViewHolderForAdapterPosition(0).itemView, "Anchor Ada") != null, 8000));
        assertTrue("the name reads on the room", Screens.readable(Jobs.text(seats.findViewHolderForAdapterPosition(0).itemView, "Anchor Ada")));
        assertTrue("the bar's buttons say what they are", Jobs.text(voice.getBinding().voiceRoomBottomLayout, "Mic queue").isShown());
        Screens.png(voice, "voice-room-anchor");
    }

    @Test
    public void endingTheVoiceRoomClosesItAndShowsTheSummary() {
        AnchorVoicePushActivity voice = voiceRoom();
        // The back press does not close the broadcast screen directly; it asks first, and the
        // screen finishes only after `tv_right` on the tip is tapped.
        voice.onBackPressed();
        assertTrue("the end-live question shows", Screens.idleUntil(() -> tip(voice) != null, 4000));
        Screens.tap(tip(voice).getView().findViewById(R.id.tv_right));
        assertTrue("the screen closes", Screens.idleUntil(voice::isFinishing, 8000));
        // A `liveStatus` of 0 is the value the sticker test also uses for a closed earlier
        // session.
        assertEquals("the server closed the room", 0, ((Number) myRoom().get("liveStatus")).intValue());
        Intent end = Screens.nextActivity(RuntimeEnvironment.getApplication(), 8000);
        assertEquals("the live-ended summary opens", LiveEndActivity.class.getName(), end.getComponent().getClassName());
    }

    /**
     * Kept as a String for the IM calls; the queue test parses it to a Long for the server's link
     * queue.
     */
    static final String LISTENER = "90002";

    /** A listener of the room, acting through the IM stand-in: joined to the room's group, named "Listener Lou". */
    static void asListener(long roomId, Runnable act) {
        // Everything, including `act`, runs under the listener's IM identity. The group id is the
        // room id in decimal, the same form used by the seat and chat calls.
        V2TIMManager.runAs(LISTENER, () -> {
            V2TIMUserFullInfo me = new V2TIMUserFullInfo();
            me.setNickname("Listener Lou");
            V2TIMManager.getInstance().setSelfInfo(me, null);
            V2TIMManager.getInstance().joinGroup(String.valueOf(roomId), "", null);
            act.run();
        });
    }

    /** The room's seats as its IM group holds them (what every listener reads). */
    static List<VoiceRoomMicInfo> groupSeats(long roomId) {
        // The callback fills `seen`, and `Jobs.idle` lets it run before parsing. On an error,
        // `seen` stays empty. The 8 matches the eight seats `seated` waits for, at positions 0 to
        // 7.
        Map<String, String> seen = new HashMap<>();
        asListener(roomId, () -> V2TIMManager.getGroupManager().getGroupAttributes(String.valueOf(roomId), null,
                new V2TIMValueCallback<Map<String, String>>() {
                    @Override public void onSuccess(Map<String, String> attrs) { seen.putAll(attrs); }
                    @Override public void onError(int code, String desc) { }
                }));
        Jobs.idle();
        return LiveRoomAttrsHelper.INSTANCE.parseSeatList(seen, 8);
    }

    /** The voice room once the anchor sits on seat 0 of the seats it set up, and its mic view shows them. */
    static RecyclerView seated(AnchorVoicePushActivity voice) {
        String me = String.valueOf(LivePushJobsTest.me());
        // Polls the room's group as a listener until seat 0 holds the anchor's id, so the seats
        // exist before any test touches them.
        assertTrue("the anchor sets up the seats and sits on seat 0", Screens.idleUntil(() -> me.equals(groupSeats(voice.getRoomId2()).get(0).getUserId()), 8000));
        RecyclerView seats = Jobs.find(voice.getBinding().micView, RecyclerView.class);
        // Waits until position 7 has a bound holder, so callers can read or tap any seat from 0 to
        // 7.
        assertTrue(Screens.idleUntil(() -> seats.getAdapter() != null && seats.findViewHolderForAdapterPosition(7) != null, 8000));
        return seats;
    }

    @Test
    public void aListenersChatAndGiftShowInTheAnchorsVoiceRoom() {
        AnchorVoicePushActivity voice = voiceRoom();
        long roomId = voice.getRoomId2();
        // A one-count gift parsed from JSON. Its name "Rose" is the text the room is later
        // searched for.
        GiftVo rose = GsonUtils.INSTANCE.fromJson("{\"presentName\":\"Rose\",\"isStreamer\":true,\"count\":1}", GiftVo.class);
        asListener(roomId, () -> {
            // Both callbacks return Unit and ignore the outcome. Whether the messages arrived is
            // judged only by the anchor's screen showing them.
            new ImRepository().sendMessage(roomId, LiveMsgFactory.INSTANCE.newTextMsg("hello party host", false, false),
                    m -> Unit.INSTANCE, (c, m) -> Unit.INSTANCE);
            new ImRepository().sendMessage(roomId, LiveMsgFactory.INSTANCE.newLiveGiftMsg(voice.getLiveInfo(), rose, null, null, null, 0L),
                    m -> Unit.INSTANCE, (c, m) -> Unit.INSTANCE);
        });
        View decor = voice.getWindow().getDecorView();
        assertTrue("the listener's chat shows", Screens.idleUntil(() -> LivePushVideoRoomJobsTest.containing(decor, "hello party host") != null, 4000));
        assertTrue("the listener's gift shows", Screens.idleUntil(() -> LivePushVideoRoomJobsTest.containing(decor, "Rose") != null, 4000));
    }

    @Test
    public void aListenerTakingASeatShowsOnTheAnchorsSeats() {
        AnchorVoicePushActivity voice = voiceRoom();
        RecyclerView seats = seated(voice);
        VoiceRoomMicInfo seat = new VoiceRoomMicInfo();
        seat.setUserId(LISTENER);
        // The listener fills seat 2, which the anchor does not hold. The anchor's grid can only
        // learn of it from the group attributes written below.
        seat.setStatus(VoiceRoomMicInfo.STATUS_USED);
        // What the listener's VoiceRoomIMManager.takeSeat writes into the room's group.
        asListener(voice.getRoomId2(), () -> V2TIMManager.getGroupManager().setGroupAttributes(String.valueOf(voice.getRoomId2()),
                LiveRoomAttrsHelper.INSTANCE.seatToAttrs(2, seat), null));
        // If the wait fails, `Screens.dump(voice)` is used as the failure message.
        assertTrue(Screens.dump(voice), Screens.idleUntil(() -> Jobs.text(seats, "Listener Lou") != null, 8000));
    }

    /** The anchor locks an empty seat from its menu: the server closes it in the room's group, and the grid shows it locked. */
    @Test
    public void theAnchorLocksAnEmptySeat() {
        AnchorVoicePushActivity voice = voiceRoom();
        long roomId = voice.getRoomId2();
        RecyclerView seats = seated(voice);
        // Seat 3 is used because `seated` only shows seat 0 as taken by the anchor. The tap goes
        // to the view with id `micSeat` from `res.R`, and the next tap to `profileInfoAge` from
        // `app.R` inside SeatManageDialog.
        Screens.tap(seats.findViewHolderForAdapterPosition(3).itemView.findViewById(res.R.id.micSeat));
        Screens.tap(Jobs.shown(voice, SeatManageDialog.class).getView().findViewById(app.R.id.profileInfoAge));
        // The lock is checked in two places: the group attributes every listener reads, and the
        // anchor's own adapter item.
        assertTrue("the room's group closes it for the listeners", Screens.idleUntil(() ->
                groupSeats(roomId).get(3).getStatus() == VoiceRoomMicInfo.STATUS_CLOSE, 8000));
        assertTrue("the grid shows it locked", Screens.idleUntil(() -> ((LiveVoiceSeatAdapter) seats.getAdapter()).getItem(3).isClose(), 8000));
    }

    /** A listener waits in the mic queue; the anchor opens the queue and accepts them: the server seats them in the room's group. */
    @Test
    public void theAnchorInvitesAListenerFromTheMicQueue() {
        AnchorVoicePushActivity voice = voiceRoom();
        RecyclerView seats = seated(voice);
        String roomId = String.valueOf(voice.getRoomId2());
        // The empty action only joins the group and sets the "Listener Lou" profile, which the
        // seat grid shows once the listener is seated.
        asListener(voice.getRoomId2(), () -> { });
        // The queue is put in an ArrayList because `List.of` is immutable, and the final assertion
        // expects the server to have removed the accepted listener from it.
        LiveRoomDialogsHandler.INSTANCE.getLinkQueue().put(roomId, new ArrayList<>(List.of(Long.parseLong(LISTENER))));
        // The view with id `Vx` in the bottom bar opens ApplicationListDialog, whose first row is
        // then expected to hold the queued listener.
        Screens.tap(voice.getBinding().voiceRoomBottomLayout.findViewById(R.id.Vx));
        RecyclerView rows = Jobs.find(Jobs.shown(voice, ApplicationListDialog.class).getView(), RecyclerView.class);
        assertTrue("the mic queue lists the listener", Screens.idleUntil(() -> rows.findViewHolderForAdapterPosition(0) != null, 8000));
        Screens.tap(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnAccept));
        assertTrue("the listener takes a seat", Screens.idleUntil(() -> Jobs.text(seats, "Listener Lou") != null, 8000));
        // Checked without a wait, on the expectation that the queue is emptied by the time the
        // seat shows the listener's name.
        assertTrue("and leaves the queue", LiveRoomDialogsHandler.INSTANCE.getLinkQueue().get(roomId).isEmpty());
    }

    /** The more menu's settings: the anchor picks the room's type and a new title, which the server keeps. */
    @Test
    public void theAnchorRenamesTheVoiceRoomAndPicksItsType() {
        AnchorVoicePushActivity voice = voiceRoom();
        // The settings dialog is opened through the listener manager's `openSettings` instead of
        // the more menu. The tag "Talk" comes from the "Voice" entry's tag list registered in
        // setup.
        com.module.live.observer.LiveRoomListenerManager.Companion.getInstance().openSettings();
        View dialog = Jobs.shown(voice, com.module.livePush.dialog.VoiceRoomTypeDialog.class).getView();
        assertTrue("the room type's tags show", Screens.idleUntil(() -> Jobs.text(dialog, "Talk") != null, 4000));
        ((android.widget.EditText) dialog.findViewById(R.id.chat_input_view)).setText("Night talk");
        Screens.tap(dialog.findViewById(R.id.hint_view));
        assertTrue("the server keeps the title", Screens.idleUntil(() -> "Night talk".equals(myRoom().get("roomName")), 8000));
    }
}
