package com.hoho.user;

import static com.jalvedex.start.Screens.idleUntil;
import static com.jalvedex.start.Screens.nextActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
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
import com.hoho.user.ui.LoginByPhoneActivity;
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

/** Login and account (issue 5), from the routes the app uses, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class UserJobsTest {
    @BeforeClass
    public static void server() {
        StandInServer.INSTANCE.start();
    }

    static LoginApiHandler.Account account(String password) {
        LoginApiHandler.Account a = LoginApiHandler.INSTANCE.newAccount();
        a.setPassword(LoginApiHandler.INSTANCE.md5(password));
        return a;
    }

    /** Signs a new account in through the login core (ID + password), as the ID login page does. */
    static long login(String nickName) {
        LoginApiHandler.Account a = account("secret1");
        LoginApiHandler.INSTANCE.user(a.getUserId()).put("nickName", nickName);
        new LoginViewModel().accountLogin(String.valueOf(a.getUserId()), 2, "secret1", null, null, () -> Unit.INSTANCE);
        assertTrue("signed in", idleUntil(() -> UserManager.Companion.getDefault().isLogin()
                && String.valueOf(a.getUserId()).equals(UserManager.Companion.getDefault().getUserId()), 10000));
        return a.getUserId();
    }

    @SuppressWarnings("unchecked")
    static <A extends Activity> A open(Runnable route) {
        route.run();
        Intent next = com.hoho.base.Jobs.nextIntent(5000);
        assertNotNull("the route starts an activity", next);
        try {
            Class<A> cls = (Class<A>) Class.forName(next.getComponent().getClassName());
            return Robolectric.buildActivity(cls, next).setup().visible().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static String next(long timeoutMs) {
        Intent next = com.hoho.base.Jobs.nextIntent(timeoutMs);
        return next == null ? null : next.getComponent().getClassName();
    }

    static void type(Activity page, int id, String text) {
        ((TextView) page.findViewById(id)).setText(text);
    }

    static <T> T last(java.util.List<T> list) {
        return list.get(list.size() - 1);
    }

    /** Job 7: anchor sign-up with no application goes to the invite code step; a guild's code sends the application. */
    @Test
    public void anchorSignUpSendsTheInviteCode() {
        long id = login("Lia");
        Map<String, Object> guild = new HashMap<>();
        guild.put("laborUnionId", "9");
        guild.put("laborUnionName", "Stars");
        UserApiHandler.INSTANCE.getGuilds().put("STAR9", guild);
        open(() -> AppRouter.INSTANCE.openCheckInit(0));
        assertEquals(AnchorSignCodeActivity.class.getName(), next(5000).toString());
        AnchorSignCodeActivity code = Robolectric.buildActivity(AnchorSignCodeActivity.class).setup().visible().get();
        type(code, R.id.edit_input, "STAR9");
        code.findViewById(R.id.edit_action).performClick();
        assertEquals(AnchorSignSuccessActivity.class.getName(), next(5000));
        assertEquals(0, UserApiHandler.INSTANCE.getLabor().get(id).get("status"));
    }

    static VipRechargeDialog openPlans(FragmentActivity page) {
        Fragment centre = page.getSupportFragmentManager().findFragmentById(R.id.fl_vip_center);
        assertTrue(idleUntil(() -> centre.getView() != null && centre.getView().findViewById(R.id.top_list_text) != null, 5000));
        idleUntil(() -> false, 1000);
        centre.getView().findViewById(R.id.top_list_text).performClick();
        VipRechargeDialog[] d = new VipRechargeDialog[1];
        assertTrue(idleUntil(() -> {
            for (Fragment f : centre.getChildFragmentManager().getFragments()) if (f instanceof VipRechargeDialog) d[0] = (VipRechargeDialog) f;
            return d[0] != null && d[0].getView() != null;
        }, 3000));
        return d[0];
    }

    static Map<String, Object> plan(String id, int payType, String diamond) {
        Map<String, Object> p = new HashMap<>();
        p.put("ssSettingId", id);
        p.put("ssName", "Month");
        p.put("diamond", diamond);
        p.put("price", "30");
        p.put("ssTime", "30");
        p.put("payType", payType);
        return p;
    }

    /** Job 8: a VIP plan bought with diamonds is paid on the server. */
    @Test
    public void vipBoughtWithDiamondsIsPaidOnTheServer() {
        UserApiHandler.INSTANCE.getVipPlans().clear();
        UserApiHandler.INSTANCE.getVipPlans().add(plan("11", 0, "300"));
        long id = login("Vic");
        standin.ApiServiceHandler.INSTANCE.credit(id, 0, 500, 0);
        VipCenterActivity page = open(() -> AppRouter.INSTANCE.openVipCenter());
        VipRechargeDialog plans = openPlans(page);
        plans.getView().findViewById(R.id.btn_become_vip).performClick();
        FragmentActivity host = plans.requireActivity();
        assertTrue(idleUntil(() -> host.getSupportFragmentManager().findFragmentByTag("TipDialog") != null
                && host.getSupportFragmentManager().findFragmentByTag("TipDialog").getView() != null, 3000));
        Fragment tip = host.getSupportFragmentManager().findFragmentByTag("TipDialog");
        tip.getView().findViewById(R.id.tv_right).performClick();
        assertTrue(idleUntil(() -> UserApiHandler.INSTANCE.getVipUntil().get(id) != null, 5000));
        assertEquals(200L, ((Number) standin.ApiServiceHandler.INSTANCE.wallet(id).get("diamond")).longValue());
    }

    /** Job 8, Google Play: the billing stand-in answers unpaid, so the user does not become VIP. */
    @Test
    public void vipThroughGooglePlayStaysUnpaid() {
        UserApiHandler.INSTANCE.getVipPlans().clear();
        UserApiHandler.INSTANCE.getVipPlans().add(plan("12", 3, "0"));
        long id = login("Gus");
        LoginApiHandler.INSTANCE.account(id).getOpenIds().put(5, "google-gus");
        VipCenterActivity page = open(() -> AppRouter.INSTANCE.openVipCenter());
        VipRechargeDialog plans = openPlans(page);
        plans.getView().findViewById(R.id.btn_become_vip).performClick();
        idleUntil(() -> false, 2000);
        assertNull(UserApiHandler.INSTANCE.getVipUntil().get(id));
        assertFalse(UserManager.Companion.getDefault().getUserVo().isVip());
    }
}
