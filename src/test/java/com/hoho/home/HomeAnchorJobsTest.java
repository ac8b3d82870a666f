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
import com.hoho.base.utils.MmkvStore;
import com.hoho.home.ui.HomeAnchorFragment;
import com.jalvedex.R;
import com.jalvedex.start.Screens;
import com.jalvedex.ui.MainActivity;
import com.jalvedex.ui.SplashAdActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.CallApiHandler;
import standin.StandInServer;

/** Issue 6, job 2: the home tab of the anchor flavour, which the app keeps in MMKV "Anchor_Mode". */
@RunWith(RobolectricTestRunner.class)
public class HomeAnchorJobsTest {
    @BeforeClass
    public static void server() {
        StandInServer.INSTANCE.start();
    }

    @Test
    public void anchorHomeTabShowsTheAnchorsCallStatsFromTheServer() {
        Jobs.login();
        long me = Long.parseLong(UserManager.Companion.getDefault().getUserId());
        CallApiHandler.Call call = new CallApiHandler.Call("9301", 9301, 9302L, me, 10L);
        call.setStartTime(System.currentTimeMillis());
        call.getPaidMinutes().add(1);
        call.getPaidMinutes().add(2);
        CallApiHandler.INSTANCE.getCalls().add(call);
        MmkvStore.Companion.putBoolean("Anchor_Mode", true);
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(SplashAdActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()))
                .setup().visible().windowFocusChanged(true);
        Intent next = Screens.nextActivity(app, 20000);
        assertNotNull("the splash goes on to the main screen", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
        assertTrue(Jobs.shown(main, HomeAnchorFragment.class).getView().isShown());
        TextView calls = main.findViewById(R.id.call_count_view);
        TextView time = main.findViewById(R.id.call_time_view);
        assertTrue(Screens.dump(main), Screens.idleUntil(() -> calls.getText().toString().endsWith(" 1") && calls.isShown(), 8000));
        assertTrue(time.getText().toString(), time.getText().toString().endsWith(" 120 s"));
    }
}
