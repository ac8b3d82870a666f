/*
 * Drives the caller's side of paid one-to-one video calls, incoming calls, rating, call history
 * and the in-call gift panel against the in-process server. server() starts the server once and
 * seeds one gift category, one rose at 50 diamonds and one rating tag; the tests reuse them. The
 * package-private helpers me(), anchor(), next(), callAnchor(), clickText() and find() are shared
 * with VideoAnchorJobsTest. Server state lives in handler singletons and carries over between
 * tests, so lastCall() depends on the newest call being last in the list.
 */
package com.android.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.video.ui.AppraisalActivity;
import com.android.video.ui.CallActivity;
import com.android.video.ui.HistoryVideoCallActivity;
import com.android.video.ui.VideoChatActivity;
import com.android.video.ui.dialog.GiftDialog;
import com.base.login.core.LoginViewModel;
import com.hoho.base.ui.video.TXVideoBaseView;
import com.jalvedex.ui.MainActivity;
import com.hoho.base.model.UserManager;
import com.hoho.base.other.AppRouter;
import com.hoho.base.ui.widget.dialog.RechargeDialog;
import com.hoho.net.ApiResult;
import com.jalvedex.R;
import com.jalvedex.start.Screens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import standin.ApiServiceHandler;
import standin.CallApiHandler;
import standin.GiftApiHandler;
import standin.LoginApiHandler;
import standin.StandInServer;
import standin.UserApiHandler;

/** One-to-one paid video calls, incoming calls, rating and history, the gift panel. */
@RunWith(RobolectricTestRunner.class)
public class VideoJobsTest {
    /**
     * Diamonds a minute for every anchor made by anchor(); the anchor earns the same amount in
     * mcoin, as videoCallChargesTheFirstMinuteAndHangsUp asserts.
     */
    private static final long PRICE = 10;

    @BeforeClass
    public static void server() {
        // The server is started before the handlers are filled; the seeded data below then holds
        // for every test in the class.
        StandInServer.INSTANCE.start();
        Map<String, Object> category = new HashMap<>();
        category.put("categoryId", 1);
        category.put("name", "Hot");
        GiftApiHandler.INSTANCE.getCategories().add(category);
        Map<String, Object> rose = new HashMap<>();
        rose.put("presentId", 7L);
        rose.put("presentName", "Rose");
        // The rose's price of 50 is behind the diamond sums in the gift tests: 1000 - 10 - 50 =
        // 940, and a 40-diamond balance falling short.
        rose.put("price", 50);
        rose.put("icon", "");
        rose.put("categoryId", 1);
        GiftApiHandler.INSTANCE.getGifts().add(rose);
        Map<String, Object> tag = new HashMap<>();
        tag.put("tagId", 1);
        tag.put("name", "Friendly");
        tag.put("pid", 1);
        // The single tag is the one the rating screen is expected to preselect.
        CallApiHandler.INSTANCE.getAppraisalTags().add(tag);
    }

    static long me() {
        // Logs in as a guest only once; later calls see isLogin() and reuse the same user id.
        if (!UserManager.Companion.getDefault().isLogin()) {
            LoginViewModel vm = new LoginViewModel();
            vm.postGuestLogin(null, () -> Unit.INSTANCE);
            // Waits up to 8 seconds for the login result to become a Success before reading the
            // user id.
            assertTrue("guest login", Screens.idleUntil(() -> vm.getGuestLoginResult().getValue() instanceof ApiResult.Success, 8000));
        }
        // The user id is stored as a string; parseLong throws if it is not numeric.
        return Long.parseLong(UserManager.Companion.getDefault().getUserId());
    }

    /** An anchor who takes calls at PRICE diamonds a minute. */
    static long anchor() {
        long id = LoginApiHandler.INSTANCE.newAccount().getUserId();
        // Registering a price makes the new account callable at PRICE a minute.
        CallApiHandler.INSTANCE.getCallPrices().put(id, PRICE);
        return id;
    }

    private static long diamonds(long userId) {
        // The wallet map may hold an Integer or a Long, so the value goes through Number to a
        // long.
        return ((Number) ApiServiceHandler.INSTANCE.wallet(userId).get("diamond")).longValue();
    }

