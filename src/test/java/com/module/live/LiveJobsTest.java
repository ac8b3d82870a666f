/*
 * Drives the app's live room lists end to end under Robolectric. Each test seeds rooms, home tags,
 * follows or countries into the handlers of the server that StandInServer starts. It then opens a
 * page: either a tab fragment put into MainActivity by tab(), or a country activity built from the
 * intent the router sends. It idles until shows() finds the expected text. Paging and pull tests
 * drag the RecyclerView and wait for the SmartRefreshLayout to return to RefreshState.None.
 * Failure tests put the home endpoint into StandInState's fail-next set and later check that the
 * entry was used up.
 */
package com.module.live;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hoho.base.Jobs;
import com.hoho.base.model.UserManager;
import com.hoho.base.other.AppRouter;
import com.hoho.base.ui.navigator.title.ClipPagerTitleView;
import com.jalvedex.start.Screens;
import com.jalvedex.ui.MainActivity;
import com.module.livepull.ui.activity.CountriesCategoryActivity;
import com.module.livepull.ui.activity.CountriesLiveActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.tuktak.client.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import standin.ApiServiceHandler;
import standin.HomeApiHandler;
import standin.LiveRoomApiHandler;
import standin.StandInServer;
import standin.StandInState;

/** The live lists (home tab with its tag lists, followed rooms, rooms of one country). */
@RunWith(RobolectricTestRunner.class)
public class LiveJobsTest {
    /**
     * Runs once before the class's tests; the tests reach this server through the handler
     * singletons they fill.
     */
    @BeforeClass
    public static void server() {
        StandInServer.INSTANCE.start();
    }

    /** A room some anchor has opened on the server. */
    private static Map<String, Object> room(long id, String name, long anchor, boolean live) {
        Map<String, Object> room = new HashMap<>();
        room.put("roomId", id);
        room.put("roomName", name);
        room.put("roomType", 2);
        room.put("userId", anchor);
        room.put("nickName", "anchor" + anchor);
        room.put("liveStatus", live ? 1 : 0);
        LiveRoomApiHandler.INSTANCE.getRooms().add(room);
        return room;
    }

    /**
     * Adds a home tag to the handler's shared tag list; disabledHomeTagGetsNoTab expects a tag
     * with isDisabled true to get no tab.
     */
    private static Map<String, Object> tag(String id, String name, boolean disabled) {
        Map<String, Object> tag = new HashMap<>();
        tag.put("tagId", id);
        tag.put("name", name);
        tag.put("isDisabled", disabled);
        LiveRoomApiHandler.INSTANCE.getHomeTags().add(tag);
        return tag;
    }

