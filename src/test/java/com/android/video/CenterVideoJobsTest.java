/*
 * Walks from a profile's video list (PersonalVideoMoreActivity) into the video detail page
 * (CenterVideoPlayActivity). Albums are seeded through UserApiHandler, and likes, views and room
 * audiences are read back from CallApiHandler and LiveRoomApiHandler. Each scenario logs in, runs
 * SplashAdActivity until the app config has loaded, opens the list with the owner's ID in data and
 * 2 in data_1, taps a row and catches the detail intent from the list activity.
 * opensOnTheTappedVideo opens the page, checks its loading placeholder while the server is held
 * busy, and waits for the tapped video to play and be counted. Each test uses its own owners and
 * albumId ranges.
 */
package com.android.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.android.video.ui.CenterVideoPlayActivity;
import com.hoho.base.Jobs;
import com.hoho.base.model.UserManager;
import com.hoho.base.model.VideoDetailVo;
import com.hoho.base.ui.video.TXVideoBaseView;
import com.hoho.yy.me.ui.adapter.VideoAdapter;
import com.hoho.yy.me.ui.personal.PersonalVideoMoreActivity;
import com.jalvedex.R;
import com.jalvedex.start.Screens;
import com.module.livepull.ShadowCommonUtils;
import com.module.livepull.ui.activity.LiveAudienceActivity;
import com.module.livepull.ui.fragment.VoiceRoomFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import standin.HomeApiHandler;
import standin.LiveRoomApiHandler;
import standin.StandInServer;
import standin.UserApiHandler;

