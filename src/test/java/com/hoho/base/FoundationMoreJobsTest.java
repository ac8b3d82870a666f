package com.hoho.base;

import static com.jalvedex.start.Screens.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.base.login.core.LoginViewModel;
import com.hoho.base.model.UserManager;
import com.hoho.base.other.AppRouter;
import com.hoho.base.ui.H5Activity;
import com.hoho.base.ui.camera.OpenCameraActivity;
import com.hoho.base.ui.widget.dialog.SelectRegionDialog;
import com.jalvedex.R;
import com.jalvedex.start.Screens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import standin.ApiServiceHandler;
import standin.LoginApiHandler;
import standin.StandInServer;
import standin.StandInState;

/** Foundation jobs that FoundationJobsTest leaves out: the region picker and taking a photo. */
@RunWith(RobolectricTestRunner.class)
public class FoundationMoreJobsTest {
    /**
     * The server is started once, before any test, because logging in and every page below talk to
     * it.
     */
    @BeforeClass
    public static void server() {
        StandInServer.INSTANCE.start();
    }

    /** The wallet's region picker lists the config's regions; choosing one shows that region's pay channels from the server. */
    @Test
    public void regionPickerShowsTheChosenRegionsOffers() throws Exception {
        // The insertion order fixes the picker's rows and the page's tags: Egypt at index 0, Saudi
        // Arabia at index 1. The test later taps both indexes by that order.
        StandInState.INSTANCE.getRechargeTags().add(Map.of("tagId", 1, "name", "Egypt", "image", ""));
        StandInState.INSTANCE.getRechargeTags().add(Map.of("tagId", 2, "name", "Saudi Arabia", "image", ""));
        // Each channel's tagId ties it to one of the tags above, and the channel names are the
        // texts the assertions look for on screen.
        ApiServiceHandler.INSTANCE.getRechargeChannels().add(Map.of("payType", 7, "channelName", "Egypt Pay", "tagId", 1, "items", List.of()));
        ApiServiceHandler.INSTANCE.getRechargeChannels().add(Map.of("payType", 8, "channelName", "Saudi Pay", "tagId", 2, "items", List.of()));
        com.jalvedex.repo.SplashRepository splash = new com.jalvedex.repo.SplashRepository();
        Jobs.await((scope, c) -> splash.requestAppConfig(c)); // the app's start loads the config, with the regions
        LoginApiHandler.Account a = LoginApiHandler.INSTANCE.newAccount();
        a.setPassword(LoginApiHandler.INSTANCE.md5("secret1"));
        new LoginViewModel().accountLogin(String.valueOf(a.getUserId()), 2, "secret1", null, null, () -> Unit.INSTANCE);
        // Login finishes asynchronously, so this polls for up to 10 s before the mall is opened.
        assertTrue(idleUntil(() -> UserManager.Companion.getDefault().isLogin(), 10000));

        // Under Robolectric the router only records the start, so the intent is taken from the
        // application's started-activity queue; nextIntent returns null on timeout, which the next
        // assertion catches.
        AppRouter.INSTANCE.openDiamond(false);
        Intent next = Jobs.nextIntent(5000);
        assertNotNull(next);
        // The activity class is read from the intent's component, so the test does not fix which
        // activity the router chose.
        FragmentActivity mall = (FragmentActivity) Robolectric.buildActivity(activityClass(next), next).setup().visible().get();
        // With no region picked yet, the page shows the first region's channels.
        assertTrue("the first region's channels", idleUntil(() -> Screens.dump(mall).contains("Egypt Pay"), 8000));
        // Tapping info_text opens the picker as a fragment; Jobs.shown polls the fragment manager
        // for up to 10 s.
        Screens.tap(mall.findViewById(R.id.info_text));
        SelectRegionDialog picker = Jobs.shown(mall, SelectRegionDialog.class);
        RecyclerView regions = picker.requireView().findViewById(R.id.rv_country);
        // Both rows must be laid out before the tap, or getChildAt(1) would return null.
        assertTrue(idleUntil(() -> regions.getChildCount() == 2, 4000));
        Screens.tap(regions.getChildAt(1));
        assertTrue("the chosen region's channels", idleUntil(() -> Screens.dump(mall).contains("Saudi Pay"), 5000));
        RecyclerView tags = mall.findViewById(R.id.list_two);
        // The page's own region tags must read in config order, one per tag.
        regionTagsRead(tags, "Egypt", "Saudi Arabia");
        Screens.tap(tags.getChildAt(0));
        // Both conditions are checked so that Egypt's channels must replace Saudi's rather than be
        // added next to them.
        assertTrue("the tapped region's channels", idleUntil(() -> Screens.dump(mall).contains("Egypt Pay") && !Screens.dump(mall).contains("Saudi Pay"), 5000));
    }

