package com.android.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;


import com.android.video.ui.CallActivity;
import com.android.video.ui.VideoChatActivity;
import com.base.login.core.LoginViewModel;
import com.hoho.base.model.UserManager;
import com.hoho.base.other.AppRouter;
import com.hoho.net.ApiResult;
import com.jalvedex.R;
import com.jalvedex.start.Screens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import kotlin.Unit;
import standin.ApiServiceHandler;
import standin.CallApiHandler;
import standin.LoginApiHandler;
import standin.StandInServer;

/** Issue 11: one-to-one paid video calls, and incoming calls. */
@RunWith(RobolectricTestRunner.class)
public class VideoJobsTest {
    private static final long PRICE = 10;

    @BeforeClass
    public static void server() {
        StandInServer.INSTANCE.start();
    }

    private static long me() {
        if (!UserManager.Companion.getDefault().isLogin()) {
            LoginViewModel vm = new LoginViewModel();
            vm.postGuestLogin(null, () -> Unit.INSTANCE);
            assertTrue("guest login", Screens.idleUntil(() -> vm.getGuestLoginResult().getValue() instanceof ApiResult.Success, 8000));
        }
        return Long.parseLong(UserManager.Companion.getDefault().getUserId());
    }

    /** An anchor who takes calls at PRICE diamonds a minute. */
    private static long anchor() {
        long id = LoginApiHandler.INSTANCE.newAccount().getUserId();
        CallApiHandler.INSTANCE.getCallPrices().put(id, PRICE);
        return id;
    }

    private static long diamonds(long userId) {
        return ((Number) ApiServiceHandler.INSTANCE.wallet(userId).get("diamond")).longValue();
    }

    private static <T extends Activity> T next(Class<T> type) {
        Intent intent = com.hoho.base.Jobs.nextIntent(8000);
        assertNotNull("the app opens " + type.getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    private static CallApiHandler.Call lastCall() {
        return CallApiHandler.INSTANCE.getCalls().get(CallApiHandler.INSTANCE.getCalls().size() - 1);
    }

    /** Calls an anchor the way a chat or profile does, up to the call screen with minute 1 paid. */
    private static VideoChatActivity callAnchor(long anchor, long myDiamonds) {
        long me = me();
        ApiServiceHandler.INSTANCE.wallet(me).put("diamond", myDiamonds);
        AppRouter.VideoRouter.INSTANCE.openCallActivity(1, String.valueOf(anchor), "", "Anchor", 1, false, true);
        next(CallActivity.class);
        VideoChatActivity call = next(VideoChatActivity.class);
        CallApiHandler.Call c = lastCall();
        assertEquals(me, c.getSponsor());
        assertTrue("minute 1 is charged", Screens.idleUntil(() -> c.getPaidMinutes().contains(1), 8000));
        return call;
    }

    @Test
    public void videoCallChargesTheFirstMinuteAndHangsUp() {
        long anchor = anchor();
        VideoChatActivity call = callAnchor(anchor, 1000);
        assertEquals(1000 - PRICE, diamonds(me()));
        assertEquals(PRICE, ((Number) ApiServiceHandler.INSTANCE.wallet(anchor).get("mcoin")).longValue());
        call.findViewById(R.id.iv_hang_up).performClick();
        assertTrue("the call ends", Screens.idleUntil(() -> "ended".equals(lastCall().getState()) && call.isFinishing(), 8000));
    }

    @Test
    public void incomingCallRejected() {
        long me = me();
        long caller = anchor();
        CallApiHandler.Call c = new CallApiHandler.Call("rej-" + caller, 98, caller, me, 0L);
        CallApiHandler.INSTANCE.getCalls().add(c);
        AppRouter.VideoRouter.INSTANCE.openCallActivity(1, String.valueOf(caller), "", "Caller", 1, true);
        CallActivity ring = next(CallActivity.class);
        clickText(ring, ring.getString(R.string.refuse));
        assertTrue(Screens.idleUntil(() -> "rejected".equals(c.getState()) && ring.isFinishing(), 8000));
    }

    private static void clickText(Activity activity, String text) {
        View v = findText(activity.getWindow().getDecorView(), text);
        assertNotNull("a button " + text, v);
        v.performClick();
    }

    private static View findText(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) return view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
