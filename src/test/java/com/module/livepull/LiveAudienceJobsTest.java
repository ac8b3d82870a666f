package com.module.livepull;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;


import com.hoho.base.Jobs;
import com.hoho.base.model.UserManager;
import com.hoho.base.other.AppRouter;
import com.hoho.base.ui.H5Activity;
import com.hoho.base.ui.JsInterface;
import com.jalvedex.start.Screens;
import com.jalvedex.ui.MainActivity;
import com.module.live.ui.widget.LivePullMenuPreview;
import com.module.live.ui.dialog.GameDialog;
import com.module.livepull.floatlayout.LiveFloatLayout;
import com.module.livepull.ui.activity.LiveAudienceActivity;
import com.module.livepull.ui.activity.LiveGameActivity;
import com.module.livepull.ui.fragment.LivePullFragment;
import com.module.livepull.ui.fragment.VoiceRoomFragment;
import com.tuktak.client.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import androidx.recyclerview.widget.RecyclerView;

import standin.HomeApiHandler;
import standin.LiveRoomApiHandler;
import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * From the viewer's side: the room host LiveAudienceActivity (/live/room) with its video
 * and voice room fragments, and ILivePullService by its route. Entering and swiping the video room are in
 * LivePullFragmentJobsTest; here the video room's float, which RoomFloatService carries onto each resumed screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCommonUtils.class)
public class LiveAudienceJobsTest {
    @BeforeClass
    public static void server() {
        StandInServer.INSTANCE.start();
    }

    /** A room an anchor has opened on the server. */
    private static void room(long id, String name, int type) {
        Map<String, Object> room = new HashMap<>();
        room.put("roomId", id);
        room.put("roomName", name);
        room.put("roomType", type);
        room.put("userId", id * 10);
        room.put("nickName", "anchor" + id);
        room.put("liveStatus", 1);
        LiveRoomApiHandler.INSTANCE.getRooms().add(room);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static boolean inRoom(long roomId) {
        Set<Long> audience = LiveRoomApiHandler.INSTANCE.getAudience().get(String.valueOf(roomId));
        return audience != null && audience.contains(Long.parseLong(UserManager.Companion.getDefault().getUserId()));
    }

    /** The app's start, from which a room is opened the way the lists, search and messages open it. */
    private static ActivityController<MainActivity> start() {
        Jobs.login();
        return Robolectric.buildActivity(MainActivity.class).setup().visible();
    }

    private static LiveAudienceActivity open(long roomId) {
        AppRouter.LiveRouter.INSTANCE.openLiveRoom(null, 2, roomId, true, "", 0L, 1, 0, 0, 0L, true, 0);
        return Jobs.next(LiveAudienceActivity.class);
    }

    /** A voice room opens in the voice room fragment. */
    @Test
    public void openLiveRoomShowsAVoiceRoom() {
        room(9301, "Late Chat", 8);
        start();
        LiveAudienceActivity live = open(9301);
        assertNotNull(Jobs.shown(live, VoiceRoomFragment.class));
        assertTrue(Screens.idleUntil(() -> inRoom(9301), 8000));
    }

    /** ILivePullService, reached by its route, opens a game from a web page in the game dialog. */
    @Test
    public void pullServiceOpensAGameFromAWebPage() {
        Jobs.login();
        AppRouter.INSTANCE.openH5(System.getProperty("app.api.host") + "/h5/games", null, false);
        H5Activity h5 = Jobs.next(H5Activity.class);
        JsInterface bridge = (JsInterface) shadowOf(Jobs.find(h5.getWindow().getDecorView(), WebView.class)).getJavascriptInterface("androidGuGuJsObj");
        bridge.h5Game("{\"url\":\"https://games.example/dice?height=600\",\"screen\":0,\"gameMaker\":1}");
        assertNotNull(Jobs.shown(h5, GameDialog.class));
    }

    /** A routed game link whose height isn't a whole number still opens the game. */
    @Test
    public void aGameLinkWithAFractionalHeightOpensTheGame() {
        Jobs.login();
        AppRouter.LiveRouter.INSTANCE.openGame("https://games.example/dice?height=60.5");
        assertNotNull(Jobs.shown(Jobs.next(LiveGameActivity.class), GameDialog.class));
    }

    /** Back leaves a video room in a float that the next screen carries; tapping it opens the room again. */
    @Test
    public void backLeavesTheVideoRoomInAFloatThatReopensIt() {
        room(9401, "Float", 2);
        start();
        LiveAudienceActivity live = open(9401);
        assertNotNull(Jobs.shown(live, LivePullFragment.class));
        assertTrue(Screens.idleUntil(() -> inRoom(9401), 8000));
        live.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AppRouter.INSTANCE.openH5(System.getProperty("app.api.host") + "/h5/games", null, false);
        H5Activity h5 = Jobs.next(H5Activity.class);
        LiveFloatLayout floatLayout = Jobs.find(h5.getWindow().getDecorView(), LiveFloatLayout.class);
        assertNotNull(Screens.dump(h5), floatLayout);
        Screens.tap(floatLayout.findViewById(R.id.float_window_layout));
        assertNotNull(Jobs.shown(Jobs.next(LiveAudienceActivity.class), LivePullFragment.class));
    }

    /** In a room opened from a list, a swipe from the right pulls in the side menu, which lists the list's rooms
     *  and the viewer's followed rooms from the server; tapping a followed room moves the viewer into it. */
    @Test
    public void sideMenuListsRoomsAndTappingOneSwitchesToIt() {
        room(9911, "Menu A", 2);
        room(9912, "Menu B", 2);
        room(9913, "Menu C", 2);
        start();
        HomeApiHandler.INSTANCE.getFollows().computeIfAbsent(Long.parseLong(UserManager.Companion.getDefault().getUserId()),
            k -> new HashSet<>()).add("99130");
        for (int i = 1; i <= 6; i++) { // seven followed rooms
            room(9920 + i, "Followed " + i, 2);
            HomeApiHandler.INSTANCE.getFollows().get(Long.parseLong(UserManager.Companion.getDefault().getUserId())).add(String.valueOf((9920 + i) * 10));
        }
        AppRouter.LiveRouter.INSTANCE.openLiveRoom(null, 2, 9911, true,
            "[{\"roomId\":9911,\"roomName\":\"Menu A\",\"roomType\":2},{\"roomId\":9912,\"roomName\":\"Menu B\",\"roomType\":2},"
            + "{\"roomId\":9914,\"roomName\":\"Menu D\"},{\"roomId\":9915,\"roomName\":\"Menu E\"},{\"roomId\":9916,\"roomName\":\"Menu F\"},{\"roomId\":9917,\"roomName\":\"Menu G\"}]",
            0L, 1, 0, 0, 0L, true, 0);
        LiveAudienceActivity live = Jobs.next(LiveAudienceActivity.class);
        View room = Jobs.shown(live, LivePullFragment.class).requireView();
        assertTrue(Screens.idleUntil(() -> inRoom(9911), 8000));

        LivePullMenuPreview preview = room.findViewById(R.id.pullMenuPreview);
        float w = preview.getWidth(), y = preview.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        preview.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w - 4, y, 0));
        for (int i = 1; i <= 10; i++) preview.dispatchTouchEvent(MotionEvent.obtain(t, t + 16 * i, MotionEvent.ACTION_MOVE, w - 4 - i * w / 12, y, 0));
        preview.dispatchTouchEvent(MotionEvent.obtain(t, t + 176, MotionEvent.ACTION_UP, w - 4 - 10 * w / 12, y, 0));

