package com.hoho.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.hoho.base.Jobs;
import com.hoho.base.model.UserManager;
import com.hoho.home.ui.HomeAnchorFragment;
import com.jalvedex.R;
import com.jalvedex.start.AnchorAppRunner;
import com.jalvedex.start.Screens;
import com.jalvedex.ui.MainActivity;
import com.jalvedex.ui.SplashAdActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.CallApiHandler;
import standin.StandInServer;

/** The anchor app's home (its first tab, "filter") and its page of online users. */
@RunWith(AnchorAppRunner.class)
public class HomeAnchorJobsTest {
    /**
     * Runs once before any test of the class, so every test talks to the same server instance.
     */
    @BeforeClass
    public static void server() {
        StandInServer.INSTANCE.start();
    }

    /** The anchor app from its launcher: the splash, then the main screen with the anchor tabs (filter, video, msg, me). */
    public static FragmentActivity start() {
        Application app = RuntimeEnvironment.getApplication();
        // Fails at once when the runner has loaded a build other than the anchor one, since the
        // anchor tabs checked below are expected.
        assertEquals("com.jalvedex.anchor", app.getPackageName());
        // The splash controller is dropped: only the intent it fires next is kept, read from the
        // application for up to 20000 ms.
        Robolectric.buildActivity(SplashAdActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()))
                .setup().visible().windowFocusChanged(true);
        Intent next = Screens.nextActivity(app, 20000);
        assertNotNull("the splash goes on to the main screen", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The main screen is built from the very intent the splash produced, so any extras the
        // splash passed along reach it.
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
        // The first tab is matched by its label text, the second only by being shown.
        assertNotNull("the filter tab", Jobs.text(main.findViewById(R.id.main_one_tab), main.getString(R.string.main_filter)));
        assertTrue("the video tab", main.findViewById(R.id.main_two_tab).isShown());
        return main;
    }

    @Test
    public void anchorHomeTabShowsTheAnchorsCallStatsFromTheServer() {
        Jobs.login();
        // The user id is a numeric string, parsed here so it can be put into each seeded call.
        long me = Long.parseLong(UserManager.Companion.getDefault().getUserId());
        // Calls of 130 s and 40 s (3 and 1 paid minutes) read their real lengths.
        long now = System.currentTimeMillis();
        for (long seconds : new long[] {130, 40}) {
            CallApiHandler.Call call = new CallApiHandler.Call("9301-" + seconds, 9301, 9302L, me, 10L);
            // Each start lies the given seconds before the shared end time, so the two calls last
            // exactly 130 s and 40 s.
            call.setStartTime(now - seconds * 1000);
            call.setEndTime(now);
            // One paid minute per started minute: (130 + 59) / 60 = 3 adds minutes 1 to 3, and (40
            // + 59) / 60 = 1 adds minute 1.
            for (int minute = 1; minute <= (seconds + 59) / 60; minute++) call.getPaidMinutes().add(minute);
            // Both calls are stored before start(), so they exist on the server before the home
            // tab loads.
            CallApiHandler.INSTANCE.getCalls().add(call);
        }
        FragmentActivity main = start();
        assertTrue(Jobs.shown(main, HomeAnchorFragment.class).getView().isShown());
        TextView calls = main.findViewById(R.id.call_count_view);
        TextView time = main.findViewById(R.id.call_time_view);
        // Waits up to 8000 ms for the count to end in 2, for the two seeded calls; on failure the
        // screen dump is the message.
        assertTrue(Screens.dump(main), Screens.idleUntil(() -> calls.getText().toString().endsWith(" 2") && calls.isShown(), 8000));
        // The total is 130 + 40 = 170 s of call time.
        assertTrue(time.getText().toString(), time.getText().toString().endsWith(" 170 s"));
        TextView average = main.findViewById(R.id.average_call_duration_view);
        // 170 s over 2 calls is 85 s, which the view is expected to show as whole minutes.
        assertTrue("the average call lasts 85 s: 1 min", average.getText().toString().endsWith(" 1 min"));
    }

