package com.hoho.yy.me;

import static com.jalvedex.start.Screens.dump;
import static com.jalvedex.start.Screens.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.hoho.base.Jobs;
import com.hoho.base.other.AppRouter;
import com.hoho.base.ui.widget.SettingItemLayout;
import com.jalvedex.R;
import com.jalvedex.start.Screens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import standin.HomeApiHandler;
import standin.LoginApiHandler;
import standin.StandInServer;

/** A followed user's centre reads the follow state; an uploaded avatar loads from the server's object store. */
@RunWith(RobolectricTestRunner.class)
public class StandInProfileJobsTest {
    @BeforeClass
    public static void server() {
        // Started once, before any test of the class.
        StandInServer.INSTANCE.start();
    }

    /** The centre of a user the viewer follows reads "followed" (its tap asks to unfollow, not to follow again). */
    @Test
    public void aFollowedUsersCentreReadsFollowed() {
        long me = MeJobsTest.login("Pia");
        long other = MeCentreJobsTest.otherUser("Rex", 9950);
        // The follows map is keyed by the viewer's id and holds followed ids as strings;
        // computeIfAbsent creates the set on the first follow.
        HomeApiHandler.INSTANCE.getFollows().computeIfAbsent(me, k -> new LinkedHashSet<>()).add(String.valueOf(other));
        Activity centre = MeJobsTest.open(() -> AppRouter.UserCenterRouter.INSTANCE.openPersonalCenterIfNotNull(String.valueOf(other)));
        // Waits up to 8 s for the centre to load, seen as "Rex" appearing anywhere in the dump,
        // before the button text is compared.
        assertTrue(idleUntil(() -> dump(centre).contains("Rex"), 8000));
        assertEquals(centre.getString(R.string.followed), ((TextView) centre.findViewById(R.id.tv_center_two)).getText().toString());
    }

    /** Edit profile's new avatar (picked, cropped, uploaded) is answered as the object store's URL, and the page loads it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theUploadedAvatarLoadsOnEditProfile() throws Exception {
        long me = MeJobsTest.login("Ola");
        Jobs.await((scope, c) -> new com.jalvedex.repo.SplashRepository().requestAppConfig(c)); // the app's start loads the OSS settings
        Activity profile = MeCentreJobsTest.editProfile("Ola");
        // Storage permissions are granted before the avatar is tapped; the next step expects that
        // tap to have started an activity for result.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                com.hoho.base.utils.AppUtils.INSTANCE.getStoragePermissions().toArray(new String[0]));
        Screens.tap(profile.findViewById(R.id.item_avatar));
        java.io.File photo = new java.io.File(profile.getCacheDir(), "green.png");
        // A 16×16 bitmap filled with 0xFF2E7D32: red 0x2E (46), green 0x7D (125), blue 0x32 (50),
        // the values checked at the end.
        Bitmap green = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        green.eraseColor(0xFF2E7D32);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            green.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the first activity-for-result request with RESULT_OK and a selection-path list
        // holding only the green file.
        shadowOf(profile).receiveResult(shadowOf(profile).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(com.zhihu.matisse.Matisse.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(List.of(photo.getAbsolutePath()))));
        // After the selection, the next activity-for-result request is the crop, whose intent
        // builds CropActivity below.
        ShadowActivity.IntentForResult cropIntent = shadowOf(profile).getNextStartedActivityForResult();
        Activity crop = Robolectric.buildActivity(com.hoho.base.ui.CropActivity.class, cropIntent.intent).setup().visible().get();
        assertTrue(MeJobsTest.clickText(crop.getWindow().getDecorView(), crop.getString(R.string.crop_confirm)));
        // The crop's own result code and intent go back to the profile as the answer to the crop
        // request.
        shadowOf(profile).receiveResult(cropIntent.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        String host = System.getProperty("app.api.host");
        // String.valueOf turns a missing portrait into "null", so the check keeps failing until
        // the URL arrives, for up to 15 s, instead of throwing.
        assertTrue("the server keeps the avatar's URL", idleUntil(() ->
                String.valueOf(LoginApiHandler.INSTANCE.user(me).get("portrait")).startsWith(host + "/"), 15000));
        ImageView avatar = ((SettingItemLayout) profile.findViewById(R.id.item_avatar)).picView();
        // Each channel must lie within 12 of the green's, which allows for scaling. The message
        // adds the sampled colour, the stored portrait and the object store's keys.
        assertTrue("the page shows the uploaded avatar: " + centre(avatar) + " " + LoginApiHandler.INSTANCE.user(me).get("portrait") + " " + StandInServer.INSTANCE.getObjects().keySet(),
                idleUntil(() -> Math.abs(Color.red(centre(avatar)) - 0x2E) < 12 && Math.abs(Color.green(centre(avatar)) - 0x7D) < 12
                        && Math.abs(Color.blue(centre(avatar)) - 0x32) < 12, 15000));
    }

    /** The colour at the middle of what the view shows (0 without a drawable). */
    private static int centre(ImageView view) {
        // Without a drawable the result is 0, whose red of 0 is 46 from 0x2E, so the avatar check
        // fails.
        Drawable d = view.getDrawable();
        if (d == null) return 0;
        Bitmap seen = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        // Bounds of 20×20 stretch any drawable over the whole bitmap, so pixel (10, 10) is its
        // centre whatever its own size.
        d.setBounds(0, 0, 20, 20);
        d.draw(new Canvas(seen));
        return seen.getPixel(10, 10);
    }
}
