/*
 * Exercises sign-in, account, VIP and anchor-application screens through the AppRouter routes the
 * app uses, against the server StandInServer starts once for the class. Results are checked in the
 * server's handler state, UserManager and the IM manager. The static helpers are shared with
 * LoginMoreJobsTest and LoginExtraJobsTest: open runs a route and builds the activity it started,
 * login signs a fresh account in through LoginViewModel, and sendCode and phonePage walk the phone
 * flow. pickPhoto, pickAndCropPhoto and withText answer pickers and find dialog views. Server and
 * app state carry over between tests, so tests create their own accounts and seed the lists they
 * read, clearing the VIP plans first, instead of relying on an empty start.
 */
package com.hoho.user;

import com.jalvedex.start.Screens;

import static com.jalvedex.start.Screens.idleUntil;
import static com.jalvedex.start.Screens.nextActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.base.login.core.LoginRepository;
import com.base.login.core.LoginViewModel;
import com.hoho.base.model.UserManager;
import com.hoho.base.other.AppRouter;
import com.hoho.user.ui.AccountBoundActivity;
import com.hoho.user.ui.AnchorSignCodeActivity;
import com.hoho.user.ui.AnchorSignSuccessActivity;
import com.hoho.user.ui.LoginByIDActivity;
import com.hoho.user.ui.AnchorSignDataActivity;
import com.hoho.user.ui.AnchorSignPicActivity;
import com.hoho.user.ui.LiveApplyActivity;
import com.hoho.user.ui.LiveNoPassActivity;
import com.hoho.user.ui.LoginByPhoneActivity;
import com.hoho.user.ui.RegisterActivity;
import com.hoho.user.ui.SkipActivity;
import com.hoho.user.ui.VipCenterActivity;
import com.hoho.user.ui.dialog.VipRechargeDialog;
import com.hoho.base.other.ResultVo;
import com.google.android.recaptcha.RecaptchaChallenges;
import com.jalvedex.R;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import standin.HomeApiHandler;
import standin.LoginApiHandler;
import standin.StandInServer;
import standin.StandInState;
import standin.UserApiHandler;

