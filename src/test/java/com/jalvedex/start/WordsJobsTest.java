package com.jalvedex.start;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.jalvedex.ui.MainActivity;
import com.jalvedex.ui.SplashAdActivity;
import com.tuktak.client.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/** Issue 38: the screens read as words, not as their resources' names. */
@RunWith(RobolectricTestRunner.class)
public class WordsJobsTest {
    @BeforeClass
    public static void server() {
        StandInServer.INSTANCE.start();
    }

    /** From the launcher, the main screen's tab bar reads Home, Messages, Me. */
    @Test
    public void mainScreensTabBarReadsWords() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(SplashAdActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()))
                .setup().visible().windowFocusChanged(true);
        Intent next = Screens.nextActivity(app, 8000);
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
        String tabs = "";
        for (int tab : new int[] {R.id.main_one_tab, R.id.main_three_tab, R.id.main_four_tab}) {
            tabs += ((TextView) main.findViewById(tab).findViewById(R.id.main_tab_text)).getText() + " ";
        }
        assertEquals(Screens.dump(main), "Home Messages Me ", tabs);
    }
}