        View menu = room.findViewById(R.id.menuView);
        assertTrue(Screens.dump(live), Screens.idleUntil(() -> shows(menu, "Menu B") && shows(menu, "Menu C"), 8000));
        // Each room's card shows whole, with its name readable on the menu's own ground, clear of the bottom bar.
        assertTrue(Screens.settles(() -> { // frames drawn, as on a device, end the menu's slide
            live.getWindow().getDecorView().draw(new android.graphics.Canvas());
            return menu.getLeft() == 0;
        }));
        RecyclerView cards = menu.findViewById(R.id.live_menu_list);
        int[] bar = new int[2];
        room.findViewById(R.id.bottomLayout).getLocationInWindow(bar);
        Set<CharSequence> whole = new HashSet<>();
        for (int k = 0; k < 8 && whole.size() < 6; k++) {
            if (k > 0) Screens.drag(menu.findViewById(R.id.live_menu_scroll_view), -300);
            for (int i = 0; i < cards.getChildCount(); i++) {
                TextView name = cards.getChildAt(i).findViewById(R.id.tv_room_card_name);
                android.graphics.Rect at = new android.graphics.Rect();
                if (!cards.getChildAt(i).getGlobalVisibleRect(at) || at.height() < cards.getChildAt(i).getHeight() || !whole.add(name.getText())) continue;
                assertTrue(name.getText() + " at " + at, Screens.readable(name) && at.bottom <= bar[1]
                    && cards.getChildAt(i).findViewById(R.id.room_card_container).getWidth() > 0);
            }
        }
        assertEquals(whole.toString(), 6, whole.size());
        // Of 7 followed rooms the menu shows 4; its control says so with its icon, and shows all 7, then 4 again.
        RecyclerView follows = menu.findViewById(R.id.live_menu_gift_list);
        TextView more = menu.findViewById(R.id.live_menu_action_text);
        View icon = menu.findViewById(R.id.live_menu_avatar_image);
        assertEquals(4, follows.getChildCount());
        for (int shown : new int[]{7, 4}) {
            String word = live.getString(shown == 7 ? R.string.live_menu_expand : R.string.live_menu_collapse);
            assertTrue("'" + more.getText() + "' reads beside its icon", word.contentEquals(more.getText()) && Screens.readable(more)
                && icon.isShown() && icon.getWidth() > 0 && icon.getHeight() > 0);
            Screens.tap(more);
            assertTrue(shown + " followed rooms show", Screens.settles(() -> follows.getChildCount() == shown && (shown == 4) == (Jobs.text(follows, "Followed 6") == null)));
        }
        View followed = Jobs.text(menu.findViewById(R.id.live_menu_gift_list), "Menu C");
        while (!(followed.getParent() instanceof RecyclerView)) followed = (View) followed.getParent();
        Screens.tap(followed);
        assertTrue(Screens.dump(live), Screens.idleUntil(() -> inRoom(9913), 8000));
    }
}
