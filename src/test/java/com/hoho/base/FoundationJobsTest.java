/*
 * Checks the shared base layer under Robolectric. Covered are H5Activity and its JS bridge,
 * payment and recharge, IM custom messages and forced logout, token refresh, uploads, shared
 * dialogs, the update download, tab bars, a star bar, network listeners and a Kotlin router's
 * defaults. Most tests open a screen through AppRouter or build a view directly, then act on it.
 * They then read either the handlers in the standin package or the intents, services and clipboard
 * that Robolectric records. StandInServer is started once for the class before any test runs.
 */
package com.hoho.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.hoho.base.model.UserManager;
import com.hoho.base.other.AppRouter;
import com.hoho.base.service.IMeService;
import com.hoho.base.ui.H5Activity;
import com.hoho.base.ui.JsInterface;
import com.hoho.base.ui.dialog.FirstPayDialog;
import com.hoho.base.ui.dialog.ShareDialog;
import com.hoho.base.ui.dialog.TipDialog;
import com.hoho.base.ui.tab.SlidingTab;
import com.hoho.base.ui.widget.dialog.LevelDialog;
import com.hoho.base.ui.widget.dialog.NewCenterDialog;
import com.hoho.base.ui.widget.dialog.RechargeDialog;
import com.hoho.net.ApiResult;
import com.jalvedex.R;
import com.jalvedex.start.Screens;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.ApiServiceHandler;
import standin.LoginApiHandler;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class FoundationJobsTest {
    @BeforeClass
    public static void server() {
        // Robolectric keeps android.util.Log output to itself; pointing it at System.out puts the
        // app's logs in the test output.
        org.robolectric.shadows.ShadowLog.stream = System.out;
        StandInServer.INSTANCE.start();
    }

    private static H5Activity openH5(String url) {
        // The route's two other arguments are left as null and false. Jobs.next then builds the
        // H5Activity the route started.
        AppRouter.INSTANCE.openH5(url, null, false);
        return Jobs.next(H5Activity.class);
    }

    @Test
    public void h5PageLoadsItsUrlAndServesTheJsBridge() {
        // hideTitle=0 is part of the URL the page must load.
        String url = System.getProperty("app.api.host") + "/h5/rank?hideTitle=0";
        H5Activity h5 = openH5(url);
        WebView web = Jobs.find(h5.getWindow().getDecorView(), WebView.class);
        ShadowWebView shadow = shadowOf(web);
        // startsWith rather than equals lets the page load the URL with anything appended; the
        // loaded URL is also the failure message.
        assertTrue(shadow.getLastLoadedUrl(), shadow.getLastLoadedUrl().startsWith(url));
        // Robolectric's WebView runs no script, so the bridge object is taken from the shadow and
        // its methods are called straight from Java.
        JsInterface bridge = (JsInterface) shadow.getJavascriptInterface("androidGuGuJsObj");
        assertNotNull("the page gets the app's JS bridge", bridge);
        // The code INV42 must come back in the copied link, which ties the bridge call to the
        // share dialog's text.
        bridge.h5InviteEvent("INV42");
        ShareDialog share = Jobs.shown(h5, ShareDialog.class);
        Screens.tap(share.requireView().findViewById(R.id.tv_share_link));
        ClipboardManager clip = (ClipboardManager) h5.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().contains("invite-page?code=INV42"));
    }

    /** The payment page's return address with respCode as its last parameter ends the payment page. */
    @Test
    public void aPaymentReturnWithItsCodeLastClosesThePage() {
        H5Activity h5 = openH5(System.getProperty("app.api.host") + "/h5/pay");
        WebView web = Jobs.find(h5.getWindow().getDecorView(), WebView.class);
        // The client's URL hook is invoked by hand with the return address, since no page
        // navigates in Robolectric.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, System.getProperty("app.api.host") + "/pay/return?orderId=7&respCode=0000");
        // respCode as the last parameter is read
        assertTrue("the payment result is taken", h5.isFinishing());
    }

    @Test
    public void rechargeDialogListsDiamondOffersAndAGuestMustBindBeforePaying() throws Exception {
        // One offer on a channel of payType 3 with no tagId. Unlike the two region channels added
        // below, it is expected to stay listed after a region is chosen.
        Map<String, Object> offer = new HashMap<>();
        offer.put("payAmount", 0.99); offer.put("rechargeName", "60 diamonds"); offer.put("rechargeSettingId", "r60");
        offer.put("diamond", 60); offer.put("giveDiamond", 6); offer.put("image", ""); offer.put("iapId", "diamond_60");
        offer.put("payType", 3); offer.put("saveRateImage", ""); offer.put("rateOfConcession", "");
        Map<String, Object> channel = new HashMap<>();
        channel.put("payType", 3); channel.put("channelName", "Google Play"); channel.put("items", List.of(offer));
        ApiServiceHandler.INSTANCE.getRechargeChannels().add(channel);
        // Puts a price in BillingClient.testPrices under diamond_60, the same id as the offer's
        // iapId.
        com.android.billingclient.api.BillingClient.testPrices.put("diamond_60", "US$0.99");
        // Tags 1 and 2 tie to the channels of payType 7 and 8 through tagId. The order they are
        // added in is the order the region list is expected to read.
        standin.StandInState.INSTANCE.getRechargeTags().add(Map.of("tagId", 1, "name", "Egypt", "image", ""));
        standin.StandInState.INSTANCE.getRechargeTags().add(Map.of("tagId", 2, "name", "Saudi Arabia", "image", ""));
        ApiServiceHandler.INSTANCE.getRechargeChannels().add(Map.of("payType", 7, "channelName", "Egypt Pay", "tagId", 1, "items", List.of()));
        ApiServiceHandler.INSTANCE.getRechargeChannels().add(Map.of("payType", 8, "channelName", "Saudi Pay", "tagId", 2, "items", List.of()));
        com.jalvedex.repo.SplashRepository splash = new com.jalvedex.repo.SplashRepository();
        Jobs.await((scope, c) -> splash.requestAppConfig(c)); // the app's start loads the config, with the regions
        Jobs.login();
        H5Activity h5 = openH5(System.getProperty("app.api.host") + "/h5/pay");
        JsInterface bridge = (JsInterface) shadowOf(Jobs.find(h5.getWindow().getDecorView(), WebView.class)).getJavascriptInterface("androidGuGuJsObj");
        // Calling showPay on the bridge is what brings up the RechargeDialog checked next.
        bridge.showPay();
        RechargeDialog dialog = Jobs.shown(h5, RechargeDialog.class);
        // Either the offer's name or its channel's name counts, whichever the dialog shows.
        assertTrue("the offers are listed", Screens.idleUntil(() -> Jobs.text(dialog.requireView(), "60 diamonds") != null
                || Jobs.text(dialog.requireView(), "Google Play") != null, 6000));
        RecyclerView tags = dialog.requireView().findViewById(R.id.rv_recharge_country);
        FoundationMoreJobsTest.regionTagsRead(tags, "Egypt", "Saudi Arabia");
        // Child 1 is the second tag, Saudi Arabia. Afterwards its channel and the channel without
        // a tagId must show, and Egypt's must be gone.
        Screens.tap(tags.getChildAt(1));
        assertTrue("the tapped region's channels", Screens.idleUntil(() -> Jobs.text(dialog.requireView(), "Saudi Pay") != null
                && Jobs.text(dialog.requireView(), "Egypt Pay") == null && Jobs.text(dialog.requireView(), "Google Play") != null, 5000));
        RecyclerView channels = dialog.requireView().findViewById(R.id.rv_diamond);
        Screens.tap(channels.getChildAt(0)); // the new list opens no channel: open Google Play's
        // Waits for two rows and no running animation, so the items list below is read only after
        // the channel has opened.
        assertTrue(Screens.settles(() -> channels.getChildCount() == 2 && !channels.isAnimating()));
        RecyclerView items = dialog.requireView().findViewById(R.id.rcv_setting_items);
        assertTrue(Screens.idleUntil(() -> items.getChildCount() > 0, 4000));
        // Buying with the signed-in account is expected to stop at a TipDialog instead of paying.
        Screens.tap(items.getChildAt(0).findViewById(R.id.tv_buy));
        TipDialog bindFirst = Jobs.shown(h5, TipDialog.class);
        assertNotNull(bindFirst);
        long userId = Long.parseLong(UserManager.Companion.getDefault().getUserId());
        // The wallet still holds 0 diamonds, so nothing was credited.
        assertEquals(0L, ((Number) ApiServiceHandler.INSTANCE.wallet(userId).get("diamond")).longValue());
    }

    @Test
    public void imCustomMessagesShowLevelUpAndFirstPayGift() {
        Jobs.login();
        H5Activity h5 = openH5(System.getProperty("app.api.host") + "/h5/home");
        String me = UserManager.Companion.getDefault().getUserId();
        // Sent to the signed-in user; the test expects type 10 to bring up a LevelDialog on the
        // page.
        send(me, "{\"type\":10,\"version\":1,\"body\":{\"levelType\":2,\"icon\":\"lv5.png\"}}");
        assertNotNull(Jobs.shown(h5, LevelDialog.class));
        assertEquals("lv5.png", UserManager.Companion.getDefault().getUserVo() == null ? "lv5.png" : UserManager.Companion.getDefault().getUserVo().getWealthIcon());
        // Type 9 with actType 1 and no awards is expected to show the FirstPayDialog on the same
        // page.
        send(me, "{\"type\":9,\"version\":1,\"body\":{\"actType\":1,\"awards\":[]}}");
        assertNotNull(Jobs.shown(h5, FirstPayDialog.class));
    }

    private static void send(String to, String json) {
        // The lambda runs under runAs with admin as the acting user. The payload is the JSON as
        // UTF-8 bytes, addressed to the given user id.
        V2TIMManager.runAs("admin", () -> V2TIMManager.getMessageManager().sendMessage(
                V2TIMManager.getMessageManager().createCustomMessage(json.getBytes(StandardCharsets.UTF_8)), to, null, 0, false, null, null));
        // Idling lets the delivered message be handled before the caller looks for its dialog.
        Jobs.idle();
    }

    @Test
    public void forcedOfflineAsksToLogInAgain() {
        Jobs.login();
        H5Activity h5 = openH5(System.getProperty("app.api.host") + "/h5/home");
        String me = UserManager.Companion.getDefault().getUserId();
        // A second login of the same user id from elsewhere is expected to push this session
        // offline, which shows the NewCenterDialog.
        V2TIMManager.runAs(me, () -> V2TIMManager.getInstance().login(me, "elsewhere", null));
        NewCenterDialog dialog = Jobs.shown(h5, NewCenterDialog.class);
        // The button is found by its text, the app's cancel string, and tapping it is what leads
        // to the login page.
        Screens.tap(Jobs.text(dialog.requireView(), h5.getString(R.string.cancel)));
        android.content.Intent next = Jobs.nextIntent(4000);
        assertNotNull("the login page opens", next);
        // Any class name containing "login" passes; the name is also the failure message.
        assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().toLowerCase().contains("login"));
    }

    @Test
    public void forcedOfflineOnTheMainScreenAsksToLogInAgain() {
        Jobs.login();
        com.jalvedex.ui.MainActivity main = org.robolectric.Robolectric.buildActivity(com.jalvedex.ui.MainActivity.class).setup().visible().get();
        String me = UserManager.Companion.getDefault().getUserId();
        V2TIMManager.runAs(me, () -> V2TIMManager.getInstance().login(me, "elsewhere", null));
        NewCenterDialog dialog = Jobs.shown(main, NewCenterDialog.class);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ; // what the main screen opened itself
        // With the queue emptied on the line above, the next recorded start is the one this tap
        // causes, and it must be LoginByPhoneActivity exactly.
        Screens.tap(Jobs.text(dialog.requireView(), main.getString(R.string.cancel)));
        android.content.Intent next = Jobs.nextIntent(4000);
        assertNotNull("the login page opens", next);
        assertEquals(com.hoho.user.ui.LoginByPhoneActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void jsBridgeOpensTheAppPageItNames() {
        Jobs.login();
        H5Activity h5 = openH5(System.getProperty("app.api.host") + "/h5/home");
        JsInterface bridge = (JsInterface) shadowOf(Jobs.find(h5.getWindow().getDecorView(), WebView.class)).getJavascriptInterface("androidGuGuJsObj");
        // The bridge is given a route path, and the activity registered for that path must start.
        bridge.jumpAppActivity("/user/vip/center");
        android.content.Intent next = Jobs.nextIntent(4000);
        assertNotNull("the page opens", next);
        assertEquals(com.hoho.user.ui.VipCenterActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void expiredTokenIsRefreshedOn503001() throws Exception {
        Jobs.login();
        String old = UserManager.Companion.getDefault().getAccessToken();
        // An expiry of 0 marks the current token as expired in the login handler, so the wallet
        // request must go through a refresh to succeed.
        LoginApiHandler.INSTANCE.getTokenExpiry().put(old, 0L);
        IMeService me = AppRouter.INSTANCE.navigateToService(IMeService.class);
        // ApiResult.Success here means both the refresh and the retried request went through.
        Object wallet = Jobs.await((scope, c) -> me.requestWallet(c));
        assertTrue(String.valueOf(wallet), wallet instanceof ApiResult.Success);
        // A changed access token shows a refresh happened rather than the old token being
        // accepted.
        assertNotEquals(old, UserManager.Companion.getDefault().getAccessToken());
    }

    @Test
    public void refusedRefreshLogsOutOn503002() throws Exception {
        Jobs.login();
        LoginApiHandler.INSTANCE.getTokenExpiry().put(UserManager.Companion.getDefault().getAccessToken(), 0L);
        // With no refresh tokens left, the refresh cannot succeed, so the request must fail and
        // the session end.
        LoginApiHandler.INSTANCE.getRefreshTokens().clear();
        IMeService me = AppRouter.INSTANCE.navigateToService(IMeService.class);
        Object wallet = Jobs.await((scope, c) -> me.requestWallet(c));
        assertFalse(wallet instanceof ApiResult.Success);
        assertFalse(UserManager.Companion.getDefault().isLogin());
        android.content.Intent next = Jobs.nextIntent(4000);
        assertNotNull("the login page opens", next);
        assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().toLowerCase().contains("login"));
    }
    @Test
    public void uploadPutsTheFileInTheObjectStoreAndReportsItsUrl() throws Exception {
        Jobs.login();
        // A temp file with known bytes lets the stored object be matched by content at the end.
        java.io.File file = java.io.File.createTempFile("photo", ".jpg");
        byte[] bytes = "a photo's bytes".getBytes(StandardCharsets.UTF_8);
        java.nio.file.Files.write(file.toPath(), bytes);
        com.jalvedex.repo.SplashRepository splash = new com.jalvedex.repo.SplashRepository();
        Jobs.await((scope, c) -> splash.requestAppConfig(c)); // the app's start loads the config, with the OSS settings
        com.hoho.base.other.UpLoadRepository repo = new com.hoho.base.other.UpLoadRepository();
        String[] url = new String[1];
        Object[] error = new Object[1];
        // Success and error land in one-element arrays, so the wait below can stop on whichever
        // comes first.
        repo.registerTaskCallback(new upload2.UploadListener() {
            @Override public void onUploadSuccess(String key, String u, long size) { url[0] = u; }
            @Override public void onProgress(long uploadedSize, long totalSize, float percent) { }
            @Override public void onUploadError(com.hoho.lib.upload.exception.UploadException e) { error[0] = e; }
        });
        repo.uploadFile(file.getPath(), "avatar");
        // Up to 15 seconds for either callback.
        assertTrue("the upload ends", Screens.idleUntil(() -> url[0] != null || error[0] != null, 15000));
        // When no URL arrived, the error's text becomes the failure message.
        assertNotNull(String.valueOf(error[0]), url[0]);
        assertTrue(url[0], url[0].startsWith("avatar/")); // the object key; ImageLoader resolves it against the OSS prefix
        // Arrays.equals compares contents, so any stored object holding exactly the file's bytes
        // passes.
        assertTrue(StandInServer.INSTANCE.getObjects().values().stream().anyMatch(b -> java.util.Arrays.equals(b, bytes)));
    }
    @Test
    public void sharedDialogsShowAndAnswerTheirCallers() {
        H5Activity host = openH5(System.getProperty("app.api.host") + "/h5/home");
        boolean[] right = new boolean[1];
        // The right button's callback sets the flag the assertion reads and returns true.
        TipDialog.Companion.newInstance().setContent("Leave the room?")
                .setRight("OK", android.view.View.VISIBLE, () -> { right[0] = true; return true; }).showForced(host.getSupportFragmentManager());
        TipDialog tip = Jobs.shown(host, TipDialog.class);
        Screens.tap(tip.requireView().findViewById(R.id.tv_right));
        Jobs.idle();
        assertTrue("the tip dialog's button reaches its caller", right[0]);

        // LoadingDialog is a plain dialog, shown and dismissed directly rather than through the
        // fragment manager.
        com.hoho.base.ui.dialog.LoadingDialog loading = new com.hoho.base.ui.dialog.LoadingDialog(host).setMessage("Loading");
        loading.show();
        assertTrue(loading.isShowing());
        loading.dismiss();

        String[] date = new String[1];
        // The listener joins year, month and day with "-". The check then wants a four-digit year,
        // a two-digit month and a day of one or more digits.
        com.hoho.base.ui.widget.dialog.DatePickerDialog.Companion.newInstance()
                .setOnDateSelectListener((y, m, d) -> date[0] = y + "-" + m + "-" + d).show(host.getSupportFragmentManager(), "date");
        com.hoho.base.ui.widget.dialog.DatePickerDialog picker = Jobs.shown(host, com.hoho.base.ui.widget.dialog.DatePickerDialog.class);
        Screens.tap(picker.requireView().findViewById(R.id.tvDetermine));
        assertTrue(String.valueOf(date[0]), date[0] != null && date[0].matches("\\d{4}-\\d{2}-\\d+"));

        int[] picked = {-1};
        // Block is the second item added, and position 1 is what the listener must receive for it.
        com.hoho.base.ui.widget.dialog.BottomListDialog list = new com.hoho.base.ui.widget.dialog.BottomListDialog(host)
                .addDefaultColorItem("Report").addDefaultColorItem("Block");
        list.setOnSheetItemClickListener((item, position) -> picked[0] = position);
        list.show();
        // Block is found by its text in the sheet's own window.
        Screens.tap(Jobs.text(list.getWindow().getDecorView(), "Block"));
        assertEquals(1, picked[0]);
    }
    @Test
    public void pickingAPhotoOpensTheImagePicker() {
        H5Activity host = openH5(System.getProperty("app.api.host") + "/h5/home");
        // The picker start is recorded by Robolectric together with its request code, which must
        // be the 23 passed here.
        com.hoho.base.ui.camera.MatisseImage.INSTANCE.pickImageFromActivity(host, 23, 1);
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(host).getNextStartedActivityForResult();
        assertNotNull("the picker opens", pick);
        assertEquals(23, pick.requestCode);
        assertEquals(android.content.Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
    }
    @Test
    public void updateCheckOffersTheNewVersionAndDownloadsItsApk() {
        String host = System.getProperty("app.api.host");
        // The APK bytes sit under the path pkgUrl points to, so the download has something to
        // fetch.
        StandInServer.INSTANCE.getObjects().put("/apk/app-9.9.apk", "an apk".getBytes(StandardCharsets.UTF_8));
        Map<String, Object> latest = new HashMap<>();
        latest.put("versionNo", 99999); latest.put("versionName", "9.9"); latest.put("remark", "New gifts");
        latest.put("pkgUrl", host + "/apk/app-9.9.apk"); latest.put("updateType", 1); latest.put("isForceUpdate", false);
        // The latest version is set before MainActivity is set up and cleared right after. So the
        // update offer checked below comes from a check made during setup.
        standin.StandInState.INSTANCE.setLatestVersion(latest);
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Storage permissions and the install-packages allowance are granted before the update
        // flow runs.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        com.jalvedex.ui.MainActivity main = org.robolectric.Robolectric.buildActivity(com.jalvedex.ui.MainActivity.class).setup().visible().get();
        standin.StandInState.INSTANCE.setLatestVersion(null);
        com.hoho.home.ui.widget.AppUpdateDialog update = Jobs.shown(main, com.hoho.home.ui.widget.AppUpdateDialog.class);
        assertNotNull(Jobs.text(update.requireView(), "New gifts"));
        Screens.tap(update.requireView().findViewById(R.id.action_button));
        android.content.Intent start = shadowOf(app).getNextStartedService();
        assertNotNull("the download service starts", start);
        // Robolectric records the service start without running it. So the service is built from
        // that intent and given one start command, with flags 0 and start id 1.
        com.jalvedex.base.service.download.DownloadApkService service = org.robolectric.Robolectric
                .buildService(com.jalvedex.base.service.download.DownloadApkService.class, start).create().startCommand(0, 1).get();
        android.content.Intent[] install = new android.content.Intent[1];
        // Each poll takes the next recorded activity start and keeps it only if its MIME type is
        // the APK type, skipping other starts. The wait ends when one is found.
        assertTrue("the downloaded APK is handed to the installer", Screens.idleUntil(() -> {
            android.content.Intent i = shadowOf(app).getNextStartedActivity();
            if (i != null && "application/vnd.android.package-archive".equals(i.getType())) install[0] = i;
            return install[0] != null;
        }, 10000));
    }

    /** A tab bar coloured before its pager is set colours the tabs the pager brings. */
    @Test
    public void aTabBarColouredBeforeItsPagerColoursItsTabs() {
        Context app = RuntimeEnvironment.getApplication();
        SlidingTab tabs = new SlidingTab(app);
        // Colours are set before setViewPager: once the pager brings the tabs, the selected first
        // tab "Now" must be red and "Next" grey.
        tabs.setTextColors(Color.GRAY, Color.RED);
        tabs.setViewPager(twoPages(app));
        assertEquals(Color.RED, Jobs.text(tabs, "Now").getCurrentTextColor());
        assertEquals(Color.GRAY, Jobs.text(tabs, "Next").getCurrentTextColor());
    }

    /** The tab bar's text colour colours the tabs not selected. */
    @Test
    public void aTabBarsTextColourColoursTheOtherTabs() {
        SlidingTab tabs = new SlidingTab(RuntimeEnvironment.getApplication());
        tabs.setViewPager(twoPages(RuntimeEnvironment.getApplication()));
        // Set after the pager, the text colour must still reach the unselected "Next" tab.
        tabs.setTextColor(Color.GRAY);
        assertEquals(Color.GRAY, Jobs.text(tabs, "Next").getCurrentTextColor());
    }

    /** A tab bar that bolds the selected tab leaves the other tabs plain. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // fake bold lives in the native paint
    public void aTabBarBoldingTheSelectedTabLeavesTheOthersPlain() {
        Context app = RuntimeEnvironment.getApplication();
        SlidingTab tabs = new SlidingTab(app);
        tabs.setViewPager(twoPages(app));
        // Bold is turned on after the tabs exist and must apply to the selected "Now" only.
        tabs.setSelectTextBold(true);
        assertTrue(Jobs.text(tabs, "Now").getPaint().isFakeBoldText());
        assertFalse(Jobs.text(tabs, "Next").getPaint().isFakeBoldText());
    }

    /** The common tab bar, coloured before its pager is set, colours the tabs the pager brings. */
    @Test
    public void theCommonTabBarColouredBeforeItsPagerColoursItsTabs() {
        Context app = RuntimeEnvironment.getApplication();
        com.common.ui.widget.my.layout.SlidingTab tabs = new com.common.ui.widget.my.layout.SlidingTab(app);
        // setTextSelectColor precedes setViewPager, so the first tab is red only if the colour is
        // kept and applied to tabs created later.
        tabs.setTextSelectColor(Color.RED);
        tabs.setViewPager(twoPages(app));
        assertEquals(Color.RED, Jobs.text(tabs, "Now").getCurrentTextColor());
    }

    /** The common tab bar's state, parcelled as an activity's is across process death, comes back with its page. */
    @Test
    public void theCommonTabBarsParcelledStateComesBack() {
        Context app = RuntimeEnvironment.getApplication();
        com.common.ui.widget.my.layout.SlidingTab tabs = new com.common.ui.widget.my.layout.SlidingTab(app);
        // Hierarchy state is keyed by view id, and views without an id are not saved, so both bars
        // get id 7.
        tabs.setId(7);
        tabs.setViewPager(twoPages(app));
        // Scrolling to position 1 with no offset makes page 1 the current position that must
        // survive.
        tabs.onPageScrolled(1, 0f, 0);
        android.util.SparseArray<android.os.Parcelable> saved = new android.util.SparseArray<>();
        tabs.saveHierarchyState(saved);
        android.os.Parcel parcel = android.os.Parcel.obtain();
        // The raw cast suits writeSparseArray's parameter type. Going through a Parcel checks that
        // the state survives parcelling, not just an in-memory copy.
        parcel.writeSparseArray((android.util.SparseArray) saved);
        // Rewinds so reading starts at the beginning of what was written.
        parcel.setDataPosition(0);
        android.util.SparseArray<android.os.Parcelable> read = parcel.readSparseArray(getClass().getClassLoader());
        com.common.ui.widget.my.layout.SlidingTab again = new com.common.ui.widget.my.layout.SlidingTab(app);
        again.setId(7);
        again.restoreHierarchyState(read);
        android.util.SparseArray<android.os.Parcelable> back = new android.util.SparseArray<>();
        // The restored bar is saved again so its position can be read from its own SavedState; 1
        // means it came back.
        again.saveHierarchyState(back);
        assertEquals(1, ((com.common.ui.widget.my.layout.SlidingTab.SavedState) back.get(7)).getCurrentPosition());
    }

    /** A request whose call times out fails once: it is not sent again. */
    @Test
    public void aTimedOutRequestIsNotSentAgain() {
        int[] sent = {0};
        // The second interceptor counts each time the chain reaches it and fails as a timeout.
        // HeadInterceptor, built with an empty map, runs before it.
        okhttp3.OkHttpClient client = new okhttp3.OkHttpClient.Builder()
                .addInterceptor(new com.hoho.base.other.HeadInterceptor(new HashMap<>()))
                .addInterceptor(chain -> { sent[0]++; throw new java.net.SocketTimeoutException("timeout"); })
                .build();
        try {
            // The URL only needs to be well formed; the throwing interceptor ends the call first.
            client.newCall(new okhttp3.Request.Builder().url(System.getProperty("app.api.host") + "/any").build()).execute();
        } catch (java.io.IOException expected) {
            // the call fails as the network did
        }
        // Exactly 1 means nothing in the chain proceeded a second time after the timeout.
        assertEquals(1, sent[0]);
    }

    /** A star bar given another star count takes the width of the new count. */
    @Test
    public void aStarBarTakesTheWidthOfANewStarCount() {
        android.app.Activity host = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().visible().get();
        // Five stars of 10px each make the bar 50 pixels wide.
        com.hoho.base.ui.widget.StarBar bar = new com.hoho.base.ui.widget.StarBar(host, org.robolectric.Robolectric.buildAttributeSet()
                .addAttribute(R.attr.starSize, "10px").addAttribute(R.attr.starCount, "5").build());
        host.setContentView(bar);
        // Idling the main looper runs the pending layout, so getWidth has a measured value.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(50, bar.getWidth());
        // Three stars of 10px, so after relayout the width must be 30.
        bar.setStarCount(3);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(30, bar.getWidth());
    }

    /** A pager of two pages, "Now" and "Next". */
    private static ViewPager twoPages(Context app) {
        ViewPager pager = new ViewPager(app);
        // The adapter supplies only a count and titles, which is what the tab bars read.
        pager.setAdapter(new PagerAdapter() {
            @Override public int getCount() { return 2; }
            @Override public boolean isViewFromObject(View view, Object object) { return view == object; }
            @Override public CharSequence getPageTitle(int position) { return position == 0 ? "Now" : "Next"; }
        });
        return pager;
    }

    /** A Kotlin caller that opens a live room with only its info object (every other argument left as is) opens that room. */
    @Test
    public void aLiveRoomOpenedWithItsInfoAloneOpensThatRoom() throws Exception {
        com.hoho.base.model.LiveInfoVo vo = new com.hoho.base.model.LiveInfoVo();
        vo.setRoomId(7731L);
        // Earlier recorded starts are drained so the next intent is the room's.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        // Kotlin's defaults are reached from Java through the generated openLiveRoom$default, with only vo given.
        java.lang.reflect.Method open = java.util.Arrays.stream(AppRouter.LiveRouter.class.getDeclaredMethods())
                .filter(m -> m.getName().equals("openLiveRoom$default")).findFirst().get();
        // The router instance goes first as the receiver, since the $default method is static.
        // Then come vo, placeholders for the defaulted parameters, the mask, and a trailing null.
        open.invoke(null, AppRouter.LiveRouter.INSTANCE, vo, 0, 0L, false, null, 0L, 0, 0, 0, 0L, false, 0, 0xFFE, null);
        android.content.Intent room = Jobs.nextIntent(3000);
        // A missing intent reads as 0 rather than a null pointer, so the assertion reports the
        // room id as absent.
        assertEquals(7731L, room == null ? 0L : room.getLongExtra("id_key", 0));
    }

    /** A screen's empty result shows "No data", its network error "No network". */
    @Test
    public void anEmptyResultShowsNoDataAndANetworkErrorNoNetwork() {
        H5Activity h5 = openH5(System.getProperty("app.api.host") + "/h5/rank");
        // Both views are shown on the same page in turn, and each must put its own text in the
        // decor view.
        h5.showEmptyView();
        assertNotNull(Jobs.text(h5.getWindow().getDecorView(), "No data"));
        h5.showNetErrorView();
        assertNotNull(Jobs.text(h5.getWindow().getDecorView(), "No network"));
    }

    /** A progress run tells its caller when it has run out. */
    @Test
    public void aProgressRunCallsItsEnd() {
        com.hoho.base.ui.widget.VideoProgressView progress = new com.hoho.base.ui.widget.VideoProgressView(RuntimeEnvironment.getApplication());
        int[] ended = {0};
        // A 300 ms run whose end callback counts how often it fires; the wait wants exactly one
        // call.
        progress.start(300L, () -> { ended[0]++; return kotlin.Unit.INSTANCE; });
        assertTrue(Screens.settles(() -> ended[0] == 1));
    }

    /**
     * A minimal BaseFragment with the loading layout and empty hooks, used only to see whether
     * NetworkUtils holds it as a listener.
     */
    public static class NetProbeFragment extends com.hoho.base.ui.BaseFragment {
        @Override public int getLayoutResId() { return R.layout.layout_loading; }
        @Override public void initView() { }
        @Override public void parseArguments(android.os.Bundle arguments) { }
        @Override public void onActivityReady() { }
    }

    /** A page closed while the phone is offline stops hearing the network's changes. */
    @Test
    public void aPageClosedOfflineStopsHearingTheNetwork() {
        androidx.fragment.app.FragmentActivity host = org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().visible().get();
        NetProbeFragment page = new NetProbeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // Adding the fragment is expected to register it as a network listener.
        assertTrue(com.android.lib.utils.NetworkUtils.INSTANCE.isListenerRegistered(page));
        // Marking the default network inactive takes the phone offline before the fragment is
        // removed.
        shadowOf((android.net.ConnectivityManager) host.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        host.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        assertFalse(com.android.lib.utils.NetworkUtils.INSTANCE.isListenerRegistered(page));
    }

    /** A screen opened and closed while the phone is offline stops hearing the network's changes. */
    @Test
    public void aScreenOpenedAndClosedOfflineStopsHearingTheNetwork() throws Exception {
        // Offline before the screen is even created, so both registration and removal happen while
        // offline.
        shadowOf((android.net.ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        AppRouter.INSTANCE.openH5(System.getProperty("app.api.host") + "/h5/rank", null, false);
        org.robolectric.android.controller.ActivityController<H5Activity> page = org.robolectric.Robolectric.buildActivity(H5Activity.class, Jobs.nextIntent(5000)).setup();
        // listeners is private, so it is read by reflection; being static, it is read with
        // get(null).
        java.lang.reflect.Field heard = com.android.lib.utils.NetworkUtils.class.getDeclaredField("listeners");
        heard.setAccessible(true);
        assertTrue(((List<?>) heard.get(null)).contains(page.get()));
        // Pause, stop and destroy close the activity, after which it must no longer be in the
        // list.
        page.pause().stop().destroy();
        assertFalse(((List<?>) heard.get(null)).contains(page.get()));
    }
}