/** Login and account, from the routes the app uses, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class UserJobsTest {
    @BeforeClass
    public static void server() {
        StandInServer.INSTANCE.start();
    }

    /**
     * Creates a new account on the server and stores the MD5 of the given password. The account
     * holds the hash, while tests type the plain password.
     */
    static LoginApiHandler.Account account(String password) {
        LoginApiHandler.Account a = LoginApiHandler.INSTANCE.newAccount();
        a.setPassword(LoginApiHandler.INSTANCE.md5(password));
        return a;
    }

    /** Signs a new account in through the login core (ID + password), as the ID login page does. */
    static long login(String nickName) {
        // Signs in with no birthday in the profile.
        return login(nickName, null);
    }

    /**
     * Each call makes a fresh account with password "secret1", so a nickname used twice (two tests
     * use "Kai") still gives two separate accounts.
     */
    static long login(String nickName, Long birthday) {
        LoginApiHandler.Account a = account("secret1");
        // Profile fields go into the server's user record before login, so the profile loaded at
        // sign-in already carries them.
        LoginApiHandler.INSTANCE.user(a.getUserId()).put("nickName", nickName);
        if (birthday != null) LoginApiHandler.INSTANCE.user(a.getUserId()).put("birthday", birthday);
        // Signs in by user id and password through LoginViewModel with the arguments shown, the
        // same call the ID login page makes.
        new LoginViewModel().accountLogin(String.valueOf(a.getUserId()), 2, "secret1", null, null, () -> Unit.INSTANCE);
        // The wait covers both halves of sign-in for this account: the session (isLogin and
        // userId) and the profile loaded after it. A session left by another test fails the id
        // checks.
        assertTrue("signed in, with the profile", idleUntil(() -> UserManager.Companion.getDefault().isLogin()
                && String.valueOf(a.getUserId()).equals(UserManager.Companion.getDefault().getUserId())
                && UserManager.Companion.getDefault().getUserData() != null
                && String.valueOf(a.getUserId()).equals(UserManager.Companion.getDefault().getUserData().getUserId()), 10000));
        // Returns the new id so tests can seed and read server state keyed by it.
        return a.getUserId();
    }

    /**
     * The cast is unchecked. The activity built is whatever class the Intent names, and a caller
     * that expects another type fails with ClassCastException where it assigns the result.
     */
    @SuppressWarnings("unchecked")
    static <A extends Activity> A open(Runnable route) {
        route.run();
        // The route only starts an activity. nextIntent fetches that Intent, waiting up to 5000
        // ms, and the activity is then built from it with Robolectric.
        Intent next = com.hoho.base.Jobs.nextIntent(5000);
        assertNotNull("the route starts an activity", next);
        try {
            Class<A> cls = (Class<A>) Class.forName(next.getComponent().getClassName());
            // setup() takes the activity through its launch lifecycle with the Intent's extras.
            // visible() makes its window shown, which taps and isShown checks rely on.
            return Robolectric.buildActivity(cls, next).setup().visible().get();
        } catch (ClassNotFoundException e) {
            // If the Intent names a class that is not on the test classpath, the test fails.
            throw new AssertionError(e);
        }
    }

    /**
     * Returns the class name of the next started activity, or null if none starts within
     * timeoutMs. Tests pair a short timeout with assertNull to show that nothing opened.
     */
    static String next(long timeoutMs) {
        Intent next = com.hoho.base.Jobs.nextIntent(timeoutMs);
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Sets the text directly, which runs the view's text watchers but sends no key events.
     */
    static void type(Activity page, int id, String text) {
        ((TextView) page.findViewById(id)).setText(text);
    }

    /** The phone page as a user reaches it: from the login page, which loads the config (with its phone areas). */
    static Activity phonePage() {
        com.hoho.base.model.UserManager.Companion.getDefault().setLogin(false); // a user on the login page is signed out (an earlier test signed in)
        // Photo and storage permissions are granted ahead, so the login page finds them already
        // held.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LoginByPhoneActivity login = open(() -> AppRouter.INSTANCE.openPhoneLogin(-1, true));
        // The phone page reads its area codes from the app config, which the login page loads. The
        // config must therefore be present before moving on.
        assertTrue("the config is loaded", idleUntil(() -> com.hoho.base.BaseApp.Companion.getInstance().getAppConfig() != null, 5000));
        // Ticks the agreement, which the login page requires before it lets the user out (see
        // loginScreenNeedsTheAgreementBeforeIdLogin).
        Screens.tap(login.findViewById(R.id.iv_agree));
        // The first commit hides the login page's phone button in both of its branches (LoginByPhoneActivity ~312-318):
        // the phone page is opened by its route.
        return open(() -> AppRouter.INSTANCE.openPhoneNumber());
    }

    /** The user types the number and asks for an SMS code (after reCAPTCHA); returns the code the server sent to the area code + number. */
    static String sendCode(Activity phonePage, String number) {
        // The full number in the form the server records: shown area code, a space, then the
        // digits. For example "+44" and "5550123" give "+44 5550123".
        String phone = ((TextView) phonePage.findViewById(R.id.tv_area_code)).getText() + " " + number;
        type(phonePage, R.id.et_phone, number);
        com.hoho.base.utils.ClickUtils.INSTANCE.isRapidClick(0, 0L); // the page drops a second tap on a view within 2 s (of any test, whose clock starts alike)
        Screens.tap(phonePage.findViewById(R.id.tv_send_code));
        // pass() is polled until it reports the challenge passed or 3000 ms go by.
        assertTrue("the user passes reCAPTCHA", idleUntil(() -> RecaptchaChallenges.INSTANCE.pass(), 3000));
        // Older SMS from other tests stay in the list, so the wait needs the newest entry to be
        // for this number. The empty-list check keeps last() off an empty list.
        assertTrue(idleUntil(() -> !LoginApiHandler.INSTANCE.getSentSms().isEmpty()
                && phone.equals(last(LoginApiHandler.INSTANCE.getSentSms()).getPhone()), 5000));
        return last(LoginApiHandler.INSTANCE.getSentSms()).getCode();
    }

    /**
     * True when the latest toast's plain text is exactly text, or when its custom view holds a
     * TextView with that text. False when no toast exists. Only the latest toast is looked at, so
     * a later toast hides an earlier match.
     */
    static boolean toasted(String text) {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        return toast != null && (text.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()) || withText(toast.getView(), text) != null);
    }

    /** The login screen lets nobody out to ID login before the agreement is ticked; the agreement line reads on the page's
     *  ground and its links open their pages. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void loginScreenNeedsTheAgreementBeforeIdLogin() {
        LoginByPhoneActivity page = open(() -> AppRouter.INSTANCE.openPhoneLogin(-1, true));
        TextView line = page.findViewById(R.id.tv_agreement);
        // Under NATIVE graphics the background drawable really paints into this 8 by 8 bitmap. Its
        // centre pixel at (4, 4) serves as the colour behind the agreement line.
        android.graphics.Bitmap ground = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        android.graphics.drawable.Drawable picture = ((android.widget.ImageView) page.findViewById(R.id.iv_background)).getDrawable();
        picture.setBounds(0, 0, 8, 8);
        picture.draw(new android.graphics.Canvas(ground));
        android.text.Spanned words = (android.text.Spanned) line.getText();
        // Each coloured span of the agreement line must be readable against that sampled colour.
        // The failure message names the span's words.
        for (android.text.style.ForegroundColorSpan span : words.getSpans(0, words.length(), android.text.style.ForegroundColorSpan.class)) {
            assertTrue(words.subSequence(words.getSpanStart(span), words.getSpanEnd(span)) + " reads on the page's ground",
                    Screens.readable(span.getForegroundColor(), ground.getPixel(4, 4)));
        }
        // Each pair is a link's words on the line and the page name that the started Intent's
        // extras must mention.
        String[][] links = {{page.getString(R.string.user_agreement), "service.html"}, {page.getString(R.string.privacy_policy), "private.html"}};
        for (String[] link : links) {
            tapWords(line, link[0]);
            // The extras are checked through their string form, so the page name may sit in any
            // extra.
            Intent web = com.hoho.base.Jobs.nextIntent(5000);
            assertTrue(link[0] + " opens its page: " + web, web != null && String.valueOf(web.getExtras()).contains(link[1]));
        }
        // Before the tick, the ID login tap must start nothing within 500 ms. After the tick, the
        // same tap opens LoginByIDActivity.
        Screens.tap(page.findViewById(R.id.btn_id_login));
        assertNull("no ID login before agreeing", next(500));
        Screens.tap(page.findViewById(R.id.iv_agree));
        Screens.tap(page.findViewById(R.id.btn_id_login));
        assertEquals(LoginByIDActivity.class.getName(), next(5000));
    }

    /** Taps the middle of the words in a shown line, as a finger does (a link's span there takes the tap). */
    static void tapWords(TextView line, String words) {
        // The line must be shown and laid out, or its Layout and coordinates would mean nothing.
        assertTrue(words + " is shown", line.isShown() && line.getWidth() > 0 && line.getText().toString().contains(words));
        android.text.Layout layout = line.getLayout();
        // The offset is the middle character of the words. For example, words of length 14 found
        // at index 30 give 30 + 7 = 37. row is the layout line holding that character, so a link
        // wrapped over two lines is hit on the line of its middle.
        int at = line.getText().toString().indexOf(words) + words.length() / 2, row = layout.getLineForOffset(at);
        // Layout coordinates leave out the view's padding, so the total left and top padding is
        // added to reach view coordinates. y is the vertical middle of that row.
        float x = layout.getPrimaryHorizontal(at) + line.getTotalPaddingLeft(), y = (layout.getLineTop(row) + layout.getLineBottom(row)) / 2f + line.getTotalPaddingTop();
        // Down and up share one point, 50 ms apart, so they arrive as a single tap. Jobs.idle then
        // runs the work the tap queued.
        long t = android.os.SystemClock.uptimeMillis();
        line.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        line.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        com.hoho.base.Jobs.idle();
    }

    /** Phone number + SMS code (after reCAPTCHA) signs in and opens the main screen. */
    @Test
    public void phoneAndSmsCodeSignIn() {
        // This test opens the phone page directly by its route instead of through phonePage.
        Activity page = open(() -> AppRouter.INSTANCE.openPhoneNumber());
        String phone = ((TextView) page.findViewById(R.id.tv_area_code)).getText() + " 5550199";
        // The account gets the full phone number before the code is sent, so the code signs into
        // this existing account and reaches MainActivity. newPhoneNumberRegistersItsProfile covers
        // the unknown-number path.
        LoginApiHandler.Account a = account("any1pass");
        a.setPhone(phone);
        type(page, R.id.et_phone, "5550199");
        Screens.tap(page.findViewById(R.id.tv_send_code));
        assertTrue("the user passes reCAPTCHA", idleUntil(() -> RecaptchaChallenges.INSTANCE.pass(), 3000));
        assertTrue(idleUntil(() -> !LoginApiHandler.INSTANCE.getSentSms().isEmpty()
                && phone.equals(last(LoginApiHandler.INSTANCE.getSentSms()).getPhone()), 5000));
        // The code typed is the one the server recorded for this number.
        type(page, R.id.et_verify, last(LoginApiHandler.INSTANCE.getSentSms()).getCode());
        Screens.tap(page.findViewById(R.id.tv_login));
        assertEquals(com.jalvedex.ui.MainActivity.class.getName(), next(10000));
        assertEquals(String.valueOf(a.getUserId()), UserManager.Companion.getDefault().getUserId());
    }

    /** "Forgot password" on the phone page resets the password with an SMS code that the server sent to the phone
     *  (after reCAPTCHA); the page tells it is done and closes. */
    @Test
    public void passwordIsResetWithAnSmsCode() {
        // Goes through phonePage, so the login page has loaded the config before the phone page
        // opens.
        Activity phonePage = phonePage();
        String phone = ((TextView) phonePage.findViewById(R.id.tv_area_code)).getText() + " 5550100";
        LoginApiHandler.Account a = account("old1pass");
        a.setPhone(phone);
        type(phonePage, R.id.et_phone, "5550100");
        Screens.tap(phonePage.findViewById(R.id.tv_password_login)); // "forgot password" is on the password tab
        assertTrue("the password's show button says so", com.hoho.base.Jobs.says(phonePage.findViewById(R.id.iv_password_eye), "Show"));
        // The reset page is started by the tap itself, so the tap serves as open's route.
        Activity page = open(() -> Screens.tap(phonePage.findViewById(R.id.tv_forget_password)));
        Screens.tap(page.findViewById(R.id.tv_send_code));
        assertTrue("the user passes reCAPTCHA", idleUntil(() -> RecaptchaChallenges.INSTANCE.pass(), 3000));
        assertTrue(idleUntil(() -> !LoginApiHandler.INSTANCE.getSentSms().isEmpty()
                && phone.equals(last(LoginApiHandler.INSTANCE.getSentSms()).getPhone()), 5000));
        type(page, R.id.code_edit, last(LoginApiHandler.INSTANCE.getSentSms()).getCode());
        type(page, R.id.et_password, "newPass1");
        type(page, R.id.et_confirm_password, "newPass1");
        Screens.tap(page.findViewById(R.id.btn_submit));
        // The reset must reach the server's account record, whose stored hash must become that of
        // the new password.
        assertTrue(idleUntil(() -> LoginApiHandler.INSTANCE.md5("newPass1").equals(a.getPassword()), 5000));
        assertTrue("the page tells the password is set and closes", idleUntil(() -> page.isFinishing()
                && toasted(page.getString(R.string.password_set_success)), 5000));
    }

    /**
     * Returns the newest element of a list. An empty list throws IndexOutOfBoundsException, so
     * callers check isEmpty first.
     */
    static <T> T last(java.util.List<T> list) {
        return list.get(list.size() - 1);
    }

    /** ID + password signs in; an account with nothing bound is sent to account binding. */
    @Test
    public void idLoginSignsInAndOpensAccountBinding() {
        LoginApiHandler.Account a = account("pass123");
        LoginByIDActivity page = open(() -> AppRouter.UserLoginRouter.INSTANCE.openLoginId());
        type(page, R.id.et_id, String.valueOf(a.getUserId()));
        type(page, R.id.et_password, "pass123");
        Screens.tap(page.findViewById(R.id.button_action));
        // With no open ids bound, the login ends on AccountBoundActivity instead of home, and the
        // signed-in id must be this account's.
        assertEquals(AccountBoundActivity.class.getName(), next(10000));
        assertEquals(String.valueOf(a.getUserId()), UserManager.Companion.getDefault().getUserId());
    }

    /** A wrong password is refused by the server and signs nobody in. */
    @Test
    public void idLoginWithAWrongPasswordStaysOnThePage() {
        LoginApiHandler.Account a = account("pass123");
        LoginByIDActivity page = open(() -> AppRouter.UserLoginRouter.INSTANCE.openLoginId());
        type(page, R.id.et_id, String.valueOf(a.getUserId()));
        type(page, R.id.et_password, "wrong99");
        Screens.tap(page.findViewById(R.id.button_action));
        // No activity may start within 3000 ms, and no server token may map to this user id.
        assertNull(next(3000));
        assertFalse(StandInState.INSTANCE.getTokens().containsValue(a.getUserId()));
    }

    /** The binding page knows from the server that Google is bound, and leads back to login. */
    @Test
    public void accountBindingShowsGoogleAlreadyBoundAndLeadsToLogin() throws Exception {
        long id = login("Ana");
        // Binds an open id under key 5 to this account on the server before the page asks.
        LoginApiHandler.INSTANCE.account(id).getOpenIds().put(5, "google-ana");
        AccountBoundActivity page = open(() -> AppRouter.INSTANCE.openAccountBound(true));
        // The page's googleBound field is private, so it is read by reflection. It is polled until
        // the server's answer has set it.
        java.lang.reflect.Field bound = AccountBoundActivity.class.getDeclaredField("googleBound");
        bound.setAccessible(true);
        assertTrue(idleUntil(() -> {
            try {
                return Boolean.TRUE.equals(bound.get(page));
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }, 5000));
        Screens.tap(page.findViewById(R.id.btn_bind_google));
        // With Google already bound, the bind tap adds a fragment tagged "TipDialog", and the test
        // waits for it.
        assertTrue(idleUntil(() -> page.getSupportFragmentManager().findFragmentByTag("TipDialog") != null, 3000));
        Screens.tap(page.findViewById(R.id.btn_login));
        // btn_login leads back to the phone login page.
        assertEquals(LoginByPhoneActivity.class.getName(), next(5000));
    }

    /** The recharge history lists the user's recharges from the server. */
    @Test
    public void rechargeHistoryListsTheUsersRecharges() {
        long id = login("Rex");
        // One recharge record for this user. Its title is what the first row must show.
        Map<String, Object> r = new HashMap<>();
        r.put("userId", String.valueOf(id));
        r.put("rechargeId", 1);
        r.put("title", "Diamonds x100");
        r.put("totalDiamond", 100);
        r.put("createTime", System.currentTimeMillis());
        UserApiHandler.INSTANCE.getRecharges().add(r);
        Activity page = open(() -> AppRouter.UserLoginRouter.INSTANCE.openRechargeRecord());
        RecyclerView list = page.findViewById(R.id.list);
        // Rows appear only after the server's reply is bound to the list, so the child count is
        // polled.
        assertTrue(idleUntil(() -> list.getChildCount() > 0, 5000));
        assertEquals("Diamonds x100", ((TextView) list.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
    }

    /** Login reaches the server and IM; an expired token is refreshed on auto-login; logout ends the session. */
    @Test
    public void loginCoreRefreshesAnExpiredTokenAndLogoutEndsTheSession() throws Exception {
        idleUntil(() -> false, 1500); // earlier screens' logout work (clearing the database) ends first
        long id = login("Kai");
        assertTrue("IM login follows", idleUntil(() -> String.valueOf(id).equals(V2TIMManager.getInstance().getLoginUser()), 5000));
        String token = UserManager.Companion.getDefault().getAccessToken();
        // Setting the token's expiry to 0 makes the server treat it as expired, so the auto-login
        // below has to refresh it.
        LoginApiHandler.INSTANCE.getTokenExpiry().put(token, 0L);
        // autoLoginSync is a suspending function. runBlocking runs it on this thread, and the raw
        // Continuation cast lets the Java lambda pass runBlocking's continuation on.
        @SuppressWarnings({"unchecked", "rawtypes"})
        Object again = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> new LoginRepository().autoLoginSync((kotlin.coroutines.Continuation) cont));
        assertTrue(((ResultVo<?>) again).isSuccess());
        // A successful auto-login with a different token shows that a refresh happened and the old
        // token was not reused.
        assertNotEquals(token, UserManager.Companion.getDefault().getAccessToken());
        // The refreshed token is kept so the logout check targets the token actually in use.
        String refreshed = UserManager.Companion.getDefault().getAccessToken();
        new LoginViewModel().logout(() -> Unit.INSTANCE, (c, m) -> Unit.INSTANCE);
        // Logout counts as done once the server no longer holds that token and UserManager reports
        // signed out.
        assertTrue(idleUntil(() -> !StandInState.INSTANCE.getTokens().containsKey(refreshed)
                && !UserManager.Companion.getDefault().isLogin(), 5000));
    }

    /** The recommended anchors are all chosen; following sends them to the server. */
    @Test
    public void skipPageFollowsTheRecommendedAnchors() {
        // An extra server account with userType 5 becomes the anchor to recommend. login below
        // creates the user who follows it.
        LoginApiHandler.Account anchor = LoginApiHandler.INSTANCE.newAccount();
        LoginApiHandler.INSTANCE.user(anchor.getUserId()).put("userType", 5);
        long id = login("Sam");
        Activity page = open(() -> AppRouter.UserLoginRouter.INSTANCE.openMainSkip());
        RecyclerView grid = page.findViewById(R.id.recycler_view);
        // Waits for the grid to fill from the server.
        assertTrue(idleUntil(() -> grid.getChildCount() > 0, 5000));
        Screens.tap(page.findViewById(R.id.shape_container));
        // The server's follows are keyed by follower id and must list the anchor's id as a string.
        assertTrue(idleUntil(() -> HomeApiHandler.INSTANCE.getFollows().get(id) != null
                && HomeApiHandler.INSTANCE.getFollows().get(id).contains(String.valueOf(anchor.getUserId())), 5000));
    }

    /** Anchor sign-up with no application goes to the invite code step; a guild's code sends the application. */
    @Test
    public void anchorSignUpSendsTheInviteCode() {
        long id = login("Lia");
        // The guild is registered under invite code "STAR9". The test user has no application yet.
        Map<String, Object> guild = new HashMap<>();
        guild.put("laborUnionId", "9");
        guild.put("laborUnionName", "Stars");
        UserApiHandler.INSTANCE.getGuilds().put("STAR9", guild);
        // open builds the check screen. That screen then starts the next step, which next reads.
        open(() -> AppRouter.INSTANCE.openCheckInit(0));
        assertEquals(AnchorSignCodeActivity.class.getName(), next(5000).toString());
        // The code page is built without the Intent that started it, because next returned only
        // its class name.
        AnchorSignCodeActivity code = Robolectric.buildActivity(AnchorSignCodeActivity.class).setup().visible().get();
        type(code, R.id.edit_input, "STAR9");
        Screens.tap(code.findViewById(R.id.edit_action));
        assertEquals(AnchorSignSuccessActivity.class.getName(), next(5000));
        // The user's application on the server must now have status 0, the waiting state seen
        // after each submission below.
        assertEquals(0, UserApiHandler.INSTANCE.getLabor().get(id).get("status"));
    }

    /** "Let me think" on a guild's invitation answers it and closes the check screen, which holds back. */
    @Test
    public void thinkingOverAGuildInviteClosesTheCheckScreen() {
        long id = login("Kai");
        // Seeds the application record that the check screen shows as the guild's invitation.
        UserApiHandler.INSTANCE.getLabor().put(id, new HashMap<>(Map.of("userId", String.valueOf(id), "status", 0, "type", 3, "laborUnionName", "Moon")));
        Activity check = open(() -> AppRouter.INSTANCE.openCheckInit(0));
        // A one-element array lets the lambda pass the found button out. The assignment inside the
        // condition stores it at the moment it is found.
        View[] later = new View[1];
        assertTrue("the guild's invitation", idleUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && (later[0] = withText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Let me think")) != null, 5000));
        Screens.tap(later[0]);
        // Answering "Let me think" must end with the check screen finishing.
        assertTrue("the check screen closes", idleUntil(check::isFinishing, 5000));
    }

    /** The user grants photo access, picks an image in the picker the tap opens, and confirms the crop; the page gets the crop back. */
    static void pickAndCropPhoto(Activity page, int photoView) {
        Application app = RuntimeEnvironment.getApplication();
        // Grants whatever storage permissions AppUtils lists, so the tap leads straight to the
        // picker with no permission request in between.
        shadowOf(app).grantPermissions(com.hoho.base.utils.AppUtils.INSTANCE.getStoragePermissions().toArray(new String[0]));
        Screens.tap(page.findViewById(photoView));
        pickPhoto(page);
        // After the picker's result, the page starts the crop screen for a result, and its Intent
        // is taken from the page's record.
        org.robolectric.shadows.ShadowActivity.IntentForResult cropIntent = shadowOf(page).getNextStartedActivityForResult();
        assertNotNull("the crop screen opens", cropIntent);
        // The same start is also in the application's queue of started activities. Reading it here
        // removes it, so later reads see only newer starts.
        shadowOf(app).getNextStartedActivity();
        Activity crop = Robolectric.buildActivity(com.hoho.base.ui.CropActivity.class, cropIntent.intent).setup().visible().get();
        // A fixed 500 ms lets the crop screen lay out its views before the confirm label is
        // searched for.
        idleUntil(() -> false, 500);
        View confirm = withText(crop.getWindow().getDecorView(), crop.getString(R.string.crop_confirm));
        assertNotNull(confirm);
        Screens.tap(confirm);
        assertTrue(idleUntil(crop::isFinishing, 5000));
        // Hands the crop's result code and Intent back to the page as the answer to its request,
        // closing the round trip by hand.
        shadowOf(page).receiveResult(cropIntent.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
    }

    /** The user picks a photo in the picker the page opened. */
    static void pickPhoto(Activity page) {
        // Writes an 8 by 8 PNG to the cache dir. nanoTime in the name gives each call its own
        // file.
        java.io.File photo = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + System.nanoTime() + ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        // The page must already have requested the picker. That request is taken, and the matching
        // application-level start is drained.
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = shadowOf(page).getNextStartedActivityForResult();
        assertNotNull("the picker opens", picker);
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The result carries the file path as a one-item list under Matisse's selection-path extra
        // and comes back with RESULT_OK.
        Intent picked = new Intent().putStringArrayListExtra(com.zhihu.matisse.Matisse.EXTRA_RESULT_SELECTION_PATH,
                new java.util.ArrayList<>(java.util.Collections.singletonList(photo.getAbsolutePath())));
        shadowOf(page).receiveResult(picker.intent, Activity.RESULT_OK, picked);
    }

    static boolean uploadEnded() {
        // True once, within 8000 ms, no dialog has been shown or the latest one is no longer
        // showing. Tests call it after a pick to wait out the upload's dialog.
        return idleUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() == null || !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing(), 8000);
    }

    /** A guild's invite code, and the user's application as the server holds it after a review refused it. */
    static Map<String, Object> refused(long id, String code, int rejectType, int coverStatus) {
        Map<String, Object> guild = new HashMap<>();
        guild.put("laborUnionId", "5");
        guild.put("laborUnionName", "Sun");
        // The guild is registered under code, so the refused application's code still resolves
        // when it is sent again.
        UserApiHandler.INSTANCE.getGuilds().put(code, guild);
        // The application starts as a copy of the guild's fields, then gets status 2, type 1, the
        // code, rejectType, an empty cover and the cover's status. The map returned is the same
        // object stored on the server, so later server changes show in it.
        Map<String, Object> l = new HashMap<>(guild);
        l.put("userId", String.valueOf(id));
        l.put("status", 2);
        l.put("type", 1);
        l.put("invitedCode", code);
        // In the tests below, rejectType 0 with cover status 2 leads to LiveNoPassActivity, while
        // 1 and 2 lead through the review screen to the photo page and the profile page.
        l.put("rejectType", rejectType);
        l.put("liveRoomCover", "");
        l.put("liveRoomCoverStatus", coverStatus);
        UserApiHandler.INSTANCE.getLabor().put(id, l);
        return l;
    }

    /**
     * Depth-first search that returns the first TextView, in child order, whose text equals text,
     * or null when none matches. It finds toasts' views, dialog buttons and labels that have no
     * usable id.
     */
    static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = withText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A new phone number, signing in with the SMS code the server sent, goes on to set a password, registers and
     *  saves its profile, then is offered anchors to follow. */
    @Test
    public void newPhoneNumberRegistersItsProfile() {
        // Signs out first so the phone page treats the user as new.
        new LoginViewModel().logout(() -> Unit.INSTANCE, (c, m) -> Unit.INSTANCE);
        assertTrue(idleUntil(() -> !UserManager.Companion.getDefault().isLogin(), 5000));
        Activity phonePage = open(() -> AppRouter.INSTANCE.openPhoneNumber());
        // No account has this number, so the code login goes on to the password page instead of
        // home.
        String phone = ((TextView) phonePage.findViewById(R.id.tv_area_code)).getText() + " 5550177";
        type(phonePage, R.id.et_verify, sendCode(phonePage, "5550177"));
        // The login tap opens the password page, so it serves as open's route.
        Activity password = open(() -> Screens.tap(phonePage.findViewById(R.id.tv_login)));
        type(password, R.id.et_password, "newPass1");
        type(password, R.id.et_confirm_password, "newPass1");
        Screens.tap(password.findViewById(R.id.btn_submit));
        // The whole Intent is kept, not just its class, because RegisterActivity is built from it
        // with its extras.
        Intent next = com.hoho.base.Jobs.nextIntent(5000);
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, next).setup().visible().get();
        type(register, R.id.sv_name, "Nora");
        Screens.tap(register.findViewById(R.id.mNextBtn));
        // Saving the profile ends on SkipActivity, where anchors to follow are offered.
        assertEquals(SkipActivity.class.getName(), next(10000));
        LoginApiHandler.Account a = null;
        // Scans every account. A later match replaces an earlier one, so the last account with
        // this number in the list is kept.
        for (LoginApiHandler.Account x : LoginApiHandler.INSTANCE.getAccounts()) if (phone.equals(x.getPhone())) a = x;
        assertNotNull("the server has the new account", a);
        assertEquals("Nora", LoginApiHandler.INSTANCE.user(a.getUserId()).get("nickName"));
    }

    /** An applicant uploads a photo (picked, cropped) with a guild's invite code; the application waits for review. */
    @Test
    public void liveApplySendsTheInviteCodeWithAPhoto() {
        long id = login("Pia");
        Map<String, Object> guild = new HashMap<>();
        guild.put("laborUnionId", "7");
        guild.put("laborUnionName", "Moon");
        UserApiHandler.INSTANCE.getGuilds().put("MOON7", guild);
        // With 1 passed to the route, the check screen starts LiveApplyActivity instead of the
        // invite code page.
        open(() -> AppRouter.INSTANCE.openCheckInit(1));
        Intent next = com.hoho.base.Jobs.nextIntent(5000);
        assertEquals(LiveApplyActivity.class.getName(), next.getComponent().getClassName());
        LiveApplyActivity page = Robolectric.buildActivity(LiveApplyActivity.class, next).setup().visible().get();
        pickAndCropPhoto(page, R.id.photo_image_view);
        type(page, R.id.input_text, "MOON7");
        // The code is typed and the upload awaited before submitting, so the application goes out
        // with both.
        assertTrue("the upload ends", uploadEnded());
        Screens.tap(page.findViewById(R.id.action_text));
        assertEquals(AnchorSignSuccessActivity.class.getName(), next(5000));
        assertEquals(0, UserApiHandler.INSTANCE.getLabor().get(id).get("status"));
        // The application on the server must now carry a live cover.
        assertNotNull("the photo went with it", UserApiHandler.INSTANCE.getLabor().get(id).get("liveRoomCover"));
    }

    /** An applicant whose live cover was refused sends a new one with the invite code; the application waits for review again. */
    @Test
    public void refusedApplicantSendsANewCover() {
        long id = login("Rae");
        // Refused over the cover (rejectType 0, cover status 2), so the check screen sends the
        // user to LiveNoPassActivity, which shows the code from the application.
        refused(id, "SUN5", 0, 2);
        open(() -> AppRouter.INSTANCE.openCheckInit(0));
        Intent next = com.hoho.base.Jobs.nextIntent(5000);
        assertEquals(LiveNoPassActivity.class.getName(), next.getComponent().getClassName());
        LiveNoPassActivity page = Robolectric.buildActivity(LiveNoPassActivity.class, next).setup().visible().get();
        assertEquals("SUN5", ((TextView) page.findViewById(R.id.input_text)).getText().toString());
        pickAndCropPhoto(page, R.id.photo_image_view);
        assertTrue("the upload ends", uploadEnded());
        Screens.tap(page.findViewById(R.id.action_text));
        assertEquals(AnchorSignSuccessActivity.class.getName(), next(5000));
        assertEquals(0, UserApiHandler.INSTANCE.getLabor().get(id).get("status"));
    }

    /** An applicant whose photo was refused takes a new one from the review screen; it goes with the invite code. */
    @Test
    public void refusedApplicantSendsANewPhoto() {
        long id = login("Ivy");
        // rejectType 1 sends the user to the review screen, whose button opens the photo page.
        refused(id, "SUN6", 1, 1);
        open(() -> AppRouter.INSTANCE.openCheckInit(0));
        Intent next = com.hoho.base.Jobs.nextIntent(5000);
        assertEquals(AnchorSignSuccessActivity.class.getName(), next.getComponent().getClassName());
        Activity review = Robolectric.buildActivity(AnchorSignSuccessActivity.class, next).setup().visible().get();
        Screens.tap(review.findViewById(R.id.button));
        next = com.hoho.base.Jobs.nextIntent(5000);
        assertEquals(AnchorSignPicActivity.class.getName(), next.getComponent().getClassName());
        AnchorSignPicActivity page = Robolectric.buildActivity(AnchorSignPicActivity.class, next).setup().visible().get();
        // The action button opens the picker, which pickPhoto answers. This page has no crop step.
        Screens.tap(page.findViewById(R.id.shape_action_button));
        pickPhoto(page);
        assertTrue("the upload ends", uploadEnded());
        Screens.tap(page.findViewById(R.id.shape_footer_button));
        assertEquals(AnchorSignSuccessActivity.class.getName(), next(5000));
        assertEquals(0, UserApiHandler.INSTANCE.getLabor().get(id).get("status"));
        // An idPhoto on the application shows that the new photo went to the server.
        assertNotNull(UserApiHandler.INSTANCE.getLabor().get(id).get("idPhoto"));
    }

    /** An applicant whose profile was refused sends it again from the review screen, with the invite code. */
    @Test
    public void refusedApplicantSendsTheProfileAgain() {
        // Signs in with a birthday in the profile as well as the name.
        long id = login("Zoe", 631152000000L);
        // rejectType 2 makes the review screen's button open the profile page.
        refused(id, "SUN8", 2, 1);
        open(() -> AppRouter.INSTANCE.openCheckInit(0));
        Intent next = com.hoho.base.Jobs.nextIntent(5000);
        assertEquals(AnchorSignSuccessActivity.class.getName(), next.getComponent().getClassName());
        Activity review = Robolectric.buildActivity(AnchorSignSuccessActivity.class, next).setup().visible().get();
        Screens.tap(review.findViewById(R.id.button));
        next = com.hoho.base.Jobs.nextIntent(5000);
        assertEquals(AnchorSignDataActivity.class.getName(), next.getComponent().getClassName());
        AnchorSignDataActivity page = Robolectric.buildActivity(AnchorSignDataActivity.class, next).setup().visible().get();
        type(page, R.id.sv_name, "Zoe Star");
        Screens.tap(page.findViewById(R.id.app_empty));
        assertEquals(AnchorSignSuccessActivity.class.getName(), next(5000));
        // The new nickname lands in the server's user record, and the application is waiting
        // again.
        assertEquals("Zoe Star", LoginApiHandler.INSTANCE.user(id).get("nickName"));
        assertEquals(0, UserApiHandler.INSTANCE.getLabor().get(id).get("status"));
    }

    /**
     * Waits for the centre fragment's plans entry, pauses 1000 ms, then taps it. Returns the
     * VipRechargeDialog found among the centre's child fragments once its view exists.
     */
    static VipRechargeDialog openPlans(FragmentActivity page) {
        Fragment centre = page.getSupportFragmentManager().findFragmentById(R.id.fl_vip_center);
        assertTrue(idleUntil(() -> centre.getView() != null && centre.getView().findViewById(R.id.top_list_text) != null, 5000));
        idleUntil(() -> false, 1000);
        Screens.tap(centre.getView().findViewById(R.id.top_list_text));
        // A one-element array lets the lambda hand the dialog out. If several fragments match, the
        // last in the list wins.
        VipRechargeDialog[] d = new VipRechargeDialog[1];
        assertTrue(idleUntil(() -> {
            for (Fragment f : centre.getChildFragmentManager().getFragments()) if (f instanceof VipRechargeDialog) d[0] = (VipRechargeDialog) f;
            return d[0] != null && d[0].getView() != null;
        }, 3000));
        return d[0];
    }

    /**
     * diamond must be an integer string, or Integer.parseInt throws when perMonthPrice is built.
     */
    static Map<String, Object> plan(String id, int payType, String diamond) {
        Map<String, Object> p = new HashMap<>();
        p.put("ssSettingId", id);
        p.put("ssName", "Month");
        p.put("diamond", diamond);
        // As the plans sheet reads them: a Google Play plan's price is that of one day, a diamond plan's its diamonds (10 days at 6.50 or [diamond]).
        p.put("price", payType == 0 ? diamond : "0.65");
        // ssTime "10" is the plan's length in days, which vipBoughtWithDiamonds measures on the
        // server.
        p.put("ssTime", "10");
        p.put("payType", payType);
        // Integer division by 10, so "300" gives "30" and "0" gives "0".
        p.put("perMonthPrice", String.valueOf(Integer.parseInt(diamond) / 10));
        p.put("saveRate", "0");
        p.put("relSsId", "");
        p.put("isDisplaySaveRate", false);
        p.put("subscription", false);
        return p;
    }

    /** A VIP plan bought with diamonds is paid on the server. */
    @Test
    public void vipBoughtWithDiamondsIsPaidOnTheServer() {
        // Only this plan is offered, since earlier tests may have left others in the list.
        UserApiHandler.INSTANCE.getVipPlans().clear();
        UserApiHandler.INSTANCE.getVipPlans().add(plan("11", 0, "300"));
        long id = login("Vic");
        // 500 diamonds go to the user's wallet. Buying the 300-diamond plan leaves the 200 checked
        // at the end.
        standin.ApiServiceHandler.INSTANCE.credit(id, 0, 500, 0);
        VipCenterActivity page = open(() -> AppRouter.INSTANCE.openVipCenter());
        Fragment centre = page.getSupportFragmentManager().findFragmentById(R.id.fl_vip_center);
        Fragment[] showTip = new Fragment[1];
        // The centre first shows a "TipDialog" with the show tip. Its views are read in order as
        // "Tip | text | Confirm | Cancel", and then it is confirmed.
        assertTrue(idleUntil(() -> (showTip[0] = centre.getChildFragmentManager().findFragmentByTag("TipDialog")) != null && showTip[0].getView() != null, 3000));
        assertEquals("Tip | " + page.getString(R.string.vip_center_show_tip) + " | Confirm | Cancel", com.jalvedex.start.WordsJobsTest.reads(showTip[0].getView()));
        Screens.tap(showTip[0].getView().findViewById(R.id.tv_right));
        VipRechargeDialog plans = openPlans(page);
        // The plan's card totals its 300 diamonds; bought, it gives VIP for its 10 days.
        assertTrue(idleUntil(() -> plans.getView().findViewById(R.id.tv_per_month_amount) != null
                && "300".equals(((TextView) plans.getView().findViewById(R.id.tv_per_month_amount)).getText().toString()), 3000));
        Screens.tap(plans.getView().findViewById(R.id.btn_become_vip));
        // The confirm tip is looked up in the activity hosting the plans sheet, not in the centre
        // fragment's children.
        FragmentActivity host = plans.requireActivity();
        assertTrue(idleUntil(() -> host.getSupportFragmentManager().findFragmentByTag("TipDialog") != null
                && host.getSupportFragmentManager().findFragmentByTag("TipDialog").getView() != null, 3000));
        Fragment tip = host.getSupportFragmentManager().findFragmentByTag("TipDialog");
        // bought is taken just before confirming, so (vipUntil − bought) / 86,400,000 ms truncates
        // to whole days. For example, a vipUntil ten days and a few milliseconds later gives 10.
        long bought = System.currentTimeMillis();
        Screens.tap(tip.getView().findViewById(R.id.tv_right));
        assertTrue(idleUntil(() -> UserApiHandler.INSTANCE.getVipUntil().get(id) != null, 5000));
        assertEquals(200L, ((Number) standin.ApiServiceHandler.INSTANCE.wallet(id).get("diamond")).longValue());
        long days = (UserApiHandler.INSTANCE.getVipUntil().get(id) - bought) / (24 * 3600 * 1000L);
        assertEquals("VIP for the plan's ssTime", 10L, days);
    }

    /** A user who wears a mount buys VIP with diamonds; their next room entry's join line carries the mount. */
    @Test
    @org.robolectric.annotation.Config(shadows = com.module.livepull.ShadowCommonUtils.class)
    public void aWornMountRidesInAfterAVipBuy() {
        UserApiHandler.INSTANCE.getVipPlans().clear();
        UserApiHandler.INSTANCE.getVipPlans().add(plan("13", 0, "300"));
        long id = login("Mia");
        standin.ApiServiceHandler.INSTANCE.credit(id, 0, 500, 0);
        // The mount's effect file is served at /mounts/pony.svga, with the bytes "SVGA" as its
        // content.
        StandInServer.INSTANCE.getObjects().put("/mounts/pony.svga", "SVGA".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        // The user owns mount m1 (decorateType 2), shown as "Pony", whose effect image points at
        // that file. The wearing map below puts it on under type 2.
        standin.ApiServiceHandler.INSTANCE.getOwnedDecorations().put(id, new java.util.ArrayList<>(java.util.List.of(Map.of("decorateId", "m1",
                "decorateUserId", id + "-m1", "decorateType", 2, "icon", "Pony", "specialEffects", 2,
                "effectsImage", System.getProperty("app.api.host") + "/mounts/pony.svga"))));
        standin.ApiServiceHandler.INSTANCE.getWearing().put(id, new HashMap<>(Map.of(2, id + "-m1")));
        VipRechargeDialog plans = openPlans(open(() -> AppRouter.INSTANCE.openVipCenter()));
        Screens.tap(plans.getView().findViewById(R.id.btn_become_vip));
        FragmentActivity host = plans.requireActivity();
        assertTrue(idleUntil(() -> host.getSupportFragmentManager().findFragmentByTag("TipDialog") != null
                && host.getSupportFragmentManager().findFragmentByTag("TipDialog").getView() != null, 3000));
        Screens.tap(host.getSupportFragmentManager().findFragmentByTag("TipDialog").getView().findViewById(R.id.tv_right));
        // After the buy, the profile must be loaded again and show the worn mount's name.
        assertTrue("the mount is asked again", idleUntil(() -> "Pony".equals(UserManager.Companion.getDefault().getUserVo().getMount()), 5000));
        // A live room 5501 to enter, owned by another user id.
        Map<String, Object> room = new HashMap<>(Map.of("roomId", 5501L, "roomName", "Room 5501", "roomType", 2, "userId", "55010",
                "liveStatus", 1, "pullStreamUrl", "rtmp://standin/live/5501"));
        standin.LiveRoomApiHandler.INSTANCE.getRooms().add(room);
        // Drains every start still queued, so Jobs.next finds the live room's activity and not an
        // older one.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        org.robolectric.shadows.ShadowChoreographer.setPaused(true); // the banner's frames come only as the test lets time pass
        AppRouter.LiveRouter.INSTANCE.openLiveRoom(null, 2, 5501L, true, "", 0L, 1, 0, 0, 0L, true, 0);
        FragmentActivity live = com.hoho.base.Jobs.next(com.module.livepull.ui.activity.LiveAudienceActivity.class);
        // Each poll advances the clock by 16 ms, so the paused choreographer's frames run while
        // the test waits for LivePullFragment.
        idleUntil(() -> frame(16) && live.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof com.module.livepull.ui.fragment.LivePullFragment), 8000);
        Fragment pull = com.hoho.base.Jobs.shown(live, com.module.livepull.ui.fragment.LivePullFragment.class);
        // Mia's join line must read her name followed by the enter_room text.
        assertTrue("the join line rides the mount", idleUntil(() -> frame(16) && pull.getView() != null && com.hoho.base.Jobs.text(pull.getView()
                .findViewById(R.id.userJoinLayout), "Mia " + pull.getString(R.string.enter_room)) != null, 8000));
        assertTrue(pull.getView().findViewById(R.id.overlaySecondContainer).isShown());
        // The mount's banner slides onto the room, in Mia's room and when another viewer's rider joins it.
        View banner = pull.getView().findViewById(R.id.userJoinLayout);
        assertTrue(Screens.dump(live), ridesIn(banner, "Mia"));
        // Another viewer's join as a custom group message, naming rider Noa on mount Kite with the
        // same effect file.
        String join = "{\"code\":5005,\"msg\":\"\",\"data\":{\"id\":\"5502\",\"name\":\"Noa\",\"mount\":\"Kite\",\"mountSpecialEffects\":2,"
                + "\"mountAnimationEffect\":\"" + System.getProperty("app.api.host") + "/mounts/pony.svga\"}}";
        // runAs acts as user "5502": it joins group 5501 and posts the message there.
        V2TIMManager.runAs("5502", () -> {
            V2TIMManager.getInstance().joinGroup("5501", "", null);
            V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createCustomMessage(join.getBytes(java.nio.charset.StandardCharsets.UTF_8)), null, "5501", 0, false, null, null);
        });
        assertTrue(Screens.dump(live), ridesIn(banner, "Noa"));
    }

    /** The join banner has slid in with the rider's words on the mount's image, each on the window with a size. */
    private static boolean ridesIn(View banner, String name) {
        TextView words = banner.findViewById(R.id.overlayFirstScrollText);
        View image = banner.findViewById(R.id.iv_mount_bg);
        android.graphics.Rect a = new android.graphics.Rect(), b = new android.graphics.Rect();
        // Polls in 100 ms steps until the third container has slid to translationX 0, the words
        // begin with the name and a space, and both views' visible rects equal their own sizes, so
        // neither is clipped. After that wait the remaining checks run once: the words lie inside
        // the image, are readable, sit whole after the level icon, and the player matches the
        // banner's size. If the wait fails, false is returned with the rest skipped.
        return idleUntil(() -> frame(100) && banner.findViewById(R.id.overlayThirdContainer).getTranslationX() == 0 && words.getText().toString().startsWith(name + " ") && words.getGlobalVisibleRect(a) && image.getGlobalVisibleRect(b)
                    && a.width() == words.getWidth() && a.height() == words.getHeight() && b.width() == image.getWidth() && b.height() == image.getHeight(), 8000)
                && b.contains(a) && Screens.readable(words) && whole(words, banner.findViewById(R.id.iv_level_mount)) && sized(banner.findViewById(R.id.overlaySvgView), banner.findViewById(R.id.overlayThirdContainer));
    }

    /** The banner's words shown whole after a level icon's size, on one line that holds them. */
    public static boolean whole(TextView words, View level) {
        // The level icon must have a size and end at or before the words' left edge, and the words
        // must fit on one line. For example, words measuring 180 px in a 200 px layout pass, while
        // 210 px fail.
        return level.getWidth() > 0 && level.getHeight() > 0 && level.getRight() <= words.getLeft() && words.getLineCount() == 1 && words.getPaint().measureText(words.getText().toString()) <= words.getLayout().getWidth();
    }

    /** The mount's player has the banner's size. */
    private static boolean sized(View player, View banner) {
        return player.getWidth() == banner.getWidth() && player.getHeight() == banner.getHeight();
    }

    /** Lets the given time pass on the main looper (and the paused choreographer's frames in it). */
    private static boolean frame(long ms) {
        // Advances the main looper's clock by ms and runs whatever falls due. It always returns
        // true, so it can lead an && condition and run once per poll.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
        return true;
    }

    /** Google Play: the billing stand-in answers unpaid, so the user does not become VIP; the centre's statement tells of VIP, its back closes it. */
    @Test
    public void vipThroughGooglePlayStaysUnpaid() {
        UserApiHandler.INSTANCE.getVipPlans().clear();
        // A payType 3 plan with a per-day price of 0.65. The account gets an open id under key 5
        // before the centre opens.
        UserApiHandler.INSTANCE.getVipPlans().add(plan("12", 3, "0"));
        long id = login("Gus");
        LoginApiHandler.INSTANCE.account(id).getOpenIds().put(5, "google-gus");
        VipCenterActivity page = open(() -> AppRouter.INSTANCE.openVipCenter());
        VipRechargeDialog plans = openPlans(page);
        // The card and the sheet total the plan's price, 10 days at 0.65.
        View card = plans.getView();
        // The card shows the plan's total: 10 days × 0.65 = $6.50.
        assertTrue(idleUntil(() -> card.findViewById(R.id.tv_real_price) != null
                && "$6.50".equals(((TextView) card.findViewById(R.id.tv_real_price)).getText().toString()), 3000));
        assertEquals("$6.50/10" + page.getString(R.string.vip_price_unit), plans.getBinding().tvPrice.getText().toString());
        Screens.tap(plans.getView().findViewById(R.id.btn_become_vip));
        // Gives 2000 ms for any payment to reach the server. None must, so the user has no VIP end
        // time and is not VIP.
        idleUntil(() -> false, 2000);
        assertNull(UserApiHandler.INSTANCE.getVipUntil().get(id));
        assertFalse(UserManager.Companion.getDefault().getUserVo().isVip());
        View centre = page.getSupportFragmentManager().findFragmentById(R.id.fl_vip_center).getView();
        TextView status = centre.findViewById(R.id.title_text);
        assertEquals(page.getString(R.string.vip_no_open), status.getText().toString());
        assertTrue(Screens.readable(status) && Screens.readable((TextView) centre.findViewById(R.id.top_list_text)));
        // The back button shows the statement dialog first instead of closing the centre.
        Screens.tap(centre.findViewById(R.id.back_button));
        assertTrue("the statement shows", idleUntil(() -> page.getSupportFragmentManager().getFragments().stream().anyMatch(f ->
                f instanceof com.hoho.base.ui.widget.dialog.ShieldingTipDialog && f.getView() != null
                        && com.jalvedex.start.WordsJobsTest.reads(f.getView()).contains(page.getString(R.string.vip_tip))), 3000));
        // The statement reads its title, its text, then its button.
        View tip = page.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof com.hoho.base.ui.widget.dialog.ShieldingTipDialog).findFirst().get().getView();
        TextView title = tip.findViewById(R.id.tv_title), text = tip.findViewById(R.id.tv_content), ok = tip.findViewById(R.id.tv_btn);
        // Title, text and button must each be readable and stacked in that order without overlap,
        // and the button must have a width.
        assertTrue(page.getString(R.string.state).contentEquals(title.getText()) && Screens.readable(title) && Screens.readable(text) && Screens.readable(ok)
                && title.getBottom() <= text.getTop() && text.getBottom() <= ok.getTop() && ok.getWidth() > 0);
        Screens.tap(ok);
        // After the statement's button dismisses it, more_button is tapped, and the page must then
        // be finishing.
        Screens.tap(centre.findViewById(R.id.more_button));
        assertTrue("back closes the centre", page.isFinishing());
    }

    /** A stored user that is deleted is gone from the database. */
    @Test
    public void deletingAStoredUserRemovesItsRow() throws Exception {
        // UserLocalSource's suspending calls are run through Jobs.await. After the delete, the
        // lookup by the same id must return null.
        com.hoho.user.module.UserLocalSource local = new com.hoho.user.module.UserLocalSource();
        com.hoho.base.model.UserInfoVo user = new com.hoho.base.model.UserInfoVo();
        user.setUserId("4242");
        com.hoho.base.Jobs.await((scope, c) -> local.insertAll(new com.hoho.base.model.UserInfoVo[]{user}, c));
        com.hoho.base.Jobs.await((scope, c) -> local.delete(user, c));
        assertNull(com.hoho.base.Jobs.await((scope, c) -> local.getUserInfoByDb("4242", c)));
    }
}
