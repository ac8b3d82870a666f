package com.hoho.yy.me;

import static com.hoho.yy.me.MeJobsTest.clickText;
import static com.hoho.yy.me.MeJobsTest.login;
import static com.hoho.yy.me.MeJobsTest.open;
import static com.jalvedex.start.Screens.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.hoho.base.other.AppRouter;
import com.hoho.base.utils.LocalUtils;
import com.hoho.yy.me.ui.GradeActivity;
import com.jalvedex.R;
import com.jalvedex.start.Screens;
import com.jalvedex.ui.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.ApiServiceHandler;
import standin.StandInServer;

/** The language page applies the picked language; the me tab's level row opens the account's level. */
@RunWith(RobolectricTestRunner.class)
public class LanguageLevelJobsTest {
    @BeforeClass
    public static void server() {
        StandInServer.INSTANCE.start();
    }

    /** Picking Bahasa Indonesia and confirming stores it and switches the app's locale to Indonesian. */
    @Test
    public void pickingIndonesianAppliesIt() {
        java.util.Locale before = java.util.Locale.getDefault();
        try {
            pickIndonesian();
        } finally {
            android.os.LocaleList.setDefault(new android.os.LocaleList(before)); // the JVM's default for the tests after this one
        }
    }

    private static void pickIndonesian() {
        login("Ina");
        Activity settings = open(() -> AppRouter.INSTANCE.openSettingMain(false));
        Activity language = open(() -> Screens.tap(settings.findViewById(R.id.setting_item2)));
        ListView list = com.hoho.base.Jobs.find(language.getWindow().getDecorView(), ListView.class);
        assertTrue("the app's languages are listed", idleUntil(() -> list.getChildCount() == LocalUtils.INSTANCE.getCountries().size(), 5000));
        int row = 0;
        while (!"id".equals(LocalUtils.INSTANCE.getCountries().get(row).getCode())) row++;
        assertEquals("Bahasa Indonesia", ((android.widget.TextView) list.getChildAt(row)).getText().toString());
        assertTrue(list.getChildAt(row).isShown());
        list.performItemClick(list.getChildAt(row), row, row); // a tap on the row, as the list takes it
        assertTrue(clickText(language.getWindow().getDecorView(), language.getString(R.string.confirm)));
        assertEquals("id", LocalUtils.INSTANCE.getLanguageCode());
        assertEquals(new java.util.Locale("in", "ID"), language.getResources().getConfiguration().getLocales().get(0));
        assertTrue(language.isFinishing());
    }

    /** Picking Malay, a listed language other than English and Indonesian, switches the app's locale to it. */
    @Test
    public void pickingMalayAppliesIt() {
        java.util.Locale before = java.util.Locale.getDefault();
        try {
            login("May");
            Activity settings = open(() -> AppRouter.INSTANCE.openSettingMain(false));
            Activity language = open(() -> Screens.tap(settings.findViewById(R.id.setting_item2)));
            ListView list = com.hoho.base.Jobs.find(language.getWindow().getDecorView(), ListView.class);
            assertTrue(idleUntil(() -> list.getChildCount() == LocalUtils.INSTANCE.getCountries().size(), 5000));
            int row = 0;
            while (!"ms".equals(LocalUtils.INSTANCE.getCountries().get(row).getCode())) row++;
            list.performItemClick(list.getChildAt(row), row, row);
            assertTrue(clickText(language.getWindow().getDecorView(), language.getString(R.string.confirm)));
            // A listed language other than en and id is applied, not the default
            assertEquals("ms", language.getResources().getConfiguration().getLocales().get(0).getLanguage());
        } finally {
            android.os.LocaleList.setDefault(new android.os.LocaleList(before));
        }
    }

    /** The me tab's level row opens the level page, which shows the account's level, the next one and its experience. */
    @Test
    public void theLevelRowShowsTheAccountsLevel() {
        long id = login("Lev");
        ApiServiceHandler.INSTANCE.wallet(id).put("exp", 250);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        Screens.tap(main.findViewById(R.id.main_four_tab));
        assertTrue(idleUntil(() -> main.findViewById(R.id.levelLayout) != null, 5000));
        GradeActivity grade = open(() -> Screens.tap(main.findViewById(R.id.levelLayout)));
        assertTrue(Screens.dump(grade), idleUntil(() -> Screens.dump(grade).contains("LV3") && Screens.dump(grade).contains("Next level: LV4")
                && Screens.dump(grade).contains("EXP: 250"), 5000));
    }
}
