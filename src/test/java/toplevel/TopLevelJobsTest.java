package toplevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.common.ui.widget.my.layout.MultiStateView;
import com.hoho.base.BaseApp;
import com.hoho.base.ext.EditTextExtKt;
import com.hoho.base.model.AppConfigVo;
import com.hoho.base.offlinepush.GoogleFirebaseMessagingService;
import com.jalvedex.R;
import com.jalvedex.start.Screens;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import badge.BadgeManager;
import drag.DragController;
import image.loader.ImageLoader;
import richtext.MentionSpan;
import richtext.SpannableSupplier;
import standin.StandInServer;
import widget.IdFilter;
import com.hoho.base.Jobs;

@RunWith(RobolectricTestRunner.class)
public class TopLevelJobsTest {
    /**
     * Runs once before every test in the class, so the server is already answering when any test's
     * login, config load or screen navigation makes a request.
     */
    @BeforeClass
    public static void server() {
        StandInServer.INSTANCE.start();
    }

    @Test
    public void imageLoaderResolvesPathsAgainstTheConfiguredPrefix() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Launching the splash screen with the package's launch intent, and giving it window
        // focus, runs the app's real start, which loads the config holding the image prefix.
        Robolectric.buildActivity(com.jalvedex.ui.SplashAdActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().visible().windowFocusChanged(true);
        // With that prefix, "avatar/1.png" resolves to the host followed by
        // "/standin/avatar/1.png"; the config arrives asynchronously, so the check polls for up to
        // 8000 ms.
        String prefixed = System.getProperty("app.api.host") + "/standin/avatar/1.png"; // the start loads the config with the prefix
        assertTrue(Screens.idleUntil(() -> prefixed.equals(ImageLoader.INSTANCE.resolveUrl("avatar/1.png")), 8000));
        // A URL that already has a scheme and host comes back unchanged, with no prefix added.
        assertEquals("https://cdn.example/x.png", ImageLoader.INSTANCE.resolveUrl("https://cdn.example/x.png"));
    }

    /** The recharge history (a paged list) shows its state view's empty state for a user who never recharged. */
    @Test
    public void rechargeHistoryOfAUserWhoNeverPaidShowsTheEmptyState() {
        Jobs.login();
        // The screen is opened by its router path rather than by class; Jobs.next returns the
        // activity that navigation started.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/recharge/record").navigation();
        androidx.fragment.app.FragmentActivity records = Jobs.next(com.hoho.user.ui.RechargeRecordActivity.class);
        // The cast to CommonBindingActivity is what gives the test access to the screen's
        // MultiStateView.
        MultiStateView state = ((com.common.ui.base.CommonBindingActivity<?>) records).getStateView();
        // The paged list's first load is asynchronous; the state view must reach STATE_EMPTY
        // within 8000 ms.
        assertTrue(Screens.idleUntil(() -> state.getViewState() == MultiStateView.STATE_EMPTY, 8000));
    }

    @Test
    public void mentionIsDeletedWholeWithOneBackspace() {
        EditText edit = new EditText(RuntimeEnvironment.getApplication());
        List<SpannableSupplier<?>> deleted = new ArrayList<>();
        // The delete handler treats only MentionSpan spans as whole units and records each span it
        // removes in the deleted list.
        EditTextExtKt.setEditableDeleteHandler(edit, span -> span instanceof MentionSpan, span -> { deleted.add(span); return kotlin.Unit.INSTANCE; });
        edit.setText("hi ");
        MentionSpan ann = new MentionSpan("100002", "Ann");
        // Appending the span writes "@" plus the name and a trailing space, giving "hi @Ann ".
        EditTextExtKt.appendUserSpan(edit, ann);
        assertEquals("hi @Ann ", edit.getText().toString());
        // The caret sits right after "@Ann", at index 7, just before the trailing space, so the
        // backspace lands on the mention's last character.
        edit.setSelection("hi @Ann".length());
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        // Removing the four characters "@Ann" at indices 3 to 6 of "hi @Ann " leaves "hi  ", with
        // both spaces kept, so nothing outside the mention is deleted.
        assertEquals("hi  ", edit.getText().toString());
    }

