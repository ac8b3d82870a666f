/*
 * Drives the anchor app's me tab and its account-security ID card flow through real activities,
 * using the AnchorAppRunner runner. Each test logs a new user in with MeJobsTest.login and seeds
 * the server handlers' maps with what the screens should show. It then builds activities with
 * Robolectric, taps views and waits until the screen or the server's maps reach the expected
 * state. The flows lean on helpers from MeCentreJobsTest (started, pickPhoto) and
 * HomeAnchorJobsTest (start), so a change there changes these tests too.
 */
package com.hoho.yy.me;

import com.jalvedex.start.Screens;

import static com.hoho.yy.me.MeJobsTest.clickText;
import static com.hoho.yy.me.MeJobsTest.login;
import static com.hoho.yy.me.MeJobsTest.open;
import static com.jalvedex.start.Screens.dump;
import static com.jalvedex.start.Screens.idleUntil;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hoho.base.Jobs;
import com.hoho.base.other.AppRouter;
import com.jalvedex.R;
import com.jalvedex.start.AnchorAppRunner;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.ApiServiceHandler;
import standin.LoginApiHandler;
import standin.StandInServer;
import standin.UserApiHandler;

/** In the anchor app: the anchor's me tab (visitors, earnings, guild invite) and the ID card from account security. */
@RunWith(AnchorAppRunner.class)
public class MeAnchorJobsTest {
    @BeforeClass
    public static void server() {
        // Runs once before any test in the class; the tests then reach the server's data only
        // through the handler singletons.
        StandInServer.INSTANCE.start();
    }

