package com.hoho.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.hoho.base.model.UserManager;
import com.hoho.base.other.AppRouter;
import com.hoho.base.service.IMeService;
import com.hoho.base.ui.H5Activity;
import com.hoho.base.ui.JsInterface;
import com.hoho.base.ui.dialog.FirstPayDialog;
import com.hoho.base.ui.dialog.ShareDialog;
import com.hoho.base.ui.dialog.TipDialog;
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
        org.robolectric.shadows.ShadowLog.stream = System.out;
        StandInServer.INSTANCE.start();
    }

    @Test
    public void expiredTokenIsRefreshedOn503001() throws Exception {
        Jobs.login();
        String old = UserManager.Companion.getDefault().getAccessToken();
        LoginApiHandler.INSTANCE.getTokenExpiry().put(old, 0L);
        IMeService me = AppRouter.INSTANCE.navigateToService(IMeService.class);
        Object wallet = Jobs.await((scope, c) -> me.requestWallet(c));
        assertTrue(String.valueOf(wallet), wallet instanceof ApiResult.Success);
        assertNotEquals(old, UserManager.Companion.getDefault().getAccessToken());
    }

    @Test
    public void uploadPutsTheFileInTheObjectStoreAndReportsItsUrl() throws Exception {
        Jobs.login();
        java.io.File file = java.io.File.createTempFile("photo", ".jpg");
        byte[] bytes = "a photo's bytes".getBytes(StandardCharsets.UTF_8);
        java.nio.file.Files.write(file.toPath(), bytes);
        com.jalvedex.repo.SplashRepository splash = new com.jalvedex.repo.SplashRepository();
        Jobs.await((scope, c) -> splash.requestAppConfig(c)); // the app's start loads the config, with the OSS settings
        com.hoho.base.other.UpLoadRepository repo = new com.hoho.base.other.UpLoadRepository();
        String[] url = new String[1];
        Object[] error = new Object[1];
        repo.registerTaskCallback(new upload2.UploadListener() {
            @Override public void onUploadSuccess(String key, String u, long size) { url[0] = u; }
            @Override public void onProgress(long uploadedSize, long totalSize, float percent) { }
            @Override public void onUploadError(com.hoho.lib.upload.exception.UploadException e) { error[0] = e; }
        });
        repo.uploadFile(file.getPath(), "avatar");
        assertTrue("the upload ends", Screens.idleUntil(() -> url[0] != null || error[0] != null, 15000));
        assertNotNull(String.valueOf(error[0]), url[0]);
        assertTrue(url[0], url[0].startsWith("avatar/")); // the object key; ImageLoader resolves it against the OSS prefix
        assertTrue(StandInServer.INSTANCE.getObjects().values().stream().anyMatch(b -> java.util.Arrays.equals(b, bytes)));
    }
    @Test
    public void updateCheckOffersTheNewVersionAndDownloadsItsApk() {
        String host = System.getProperty("app.api.host");
        StandInServer.INSTANCE.getObjects().put("/apk/app-9.9.apk", "an apk".getBytes(StandardCharsets.UTF_8));
        Map<String, Object> latest = new HashMap<>();
        latest.put("versionNo", 99999); latest.put("versionName", "9.9"); latest.put("remark", "New gifts");
        latest.put("pkgUrl", host + "/apk/app-9.9.apk"); latest.put("updateType", 1); latest.put("isForceUpdate", false);
        standin.StandInState.INSTANCE.setLatestVersion(latest);
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        com.jalvedex.ui.MainActivity main = org.robolectric.Robolectric.buildActivity(com.jalvedex.ui.MainActivity.class).setup().visible().get();
        standin.StandInState.INSTANCE.setLatestVersion(null);
        com.hoho.home.ui.widget.AppUpdateDialog update = Jobs.shown(main, com.hoho.home.ui.widget.AppUpdateDialog.class);
        assertNotNull(Jobs.text(update.requireView(), "New gifts"));
        update.requireView().findViewById(R.id.action_button).performClick();
        android.content.Intent start = shadowOf(app).getNextStartedService();
        assertNotNull("the download service starts", start);
        com.jalvedex.base.service.download.DownloadApkService service = org.robolectric.Robolectric
                .buildService(com.jalvedex.base.service.download.DownloadApkService.class, start).create().startCommand(0, 1).get();
        android.content.Intent[] install = new android.content.Intent[1];
        assertTrue("the downloaded APK is handed to the installer", Screens.idleUntil(() -> {
            android.content.Intent i = shadowOf(app).getNextStartedActivity();
            if (i != null && "application/vnd.android.package-archive".equals(i.getType())) install[0] = i;
            return install[0] != null;
        }, 10000));
    }
}