    /** A recharge page's region tags lie side by side, each with its region's name, which has a size and reads on its tag. */
    static void regionTagsRead(RecyclerView tags, String... names) {
        // The child count must equal the number of names exactly, so an extra or a missing tag
        // fails here.
        assertTrue("the region tags show", idleUntil(() -> tags.getChildCount() == names.length, 4000));
        for (int i = 0; i < names.length; i++) {
            android.widget.TextView name = tags.getChildAt(i).findViewById(R.id.tv_name);
            assertEquals(names[i], name.getText().toString());
            // onScreen is borrowed from another test class and checks that the name has a size and
            // can be read.
            assertTrue(names[i] + " has a size and reads", com.module.livePush.StandInPushJobsTest.onScreen(name));
        }
    }

    /** Taking a photo: the camera page asks the camera app for a photo into a file of the app, and hands its URI back. */
    @Test
    public void takingAPhotoHandsTheCapturedPhotoBack() {
        // A ResolveInfo for ACTION_IMAGE_CAPTURE is registered, so resolving an image-capture
        // intent finds an activity; its package and class names are labels only.
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        android.content.pm.ResolveInfo camera = new android.content.pm.ResolveInfo();
        camera.activityInfo = new android.content.pm.ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "Camera";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // The H5 page serves as a host activity that can start the camera page for a result; its
        // address comes from the app.api.host system property.
        AppRouter.INSTANCE.openH5(System.getProperty("app.api.host") + "/h5/home", null, false);
        H5Activity host = Jobs.next(H5Activity.class);
        OpenCameraActivity.Companion.launchFromActivity(host, 31);
        org.robolectric.shadows.ShadowActivity.IntentForResult open = shadowOf(host).getNextStartedActivityForResult();
        // 31 is the caller's own request code, so this proves launchFromActivity passes it through
        // unchanged.
        assertEquals(31, open.requestCode);
        // The camera page is built from the exact intent the host fired, so its extras arrive as
        // sent.
        OpenCameraActivity page = Robolectric.buildActivity(OpenCameraActivity.class, open.intent).setup().get();
        org.robolectric.shadows.ShadowActivity.IntentForResult capture = shadowOf(page).getNextStartedActivityForResult();
        assertNotNull("the camera app is asked for a photo", capture);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // EXTRA_OUTPUT is the app-file URI the camera app is told to write into; the result must
        // hand back this same URI.
        android.net.Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertNotNull(output);
        // The camera's reply carries an empty intent, so the returned URI can only come from the
        // output the page chose itself.
        shadowOf(page).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        ArrayList<android.net.Uri> uris = shadowOf(page).getResultIntent().getParcelableArrayListExtra("extra_result_selection");
        // Comparing with a one-element list requires exactly one URI, the one given to the camera.
        assertEquals(List.of(output), uris);
    }