    /** An anchor's me tab shows the visitors (listed in full on the footprints page), the worn badge and this
     * month's coins, and opens the invite page; "go live" with a guild's invitation pending answers it. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void anchorsMeTabShowsVisitorsAndEarningsAndAnswersAGuildInvite() throws java.io.IOException {
        // The id login returns keys every map seeded below, so the screens read data that belongs
        // to the logged-in anchor.
        long me = login("Nia");
        long visitor = LoginApiHandler.INSTANCE.newAccount().getUserId();
        LoginApiHandler.INSTANCE.user(visitor).put("nickName", "Vee");
        // recordVisit takes the visitor first and the visited user second, so Vee appears among
        // the anchor's visitors; the footprints test in MeCentreJobsTest passes the viewer first
        // in the same way.
        ApiServiceHandler.INSTANCE.recordVisit(visitor, me);
        // The key is YearMonth.now() in its yyyy-MM text, so the 640 coins count as this month's,
        // which is the figure the me tab is expected to show; HashMap wraps Map.of because Map.of
        // is immutable.
        ApiServiceHandler.INSTANCE.getEarnings().put(me, new HashMap<>(Map.of(java.time.YearMonth.now().toString(), 640L)));
        // Kept in a local so the last assertion can watch this same map object change its "type"
        // from 3 to 1 once the invitation is agreed to; it is a HashMap so that it can be written
        // to.
        Map<String, Object> labor = new HashMap<>(Map.of("userId", String.valueOf(me), "status", 0, "type", 3, "laborUnionName", "Moon"));
        UserApiHandler.INSTANCE.getLabor().put(me, labor);
        // One decoration of decorateType 6, which the badge list further down expects to show as
        // exactly one item.
        LoginApiHandler.INSTANCE.user(me).put("decorateList", List.of(Map.of("decorateId", "b9", "decorateName", "Moon badge", "decorateType", 6,
                "background", "", "effectsImageName", "", "effectsTime", "", "frame", ""))); // the badge the anchor wears
        // setup() and visible() take the activity through its lifecycle and attach its window, so
        // that layout, isShown and heights give real values.
        com.jalvedex.ui.MainActivity main = Robolectric.buildActivity(com.jalvedex.ui.MainActivity.class).setup().visible().get();
        Screens.tap(main.findViewById(R.id.main_four_tab));
        // getText returns a CharSequence, so contentEquals compares it with "640" without needing
        // a String.
        assertTrue(idleUntil(() -> main.findViewById(R.id.earningsCount) != null
                && "640".contentEquals(((TextView) main.findViewById(R.id.earningsCount)).getText()), 8000));
        assertTrue("the visitor's avatar", idleUntil(() -> main.findViewById(R.id.visitorsView).isShown(), 5000));
        // A height above 1 shows that layout gave the avatar row real space, not just a visible
        // flag.
        assertTrue("the visitors' avatars have room", idleUntil(() -> main.findViewById(R.id.visitorsView).getHeight() > 1, 2000));
        // The avatar must stay under a quarter of the window's height, and the name must have a
        // visible rectangle on screen once the user's own data has arrived.
        assertTrue("the avatar keeps an avatar's size", idleUntil(() -> main.findViewById(R.id.MeAvatar).getHeight() < main.getWindow().getDecorView().getHeight() / 4
                && main.findViewById(R.id.UserName).getGlobalVisibleRect(new android.graphics.Rect()), 5000)); // the name comes with the user's own answer
        org.junit.Assert.assertFalse("no count on a tab without one", main.findViewById(R.id.main_tab_number).isShown());
        // The NATIVE graphics mode on this test lets Screens.png draw the views to real pixels for
        // the "me-tab" image.
        com.jalvedex.start.Screens.png(main, "me-tab");
        RecyclerView badges = main.findViewById(R.id.badgeList);
        assertTrue("the worn badge", idleUntil(() -> badges.getAdapter() != null && badges.getAdapter().getItemCount() == 1, 5000));
        // started empties the queue of started intents, runs the tap and returns the intent it
        // opens; the failure message lists the extras' keys so a missing URL is easy to see.
        android.os.Bundle invite = MeCentreJobsTest.started(() -> Screens.tap(main.findViewById(R.id.inviteLayout))).getExtras();
        assertTrue(String.valueOf(invite.keySet()), invite.toString().contains("/h5/invite")); // the invite page
        Activity visitors = open(() -> Screens.tap(main.findViewById(R.id.footprintLayout))); // the anchor app's list of visitors
        assertTrue(idleUntil(() -> dump(visitors).contains("Vee"), 5000));
        com.jalvedex.start.Screens.png(visitors, "footprints-anchor");
        Screens.tap(main.findViewById(R.id.liveLayout));
        // The dialog appears only because the labor entry seeded above is pending; the test
        // matches its text rather than its class.
        assertTrue("the guild's invitation", idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && MeJobsTest.hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "The guild invite"), 5000));
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Agree"));
        // The wait succeeds only once the server's answer rewrites "type" inside the map object
        // seeded above.
        assertTrue("the guild's invitation is taken", idleUntil(() -> Integer.valueOf(1).equals(labor.get("type")), 5000));
    }

    /** An anchor binds an ID card from account security: the photo is picked, cropped, uploaded and sent for review. */
    @Test
    public void anAnchorSendsAnIdCardPhotoFromAccountSecurity() throws Exception {
        long me = login("Pax");
        com.hoho.home.HomeAnchorJobsTest.start(); // the splash fetches the app's config, which uploads need
        Activity settings = open(() -> AppRouter.INSTANCE.openSettingMain(false));
        Activity security = open(() -> Screens.tap(settings.findViewById(R.id.setting_item1)));
        // The unverified label shows that account security has loaded the ID state before its row
        // is tapped.
        assertTrue(idleUntil(() -> dump(security).contains(security.getString(R.string.id_check_unverified)), 5000));
        Activity card = open(() -> Screens.tap(Jobs.text(security.findViewById(R.id.id_check_layout), security.getString(R.string.id_check_unverified))));
        // Granted before the tap, so that tapping the card view opens the photo picker directly
        // rather than a permission prompt.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                com.hoho.base.utils.AppUtils.INSTANCE.getStoragePermissions().toArray(new String[0]));
        Screens.tap(card.findViewById(R.id.iv_id_card_view));
        // pickPhoto answers the picker that the card page started with a small PNG written to the
        // cache.
        MeCentreJobsTest.pickPhoto(card);
        // The card page then starts the crop screen for a result; Robolectric only records that
        // intent, so the test builds CropActivity from it by hand.
        org.robolectric.shadows.ShadowActivity.IntentForResult cropIntent = shadowOf(card).getNextStartedActivityForResult();
        Activity crop = Robolectric.buildActivity(com.hoho.base.ui.CropActivity.class, cropIntent.intent).setup().visible().get();
        // The condition is never true, so this call only lets the main looper run for 500 ms while
        // the crop screen decodes the photo.
        idleUntil(() -> false, 500);
        assertTrue(clickText(crop.getWindow().getDecorView(), crop.getString(R.string.crop_confirm)));
        assertTrue(idleUntil(crop::isFinishing, 5000));
        // Hands the crop's result code and intent back to the card page, as the system would after
        // the crop finishes.
        shadowOf(card).receiveResult(cropIntent.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        // The upload is treated as finished once no dialog is showing, or none has ever been
        // shown.
        assertTrue("the upload ends", idleUntil(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing(), 8000));
        Screens.tap(card.findViewById(R.id.shapeSecondaryButton));
        // The ID photo must reach the server's map under this account once the secondary button
        // has sent it for review.
        assertTrue("the server has the ID photo", idleUntil(() -> ApiServiceHandler.INSTANCE.getIdCards().get(me) != null, 5000));
    }
}
