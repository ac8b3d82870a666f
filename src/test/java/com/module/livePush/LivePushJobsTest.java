package com.module.livePush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.login.core.LoginViewModel;
import com.hoho.base.model.UserManager;
import com.hoho.base.other.AppRouter;
import com.hoho.net.ApiResult;
import com.jalvedex.start.Screens;
import com.module.livePush.ui.activity.LiveReceiptsActivity;
import com.module.livePush.ui.activity.PresentIncomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import standin.GiftApiHandler;
import standin.LivePushHandler;
import standin.LiveRoomApiHandler;
import standin.StandInServer;

/** The going-live jobs (issue 10) whose screens compile now: the session's gift income and ticket receipts, and the close rule. */
@RunWith(RobolectricTestRunner.class)
public class LivePushJobsTest {
    @BeforeClass
    public static void server() {
        StandInServer.INSTANCE.start();
    }

    static void login() {
        if (UserManager.Companion.getDefault().isLogin()) return;
        LoginViewModel vm = new LoginViewModel();
        vm.postGuestLogin(null, () -> Unit.INSTANCE);
        assertTrue("guest login", Screens.idleUntil(() -> vm.getGuestLoginResult().getValue() instanceof ApiResult.Success, 8000));
    }

    static long me() {
        return Long.parseLong(UserManager.Companion.getDefault().getUserId());
    }

    static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void closingSomeoneElsesRoomIsRefused() {
        login();
        Map<String, Object> other = new java.util.HashMap<>(Map.of("roomId", 999001L, "userId", "42", "liveStatus", 1));
        LiveRoomApiHandler.INSTANCE.getRooms().add(other);
        com.module.live.vm.LiveViewModel vm = new com.module.live.vm.LiveViewModel();
        vm.requestCloseLive(999001L);
        assertTrue(Screens.idleUntil(() -> vm.getLiveClose().getValue() != null && !(vm.getLiveClose().getValue() instanceof ApiResult.Loading), 8000));
        assertTrue("the server refuses to close another anchor's room", !(vm.getLiveClose().getValue() instanceof ApiResult.Success));
        assertEquals(1, ((Number) other.get("liveStatus")).intValue());
    }
}
