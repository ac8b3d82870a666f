/*
 * Robolectric tests that drive more of the me part's pages end to end. Each test signs in with
 * MeJobsTest.login and seeds the server-side maps on ApiServiceHandler or UserApiHandler. It then
 * opens a page with MeJobsTest.open, from an app route or a tap, and taps through it, polling with
 * idleUntil until the page, a bus event or the server's records show the expected result.
 * StandInServer is started once for the class before any test runs. The local find walks a view
 * tree the way MeJobsTest.find walks fragment managers.
 */
package com.hoho.yy.me;

import static com.hoho.yy.me.MeJobsTest.clickText;
import static com.hoho.yy.me.MeJobsTest.login;
import static com.hoho.yy.me.MeJobsTest.open;
import static com.jalvedex.start.Screens.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.hoho.base.other.AppRouter;
import com.jalvedex.R;
import com.jalvedex.start.Screens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Map;

import standin.ApiServiceHandler;
import standin.StandInServer;

/** The me part's jobs that MeJobsTest and MeMoreJobsTest leave out: cache, version, about us, coins, feedback replies. */
@RunWith(RobolectricTestRunner.class)
public class MeExtraJobsTest {
    /**
     * JUnit runs this once, before the first test of the class, so every test below finds the
     * server already started.
     */
    @BeforeClass
    public static void server() {
        StandInServer.INSTANCE.start();
    }