    /** A camera page re-created while the camera is open opens no second camera, and hands back the photo of the first. */
    @Test
    public void aRecreatedCameraPageHandsBackTheFirstCamerasPhoto() {
        android.content.pm.ResolveInfo camera = new android.content.pm.ResolveInfo();
        camera.activityInfo = new android.content.pm.ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "Camera";
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // Built without an intent, since this test starts the page directly rather than through a
        // host.
        org.robolectric.android.controller.ActivityController<OpenCameraActivity> open = Robolectric.buildActivity(OpenCameraActivity.class).setup();
        // The first instance's camera request is consumed here, and its output URI is kept for the
        // final comparison.
        android.net.Uri output = shadowOf(open.get()).getNextStartedActivityForResult().intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // recreate destroys the page and builds a new instance, as a configuration change would;
        // that instance must remember the output URI and must not start a camera again.
        OpenCameraActivity page = open.recreate().get();
        org.junit.Assert.assertNull("no second camera", shadowOf(page).getNextStartedActivityForResult());
        // The recreated instance started nothing itself, so the result is delivered straight to it
        // with request code 24 and an empty intent.
        shadowOf(page).callOnActivityResult(24, Activity.RESULT_OK, new Intent());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals(List.of(output), shadowOf(page).getResultIntent().getParcelableArrayListExtra("extra_result_selection"));
    }

