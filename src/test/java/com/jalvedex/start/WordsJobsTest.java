/*
 * Checks screen text as a user reads it. One test takes the launcher path to the main screen and
 * reads three tab labels. The other logs in, opens the fourth tab and taps the VIP entry. It then
 * checks the TipDialog's words and that the dialog's button starts another activity. reads gathers
 * the shown, non-empty TextViews through collect and joins their texts in screen order.
 */
package com.jalvedex.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.jalvedex.ui.MainActivity;
import com.jalvedex.ui.SplashAdActivity;
import com.tuktak.client.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

/** The screens read as words, not as their resources' names. */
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
        // main_two_tab is not read; each of the three labels is followed by a space, giving "Home
        // Messages Me ".
        for (int tab : new int[] {R.id.main_one_tab, R.id.main_three_tab, R.id.main_four_tab}) {
            tabs += ((TextView) main.findViewById(tab).findViewById(R.id.main_tab_text)).getText() + " ";
        }
        // The screen's dump is the failure message, so a mismatch shows what the screen held.
        assertEquals(Screens.dump(main), "Home Messages Me ", tabs);
    }

    /** An unbound user's "Get VIP" asks to bind first with one button, which opens the login. */
    @Test
    public void getVipAsksAnUnboundUserToBindWithOneButton() {
        // This test starts from a logged-in user and builds MainActivity directly, without going
        // through the splash.
        com.hoho.base.Jobs.login();
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        Screens.tap(main.findViewById(R.id.main_four_tab));
        // The VIP text exists only once the tab's content is shown, so the test idles for up to
        // 5000 ms for it.
        assertTrue(Screens.idleUntil(() -> main.findViewById(R.id.vipText) != null && main.findViewById(R.id.vipText).isShown(), 5000));
        Screens.tap(main.findViewById(R.id.vipText));
        Fragment me = com.hoho.base.Jobs.shown(main, com.hoho.yy.me.ui.MeFragment.class);
        // A one-slot array lets the lambda hand the found dialog out, since a lambda can only read
        // effectively final locals.
        Fragment[] tip = new Fragment[1];
        assertTrue(Screens.idleUntil(() -> (tip[0] = me.getChildFragmentManager().findFragmentByTag("TipDialog")) != null && tip[0].getView() != null, 5000));
        assertEquals("Tip | For the security of your account, please bind your Google or Facebook account first, and you can recharge after binding | Confirm",
                reads(tip[0].getView()));
        // tv_bottom is the dialog's single button.
        Screens.tap(tip[0].getView().findViewById(R.id.tv_bottom));
        assertNotNull("the login opens", com.hoho.base.Jobs.nextIntent(3000));
    }

    /** The shown texts of a screen or dialog as a user reads them, top to bottom and left to right. */
    public static String reads(View root) {
        List<TextView> texts = new ArrayList<>();
        collect(root, texts);
        // Sorting by on-screen y and then x makes texts on one row read left to right. List.sort
        // is stable, so texts at the same position keep their tree order.
        texts.sort((a, b) -> {
            int[] pa = new int[2], pb = new int[2];
            a.getLocationOnScreen(pa);
            b.getLocationOnScreen(pb);
            return pa[1] != pb[1] ? Integer.compare(pa[1], pb[1]) : Integer.compare(pa[0], pb[0]);
        });
        List<String> words = new ArrayList<>();
        for (TextView t : texts) words.add(t.getText().toString());
        // The texts are joined with " | ", so a dialog reads as title | message | button.
        return String.join(" | ", words);
    }

    private static void collect(View view, List<TextView> texts) {
        // A hidden view, or one with no width or height, is skipped together with its whole
        // subtree.
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) return;
        // Buttons are TextViews, so their labels count as well.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