    /** Settings clear the cached files and tell that no newer version is known. */
    @Test
    public void settingsClearTheCacheAndTellThereIsNoNewVersion() throws Exception {
        login("Cal");
        // The file sits in a .netCache folder under the app's cache directory. That folder may not
        // exist yet, so mkdirs must run before createNewFile. createNewFile returns false when the
        // file is already there, which fails the assert below.
        File cached = new File(new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), ".netCache"), "page.json");
        cached.getParentFile().mkdirs();
        assertTrue(cached.createNewFile());
        // open drops any activity starts already queued, runs the route and builds the one
        // activity the route starts, so settings is a live, visible page.
        Activity settings = open(() -> AppRouter.INSTANCE.openSettingMain(false));
        // setting_item6 brings up a confirm dialog. Its "Define" button is then found by text in
        // the decor view of the latest dialog Robolectric recorded.
        Screens.tap(settings.findViewById(R.id.setting_item6));
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Define"));
        // The file is deleted after the tap, not during it, so its absence is polled for up to
        // 5000 ms.
        assertTrue("the cached file is deleted", idleUntil(() -> !cached.exists(), 5000));
        // setting_item8 is expected to answer with a toast that equals the no_new_version string
        // resource.
        Screens.tap(settings.findViewById(R.id.setting_item8));
        assertTrue(MeJobsTest.toastSays(settings.getString(R.string.no_new_version)));
    }

    /** The language page lists the languages and closes once one is confirmed. */
    @Test
    public void languagePageConfirmsTheChosenLanguage() {
        login("Lea");
        Activity settings = open(() -> AppRouter.INSTANCE.openSettingMain(false));
        // The settings page must stay open behind the language page, so its view can still be
        // tapped from inside the route.
        Activity language = open(() -> Screens.tap(settings.findViewById(R.id.setting_item2)));
        // idleUntil returns true once a ListView appears in the tree within 5000 ms; only then is
        // it looked up again and kept. On a timeout, list stays null and the next assert fails.
        android.widget.ListView list = Screens.idleUntil(() -> find(language.getWindow().getDecorView(), android.widget.ListView.class) != null, 5000)
                ? find(language.getWindow().getDecorView(), android.widget.ListView.class) : null;
        assertTrue("the languages are listed", list != null && list.getCount() > 0);
        // A one-slot array lets the observer lambda store the event, since a lambda cannot assign
        // a local variable.
        Object[] chosen = new Object[1];
        // observeForever needs no lifecycle owner. It is registered before Confirm is tapped, so
        // an event posted by that tap reaches chosen[0].
        com.hoho.base.bus.LiveDataBus.Companion.with(com.hoho.base.bus.SelectLanguageEvent.class.getSimpleName(), Object.class)
                .observeForever(e -> chosen[0] = e);
        assertTrue("Confirm reads on the title bar", Screens.readable(com.hoho.base.Jobs.text(language.getWindow().getDecorView(), language.getString(R.string.confirm))));
        assertTrue(clickText(language.getWindow().getDecorView(), language.getString(R.string.confirm)));
        // instanceof is false while chosen[0] is still null, so the poll keeps waiting until the
        // event has arrived.
        assertTrue("the chosen language is announced", idleUntil(() -> chosen[0] instanceof com.hoho.base.bus.SelectLanguageEvent, 3000));
        assertTrue(language.isFinishing());
    }

    /** About us shows the app's name and version. */
    @Test
    public void aboutUsShowsTheAppsVersion() {
        login("Abe");
        Activity settings = open(() -> AppRouter.INSTANCE.openSettingMain(false));
        Activity about = open(() -> Screens.tap(settings.findViewById(R.id.setting_item4)));
        String footer = ((TextView) about.findViewById(R.id.footer_text)).getText().toString();
        // The footer is also the failure message, so a mismatch shows what was read. With a
        // version name of 2.3, the footer must begin with "2.3.".
        assertTrue(footer, footer.startsWith(com.hoho.base.utils.AppUtils.INSTANCE.getVersionName(about) + "."));
        View bar = about.findViewById(R.id.title_bar); // the title bar the me tab's and settings' pages share
        TextView back = bar.findViewById(R.id.left_icon_word);
        // getWidth() > 0 requires the label to have been laid out with room, not just present in
        // the tree.
        assertTrue("the back button says Back", back.getWidth() > 0 && Screens.readable(back) && "Back".contentEquals(back.getText()));
        Screens.tap(bar.findViewById(R.id.left_icon));
        assertTrue("back closes the page", about.isFinishing());
    }

    /** The wallet's tabs read, picked or not; its coins tab shows the coins; exchanging them asks for a bound phone first. */
    @Test
    public void coinsTabShowsTheCoinsAndAsksForABoundPhoneBeforeExchanging() {
        long id = login("Cora");
        // The coins balance is set directly under the wallet key "mcoin", so the coins tab has 320
        // to show.
        ApiServiceHandler.INSTANCE.wallet(id).put("mcoin", 320L);
        androidx.fragment.app.FragmentActivity mall = open(() -> AppRouter.INSTANCE.openDiamond(false));
        // The poll below fills this array with the two tab labels, because its lambda cannot
        // assign locals.
        TextView[] tabs = new TextView[2];
        // && short-circuits, so the coins tab label is looked for only once the diamond tab label
        // has been found. The poll passes only when both are found within 5000 ms.
        assertTrue(idleUntil(() -> (tabs[0] = com.hoho.base.Jobs.text(mall.getWindow().getDecorView(), mall.getString(R.string.diamond_tab))) != null
                && (tabs[1] = com.hoho.base.Jobs.text(mall.getWindow().getDecorView(), mall.getString(R.string.coins_tab))) != null, 5000));
        // Each tab is tapped in turn, and both labels are checked after each tap, so each label is
        // checked both as the picked tab and as the other one.
        for (TextView tab : tabs) {
            Screens.tap(tab);
            assertTrue("the picked tab's and the other tab's words read on their grounds", Screens.readable(tabs[0]) && Screens.readable(tabs[1]));
        }
        assertTrue("the coins are shown", idleUntil(() -> Screens.dump(mall).contains("320"), 5000));
        // MeJobsTest.find searches the activity's fragments and their child managers in turn, and
        // returns the first CoinsFragment it meets.
        com.hoho.yy.me.ui.fragment.CoinsFragment coins = (com.hoho.yy.me.ui.fragment.CoinsFragment)
                MeJobsTest.find(mall.getSupportFragmentManager(), com.hoho.yy.me.ui.fragment.CoinsFragment.class);
        // With no phone bound to the account, this exchange button is expected to bring up a
        // TipDialog rather than exchange.
        Screens.tap(coins.requireView().findViewById(R.id.action_button));
        com.hoho.base.ui.dialog.TipDialog tip = com.hoho.base.Jobs.shown(mall, com.hoho.base.ui.dialog.TipDialog.class);
        // The tip's convert action must start an activity; open returns it, and the assert
        // requires BindPhoneActivity.
        Activity bind = open(() -> clickText(tip.requireView(), mall.getString(R.string.convert_tip_action)));
        assertEquals(com.hoho.yy.me.ui.security.BindPhoneActivity.class, bind.getClass());
    }

    /** An answered feedback shows the server's reply in its detail, reached from the reply tab. */
    @Test
    public void answeredFeedbackShowsItsReplyInTheDetail() {
        long id = login("Fay");
        // computeIfAbsent creates this user's feedback list on first use, so the add below works
        // whether or not the user has sent feedback before.
        java.util.List<java.util.Map<String, Object>> mine = ApiServiceHandler.INSTANCE.getFeedbacks()
                .computeIfAbsent(id, k -> new java.util.ArrayList<>());
        // The entry is a mutable HashMap copy of the Map.of literal. It carries the reply text
        // that the detail page must show later.
        mine.add(new java.util.HashMap<>(Map.of("feedbackId", id + "-1", "feedbackType", 1, "question", "Where is my gift?",
                "contactInfo", "", "status", 2, "reply", "It is in your bag now", "createTime", "1700000000000")));
        Activity page = open(() -> AppRouter.INSTANCE.openFeedback());
        // Passing false for smoothScroll jumps straight to page 1, so the reply tab's list loads
        // without waiting for a slide.
        find(page.getWindow().getDecorView(), androidx.viewpager.widget.ViewPager.class).setCurrentItem(1, false); // the user swipes to the reply tab (the swipe ended)
        assertTrue(idleUntil(() -> Screens.dump(page).contains("Where is my gift?"), 5000));
        androidx.fragment.app.Fragment replies = MeJobsTest.find(((androidx.fragment.app.FragmentActivity) page).getSupportFragmentManager(),
                com.hoho.yy.me.ui.ReplyFragment.class);
        // The first row of the reply fragment's RecyclerView is the seeded feedback. Tapping it
        // must start the detail activity, which open builds.
        Activity detail = open(() -> Screens.tap(find(replies.requireView(), androidx.recyclerview.widget.RecyclerView.class).getChildAt(0)));
        assertTrue(idleUntil(() -> Screens.dump(detail).contains("It is in your bag now"), 5000));
        assertFalse(detail.isFinishing());
    }

    /** A chosen lucky ID is checked on the server, priced, and bought with diamonds. */
    @Test
    public void aChosenLuckyIdIsBoughtWithDiamonds() {
        long id = login("Lux");
        // The third credit argument is the one the last assert reads back as the diamond balance:
        // 800 are credited before the purchase.
        ApiServiceHandler.INSTANCE.credit(id, 0, 800, 0);
        // The price entry uses Map.of, so it is immutable; the page only reads it.
        ApiServiceHandler.INSTANCE.getLuckyIdPrices().put(4, java.util.List.of(Map.of("price", 500, "time", 30, "timeType", 1)));
        androidx.fragment.app.FragmentActivity page = open(() -> com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/me/customLuckyId/activity").navigation()); // as a banner's or page's link opens it
        ((TextView) page.findViewById(R.id.etInput)).setText("8888");
        Screens.tap(page.findViewById(R.id.btnSecond));
        // The price label joins the one price entry's price and time with a slash: 500 and 30 give
        // "500/30".
        assertTrue("the price is shown", idleUntil(() -> ((TextView) page.findViewById(R.id.tvFour)).getText().toString().equals("500/30"), 5000));
        Screens.tap(page.findViewById(R.id.btnFirst));
        com.hoho.yy.me.ui.dialog.decorate.BuyDecorateDialog buy = com.hoho.base.Jobs.shown(page, com.hoho.yy.me.ui.dialog.decorate.BuyDecorateDialog.class);
        assertTrue(idleUntil(() -> buy.getView() != null, 3000));
        Screens.tap(buy.getView().findViewById(R.id.action_button));
        // getLuckyIds maps a user ID to the lucky ID the server sold them, so this waits until
        // "8888" is recorded for this user.
        assertTrue("the server sold the ID", idleUntil(() -> "8888".equals(ApiServiceHandler.INSTANCE.getLuckyIds().get(id)), 5000));
        // 800 diamonds credited minus the 500 price leaves 300.
        assertEquals(300L, ((Number) ApiServiceHandler.INSTANCE.wallet(id).get("diamond")).longValue());
    }

    /** The store previews a profile card on the user's own card before buying. */
    @Test
    public void storePreviewsAProfileCardWithTheUsersName() {
        login("Pam");
        com.hoho.base.model.UserManager user = com.hoho.base.model.UserManager.Companion.getDefault();
        // The preview must show the user's own nickname, so the test waits until UserManager holds
        // a profile named "Pam" before opening the store.
        assertTrue("the profile is in", idleUntil(() -> user.getUserData() != null && "Pam".equals(user.getUserData().getNickName()), 5000));
        // Store tests put their categories under key "1", replacing whatever an earlier test left
        // there.
        ApiServiceHandler.INSTANCE.getDecorateCategories().put("1", new java.util.ArrayList<>(java.util.List.of(
                Map.of("categoryId", 31, "decorateType", 1, "name", "Cards"))));
        ApiServiceHandler.INSTANCE.getDecorations().add(Map.of("categoryId", 31, "decorateId", "c1", "decorateName", "Star card", "frame", "",
                "decorateType", 1, "status", 1, "priceVoList", java.util.List.of(Map.of("price", 100, "priceType", "1", "time", 7, "timeType", 1))));
        androidx.fragment.app.FragmentActivity store = open(() -> AppRouter.INSTANCE.openStore(null));
        androidx.recyclerview.widget.RecyclerView[] items = new androidx.recyclerview.widget.RecyclerView[1];
        // The list must show exactly one tile, the card seeded above, before its detail button is
        // tapped.
        assertTrue(idleUntil(() -> (items[0] = store.findViewById(R.id.recycler_view)) != null && items[0].getChildCount() == 1, 8000));
        Screens.tap(items[0].getChildAt(0).findViewById(R.id.detailButton));
        decorate.ProfilePreviewDialog[] preview = new decorate.ProfilePreviewDialog[1];
        assertTrue(idleUntil(() -> (preview[0] = (decorate.ProfilePreviewDialog) MeJobsTest.find(store.getSupportFragmentManager(),
                decorate.ProfilePreviewDialog.class)) != null && preview[0].getView() != null, 5000));
        // hasText walks the preview's views for a TextView whose text equals "Pam".
        assertTrue(MeJobsTest.hasText(preview[0].getView(), "Pam"));
    }

    /** The store's other previews (mount, chat bubble, badge, icon) open by the item's decoration type. */
    @Test
    public void storePreviewsMountsBubblesBadgesAndIcons() {
        login("Kit");
        ApiServiceHandler.INSTANCE.getDecorateCategories().put("1", new java.util.ArrayList<>(java.util.List.of(
                Map.of("categoryId", 32, "decorateType", 2, "name", "All"))));
        // types and previews are parallel arrays. The i-th item added has decorateType types[i],
        // and its tile's detail button must open previews[i]. This relies on the tiles appearing
        // in the order the items were added.
        int[] types = {2, 7, 8, 4};
        for (int type : types) {
            ApiServiceHandler.INSTANCE.getDecorations().add(Map.of("categoryId", 32, "decorateId", "p" + type, "decorateName", "Item " + type,
                    "icon", "", "decorateType", type, "status", 1, "priceVoList", java.util.List.of(Map.of("price", 100, "priceType", "1", "time", 7, "timeType", 1))));
        }
        androidx.fragment.app.FragmentActivity store = open(() -> AppRouter.INSTANCE.openStore(null));
        androidx.recyclerview.widget.RecyclerView[] items = new androidx.recyclerview.widget.RecyclerView[1];
        // The poll waits until all four tiles are laid out, so getChildAt(i) below reaches each
        // one.
        assertTrue(idleUntil(() -> (items[0] = store.findViewById(R.id.recycler_view)) != null && items[0].getChildCount() == types.length, 8000));
        Class<?>[] previews = {decorate.MountPreviewDialog.class, decorate.BubblePreviewDialog.class, decorate.BadgePreviewDialog.class, decorate.IconPreviewDialog.class};
        for (int i = 0; i < types.length; i++) {
            Screens.tap(items[0].getChildAt(i).findViewById(R.id.detailButton));
            Class<?> kind = previews[i];
            androidx.fragment.app.DialogFragment[] shown = new androidx.fragment.app.DialogFragment[1];
            assertTrue(kind.getSimpleName(), idleUntil(() -> (shown[0] = (androidx.fragment.app.DialogFragment) MeJobsTest.find(
                    store.getSupportFragmentManager(), kind)) != null && shown[0].getView() != null, 5000));
            // Each preview is dismissed, and the test waits until it leaves the fragment manager
            // before the next tile is tapped. That wait's result is not asserted.
            shown[0].dismissAllowingStateLoss();
            idleUntil(() -> MeJobsTest.find(store.getSupportFragmentManager(), kind) == null, 3000);
        }
    }

    /** "Go live" on the me tab asks the server for the anchor's state; an approved anchor reaches the live preview. */
    @Test
    public void goLiveTakesAnApprovedAnchorToTheLivePreview() {
        long id = login("Gia");
        // The user's entry in UserApiHandler's labor map holds the anchor state the go-live check
        // reads back from the server.
        standin.UserApiHandler.INSTANCE.getLabor().put(id, new java.util.HashMap<>(Map.of("userId", String.valueOf(id), "status", 1,
                "type", 1, "liveRoomCover", "cover.png", "liveRoomCoverStatus", 1)));
        // Camera and microphone permissions are granted on the shadow application before the tap,
        // so checks for them pass.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
        com.jalvedex.ui.MainActivity main = org.robolectric.Robolectric.buildActivity(com.jalvedex.ui.MainActivity.class).setup().visible().get();
        Screens.tap(main.findViewById(R.id.main_four_tab));
        assertTrue(idleUntil(() -> main.findViewById(R.id.liveLayout) != null, 5000));
        // Each call pops one queued start. Looping until null empties the queue, so the next
        // started activity is the one the tap causes.
        while (org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        Screens.tap(main.findViewById(R.id.liveLayout));
        // nextActivity waits up to 5000 ms for an activity start and yields null if none comes,
        // which the message below prints.
        android.content.Intent next = com.jalvedex.start.Screens.nextActivity(org.robolectric.RuntimeEnvironment.getApplication(), 5000);
        assertTrue(String.valueOf(next), next != null && next.getComponent().getClassName().equals(
                com.module.livePush.ui.activity.LivePushPreviewActivity.class.getName()));
    }

    /**
     * Depth-first, pre-order search. The view itself is returned if it is an instance of type;
     * otherwise a ViewGroup's children are searched in child order and the first match is
     * returned. Views that are not groups are leaves, and null means no match in the whole tree.
     */
    @SuppressWarnings("unchecked")
    static <V extends android.view.View> V find(android.view.View view, Class<V> type) {
        if (type.isInstance(view)) return (V) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                V found = find(((android.view.ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
