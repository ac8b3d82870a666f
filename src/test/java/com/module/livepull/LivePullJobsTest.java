package com.module.livepull;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hoho.base.Jobs;
import com.hoho.base.ui.navigator.title.ClipPagerTitleView;
import com.module.live.model.LiveHomeVo;
import com.module.livepull.adapter.LiveHomeAdapter;
import com.module.livepull.ui.fragment.LiveHomeDiffCallback;
import com.jalvedex.start.Screens;
import com.jalvedex.ui.MainActivity;
import com.tuktak.client.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import standin.LiveRoomApiHandler;
import standin.StandInServer;
import standin.StandInState;

/**
 * Audience side (livepull). Runs: the party (voice room) lists. The room itself
 * (LiveAudienceActivity /live/room with LivePullFragment and VoiceRoomFragment) still waits in
 * src/pending, so entering, chat, follow, ticket/password gates, leaving and the float window have
 * no test yet.
 */
@RunWith(RobolectricTestRunner.class)
public class LivePullJobsTest {
    @BeforeClass
    public static void server() {
        StandInServer.INSTANCE.start();
    }

    /** A room an anchor has opened on the server. */
    private static Map<String, Object> room(long id, String name, int type, String tagId) {
        Map<String, Object> room = new HashMap<>();
        room.put("roomId", id);
        room.put("roomName", name);
        room.put("roomType", type);
        room.put("userId", id * 10);
        room.put("nickName", "anchor" + id);
        room.put("liveStatus", 1);
        room.put("tagId", tagId);
        LiveRoomApiHandler.INSTANCE.getRooms().add(room);
        return room;
    }

    private static void voiceTag(String id, String name) {
        Map<String, Object> tag = new HashMap<>();
        tag.put("tagId", id);
        tag.put("name", name);
        tag.put("roomType", 8);
        tag.put("isDisabled", false);
        LiveRoomApiHandler.INSTANCE.getHomeTags().add(tag);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** The main screen with the fragment of a route in its tab container, as the tab bar puts its pages there. */
    private static View title(View view, String text) {
        if (view instanceof ClipPagerTitleView && text.equals(((ClipPagerTitleView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View v = title(((ViewGroup) view).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    private static Activity tab(String route) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        Fragment page = (Fragment) ARouter.getInstance().build(route).navigation();
        assertNotNull(route, page);
        main.getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, page).commitNow();
        return main;
    }

    /** The live tab's party page lists the voice rooms of its tag, not the video rooms. */
    @Test
    public void partyPageListsTheVoiceRoomsOfItsTag() {
        Jobs.login();
        voiceTag("81", "Chat");
        room(8101, "Night Owls", 8, "81");
        room(8102, "Video Only", 2, "81");
        Activity main = tab("/live/homeParty/fragment");
        View root = main.getWindow().getDecorView();
        assertTrue(Screens.dump(main), Screens.idleUntil(() -> shows(root, "Night Owls"), 10000));
        assertFalse(shows(root, "Video Only"));
    }

    /** The home tab's voice list (HomeUserFragment's page) lists the voice rooms too. */
    @Test
    public void homeVoiceListListsTheVoiceRooms() {
        Jobs.login();
        voiceTag("82", "Sing");
        room(8201, "Karaoke Corner", 8, "82");
        Activity main = tab("/live/voiceList/fragment");
        View root = main.getWindow().getDecorView();
        // Each tag's page loads when it is first shown, so the user picks the tag.
        View[] sing = new View[1];
        assertTrue(Screens.dump(main), Screens.idleUntil(() -> (sing[0] = title(root, "Sing")) != null, 8000));
        Screens.tap(sing[0]);
        assertTrue(Screens.dump(main), Screens.idleUntil(() -> shows(root, "Karaoke Corner"), 10000));
    }

    /** A tag list that the server fails shows the error page, and a tap on it asks for the tags again. */
    @Test
    public void aFailedTagLoadOnThePartyPageShowsTheErrorAndItsTapLoadsAgain() {
        Jobs.login();
        voiceTag("84", "Quiz");
        room(8401, "Trivia Hall", 8, "84");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        Fragment page = (Fragment) ARouter.getInstance().build("/live/homeParty/fragment").navigation();
        StandInState.INSTANCE.getFailNext().add("/hoho-api-app/tag/home");
        main.getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, page).commitNow();
        View root = main.getWindow().getDecorView();
        TextView[] error = new TextView[1];
        assertTrue(Screens.dump(main), Screens.idleUntil(() -> (error[0] = Jobs.text(root, "Something went wrong")) != null && error[0].isShown(), 10000));
        Screens.tap((View) error[0].getParent());
        View[] quiz = new View[1];
        assertTrue(Screens.idleUntil(() -> (quiz[0] = title(root, "Quiz")) != null, 10000));
        Screens.tap(quiz[0]);
        assertTrue(Screens.idleUntil(() -> shows(root, "Trivia Hall"), 10000));
    }

    /** A refreshed room whose cover changed counts as changed, so its row is bound again. */
    @Test
    public void aRoomWithANewCoverCountsAsChanged() {
        LiveHomeVo before = new LiveHomeVo(), after = new LiveHomeVo();
        before.setRoomId(1L);
        after.setRoomId(1L);
        before.setRoomImage("old.png");
        after.setRoomImage("new.png");
        assertFalse(new LiveHomeDiffCallback().areContentsTheSame(before, after));
        after.setRoomImage("old.png");
        assertTrue(new LiveHomeDiffCallback().areContentsTheSame(before, after));
    }

    /** A list set again on the home adapter replaces the rows it showed, so the counts it reports agree. */
    @Test
    public void aNewHomeListReplacesTheShownRows() {
        LiveHomeAdapter adapter = new LiveHomeAdapter();
        int[] reported = {0};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onChanged() { reported[0] = adapter.getItemCount(); }
            @Override public void onItemRangeInserted(int start, int count) { reported[0] += count; }
            @Override public void onItemRangeRemoved(int start, int count) { reported[0] -= count; }
        });
        adapter.setLiveList(new ArrayList<>(Arrays.asList(new LiveHomeVo(), new LiveHomeVo(), new LiveHomeVo())));
        adapter.setLiveList(new ArrayList<>(Arrays.asList(new LiveHomeVo(), new LiveHomeVo())));
        assertEquals(2, adapter.getItemCount());
        assertEquals(adapter.getItemCount(), reported[0]);
    }
}
