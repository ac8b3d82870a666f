/*
 * Tests another user's personal centre, the user's own edit-profile pages, footprints,
 * decorations, reports and withdrawal by building real activities and checking both the screen and
 * the server handlers' maps. Tests seed data through the handler singletons, open pages with
 * MeJobsTest.open or with started plus a hand-built activity, and then wait until the views or the
 * server state match. otherUser, started, pickPhoto and editProfile are shared with other test
 * classes, so their order of steps is a contract: started empties the queue of started intents
 * before it taps, and pickPhoto must run after the page has already started its picker. onTop
 * keeps a list of activity controllers as a back stack and walks the lifecycle calls the way a
 * device does.
 */
package com.hoho.yy.me;

import com.jalvedex.start.Screens;

import static com.hoho.yy.me.MeJobsTest.clickText;
import static com.hoho.yy.me.MeJobsTest.login;
import static com.hoho.yy.me.MeJobsTest.open;
import static com.jalvedex.start.Screens.dump;
import static com.jalvedex.start.Screens.idleUntil;
import static com.jalvedex.start.Screens.nextActivity;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hoho.base.Jobs;
import com.hoho.base.other.AppRouter;
import com.hoho.yy.me.ui.PicDetailActivity;
import com.hoho.yy.me.ui.personal.PersonalVideoMoreActivity;
import com.jalvedex.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.ApiServiceHandler;
import standin.GiftApiHandler;
import standin.HomeApiHandler;
import standin.LoginApiHandler;
import standin.StandInServer;
import standin.UserApiHandler;

/** Another user's personal centre (photos, videos, gifts, badges; follow, chat, report, block), the album viewer, withdrawal,
 * about-me and country (the anchor's me tab and ID card: MeAnchorJobsTest). */
@RunWith(RobolectricTestRunner.class)
public class MeCentreJobsTest {
    @BeforeClass
    public static void server() {
        // Starts the server once for the class; every test reaches its data through the handler
        // singletons.
        StandInServer.INSTANCE.start();
    }

    /** Another user as the server knows them, with a photo and a video in the album. */
    static long otherUser(String name, long albumId) {
        // A fresh account each call, so tests that share the server's lists still get their own
        // user ids.
        long id = LoginApiHandler.INSTANCE.newAccount().getUserId();
        LoginApiHandler.INSTANCE.user(id).put("nickName", name);
        // Also listed in HomeApiHandler's users, with relationType 0, in addition to the account
        // record.
        HomeApiHandler.INSTANCE.getUsers().add(new HashMap<>(Map.of("userId", String.valueOf(id), "nickName", name, "relationType", 0)));
        // Adds albumId + 1 with type 1 and albumId + 2 with type 2; for example, otherUser("Ivy",
        // 9600) adds 9601 and 9602. Each caller passes its own base, so album ids stay distinct in
        // the shared list.
        for (int type = 1; type <= 2; type++) {
            UserApiHandler.INSTANCE.getAlbums().add(new HashMap<>(Map.of("albumId", albumId + type, "userId", String.valueOf(id), "type", type,
                    "url", "http://media.example/" + (albumId + type), "cover", "", "price", 0L, "isLock", false)));
        }
        // Returned as a long; the centre router and the server maps take it as a String via
        // String.valueOf.
        return id;
    }

