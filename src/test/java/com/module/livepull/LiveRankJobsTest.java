package com.module.livepull;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hoho.base.Jobs;
import com.hoho.base.other.AppRouter;
import com.jalvedex.start.Screens;
import com.jalvedex.ui.MainActivity;
import com.module.live.ui.dialog.LiveRankDialog;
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

import standin.GiftApiHandler;
import standin.HomeApiHandler;
import standin.StandInServer;

/**
 * The room's rank as a listener sees it: the voice room title's online count opens LiveRankDialog, whose rank tab
 * (RankListFragment's LiveRankListTabFragment) loads on its first showing (onFirstVisible).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCommonUtils.class)
public class LiveRankJobsTest {
    @BeforeClass
    public static void server() {
        // Started once for the class; each test adds its own users, gifts and rooms to the
        // handlers' lists.
        StandInServer.INSTANCE.start();
    }

    /** A listener taps the online count in the running voice room's title and sees who gave in this room. */
    @Test
    public void onlineCountOpensTheRoomRankWithItsGivers() {
        Jobs.login();
        Map<String, Object> giver = new HashMap<>();
        giver.put("userId", "9571");
        giver.put("nickName", "Giver");
        HomeApiHandler.INSTANCE.getUsers().add(giver);
        // The first giver's fifth argument is 700, above every giver the loop adds, and the last
        // argument names room 9561, the room opened below.
        GiftApiHandler.INSTANCE.getGiven().add(new GiftApiHandler.Given(9571, 9301, 1, 1, 700, 9561L));
        for (int i = 2; i <= 4; i++) {
            Map<String, Object> more = new HashMap<>(Map.of("userId", String.valueOf(9570 + i), "nickName", "Giver" + i));
            HomeApiHandler.INSTANCE.getUsers().add(more);
            // For i = 2, 3, 4 this adds users 9572 to 9574 as Giver2 to Giver4 with 500, 400 and
            // 300, so Giver4, checked for readability below, comes last.
            GiftApiHandler.INSTANCE.getGiven().add(new GiftApiHandler.Given(9570 + i, 9301, 1, 1, 700 - i * 100, 9561L));
        }
        VoiceRoomJobsTest.openRoom(9561);
        Robolectric.buildActivity(MainActivity.class).setup().visible();
        AppRouter.LiveRouter.INSTANCE.openLiveRoom(null, 2, 9561L, true, "", 0L, 1, 0, 0, 0L, true, 0);
        LiveAudienceActivity live = Jobs.next(LiveAudienceActivity.class);
        Jobs.shown(live, VoiceRoomFragment.class);
        // Waits for the title's data to load, so the tap that follows lands on a filled-in title.
        assertTrue(Screens.idleUntil(() -> Jobs.text(live.getWindow().getDecorView(), "Host Hana") != null, 8000));
        Screens.tap(live.findViewById(app.R.id.jy));
        LiveRankDialog rank = Jobs.shown(live, LiveRankDialog.class);
        // The rank tab loads only on its first showing, so this tap is what starts its load.
        Screens.tap(Jobs.text(rank.getView(), "Ranking"));
        assertTrue("the rank tab shows who gave in this room", Screens.idleUntil(() -> Jobs.text(rank.getView(), "Giver") != null, 8000));
        // The tabs lie above their page; the top three stand side by side over their scores and the rows read; each tab shows its page.
        androidx.viewpager.widget.ViewPager pages = Jobs.find(rank.getView(), androidx.viewpager.widget.ViewPager.class);
        // The parent of the first "Giver" text in the pages holds the top-three name and score
        // views looked up by id below.
        View tabs = ((View) pages.getParent()).findViewById(app.R.id.indicator), top = (View) Jobs.text(pages, "Giver").getParent();
        int[] t = new int[2], p = new int[2];
        tabs.getLocationOnScreen(t);
        pages.getLocationOnScreen(p);
        int[] ids = {app.R.id.tv_top2_name, app.R.id.tv_top2_value, app.R.id.tv_top1_name, app.R.id.tv_top1_value, app.R.id.tv_top3_name, app.R.id.tv_top3_value};
        boolean apart = t[1] + tabs.getHeight() <= p[1] && Screens.readable(Jobs.text(pages, "Giver4"));
        // i steps 0, 2, 4 over name/score pairs in the order top2, top1, top3. For i = 0, Math.max
        // makes before the name itself, so only its later neighbours are checked to the right of
        // the previous name.
        for (int i = 0; i < 6; i += 2) {
            TextView name = top.findViewById(ids[i]), score = top.findViewById(ids[i + 1]), before = top.findViewById(ids[Math.max(i - 2, 0)]);
            apart &= name.getTop() == before.getTop() && (i == 0 || before.getRight() <= name.getLeft()) && score.getTop() >= name.getBottom()
                    && Screens.readable(name) && Screens.readable(score);
        }
        assertTrue("the tabs lie above the page, the top three apart over their scores, all readable", apart);
        ViewGroup titles = tabs.findViewById(app.R.id.title_container);
        for (int i = titles.getChildCount() - 1; i >= 0; i--) {
            // i changes in the loop, so it is copied into a final local for the lambda. The walk
            // runs backward and ends on tab 0.
            int page = i;
            // Screens.tap returns a boolean, so the wait runs only if the tap went through.
            assertTrue("tab " + i + " shows its page", Screens.tap(titles.getChildAt(i)) && Screens.idleUntil(() -> pages.getCurrentItem() == page, 3000));
        }
    }
}
