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
    @BeforeClass
    public static void server() {
        StandInServer.INSTANCE.start();
    }

    @Test
    public void imageLoaderResolvesPathsAgainstTheConfiguredPrefix() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(com.jalvedex.ui.SplashAdActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().visible().windowFocusChanged(true);
        String prefixed = System.getProperty("app.api.host") + "/standin/avatar/1.png"; // the start loads the config with the prefix
        assertTrue(Screens.idleUntil(() -> prefixed.equals(ImageLoader.INSTANCE.resolveUrl("avatar/1.png")), 8000));
        assertEquals("https://cdn.example/x.png", ImageLoader.INSTANCE.resolveUrl("https://cdn.example/x.png"));
    }

    /** The recharge history (a paged list) shows its state view's empty state for a user who never recharged. */
    @Test
    public void rechargeHistoryOfAUserWhoNeverPaidShowsTheEmptyState() {
        Jobs.login();
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/recharge/record").navigation();
        androidx.fragment.app.FragmentActivity records = Jobs.next(com.hoho.user.ui.RechargeRecordActivity.class);
        MultiStateView state = ((com.common.ui.base.CommonBindingActivity<?>) records).getStateView();
        assertTrue(Screens.idleUntil(() -> state.getViewState() == MultiStateView.STATE_EMPTY, 8000));
    }

    @Test
    public void mentionIsDeletedWholeWithOneBackspace() {
        EditText edit = new EditText(RuntimeEnvironment.getApplication());
        List<SpannableSupplier<?>> deleted = new ArrayList<>();
        EditTextExtKt.setEditableDeleteHandler(edit, span -> span instanceof MentionSpan, span -> { deleted.add(span); return kotlin.Unit.INSTANCE; });
        edit.setText("hi ");
        MentionSpan ann = new MentionSpan("100002", "Ann");
        EditTextExtKt.appendUserSpan(edit, ann);
        assertEquals("hi @Ann ", edit.getText().toString());
        edit.setSelection("hi @Ann".length());
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        assertEquals("hi  ", edit.getText().toString());
    }

    @Test
    public void pushTokenReachesImOfflinePushAndBadgeReachesTheLauncher() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        V2TIMManager.getInstance().login("100900", "sig", null);
        GoogleFirebaseMessagingService fcm = Robolectric.buildService(GoogleFirebaseMessagingService.class).create().get();
        fcm.onNewToken("fcm-token-1");
        Screens.idleUntil(() -> V2TIMManager.getOfflinePushManager().getOfflinePushConfig() != null, 2000);
        assertNotNull(V2TIMManager.getOfflinePushManager().getOfflinePushConfig());

        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "samsung");
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "com.sec.android.app.launcher";
        launcher.activityInfo.name = "BadgeReceiver";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent("android.intent.action.BADGE_COUNT_UPDATE"), launcher);
        BadgeManager.Factory.create(app).updateCount(7);
        Intent sent = null;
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
        drag.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, startX + 10, 500, 0));
        drag.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 400, 0));
        drag.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 60, 400, 0));
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(0f, view.getX(), 1f);
    }

    @Test
    public void idFilterListsTheRoomsWhoseScreensAreBlocked() {
        assertTrue(IdFilter.INSTANCE.isListed("100040"));
        assertFalse(IdFilter.INSTANCE.isListed("999999"));
        assertFalse(IdFilter.INSTANCE.isListed(null));
    }

    @Test
    public void aGiftSentInARoomFliesToItsReceiverAndShowsOnTheBulletScreen() {
        android.app.Activity room = Robolectric.buildActivity(android.app.Activity.class).setup().visible().get();
        com.hoho.anim.view.RoomAnimLayout anim = new com.hoho.anim.view.RoomAnimLayout(room);
        room.setContentView(anim);
        gift.GiftAnimVo gift = new gift.GiftAnimVo(3); // moves straight from the sender to the receiver
        gift.setName(System.getProperty("app.api.host") + "/oss/standin/gift/rose.png");
        gift.setSendPoint(new android.graphics.Point(100, 900));
        gift.setReceiverPoint(new android.graphics.Point(300, 200));
        gift.setBasePoint(new android.graphics.Point(200, 600));
        gift.setFrontUrl("Ann");
        gift.setLayer(3);
        List<View> added = new ArrayList<>(), removed = new ArrayList<>();
        anim.setOnHierarchyChangeListener(new android.view.ViewGroup.OnHierarchyChangeListener() {
            @Override public void onChildViewAdded(View parent, View child) { added.add(child); }
            @Override public void onChildViewRemoved(View parent, View child) { removed.add(child); }
        });
        anim.drawGift(gift, g -> kotlin.Unit.INSTANCE);
        anim.onGiftPlay(gift);
        org.robolectric.shadows.ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("the gift's view flies", 1, added.size());
        assertTrue(added.get(0) instanceof com.hoho.anim.view.AppSvgaImageView);
        assertEquals("and is gone once it arrived", added, removed);
        assertNotNull("the bullet screen names the sender", Jobs.text(anim, "Ann"));
        assertNotNull(Jobs.text(anim, "x3"));
    }
}
