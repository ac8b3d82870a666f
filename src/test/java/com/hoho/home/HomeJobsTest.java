package com.hoho.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.hoho.base.Jobs;
import com.hoho.home.ui.HomeGameListActivity;
import com.hoho.home.ui.HomeUserFragment;
import com.hoho.home.ui.RankActivity;
import com.hoho.home.ui.SearchActivity;
import com.jalvedex.R;
import com.jalvedex.start.Screens;
import com.jalvedex.ui.MainActivity;
import com.jalvedex.ui.SplashAdActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import com.hoho.base.other.AppRouter;

import standin.GiftApiHandler;
import standin.HomeApiHandler;
import standin.LiveRoomApiHandler;
import standin.LiveRoomDialogsHandler;
import standin.UserApiHandler;
import standin.StandInServer;

/** The home tab, rankings, search and the game list, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    @BeforeClass
    public static void server() {
        StandInServer.INSTANCE.start();
    }

    /**
     * Registers a plain user with userType 0 in the home handler and returns the same map that was
     * stored.
     */
    private static Map<String, Object> user(long id, String name) {
        Map<String, Object> u = new HashMap<>();
        u.put("userId", String.valueOf(id));
        u.put("nickName", name);
        u.put("userType", 0);
        HomeApiHandler.INSTANCE.getUsers().add(u);
        return u;
    }

    /** Splash, then the main screen the splash goes on to, as StartTest starts the app. */
    private static FragmentActivity main() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The launcher intent for the app's own package starts the splash, as a tap on the icon
        // would.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(SplashAdActivity.class, launch).setup().visible().windowFocusChanged(true);
        // Allows up to 20000 ms for the splash to start its next activity.
        Intent next = Screens.nextActivity(app, 20000);
        assertNotNull("the splash goes on to the main screen", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The main screen is built from that intent; the splash controller is not kept.
        return (FragmentActivity) Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
    }

    private static Activity next(Class<? extends Activity> type) {
        // Reads the next activity the application started within 5000 ms and fails unless it is of
        // the given class, then builds and shows it from that intent.
        Intent intent = Screens.nextActivity(RuntimeEnvironment.getApplication(), 5000);
        assertNotNull("a screen opens", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    private static boolean shows(Activity activity, String text, long ms) {
        // The text is wrapped in double quotes, so it matches only where the dump holds it quoted,
        // not as a piece of a longer quoted string.
        return Screens.idleUntil(() -> Screens.dump(activity).contains("\"" + text + "\""), ms);
    }

    @Test
    public void mainScreenShowsTheUserHomeTabWithItsPartyPage() {
        FragmentActivity main = main();
        Fragment home = null;
        // Scans only the top-level fragments; the last HomeUserFragment found is kept.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof HomeUserFragment) home = f;
        assertNotNull("the home tab is /home/user/fragment", home);
        assertTrue(home.getView().isShown());
        assertTrue(Screens.dump(main), shows(main, "Party", 3000));
        assertTrue(main.findViewById(R.id.icon_view).isShown());
    }

    @Test
    public void rankButtonOpensRankingsOfGiftsAndRulesOpenTheWebPage() {
        user(9101, "Giver");
        user(9102, "Host");
        // One gift from 9101 to 9102, so the giver's name has a row on the first tab.
        GiftApiHandler.INSTANCE.getGiven().add(new GiftApiHandler.Given(9101, 9102, 1, 1, 500, null));
        FragmentActivity main = main();
        Screens.tap(main.findViewById(R.id.icon_view));
        Activity rank = next(RankActivity.class);
        assertTrue(Screens.dump(rank), shows(rank, "Giver", 8000));
        assertTrue("the rows read on the page", Screens.readable(Jobs.text(rank.findViewById(R.id.viewPager), "Giver")));
        TabLayout strip = rank.findViewById(R.id.tabLayout);
        android.graphics.drawable.Drawable back = strip.getBackground();
        // The strip's colour is the fill of a MaterialShapeDrawable when it is one; otherwise the
        // background is read as a plain ColorDrawable.
        int bg = back instanceof com.google.android.material.shape.MaterialShapeDrawable
                ? ((com.google.android.material.shape.MaterialShapeDrawable) back).getFillColor().getDefaultColor() : ((android.graphics.drawable.ColorDrawable) back).getColor();
        // Tab 1's custom title view stands in for all the tab titles.
        int title = ((android.widget.TextView) strip.getTabAt(1).getCustomView().findViewById(R.id.tab_text)).getCurrentTextColor();
        // calculateContrast returns the WCAG ratio, from 1 to 21; 4.5 is the minimum for
        // normal-size text.
        assertTrue("the tab titles read on the strip", androidx.core.graphics.ColorUtils.calculateContrast(title, bg) >= 4.5);
        // The period pills read on their backgrounds, the picked one in another colour than the rest.
        TextView weekly = Jobs.text(rank.findViewById(R.id.viewPager), "Weekly");
        Screens.tap(weekly);
        // The looper is drained after the Weekly tap, so the pill colours are read after the pick
        // has taken effect.
        Jobs.idle();
        TextView daily = Jobs.text(rank.findViewById(R.id.viewPager), "Daily");
        assertTrue("the pills read apart", Screens.readable(weekly) && Screens.readable(daily) && weekly.getCurrentTextColor() != daily.getCurrentTextColor());
        Screens.tap(rank.findViewById(R.id.iconOneView));
        // The intent is read but not built; only its extras are checked for the ranking page path.
        Intent web = Screens.nextActivity(RuntimeEnvironment.getApplication(), 3000);
        assertNotNull("the rules open the H5 ranking page", web);
        assertTrue(String.valueOf(web.getExtras()), String.valueOf(web.getExtras()).contains("/h5/ranking-list/index/"));
    }

    @Test
    public void rankingsGameAgencyAndCharityTabsRankGamesPlayedGuildsAndRedPacketsSent() {
        user(9111, "Gamer");
        user(9112, "Member");
        user(9113, "Donor");
        Map<String, Object> game = new HashMap<>();
        game.put("gameId", 8);
        game.put("gameName", "Dice");
        HomeApiHandler.INSTANCE.getGames().add(game);
        // A single play of game 8 by 9111 puts Gamer on the game tab.
        HomeApiHandler.INSTANCE.getPlays().add(new HomeApiHandler.Play(9111, 8, 300, 0));
        Map<String, Object> guild = new HashMap<>();
        guild.put("laborUnionId", 77);
        guild.put("laborUnionName", "Lions");
        UserApiHandler.INSTANCE.getGuilds().put("LION7", guild);
        // The copy lets status 1 be added without changing the guild map stored under LION7.
        Map<String, Object> member = new HashMap<>(guild);
        member.put("status", 1);
        UserApiHandler.INSTANCE.getLabor().put(9112L, member);
        // Member 9112 receives a gift of 200; the sender 9119 is not seeded as a user.
        GiftApiHandler.INSTANCE.getGiven().add(new GiftApiHandler.Given(9119, 9112, 1, 1, 200, null));
        Map<String, Object> packet = new HashMap<>();
        packet.put("userId", 9113L);
        packet.put("amount", 100L);
        LiveRoomDialogsHandler.INSTANCE.getRedPackets().add(packet);
        Screens.tap(main().findViewById(R.id.icon_view));
        Activity rank = next(RankActivity.class);
        TabLayout tabs = rank.findViewById(R.id.tabLayout);
        // Tabs 2, 3 and 4 are checked in turn on the same activity, each with up to 8000 ms for
        // its entry.
        Screens.tap(tabs.getTabAt(2).view);
        assertTrue(Screens.dump(rank), shows(rank, "Gamer", 8000));
        Screens.tap(tabs.getTabAt(3).view);
        assertTrue(Screens.dump(rank), shows(rank, "Lions", 8000));
        Screens.tap(tabs.getTabAt(4).view);
        assertTrue(Screens.dump(rank), shows(rank, "Donor", 8000));
    }

    @Test
    public void searchFindsAUserByNameAndShowsRecommendedRooms() {
        user(9201, "Seabird");
        user(9202, "Pebble");
        Map<String, Object> room = new HashMap<>();
        room.put("roomId", 9250);
        room.put("roomName", "Night Songs");
        // The room is in place before search opens, so it is there when the page first loads.
        room.put("hotCount", 30);
        LiveRoomApiHandler.INSTANCE.getRooms().add(room);
        AppRouter.INSTANCE.openSearchAnchor();
        Activity search = next(SearchActivity.class);
        assertTrue(Screens.dump(search), shows(search, "Night Songs", 5000));
        EditText input = search.findViewById(R.id.search_input);
        input.setText("sea");
        // Only an ENTER key-down is sent, and the search is expected to run on it.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // The query sea is contained in Seabird but not in Pebble.
        assertTrue(Screens.dump(search), shows(search, "Seabird", 5000));
        assertTrue("clear and the row's profile button say so", com.hoho.base.Jobs.says(search.findViewById(R.id.clear_icon), "Clear")
                && com.hoho.base.Jobs.says(search.findViewById(R.id.ivFollow), "Profile"));
        // Mountain is never seeded in this class, so it must not show as a quoted text.
        assertTrue(!Screens.dump(search).contains("\"Mountain\""));
    }

    @Test
    public void gameListShowsTheServersMiniGames() {
        Map<String, Object> game = new HashMap<>();
        game.put("gameId", 7);
        game.put("gameName", "Fruit Party");
        game.put("url", "https://games.example/fruit?a=1");
        game.put("userCount", 12);
        HomeApiHandler.INSTANCE.getGames().add(game);
        AppRouter.GameRouter.INSTANCE.openGameHome();
        Activity games = next(HomeGameListActivity.class);
        assertTrue(Screens.dump(games), shows(games, "Fruit Party", 5000));
        // The seeded userCount of 12 must show; this poll allows only 1000 ms because the list has
        // already loaded.
        assertTrue(shows(games, "12", 1000));
    }

    /** The banner pager that holds the server's banners (room cards hold an empty one too). */
    private static com.zhpan.bannerview.BannerViewPager<?> bannerWithData(android.view.View v) {
        if (v instanceof com.zhpan.bannerview.BannerViewPager && !((com.zhpan.bannerview.BannerViewPager<?>) v).getData().isEmpty()) return (com.zhpan.bannerview.BannerViewPager<?>) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                com.zhpan.bannerview.BannerViewPager<?> found = bannerWithData(((android.view.ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The home tab's party page (the first tag, "0") shows the server's banners after the fourth room; a tap opens the banner's page. */
    @Test
    public void homePartyPageShowsTheServersBannerAmongTheRoomsAndItsTapOpensThePage() {
        com.hoho.base.Jobs.login();
        // The tag's id is the string 0, which each room's tagId matches, so all four rooms fall
        // under it.
        Map<String, Object> tag = new HashMap<>(Map.of("tagId", "0", "name", "Hot", "roomType", 8, "isDisabled", false));
        LiveRoomApiHandler.INSTANCE.getHomeTags().add(tag);
        for (int i = 1; i <= 4; i++) {
            Map<String, Object> room = new HashMap<>(Map.of("roomId", 9300 + i, "roomName", "Party " + i, "roomType", 8,
                    "userId", 93000 + i, "nickName", "host" + i, "liveStatus", 1, "tagId", "0"));
            LiveRoomApiHandler.INSTANCE.getRooms().add(room);
        }
        Map<String, Object> banner = new HashMap<>(Map.of("id", 31, "name", "Summer Gala", "image", "https://img.example/gala.png",
                "follow", "https://events.example/gala", "followType", 2));
        // The banner goes under key 7 in the banners map, whose list is created on first use.
        standin.StandInState.INSTANCE.getBanners().computeIfAbsent(7, k -> new java.util.ArrayList<>()).add(banner);
        FragmentActivity main = main();
        com.zhpan.bannerview.BannerViewPager<?>[] pager = new com.zhpan.bannerview.BannerViewPager<?>[1];
        // Each poll looks the list up and scrolls again, because the list may have appeared only
        // since the last try; it keeps the first shown pager that holds data.
        assertTrue(Screens.dump(main), Screens.idleUntil(() -> {
            androidx.recyclerview.widget.RecyclerView rooms = main.findViewById(R.id.recyclerView); // the page comes with the server's tags
            if (rooms != null) rooms.scrollToPosition(4); // the banner row follows the fourth room
            return (pager[0] = bannerWithData(main.getWindow().getDecorView())) != null && pager[0].isShown();
        }, 10000));
        // The pager's pages are laid out in an inner RecyclerView, and its first child is the
        // banner that gets tapped.
        androidx.recyclerview.widget.RecyclerView pages = com.hoho.base.Jobs.find(pager[0], androidx.recyclerview.widget.RecyclerView.class);
        assertTrue("the banner's page is laid out", Screens.idleUntil(() -> pages.getChildCount() > 0, 3000));
        Screens.tap(pages.getChildAt(0));
        Intent web = Screens.nextActivity(RuntimeEnvironment.getApplication(), 3000);
        assertNotNull("the banner opens its page", web);
        // The banner's follow URL must reach the opened page's extras.
        assertTrue(String.valueOf(web.getExtras()), String.valueOf(web.getExtras()).contains("https://events.example/gala"));
    }

    /** A keyword searched once shows as history when search opens again and searches again on a tap; a found user's icon opens their profile. */
    @Test
    public void searchKeepsTheKeywordAsHistoryAndOpensAFoundUsersProfile() {
        com.hoho.base.Jobs.login();
        user(9211, "Heron");
        AppRouter.INSTANCE.openSearchAnchor();
        Intent open = Screens.nextActivity(RuntimeEnvironment.getApplication(), 5000);
        // The controller is kept so the first search page can be torn down fully before search
        // opens again.
        org.robolectric.android.controller.ActivityController<SearchActivity> page = Robolectric.buildActivity(SearchActivity.class, open).setup().visible();
        Activity first = page.get();
        EditText input = first.findViewById(R.id.search_input);
        input.setText("her");
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertTrue(Screens.dump(first), shows(first, "Heron", 5000));
        // The first page goes through pause, stop and destroy before the second opens, so the
        // keyword has to come back from history rather than from a live page.
        page.pause().stop().destroy();
        AppRouter.INSTANCE.openSearchAnchor();
        Activity again = next(SearchActivity.class);
        // The history entry is found by its text, her, inside the history flow, and tapping it
        // runs the search again.
        Screens.tap(com.hoho.base.Jobs.text(again.findViewById(R.id.history_flow), "her"));
        assertTrue(Screens.dump(again), shows(again, "Heron", 5000));
        Screens.tap(again.findViewById(R.id.ivFollow));
        Intent profile = Screens.nextActivity(RuntimeEnvironment.getApplication(), 3000);
        assertNotNull("the profile opens", profile);
        // The profile screen is checked by its class name string and must carry 9211 in its
        // extras.
        assertEquals("com.hoho.yy.me.ui.personal.PersonalCenterActivity", profile.getComponent().getClassName());
        assertTrue(String.valueOf(profile.getExtras()), String.valueOf(profile.getExtras()).contains("9211"));
    }

    /** Deleting a post sends no post detail to the detail's observers. */
    @Test
    public void deletingAPostSendsNoPostDetail() {
        // The view model is created directly, with no screen; after the delete and an idle looper,
        // the detail LiveData must hold null.
        com.hoho.home.vm.HomeViewModel vm = new com.hoho.home.vm.HomeViewModel();
        vm.deleteDynamic("41");
        Jobs.idle();
        org.junit.Assert.assertNull(vm.getDynamicDetail().getValue());
    }
}
