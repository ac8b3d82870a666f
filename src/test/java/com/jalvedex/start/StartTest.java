/*
 * Checks that the launcher intent opens SplashAdActivity and that the splash then starts
 * MainActivity. This is checked for a plain launch and for a launch that carries a chat push's
 * extra. Each test builds the splash through setup and visible, gives it window focus, then takes
 * the next started intent within 8000 ms.
 */
package com.jalvedex.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.jalvedex.ui.MainActivity;
import com.jalvedex.ui.SplashAdActivity;
import com.tuktak.client.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * The server runs for every test in the class and is started before the first one.
     */
    @BeforeClass
    public static void server() {
        StandInServer.INSTANCE.start();
    }

    @Test
    public void launcherShowsSplashThenMainScreenWithItsTabs() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashAdActivity.class.getName(), launch.getComponent().getClassName());
        ActivityController<SplashAdActivity> splash = Robolectric.buildActivity(SplashAdActivity.class, launch).setup().visible();
        // Robolectric's setup does not deliver window focus, so it is given here as a real launch
        // would give it.
        splash.windowFocusChanged(true);

        // A null, meaning no activity started within 8000 ms, fails the next assertion with its
        // message.
        Intent next = Screens.nextActivity(app, 8000);
        assertNotNull("the splash screen goes on to the main screen", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The main screen is built from the very intent the splash sent, so its extras reach it.
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_tab_layout).getVisibility());
        // isShown, unlike the visibility check above, also needs every ancestor to be visible and
        // the view to be attached.
        assertTrue(main.findViewById(R.id.main_one_tab).isShown());
        assertTrue(main.findViewById(R.id.main_four_tab).isShown());
    }

    /** Opened from a chat message's notification, which names no page, the splash still goes on to the main screen. */
    @Test
    public void splashOpenedFromAChatPushGoesOnToTheMainScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // The ext extra holds an offline message with a chatType, a sender and content, and no
        // field that names a page.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                .putExtra("ext", "{\"offlineMessageBean\":{\"chatType\":1,\"sender\":\"42\",\"content\":\"hi\"}}");
        // Only the splash's outgoing intent matters here, so its controller is not kept.
        Robolectric.buildActivity(SplashAdActivity.class, launch).setup().visible().windowFocusChanged(true);

        Intent next = Screens.nextActivity(app, 8000);
        assertNotNull("the splash screen goes on to the main screen", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
