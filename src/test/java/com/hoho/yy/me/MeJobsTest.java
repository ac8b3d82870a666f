/*
 * Robolectric tests of the me tab and its pages, checked against the server's records, plus the
 * helpers MeExtraJobsTest imports. login creates an account, signs in through LoginViewModel and
 * waits for UserManager to report that user. open drops queued activity starts, runs a route and
 * builds the activity it starts. clickText, hasText, find, buyDialog and toastSays search views,
 * fragment managers and the latest toast. Tests seed ApiServiceHandler's maps, tap through a page
 * and poll with idleUntil. Server state outlives each test, so tests that replace the check-in
 * rewards restore them in finally.
 */
package com.hoho.yy.me;

import com.jalvedex.start.Screens;

import static com.jalvedex.start.Screens.idleUntil;
import static com.jalvedex.start.Screens.nextActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.base.login.core.LoginViewModel;
import com.hoho.base.model.UserManager;
import com.hoho.base.other.AppRouter;
import com.jalvedex.R;
import com.jalvedex.ui.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import kotlin.Unit;
import standin.ApiServiceHandler;
import standin.LoginApiHandler;
import standin.StandInServer;

/** The me tab and the pages under it, from the app's start, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MeJobsTest {
    /**
     * JUnit runs this once, before the first test of the class, so login and every seeded map
     * below reach a running server.
     */
    @BeforeClass
    public static void server() {
        StandInServer.INSTANCE.start();
    }

    /** A new account with a password, signed in through the app's login (ID + password), as the login page does. */
    static long login(String nickName) {
        // Each call makes a fresh account, so a nickname reused across tests still gets its own
        // user ID.
        return login(nickName, LoginApiHandler.INSTANCE.newAccount());
    }

    /**
     * The server keeps the md5 of "secret1", while the view model is handed the plain "secret1",
     * as the login page's field would give it.
     */
    static long login(String nickName, LoginApiHandler.Account a) {
        a.setPassword(LoginApiHandler.INSTANCE.md5("secret1"));
        // The nickname is written to the server's user record before sign-in, so the pages read it
        // from there.
        LoginApiHandler.INSTANCE.user(a.getUserId()).put("nickName", nickName);
        // The completion lambda returns Unit.INSTANCE because it implements a Kotlin function type
        // that returns Unit, called from Java.
        new LoginViewModel().accountLogin(String.valueOf(a.getUserId()), 2, "secret1", null, null, () -> Unit.INSTANCE);
        // Sign-in finishes asynchronously, within a 10000 ms limit. Both isLogin and a matching
        // user ID are required, so a session held for another test's user does not pass.
        assertTrue("signed in", idleUntil(() -> UserManager.Companion.getDefault().isLogin()
                && String.valueOf(a.getUserId()).equals(UserManager.Companion.getDefault().getUserId()), 10000));
        // This ID is the key each server map is seeded and read under.
        return a.getUserId();
    }

    /** The activity that the app's route call starts. */
    @SuppressWarnings("unchecked")
    static <A extends Activity> A open(Runnable route) {
        Application app = RuntimeEnvironment.getApplication();
        // getNextStartedActivity removes and returns one queued start per call, so the loop ends
        // with the queue empty.
        while (org.robolectric.Shadows.shadowOf(app).getNextStartedActivity() != null) {
            // Starts that came before this step are not the page it opens.
        }
        // The route may be a router call, a tap on a view of a page already open, or a Robolectric
        // build that itself starts another activity.
        route.run();
        // nextActivity waits up to 5000 ms; a null result fails the assert below with the route's
        // message.
        Intent next = nextActivity(app, 5000);
        assertNotNull("the route starts an activity", next);
        try {
            // The intent names its target class as a string. The class is loaded and built with
            // the same intent so the activity gets its extras, and setup drives it from create
            // through resume.
            Class<A> cls = (Class<A>) Class.forName(next.getComponent().getClassName());
            return Robolectric.buildActivity(cls, next).setup().visible().get();
        } catch (ClassNotFoundException e) {
            // An unknown class name is wrapped in an AssertionError, so it fails the test without
            // a checked exception on the helper.
            throw new AssertionError(e);
        }
    }

    /**
     * The view must exist and be a TextView; otherwise the cast or getText throws.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void meTabShowsTheSignedInUserAndWallet() throws java.io.IOException {
        long id = login("Mia");
        // The third credit argument is the balance diamondCount is expected to show, here "250".
        ApiServiceHandler.INSTANCE.credit(id, 0, 250, 0);
        // One followed ID in the user's follow set means followCount must read "1".
        standin.HomeApiHandler.INSTANCE.getFollows().computeIfAbsent(id, k -> new java.util.HashSet<>()).add("100999");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        Screens.tap(main.findViewById(R.id.main_four_tab));
        // UserName is null until the me tab's views are inflated, so the poll checks it for null
        // before reading its text.
        assertTrue(idleUntil(() -> main.findViewById(R.id.UserName) != null && "Mia".equals(text(main, R.id.UserName)), 8000));
        assertEquals("ID:" + id, text(main, R.id.UserId));
        assertEquals("the follows the server holds", "1", text(main, R.id.followCount));
        assertTrue(idleUntil(() -> "250".equals(text(main, R.id.diamondCount)), 5000));
        com.jalvedex.start.Screens.png(main, "me-tab-user");
        // The me tab's follow entry must start the follow list's activity; main stays open behind
        // it.
        Activity follows = open(() -> Screens.tap(main.findViewById(R.id.followLayout)));
        View bar = follows.findViewById(R.id.tool_bar); // the purple bar of following, fans and friends
        TextView back = bar.findViewById(R.id.back_icon_word);
        // getWidth() > 0 requires the back label to be laid out with room, not only present in the
        // tree.
        assertTrue("its back button says Back", back.getWidth() > 0 && Screens.readable(back) && "Back".contentEquals(back.getText()));
        Screens.tap(bar.findViewById(R.id.back_icon));
        assertTrue("back closes the list", follows.isFinishing());
    }

    @Test
    public void checkInCountsTheDayAndATaskAwardIsClaimed() {
        long id = login("Noa");
        // Map.of entries are immutable; the server only reads them.
        ApiServiceHandler.INSTANCE.getCheckInRewards().add(Map.of("awardType", 1, "num", 10, "itemName", "coins"));
        // computeIfAbsent creates the task list under key 1 on first use, so repeated runs append
        // to one list.
        ApiServiceHandler.INSTANCE.getTasks().computeIfAbsent(1, k -> new java.util.ArrayList<>())
                .add(Map.of("taskId", "7001", "taskName", "Watch a live", "taskCount", 1, "goldCoin", 30));
        // The task is marked done for this user before the page opens, so its reward can be
        // claimed right away.
        ApiServiceHandler.INSTANCE.taskDone(id, "7001");
        Activity page = open(() -> com.hoho.base.other.AppRouter.UserCenterRouter.INSTANCE.openCheckIn());
        Screens.tap(page.findViewById(R.id.btnSubmit));
        // getCheckIns holds one CheckIn per user, and getDays is the run length. One tap on
        // btnSubmit must make it 1.
        assertTrue(idleUntil(() -> ApiServiceHandler.INSTANCE.getCheckIns().get(id) != null
                && ApiServiceHandler.INSTANCE.getCheckIns().get(id).getDays() == 1, 5000));
        androidx.recyclerview.widget.RecyclerView daily = page.findViewById(R.id.rvDays);
        // The daily task list must hold exactly one row, the task seeded above.
        assertTrue(idleUntil(() -> daily.getChildCount() == 1, 5000));
        Screens.tap(daily.getChildAt(0).findViewById(R.id.stv_task_action));
        // 40 is the check-in reward's 10 coins plus the task's 30.
        assertTrue(idleUntil(() -> ((Number) ApiServiceHandler.INSTANCE.wallet(id).get("goldCoin")).intValue() == 40, 5000));
    }

    /** A run longer than the reward list, checked in today: the page shows the run and the week. */
    @Test
    public void aRunLongerThanTheRewardListShowsOnTheCheckInPage() {
        long id = login("Pia");
        java.util.List<Map<String, Object>> rewards = ApiServiceHandler.INSTANCE.getCheckInRewards();
        // The shared reward list is copied so finally can put it back for the tests that run
        // later.
        java.util.List<Map<String, Object>> kept = new java.util.ArrayList<>(rewards);
        rewards.clear();
        // Seven rewards make a seven-day week, so the list below must show 7 days.
        for (int i = 0; i < 7; i++) rewards.add(Map.of("awardType", 1, "num", 10, "itemName", "coins"));
        // A run of 8 days, last checked in today, is one day longer than the seven rewards.
        ApiServiceHandler.INSTANCE.getCheckIns().put(id, new ApiServiceHandler.CheckIn(8, java.time.LocalDate.now()));
        try {
            Activity page = open(() -> com.hoho.base.other.AppRouter.UserCenterRouter.INSTANCE.openCheckIn());
            // rv_list is looked up inside the checkInDays view, which may not be the first rv_list
            // in the activity.
            androidx.recyclerview.widget.RecyclerView week = page.findViewById(R.id.checkInDays).findViewById(R.id.rv_list);
            // An 8-day run on 7 days selects the last day instead of failing
            assertTrue(idleUntil(() -> text(page, R.id.tvDays).contains(" 8 ") && week.getChildCount() == 7, 5000));
        } finally {
            // The reward list is restored even when an assert fails, since later tests read the
            // same list.
            rewards.clear();
            rewards.addAll(kept);
        }
    }

    /** A 3-day run checked in today: the check-in page's week marks its third day with the stroke, not the first. */
    @Test
    public void theCheckInPageMarksTheDayOfTheRun() {
        long id = login("Rea");
        java.util.List<Map<String, Object>> rewards = ApiServiceHandler.INSTANCE.getCheckInRewards();
        java.util.List<Map<String, Object>> kept = new java.util.ArrayList<>(rewards);
        rewards.clear();
        for (int i = 0; i < 7; i++) rewards.add(Map.of("awardType", 1, "num", 10, "itemName", "coins"));
        // A 3-day run checked in today should put the mark on the week's third day.
        ApiServiceHandler.INSTANCE.getCheckIns().put(id, new ApiServiceHandler.CheckIn(3, java.time.LocalDate.now()));
        try {
            Activity page = open(() -> com.hoho.base.other.AppRouter.UserCenterRouter.INSTANCE.openCheckIn());
            androidx.recyclerview.widget.RecyclerView week = page.findViewById(R.id.checkInDays).findViewById(R.id.rv_list);
            assertTrue(idleUntil(() -> week.getChildCount() == 7, 5000));
            // Child 2 is the third day. Its background must be a GradientDrawable with a stroke 1
            // wide, or the cast throws.
            assertEquals(1, org.robolectric.Shadows.shadowOf((android.graphics.drawable.GradientDrawable) week.getChildAt(2).getBackground()).getStrokeWidth());
            // The first day must have no stroke, so the mark is not left on day one.
            assertEquals(0, org.robolectric.Shadows.shadowOf((android.graphics.drawable.GradientDrawable) week.getChildAt(0).getBackground()).getStrokeWidth());
        } finally {
            rewards.clear();
            rewards.addAll(kept);
        }
    }

    @Test
    public void settingsLogOutEndsTheSessionOnTheServer() throws Exception {
        login("Ola");
        // The number of stored tokens before logging out; a logout must remove exactly one.
        int sessions = standin.StandInState.INSTANCE.getTokens().size();
        MainActivity me = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        Screens.tap(me.findViewById(R.id.main_four_tab));
        assertTrue(idleUntil(() -> me.findViewById(R.id.settingLayout) != null, 5000));
        Activity settings = open(() -> Screens.tap(me.findViewById(R.id.settingLayout))); // the me tab's settings entry
        Screens.tap(settings.findViewById(R.id.logout_button));
        // The logout confirmation is the latest dialog Robolectric recorded after the tap.
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The looper is run so the dialog's views are filled in before their words are read.
        com.hoho.base.Jobs.idle();
        // The expected string lists the dialog's words in order, separated by " | ".
        assertEquals("Tips | Are you sure you want to log out? | Cancel | Log Out", com.jalvedex.start.WordsJobsTest.reads(ask.getWindow().getDecorView()));
        Screens.tap(ask.findViewById(R.id.tv_dialog_tip_right));
        // One fewer token than before means the server ended this session, such as 5 before and 4
        // after.
        assertTrue(idleUntil(() -> standin.StandInState.INSTANCE.getTokens().size() == sessions - 1, 5000));
        Application app = RuntimeEnvironment.getApplication();
        Intent[] main = new Intent[1];
        // Each poll pops one started intent and keeps it only if it targets MainActivity, so other
        // starts in between are skipped. Once main[0] is set, it stays set.
        assertTrue("back to the main screen", idleUntil(() -> {
            Intent next = org.robolectric.Shadows.shadowOf(app).getNextStartedActivity();
            if (next != null && MainActivity.class.getName().equals(next.getComponent().getClassName())) main[0] = next;
            return main[0] != null;
        }, 5000));
        // The route builds MainActivity from the captured intent. Signed out, it is expected to
        // start the login page, which open then builds and returns.
        Activity login = open(() -> Robolectric.buildActivity(MainActivity.class, main[0]).setup().visible());
        assertEquals("signed out, the main screen leads to the login page", com.hoho.user.ui.LoginByPhoneActivity.class, login.getClass());
        assertTrue("the login page ends the stored session", idleUntil(() -> !UserManager.Companion.getDefault().isLogin()
                && UserManager.Companion.getDefault().getRegisterVo() == null, 5000));
        // Jobs.await runs the suspend call loadRegisterVo, passing it the continuation. A null
        // result means nothing is stored for the next start.
        Object stored = com.hoho.base.Jobs.await((scope, cont) -> new com.base.login.core.LoginRepository().loadRegisterVo(cont));
        assertEquals("the next start finds no session", null, stored);
    }

    @Test
    public void blockListFromSettingsUnblocksAUser() {
        long id = login("Pia");
        LoginApiHandler.Account other = LoginApiHandler.INSTANCE.newAccount();
        LoginApiHandler.INSTANCE.user(other.getUserId()).put("nickName", "Spammer");
        // The blocked list is a mutable ArrayList, so the server can remove the other user when
        // they are unblocked.
        ApiServiceHandler.INSTANCE.getBlocked().put(id, new java.util.ArrayList<>(java.util.List.of(other.getUserId())));
        Activity settings = open(() -> AppRouter.INSTANCE.openSettingMain(false));
        Activity list = open(() -> Screens.tap(settings.findViewById(R.id.setting_item5)));
        androidx.recyclerview.widget.RecyclerView rows = list.findViewById(R.id.recycler_list);
        assertTrue(idleUntil(() -> com.jalvedex.start.Screens.dump(list).contains("Spammer"), 5000));
        // The first row is the only blocked user; its unblock action asks for confirmation first.
        Screens.tap(rows.getChildAt(0).findViewById(R.id.tv_unblock));
        Screens.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_tip_right));
        // get(id) is never null here because the list was put above, so only its emptiness is
        // polled.
        assertTrue(idleUntil(() -> ApiServiceHandler.INSTANCE.getBlocked().get(id).isEmpty(), 5000));
    }

    @Test
    public void feedbackIsSubmittedAndListed() {
        long id = login("Quin");
        Activity page = open(() -> AppRouter.INSTANCE.openFeedback());
        assertTrue(idleUntil(() -> page.findViewById(R.id.type_two) != null, 5000));
        // Tapping type_two is expected to record feedbackType 2, which the assert below checks.
        Screens.tap(page.findViewById(R.id.type_two));
        ((TextView) page.findViewById(R.id.content_edit)).setText("The gift list does not load");
        ((android.widget.EditText) page.findViewById(R.id.contact_edit)).setText("quin@mail.test");
        Screens.tap(page.findViewById(R.id.submit));
        // The first condition guards the second, since the user has no feedback list before the
        // first submission.
        assertTrue(idleUntil(() -> ApiServiceHandler.INSTANCE.getFeedbacks().get(id) != null && !ApiServiceHandler.INSTANCE.getFeedbacks().get(id).isEmpty(), 5000));
        Map<String, Object> sent = ApiServiceHandler.INSTANCE.getFeedbacks().get(id).get(0);
        assertEquals("The gift list does not load", sent.get("question"));
        assertEquals(2, sent.get("feedbackType"));
        assertEquals("the contact the user typed", "quin@mail.test", sent.get("contactInfo"));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void storeBuysADecorationWithDiamonds() throws java.io.IOException {
        long id = login("Rin");
        // 600 diamonds pay for the 300-diamond frame exactly twice.
        ApiServiceHandler.INSTANCE.credit(id, 0, 600, 0);
        ApiServiceHandler.INSTANCE.getDecorateCategories().put("1", new java.util.ArrayList<>(java.util.List.of(
                Map.of("categoryId", 11, "decorateType", 4, "name", "Frames"))));
        ApiServiceHandler.INSTANCE.getDecorations().add(Map.of("categoryId", 11, "decorateId", "d1", "decorateName", "Gold frame",
                "decorateType", 4, "status", 1, "priceVoList", java.util.List.of(Map.of("price", 300, "priceType", "1", "time", 7, "timeType", 1))));
        androidx.fragment.app.FragmentActivity store = open(() -> AppRouter.INSTANCE.openStore(null));
        androidx.recyclerview.widget.RecyclerView[] items = new androidx.recyclerview.widget.RecyclerView[1];
        assertTrue(idleUntil(() -> (items[0] = store.findViewById(R.id.recycler_view)) != null && items[0].getChildCount() == 1, 8000));
        com.jalvedex.start.Screens.png(store, "store");
        // The grid is the recycler's grandparent and the page is the grid's parent.
        View grid = (View) items[0].getParent().getParent(), page = (View) grid.getParent(); // the grid fills its page
        // The grid must start at 0,0, be as wide as the page and reach past nine tenths of the
        // page's height. For a page 800 tall, its bottom must exceed 720. The message prints the
        // grid's bounds and the page's size.
        assertTrue(grid.getLeft() + "," + grid.getTop() + "," + grid.getRight() + "," + grid.getBottom() + " of " + page.getWidth() + "x" + page.getHeight(),
                grid.getLeft() == 0 && grid.getTop() == 0 && grid.getWidth() == page.getWidth() && grid.getBottom() > page.getHeight() * 9 / 10);
        assertTrue("the title's right button says where it leads", Screens.readable(com.hoho.base.Jobs.text(store.getWindow().getDecorView(), store.getString(R.string.my_decoration_title))));
        // Each pass buys the frame and expects the balance left: 600 − 300 = 300, then 300 − 300 =
        // 0. The second buy is of a frame already owned.
        for (long left : new long[]{300, 0}) { // bought again, it is renewed
            Screens.tap(items[0].getChildAt(0).findViewById(R.id.buyButton));
            assertTrue(idleUntil(() -> buyDialog(store) != null, 5000));
            Screens.tap(buyDialog(store).getView().findViewById(R.id.action_button));
            // The poll also waits for the buy dialog to close, so the next pass finds a fresh one.
            assertTrue(idleUntil(() -> buyDialog(store) == null && ((Number) ApiServiceHandler.INSTANCE.wallet(id).get("diamond")).longValue() == left, 5000));
        }
        // My-decorations tests put their categories under key "2", while store tests use key "1".
        ApiServiceHandler.INSTANCE.getDecorateCategories().put("2", new java.util.ArrayList<>(java.util.List.of(
                Map.of("categoryId", 11, "decorateType", 4, "name", "Frames"))));
        androidx.fragment.app.FragmentActivity mine = open(() -> AppRouter.INSTANCE.openDecoration(null));
        assertTrue(idleUntil(() -> mine.findViewById(R.id.decorateExpireText) != null && mine.findViewById(R.id.decorateExpireText).isShown(), 8000));
        // decorateExpireText must show something other than the permanent string.
        assertTrue("the 7-minute frame shows when it runs out", !mine.getString(R.string.permanent).equals(text(mine, R.id.decorateExpireText)));
        // split with limit -1 keeps trailing empty parts, so the number of parts minus one counts
        // each quoted "Gold frame" in the dump. One occurrence gives 2 parts, hence 1.
        assertEquals("a renewed frame is listed once", 1, Screens.dump(mine).split("\"Gold frame\"", -1).length - 1);
    }

    /** 46 items of a category (three server pages), scrolled by a finger to the 46th tile: it shows its own item and buys it. */
    @Test
    public void theStoresFortySixthTileBuysItsOwnItem() {
        long id = login("Lee");
        ApiServiceHandler.INSTANCE.credit(id, 0, 500, 0);
        ApiServiceHandler.INSTANCE.getDecorateCategories().put("1", new java.util.ArrayList<>(java.util.List.of(
                Map.of("categoryId", 71, "decorateType", 4, "name", "Larches"))));
        // String.format with %02d gives names "Larch 00" through "Larch 45", so adapter position
        // 45 is "Larch 45".
        for (int i = 0; i < 46; i++) {
            ApiServiceHandler.INSTANCE.getDecorations().add(Map.of("categoryId", 71, "decorateId", "larch" + i, "decorateName", String.format("Larch %02d", i),
                    "decorateType", 4, "status", 1, "priceVoList", java.util.List.of(Map.of("price", 10, "priceType", "1", "time", 7, "timeType", 1))));
        }
        androidx.fragment.app.FragmentActivity store = open(() -> AppRouter.INSTANCE.openStore(null));
        androidx.recyclerview.widget.RecyclerView[] items = new androidx.recyclerview.widget.RecyclerView[1];
        assertTrue(idleUntil(() -> (items[0] = store.findViewById(R.id.recycler_view)) != null && items[0].getChildCount() > 0, 8000));
        // The list is dragged up by half its height at most 40 times, stopping as soon as adapter
        // position 45 has a bound view holder. After each drag, the test waits up to 300 ms for
        // further pages to load.
        for (int i = 0; i < 40 && items[0].findViewHolderForAdapterPosition(45) == null; i++) {
            Screens.drag(items[0], -items[0].getHeight() / 2f);
            idleUntil(() -> items[0].findViewHolderForAdapterPosition(45) != null, 300);
        }
        View tile = items[0].findViewHolderForAdapterPosition(45).itemView;
        assertEquals("Larch 45", ((TextView) tile.findViewById(R.id.titleText)).getText().toString());
        Screens.tap(tile.findViewById(R.id.buyButton));
        assertTrue(idleUntil(() -> buyDialog(store) != null, 5000));
        Screens.tap(buyDialog(store).getView().findViewById(R.id.action_button));
        // getOrDefault yields an empty list while the user owns nothing, so the poll waits without
        // a null check.
        assertTrue(idleUntil(() -> !ApiServiceHandler.INSTANCE.getOwnedDecorations().getOrDefault(id, java.util.List.of()).isEmpty(), 5000));
        // The first owned decoration must be the 46th item, which shows that the tile bought its
        // own item.
        assertEquals("larch45", ApiServiceHandler.INSTANCE.getOwnedDecorations().get(id).get(0).get("decorateId"));
    }

    @Test
    public void myDecorationsWearABoughtFrame() {
        long id = login("Wes");
        // Two tabs are listed: Frames holds decorateType 4 and Rides holds decorateType 5.
        ApiServiceHandler.INSTANCE.getDecorateCategories().put("2", new java.util.ArrayList<>(java.util.List.of(
                Map.of("categoryId", 21, "decorateType", 4, "name", "Frames"), Map.of("categoryId", 22, "decorateType", 5, "name", "Rides"))));
        // Only the Jade frame has onSale and a price, so it is the pick that can show Buy.
        ApiServiceHandler.INSTANCE.getOwnedDecorations().put(id, new java.util.ArrayList<>(java.util.List.of(Map.of("decorateId", "d3",
                "decorateUserId", id + "-d3", "decorateName", "Jade frame", "decorateType", 4, "status", 1, "onSale", true,
                "priceVoList", java.util.List.of(Map.of("price", 300, "priceType", "1", "time", 7, "timeType", 1))), Map.of("decorateId", "d4",
                "decorateUserId", id + "-d4", "decorateName", "Gold ride", "decorateType", 5, "status", 1))));
        androidx.fragment.app.FragmentActivity page = open(() -> AppRouter.INSTANCE.openDecoration(null));
        androidx.recyclerview.widget.RecyclerView[] items = new androidx.recyclerview.widget.RecyclerView[1];
        // The Frames list must show one row, the Jade frame, since the ride belongs to the other
        // tab.
        assertTrue(idleUntil(() -> (items[0] = page.findViewById(R.id.refresh_list_recycler_view)) != null && items[0].getChildCount() == 1, 8000));
        // The Buy button is looked up from the recycler's grandparent, the page view that holds
        // both.
        View buy = ((View) items[0].getParent().getParent()).findViewById(R.id.refresh_list_action_button);
        assertTrue("Buy hides with nothing picked", !buy.isShown());
        // The Ruby frame is added after the first load, so it can only appear once the Frames list
        // loads again.
        ApiServiceHandler.INSTANCE.getOwnedDecorations().get(id).add(Map.of("decorateId", "d5", "decorateUserId", id + "-d5",
                "decorateName", "Ruby frame", "decorateType", 4, "status", 1));
        // Both labels are checked on the pager_list view and on tab_layout.
        for (int tabs : new int[]{R.id.pager_list, R.id.tab_layout}) {
            for (String tab : new String[]{"Frames", "Rides"}) assertTrue(tab + " reads", Screens.readable(com.hoho.base.Jobs.text(page.findViewById(tabs), tab)));
        }
        // Rides is opened first and must show the Gold ride. Frames then has to show the Ruby
        // frame, which is only there after a reload.
        for (String[] tab : new String[][]{{"Rides", "Gold ride"}, {"Frames", "Ruby frame"}}) { // the second row; Frames shown again reloads
            TextView word = com.hoho.base.Jobs.text(page.findViewById(R.id.tab_layout), tab[0]);
            android.graphics.Rect seen = new android.graphics.Rect();
            int[] at = new int[2];
            word.getLocationInWindow(at);
            // The label's top and bottom must lie within the decor view's height before it is
            // tapped.
            assertTrue(tab[0] + " lies whole on the window", at[1] >= 0 && at[1] + word.getHeight() <= page.getWindow().getDecorView().getHeight());
            Screens.tap(word);
            assertTrue(tab[0] + "' list shows", idleUntil(() -> { // the pager slides over
                // The main looper is advanced 100 ms on each poll, so the pager's slide moves
                // forward between checks.
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                TextView row = com.hoho.base.Jobs.text(page.findViewById(R.id.pager), tab[1]);
                // getGlobalVisibleRect returns true only while some part of the row is visible on
                // screen.
                return row != null && row.getGlobalVisibleRect(seen);
            }, 5000));
        }
        // The reload must replace the list rather than append to it, so "Jade frame" appears once
        // in the dump.
        assertEquals("Frames shown again lists each frame once", 1, Screens.dump(page).split("\"Jade frame\"", -1).length - 1);
        // The first row is the Jade frame, the one on sale.
        Screens.tap(items[0].getChildAt(0));
        assertTrue("Buy shows for a picked frame on sale", buy.isShown());
        Screens.tap(buy);
        assertTrue("Buy opens the buy dialog", idleUntil(() -> buyDialog(page) != null, 5000));
        // Back is pressed while the buy dialog is open. The page is then expected to save the
        // picked frame as worn and close.
        page.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        // The Jade frame has decorateType 4, and getWearing keys each worn decoration by that
        // type, so the key is 4 and the value is its decorateUserId.
        assertTrue(idleUntil(() -> (id + "-d3").equals(ApiServiceHandler.INSTANCE.getWearing().getOrDefault(id, Map.of()).get(4)), 5000));
        assertTrue("the page closes once it is saved", idleUntil(page::isFinishing, 5000));
    }

    @Test
    public void editProfileKeepsTheNewNicknameOnTheServer() {
        long id = login("Ned");
        Activity profile = open(() -> AppRouter.INSTANCE.openPersonData());
        Activity nickname = open(() -> Screens.tap(profile.findViewById(R.id.item_nickname)));
        ((TextView) nickname.findViewById(R.id.sv_name)).setText("Ned Stark");
        // clickText's result is not asserted; the nickname poll below shows whether Save was
        // reached.
        clickText(nickname.getWindow().getDecorView(), nickname.getString(R.string.save));
        assertTrue(idleUntil(() -> "Ned Stark".equals(LoginApiHandler.INSTANCE.user(id).get("nickName")), 5000));
        assertTrue("the page closes once saved", idleUntil(nickname::isFinishing, 5000));
    }

    /** Clicks the shown view that reads the text, as a user taps a label. */
    static boolean clickText(View view, String text) {
        // A view that is not VISIBLE is skipped along with all its children, so hidden labels are
        // never tapped.
        if (view.getVisibility() != View.VISIBLE) return false;
        // contentEquals compares the String with any CharSequence, so styled text still matches.
        // The helper returns whatever the tap returns.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return Screens.tap(view);
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                // Children are searched in order and the search stops at the first one that
                // handled the tap.
                if (clickText(((android.view.ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void accountSecurityDeletesTheAccount() {
        long id = login("Dee");
        Activity settings = open(() -> AppRouter.INSTANCE.openSettingMain(false));
        Activity security = open(() -> Screens.tap(settings.findViewById(R.id.setting_item1)));
        androidx.fragment.app.FragmentActivity delete = open(() -> Screens.tap(security.findViewById(R.id.delete_account_layout)));
        Screens.tap(delete.findViewById(R.id.agree_icon));
        Screens.tap(delete.findViewById(R.id.list_action_button));
        // The poll's result is not asserted; the next line finds the same dialog again.
        idleUntil(() -> find(delete.getSupportFragmentManager(), com.hoho.yy.me.ui.widget.DeleteAccountTipDialog.class) != null, 3000);
        Screens.tap(((androidx.fragment.app.DialogFragment) find(delete.getSupportFragmentManager(), com.hoho.yy.me.ui.widget.DeleteAccountTipDialog.class))
                .getDialog().findViewById(R.id.secondary_button));
        // The account must be gone from the server's account list.
        assertTrue(idleUntil(() -> LoginApiHandler.INSTANCE.getAccounts().stream().noneMatch(a -> a.getUserId() == id), 5000));
        // No stored token may still map to the deleted user's ID.
        assertTrue(standin.StandInState.INSTANCE.getTokens().values().stream().noneMatch(u -> u == id));
    }

    @Test
    public void footprintsAndOnlineAgentsOpenFromTheMeTab() {
        long id = login("Sol");
        LoginApiHandler.Account visited = LoginApiHandler.INSTANCE.newAccount();
        LoginApiHandler.INSTANCE.user(visited.getUserId()).put("nickName", "Zed");
        // The visit makes Zed the one entry the footprint page should list.
        ApiServiceHandler.INSTANCE.recordVisit(id, visited.getUserId());
        LoginApiHandler.Account agent = LoginApiHandler.INSTANCE.newAccount();
        LoginApiHandler.INSTANCE.user(agent.getUserId()).put("nickName", "Agent Kay");
        // The recommended list under key 4 holds the agent, so the online-service page should list
        // "Agent Kay".
        ApiServiceHandler.INSTANCE.getRecommended().put(4, new java.util.ArrayList<>(java.util.List.of(agent.getUserId())));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        Screens.tap(main.findViewById(R.id.main_four_tab));
        assertTrue(idleUntil(() -> main.findViewById(R.id.footprintLayout) != null, 5000));
        Activity footprints = open(() -> Screens.tap(main.findViewById(R.id.footprintLayout)));
        assertTrue(idleUntil(() -> com.jalvedex.start.Screens.dump(footprints).contains("Zed"), 5000));
        // The me tab's activity is still alive behind the footprint page, so its online-service
        // entry can still be tapped.
        Activity agents = open(() -> Screens.tap(main.findViewById(R.id.onlineServiceLayout)));
        assertTrue(idleUntil(() -> com.jalvedex.start.Screens.dump(agents).contains("Agent Kay"), 5000));
    }

    @Test
    public void meServiceReadsTheWalletForOtherParts() throws Exception {
        long id = login("Tia");
        // The assert below reads the third credit argument back as the diamond balance, 12.
        ApiServiceHandler.INSTANCE.credit(id, 70, 12, 0);
        // ARouter looks up the service by its interface, as other parts of the app would.
        com.hoho.base.service.IMeService service = com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .navigation(com.hoho.base.service.IMeService.class);
        // The lambda stands in for a Kotlin suspend block: its second parameter is the
        // continuation that requestWallet needs. runBlocking waits for the result.
        Object result = kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> service.requestWallet(cont));
        // The result's toString is the failure message, so a failed call shows what came back.
        assertTrue(result.toString(), result instanceof com.hoho.net.ApiResult.Success);
        com.hoho.base.model.WalletVo wallet = (com.hoho.base.model.WalletVo) ((com.hoho.net.ApiResult.Success<?>) result).getData();
        assertEquals(12L, wallet.getDiamond());
    }

    @Test
    public void aBuyWithoutEnoughDiamondsIsRefusedAndOffersRecharge() {
        long id = login("Uma");
        // 100 diamonds are fewer than the frame's 300.
        ApiServiceHandler.INSTANCE.credit(id, 0, 100, 0);
        ApiServiceHandler.INSTANCE.getDecorateCategories().put("1", new java.util.ArrayList<>(java.util.List.of(
                Map.of("categoryId", 12, "decorateType", 4, "name", "Frames"))));
        ApiServiceHandler.INSTANCE.getDecorations().add(Map.of("categoryId", 12, "decorateId", "d2", "decorateName", "Ruby frame",
                "decorateType", 4, "status", 1, "priceVoList", java.util.List.of(Map.of("price", 300, "priceType", "1", "time", 7, "timeType", 1))));
        androidx.fragment.app.FragmentActivity store = open(() -> AppRouter.INSTANCE.openStore(null));
        androidx.recyclerview.widget.RecyclerView[] items = new androidx.recyclerview.widget.RecyclerView[1];
        assertTrue(idleUntil(() -> (items[0] = store.findViewById(R.id.recycler_view)) != null && items[0].getChildCount() == 1, 8000));
        Screens.tap(items[0].getChildAt(0).findViewById(R.id.buyButton));
        assertTrue(idleUntil(() -> buyDialog(store) != null, 5000));
        Screens.tap(buyDialog(store).getView().findViewById(R.id.action_button));
        // The refused buy is expected to open a TipDialog offering a recharge.
        assertTrue("the recharge tip opens", idleUntil(() -> find(store.getSupportFragmentManager(), com.hoho.base.ui.dialog.TipDialog.class) != null, 5000));
        // The balance is unchanged at 100.
        assertEquals(100L, ((Number) ApiServiceHandler.INSTANCE.wallet(id).get("diamond")).longValue());
        // Nothing was bought, so no owned-decorations list was ever created for this user.
        assertEquals(null, ApiServiceHandler.INSTANCE.getOwnedDecorations().get(id));
    }

    /** With 16 frames, the 16th, scrolled to and picked, shows its Buy on the screen above the list's end; Buy opens its dialog. */
    @Test
    public void myDecorationsSixteenthFrameBuysItself() {
        long id = login("Ivo");
        ApiServiceHandler.INSTANCE.getDecorateCategories().put("2", new java.util.ArrayList<>(java.util.List.of(Map.of("categoryId", 76, "decorateType", 4, "name", "Frames"))));
        java.util.List<Map<String, Object>> owned = new java.util.ArrayList<>();
        // Indexes run from 1 to 16, so adapter position 15 holds "Frame 16".
        for (int i = 1; i <= 16; i++) {
            owned.add(Map.of("decorateId", "f" + i, "decorateUserId", id + "-f" + i, "decorateName", String.format("Frame %02d", i), "decorateType", 4, "status", 1,
                    "onSale", true, "priceVoList", java.util.List.of(Map.of("price", 30, "priceType", "1", "time", 7, "timeType", 1))));
        }
        ApiServiceHandler.INSTANCE.getOwnedDecorations().put(id, owned);
        androidx.fragment.app.FragmentActivity page = open(() -> AppRouter.INSTANCE.openDecoration(null));
        androidx.recyclerview.widget.RecyclerView[] items = new androidx.recyclerview.widget.RecyclerView[1];
        assertTrue(idleUntil(() -> (items[0] = page.findViewById(R.id.refresh_list_recycler_view)) != null && items[0].getChildCount() > 0, 8000));
        View list = (View) items[0].getParent(), pageView = (View) list.getParent();
        // The list is dragged up by half its height at most 20 times, stopping once adapter
        // position 15 has a bound view holder.
        for (int i = 0; i < 20 && items[0].findViewHolderForAdapterPosition(15) == null; i++) {
            Screens.drag(items[0], -items[0].getHeight() / 2f);
            idleUntil(() -> items[0].findViewHolderForAdapterPosition(15) != null, 300);
        }
        View tile = items[0].findViewHolderForAdapterPosition(15).itemView;
        assertEquals("Frame 16", ((TextView) tile.findViewById(R.id.titleText)).getText().toString());
        Screens.tap(tile);
        View buy = pageView.findViewById(R.id.refresh_list_action_button);
        // Screens.settles is given the condition that Buy is shown with a height.
        Screens.settles(() -> buy.isShown() && buy.getHeight() > 0);
        assertEquals("the grid is as wide as its page", pageView.getWidth(), list.getWidth());
        int[] at = new int[2], end = new int[2];
        buy.getLocationInWindow(at);
        list.getLocationInWindow(end);
        // Buy's top must be at or below the list's bottom, its window y plus its height. Its own
        // bottom must be within the decor view's height.
        assertTrue("Buy lies on the window below the list's end: " + at[1] + " of " + page.getWindow().getDecorView().getHeight(),
                buy.isShown() && buy.getHeight() > 0 && at[1] >= end[1] + list.getHeight() && at[1] + buy.getHeight() <= page.getWindow().getDecorView().getHeight());
        Screens.tap(buy);
        assertTrue("Buy opens the buy dialog", idleUntil(() -> buyDialog(page) != null && buyDialog(page).getView() != null, 5000));
        // tv_name in the dialog must name the picked frame, "Frame 16".
        assertEquals("Frame 16", ((TextView) buyDialog(page).getView().findViewById(R.id.tv_name)).getText().toString());
    }

    /** The buy dialog, which the store's list page shows in its own (child) fragment manager. */
    static com.hoho.yy.me.ui.dialog.decorate.BuyDecorateDialog buyDialog(androidx.fragment.app.FragmentActivity store) {
        // find also walks child fragment managers, so a dialog shown from a fragment is found as
        // well.
        return (com.hoho.yy.me.ui.dialog.decorate.BuyDecorateDialog) find(store.getSupportFragmentManager(), com.hoho.yy.me.ui.dialog.decorate.BuyDecorateDialog.class);
    }

    /**
     * Fragments are searched in the manager's order and each one's children depth-first; the first
     * instance of type wins. The child manager is read only for added fragments. Null means no
     * match.
     */
    static androidx.fragment.app.Fragment find(androidx.fragment.app.FragmentManager fm, Class<?> type) {
        for (androidx.fragment.app.Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return f;
            androidx.fragment.app.Fragment inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    @Test
    public void aReportWithoutPhotosIsRefusedBeforeItIsSent() {
        login("Vic");
        // The report page is opened by its route path with a toUserId extra, as a link would open
        // it.
        Activity report = open(() -> com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/me/report/page")
                .withString("toUserId", "100001").navigation());
        androidx.recyclerview.widget.RecyclerView types = report.findViewById(R.id.history_list);
        assertTrue(idleUntil(() -> types.getChildCount() > 0, 5000));
        // The first row is picked as the report's type.
        Screens.tap(types.getChildAt(0));
        ((TextView) report.findViewById(R.id.search_input)).setText("spam messages");
        Screens.tap(report.findViewById(R.id.action_button));
        // Only a type and text are given and no photos, so the page must refuse with the
        // report_error_tip0 toast before sending.
        assertTrue(toastSays(report.getString(app.UI.R.string.report_error_tip0)));
    }

    static boolean toastSays(String text) {
        // ShadowToast keeps the last toast shown. Its text matches either through
        // getTextOfLatestToast or through a TextView in a custom view; no toast means false.
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        return toast != null && (text.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()) || hasText(toast.getView(), text));
    }

    /**
     * Same walk as clickText, but it does not check visibility and does not tap.
     */
    static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (hasText(((android.view.ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void walletListsTheServersDiamondOffersAndABuyGoesToBilling() {
        LoginApiHandler.Account account = LoginApiHandler.INSTANCE.newAccount();
        account.getOpenIds().put(5, "google-wyn"); // recharging needs a bound Google account
        long id = login("Wyn", account);
        // One Google Play channel with one offer, rs100, priced 0.99 for 100 diamonds.
        ApiServiceHandler.INSTANCE.getRechargeChannels().add(Map.of("payType", 3, "channelName", "Google Play", "items", java.util.List.of(
                Map.of("rechargeSettingId", "rs100", "iapId", "diamond_100", "payType", 3, "payAmount", 0.99, "diamond", 100, "rechargeName", "100"))));
        // testPrices gives the billing client the price "$0.99" for diamond_100, which the page
        // must show.
        com.android.billingclient.api.BillingClient.testPrices.put("diamond_100", "$0.99");
        Activity mall = open(() -> AppRouter.INSTANCE.openDiamond(false));
        assertTrue(idleUntil(() -> com.jalvedex.start.Screens.dump(mall).contains("$0.99") && mall.findViewById(R.id.tv_buy) != null, 8000));
        // Without a bound account the buy asks to bind first, so the test waits for the loaded
        // profile to report isBind.
        assertTrue("the app has the bound account", idleUntil(() -> UserManager.Companion.getDefault().getUserData() != null
                && UserManager.Companion.getDefault().getUserData().isBind(), 8000)); // else the buy asks to bind first
        Screens.tap(mall.findViewById(R.id.tv_buy));
        // The recharge order must be recorded for this user with setting rs100, before billing
        // answers.
        assertTrue("the server took the order", idleUntil(() -> ApiServiceHandler.INSTANCE.getRechargeOrders().values().stream()
                .anyMatch(o -> o.get("userId").equals(id) && "rs100".equals(o.get("rechargeSettingId"))), 5000));
        // The billing answer is unpaid, so the page is expected to toast pay_cancel.
        assertTrue("billing answers unpaid", idleUntil(() -> toastSays(mall.getString(R.string.pay_cancel)), 5000));
        // The test expects the order alone to credit nothing, so the balance stays 0.
        assertEquals(0L, ((Number) ApiServiceHandler.INSTANCE.wallet(id).get("diamond")).longValue());
    }
}
