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

/** The going-live jobs whose screens compile now: the session's gift income and ticket receipts (the layouts hold several lists: found by id), and the close rule. */
@RunWith(RobolectricTestRunner.class)
public class LivePushJobsTest {
    @BeforeClass
    public static void server() {
        StandInServer.INSTANCE.start();
    }

    /**
     * Returns at once when a user is already signed in, so every test and helper may call it;
     * otherwise it posts a guest login and fails unless the result becomes ApiResult.Success.
     */
    static void login() {
        if (UserManager.Companion.getDefault().isLogin()) return;
        LoginViewModel vm = new LoginViewModel();
        vm.postGuestLogin(null, () -> Unit.INSTANCE);
        assertTrue("guest login", Screens.idleUntil(() -> vm.getGuestLoginResult().getValue() instanceof ApiResult.Success, 8000));
    }

    /**
     * Parses the signed-in user's id, so login() must have run; a non-numeric id throws
     * NumberFormatException.
     */
    static long me() {
        return Long.parseLong(UserManager.Companion.getDefault().getUserId());
    }

    /**
     * Depth-first search returning the first TextView, in child order, whose text equals the
     * string exactly; contentEquals compares any CharSequence, so styled text matches too. It
     * returns null when nothing matches, which makes it usable as an idleUntil condition.
     */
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

    /**
     * Native graphics mode lets Screens.png render the screen at the end of the test.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void giftIncomeListsTheSessionsGifts() throws java.io.IOException {
        login();
        GiftApiHandler.INSTANCE.getGifts().add(Map.of("presentId", 501L, "presentName", "Rose", "price", 10, "icon", ""));
        // One Rose priced 10 and given in a record for session 777 with 3 and 30: the list must
        // read "Rose×3" and the total "30", which is 3 × 10.
        GiftApiHandler.INSTANCE.getGiven().add(new GiftApiHandler.Given(42L, me(), 501L, 3, 30L, 777L));
        // Opened with the same 777 that the gift record carries.
        AppRouter.LiveRouter.INSTANCE.openPresent(777L);
        Intent next = com.hoho.base.Jobs.nextIntent(8000);
        assertEquals(PresentIncomeActivity.class.getName(), next.getComponent().getClassName());
        PresentIncomeActivity income = Robolectric.buildActivity(PresentIncomeActivity.class, next).setup().visible().get();
        // The layout holds more than one list, so the one to read is taken by its id.
        RecyclerView list = income.findViewById(com.jalvedex.R.id.refresh_list_view);
        assertTrue("the session's gift is listed", Screens.idleUntil(() -> withText(list, "Rose×3") != null, 8000));
        assertNotNull("the income total shows", withText(income.getWindow().getDecorView(), "30"));
        // The refresh layout's empty text must be absent, so the gift row sits in the refresh
        // layout's content.
        org.junit.Assert.assertNull("the list is the refresh layout's content", withText(income.getWindow().getDecorView(),
                income.getString(com.scwang.smart.refresh.layout.kernel.R.string.srl_content_empty)));
        Screens.png(income, "gift-income");
    }

    @Test
    public void ticketReceiptsListTheBuyersAndTheEarning() {
        login();
        // Two buyers in session 888, each for 50: the screen must list 2 rows and an earning of 50
        // + 50 = 100.
        LivePushHandler.INSTANCE.getTickets().put(888L, new java.util.ArrayList<>(List.of(
                new LivePushHandler.Ticket(42L, 50L, 1L), new LivePushHandler.Ticket(43L, 50L, 2L))));
        AppRouter.LiveRouter.INSTANCE.openReceipts(888L);
        Intent next = com.hoho.base.Jobs.nextIntent(8000);
        assertEquals(LiveReceiptsActivity.class.getName(), next.getComponent().getClassName());
        LiveReceiptsActivity receipts = Robolectric.buildActivity(LiveReceiptsActivity.class, next).setup().visible().get();
        RecyclerView list = receipts.findViewById(com.jalvedex.R.id.recycler_list_view);
        // The adapter is set later, so it is null-checked before its count is read.
        assertTrue("both buyers are listed", Screens.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2, 8000));
        assertNotNull("the ticket earning shows", withText(receipts.getWindow().getDecorView(), "100"));
    }

    @Test
    public void closingSomeoneElsesRoomIsRefused() {
        login();
        // A mutable HashMap lets the server write to the room; its owner "42" is not the signed-in
        // guest.
        Map<String, Object> other = new java.util.HashMap<>(Map.of("roomId", 999001L, "userId", "42", "liveStatus", 1));
        LiveRoomApiHandler.INSTANCE.getRooms().add(other);
        com.module.live.vm.LiveViewModel vm = new com.module.live.vm.LiveViewModel();
        vm.requestCloseLive(999001L);
        // Loading does not end the wait, so it ends only at a final result.
        assertTrue(Screens.idleUntil(() -> vm.getLiveClose().getValue() != null && !(vm.getLiveClose().getValue() instanceof ApiResult.Loading), 8000));
        assertTrue("the server refuses to close another anchor's room", !(vm.getLiveClose().getValue() instanceof ApiResult.Success));
        // The status is still 1, so the refused close did not change the room on the server.
        assertEquals(1, ((Number) other.get("liveStatus")).intValue());
    }
}
