package toplevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.hoho.base.Jobs;
import com.hoho.base.model.UserManager;
import com.hoho.base.other.AppRouter;
import com.hoho.base.ui.H5Activity;
import com.jalvedex.start.Screens;
import com.jalvedex.ui.MainActivity;
import com.module.livepull.ShadowCommonUtils;
import com.module.live.ui.widget.fullgift.LiveRoomSvgView;
import com.module.live.ui.widget.gifView.GifView;
import com.module.livepull.floatlayout.LiveFloatLayout;
import com.module.livepull.ui.activity.LiveAudienceActivity;
import com.module.livepull.ui.fragment.LivePullFragment;
import com.opensource.svgaplayer.SVGADrawable;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessageManager;
import com.tuktak.client.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import standin.LiveRoomApiHandler;
import standin.StandInServer;

/** From the app's start: the live room's screenshot block (IdFilter), the room's float dragged to an edge
 * (DragController), and the single-file upload callback (upload2.UploadListener) of the owner's video list. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCommonUtils.class)
public class TopLevelMoreJobsTest {
    @BeforeClass
    public static void server() {
        StandInServer.INSTANCE.start();
    }

    /** From the main screen, the viewer enters a video room that an anchor has opened on the server. */
    private static LiveAudienceActivity enterRoom(long id) {
        return enterRoom(id, Map.of());
    }

    private static LiveAudienceActivity enterRoom(long id, Map<String, Object> more) {
        Map<String, Object> room = new HashMap<>(Map.of("roomId", id, "roomName", "Room" + id, "roomType", 2,
                "userId", id * 10, "nickName", "anchor" + id, "liveStatus", 1));
        room.putAll(more);
        LiveRoomApiHandler.INSTANCE.getRooms().add(room);
        Jobs.login();
        Robolectric.buildActivity(MainActivity.class).setup().visible();
        AppRouter.LiveRouter.INSTANCE.openLiveRoom(null, 2, id, true, "", 0L, 1, 0, 0, 0L, true, 0);
        LiveAudienceActivity live = Jobs.next(LiveAudienceActivity.class);
        long me = Long.parseLong(UserManager.Companion.getDefault().getUserId());
        assertTrue(Screens.idleUntil(() -> {
            Set<Long> audience = LiveRoomApiHandler.INSTANCE.getAudience().get(String.valueOf(id));
            return audience != null && audience.contains(me);
        }, 8000));
        return live;
    }

    /** A live room blocks screenshots for a viewer whose number is not on the list. */
    @Test
    public void aLiveRoomBlocksScreenshots() {
        LiveAudienceActivity live = enterRoom(9601);
        assertTrue(Screens.idleUntil(() -> (live.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0, 5000));
    }

    /** The float a room leaves on the next screen, dragged towards the left, settles on the left edge. */
    @Test
    public void theRoomsFloatDraggedLeftSettlesOnTheLeftEdge() {
        LiveAudienceActivity live = enterRoom(9602);
        assertNotNull(Jobs.shown(live, com.module.livepull.ui.fragment.LivePullFragment.class));
        live.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AppRouter.INSTANCE.openH5(System.getProperty("app.api.host") + "/h5/games", null, false);
        H5Activity h5 = Jobs.next(H5Activity.class);
        LiveFloatLayout floatLayout = Jobs.find(h5.getWindow().getDecorView(), LiveFloatLayout.class);
        assertNotNull(Screens.dump(h5), floatLayout);
        View window = floatLayout.findViewById(R.id.float_window_layout);
        int screenWidth = h5.getResources().getDisplayMetrics().widthPixels;
        assertEquals("it starts at the right edge", screenWidth - window.getWidth(), window.getX(), 1f);
        long t = SystemClock.uptimeMillis();
        float y = window.getY() + 5;
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, window.getX() + 5, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, window.getX() + 5 - screenWidth / 2f, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, window.getX() + 5 - screenWidth / 2f, y, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(0f, window.getX(), 1f);
    }

    /** The activity that the step starts. */
    private static android.app.Activity open(Runnable step) throws Exception {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        step.run();
        android.content.Intent next = Jobs.nextIntent(5000);
        assertNotNull("a page opens", next);
        return (android.app.Activity) Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(android.app.Activity.class), next).setup().visible().get();
    }

    /** The add tile of the user's own video list uploads the picked video; its cover follows, and the server lists the video. */
    @Test
    public void aVideoPickedInMyVideoListIsUploadedAndListed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Jobs.login();
        long me = Long.parseLong(UserManager.Companion.getDefault().getUserId());
        // A video the user has already: the user's centre lists its videos with the way to all of them (edit profile's video row is the anchor app's).
        standin.UserApiHandler.INSTANCE.getAlbums().add(new java.util.HashMap<>(java.util.Map.of("albumId", 9901L, "userId", String.valueOf(me), "type", 2,
                "url", "http://media.example/9901.mp4", "cover", "", "price", 0L, "isLock", false)));
        shadowOf(app).grantPermissions(com.hoho.base.utils.AppUtils.INSTANCE.getStoragePermissions().toArray(new String[0]));
        Robolectric.buildActivity(com.jalvedex.ui.SplashAdActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()))
                .setup().visible().windowFocusChanged(true); // the launcher takes the app's settings, the upload's among them
        assertTrue(Screens.idleUntil(() -> com.hoho.base.model.AppConfigVo.CREATOR.getLocalAppConfig() != null, 8000));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        Screens.tap(main.findViewById(R.id.main_four_tab));
        assertTrue(Screens.idleUntil(() -> main.findViewById(R.id.userInfoLayout) != null, 8000));
        android.app.Activity centre = open(() -> Screens.tap(main.findViewById(R.id.userInfoLayout)));
        assertTrue(Screens.dump(centre), Screens.idleUntil(() -> centre.findViewById(R.id.ivThree).isShown(), 8000));
        android.app.Activity videos = open(() -> Screens.tap(centre.findViewById(R.id.ivThree)));
        androidx.recyclerview.widget.RecyclerView grid = Jobs.find(videos.findViewById(R.id.fragment_container), androidx.recyclerview.widget.RecyclerView.class);
        assertTrue(Screens.dump(videos), Screens.idleUntil(() -> grid.getChildCount() == 2, 8000)); // the add tile and the video
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the rows' tap debounce
        Screens.tap(grid.getChildAt(0));
        java.io.File clip = new java.io.File(videos.getCacheDir(), "clip.mp4");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(clip)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        ShadowMediaMetadataRetriever.addMetadata(clip.getAbsolutePath(), android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "8");
        ShadowMediaMetadataRetriever.addMetadata(clip.getAbsolutePath(), android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "8");
        ShadowActivity.IntentForResult picker = shadowOf(videos).getNextStartedActivityForResult();
        assertNotNull("the picker opens", picker);
        shadowOf(videos).receiveResult(picker.intent, android.app.Activity.RESULT_OK, new android.content.Intent().putStringArrayListExtra(
                com.zhihu.matisse.Matisse.EXTRA_RESULT_SELECTION_PATH, new java.util.ArrayList<>(java.util.List.of(clip.getAbsolutePath()))));
        assertTrue("the server lists the video", Screens.idleUntil(() -> standin.UserApiHandler.INSTANCE.getAlbums().stream()
                .filter(a -> String.valueOf(me).equals(a.get("userId")) && Integer.valueOf(2).equals(a.get("type"))).count() == 2, 10000));
    }

    /** Another viewer sends a gift (a GiftVo as JSON) into the room's IM group, as the app's clients do. */
    public static void giftFrom(String from, long roomId, String present) {
        String json = "{\"code\":5003,\"msg\":\"gift\",\"data\":{\"formUser\":{\"userId\":\"" + from + "\",\"nickName\":\"Fan\"},\"present\":" + present + "}}";
        V2TIMManager.runAs(from, () -> {
            V2TIMManager.getInstance().joinGroup(String.valueOf(roomId), "", null);
            V2TIMMessageManager mm = V2TIMManager.getMessageManager();
            mm.sendMessage(mm.createCustomMessage(json.getBytes(StandardCharsets.UTF_8)), null, String.valueOf(roomId), 0, false, null, null);
        });
        Jobs.idle();
    }

    /** Another viewer's gift with a full-screen SVGA (a file of the app's image host) plays in the
     * room's full-screen SVGA view; a second one waits, plays when the first has finished its one loop, and finishes. */
    @Test
    public void aReceivedGiftsSvgaPlaysInTheRoomAndFinishes() {
        Application app = RuntimeEnvironment.getApplication();
        Jobs.login();
        Robolectric.buildActivity(com.jalvedex.ui.SplashAdActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()))
                .setup().visible().windowFocusChanged(true); // the launcher takes the app's settings: the image host
        assertTrue(Screens.idleUntil(() -> com.hoho.base.model.AppConfigVo.CREATOR.getLocalAppConfig() != null, 8000));
        StandInServer.INSTANCE.getObjects().put("/standin/gift/rocket.svga", "SVGA".getBytes(StandardCharsets.UTF_8));
        StandInServer.INSTANCE.getObjects().put("/standin/gift/car.svga", "SVGA".getBytes(StandardCharsets.UTF_8));
        LivePullFragment room = Jobs.shown(enterRoom(9611), LivePullFragment.class);
        giftFrom("96112", 9611, "{\"presentId\":9611,\"presentName\":\"Rocket\",\"effectsImage\":\"gift/rocket.svga\",\"specialEffects\":2}");
        LiveRoomSvgView[] svg = new LiveRoomSvgView[1]; // the full-screen view's, inflated for the first effect
        assertTrue(Screens.idleUntil(() -> room.getView().findViewById(R.id.full_screen_gift_view) != null
                && (svg[0] = room.getView().findViewById(R.id.full_screen_gift_view).findViewById(R.id.svgView)).isAnimating(), 8000));
        assertEquals(System.getProperty("app.api.host") + "/standin/gift/rocket.svga", ((SVGADrawable) svg[0].getDrawable()).getVideoItem().getSource());
        assertTrue(svg[0].isShown());
        giftFrom("96113", 9611, "{\"presentId\":9613,\"presentName\":\"Car\",\"effectsImage\":\"gift/car.svga\",\"specialEffects\":2}");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the first effect's one loop; the second waited for it
        assertTrue("the waiting effect plays next", Screens.idleUntil(() -> svg[0].isAnimating(), 8000));
        assertEquals(System.getProperty("app.api.host") + "/standin/gift/car.svga", ((SVGADrawable) svg[0].getDrawable()).getVideoItem().getSource());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse("it finishes after its loop", svg[0].isAnimating());
        assertNull(svg[0].getDrawable());
    }

    /** A gift another viewer sends three times in a row (a combo) shows one gift row in the room, counting to 3. */
    @Test
    public void aComboGiftShowsItsRowWithTheCount() {
        LivePullFragment room = Jobs.shown(enterRoom(9612), LivePullFragment.class);
        for (int n = 1; n <= 3; n++) {
            giftFrom("96122", 9612, "{\"presentId\":9612,\"presentName\":\"Rose\",\"isPopup\":true,\"fastClickCount\":" + n + "}");
        }
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS); // the row slides in, then counts
        GifView row = room.getView().findViewById(R.id.gifView).findViewById(R.id.gif_view_one); // the first of its rows
        assertNotNull(row.getMData());
        assertEquals("9612_96122", row.getMData().getKey());
        assertTrue(Screens.dump(room.requireActivity()), row.isShown() && row.findViewById(R.id.voice_gif_count).isShown());
        assertEquals("3", ((android.widget.TextView) row.findViewById(R.id.voice_gif_count)).getText().toString());
    }

    /** The animations the app keeps in its assets play in a room that offers a game: the bar's gift button and game
     *  entry, the seat of a viewer the anchor links to its mic, and a combo's fast clicks and win multiples in its gift row. */
    @Test
    public void theRoomsAssetAnimationsPlay() {
        LivePullFragment room = Jobs.shown(enterRoom(9613, Map.of("game", true)), LivePullFragment.class);
        View bar = room.getView().findViewById(R.id.bottomLayout);
        assertTrue(Screens.idleUntil(() -> "sv/live_send_gift.svga".equals(played(bar.findViewById(R.id.gift)))
                && "sv/live_game.svga".equals(played(bar.findViewById(R.id.game))), 4000));
        V2TIMManager.runAs("96130", () -> V2TIMManager.getGroupManager().setGroupAttributes("9613",
                new HashMap<>(Map.of("anchor_list", "{\"list\":[{\"streamId\":\"96131\",\"name\":\"Guest\"}]}")), null));
        View seat = room.getView().findViewById(R.id.first_audio).findViewById(R.id.svga_link_mic);
        assertTrue(Screens.idleUntil(() -> "sv/link_mic.svga".equals(played(seat)), 4000));
        giftFrom("96132", 9613, "{\"presentId\":9613,\"presentName\":\"Rose\",\"isPopup\":true,\"fastClickCount\":1}");
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS); // the row slides in
        GifView row = room.getView().findViewById(R.id.gifView).findViewById(R.id.gif_view_one);
        String[][] steps = {{"5000", "50", "svg/fast_click_1.svga", "100.svga"}, {"10000", "250", "svg/fast_click_2.svga", "100_to_500.svga"},
                {"30000", "600", "svg/fast_click_3.svga", "500_2.svga"}, {"50000", "600", "svg/fast_click_4.svga", "500_2.svga"}};
        for (String[] step : steps) {
            giftFrom("96132", 9613, "{\"presentId\":9613,\"presentName\":\"Rose\",\"isPopup\":true,\"fastClickCount\":" + step[0] + ",\"totalMultiple\":" + step[1] + "}");
            assertTrue(step[0] + ": " + played(row.findViewById(R.id.svgabg)) + ", " + played(row.findViewById(R.id.live_message_gif_svga)), Screens.idleUntil(() ->
                    step[2].equals(played(row.findViewById(R.id.svgabg))) && step[3].equals(played(row.findViewById(R.id.live_message_gif_svga))), 4000));
        }
    }

    /** The asset an SVGA view plays, once its parser has completed. */
    public static String played(View view) {
        return ((android.widget.ImageView) view).getDrawable() instanceof SVGADrawable
                ? ((SVGADrawable) ((android.widget.ImageView) view).getDrawable()).getVideoItem().getSource() : null;
    }
}
