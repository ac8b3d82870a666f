/*
 * Drives the login core's wider paths against the server that StandInServer starts once for the
 * class: SMS registration, login by SMS code, guest entry, synchronous logout, an IM login that is
 * refused, and the "can't receive the code" dialog. Several tests first get a code through
 * smsCode, which opens the phone page, passes reCAPTCHA and reads back the code the server
 * recorded. They then check the server's account and token lists, the IM manager's logged-in user
 * and UserManager. These singletons keep their state from test to test, so each check picks out
 * the test's own record by number, id or key instead of counting entries.
 */
package com.hoho.user;

import com.jalvedex.start.Screens;

import static com.hoho.user.UserJobsTest.account;
import static com.hoho.user.UserJobsTest.last;
import static com.hoho.user.UserJobsTest.next;
import static com.hoho.user.UserJobsTest.open;
import static com.hoho.user.UserJobsTest.type;
import static com.jalvedex.start.Screens.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.base.login.core.LoginRepository;
import com.base.login.core.LoginViewModel;
import com.google.android.recaptcha.RecaptchaChallenges;
import com.hoho.base.Jobs;
import com.hoho.base.model.UserManager;
import com.hoho.base.other.AppRouter;
import com.hoho.base.utils.MmkvStore;
import com.hoho.net.ApiResult;
import com.hoho.user.ui.LoginByIDActivity;
import com.hoho.user.ui.RegisterActivity;
import com.jalvedex.R;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kotlin.Unit;
import standin.LoginApiHandler;
import standin.StandInServer;
import standin.StandInState;

/** The login core's register, code login, guest, logout and IM-failure paths. */
@RunWith(RobolectricTestRunner.class)
public class LoginMoreJobsTest {
    @BeforeClass
    public static void server() {
        StandInServer.INSTANCE.start();
    }

    /** The user asks the phone page for an SMS code (after reCAPTCHA); returns the full number and the code sent. */
    static String[] smsCode(String number) {
        Activity page = open(() -> AppRouter.INSTANCE.openPhoneNumber());
        // The full number is the page's shown area code, a space, then the digits. For example
        // "+62" and "5550161" give "+62 5550161". The wait below compares against the phone of the
        // SMS the server recorded in this same form.
        String phone = ((TextView) page.findViewById(R.id.tv_area_code)).getText() + " " + number;
        type(page, R.id.et_phone, number);
        Screens.tap(page.findViewById(R.id.tv_send_code));
        // The send goes through reCAPTCHA first, and pass() is polled until it reports the
        // challenge answered or 3000 ms go by.
        assertTrue("the user passes reCAPTCHA", idleUntil(() -> RecaptchaChallenges.INSTANCE.pass(), 3000));
        // The sent list still holds SMS from earlier tests, so the wait needs the newest entry to
        // be for this number. Checking for an empty list first keeps last() from reading index -1.
        assertTrue(idleUntil(() -> !LoginApiHandler.INSTANCE.getSentSms().isEmpty()
                && phone.equals(last(LoginApiHandler.INSTANCE.getSentSms()).getPhone()), 5000));
        // Returns a two-element array of the full number and the code, both read from the newest
        // entry the wait matched.
        return new String[]{phone, last(LoginApiHandler.INSTANCE.getSentSms()).getCode()};
    }

    /** "Can't receive the code?" on the phone page and on the SMS page offers the other ways in (LoginDialog). */
    @Test
    public void cantReceiveTheCodeOffersTheOtherWaysIn() {
        Activity phonePage = open(() -> AppRouter.INSTANCE.openPhoneNumber());
        Screens.tap(phonePage.findViewById(R.id.tv_cant_receive_code));
        // loginDialog is polled because the dialog fragment attaches and builds its view after the
        // tap returns.
        assertTrue("the phone page offers them", idleUntil(() -> loginDialog(phonePage), 4000));
        // The SMS page is opened directly by its route with a ready-made number, so no code is
        // sent for this half of the test.
        Activity smsPage = open(() -> AppRouter.INSTANCE.openPhonePassword(false, null, "+1 5550164"));
        Screens.tap(smsPage.findViewById(R.id.tv_cant_receive_code));
        assertTrue("the SMS page offers them", idleUntil(() -> loginDialog(smsPage), 4000));
    }

