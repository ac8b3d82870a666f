package com.hoho.user;

import static com.jalvedex.start.Screens.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.hoho.base.other.AppRouter;
import com.google.android.recaptcha.RecaptchaChallenges;
import com.hoho.user.ui.LoginByPhoneActivity;
import com.hoho.user.ui.PhoneCountryDialog;
import com.hoho.user.ui.PrivilegedDisplayActivity;
import com.hoho.user.ui.VipCenterActivity;
import com.jalvedex.R;
import com.jalvedex.start.Screens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.LoginApiHandler;
import standin.StandInServer;

/** Login jobs that UserJobsTest and LoginMoreJobsTest leave out: the login page's ways out, the VIP privileges page;
 *  the phone page's area codes and blank number. */
@RunWith(RobolectricTestRunner.class)
public class LoginExtraJobsTest {
    @BeforeClass
    public static void server() {
        StandInServer.INSTANCE.start();
    }

    /** Once agreed, the login page asks Google's sign-in, and, under "more", tells that Facebook was cancelled; its phone
     *  button stays hidden, as the first commit has it. */
    @Test
    public void loginPageLeadsOutToGoogleAndFacebook() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LoginByPhoneActivity page = UserJobsTest.open(() -> AppRouter.INSTANCE.openPhoneLogin(-1, true));
        Screens.tap(page.findViewById(R.id.iv_agree));
        assertFalse(page.findViewById(R.id.btn_phone).isShown());
        Screens.tap(page.findViewById(R.id.btn_google));
        org.robolectric.shadows.ShadowActivity.IntentForResult google = null;
        for (int i = 0; i < 50 && google == null; i++) {
            Screens.idleUntil(() -> false, 100);
            google = shadowOf(page).getNextStartedActivityForResult();
        }
        assertNotNull("Google's sign-in is asked", google);
        assertEquals(com.google.android.gms.auth.api.signin.GoogleSignInClient.ACTION_SIGN_IN, google.intent.getAction());
        Screens.tap(page.findViewById(R.id.tv_more));
        Screens.tap(page.findViewById(R.id.btn_facebook));
        String cancelled = page.getString(R.string.facebook_login_cancel);
        assertTrue("Facebook's sign-in ends cancelled", idleUntil(() -> cancelled.equals(ShadowToast.getTextOfLatestToast())
                || ShadowToast.getLatestToast() != null && UserJobsTest.withText(ShadowToast.getLatestToast().getView(), cancelled) != null, 4000));
    }

    /** The phone page shows the server's first area code; the user picks another, and the SMS goes to that code + number. */
    @Test
    public void phonePageSendsTheCodeToThePickedArea() {
        Activity page = UserJobsTest.phonePage();
        TextView area = page.findViewById(R.id.tv_area_code);
        assertEquals("+62", area.getText().toString());
        Screens.tap(area);
        assertTrue(idleUntil(() -> countries(page) != null && countries(page).getChildCount() == 3, 5000));
        Screens.tap(countries(page).getChildAt(2));
        assertEquals("+44", area.getText().toString());
        UserJobsTest.sendCode(page, "5550123");
        assertEquals("+44 5550123", UserJobsTest.last(LoginApiHandler.INSTANCE.getSentSms()).getPhone());
    }

    static RecyclerView countries(Activity page) {
        for (Fragment f : ((FragmentActivity) page).getSupportFragmentManager().getFragments())
            if (f instanceof PhoneCountryDialog && f.getView() != null) return f.getView().findViewById(R.id.imageRecyclerView);
        return null;
    }

    /** With no number typed, "send code" tells the user to enter one, and asks no reCAPTCHA and sends no SMS. */
    @Test
    public void blankNumberSendsNoCode() {
        Activity page = UserJobsTest.open(() -> AppRouter.INSTANCE.openPhoneNumber());
        int challenges = RecaptchaChallenges.INSTANCE.pending().size();
        int sent = LoginApiHandler.INSTANCE.getSentSms().size();
        com.hoho.base.utils.ClickUtils.INSTANCE.isRapidClick(0, 0L); // the page drops a second tap on a view within 2 s (of any test, whose clock starts alike)
        Screens.tap(page.findViewById(R.id.tv_send_code));
        assertTrue(idleUntil(() -> UserJobsTest.toasted(page.getString(R.string.phone_empty_tip)), 3000));
        idleUntil(() -> false, 300);
        assertEquals(challenges, RecaptchaChallenges.INSTANCE.pending().size());
        assertEquals(sent, LoginApiHandler.INSTANCE.getSentSms().size());
    }

    /** A privilege in the VIP centre opens the privileges page at that privilege. */
    @Test
    public void vipPrivilegeOpensThePrivilegesPage() {
        UserJobsTest.login("Pri");
        VipCenterActivity centre = UserJobsTest.open(() -> AppRouter.INSTANCE.openVipCenter());
        Fragment vip = centre.getSupportFragmentManager().findFragmentById(R.id.fl_vip_center);
        assertTrue(idleUntil(() -> vip.getView() != null && vip.getView().findViewById(R.id.header_list) != null, 5000));
        RecyclerView items = vip.getView().findViewById(R.id.header_list);
        assertTrue(idleUntil(() -> items.getChildCount() > 1, 5000));
        Screens.tap(items.getChildAt(1).findViewById(R.id.vip_item_action));
        PrivilegedDisplayActivity shown = UserJobsTest.open(() -> { });
        assertEquals(1, shown.getIntent().getIntExtra(PrivilegedDisplayActivity.Companion.getIndexKey(), -1));
        assertTrue("the privileges are shown", idleUntil(() -> shown.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer)
                instanceof com.hoho.user.ui.fragment.PrivilegedDisplayFragment
                && shown.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer).getView() != null, 5000));
    }

}
