/*
 * Walks the app from its launcher activity through at most four screens, printing each screen's
 * dump and the path of its saved picture. After each screen, the intent of the next started
 * activity, if one starts within 8000 ms, becomes the next screen. A null intent ends the walk
 * early.
 */
package com.jalvedex.start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;

/** The app's start, run by AppStart: the launcher activity from the manifest, then on through the app's own navigation. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartRun {
    /**
     * Starts the server once, before the class's test, and prints the address that start returns.
     */
    @BeforeClass
    public static void server() {
        System.out.println("stand-in server at " + StandInServer.INSTANCE.start());
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Picture names get the prefix "anchor-" when the package is not com.jalvedex, so a run
        // under another package name saves under different names.
        String prefix = app.getPackageName().equals("com.jalvedex") ? "" : "anchor-";
        for (int screen = 1; intent != null && screen <= 4; screen++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup().visible();
            controller.windowFocusChanged(true);
            // The condition is never true, so the screen runs for the whole 1500 ms wait before it
            // is captured.
            Screens.idleUntil(() -> false, 1500);
            Activity activity = controller.get();
            System.out.println(Screens.dump(activity));
            // Names run screen number then activity, e.g. "2-MainActivity" for the second screen.
            System.out.println("picture: " + Screens.png(activity, prefix + screen + "-" + type.getSimpleName()));
            intent = Screens.nextActivity(app, 8000);
        }
    }
}