    /**
     * Searches the view tree depth first for a shown view whose text contains the given text.
     * isShown() also requires every ancestor to be visible, so text on a hidden page does not
     * count. ClipPagerTitleView is read through its own getText(). Matching is by substring, so
     * "Accra 1" would also match "Accra 10".
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ClipPagerTitleView && view.isShown() && ((ClipPagerTitleView) view).getText().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** The main screen with the fragment of a route in its tab container, as the tab bar puts its pages there. */
    private static Activity tab(String route) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // navigation() returns the Fragment registered for the route; if none is found, the
        // assert's message names the route.
        Fragment page = (Fragment) ARouter.getInstance().build(route).navigation();
        assertNotNull(route, page);
        // commitNow attaches the fragment synchronously, so its views exist before the test starts
        // polling them.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, page).commitNow();
        return main;
    }

    @Test
    public void liveTabListsTheLiveRoomsOfEachHomeTag() {
        // Tag "31" and a live room carrying it: the home tab has to load the tags and then that
        // tag's rooms before the room's name can show.
        Jobs.login();
        tag("31", "Hot", false);
        room(3101, "Evening Songs", 3100, true).put("homeTagId", "31");
        Activity main = tab("/live/main");
        View root = main.getWindow().getDecorView();
        assertTrue(Screens.dump(main), Screens.idleUntil(() -> shows(root, "Evening Songs"), 10000));
    }

    @Test
    public void disabledHomeTagGetsNoTab() {
        Jobs.login();
        tag("41", "Music", false);
        tag("42", "Hidden", true);
        Activity main = tab("/live/list");
        View root = main.getWindow().getDecorView();
        boolean ok = Screens.idleUntil(() -> shows(root, "Music"), 10000);
        assertTrue(Screens.dump(main), ok);
        // Checked only after Music shows, so the tags have loaded and Hidden's absence is not just
        // a page still loading.
        assertFalse(shows(root, "Hidden"));
    }

    @Test
    public void followedAnchorsRoomIsListedUnderFollow() {
        Jobs.login();
        room(5101, "Fan Talk", 5100, true);
        room(5201, "Odd Talk", 5200, true);
        // getUserId() goes through String.valueOf before parsing, so this works for any return
        // type that prints as a number.
        long me = Long.parseLong(String.valueOf(UserManager.Companion.getDefault().getUserId()));
        // Follows are keyed by the follower's id and hold followed anchor ids as strings: anchor
        // 5100 owns Fan Talk and is followed, while 5200 owns Odd Talk and is not.
        HomeApiHandler.INSTANCE.getFollows().computeIfAbsent(me, k -> new HashSet<>()).add("5100");
        Activity main = tab("/live/follow");
        View root = main.getWindow().getDecorView();
        boolean ok = Screens.idleUntil(() -> shows(root, "Fan Talk"), 10000);
        assertTrue(Screens.dump(main), ok);
        assertFalse(shows(root, "Odd Talk"));
    }

    @Test
    public void countryPageListsTheRoomsOfThatCountry() {
        Jobs.login();
        room(6101, "Lagos Nights", 6100, true).put("country", "NG");
        room(6201, "Lima Nights", 6200, true).put("country", "PE");
        // The router starts the page through an intent. Jobs.nextIntent picks that intent up, with
        // 5000 as its limit, and the activity is built from it, so the page gets the extras the
        // router set.
        AppRouter.LiveRouter.INSTANCE.openCountriesLive("NG", "Nigeria");
        Intent next = Jobs.nextIntent(5000);
        assertNotNull("the country page opens", next);
        Activity page = Robolectric.buildActivity(CountriesLiveActivity.class, next).setup().visible().get();
        View root = page.getWindow().getDecorView();
        assertTrue(Screens.dump(page), Screens.idleUntil(() -> shows(root, "Lagos Nights"), 10000));
        // Lima Nights is in country PE, so the NG list must leave it out.
        assertFalse(shows(root, "Lima Nights"));
        // The list fills its page's width and the height under the title
        View list = page.findViewById(R.id.refresh_layout), content = page.findViewById(android.R.id.content);
        // bottom() works in window coordinates, so the two lower edges must line up exactly; the
        // screen dump is the failure message.
        assertTrue(Screens.dump(page), list.getWidth() == content.getWidth() && bottom(list) == bottom(content));
    }

    /**
     * Lower edge in window coordinates, as window y plus height: a view at y 120 with height 600
     * ends at 720.
     */
    private static int bottom(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1] + view.getHeight();
    }

    /**
     * Logs in, opens the country page through the router and builds the activity from the
     * resulting intent. Callers seed their rooms before calling, since the page asks for them as
     * it starts.
     */
    private static Activity countryPage(String code, String name) {
        Jobs.login();
        AppRouter.LiveRouter.INSTANCE.openCountriesLive(code, name);
        return Robolectric.buildActivity(CountriesLiveActivity.class, Jobs.nextIntent(5000)).setup().visible().get();
    }

    /** Each pull shows the rooms opened since and gives the list back its place. */
    @Test
    public void countryPageShowsTheNewRoomsOnEachPull() {
        room(6301, "Accra 1", 6300, true).put("country", "GH");
        Activity page = countryPage("GH", "Ghana");
        View root = page.getWindow().getDecorView(), list = page.findViewById(R.id.recycler_view);
        SmartRefreshLayout refresh = page.findViewById(R.id.refresh_layout);
        assertTrue(Screens.dump(page), Screens.idleUntil(() -> shows(root, "Accra 1"), 10000));
        // top is the list's window y; after each pull the list must come back to it, meaning the
        // refresh header has fully closed.
        int top = bottom(list) - list.getHeight();
        for (int i = 2; i <= 3; i++) {
            String name = "Accra " + i;
            // Each new room shares anchor 6300 with Accra 1 but has its own id, 6302 and then
            // 6303.
            room(6300 + i, name, 6300, true).put("country", "GH");
            // A downward drag of 500 is the pull that asks for the rooms again.
            Screens.drag(list, 500);
            // Passes only when the new name shows, the refresh has ended and the list is back at
            // top; the message carries the state and the leftover offset.
            assertTrue(name + " " + refresh.getState() + " " + (bottom(list) - list.getHeight() - top), Screens.settles(() ->
                shows(root, name) && refresh.getState() == RefreshState.None && bottom(list) - list.getHeight() == top));
        }
    }

    /** A list of two pages (27 rooms, 20 a page) loads its second page once, then stops at the end. */
    @Test
    public void countryPageLoadsItsSecondPageAndStopsAtTheEnd() {
        // 27 rooms with ids 6401 to 6427 and anchors 64001 to 64027; at 20 a page, the first page
        // holds 20 and the second the other 7.
        for (int i = 1; i <= 27; i++) room(6400 + i, "Nairobi " + i, 64000 + i, true).put("country", "KE");
        Activity page = countryPage("KE", "Kenya");
        RecyclerView list = page.findViewById(R.id.recycler_view);
        SmartRefreshLayout refresh = page.findViewById(R.id.refresh_layout);
        assertTrue(Screens.dump(page), Screens.idleUntil(() -> list.getAdapter().getItemCount() == 20, 10000));
        // Drags up by half the list's height and lets each load-more settle. It stops after 12
        // rounds or once all 27 rooms show, so a list that never loads more cannot loop forever.
        for (int i = 0; i < 12 && list.getAdapter().getItemCount() < 27; i++) {
            Screens.drag(list, -list.getHeight() / 2f);
            Screens.settles(() -> refresh.getState() == RefreshState.None);
        }
        assertTrue(Screens.dump(page), list.getAdapter().getItemCount() == 27);
        Screens.drag(list, -list.getHeight()); // to the end, where no third page is asked for
        assertTrue(refresh.getState().toString(), Screens.settles(() -> refresh.getState() == RefreshState.None));
        // 27 and no more shows that no third page was added; the footer's "No More Data" text
        // marks the end.
        assertTrue(Screens.dump(page), list.getAdapter().getItemCount() == 27 && shows(list, "Nairobi 27") && Jobs.text(refresh, "No More Data") != null);
    }

    /** A load-more that the server fails asks for the same page on the next load-more, so no room is skipped. */
    @Test
    public void countryPageLoadsTheFailedPageOnTheNextLoadMore() {
        // Same shape as the Kenya test: 27 rooms, 20 on the first page and 7 on the second.
        for (int i = 1; i <= 27; i++) room(6600 + i, "Arusha " + i, 66000 + i, true).put("country", "TZ");
        Activity page = countryPage("TZ", "Tanzania");
        RecyclerView list = page.findViewById(R.id.recycler_view);
        SmartRefreshLayout refresh = page.findViewById(R.id.refresh_layout);
        assertTrue(Screens.dump(page), Screens.idleUntil(() -> list.getAdapter().getItemCount() == 20, 10000));
        String home = "/hoho-api-app/live_room/home";
        // The next request to the home endpoint fails, so the first load-more gets an error.
        StandInState.INSTANCE.getFailNext().add(home);
        // 24 rounds, twice the Kenya cap, leave room for the failed round before the retry.
        for (int i = 0; i < 24 && list.getAdapter().getItemCount() < 27; i++) {
            Screens.drag(list, -list.getHeight() / 2f);
            Screens.settles(() -> refresh.getState() == RefreshState.None);
        }
        // The entry being gone shows the failing request was made. A count of 27 shows the next
        // load-more asked for page two again: a third page of 27 rooms at 20 a page would hold
        // none and leave the count at 20.
        assertTrue(Screens.dump(page), !StandInState.INSTANCE.getFailNext().contains(home) && list.getAdapter().getItemCount() == 27);
    }

    /** A pull on the country page that the server answers with an error ends, and the rooms stay. */
    @Test
    public void aFailedPullOnTheCountryPageEnds() {
        room(6701, "Kampala 1", 6700, true).put("country", "UG");
        Activity page = countryPage("UG", "Uganda");
        View root = page.getWindow().getDecorView(), list = page.findViewById(R.id.recycler_view);
        SmartRefreshLayout refresh = page.findViewById(R.id.refresh_layout);
        assertTrue(Screens.dump(page), Screens.idleUntil(() -> shows(root, "Kampala 1"), 10000));
        String home = "/hoho-api-app/live_room/home";
        // Fails the refresh that the drag below starts.
        StandInState.INSTANCE.getFailNext().add(home);
        Screens.drag(list, 500);
        // The refresh must leave its pulling state and keep Kampala 1 instead of emptying the
        // list.
        assertTrue(refresh.getState().toString(), Screens.settles(() ->
            !StandInState.INSTANCE.getFailNext().contains(home) && refresh.getState() == RefreshState.None && shows(root, "Kampala 1")));
    }

    /** A pull on a tag's list that the server answers with an error ends, and the rooms stay. */
    @Test
    public void aFailedPullOnATagListEnds() {
        Jobs.login();
        // Clears tags seeded by earlier tests, so Pop is the only tab and its list is the one
        // R.id.refresh_recycler_list finds.
        LiveRoomApiHandler.INSTANCE.getHomeTags().clear();
        tag("71", "Pop", false);
        room(7101, "Pop Stage", 7100, true).put("homeTagId", "71");
        Activity main = tab("/live/list");
        View root = main.getWindow().getDecorView();
        assertTrue(Screens.dump(main), Screens.idleUntil(() -> shows(root, "Pop Stage"), 10000));
        RecyclerView list = main.findViewById(R.id.refresh_recycler_list);
        // The refresh layout is taken as the list's grandparent, so this cast depends on the
        // layout's nesting.
        SmartRefreshLayout refresh = (SmartRefreshLayout) list.getParent().getParent();
        String home = "/hoho-api-app/live_room/home";
        StandInState.INSTANCE.getFailNext().add(home);
        Screens.drag(list, 500);
        assertTrue(refresh.getState().toString(), Screens.settles(() ->
            !StandInState.INSTANCE.getFailNext().contains(home) && refresh.getState() == RefreshState.None && shows(root, "Pop Stage")));
    }

    /** The country category page lists the server's country groups with their countries; a country's row opens its rooms. */
    @Test
    public void countryCategoryPageListsTheServersCountryGroups() {
        Jobs.login();
        // Map.of gives an immutable map, so it is copied into a HashMap before it joins the
        // handler's list; groupName supplies the group header the page must show.
        ApiServiceHandler.INSTANCE.getCountries().add(new HashMap<>(Map.of("code", "KE", "name", "Kenya", "img", "", "groupId", 3, "groupName", "East Africa")));
        AppRouter.LiveRouter.INSTANCE.openCountriesCategory();
        // Jobs.next returns the CountriesCategoryActivity that the router started.
        Activity page = Jobs.next(CountriesCategoryActivity.class);
        View root = page.getWindow().getDecorView();
        assertTrue(Screens.dump(page), Screens.idleUntil(() -> shows(root, "East Africa") && shows(root, "Kenya"), 10000));
        // The country's row (cl_country, holding its name) opens the country's rooms.
        Screens.tap((View) Jobs.text(root, "Kenya").getParent());
        Intent next = Jobs.nextIntent(5000);
        // The extras of the intent the row starts must carry the tapped country's code, KE.
        assertTrue(String.valueOf(next), next != null && String.valueOf(next.getExtras()).contains("KE"));
    }

    /** A next page that repeats a room the list shows twice drops the repeat and adds the page's other rooms. */
    @Test
    public void countryPageDropsARoomItShowsTwiceFromTheNextPage() {
        // 22 rooms; those with i equal to 1, 2 and 21 all use id 6801, and the rest use 6800 + i.
        // The first page gives 20 items, and the next page's repeat of 6801 is dropped, so the
        // count should stop at 21.
        for (int i = 1; i <= 22; i++) room(i <= 2 || i == 21 ? 6801 : 6800 + i, "Dakar " + i, 68000 + i, true).put("country", "SN");
        Activity page = countryPage("SN", "Senegal");
        RecyclerView list = page.findViewById(R.id.recycler_view);
        SmartRefreshLayout refresh = page.findViewById(R.id.refresh_layout);
        assertTrue(Screens.dump(page), Screens.idleUntil(() -> list.getAdapter().getItemCount() == 20, 10000));
        // Stops at 21 or after 12 rounds; a list that kept the repeat would reach 22.
        for (int i = 0; i < 12 && list.getAdapter().getItemCount() < 21; i++) {
            Screens.drag(list, -list.getHeight() / 2f);
            Screens.settles(() -> refresh.getState() == RefreshState.None);
        }
        assertTrue(Screens.dump(page), list.getAdapter().getItemCount() == 21);
    }
}
