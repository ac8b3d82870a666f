/*
 * Drives the video module's screens under Robolectric against the handlers of the standin package.
 * Each test fills those handlers' lists and maps, acts on a screen, then reads the handlers back
 * to check what the app sent. The class-wide setup starts StandInServer once and seeds one gift
 * category and one gift. Tests that expect gift 7 rely on that seed staying in the singleton
 * handlers, and anything a test adds stays with it too. The helpers add per-test users and albums,
 * and the tests reuse VideoJobsTest's helpers for the signed-in user, the anchor and calls.
 */
package com.android.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.android.video.ui.CallActivity;
import com.android.video.ui.CenterVideoPlayActivity;
import com.android.video.ui.VideoChatActivity;
import com.android.video.ui.dialog.GiftDialog;
import com.android.video.ui.dialog.VideoChatMoreDialog;
import com.hoho.base.Jobs;
import com.hoho.base.other.AppRouter;
import com.hoho.base.ui.dialog.BeautyFilterDialog;
import com.hoho.base.ui.video.TXVideoBaseView;
import com.jalvedex.R;
import com.jalvedex.start.Screens;
import com.jalvedex.ui.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import standin.ApiServiceHandler;
import standin.CallApiHandler;
import standin.GiftApiHandler;
import standin.HomeApiHandler;
import standin.LoginApiHandler;
import standin.StandInServer;
import standin.UserApiHandler;

/** A paid video's lock, the gift panels, a call's recharge (the anchor app's call and feed: VideoAnchorJobsTest). */
@RunWith(RobolectricTestRunner.class)
public class VideoMoreJobsTest {
    @BeforeClass
    public static void server() {
        // Runs before any test of the class, so the handlers are ready before a screen asks for
        // gifts.
        StandInServer.INSTANCE.start();
        // Category 1 holding gift 7 at 50 diamonds is what the live gift test later expects as the
        // first category's first gift. The maps are copied into HashMaps because Map.of gives an
        // immutable map.
        GiftApiHandler.INSTANCE.getCategories().add(new HashMap<>(Map.of("categoryId", 1, "name", "Hot")));
        GiftApiHandler.INSTANCE.getGifts().add(new HashMap<>(Map.of("presentId", 7L, "presentName", "Rose", "price", 50, "icon", "", "categoryId", 1)));
    }

    /** A video of another user in the album, as the feed and the profile list it. */
    static long video(long albumId, boolean locked, long price) {
        // A new account from the login handler owns the video. The albumId also makes its nickname
        // and URL distinct: 9911 gives Owner9911 and a URL ending in 9911.mp4.
        long owner = LoginApiHandler.INSTANCE.newAccount().getUserId();
        LoginApiHandler.INSTANCE.user(owner).put("nickName", "Owner" + albumId);
        // The owner appears both in the login handler's user record, keyed by the long id, and in
        // the home handler's user list, where userId is stored as a string.
        HomeApiHandler.INSTANCE.getUsers().add(new HashMap<>(Map.of("userId", String.valueOf(owner), "nickName", "Owner" + albumId, "relationType", 0)));
        // price and isLock are the values the lock and its payment work from; the paid-video test
        // passes 30 with locked true.
        UserApiHandler.INSTANCE.getAlbums().add(new HashMap<>(Map.of("albumId", albumId, "userId", String.valueOf(owner), "type", 2,
                "url", "http://videos.example/" + albumId + ".mp4", "cover", "", "price", price, "isLock", locked)));
        return owner;
    }

    private static boolean toastSays(String text) {
        // Matches a plain toast by its text, or a toast with a custom view by searching that view.
        // Because && binds tighter than ||, the view is searched only when it is non-null.
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        return toast != null && (text.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
                || toast.getView() != null && Jobs.text(toast.getView(), text) != null);
    }

