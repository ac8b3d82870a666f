package com.hoho.yy.me;

import static com.jalvedex.start.Screens.idleUntil;
import static com.jalvedex.start.Screens.nextActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.base.login.core.LoginViewModel;
import com.hoho.base.model.UserManager;
import com.hoho.base.other.AppRouter;
import com.jalvedex.R;
import com.jalvedex.ui.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import kotlin.Unit;
import standin.ApiServiceHandler;
import standin.LoginApiHandler;
import standin.StandInServer;

/** The me tab and the pages under it (issue 8), from the app's start, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MeJobsTest {
    @BeforeClass
    public static void server() {
        StandInServer.INSTANCE.start();
    }

    /** A new account with a password, signed in through the app's login (ID + password), as the login page does. */
    static long login(String nickName) {
        LoginApiHandler.Account a = LoginApiHandler.INSTANCE.newAccount();
        a.setPassword(LoginApiHandler.INSTANCE.md5("secret1"));
        LoginApiHandler.INSTANCE.user(a.getUserId()).put("nickName", nickName);
        new LoginViewModel().accountLogin(String.valueOf(a.getUserId()), 2, "secret1", null, null, () -> Unit.INSTANCE);
        assertTrue("signed in", idleUntil(() -> UserManager.Companion.getDefault().isLogin()
                && String.valueOf(a.getUserId()).equals(UserManager.Companion.getDefault().getUserId()), 10000));
        return a.getUserId();
    }

    /** The activity that the app's route call starts. */
    @SuppressWarnings("unchecked")
    static <A extends Activity> A open(Runnable route) {
        Application app = RuntimeEnvironment.getApplication();
        while (org.robolectric.Shadows.shadowOf(app).getNextStartedActivity() != null) {
            // Starts that came before this step are not the page it opens.
        }
        route.run();
        Intent next = nextActivity(app, 5000);
        assertNotNull("the route starts an activity", next);
        try {
            Class<A> cls = (Class<A>) Class.forName(next.getComponent().getClassName());
            return Robolectric.buildActivity(cls, next).setup().visible().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void meTabShowsTheSignedInUserAndWallet() {
        long id = login("Mia");
        ApiServiceHandler.INSTANCE.credit(id, 0, 250, 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        main.findViewById(R.id.main_four_tab).performClick();
        assertTrue(idleUntil(() -> main.findViewById(R.id.UserName) != null && "Mia".equals(text(main, R.id.UserName)), 8000));
        assertEquals("ID:" + id, text(main, R.id.UserId));
        assertTrue(idleUntil(() -> "250".equals(text(main, R.id.diamondCount)), 5000));
    }

    @Test
    public void settingsLogOutEndsTheSessionOnTheServer() {
        login("Ola");
        int sessions = standin.StandInState.INSTANCE.getTokens().size();
        Activity settings = open(() -> AppRouter.INSTANCE.openSettingMain(false));
        settings.findViewById(R.id.logout_button).performClick();
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.tv_dialog_tip_right).performClick();
        assertTrue(idleUntil(() -> standin.StandInState.INSTANCE.getTokens().size() == sessions - 1, 5000));
        Application app = RuntimeEnvironment.getApplication();
        assertTrue("back to the main screen", idleUntil(() -> {
            Intent next = org.robolectric.Shadows.shadowOf(app).getNextStartedActivity();
            return next != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
        }, 5000));
    }

    @Test
    public void feedbackIsSubmittedAndListed() {
        long id = login("Quin");
        Activity page = open(() -> AppRouter.INSTANCE.openFeedback());
        assertTrue(idleUntil(() -> page.findViewById(R.id.type_two) != null, 5000));
        page.findViewById(R.id.type_two).performClick();
        ((TextView) page.findViewById(R.id.content_edit)).setText("The gift list does not load");
        page.findViewById(R.id.submit).performClick();
        assertTrue(idleUntil(() -> ApiServiceHandler.INSTANCE.getFeedbacks().get(id) != null, 5000));
        Map<String, Object> sent = ApiServiceHandler.INSTANCE.getFeedbacks().get(id).get(0);
        assertEquals("The gift list does not load", sent.get("question"));
        assertEquals(2, sent.get("feedbackType"));
    }

    @Test
    public void meServiceReadsTheWalletForOtherParts() throws Exception {
        long id = login("Tia");
        ApiServiceHandler.INSTANCE.credit(id, 70, 12, 0);
        com.hoho.base.service.IMeService service = com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .navigation(com.hoho.base.service.IMeService.class);
        Object result = kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> service.requestWallet(cont));
        assertTrue(result.toString(), result instanceof com.hoho.net.ApiResult.Success);
        com.hoho.base.model.WalletVo wallet = (com.hoho.base.model.WalletVo) ((com.hoho.net.ApiResult.Success<?>) result).getData();
        assertEquals(12L, wallet.getDiamond());
    }

}
