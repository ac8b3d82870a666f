package com.hoho.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hoho.base.Jobs;
import com.hoho.base.model.UserManager;
import com.hoho.base.other.AppRouter;
import com.hoho.home.ui.SearchActivity;
import com.jalvedex.R;
import com.jalvedex.start.Screens;
import com.jalvedex.ui.MainActivity;
import com.module.livepull.ShadowCommonUtils;
import com.module.livepull.ui.activity.LiveAudienceActivity;
import com.module.livepull.ui.fragment.VoiceRoomFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import standin.HomeApiHandler;
import standin.LiveRoomApiHandler;
import standin.StandInServer;

/** From the app's start: a room opened from search, entered by the viewer on the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCommonUtils.class)
public class HomeMoreJobsTest {
    @BeforeClass
    public static void server() {
        StandInServer.INSTANCE.start();
    }

    /** A voice room an anchor has opened on the server, with the anchor a user search finds. */
    private static void liveUser(long userId, String name, long roomId, String roomName, int hot) {
        user(userId, name);
        // Map.of takes at most ten pairs and is immutable; this one has nine and is copied into a
        // HashMap.
        Map<String, Object> room = new HashMap<>(Map.of("roomId", roomId, "roomName", roomName, "roomType", 8,
                "userId", userId, "nickName", name, "liveStatus", 1, "hotCount", hot));
        LiveRoomApiHandler.INSTANCE.getRooms().add(room);
    }

    private static void user(long userId, String name) {
        HomeApiHandler.INSTANCE.getUsers().add(new HashMap<>(Map.of("userId", String.valueOf(userId), "nickName", name)));
    }

    private static boolean inRoom(long roomId) {
        // The audience is keyed by the room id as a string; a room nobody has entered has no set,
        // which counts as not in the room.
        Set<Long> audience = LiveRoomApiHandler.INSTANCE.getAudience().get(String.valueOf(roomId));
        return audience != null && audience.contains(Long.parseLong(UserManager.Companion.getDefault().getUserId()));
    }

    /** The search page, opened from the app's start. */
    private static SearchActivity search() {
        Jobs.login();
        // A main screen is built first, as at the app's start, but its controller is not kept.
        Robolectric.buildActivity(MainActivity.class).setup().visible();
        AppRouter.INSTANCE.openSearchAnchor();
        return Jobs.next(SearchActivity.class);
    }

    /** Taps the list row that shows the text. */
    private static void tapRow(SearchActivity page, String text) {
        View[] found = new View[1];
        // Polls up to 5000 ms for a shown view with the text, then climbs to its list item, which
        // is the tap target.
        assertTrue(Screens.dump(page), Screens.idleUntil(() -> (found[0] = Jobs.text(page.getWindow().getDecorView(), text)) != null && found[0].isShown(), 5000));
        View row = found[0];
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        Screens.tap(row);
    }

    /** Whether a view lies whole within another's box on the screen. */
    public static boolean inside(View inner, View box) {
        int[] i = new int[2], b = new int[2];
        inner.getLocationOnScreen(i);
        box.getLocationOnScreen(b);
        // Zero-size views never count. Example: an inner view at (10, 10) sized 20 by 20 in a box
        // at (0, 0) sized 40 by 40 ends at 30, which is within 40 on both axes, so the result is
        // true.
        return inner.getWidth() > 0 && inner.getHeight() > 0 && i[0] >= b[0] && i[1] >= b[1]
                && i[0] + inner.getWidth() <= b[0] + box.getWidth() && i[1] + inner.getHeight() <= b[1] + box.getHeight();
    }

    private static void entered(long roomId) {
        LiveAudienceActivity live = Jobs.next(LiveAudienceActivity.class);
        assertNotNull(Jobs.shown(live, VoiceRoomFragment.class));
        // Entry is confirmed on the server, not on screen: the user id must join the room's
        // audience within 8000 ms.
        assertTrue(Screens.idleUntil(() -> inRoom(roomId), 8000));
    }

    @Test
    public void aFoundUserWhoIsLiveOpensTheirRoomAndTheViewerEntersIt() {
        liveUser(96010, "Lark", 9601, "Lark Sings", 1);
        SearchActivity page = search();
        EditText input = page.findViewById(R.id.search_input);
        input.setText("lark");
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // The found user's avatar opens their room.
        assertTrue(Screens.dump(page), Screens.idleUntil(() -> page.findViewById(R.id.avatarStatus) != null && page.findViewById(R.id.avatarStatus).isShown(), 5000));
        // The badge reads Live on the avatar, within its box and its colours, and the name reads on the page.
        View avatar = page.findViewById(R.id.avatarStatus), badge = avatar.findViewById(R.id.root_view);
        TextView word = avatar.findViewById(R.id.tv_status);
        // On-screen positions must put the badge within the avatar and the word within the badge.
        assertTrue(Screens.dump(page), word.isShown() && "Live".contentEquals(word.getText()) && inside(badge, avatar) && inside(word, badge));
        // Each colour of the badge's gradient is checked against the word's colour; a failure
        // reports the text colour in hex.
        for (int ground : ((android.graphics.drawable.GradientDrawable) badge.getBackground()).getColors()) assertTrue(Integer.toHexString(word.getCurrentTextColor()), Screens.readable(word.getCurrentTextColor(), ground));
        assertTrue(Screens.readable((TextView) page.findViewById(R.id.tvNickname)));
        Screens.tap(page.findViewById(R.id.avatarStatus));
        // The avatar's intent is only read here, and no activity is built from it; the room is
        // entered through the row tap below.
        android.content.Intent room = Screens.nextActivity(org.robolectric.RuntimeEnvironment.getApplication(), 3000);
        assertEquals(LiveAudienceActivity.class.getName(), room == null ? null : room.getComponent().getClassName());
        // id_key must carry the room id 9601; 0 is the default returned when the extra is absent.
        assertEquals(9601L, room.getLongExtra("id_key", 0));
        tapRow(page, "Lark");
        entered(9601);
    }

    @Test
    public void aRecommendedRoomOfTheSearchPageOpensAndTheViewerEntersIt() {
        liveUser(96020, "Wren", 9602, "Wren Talks", 40);
        // No search is typed: the recommended room is tapped straight from the newly opened page.
        tapRow(search(), "Wren Talks");
        entered(9602);
    }
}