    @Test
    public void pushTokenReachesImOfflinePushAndBadgeReachesTheLauncher() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The IM login comes before the new token, so the token's handling has a logged-in IM
        // session to set the offline push config on.
        V2TIMManager.getInstance().login("100900", "sig", null);
        GoogleFirebaseMessagingService fcm = Robolectric.buildService(GoogleFirebaseMessagingService.class).create().get();
        fcm.onNewToken("fcm-token-1");
        // The config is set asynchronously after onNewToken; the wait is capped at 2000 ms, and
        // the assertion below fails if it never appears.
        Screens.idleUntil(() -> V2TIMManager.getOfflinePushManager().getOfflinePushConfig() != null, 2000);
        assertNotNull(V2TIMManager.getOfflinePushManager().getOfflinePushConfig());

        // Setting Build.MANUFACTURER to "samsung" through reflection is what leads
        // BadgeManager.Factory to choose the launcher badge that sends the BADGE_COUNT_UPDATE
        // broadcast.
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "samsung");
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "com.sec.android.app.launcher";
        launcher.activityInfo.name = "BadgeReceiver";
        // Registering a receiver for that action makes the launcher resolvable in the shadow
        // package manager.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent("android.intent.action.BADGE_COUNT_UPDATE"), launcher);
        BadgeManager.Factory.create(app).updateCount(7);
        Intent sent = null;
        // The loop keeps the last broadcast that carries a badge_count extra, and its count must
        // be the 7 given to updateCount.
        for (Intent i : shadowOf(app).getBroadcastIntents()) if (i.hasExtra("badge_count")) sent = i;
        assertNotNull("the launcher is told the unread count", sent);
        assertEquals(7, sent.getIntExtra("badge_count", 0));
    }

    @Test
    public void floatingWindowSnapsToTheNearerEdge() {
        View view = new View(RuntimeEnvironment.getApplication());
        DragController drag = new DragController(view, 200, 300, 100f);
        float startX = view.getX();
        long t = SystemClock.uptimeMillis();
        // The drag starts 10 px right of the view's x at y 500, moves to (60, 400) and is released
        // there.
        drag.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, startX + 10, 500, 0));
        drag.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 400, 0));
        drag.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 60, 400, 0));
        // The snap after release animates on the main looper, so a second of looper time runs
        // before x is read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // The view must end at the left edge, x 0, within 1 px.
        assertEquals(0f, view.getX(), 1f);
    }

    /** One rounded transformation gives each image it transforms the same corners. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void roundedTransformationGivesEachImageTheSameCorners() {
        Application app = RuntimeEnvironment.getApplication();
        // The same transformation instance, with radius 10f, is used for both images, so any state
        // it kept from the first call would show in the second.
        image.loader.RoundedTransformation round = new image.loader.RoundedTransformation(app, 10f);
        int[] corner = new int[2];
        for (int i = 0; i < 2; i++) {
            android.graphics.Bitmap source = android.graphics.Bitmap.createBitmap(100, 100, android.graphics.Bitmap.Config.ARGB_8888);
            source.eraseColor(android.graphics.Color.RED);
            // BitmapPoolAdapter keeps no bitmaps, so each call draws into a new bitmap. Pixel (8,
            // 8) lies near the top-left corner of the 50 by 50 output.
            corner[i] = round.transform(app, com.bumptech.glide.load.resource.bitmap.BitmapResource.obtain(source,
                    new com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter()), 50, 50).get().getPixel(8, 8);
        }
        // The first image's corner pixel stays the source's red, and the second image's must equal
        // it.
        assertEquals(android.graphics.Color.RED, corner[0]);
        assertEquals(corner[0], corner[1]);
    }

    /** A tall image's square is cut from within it: as wide as the image. */
    @Test
    public void roundedTransformationCutsATallImagesSquareFromWithinIt() {
        Application app = RuntimeEnvironment.getApplication();
        image.loader.RoundedTransformation round = new image.loader.RoundedTransformation(app, 10f);
        // The source is 40 wide and 100 tall, and 50 by 50 is requested.
        android.graphics.Bitmap tall = android.graphics.Bitmap.createBitmap(40, 100, android.graphics.Bitmap.Config.ARGB_8888);
        // An output 40 wide means the square is cut at the source's own width and not scaled up to
        // the requested 50.
        assertEquals(40, round.transform(app, com.bumptech.glide.load.resource.bitmap.BitmapResource.obtain(tall,
                new com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter()), 50, 50).get().getWidth());
    }

    @Test
    public void idFilterListsTheRoomsWhoseScreensAreBlocked() {
        assertTrue(IdFilter.INSTANCE.isListed("100040"));
        assertFalse(IdFilter.INSTANCE.isListed("999999"));
        // A null id is answered false, with no exception.
        assertFalse(IdFilter.INSTANCE.isListed(null));
    }

    @Test
    public void aGiftSentInARoomFliesToItsReceiverAndShowsOnTheBulletScreen() {
        android.app.Activity room = Robolectric.buildActivity(android.app.Activity.class).setup().visible().get();
        com.hoho.anim.view.RoomAnimLayout anim = new com.hoho.anim.view.RoomAnimLayout(room);
        room.setContentView(anim);
        // The comment on this constructor's argument says type 3 moves straight from the sender's
        // point to the receiver's.
        gift.GiftAnimVo gift = new gift.GiftAnimVo(3); // moves straight from the sender to the receiver
        gift.setName(System.getProperty("app.api.host") + "/oss/standin/gift/rose.png");
        gift.setSendPoint(new android.graphics.Point(100, 900));
        gift.setReceiverPoint(new android.graphics.Point(300, 200));
        gift.setBasePoint(new android.graphics.Point(200, 600));
        // setFrontUrl carries the sender's name, "Ann", which the bullet screen is later searched
        // for.
        gift.setFrontUrl("Ann");
        gift.setLayer(3);
        List<View> added = new ArrayList<>(), removed = new ArrayList<>();
        // The listener records each direct child of the animation layout as it is added or
        // removed, so the test sees the flying view come and go.
        anim.setOnHierarchyChangeListener(new android.view.ViewGroup.OnHierarchyChangeListener() {
            @Override public void onChildViewAdded(View parent, View child) { added.add(child); }
            @Override public void onChildViewRemoved(View parent, View child) { removed.add(child); }
        });
        anim.drawGift(gift, g -> kotlin.Unit.INSTANCE);
        anim.onGiftPlay(gift);
        // Four seconds of main-looper time let the flight and its removal finish before the
        // checks.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("the gift's view flies", 1, added.size());
        assertTrue(added.get(0) instanceof com.hoho.anim.view.AppSvgaImageView);
        // The one added view must also be the one removed, so nothing is left on the layout after
        // the flight.
        assertEquals("and is gone once it arrived", added, removed);
        assertNotNull("the bullet screen names the sender", Jobs.text(anim, "Ann"));
        assertNotNull(Jobs.text(anim, "x3"));
    }

    /** An SVGA view scrolled out of its list stops playing while away, and plays again once it is back. */
    @Test
    public void anSvgaViewStopsPlayingWhileDetachedAndPlaysAgainWhenBack() {
        android.app.Activity screen = Robolectric.buildActivity(android.app.Activity.class).setup().visible().get();
        FrameLayout list = new FrameLayout(screen);
        screen.setContentView(list);
        com.hoho.anim.view.AppSvgaImageViewV2 svga = new com.hoho.anim.view.AppSvgaImageViewV2(screen);
        list.addView(svga);
        // A drawable is set before startAnimation so there is something to play; the entity is
        // built from an empty byte array.
        svga.setImageDrawable(new com.opensource.svgaplayer.SVGADrawable(new com.opensource.svgaplayer.SVGAVideoEntity("a.svga", new byte[0])));
        svga.startAnimation();
        // Removing the view from its parent detaches it, which must stop its animation; adding it
        // back reattaches it and must restart it.
        list.removeView(svga);
        assertFalse(svga.isAnimating());
        list.addView(svga);
        assertTrue(svga.isAnimating());
    }

    /** A halo given a new colour after it was drawn draws in the new colour. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aHaloGivenANewColourDrawsInIt() {
        anim.drawable.HaloDrawable halo = new anim.drawable.HaloDrawable(20, 20, android.graphics.Color.RED, 10);
        // The first draw in red runs before the colour change, so anything drawing builds from the
        // old colour already exists when setColor is called.
        halo.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(20, 20, android.graphics.Bitmap.Config.ARGB_8888)));
        halo.setColor(android.graphics.Color.BLUE);
        android.graphics.Bitmap again = android.graphics.Bitmap.createBitmap(20, 20, android.graphics.Bitmap.Config.ARGB_8888);
        halo.draw(new android.graphics.Canvas(again));
        // The centre pixel (10, 10) of the second bitmap must have a red channel of 0 and a blue
        // channel above 200.
        assertEquals(0, android.graphics.Color.red(again.getPixel(10, 10)));
        assertTrue(android.graphics.Color.blue(again.getPixel(10, 10)) > 200);
    }

    /**
     * Every state returns a bare View, so only CommonActivity's switching between states is
     * exercised; emptyShown counts calls to onEmptyShown.
     */
    public static class StateProbeActivity extends com.common.ui.base.CommonActivity {
        int emptyShown;
        @Override public boolean isLayoutContainerUsed() { return true; }
        @Override public Object getContentLayout() { return new View(this); }
        @Override public void onInitView(android.os.Bundle savedInstanceState) { }
        @Override public Object getLoadingState() { return new View(this); }
        @Override public Object getEmptyState() { return new View(this); }
        @Override public Object getErrorState() { return new View(this); }
        @Override public void onEmptyShown() { emptyShown++; }
    }

    /** A screen's empty state runs its empty hook, and its content state doesn't. */
    @Test
    public void theEmptyStateRunsTheScreensEmptyHook() {
        StateProbeActivity screen = Robolectric.buildActivity(StateProbeActivity.class).setup().visible().get();
        screen.setState(MultiStateView.STATE_EMPTY);
        // Switching to STATE_EMPTY must run the hook once.
        assertEquals("the empty state runs it", 1, screen.emptyShown);
        screen.setState(MultiStateView.STATE_NONE);
        // Switching to STATE_NONE, the content, must leave the count at 1.
        assertEquals("the content doesn't", 1, screen.emptyShown);
    }

    /**
     * The fragment counterpart of the activity probe: content keeps the layout view it returned,
     * so a test can check later whether that view is shown.
     */
    public static class StateProbeFragment extends com.common.ui.base.CommonFragment {
        View content;
        @Override public boolean shouldInflateLayout() { return true; }
        @Override public Object getLayoutSource() { return content = new View(getContext()); }
        @Override public Object getLoadingState() { return new View(getContext()); }
        @Override public Object getEmptyState() { return new View(getContext()); }
        @Override public Object getErrorState() { return new View(getContext()); }
        int emptyShown;
        @Override public void onEmptyShown() { emptyShown++; }
    }

    /** A page's empty state runs its empty hook, and its content state doesn't. */
    @Test
    public void thePagesEmptyStateRunsItsEmptyHook() {
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().visible().get();
        StateProbeFragment page = new StateProbeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        page.setViewState(MultiStateView.STATE_EMPTY);
        assertEquals("the empty state runs it", 1, page.emptyShown);
        page.setViewState(MultiStateView.STATE_NONE);
        assertEquals("the content doesn't", 1, page.emptyShown);
    }

    public static class TitleProbeFragment extends com.jalvedex.base.base.BaseTitleFragment<androidx.viewbinding.ViewBinding> {
        @Override public boolean usesBindingLayout() { return true; }
        /**
         * The binding's root is a bare View; because ViewBinding has the single method getRoot, a
         * lambda returning that view serves as the binding.
         */
        @Override public androidx.viewbinding.ViewBinding createBinding(android.view.LayoutInflater inflater, android.view.ViewGroup container) {
            View root = new View(inflater.getContext());
            return () -> root;
        }
    }

    /** A page's loading image turns while the page loads, and stops once its content shows. */
    @Test
    public void aPagesLoadingImageTurnsWhileItLoads() {
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().visible().get();
        TitleProbeFragment page = new TitleProbeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        android.graphics.drawable.AnimationDrawable turn = new android.graphics.drawable.AnimationDrawable();
        turn.addFrame(new android.graphics.drawable.ColorDrawable(0xffff0000), 100);
        turn.addFrame(new android.graphics.drawable.ColorDrawable(0xff0000ff), 100);
        ((ImageView) page.getStateView().findViewById(R.id.iv_loading)).setImageDrawable(turn);
        // Showing the content before the loading state makes showLoading a real switch away from
        // content.
        page.showContent();
        page.showLoading();
        // The loading state must start the drawable.
        assertTrue("it turns while loading", turn.isRunning());
        page.showContent();
        // Going back to content must stop it.
        assertFalse("it stops with the content", turn.isRunning());
    }

    /** A page whose state view went to its error state shows its content again once the state view is idle. */
    @Test
    public void aPageShowsItsContentAgainAfterAnError() {
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().visible().get();
        StateProbeFragment page = new StateProbeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // Going from STATE_ERROR to STATE_NONE must bring back the view the fragment returned as
        // its layout.
        page.setViewState(MultiStateView.STATE_ERROR);
        page.setViewState(MultiStateView.STATE_NONE);
        assertTrue(page.content.isShown());
    }

    /** Redrawing a tab strip during a swipe keeps the indicator's offset at what the swipe gave. */
    @Test
    public void aTabStripRedrawnMidSwipeKeepsItsOffset() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        androidx.viewpager.widget.ViewPager pager = new androidx.viewpager.widget.ViewPager(context);
        // The adapter supplies only a count of 2, view matching and the titles "Tab0" and "Tab1",
        // which the strips read to build their tabs.
        pager.setAdapter(new androidx.viewpager.widget.PagerAdapter() {
            @Override public int getCount() { return 2; }
            @Override public boolean isViewFromObject(View view, Object object) { return view == object; }
            @Override public CharSequence getPageTitle(int position) { return "Tab" + position; }
        });
        List<Float> seen = new ArrayList<>();
        // Both strips are built with indicator mode 2, one through indicatorMode and the other
        // through indicator_style, and both attach to the same pager.
        com.common.ui.widget.my.layout.SlidingTab tabs = new com.common.ui.widget.my.layout.SlidingTab(context,
                Robolectric.buildAttributeSet().addAttribute(R.attr.indicatorMode, "2").build());
        tabs.setUp(pager, R.layout.item_sliding_tab, new com.common.ui.widget.my.layout.SlidingTab.TabCustomizer() {
            @Override public void bindTabView(int position, String title, View view) { }
            @Override public void onTabScrolled(float offset, View view, View nextView) { seen.add(offset); }
            @Override public void onTabSelected(View view) { }
            @Override public void onTabUnselected(View view) { }
        });
        com.hoho.base.ui.tab.SlidingTab other = new com.hoho.base.ui.tab.SlidingTab(context,
                Robolectric.buildAttributeSet().addAttribute(R.attr.indicator_style, "2").build());
        other.setViewPagerWithListener(pager, R.layout.item_sliding_tab, new com.hoho.base.ui.tab.SlidingTab.TabViewListener() {
            @Override public void onTabSelected(View tabView) { }
            @Override public void onTabUnselected(View tabView) { }
            @Override public void onTabScrolled(float offset, View currentTab, View nextTab) { seen.add(offset); }
            @Override public void onTabCreated(int position, String title, View tabView) { }
        });
        // The 10 by 10 canvas only gives draw a target; its pixels are never read.
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(10, 10, android.graphics.Bitmap.Config.ARGB_8888));
        // Both strips receive a swipe a quarter of the way from page 0 to page 1.
        tabs.onPageScrolled(0, 0.25f, 0);
        other.onPageScrolled(0, 0.25f, 0);
        // Each strip is then drawn twice, as a redraw during the swipe would do.
        for (int i = 0; i < 2; i++) { tabs.draw(canvas); other.draw(canvas); }
        // Four offsets are expected across both strips, and each must be 0.5 for the 0.25 swipe;
        // none may drift or build up across the redraws.
        assertEquals(List.of(0.5f, 0.5f, 0.5f, 0.5f), seen);
    }
}
