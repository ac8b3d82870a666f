/*
 * Drives four user paths under Robolectric: picking a gender on the profile page, the live
 * permissions guide's camera row, the phone page's link to ID login, and a call refused the camera
 * and microphone. Pages are reached through AppRouter. Because Robolectric only records activity
 * starts, open captures the activity each route starts and builds it. Checks read the login
 * handler's user records or the intents recorded afterwards.
 */
package com.hoho.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import com.hoho.base.model.UserManager;
import com.hoho.base.other.AppRouter;
import com.hoho.base.ui.widget.dialog.ChoiceDialog;
import com.hoho.base.ui.widget.dialog.LivePermissionsDialog;
import com.hoho.user.ui.LoginByIDActivity;
import com.jalvedex.R;
import com.jalvedex.base.ui.widget.ConfirmDialog;
import com.jalvedex.start.Screens;
import com.jalvedex.ui.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import standin.LoginApiHandler;
import standin.StandInServer;

/** The profile's gender choice, the live permissions guide and the phone page's ID login. */
@RunWith(RobolectricTestRunner.class)
public class AppClicksJobsTest {
    @BeforeClass
    public static void server() {
        StandInServer.INSTANCE.start();
    }

    /** The activity the route starts, created and shown. */
    @SuppressWarnings("unchecked")
    private static <A extends Activity> A open(Runnable route) {
        Application app = RuntimeEnvironment.getApplication();
        while (org.robolectric.Shadows.shadowOf(app).getNextStartedActivity() != null) {
            // Starts that came before this step are not the page it opens.
        }
        route.run();
        // Given up to 5000 ms for the route's start; a null fails the next assertion.
        Intent next = Screens.nextActivity(app, 5000);
        assertNotNull("the route starts an activity", next);
        try {
            // Robolectric records the start without creating the activity, so the activity is
            // built from the intent's class name. The unchecked cast matches only if the caller's
            // A is that class.
            return Robolectric.buildActivity((Class<A>) Class.forName(next.getComponent().getClassName()), next).setup().visible().get();
        } catch (ClassNotFoundException e) {
            // A class the intent names but that cannot be loaded fails the test instead of
            // escaping as a checked exception.
            throw new AssertionError(e);
        }
    }

    @Test
    public void genderIsChosenOnceFromTheProfile() {
        Jobs.login();
        // The signed-in user's id, as a long, is the key of the login handler's record read at the
        // end.
        long me = Long.parseLong(UserManager.Companion.getDefault().getUserId());
        FragmentActivity profile = open(() -> AppRouter.INSTANCE.openPersonData());
        // The condition is never true, so this only lets a second pass before the tap.
        Screens.idleUntil(() -> false, 1000);
        Screens.tap(profile.findViewById(R.id.item_gender));
        ChoiceDialog choice = Jobs.shown(profile, ChoiceDialog.class);
        Screens.tap(choice.getView().findViewById(R.id.sllWoman));
        Screens.tap(choice.getView().findViewById(R.id.tvConfirm));
        // String.valueOf followed by startsWith accepts the value stored as 2, "2" or 2.0,
        // whichever type the record holds.
        assertTrue("the server keeps the gender", Screens.idleUntil(
                () -> String.valueOf(LoginApiHandler.INSTANCE.user(me).get("sex")).startsWith("2"), 5000));
    }

    @Test
    public void livePermissionsRowOpensTheAppSettings() {
        Jobs.login();
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // showForced puts the guide straight onto the main activity's fragment manager.
        LivePermissionsDialog.Companion.newInstance().showForced(main.getSupportFragmentManager());
        LivePermissionsDialog guide = Jobs.shown(main, LivePermissionsDialog.class);
        Screens.tap(guide.getView().findViewById(R.id.layoutCamera));
        Intent next = Jobs.nextIntent(3000);
        assertNotNull("the app's settings open", next);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next.getAction());
    }

    @Test
    public void phonePageOpensTheIdLogin() {
        Activity phone = open(() -> AppRouter.INSTANCE.openPhoneNumber());
        // dialog_icon_right is the view on the phone page expected to lead to ID login.
        Screens.tap(phone.findViewById(R.id.dialog_icon_right));
        Intent next = Jobs.nextIntent(5000);
        assertNotNull("the ID login opens", next);
        assertEquals(LoginByIDActivity.class.getName(), next.getComponent().getClassName());
    }

    /** A call refused for want of the camera and microphone explains why; its button opens the app's settings. */
    @Test
    public void refusedCallPermissionsOfferTheAppSettings() {
        Jobs.login();
        // A new account with a nickname, online status, anchor type and canCall true, so its
        // profile is expected to offer a call.
        long other = LoginApiHandler.INSTANCE.newAccount().getUserId();
        LoginApiHandler.INSTANCE.user(other).put("nickName", "Callee");
        LoginApiHandler.INSTANCE.user(other).put("onlineStatus", 1);
        LoginApiHandler.INSTANCE.user(other).put("userType", 5); // an anchor who takes calls
        LoginApiHandler.INSTANCE.user(other).put("canCall", true);
        FragmentActivity centre = open(() -> AppRouter.UserCenterRouter.INSTANCE.openPersonalCenterIfNotNull(String.valueOf(other)));
        // The nickname "Callee" in the screen dump shows the profile has loaded; the dump is also
        // the failure message.
        assertTrue(Screens.dump(centre), Screens.idleUntil(() -> Screens.dump(centre).contains("Callee"), 8000));
        Screens.tap(centre.findViewById(R.id.tv_center_one));
        // Robolectric records permission requests instead of asking, so the last request is read
        // from the shadow.
        ShadowActivity.PermissionsRequest asked = shadowOf(centre).getLastRequestedPermission();
        assertNotNull("the call asks for the camera and microphone", asked);
        // One PERMISSION_DENIED per requested permission, in the same order, answers the request
        // as if the user refused all of them.
        int[] refused = new int[asked.requestedPermissions.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        centre.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused); // the user refuses
        ConfirmDialog why = Jobs.shown(centre, ConfirmDialog.class);
        // The expected text lists the dialog's title, message and two button labels, separated by
        // " | " as WordsJobsTest.reads gives them.
        assertEquals("Camera and microphone | Calls need the camera and microphone. Allow them in Settings. | Settings | OK",
                com.jalvedex.start.WordsJobsTest.reads(why.getView()));
        // The view with id cancelButton is the one expected to open the app's settings.
        Screens.tap(why.getView().findViewById(R.id.cancelButton));
        Intent next = Jobs.nextIntent(3000);
        assertNotNull("the app's settings open", next);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next.getAction());
    }
}
