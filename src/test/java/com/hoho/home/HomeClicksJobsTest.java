package com.hoho.home;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.hoho.base.Jobs;
import com.hoho.base.ui.dialog.TipDialog;
import com.hoho.home.ui.RankActivity;
import com.jalvedex.R;
import com.jalvedex.start.Screens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import standin.GiftApiHandler;
import standin.HomeApiHandler;
import standin.LiveRoomDialogsHandler;
import standin.StandInServer;

/** The rankings' rows reach the work their click branches name. */
@RunWith(RobolectricTestRunner.class)
public class HomeClicksJobsTest {
    @BeforeClass
    public static void server() {
        StandInServer.INSTANCE.start();
    }

    /**
     * userId is stored as a string and the nickname as given.
     */
    private static void user(long id, String name) {
        Map<String, Object> u = new HashMap<>();
        u.put("userId", String.valueOf(id));
        u.put("nickName", name);
        HomeApiHandler.INSTANCE.getUsers().add(u);
    }

    /** The rankings page on the given tab, opened by its route as the home tab's rank button does. */
    private static FragmentActivity rankings(int tab) {
        Jobs.login();
        ARouter.getInstance().build("/home/rankList/activity").navigation();
        FragmentActivity rank = Jobs.next(RankActivity.class);
        // Tab 0 is the one shown on opening, so only later tabs need a tap on their tab view.
        if (tab > 0) Screens.tap(((TabLayout) rank.findViewById(R.id.tabLayout)).getTabAt(tab).view);
        return rank;
    }

    /**
     * Searches depth first in child order and returns the first shown TextView whose text contains
     * the target, so a longer text that includes it also matches; null when nothing matches.
     */
    private static TextView showing(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = showing(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list row that shows the text. */
    private static View row(Activity page, String text) {
        // A one-element array carries the match out of the lambda, which may only capture
        // effectively final locals.
        TextView[] found = new TextView[1];
        assertTrue(Screens.dump(page), Screens.idleUntil(() -> (found[0] = showing(page.getWindow().getDecorView(), text)) != null, 8000));
        View row = found[0];
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return row;
    }

    @Test
    public void giversRankRowOpensTheGiversProfile() {
        for (int i = 1; i <= 4; i++) {
            user(6600 + i, "Rich " + i);
            // The fifth value falls as i rises, from 89999 for Rich 1 to 89996 for Rich 4, whose
            // row is the one tapped.
            GiftApiHandler.INSTANCE.getGiven().add(new GiftApiHandler.Given(6600 + i, 6609, 1, 1, 90000 - i, null));
        }
        FragmentActivity rank = rankings(0);
        Screens.tap(row(rank, "Rich 4"));
        Intent next = Jobs.nextIntent(5000);
        assertNotNull("the giver's profile opens", next);
        // The giver's id, 6604, is expected somewhere in the extras' string form.
        assertTrue(String.valueOf(next.getExtras()), String.valueOf(next.getExtras()).contains("6604"));
    }

    @Test
    public void gameRankRowOpensThePlayersGame() {
        Map<String, Object> game = new HashMap<>();
        game.put("gameId", 66);
        game.put("gameName", "Lucky Wheel");
        game.put("url", "https://games.standin/lucky?a=1");
        HomeApiHandler.INSTANCE.getGames().add(game);
        for (int i = 1; i <= 4; i++) {
            user(6610 + i, "Player " + i);
            // As with the givers, the third value falls from 89999 for Player 1 to 89996 for
            // Player 4.
            HomeApiHandler.INSTANCE.getPlays().add(new HomeApiHandler.Play(6610 + i, 66, 90000 - i, 0));
        }
        FragmentActivity rank = rankings(2);
        Screens.tap(row(rank, "Player 4"));
        Intent next = Jobs.nextIntent(5000);
        assertNotNull("the game opens", next);
        // The host part of the seeded url is expected in the opened screen's extras.
        assertTrue(String.valueOf(next.getExtras()), String.valueOf(next.getExtras()).contains("games.standin/lucky"));
    }

    @Test
    public void charityRankRulesOpenFromItsHeader() {
        user(6621, "Kind");
        Map<String, Object> packet = new HashMap<>();
        packet.put("userId", 6621L);
        packet.put("amount", 100L);
        LiveRoomDialogsHandler.INSTANCE.getRedPackets().add(packet);
        FragmentActivity rank = rankings(4);
        View[] rules = new View[1];
        // The rule icon is polled until the charity tab has loaded and shows it.
        assertTrue(Screens.dump(rank), Screens.idleUntil(() -> (rules[0] = rank.findViewById(R.id.iv_rank_rule)) != null && rules[0].isShown(), 8000));
        Screens.tap(rules[0]);
        // The TipDialog may sit in a child fragment manager, hence the recursive find.
        assertTrue("the rules show", Screens.idleUntil(() -> find(rank.getSupportFragmentManager(), TipDialog.class) != null, 5000));
    }

    /** Scrolled to its end, the charity rank shows the givers of its second page as rows. */
    @Test
    public void charityRankLoadsItsSecondPage() {
        for (int i = 1; i <= 25; i++) {
            // Two-digit names stay unique under contains: Giver 1 would also match Giver 10 to 19,
            // while Giver 01 matches only itself.
            user(6630 + i, String.format("Giver %02d", i));
            Map<String, Object> packet = new HashMap<>();
            packet.put("userId", 6630L + i);
            packet.put("amount", 90000L - i);
            LiveRoomDialogsHandler.INSTANCE.getRedPackets().add(packet);
        }
        FragmentActivity rank = rankings(4);
        RecyclerView list = (RecyclerView) row(rank, "Giver 04").getParent();
        // This is the item count before anything more is loaded; scrolling to its last item is
        // expected to trigger the next page.
        int first = list.getAdapter().getItemCount();
        list.scrollToPosition(first - 1);
        // Passes once the adapter holds more items than the first page did.
        assertTrue(Screens.dump(rank), Screens.idleUntil(() -> list.getAdapter().getItemCount() > first, 8000));
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Load more asks for page 2 and keeps its givers as rows
        row(rank, "Giver 25");
    }

    /**
     * Depth first: each fragment is checked before its children, and the first match in the
     * manager's order wins; null when none matches.
     */
    private static Fragment find(FragmentManager fm, Class<? extends Fragment> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return f;
            Fragment below = find(f.getChildFragmentManager(), type);
            if (below != null) return below;
        }
        return null;
    }
}