/** A video of the profile's video list opens in the video detail page (CenterVideoPlayActivity), which plays it and sends a like. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCommonUtils.class) // the room a live owner's avatar opens
public class CenterVideoJobsTest {
    @BeforeClass
    public static void server() {
        // Started once per class; each test then seeds its own data into the running handlers.
        StandInServer.INSTANCE.start();
    }

    @Test
    public void aVideoOfTheProfileListOpensTheDetailPageWhichPlaysItAndTakesALike() {
        Jobs.login();
        // me is the logged-in user's numeric ID, read after login, so the seeded videos belong to
        // the viewer and the list is the owner's grid with its upload tile.
        long me = Long.parseLong(UserManager.Companion.getDefault().getUserId());
        Map<String, Object> video = new HashMap<>();
        // The three videos, 9401 to 9403, differ only in albumId and url.
        video.put("albumId", 9401L);
        video.put("userId", String.valueOf(me));
        video.put("type", 2);
        video.put("url", "http://videos.example/9401.mp4");
        video.put("cover", "");
        video.put("price", 0L);
        UserApiHandler.INSTANCE.getAlbums().add(video);
        // Copying the first map keeps the owner, type 2, the empty cover and price 0 the same for
        // every video.
        Map<String, Object> next = new HashMap<>(video);
        next.put("albumId", 9402L);
        next.put("url", "http://videos.example/9402.mp4");
        UserApiHandler.INSTANCE.getAlbums().add(next);
        Map<String, Object> last = new HashMap<>(video);
        last.put("albumId", 9403L);
        last.put("url", "http://videos.example/9403.mp4");
        UserApiHandler.INSTANCE.getAlbums().add(last);
        android.app.Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(com.jalvedex.ui.SplashAdActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()))
                .setup().visible().windowFocusChanged(true); // the app's start takes its settings: the image host
        // The config arrives after the splash starts, so the list is opened only once it is
        // non-null.
        assertTrue(Screens.idleUntil(() -> com.hoho.base.BaseApp.Companion.getInstance().getAppConfig() != null, 8000));
        // The profile page's video row (anchor flavour) opens the list with these extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalVideoMoreActivity.class);
        intent.putExtra("data", String.valueOf(me));
        intent.putExtra("data_1", 2);
        PersonalVideoMoreActivity more = Robolectric.buildActivity(PersonalVideoMoreActivity.class, intent).setup().visible().get();
        // Jobs.find searches the fragment container, because the list lives inside a fragment.
        RecyclerView list = Jobs.find(more.findViewById(R.id.fragment_container), RecyclerView.class);
        // The owner's grid starts with the upload tile; the video follows it.
        assertTrue(Screens.dump(more), Screens.idleUntil(() -> list.getChildCount() >= 4, 8000));
        // The rows ignore taps within 600 ms of clock start (debounce); a device has been up longer.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // Child 1 is video 9401, because child 0 is the upload tile; children 2 and 3 are tapped
        // later for 9402 and 9403.
        Screens.tap(list.getChildAt(1));
        // Opened for a result (request 102), so the list page, not the Application, starts it.
        Intent[] detail = new Intent[1];
        // The intent is assigned inside the condition because getNextStartedActivity consumes it,
        // and the next steps need it.
        assertTrue("the detail page opens", Screens.idleUntil(() -> (detail[0] = shadowOf(more).getNextStartedActivity()) != null, 5000));
        assertEquals(CenterVideoPlayActivity.class.getName(), detail[0].getComponent().getClassName());
        // The captured intent is not started by itself, so the page is built from it explicitly.
        CenterVideoPlayActivity play = Robolectric.buildActivity(CenterVideoPlayActivity.class, detail[0]).setup().visible().get();
        TXVideoBaseView[] player = new TXVideoBaseView[1];
        assertTrue("the page plays the video", Screens.idleUntil(() -> {
            player[0] = Jobs.find(play.getWindow().getDecorView(), TXVideoBaseView.class);
            return player[0] != null && player[0].isPlaying();
        }, 8000));
        // The first video tapped must be the one that plays.
        assertEquals("http://videos.example/9401.mp4", player[0].getPlayer().getVideo().getUrl());
        // The row is the player's parent; a row as tall as the content view means one video fills
        // each page.
        android.view.View row = (android.view.View) player[0].getParent(), page = play.findViewById(android.R.id.content);
        assertEquals("the video fills the page", page.getHeight(), row.getHeight());
        // The like button is looked up in the same row as the player.
        Screens.tap(((android.view.View) player[0].getParent()).findViewById(R.id.tv_video_like));
        // getOrDefault with an empty set lets the poll run before any like for 9401 exists.
        assertTrue("the like reaches the server", Screens.idleUntil(() ->
                standin.CallApiHandler.INSTANCE.getVideoLikes().getOrDefault(9401L, java.util.Collections.emptySet()).contains(me), 8000));
        // The like's heart, the CDN's art, plays.
        android.widget.ImageView heart = ((android.view.View) player[0].getParent()).findViewById(R.id.svga_video_like);
        // The check only needs the text of what played to end with the heart's SVGA path; the dump
        // is printed on failure.
        assertTrue(Screens.dump(play), Screens.idleUntil(() -> String.valueOf(toplevel.TopLevelMoreJobsTest.played(heart)).endsWith("/standin/sv/small_heart.svga"), 8000));
        assertTrue("the video stays: " + Screens.dump(play), player[0].isShown());
        assertEquals("and still fills the page after the like", page.getHeight(), row.getHeight());
        RecyclerView videos = play.findViewById(R.id.recyclerView);
        videos.scrollBy(0, videos.getHeight()); // a swipe up brings the next video, a full page too
        // The condition needs exactly one child at top 0 with the page's height, so the scroll has
        // settled on a single page, before it checks that the player there is playing 9402.
        assertTrue(Screens.dump(play), Screens.idleUntil(() -> {
            TXVideoBaseView shown = videos.getChildCount() == 1 && videos.getChildAt(0).getTop() == 0 && videos.getChildAt(0).getHeight() == page.getHeight()
                    ? videos.getChildAt(0).findViewById(R.id.video_view) : null;
            return shown != null && shown.isPlaying() && shown.getPlayer().getVideo().getUrl().endsWith("/9402.mp4");
        }, 5000));
        // The middle and the last video of the list open the page on themselves, playing and counted as
        // watched, their neighbours a swipe away.
        opensOnTheTappedVideo(more, list.getChildAt(2), 9402L, true);
        // hasNext is false for 9403, the last of the three, so the page must not be able to scroll
        // further down.
        opensOnTheTappedVideo(more, list.getChildAt(3), 9403L, false);
    }

    /** A profile's Videos list of two pages (23 videos) lists each video once, however long the finger drags. */
    @Test
    public void aTwoPageVideoListListsEachVideoOnce() {
        // Owner 9467001 gets albums 9467100 to 9467122, and videosOf returns with all 23 loaded.
        PersonalVideoMoreActivity more = videosOf("9467001", 9467100L);
        RecyclerView list = Jobs.find(more.findViewById(R.id.fragment_container), RecyclerView.class);
        Screens.drag(list, -list.getHeight()); // the end shown: nothing more is asked
        // A false result is expected: if idleUntil gives up after 2000 ms, the count never went
        // past 23, so no page was added again.
        assertFalse("no page asked again", Screens.idleUntil(() -> list.getAdapter().getItemCount() > 23, 2000));
        // ids collapses duplicates into a set, so 23 distinct albumIds means each video appears
        // once.
        assertEquals(23, ids(((VideoAdapter) list.getAdapter()).getItems()).size());
        // The detail page, swiped by a finger to the last video of its first page, asks for the second once.
        list.scrollToPosition(18);
        // idle lets the scroll lay out position 18 so that its view holder exists.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Position 18 holds album 9467118, because positions run from first plus index.
        CenterVideoPlayActivity play = opensOnTheTappedVideo(more, list.findViewHolderForAdapterPosition(18).itemView, 9467118L, true);
        RecyclerView videos = play.findViewById(R.id.recyclerView);
        // A half-page drag toward the next video on the detail page is expected to load the second
        // page there.
        Screens.drag(videos, -videos.getHeight() / 2f);
        // The page first holds the 20 videos of the first page; at least 23 shows the second page
        // arrived, and staying at 23 with 23 distinct IDs shows it was fetched only once.
        assertTrue(Screens.dump(play), Screens.idleUntil(() -> play.getVideoList().size() >= 23, 8000));
        assertFalse("no page asked again", Screens.idleUntil(() -> play.getVideoList().size() > 23, 2000));
        assertEquals(23, ids(play.getVideoList()).size());
    }

    /** The 21st video, past the first page, opens the detail page on itself. */
    @Test
    public void theTwentyFirstVideoOpensOnItself() {
        // Owner 9467002 gets albums 9467200 to 9467222.
        PersonalVideoMoreActivity more = videosOf("9467002", 9467200L);
        RecyclerView list = Jobs.find(more.findViewById(R.id.fragment_container), RecyclerView.class);
        list.scrollToPosition(20); // the second page may come after the last drag
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Position 20 holds album 9467220, the first video of the second page, since the first
        // page holds 20.
        CenterVideoPlayActivity play = opensOnTheTappedVideo(more, list.findViewHolderForAdapterPosition(20).itemView, 9467220L, true);
        // The page must open on the tapped video without playing the list's first video, whose
        // view count stays at 0.
        assertEquals("the first video isn't watched", 0, (int) standin.CallApiHandler.INSTANCE.getVideoViews().getOrDefault(9467200L, 0));
        // The owner, who isn't live, has their profile open from the video's avatar.
        Screens.tap(((RecyclerView) play.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.avatar_status));
        // The profile is started from the Application context, so the next intent is read from
        // there, waiting up to 3000 ms.
        Intent profile = Screens.nextActivity(RuntimeEnvironment.getApplication(), 3000);
        assertEquals("com.hoho.yy.me.ui.personal.PersonalCenterActivity", profile == null ? null : profile.getComponent().getClassName());
        // The extras only have to contain the owner's ID somewhere, whatever key holds it.
        assertTrue(String.valueOf(profile.getExtras()), String.valueOf(profile.getExtras()).contains("9467002"));
        // Once the owner is live, the video's avatar opens their room and the viewer enters it.
        HomeApiHandler.INSTANCE.getUsers().add(new HashMap<>(Map.of("userId", "9467002", "nickName", "Oona")));
        // Both lists are filled: a user entry for the owner, and a room with liveStatus 1 whose
        // userId is 9467002.
        LiveRoomApiHandler.INSTANCE.getRooms().add(new HashMap<>(Map.of("roomId", 9467L, "roomName", "Oona Sings", "roomType", 8,
                "userId", 9467002L, "nickName", "Oona", "liveStatus", 1)));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the row's tap debounce: a user's second tap
        // Tapping the same row again opens a new detail page, this time while the owner is live.
        CenterVideoPlayActivity again = opensOnTheTappedVideo(more, list.findViewHolderForAdapterPosition(20).itemView, 9467220L, true);
        Screens.tap(((RecyclerView) again.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.avatar_status));
        Intent[] room = new Intent[1];
        // Any started activity other than LiveAudienceActivity is consumed and skipped, and
        // polling goes on until the room's intent appears.
        assertTrue("the room opens", Screens.idleUntil(() -> (room[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && LiveAudienceActivity.class.getName().equals(room[0].getComponent().getClassName()), 5000));
        // The room ID is passed as the long extra id_key.
        assertEquals(9467L, room[0].getLongExtra("id_key", 0));
        LiveAudienceActivity live = Robolectric.buildActivity(LiveAudienceActivity.class, room[0]).setup().visible().get();
        assertNotNull(Jobs.shown(live, VoiceRoomFragment.class));
        long me = Long.parseLong(UserManager.Companion.getDefault().getUserId());
        // The audience map is keyed by the room ID as a string; the viewer has entered once its ID
        // is in that room's set.
        assertTrue(Screens.idleUntil(() -> LiveRoomApiHandler.INSTANCE.getAudience().getOrDefault("9467", java.util.Collections.emptySet()).contains(me), 8000));
    }

    /** Another user's 23 videos (albumIds from first), their Videos list open and dragged by a finger to its second page. */
    private static PersonalVideoMoreActivity videosOf(String owner, long first) {
        Jobs.login();
        // albumIds run from first to first plus 22, for example 9467100 to 9467122.
        for (long id = first; id < first + 23; id++) {
            Map<String, Object> video = new HashMap<>();
            video.put("albumId", id);
            video.put("userId", owner);
            video.put("type", 2);
            video.put("url", "http://videos.example/" + id + ".mp4");
            video.put("cover", "");
            video.put("price", 0L);
            UserApiHandler.INSTANCE.getAlbums().add(video);
        }
        android.app.Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(com.jalvedex.ui.SplashAdActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()))
                .setup().visible().windowFocusChanged(true);
        assertTrue(Screens.idleUntil(() -> com.hoho.base.BaseApp.Companion.getInstance().getAppConfig() != null, 8000));
        Intent intent = new Intent(app, PersonalVideoMoreActivity.class);
        intent.putExtra("data", owner);
        intent.putExtra("data_1", 2);
        PersonalVideoMoreActivity more = Robolectric.buildActivity(PersonalVideoMoreActivity.class, intent).setup().visible().get();
        RecyclerView list = Jobs.find(more.findViewById(R.id.fragment_container), RecyclerView.class);
        // The first load shows exactly 20 items, so the remaining 3 must come from a second page.
        assertTrue(Screens.dump(more), Screens.idleUntil(() -> list.getAdapter().getItemCount() == 20, 8000));
        // Up to 8 full-height drags, each followed by a wait of up to a second, stop as soon as 23
        // items are present, because the second page may arrive after any one of them.
        for (int i = 0; i < 8 && list.getAdapter().getItemCount() < 23; i++) {
            Screens.drag(list, -list.getHeight());
            Screens.idleUntil(() -> list.getAdapter().getItemCount() >= 23, 1000);
        }
        assertTrue(Screens.dump(more), Screens.idleUntil(() -> list.getAdapter().getItemCount() >= 23, 8000));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the rows' tap debounce
        return more;
    }

    /**
     * Collects the albumIds into a set; a set smaller than the list would mean repeats.
     */
    private static java.util.Set<Long> ids(java.util.List<VideoDetailVo> videos) {
        java.util.Set<Long> ids = new java.util.HashSet<>();
        for (VideoDetailVo v : videos) ids.add(v.getAlbumId());
        return ids;
    }

    private static CenterVideoPlayActivity opensOnTheTappedVideo(PersonalVideoMoreActivity more, android.view.View row, long id, boolean hasNext) {
        // The view count before the tap is kept so that the later check can require it to grow.
        int views = standin.CallApiHandler.INSTANCE.getVideoViews().getOrDefault(id, 0);
        Screens.tap(row);
        Intent[] detail = new Intent[1];
        assertTrue("the detail page opens", Screens.idleUntil(() -> (detail[0] = shadowOf(more).getNextStartedActivity()) != null, 5000));
        // While the page loads (the server busy), a placeholder shows with a size.
        java.util.concurrent.CountDownLatch busy = new java.util.concurrent.CountDownLatch(1), held = new java.util.concurrent.CountDownLatch(1);
        // later(0, ...) runs a task on the server that counts busy down and then blocks on held;
        // the page is built only after busy reaches 0, so it is measured while that task still
        // holds.
        standin.StandInServer.INSTANCE.later(0, () -> { busy.countDown(); try { held.await(); } catch (InterruptedException e) { } return kotlin.Unit.INSTANCE; });
        assertTrue(Screens.idleUntil(() -> busy.getCount() == 0, 5000));
        CenterVideoPlayActivity play = Robolectric.buildActivity(CenterVideoPlayActivity.class, detail[0]).setup().visible().get();
        android.view.View load = play.findViewById(R.id.iv_load);
        // The placeholder is measured before held is released, while the page is still waiting on
        // the server. The result is asserted only after the release, so a failed check cannot
        // leave the server task blocked.
        boolean shows = load.isShown() && load.getWidth() > 0 && load.getHeight() > 0 && load.getAlpha() == 1f;
        held.countDown();
        assertTrue("the loading image shows", shows);
        RecyclerView videos = play.findViewById(R.id.recyclerView);
        // Waits for a single child whose player is playing the tapped id's url, and for that id's
        // view count to rise above the count taken before the tap.
        assertTrue(id + " plays: " + Screens.dump(play), Screens.idleUntil(() -> {
            TXVideoBaseView shown = videos.getChildCount() == 1 ? videos.getChildAt(0).findViewById(R.id.video_view) : null;
            return shown != null && shown.isPlaying() && shown.getPlayer().getVideo().getUrl().endsWith("/" + id + ".mp4")
                    && standin.CallApiHandler.INSTANCE.getVideoViews().getOrDefault(id, 0) > views;
        }, 8000));
        // In every call here the tapped video has an earlier one, so the page must be able to
        // scroll up.
        assertTrue("the one before is a swipe away", videos.canScrollVertically(-1));
        // Polled because whether a next video exists can settle after the page loads; when hasNext
        // is false, the page must not be able to scroll down.
        assertTrue("the one after is a swipe away", Screens.idleUntil(() -> videos.canScrollVertically(1) == hasNext, 8000));
        return play;
    }
}