    private static void collect(View view, Class<?> type, java.util.List<View> out) {
        // Pre-order and depth-first: a match is added before its children are walked, so out
        // follows layout order. That order is what lets the live gift test pick a count choice by
        // index.
        if (type.isInstance(view)) out.add(view);
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) collect(((android.view.ViewGroup) view).getChildAt(i), type, out);
        }
    }

    static Intent started(Runnable click) {
        // Empties Robolectric's queue of recorded activity starts, so the intent read after click
        // is the one the click caused rather than one left over.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        click.run();
        // Given up to 5000 ms; a null result fails the assertion below.
        Intent next = Jobs.nextIntent(5000);
        assertTrue("a page opens", next != null);
        return next;
    }

    /** A paid video opened from its owner's profile stays locked while the diamonds don't pay for it, and opens once paid. */
    @Test
    public void aPaidVideoStaysLockedUntilItIsPaidWithDiamonds() {
        long me = VideoJobsTest.me();
        // Twenty diamonds against a price of 30 makes the first payment fail. Topping up to 50
        // later leaves 50 − 30 = 20, which is the balance the "paid once" wait looks for.
        ApiServiceHandler.INSTANCE.wallet(me).put("diamond", 20L);
        long owner = video(9911L, true, 30L);
        AppRouter.UserCenterRouter.INSTANCE.openPersonalCenterIfNotNull(String.valueOf(owner));
        Activity centre = VideoJobsTest.next(com.hoho.yy.me.ui.personal.PersonalCenterActivity.class);
        RecyclerView videos = centre.findViewById(R.id.rvThree);
        // The profile's list fills asynchronously. Exactly one row is expected because only one
        // album was added for this owner.
        assertTrue(Screens.idleUntil(() -> videos.getChildCount() == 1, 8000));
        Screens.tap(videos.getChildAt(0));
        // Robolectric records started activities instead of launching them. So the detail intent
        // is read from the profile's shadow, and the player activity is built by hand from it.
        Intent detail = shadowOf(centre).getNextStartedActivity();
        assertEquals(CenterVideoPlayActivity.class.getName(), detail.getComponent().getClassName());
        CenterVideoPlayActivity play = Robolectric.buildActivity(CenterVideoPlayActivity.class, detail).setup().visible().get();
        // A one-element array lets the lambda store the found view, since a captured local must be
        // effectively final.
        View[] lock = new View[1];
        assertTrue("the lock shows", Screens.idleUntil(() -> (lock[0] = play.findViewById(R.id.lock_view)) != null && lock[0].isShown(), 8000));
        Screens.tap(lock[0].findViewById(R.id.view_pay));
        assertTrue("refused", Screens.idleUntil(() -> toastSays("not enough diamonds"), 5000));
        assertTrue("still locked", lock[0].isShown());
        // The refused attempt must leave the wallet untouched, still at 20.
        assertEquals(20L, ((Number) ApiServiceHandler.INSTANCE.wallet(me).get("diamond")).longValue());
        ApiServiceHandler.INSTANCE.wallet(me).put("diamond", 50L);
        Screens.tap(lock[0].findViewById(R.id.view_pay));
        // Waiting on the wallet first means the charge has landed before the unlock record is
        // checked.
        assertTrue("paid once", Screens.idleUntil(() -> ((Number) ApiServiceHandler.INSTANCE.wallet(me).get("diamond")).longValue() == 20L, 5000));
        assertTrue(UserApiHandler.INSTANCE.getUnlocked().get(me).contains(9911L));
        assertTrue("the lock goes", Screens.idleUntil(() -> !lock[0].isShown(), 5000));
        // The player view is looked up anywhere under the decor view rather than by id.
        TXVideoBaseView video = Jobs.find(play.getWindow().getDecorView(), TXVideoBaseView.class);
        assertTrue("the paid video plays", video.getPlayer() != null && video.isPlaying());
    }

    /** The gift panel in a call has a page per category, shows the user's level, and its magic tab lists the magic gifts. */
    @Test
    public void theGiftPanelShowsCategoriesTheLevelAndTheMagicGifts() {
        // Categories 2 and 0 join category 1 from setup. The normal panel is expected to show two
        // pages, for categories 1 and 2, while the magic tab lists gift 9 of category 0.
        GiftApiHandler.INSTANCE.getCategories().add(new HashMap<>(Map.of("categoryId", 2, "name", "Lucky")));
        GiftApiHandler.INSTANCE.getCategories().add(new HashMap<>(Map.of("categoryId", 0, "name", "Magic")));
        GiftApiHandler.INSTANCE.getGifts().add(new HashMap<>(Map.of("presentId", 8L, "presentName", "Clover", "price", 20, "icon", "", "categoryId", 2)));
        GiftApiHandler.INSTANCE.getGifts().add(new HashMap<>(Map.of("presentId", 9L, "presentName", "Genie", "price", 90, "icon", "", "categoryId", 0)));
        VideoChatActivity call = VideoJobsTest.callAnchor(VideoJobsTest.anchor(), 1000);
        GiftDialog panel = VideoJobsTest.openGiftPanel(call);
        androidx.viewpager.widget.ViewPager pages = panel.requireView().findViewById(R.id.view_pager);
        assertEquals("a page per category", 2, pages.getAdapter().getCount());
        assertTrue(Screens.idleUntil(() -> "LV1".contentEquals(panel.getBinding().label.getText()), 5000));
        // Tapping the view with id h switches the same pager to the magic tab, whose adapter then
        // has a single page.
        Screens.tap(panel.requireView().findViewById(R.id.h));
        assertEquals("the magic tab", 1, pages.getAdapter().getCount());
        // Screens.dump(call) is the failure message, so a missing Genie prints the screen.
        assertTrue(Screens.dump(call), Screens.idleUntil(() -> Jobs.text(panel.requireView(), "Genie") != null, 5000));
    }

    /** When the diamonds don't cover the next minute of a paid call, its charge is refused and recharge is offered. */
    @Test
    public void aCallWithoutDiamondsForTheNextMinuteOffersRecharge() {
        VideoChatActivity call = VideoJobsTest.callAnchor(VideoJobsTest.anchor(), 10); // one minute's price
        // The handler's newest call is the one callAnchor just placed; its paid minutes are read
        // at the end.
        CallApiHandler.Call c = CallApiHandler.INSTANCE.getCalls().get(CallApiHandler.INSTANCE.getCalls().size() - 1);
        // Sixty-five seconds runs past the one-minute mark, so the charge for minute 2 falls due.
        for (int second = 0; second < 65; second++) { // the call's clock ticks on its own thread, a second at a time
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            // The condition is never true, so this only lets 20 ms pass, giving the call's clock
            // thread a turn after each simulated second; its result is ignored.
            Screens.idleUntil(() -> false, 20);
        }
        assertTrue("recharge is offered", Screens.idleUntil(() -> call.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof com.hoho.base.ui.widget.dialog.RechargeDialog), 5000));
        // With one minute's price given, minute 1 is paid and minute 2's charge is refused, which
        // is what brings up the RechargeDialog checked above.
        assertEquals("only minute 1 is paid", java.util.Set.of(1), new java.util.HashSet<>(c.getPaidMinutes()));
    }

    /** The live room's gift panel, shown through the IGiftService the live part calls, hands the chosen gift and count to the room. */
    @Test
    public void theLiveGiftPanelHandsTheChosenGiftAndCountToTheRoom() {
        long me = VideoJobsTest.me();
        // A balance of 1000 is more than ten roses at 50 each, which is 500.
        ApiServiceHandler.INSTANCE.wallet(me).put("diamond", 1000L);
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        com.hoho.base.model.GiftGivePostData[] sent = new com.hoho.base.model.GiftGivePostData[1];
        // The service is fetched through ARouter. Only the first callback records what is sent;
        // the others just return Unit.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(com.hoho.base.service.IGiftService.class).showLiveGiftDialog(
                host.getSupportFragmentManager(), 1, (data, position) -> { sent[0] = data; return kotlin.Unit.INSTANCE; },
                () -> kotlin.Unit.INSTANCE, (gift, anonymous, canSend) -> kotlin.Unit.INSTANCE, null);
        com.android.video.ui.dialog.LiveGiftDialog panel = Jobs.shown(host, com.android.video.ui.dialog.LiveGiftDialog.class);
        RecyclerView[] gifts = new RecyclerView[1];
        // The gift list is the RecyclerView inside the dialog's ViewPager. The wait also stores it
        // in gifts[0] for the taps below.
        assertTrue("the first category's gifts", Screens.idleUntil(() -> panel.getDialog() != null && (gifts[0] = Jobs.find(Jobs.find(
                panel.getDialog().getWindow().getDecorView(), androidx.viewpager.widget.ViewPager.class), RecyclerView.class)) != null && gifts[0].getChildCount() > 0, 8000));
        java.util.List<View> counts = new java.util.ArrayList<>();
        // Every ClipPagerTitleView in the dialog is gathered in layout order. The count choices
        // are among them, and index 1 is the one tapped.
        collect(panel.getDialog().getWindow().getDecorView(), com.hoho.base.ui.navigator.title.ClipPagerTitleView.class, counts);
        Screens.tap(gifts[0].getChildAt(0)); // choosing a gift sets the count back to 1
        // Lets 300 ms pass so the gift choice, which resets the count, is done before the count is
        // chosen. In the other order the count would end at 1.
        Screens.idleUntil(() -> false, 300);
        Screens.tap(counts.get(1)); // the count choices read 1, 10, 20, 50: ten at a time
        Screens.tap(gifts[0].getChildAt(0).findViewById(R.id.fl_gift_send));
        assertTrue("the room gets the gift", Screens.idleUntil(() -> sent[0] != null, 5000));
        // Gift 7 is the Rose of category 1 from setup, the first category's first gift.
        assertEquals(7L, sent[0].getPresentId());
        assertEquals(10, sent[0].getCount());
    }

    /** One tap on a lock's pay pays once, also once the lock's animation has played. */
    @Test
    public void oneTapOnALocksPayPaysOnce() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().visible().get();
        // The lock view is built directly in a bare activity, with no screen or server flow around
        // it.
        com.hoho.base.ui.widget.LockChargeView lock = new com.hoho.base.ui.widget.LockChargeView(host);
        host.setContentView(lock);
        int[] paid = {0};
        // The counter lives in an array because the lambda cannot assign a captured local.
        lock.setLockData(2, "", 30, () -> { paid[0]++; return kotlin.Unit.INSTANCE; }, () -> kotlin.Unit.INSTANCE);
        Screens.tap(lock.findViewById(R.id.view_pay));
        lock.onAnimationEnd(new android.animation.ValueAnimator()); // the lock's animation ends (its frames don't run in this host)
        // Both the tap and the animation's end reached the lock, yet the pay action ran exactly
        // once.
        assertEquals(1, paid[0]);
    }
}