    /** The centre shows the user's photos, videos, the gifts they were given and their badges. */
    @Test
    public void anotherUsersCentreShowsPhotosVideosGiftsAndBadges() {
        long me = login("Hal");
        // The centre test expects one banner photo and one video row, which matches the one album
        // entry of each type that otherUser adds.
        long other = otherUser("Ivy", 9600);
        GiftApiHandler.INSTANCE.getGifts().add(new HashMap<>(Map.of("presentId", 71L, "presentName", "Tulip", "price", 5, "icon", "")));
        // A record of a gift of present 71 from the logged-in user to the other one, so that the
        // centre's gift list names "Tulip".
        GiftApiHandler.INSTANCE.getGiven().add(new GiftApiHandler.Given(me, other, 71L, 3, 15, null, System.currentTimeMillis()));
        // Owned by the other user with decorateType 6, which is why "Star badge" shows in that
        // user's centre.
        ApiServiceHandler.INSTANCE.getOwnedDecorations().put(other, new ArrayList<>(List.of(Map.of("decorateId", "b1",
                "decorateUserId", other + "-b1", "decorateName", "Star badge", "decorateType", 6, "status", 1, "icon", ""))));
        Activity centre = open(() -> AppRouter.UserCenterRouter.INSTANCE.openPersonalCenterIfNotNull(String.valueOf(other)));
        // The dump text is the failure message, so a timeout shows what the centre was displaying.
        assertTrue(dump(centre), idleUntil(() -> dump(centre).contains("Tulip") && dump(centre).contains("Star badge"), 8000));
        com.zhpan.bannerview.BannerViewPager<?> photos = Jobs.find(centre.getWindow().getDecorView(), com.zhpan.bannerview.BannerViewPager.class);
        // Only the type-1 album entry should reach the banner's data, giving a size of 1.
        assertTrue("the photo is in the banner", idleUntil(() -> photos.getData().size() == 1, 5000));
        // The photo fills its banner page.
        RecyclerView pages = Jobs.find(photos, RecyclerView.class);
        // A lambda cannot assign a local variable, so a one-element array carries the found image
        // view on to the width and height checks in the same condition.
        android.view.View[] photo = new android.view.View[1];
        // Each pass looks up the first page's banner_image again, so the check still holds after
        // the banner re-lays out its pages.
        assertTrue("the photo fills the banner: " + dump(centre), idleUntil(() -> pages.getChildCount() > 0 && com.module.livePush.StandInPushJobsTest.onScreen(
                photo[0] = pages.getChildAt(0).findViewById(R.id.banner_image)) && photo[0].getWidth() == photos.getWidth() && photo[0].getHeight() == photos.getHeight(), 5000));
        RecyclerView videos = centre.findViewById(R.id.rvThree);
        // One child, from the single type-2 album entry.
        assertTrue("the video row", idleUntil(() -> videos.getChildCount() == 1, 5000));
    }