    /** An album strip blurs the cover of a locked video and shows an unlocked one's cover sharp. */
    @Test
    public void albumStripBlursOnlyLockedCovers() {
        // Collects every ImageRequest passed to the engine, in call order, so index 0 and index 1
        // match the bound positions.
        List<app.image.ImageRequest> loads = new ArrayList<>();
        // A dynamic proxy records the requests in place of the engine and returns null from every
        // method, so no image is actually loaded.
        image.loader.ImageLoader.INSTANCE.setEngine((app.image.ImageLoader) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {app.image.ImageLoader.class}, (proxy, method, args) -> {
                    if (args != null) for (Object a : args) if (a instanceof app.image.ImageRequest) loads.add((app.image.ImageRequest) a);
                    return null;
                }));
        // The finally block puts the Glide engine back even when an assertion fails, so later
        // tests still get a working loader.
        try {
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            com.hoho.base.ui.adapter.VideoDetailMyAdapter strip = new com.hoho.base.ui.adapter.VideoDetailMyAdapter(host);
            com.hoho.base.model.VideoDetailVo locked = new com.hoho.base.model.VideoDetailVo();
            locked.setLock(true);
            // Position 0 is locked; position 1 is a default VideoDetailVo, which the test treats
            // as unlocked.
            strip.setItems(List.of(locked, new com.hoho.base.model.VideoDetailVo()));
            android.widget.FrameLayout parent = new android.widget.FrameLayout(host);
            // Holders are created and bound directly, without layout, and each bind must request
            // exactly one cover, as the size check below requires.
            for (int i = 0; i < 2; i++) strip.onBindViewHolder(strip.onCreateViewHolder(parent, 0), i);
            assertEquals(2, loads.size());
            assertTrue("the locked cover is blurred", loads.get(0).getBlur());
            assertTrue("the unlocked cover is sharp", !loads.get(1).getBlur());
        } finally {
            image.loader.ImageLoader.INSTANCE.setEngine(new com.hoho.imageloader.glide.GlideImageLoader());
        }
    }

    /** A guild owner agrees to an application to join from the guild notice in the chat; the server records the answer. */
    @Test
    public void guildOwnerAgreesToAnApplicationFromTheChat() {
        // Jobs.login keeps a session that is still valid on the server and otherwise logs in as a
        // guest.
        Jobs.login();
        String me = UserManager.Companion.getDefault().getUserId();
        long applicant = LoginApiHandler.INSTANCE.newAccount().getUserId();
        Map<String, Object> application = new java.util.HashMap<>(Map.of("status", 0, "type", 1, "userId", String.valueOf(applicant)));
        // The entry is keyed by the applicant's id, the same value the notice carries as
        // laborUnionApplyId, so the answer reaches this entry.
        standin.UserApiHandler.INSTANCE.getLabor().put(applicant, application);
        String notice = "{\"type\":7,\"version\":1,\"body\":{\"type\":1,\"status\":0,\"laborUnionApplyId\":" + applicant
                + ",\"userId\":" + applicant + ",\"userName\":\"Ann\",\"laborUnionName\":\"Stars\"}}";
        // The notice is sent as "admin" to the current user, so it lands in the conversation that
        // is opened next.
        com.tencent.imsdk.v2.V2TIMManager.runAs("admin", () -> com.tencent.imsdk.v2.V2TIMManager.getMessageManager().sendMessage(
                com.tencent.imsdk.v2.V2TIMManager.getMessageManager().createCustomMessage(notice.getBytes(java.nio.charset.StandardCharsets.UTF_8)), me, null, 0, false, null, null));
        AppRouter.INSTANCE.openChat(new com.hoho.yy.im.chat.model.ChatVo("Guild", "admin", 1, false, false, true, null, null, false, 1, null, 0));
        Activity chat = Jobs.next(com.hoho.msg.ui.C2CChatActivity.class);
        // The buttons exist only once the custom message has been loaded and drawn, hence the poll
        // of up to 8 s.
        assertTrue("the notice shows its buttons", idleUntil(() -> chat.findViewById(R.id.btn_right) != null, 8000));
        Screens.tap(chat.findViewById(R.id.btn_right));
        // Agreeing opens a CenterDialog, which is taken as Robolectric's latest dialog; its right
        // button confirms.
        com.hoho.base.ui.widget.dialog.CenterDialog confirm = (com.hoho.base.ui.widget.dialog.CenterDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        Screens.tap(confirm.getRightButton());
        assertTrue("the server has the application agreed", idleUntil(() -> Integer.valueOf(1).equals(application.get("status")), 5000));
    }

    /** A user agrees to a guild's invitation from the guild notice in the chat; the server records the answer. */
    @Test
    public void userAgreesToAGuildInvitationFromTheChat() {
        Jobs.login();
        String me = UserManager.Companion.getDefault().getUserId();
        Map<String, Object> invitation = new java.util.HashMap<>(Map.of("status", 0, "type", 3, "userId", me));
        // Here the entry is keyed by the user's own id, since the user answers an invitation made
        // to them.
        standin.UserApiHandler.INSTANCE.getLabor().put(Long.valueOf(me), invitation);
        String notice = "{\"type\":7,\"version\":1,\"body\":{\"type\":3,\"status\":0,\"laborUnionId\":5,\"laborUnionName\":\"Stars\"}}";
        com.tencent.imsdk.v2.V2TIMManager.runAs("guild_admin", () -> com.tencent.imsdk.v2.V2TIMManager.getMessageManager().sendMessage(
                com.tencent.imsdk.v2.V2TIMManager.getMessageManager().createCustomMessage(notice.getBytes(java.nio.charset.StandardCharsets.UTF_8)), me, null, 0, false, null, null));
        AppRouter.INSTANCE.openChat(new com.hoho.yy.im.chat.model.ChatVo("Guild", "guild_admin", 1, false, false, true, null, null, false, 1, null, 0));
        Activity chat = Jobs.next(com.hoho.msg.ui.C2CChatActivity.class);
        assertTrue("the invitation shows its buttons", idleUntil(() -> chat.findViewById(R.id.btn_right) != null, 8000));
        Screens.tap(chat.findViewById(R.id.btn_right));
        // The invitation's buttons answer it
        com.hoho.base.ui.widget.dialog.CenterDialog confirm = (com.hoho.base.ui.widget.dialog.CenterDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("agreeing asks to confirm", confirm);
        Screens.tap(confirm.getRightButton());
        assertTrue("the server has the invitation agreed", idleUntil(() -> Integer.valueOf(1).equals(invitation.get("type")), 5000));
    }

    @SuppressWarnings("unchecked")
    private static Class<Activity> activityClass(Intent intent) {
        try {
            // A missing class becomes an AssertionError, so the test fails with its cause instead
            // of throwing a checked exception; an intent with no component throws a
            // NullPointerException here.
            return (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