    @Test
    public void anchorHomesInfoButtonShowsItsTipAndTheCameraButtonOpensTheAppsSettings() {
        Jobs.login();
        FragmentActivity main = start();
        HomeAnchorFragment home = Jobs.shown(main, HomeAnchorFragment.class);
        Screens.tap(main.findViewById(R.id.info_button));
        // The tip is looked for among the home fragment's child fragments, not the activity's own.
        assertTrue(Screens.dump(main), Screens.idleUntil(() -> home.getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof com.hoho.base.ui.widget.dialog.ShieldingTipDialog), 5000));
        Screens.tap(main.findViewById(R.id.open_camera_layout));
        // Tapping the camera row must start the system app-details settings screen; the intent is
        // read, but no activity is built from it.
        Intent settings = Screens.nextActivity(main.getApplication(), 5000);
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
    }

    /** HomeAllUserFragment has no entry in the app (README): it is reached by its route, put in the anchor app's main screen. */
    private static FragmentActivity allUsers() {
        FragmentActivity main = start();
        // ARouter builds the fragment from its route path; the cast needs the route to resolve to
        // an androidx Fragment.
        androidx.fragment.app.Fragment page = (androidx.fragment.app.Fragment) com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/home/allUser/fragment").navigation();
        // commitNow attaches the page synchronously, so its views are in the main screen's
        // container when this returns.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, page).commitNow();
        return main;
    }

    @Test
    public void allUsersPageListsOnlineUsersAndSaysHiToThem() {
        // Unlike the other tests, this one signs in as a guest through the login view model and
        // waits up to 15000 ms for a Success result.
        com.base.login.core.LoginViewModel vm = new com.base.login.core.LoginViewModel();
        vm.guestLogin(() -> kotlin.Unit.INSTANCE);
        assertTrue("guest login (server and IM)", Screens.idleUntil(() -> vm.getGuestLoginResult().getValue() instanceof com.hoho.net.ApiResult.Success, 15000));
        String me = UserManager.Companion.getDefault().getUserId();
        String peer = String.valueOf(standin.LoginApiHandler.INSTANCE.newAccount().getUserId());
        standin.LoginApiHandler.INSTANCE.user(Long.parseLong(peer)).put("nickName", "Online Olga");
        standin.LoginApiHandler.INSTANCE.user(Long.parseLong(peer)).put("onlineStatus", 1);
        long peer2 = standin.LoginApiHandler.INSTANCE.newAccount().getUserId();
        standin.LoginApiHandler.INSTANCE.user(peer2).put("nickName", "Online Omar");
        standin.LoginApiHandler.INSTANCE.user(peer2).put("onlineStatus", 1);
        // The token map's values are user ids; removeIf on the values view deletes the matching
        // entries from the map itself, leaving only this session's.
        standin.StandInState.INSTANCE.getTokens().values().removeIf(id -> id != Long.parseLong(me)); // the guests of the tests before signed out
        // Map.of is immutable, so the greeting is copied into a HashMap before it is stored.
        java.util.Map<String, Object> hi = new java.util.HashMap<>(java.util.Map.of("greetingId", 1, "greetingText", "hello, newcomer", "type", 1, "isDefault", true));
        // computeIfAbsent creates this user's greeting list on first use, then the greeting is
        // appended.
        standin.ApiServiceHandler.INSTANCE.getGreetings().computeIfAbsent(Long.parseLong(me), k -> new java.util.ArrayList<>()).add(hi);
        FragmentActivity main = allUsers();
        assertTrue(Screens.dump(main), Screens.idleUntil(() -> Screens.dump(main).contains("Online Olga"), 8000));
        for (String name : new String[]{"Online Olga", "Online Omar"}) { // each user's row shows on the list
            android.widget.TextView row = com.hoho.base.Jobs.text(main.findViewById(R.id.recycler_view), name);
            // getGlobalVisibleRect is true only when some part of the row is on screen.
            assertTrue(Screens.dump(main), row != null && row.getGlobalVisibleRect(new android.graphics.Rect()));
        }
        Screens.tap(main.findViewById(R.id.back_button));
        String[] last = new String[2]; // the chat's newest text, as my IM client reads it, then as the peer's does
        // Builds a callback that stores the text of the first returned message into last[i]; an
        // error or a non-text message leaves the slot unchanged, so the poll simply tries again.
        java.util.function.IntFunction<com.tencent.imsdk.v2.V2TIMValueCallback<java.util.List<com.tencent.imsdk.v2.V2TIMMessage>>> into = i ->
                new com.tencent.imsdk.v2.V2TIMValueCallback<java.util.List<com.tencent.imsdk.v2.V2TIMMessage>>() {
                    @Override public void onSuccess(java.util.List<com.tencent.imsdk.v2.V2TIMMessage> m) {
                        if (!m.isEmpty() && m.get(0).getTextElem() != null) last[i] = m.get(0).getTextElem().getText();
                    }
                    @Override public void onError(int code, String desc) { }
                };
        // Each poll fetches just the newest message. Until my side reads the greeting, it asks my
        // client for my chat with the peer; after that, it asks as the peer through runAs. The
        // wait ends once the peer's side reads the greeting, within 8000 ms.
        assertTrue("the online user got the greeting", Screens.idleUntil(() -> {
            // The app sends its first greeting off the main thread, which takes on a runAs of the main one: the peer reads once my client holds it.
            if (!"hello, newcomer".equals(last[0])) com.tencent.imsdk.v2.V2TIMManager.getMessageManager().getC2CHistoryMessageList(peer, 1, null, into.apply(0));
            else com.tencent.imsdk.v2.V2TIMManager.runAs(peer, () -> com.tencent.imsdk.v2.V2TIMManager.getMessageManager().getC2CHistoryMessageList(me, 1, null, into.apply(1)));
            return "hello, newcomer".equals(last[1]);
        }, 8000));
    }
}