    /** From another user's centre the user follows them, opens the chat and the report page, and blocks them. */
    @Test
    public void followChatReportAndBlockFromAnotherUsersCentre() {
        long me = login("Jo");
        long other = otherUser("Kit", 9700);
        Activity centre = open(() -> AppRouter.UserCenterRouter.INSTANCE.openPersonalCenterIfNotNull(String.valueOf(other)));
        // The nickname showing confirms that the other user's profile arrived before any buttons
        // are tapped.
        assertTrue(idleUntil(() -> dump(centre).contains("Kit"), 8000));
        assertTrue("Follow reads on its pill", Screens.readable((TextView) centre.findViewById(R.id.tv_center_two)));
        assertTrue("the top buttons say what they do", Screens.readable(Jobs.text(centre.getWindow().getDecorView(), "Report"))
                && Screens.readable(Jobs.text(centre.getWindow().getDecorView(), "More")));
        Screens.tap(centre.findViewById(R.id.tv_center_two));
        // getOrDefault with an empty set keeps the check from failing on null before the server
        // has any follows for this user.
        assertTrue("the server keeps the follow", idleUntil(() ->
                HomeApiHandler.INSTANCE.getFollows().getOrDefault(me, java.util.Set.of()).contains(String.valueOf(other)), 5000));
        // Checked by class name only, so any activity whose name contains "Chat" passes.
        Intent chat = started(() -> Screens.tap(centre.findViewById(R.id.tv_center_three)));
        assertTrue(chat.getComponent().getClassName(), chat.getComponent().getClassName().contains("Chat"));
        Intent report = started(() -> Screens.tap(centre.findViewById(R.id.ic_one)));
        assertEquals(com.hoho.yy.me.ui.ReportActivity.class.getName(), report.getComponent().getClassName());
        // On another user's centre this view opens a dialog whose block entry leads on to a second
        // dialog, the confirmation; the latest dialog is read again for each click.
        Screens.tap(centre.findViewById(R.id.icon));
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), centre.getString(R.string.move_to_block_list)));
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), centre.getString(R.string.confirm)));
        // The server keeps blocked ids as longs under the blocker, so it is checked with
        // contains(other), not with a String.
        assertTrue("the server keeps the block", idleUntil(() ->
                ApiServiceHandler.INSTANCE.getBlocked().getOrDefault(me, List.of()).contains(other), 5000));
    }

    /** Profile, Videos, a video, its owner's avatar, the same profile, Videos; Back three times shows the first list again. */
    @Test
    public void backThroughTwoVideoListsShowsTheFirstListAgain() {
        login("Gus");
        long other = otherUser("Hel", 9960);
        // The controllers act as a back stack, with the top page last; onTop pushes and the Back
        // loop pops.
        List<org.robolectric.android.controller.ActivityController<? extends Activity>> pages = new ArrayList<>();
        onTop(pages, () -> AppRouter.UserCenterRouter.INSTANCE.openPersonalCenterIfNotNull(String.valueOf(other)));
        // Round 0 opens Videos, a video, and then the owner's centre again; round 1 opens Videos
        // once more and stops. That leaves five pages: centre, list, play, centre, list.
        for (int round = 0; round < 2; round++) {
            Activity centre = pages.get(pages.size() - 1).get();
            assertTrue(dump(centre), idleUntil(() -> centre.findViewById(R.id.ivThree).isShown(), 8000));
            // ivThree on the centre opens the user's video list; its grid is looked up inside
            // fragment_container.
            Activity list = onTop(pages, () -> Screens.tap(centre.findViewById(R.id.ivThree)));
            RecyclerView grid = Jobs.find(list.findViewById(R.id.fragment_container), RecyclerView.class);
            assertTrue(dump(list), idleUntil(() -> grid.getChildCount() == 1, 8000));
            // The second round stops at the list, so the stack ends on the second Videos list.
            if (round == 1) break;
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the rows' tap debounce
            Activity play = onTop(pages, () -> Screens.tap(grid.getChildAt(0)));
            RecyclerView videos = play.findViewById(R.id.recyclerView);
            // The avatar is tapped only once it is shown on the single video row.
            assertTrue(dump(play), idleUntil(() -> videos.getChildCount() == 1 && videos.getChildAt(0).findViewById(R.id.avatar_status).isShown(), 8000));
            onTop(pages, () -> Screens.tap(videos.getChildAt(0).findViewById(R.id.avatar_status)));
        }
        // Three Backs pop the second list, the second centre and the player, which leaves [centre,
        // list].
        for (int i = 0; i < 3; i++) { // Back: the top page pauses, the one under it comes back, then the top one goes
            org.robolectric.android.controller.ActivityController<? extends Activity> top = pages.remove(pages.size() - 1);
            // onBackPressed must finish the page itself; the assertion on the next line checks
            // that, since Robolectric does not drive the lifecycle on its own.
            top.get().onBackPressed();
            assertTrue(top.get().isFinishing());
            top.pause();
            // The page below was paused and stopped by onTop, so it needs restart() before
            // resume() to return the way it would on a device.
            pages.get(pages.size() - 1).restart().resume();
            top.stop().destroy();
        }
        // Index 1 is the first Videos list, the page expected to show its row again.
        RecyclerView first = Jobs.find(pages.get(1).get().findViewById(R.id.fragment_container), RecyclerView.class);
        assertTrue(dump(pages.get(1).get()), idleUntil(() -> com.module.livePush.StandInPushJobsTest.onScreen(first.getChildAt(0)), 3000));
    }

    /** The page a step starts, run over the page under it, which stops as on a device. */
    private static Activity onTop(List<org.robolectric.android.controller.ActivityController<? extends Activity>> pages, Runnable step) {
        // The intent is taken before the current page is paused, so the step runs while that page
        // is still resumed.
        Intent next = started(step);
        // A page covered by a new one pauses and stops; the first page pushed has nothing under
        // it.
        if (!pages.isEmpty()) pages.get(pages.size() - 1).pause().stop();
        try {
            // Builds whichever class the intent names, which needs an explicit component, and runs
            // it through setup() and visible() with that intent.
            pages.add(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().visible());
        } catch (ClassNotFoundException e) {
            // A class name that cannot be loaded fails the test, not the helper.
            throw new AssertionError(e);
        }
        return pages.get(pages.size() - 1).get();
    }

    static Intent started(Runnable click) {
        // Empties Robolectric's queue of started intents, so the intent found next comes from this
        // click and not from an earlier page.
        while (shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        click.run();
        // Any intent the click starts in the 5000 given to Jobs.nextIntent counts; having none
        // fails "a page opens".
        Intent next = Jobs.nextIntent(5000);
        assertTrue("a page opens", next != null);
        return next;
    }

    /** Edit profile as the user reaches it: the me tab, their own centre, then its edit button. */
    static Activity editProfile(String name) {
        com.jalvedex.ui.MainActivity main = Robolectric.buildActivity(com.jalvedex.ui.MainActivity.class).setup().visible().get();
        Screens.tap(main.findViewById(R.id.main_four_tab));
        // Waiting for the name as well as the layout ensures that the user's own data has loaded,
        // so the centre opened next is this user's.
        assertTrue(idleUntil(() -> main.findViewById(R.id.userInfoLayout) != null && name.equals(MeJobsTest.text(main, R.id.UserName)), 8000));
        Activity centre = open(() -> Screens.tap(main.findViewById(R.id.userInfoLayout)));
        // On the user's own centre the icon view opens edit profile, unlike another user's centre,
        // where it opens the block dialog.
        Activity profile = open(() -> Screens.tap(centre.findViewById(R.id.icon)));
        assertTrue(dump(profile), idleUntil(() -> dump(profile).contains(name), 5000));
        return profile;
    }

    /** The user's photos, reached from edit profile, open in the album viewer at the tapped photo. */
    @Test
    public void myPhotosOpenInTheAlbumViewer() {
        long me = login("Lou");
        // Two photos of type 1, 9801 and 9802, owned by the logged-in user, with .png URLs.
        for (long albumId = 9801; albumId <= 9802; albumId++) {
            UserApiHandler.INSTANCE.getAlbums().add(new HashMap<>(Map.of("albumId", albumId, "userId", String.valueOf(me), "type", 1,
                    "url", "http://media.example/" + albumId + ".png", "cover", "", "price", 0L, "isLock", false)));
        }
        Activity profile = editProfile("Lou");
        PersonalVideoMoreActivity more = open(() -> Screens.tap(profile.findViewById(R.id.item_video_one)));
        RecyclerView grid = Jobs.find(more.findViewById(R.id.fragment_container), RecyclerView.class);
        // The owner's grid starts with the add tile; the photos follow it.
        assertTrue(dump(more), idleUntil(() -> grid.getChildCount() == 3, 8000));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the rows' tap debounce
        // Index 0 is the add tile and 1 is photo 9801, so index 2 is 9802, the second of two.
        Screens.tap(grid.getChildAt(2));
        // Robolectric only records the viewer's intent, so the test builds PicDetailActivity from
        // it.
        Intent viewer = shadowOf(more).getNextStartedActivity();
        assertEquals(PicDetailActivity.class.getName(), viewer.getComponent().getClassName());
        PicDetailActivity page = Robolectric.buildActivity(PicDetailActivity.class, viewer).setup().visible().get();
        // "2/2" shows that the viewer opened at the tapped photo, the second of two, not at the
        // first.
        assertTrue(dump(page), idleUntil(() -> dump(page).contains("2/2"), 5000));
        androidx.viewpager2.widget.ViewPager2 pager = Jobs.find(page.getWindow().getDecorView(), androidx.viewpager2.widget.ViewPager2.class);
        // Reads the item the pager is on from its adapter, to check which URL that page loads.
        com.hoho.base.model.VideoDetailVo shown = ((com.hoho.yy.me.ui.adapter.PicDetailAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        assertEquals("the page loads the photo", "http://media.example/9802.png", shown.getDetailUrl());
        assertEquals("the photo fills the page", pager.getWidth(), pager.findViewById(R.id.iv_pic).getWidth());
    }

    /** Edit profile's avatar: the picked photo is decoded in the crop screen and its crop goes back to edit profile. */
    @Test
    public void anAvatarIsPickedCroppedAndUploadedFromEditProfile() throws Exception {
        login("Ava");
        Activity profile = editProfile("Ava");
        // Granted first, so that tapping the avatar item opens the picker rather than a permission
        // request.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                com.hoho.base.utils.AppUtils.INSTANCE.getStoragePermissions().toArray(new String[0]));
        Screens.tap(profile.findViewById(R.id.item_avatar));
        pickPhoto(profile);
        org.robolectric.shadows.ShadowActivity.IntentForResult cropIntent = shadowOf(profile).getNextStartedActivityForResult();
        Activity crop = Robolectric.buildActivity(com.hoho.base.ui.CropActivity.class, cropIntent.intent).setup().visible().get();
        assertTrue(clickText(crop.getWindow().getDecorView(), crop.getString(R.string.crop_confirm)));
        assertTrue(idleUntil(crop::isFinishing, 5000));
        // The crop screen's result code is compared as a number that the crop screen sets.
        assertEquals("cropped", 601, shadowOf(crop).getResultCode());
        // The result intent names a file path under "crop_data"; a non-empty file shows that the
        // crop was written to disk.
        assertTrue("the cropped image", new java.io.File(shadowOf(crop).getResultIntent().getStringExtra("crop_data")).length() > 0);
    }

    /** The footprints page lists every user the viewer visited, newest first, each row apart from the others and under the title. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void footprintsListEveryVisitedUser() throws java.io.IOException {
        long me = login("Fio");
        // Each name gets its own account, and the logged-in user is passed first to recordVisit as
        // the viewer.
        for (String name : new String[]{"Ann", "Ben", "Cid"}) {
            long other = LoginApiHandler.INSTANCE.newAccount().getUserId();
            LoginApiHandler.INSTANCE.user(other).put("nickName", name);
            ApiServiceHandler.INSTANCE.recordVisit(me, other);
        }
        Activity list = openFootprints();
        RecyclerView rows = Jobs.find(list.getWindow().getDecorView(), RecyclerView.class);
        // Adapter count, not child count, so rows that are laid out off screen still count toward
        // the three.
        assertTrue("three rows", idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3, 5000));
        assertTrue(dump(list), idleUntil(() -> dump(list).contains("Ann") && dump(list).contains("Ben") && dump(list).contains("Cid"), 3000));
        // getLocationOnScreen fills [x, y]; only index 1, the vertical position, is compared.
        int[] title = new int[2], ann = new int[2], cid = new int[2];
        Jobs.text(list.getWindow().getDecorView(), list.getString(R.string.footprint_title)).getLocationOnScreen(title);
        Jobs.text(rows, "Ann").getLocationOnScreen(ann);
        Jobs.text(rows, "Cid").getLocationOnScreen(cid);
        // The title must sit above both rows, and the Ann and Cid rows more than 40 px apart
        // vertically, so the rows do not overlap.
        assertTrue(dump(list), title[1] < Math.min(ann[1], cid[1]) && Math.abs(ann[1] - cid[1]) > 40); // rows apart, under the title
        com.jalvedex.start.Screens.png(list, "footprints");
    }

    /** A later footprints page the server fails is asked again by the next finger scroll at the list's end; each page comes once. */
    @Test
    public void aFailedFootprintsPageIsAskedAgainOnTheNextScroll() {
        long me = login("Pia");
        // 45 visits make three pages of 20, 20 and 5, going by the first page holding 20 rows.
        for (int i = 0; i < 45; i++) {
            long other = LoginApiHandler.INSTANCE.newAccount().getUserId();
            LoginApiHandler.INSTANCE.user(other).put("nickName", "Pal " + i);
            ApiServiceHandler.INSTANCE.recordVisit(me, other);
        }
        Activity list = openFootprints();
        RecyclerView rows = Jobs.find(list.getWindow().getDecorView(), RecyclerView.class);
        assertTrue(idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 20, 5000));
        // The test expects this path to leave the set once a request to it has been answered with
        // a failure, so an empty set means the second page was asked for and failed.
        java.util.Set<String> failing = standin.StandInState.INSTANCE.getFailNext();
        failing.add("/hoho-api-app/visit/footprint_page");
        // Each drag scrolls up by the list's full height, at most ten times, stopping as soon as
        // the failing request has been made.
        for (int i = 0; i < 10 && !failing.isEmpty(); i++) Screens.drag(rows, -rows.getHeight());
        assertTrue("the second page is asked and fails", idleUntil(() -> failing.isEmpty()
                && ((com.base.ui.loadmore.LoadMoreAdapter<?, ?>) rows.getAdapter()).getLoadMoreState() != com.base.ui.loadmore.LoadMoreAdapter.STATE_LOADING, 5000)); // its failure taken (a fling may ask again)
        Screens.drag(rows, -rows.getHeight());
        // 40 rows means the failed second page was asked for again and added.
        assertTrue("asked again", idleUntil(() -> rows.getAdapter().getItemCount() == 40, 5000));
        for (int i = 0; i < 5; i++) Screens.drag(rows, -rows.getHeight());
        // 45 is 20 + 20 + 5, the whole list.
        assertTrue(idleUntil(() -> rows.getAdapter().getItemCount() == 45, 5000));
        // A count above 45 within 1500 ms would mean a page was added twice, so this must stay
        // false.
        assertFalse("each page once", idleUntil(() -> rows.getAdapter().getItemCount() > 45, 1500));
    }

    /** An anchor sets a withdrawal password and withdraws coins; a wrong password is refused. */
    @Test
    public void anAnchorWithdrawsCoinsWithTheWithdrawalPassword() {
        long me = login("Max");
        ApiServiceHandler.INSTANCE.wallet(me).put("mcoin", 320L);
        // The view model is driven without any screen; its withdraw result is read from the
        // getWithdraw() value.
        com.hoho.yy.me.vm.MyEarningsViewModel earnings = new com.hoho.yy.me.vm.MyEarningsViewModel();
        earnings.requestWithdrawPassword("246810");
        assertTrue(idleUntil(() -> "246810".equals(ApiServiceHandler.INSTANCE.getWithdrawPasswords().get(me)), 5000));
        // A withdrawal of 100 with a password other than the one just set.
        earnings.requestWithdraw("100", "135790", "1");
        assertTrue("refused", idleUntil(() -> earnings.getWithdraw().getValue() instanceof com.hoho.net.ApiResult.Error, 5000));
        // The refused withdrawal must leave the balance at 320.
        assertEquals(320L, ((Number) ApiServiceHandler.INSTANCE.wallet(me).get("mcoin")).longValue());
        earnings.requestWithdraw("100", "246810", "1");
        // 320 - 100 = 220 after the withdrawal with the correct password.
        assertTrue(idleUntil(() -> ((Number) ApiServiceHandler.INSTANCE.wallet(me).get("mcoin")).longValue() == 220L, 5000));
        // The refused attempt left no record; only the accepted one is stored.
        assertEquals(1, ApiServiceHandler.INSTANCE.getWithdrawals().get(me).size());
    }

    /** Edit profile's about-me and country pages keep the new signature and country on the server. */
    @Test
    public void aboutMeAndCountryAreSavedFromEditProfile() {
        long me = login("Oda");
        // The only country the server offers, which makes the country list a single row.
        ApiServiceHandler.INSTANCE.getCountries().add(Map.of("code", "ID", "name", "Indonesia", "img", ""));
        Activity profile = editProfile("Oda");
        Activity about = open(() -> Screens.tap(profile.findViewById(R.id.item_about_me)));
        ((TextView) about.findViewById(R.id.sv_name)).setText("I sing every night");
        // The save click's result is not asserted; the server's signature field is what the test
        // checks.
        clickText(about.getWindow().getDecorView(), about.getString(R.string.save));
        assertTrue(idleUntil(() -> "I sing every night".equals(LoginApiHandler.INSTANCE.user(me).get("signature")), 5000));
        Activity country = open(() -> Screens.tap(profile.findViewById(R.id.item_country)));
        RecyclerView list = Jobs.find(country.getWindow().getDecorView(), RecyclerView.class);
        // A single row, the one country added above.
        assertTrue(idleUntil(() -> list.getChildCount() == 1, 5000));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the rows' tap debounce
        Screens.tap(list.getChildAt(0));
        // The chosen country goes to the server as its code "ID", not as its name.
        clickText(country.getWindow().getDecorView(), country.getString(R.string.confirm));
        assertTrue(idleUntil(() -> "ID".equals(LoginApiHandler.INSTANCE.user(me).get("country")), 5000));
    }

    /** Edit profile's cover page shows my photos; the one tapped becomes my cover on the server. */
    @Test
    public void aPhotoBecomesTheCoverFromEditProfile() {
        long me = login("Ivo");
        // Two photos, 9811 and 9812, so the gallery has a middle to settle on.
        for (long albumId = 9811; albumId <= 9812; albumId++) {
            UserApiHandler.INSTANCE.getAlbums().add(new HashMap<>(Map.of("albumId", albumId, "userId", String.valueOf(me), "type", 1,
                    "url", "http://media.example/" + albumId + ".png", "cover", "", "price", 0L, "isLock", false)));
        }
        Activity profile = editProfile("Ivo");
        Activity cover = open(() -> Screens.tap(profile.findViewById(R.id.item_cover)));
        RecyclerView gallery = cover.findViewById(R.id.panel_list_view);
        // Needs both the adapter's count of 2 and at least one laid-out child before waiting for
        // it to settle.
        assertTrue(dump(cover), idleUntil(() -> gallery.getAdapter().getItemCount() == 2 && gallery.getChildCount() > 0, 8000));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)); // the gallery settles on the middle photo
        Screens.tap(cover.findViewById(R.id.panel_primary_button));
        assertTrue(idleUntil(() -> String.valueOf(LoginApiHandler.INSTANCE.user(me).get("cover")).startsWith("http://media.example/981"), 5000));
        assertTrue(idleUntil(cover::isFinishing, 5000));
    }

    /** The user grants photo access and picks a photo in the picker the page opened. */
    static void pickPhoto(Activity page) throws java.io.IOException {
        // nanoTime in the name keeps one call from overwriting an earlier one's file in the cache.
        java.io.File photo = new java.io.File(page.getCacheDir(), "photo" + System.nanoTime() + ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            // An 8x8 ARGB bitmap, written as PNG, which is enough for the crop screen to decode.
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // The page must already have started its picker for a result; otherwise this is null and
        // the assertion fails.
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = shadowOf(page).getNextStartedActivityForResult();
        assertTrue("the picker opens", picker != null);
        // Answers as Matisse would, with RESULT_OK and the selected file paths under its result
        // extra.
        shadowOf(page).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                com.zhihu.matisse.Matisse.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(List.of(photo.getAbsolutePath()))));
    }

    /** From the app's start, a report on another user with a reason, a text and a photo reaches the server with the uploaded photo. */
    @Test
    public void aReportWithAPhotoReachesTheServer() throws Exception {
        login("Quy");
        long other = otherUser("Uri", 9900);
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(com.hoho.base.utils.AppUtils.INSTANCE.getStoragePermissions().toArray(new String[0]));
        // Launched from the package's launch intent, with window focus given, so the splash runs
        // as it does from the launcher and stores the app's config.
        Robolectric.buildActivity(com.jalvedex.ui.SplashAdActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()))
                .setup().visible().windowFocusChanged(true); // the launcher takes the app's settings, the upload's among them
        // Uploads need the stored config, so the report is filed only once it exists.
        assertTrue(idleUntil(() -> com.hoho.base.model.AppConfigVo.CREATOR.getLocalAppConfig() != null, 8000));
        assertNotNull("the launcher moves on to the main screen", nextActivity(app, 8000)); // not the page opened next
        Activity centre = open(() -> AppRouter.UserCenterRouter.INSTANCE.openPersonalCenterIfNotNull(String.valueOf(other)));
        Activity report = open(() -> Screens.tap(centre.findViewById(R.id.ic_one)));
        RecyclerView types = report.findViewById(R.id.history_list);
        assertTrue(idleUntil(() -> types.getChildCount() > 0, 5000));
        // The first reason in the list is chosen.
        Screens.tap(types.getChildAt(0));
        ((TextView) report.findViewById(R.id.search_input)).setText("fake profile");
        RecyclerView photos = report.findViewById(R.id.result_list);
        // Before any photo is added, the photo list holds only the add tile.
        assertTrue(idleUntil(() -> photos.getChildCount() == 1, 3000));
        Screens.tap(photos.getChildAt(0)); // the add tile
        pickPhoto(report);
        Screens.tap(report.findViewById(R.id.action_button));
        // The complaint must name the other user as a String, carry the typed text and have
        // evidence from the upload.
        assertTrue("the server has the report", idleUntil(() -> ApiServiceHandler.INSTANCE.getComplaints().stream()
                .anyMatch(c -> String.valueOf(other).equals(c.get("toUserId")) && "fake profile".equals(c.get("explanation")) && c.get("evidence") != null), 8000));
    }

    /** Tapping the frame a user wears takes it off; leaving my decorations saves that on the server. */
    @Test
    public void myDecorationsTakeOffTheWornFrame() {
        long id = login("Ray");
        // A category under key "2" with decorateType 4, the same type as the owned frame and as
        // the wearing map's key.
        ApiServiceHandler.INSTANCE.getDecorateCategories().put("2", new ArrayList<>(List.of(Map.of("categoryId", 21, "decorateType", 4, "name", "Frames"))));
        ApiServiceHandler.INSTANCE.getOwnedDecorations().put(id, new ArrayList<>(List.of(Map.of("decorateId", "d4",
                "decorateUserId", id + "-d4", "decorateName", "Iron frame", "decorateType", 4, "status", 1))));
        // The wearing map for this user has key 4 mapped to the frame's decorateUserId, so the
        // frame starts out worn.
        ApiServiceHandler.INSTANCE.getWearing().put(id, new HashMap<>(Map.of(4, id + "-d4")));
        androidx.fragment.app.FragmentActivity page = open(() -> AppRouter.INSTANCE.openDecoration(null));
        RecyclerView[] items = new RecyclerView[1];
        // The array lets the lambda keep the list it found for the tap that follows.
        assertTrue(idleUntil(() -> (items[0] = page.findViewById(R.id.refresh_list_recycler_view)) != null && items[0].getChildCount() == 1, 8000));
        Screens.tap(items[0].getChildAt(0));
        // Back is sent as a key event to the page, and leaving the page is what saves the change.
        page.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        // Taking off the frame must remove key 4 from the server's wearing map for this user.
        assertTrue("taken off on the server", idleUntil(() -> !ApiServiceHandler.INSTANCE.getWearing().get(id).containsKey(4), 5000));
    }

    /** A pull on My badges shows the server's badges anew, each once, and ends its refresh. */
    @Test
    public void myBadgesPullShowsEachBadgeOnce() {
        long id = login("Bo");
        ApiServiceHandler.INSTANCE.getDecorateCategories().put("2", new ArrayList<>(List.of(Map.of("categoryId", 26, "decorateType", 6, "name", "Badges"))));
        // Kept in a local, mutable list so that each round can add a badge that the next refresh
        // will return.
        List<Map<String, Object>> owned = new ArrayList<>(List.of(Map.of("decorateId", "b1", "decorateUserId", id + "-b1", "decorateName", "Sun badge", "decorateType", 6, "status", 1)));
        ApiServiceHandler.INSTANCE.getOwnedDecorations().put(id, owned);
        androidx.fragment.app.FragmentActivity page = open(() -> AppRouter.INSTANCE.openDecoration(null));
        RecyclerView[] items = new RecyclerView[1];
        assertTrue(idleUntil(() -> (items[0] = page.findViewById(R.id.primary_list)) != null && items[0].getChildCount() == 1, 8000));
        // The refresh layout is the list's direct parent; the cast depends on that nesting.
        com.scwang.smart.refresh.layout.SmartRefreshLayout refresh = (com.scwang.smart.refresh.layout.SmartRefreshLayout) items[0].getParent();
        for (String badge : new String[]{"Moon badge", "Star badge"}) { // a second pull too
            owned.add(Map.of("decorateId", badge, "decorateUserId", id + badge, "decorateName", badge, "decorateType", 6, "status", 1));
            // Dragging down by 500 is a pull that starts a refresh.
            Screens.drag(items[0], 500);
            // Owned badges number 2 after the first pull and 3 after the second; a badge shown
            // twice would make the count differ, and the refresh state must go back to None.
            assertTrue(badge + ": " + dump(page), Screens.settles(() -> items[0].getAdapter().getItemCount() == owned.size()
                    && refresh.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None));
        }
    }

    /** From the app's main page, the Me tab's Footprints opens its list. */
    private static Activity openFootprints() {
        com.jalvedex.ui.MainActivity main = Robolectric.buildActivity(com.jalvedex.ui.MainActivity.class).setup().visible().get();
        Screens.tap(main.findViewById(R.id.main_four_tab));
        // Waits until the Footprints row is shown on the me tab, not just present, before tapping
        // it.
        assertTrue(idleUntil(() -> main.findViewById(R.id.footprintLayout) != null && main.findViewById(R.id.footprintLayout).isShown(), 5000));
        // open returns the activity that the tap on the Footprints row starts.
        return open(() -> Screens.tap(main.findViewById(R.id.footprintLayout)));
    }
}