    static <T extends Activity> T next(Class<T> type) {
        // Waits up to 8 seconds for the next started intent. The two asserts below fail with the
        // expected screen's name if nothing starts or a different screen does.
        Intent intent = com.hoho.base.Jobs.nextIntent(8000);
        assertNotNull("the app opens " + type.getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Robolectric does not launch started activities, so the screen is built from the intent
        // and brought to the visible state.
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    private static CallApiHandler.Call lastCall() {
        // Takes the newest call on the assumption that the server appends to the list; it throws
        // IndexOutOfBoundsException when no call exists.
        return CallApiHandler.INSTANCE.getCalls().get(CallApiHandler.INSTANCE.getCalls().size() - 1);
    }

    /** Calls an anchor the way a chat or profile does, up to the call screen with minute 1 paid. */
    static VideoChatActivity callAnchor(long anchor, long myDiamonds) {
        long me = me();
        // The balance is set before the route opens, so the server charges the first minute
        // against this amount.
        ApiServiceHandler.INSTANCE.wallet(me).put("diamond", myDiamonds);
        AppRouter.VideoRouter.INSTANCE.openCallActivity(1, String.valueOf(anchor), "", "Anchor", 1, false, true);
        next(CallActivity.class);
        VideoChatActivity call = next(VideoChatActivity.class);
        CallApiHandler.Call c = lastCall();
        // The newest call must be this user's; a leftover call from another test would fail here.
        assertEquals(me, c.getSponsor());
        assertTrue("minute 1 is charged", Screens.idleUntil(() -> c.getPaidMinutes().contains(1), 8000));
        return call;
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void videoCallChargesTheFirstMinuteAndHangsUp() throws java.io.IOException {
        long anchor = anchor();
        VideoChatActivity call = callAnchor(anchor, 1000);
        // One minute is charged: 1000 - 10 = 990.
        assertEquals(1000 - PRICE, diamonds(me()));
        assertTrue("the caller's own controls", call.findViewById(R.id.iv_user_gift).isShown());
        org.junit.Assert.assertFalse("not the anchor's", call.findViewById(R.id.iv_anchor_gift).isShown() || call.findViewById(R.id.iv_anchor_more).isShown());
        // The NATIVE graphics mode on this test makes Robolectric draw real pixels for this
        // screenshot.
        Screens.png(call, "video-call");
        assertTrue("the time left reads as a time: " + ((android.widget.TextView) call.findViewById(R.id.tv_surplus_time)).getText(), timeLeftShown(call));
        // The anchor's mcoin equals one minute's price, 10.
        assertEquals(PRICE, ((Number) ApiServiceHandler.INSTANCE.wallet(anchor).get("mcoin")).longValue());
        assertTrue("gift and hang-up say so", com.hoho.base.Jobs.text(call.findViewById(R.id.cl_user), call.getString(R.string.live_gift)).isShown() && com.hoho.base.Jobs.text((View) call.findViewById(R.id.iv_hang_up).getParent(), "Hang up").isShown());
        assertTrue("chat, mic, camera, flip and the small window say so", com.hoho.base.Jobs.says(call.findViewById(R.id.iv_chat_msg), "Chat")
                && com.hoho.base.Jobs.says(call.findViewById(R.id.iv_chat_voice), "Mic") && com.hoho.base.Jobs.says(call.findViewById(R.id.iv_camera_show), "Camera")
                && com.hoho.base.Jobs.says(call.findViewById(R.id.iv_user_camera), "Flip") && com.hoho.base.Jobs.says(call.findViewById(R.id.iv_camera_expand), "Window"));
        Screens.tap(call.findViewById(R.id.iv_hang_up));
        assertTrue("the call ends", Screens.idleUntil(() -> "ended".equals(lastCall().getState()) && call.isFinishing(), 8000));
    }

    /** A balance first good for 100 minutes ("99:60") that later falls counts down from the call's start, not from zero. */
    @Test
    public void aBalanceThatFallsBelowAHundredMinutesCountsDownFromTheCallsStart() {
        // 1010 diamonds: after minute 1 the caller holds 1000, enough for 100 minutes at 10, which
        // the screen shows as "99:60".
        VideoChatActivity call = callAnchor(anchor(), 1000 + PRICE);
        android.widget.TextView left = call.findViewById(R.id.tv_surplus_time);
        assertTrue("100 minutes show as 99:60", Screens.idleUntil(() -> "99:60".contentEquals(left.getText()), 8000));
        // The balance drops to 500 diamonds, 50 minutes, while the call runs.
        ApiServiceHandler.INSTANCE.wallet(me()).put("diamond", 50 * PRICE);
        for (int second = 0; second < 65; second++) { // the call's clock ticks on its own thread, a second at a time
            // Each pass moves the main looper one second, then gives 20 ms of real time to the
            // clock's own thread; 65 passes carry the call past the second minute.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            Screens.idleUntil(() -> false, 20);
        }
        assertTrue("minute 2 is charged", lastCall().getPaidMinutes().contains(2));
        // After minute 2 costs 10, 490 diamonds leave 49 minutes. The pattern accepts 48 to 50
        // because the clock and the charge may be a tick apart.
        assertTrue("49 minutes are left: " + left.getText(), Screens.idleUntil(() -> left.getText().toString().matches("(48|49|50):\\d\\d"), 5000));
    }

    @Test
    public void incomingCallRingsAndIsAccepted() {
        long me = me();
        long caller = anchor();
        // The call is registered before the ringing screen opens, so accepting has a server record
        // to change.
        CallApiHandler.Call c = new CallApiHandler.Call("in-" + caller, 99, caller, me, 0L);
        CallApiHandler.INSTANCE.getCalls().add(c);
        // What the IM action 20 ("incoming call") opens.
        AppRouter.VideoRouter.INSTANCE.openCallActivity(1, String.valueOf(caller), "", "Caller", 1, true);
        CallActivity ring = next(CallActivity.class);
        assertTrue(Screens.dump(ring).contains("Caller"));
        clickText(ring, ring.getString(R.string.accept));
        next(VideoChatActivity.class);
        // Checked right after the call screen is built, with no wait.
        assertEquals("accepted", c.getState());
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
        // Refusing must both mark the call "rejected" and close the ringing screen.
        assertTrue(Screens.idleUntil(() -> "rejected".equals(c.getState()) && ring.isFinishing(), 8000));
    }

    @Test
    public void rateTheCallThenSeeItInTheHistory() {
        long anchor = anchor();
        VideoChatActivity call = callAnchor(anchor, 1000);
        Screens.tap(call.findViewById(R.id.iv_hang_up));
        CallApiHandler.Call c = lastCall();
        // The wait's result is ignored; an unended call surfaces through the rating steps below.
        Screens.idleUntil(() -> "ended".equals(c.getState()), 8000);
        AppRouter.VideoRouter.INSTANCE.openCallAppraisal(c.getCallId());
        AppraisalActivity rate = next(AppraisalActivity.class);
        View done = rate.findViewById(R.id.tv_dialog_tip_done);
        // The done button is enabled only once a tag is selected, and no tag is tapped here, so
        // this wait proves a preselection.
        assertTrue("a tag is preselected", Screens.idleUntil(done::isEnabled, 8000));
        Screens.tap(done);
        assertTrue(Screens.idleUntil(() -> c.getScore() != null && rate.isFinishing(), 8000));
        // With no other input the server records a score of 10.
        assertEquals(Integer.valueOf(10), c.getScore());

        AppRouter.VideoRouter.INSTANCE.openHistoryCall();
        HistoryVideoCallActivity history = next(HistoryVideoCallActivity.class);
        assertTrue("the call is listed", Screens.idleUntil(() -> {
            RecyclerView list = find(history.getWindow().getDecorView(), RecyclerView.class);
            // The history list must have an adapter with at least one item; the list is searched
            // from the window because its id is not used.
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        }, 8000));
    }

    @Test
    public void giftPanelInTheCallSendsAGift() {
        long anchor = anchor();
        VideoChatActivity call = callAnchor(anchor, 1000);
        GiftDialog panel = openGiftPanel(call);
        android.widget.TextView[] rose = new android.widget.TextView[1];
        // The array carries the rose's name view out of the lambda so its sibling price view can
        // be found.
        assertTrue("the rose's tile shows", Screens.idleUntil(() -> (rose[0] = com.hoho.base.Jobs.text(panel.requireView(), "Rose")) != null && rose[0].isShown(), 8000));
        android.widget.TextView price = ((View) rose[0].getParent()).findViewById(R.id.tv_price);
        assertTrue("the tile's name and price read on the panel", "50".equals(price.getText().toString()) && Screens.readable(rose[0]) && Screens.readable(price));
        Screens.tap(panel.requireView().findViewById(R.id.Jk));
        assertTrue("the rose is given", Screens.idleUntil(() -> GiftApiHandler.INSTANCE.getGiven().stream()
                .anyMatch(g -> g.getTo() == anchor && g.getPresentId() == 7L), 8000));
        // 1000 - 10 for minute 1 - 50 for the rose = 940.
        assertEquals(1000 - PRICE - 50, diamonds(me()));
    }

    @Test
    public void giftPanelWithAShortBalanceOpensRecharge() {
        long anchor = anchor();
        // After minute 1 the caller keeps 40: a 50-diamond rose can't be paid.
        VideoChatActivity call = callAnchor(anchor, PRICE + 40);
        GiftDialog panel = openGiftPanel(call);
        Screens.tap(panel.requireView().findViewById(R.id.Jk));
        assertTrue("recharge opens", Screens.idleUntil(() -> recharge(call) != null, 8000));
        // Nothing reached the anchor: no give to them is recorded at all.
        assertTrue(GiftApiHandler.INSTANCE.getGiven().stream().noneMatch(g -> g.getTo() == anchor));
    }

    /** A caller short of the anchor's price taps call on the anchor's profile: recharge is offered and nothing rings. */
    @Test
    public void aCallerShortOfThePriceGetsRechargeAndNothingRings() {
        long me = me();
        long anchor = anchor();
        LoginApiHandler.INSTANCE.user(anchor).put("nickName", "Pricey");
        // Profile fields the personal centre reads before it shows the call button tv_center_one.
        LoginApiHandler.INSTANCE.user(anchor).put("onlineStatus", 1);
        LoginApiHandler.INSTANCE.user(anchor).put("userType", 5);
        LoginApiHandler.INSTANCE.user(anchor).put("canCall", true);
        // 9 diamonds, one short of the 10-a-minute price.
        ApiServiceHandler.INSTANCE.wallet(me).put("diamond", PRICE - 1);
        // Camera and microphone are granted up front, so the tap is not held at a permission
        // request.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
        AppRouter.UserCenterRouter.INSTANCE.openPersonalCenterIfNotNull(String.valueOf(anchor));
        FragmentActivity centre = next(com.hoho.yy.me.ui.personal.PersonalCenterActivity.class);
        assertTrue(Screens.dump(centre), Screens.idleUntil(() -> centre.findViewById(R.id.tv_center_one).isShown(), 8000));
        Screens.tap(centre.findViewById(R.id.tv_center_one));
        CallActivity calling = next(CallActivity.class);
        RechargeDialog offer = com.hoho.base.Jobs.shown(calling, RechargeDialog.class);
        android.widget.TextView balance = offer.requireView().findViewById(R.id.tv_diamond_num);
        // The offer must show the caller's balance, 9, and the text must be readable.
        assertTrue("my balance reads", Screens.idleUntil(() -> String.valueOf(PRICE - 1).equals(balance.getText().toString()), 5000) && Screens.readable(balance));
        // No server call names this anchor as callee, so nothing could ring on the anchor's phone.
        assertTrue("the server made no call, so the anchor's phone stays quiet", CallApiHandler.INSTANCE.getCalls().stream().noneMatch(c -> c.getCallee() == anchor));
    }

    /** The fee's answer has reached the screen: the time left reads as a time (the gift icon waits for that answer). */
    static boolean timeLeftShown(VideoChatActivity call) {
        android.widget.TextView left = call.findViewById(R.id.tv_surplus_time);
        // Matches mm:ss, or hh:mm:ss through the optional leading group, such as "99:60" or
        // "01:02:03".
        return Screens.idleUntil(() -> left.getText().toString().matches("(\\d\\d:)?\\d\\d:\\d\\d"), 8000);
    }

    static GiftDialog openGiftPanel(VideoChatActivity call) {
        // The gift button is tapped only after the fee's answer, since the gift icon waits for it.
        assertTrue("the fee's answer reaches the screen", timeLeftShown(call));
        Screens.tap(call.findViewById(R.id.iv_user_gift));
        GiftDialog[] panel = new GiftDialog[1];
        assertTrue("the gift panel shows its gifts", Screens.idleUntil(() -> {
            panel[0] = (GiftDialog) call.getSupportFragmentManager().findFragmentByTag(GiftDialog.TAG);
            return panel[0] != null && panel[0].getView() != null
                    && panel[0].getBinding().subtitleText.getText().toString().startsWith("Sent gift");
        }, 8000));
        // A further 300 ms of idling lets the panel finish its pending work before any tap.
        Screens.idleUntil(() -> false, 300);
        return panel[0];
    }

    private static Fragment recharge(FragmentActivity activity) {
        // Returns the first RechargeDialog among the activity's fragments, or null if none is
        // shown.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (f instanceof RechargeDialog) return f;
        return null;
    }

    /** The name an anchor gives the server is the one the IM service holds (the server imports it): the anchor's message is listed under it. */
    @Test
    public void anAnchorsMessageShowsUnderTheNameTheAnchorGaveTheServer() throws Exception {
        long me = me();
        long anchor = anchor();
        // Maps the "anchor-" token to the anchor's id, so the server treats the request below as
        // coming from the anchor.
        standin.StandInState.INSTANCE.getTokens().put("anchor-" + anchor, anchor);
        // The server's base URL comes from the app.api.host system property.
        java.net.HttpURLConnection edit = (java.net.HttpURLConnection) new java.net.URL(System.getProperty("app.api.host") + "/hoho-api-app/user").openConnection();
        edit.setRequestMethod("POST");
        edit.setRequestProperty("user-token", "anchor-" + anchor);
        edit.setRequestProperty("Content-Type", "application/json");
        edit.setDoOutput(true);
        edit.getOutputStream().write("{\"nickName\":\"Ana\"}".getBytes());
        // The rename must return code 0 before the message is sent, so the IM side already holds
        // the new name.
        assertTrue(new String(edit.getInputStream().readAllBytes()).contains("\"code\":0"));
        // runAs() sends as the anchor, so the message arrives from the anchor to the logged-in
        // user.
        com.tencent.imsdk.v2.V2TIMManager.runAs(String.valueOf(anchor), () -> com.tencent.imsdk.v2.V2TIMManager.getMessageManager().sendMessage(
                com.tencent.imsdk.v2.V2TIMManager.getMessageManager().createTextMessage("call me"), String.valueOf(me), null, 0, false, null, null));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        Screens.tap(main.findViewById(R.id.main_three_tab));
        assertTrue(Screens.dump(main), Screens.idleUntil(() -> {
            // Each poll also moves the main looper 50 ms, so posted list updates run before the
            // dump is read.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            return Screens.dump(main).contains("\"Ana\"");
        }, 8000));
    }

    static void clickText(Activity activity, String text) {
        // Searches the whole window and taps the first view whose text matches; the assert names
        // the text when none does.
        View v = findText(activity.getWindow().getDecorView(), text);
        assertNotNull("a button " + text, v);
        Screens.tap(v);
    }

    private static View findText(View view, String text) {
        // An exact text match only; the tree is walked depth-first and the first match wins.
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

    static <T extends View> T find(View view, Class<T> type) {
        // The root itself can match; otherwise the children are searched depth-first and the first
        // match in pre-order is returned, or null.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                T found = find(g.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