    /**
     * True once any fragment of the page is a LoginDialog whose view exists. A dialog that has
     * been added but has no view yet counts as absent.
     */
    private static boolean loginDialog(Activity page) {
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) page).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.hoho.user.ui.dialog.LoginDialog && f.getView() != null) return true;
        }
        return false;
    }

    /**
     * Runs the repository's suspending loadRegisterVo to completion through Jobs.await and returns
     * the result untyped, so callers cast it to RegisterVo. The logout test uses it as a probe: it
     * is non-null while a session is saved and null after logoutSync.
     */
    static Object registerVo() throws InterruptedException {
        return Jobs.await((scope, cont) -> new LoginRepository().loadRegisterVo(cont));
    }

    /** Register by phone: the new account's session is saved and it logs into IM. */
    @Test
    public void phoneRegisterSavesTheSessionAndLogsIntoIm() throws Exception {
        String[] sms = smsCode("5550161");
        // The register page gets the number, the password and the SMS code from smsCode passed
        // straight into its route.
        RegisterActivity register = open(() -> AppRouter.UserLoginRouter.INSTANCE.openRegister(
                null, null, null, 0, null, true, sms[0], "newPass1", sms[1], null, null));
        type(register, R.id.sv_name, "Rita");
        // The IM user before the tap is kept so that the wait needs a change of user. A user left
        // signed in by an earlier test does not satisfy it.
        String before = V2TIMManager.getInstance().getLoginUser();
        Screens.tap(register.findViewById(R.id.mNextBtn));
        assertTrue(idleUntil(() -> V2TIMManager.getInstance().getLoginUser() != null
                && !V2TIMManager.getInstance().getLoginUser().equals(before), 10000));
        // The new account is found by its full phone number. If the server created none, get()
        // throws and the test fails.
        LoginApiHandler.Account a = LoginApiHandler.INSTANCE.getAccounts().stream().filter(x -> sms[0].equals(x.getPhone())).findFirst().get();
        assertEquals(String.valueOf(a.getUserId()), V2TIMManager.getInstance().getLoginUser());
        // The locally saved registration must carry the same user id as the IM login, which shows
        // the session was stored for this account.
        assertEquals(String.valueOf(a.getUserId()), ((com.hoho.base.model.RegisterVo) registerVo()).getUserId());
    }

    /** Login by SMS code through the login core: IM login follows, then the user's profile is loaded. */
    @Test
    public void phoneLoginWithTheSmsCodeLoadsTheUser() {
        LoginApiHandler.Account a = account("any1pass");
        String[] sms = smsCode("5550162");
        // The number is bound to an existing account before logging in, so the code login lands on
        // that account instead of registering a new one.
        a.setPhone(sms[0]);
        LoginViewModel vm = new LoginViewModel();
        vm.phoneLogin(sms[0], 1, sms[1], null, () -> Unit.INSTANCE);
        // The assertion message is the current result value, so a failure shows what phoneLogin
        // produced instead of a Success.
        assertTrue(String.valueOf(vm.getPhoneLoginResult().getValue()),
                idleUntil(() -> vm.getPhoneLoginResult().getValue() instanceof ApiResult.Success, 10000));
        assertEquals(String.valueOf(a.getUserId()), V2TIMManager.getInstance().getLoginUser());
        assertEquals(String.valueOf(a.getUserId()), UserManager.Companion.getDefault().getUserVo().getUserId());
    }

    /** Guest: a user who never signed in fully taps the guest entry; the guest's key is kept and home opens. */
    @Test
    public void guestEntryLogsInAGuestAndKeepsItsKey() {
        // Clears the saved session and waits for UserManager to report signed out, so the login
        // page opens as it would for a user who never signed in.
        new LoginViewModel().clearDatabase();
        assertTrue(idleUntil(() -> !UserManager.Companion.getDefault().isLogin(), 5000));
        Activity page = open(() -> AppRouter.INSTANCE.toLogin());
        assertEquals(View.VISIBLE, page.findViewById(R.id.btn_guest).getVisibility());
        Screens.tap(page.findViewById(R.id.iv_agree));
        Screens.tap(page.findViewById(R.id.btn_guest));
        assertEquals(com.jalvedex.ui.MainActivity.class.getName(), next(10000));
        // The key the app stored after the guest login. The server's account with that same guest
        // key is the guest the app signed in as.
        String key = MmkvStore.Companion.getString("guest_key", "");
        LoginApiHandler.Account guest = LoginApiHandler.INSTANCE.getAccounts().stream().filter(x -> key.equals(x.getGuestKey())).findFirst().orElse(null);
        assertNotNull("the key kept is the server's guest", guest);
        // The IM login is polled for on its own, after the home screen has opened.
        assertTrue(idleUntil(() -> String.valueOf(guest.getUserId()).equals(V2TIMManager.getInstance().getLoginUser()), 5000));
    }

    /** Logout sync: the server session ends, IM logs out and the saved session is cleared from the database. */
    @Test
    public void logoutSyncEndsTheSessionAndClearsTheDatabase() throws Exception {
        long id = UserJobsTest.login("Lou");
        assertTrue(idleUntil(() -> String.valueOf(id).equals(V2TIMManager.getInstance().getLoginUser()), 5000));
        // A saved registration must exist before logout, or the null check after it would show
        // nothing.
        assertNotNull(registerVo());
        String token = UserManager.Companion.getDefault().getAccessToken();
        new LoginViewModel().logoutSync();
        // All three effects are awaited together: the server no longer holds the old token,
        // UserManager is signed out and IM has no user.
        assertTrue(idleUntil(() -> !StandInState.INSTANCE.getTokens().containsKey(token)
                && !UserManager.Companion.getDefault().isLogin() && V2TIMManager.getInstance().getLoginUser() == null, 5000));
        assertNull(registerVo());
    }

    /** IM login failure: the ID login stops with the IM service's message and opens nothing. */
    @Test
    public void idLoginStopsWhenImRefusesTheLogin() {
        LoginApiHandler.Account a = account("pass123");
        LoginByIDActivity page = open(() -> AppRouter.UserLoginRouter.INSTANCE.openLoginId());
        type(page, R.id.et_id, String.valueOf(a.getUserId()));
        type(page, R.id.et_password, "pass123");
        // Sets up the IM manager to refuse the next login with this code and message. The test
        // then expects that message in a toast, and no new page.
        V2TIMManager.refuseNextLogin(6012, "IM service unreachable");
        Screens.tap(page.findViewById(R.id.button_action));
        assertTrue(idleUntil(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null
                && hasText(org.robolectric.shadows.ShadowToast.getLatestToast().getView(), "IM service unreachable"), 8000));
        // No activity may start within 500 ms after the message shows, and the IM user must not be
        // this account.
        assertNull(next(500));
        assertNotEquals(String.valueOf(a.getUserId()), V2TIMManager.getInstance().getLoginUser());
    }

    /**
     * Depth-first search of a view tree for a TextView whose text equals text exactly, stopping at
     * the first match. contentEquals compares the characters of styled text as well as plain
     * strings.
     */
    static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (hasText(((android.view.ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
