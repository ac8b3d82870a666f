package com.hoho.yy.me;

import static com.hoho.yy.me.MeJobsTest.login;
import static com.hoho.yy.me.MeJobsTest.open;
import static com.jalvedex.start.Screens.dump;
import static com.jalvedex.start.Screens.idleUntil;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hoho.base.Jobs;
import com.hoho.base.other.AppRouter;
import com.jalvedex.R;
import com.jalvedex.start.Screens;
import com.jalvedex.ui.MainActivity;
import com.module.livepull.ui.activity.LiveAudienceActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import standin.LiveRoomApiHandler;
import standin.LoginApiHandler;
import standin.StandInServer;

/** Screens whose controls had no word, no size or lay off the screen. */
@RunWith(RobolectricTestRunner.class)
public class ReachLayoutsJobsTest {
    @BeforeClass
    public static void server() {
        // Runs once, before any test of the class, so the handlers the tests add to are already
        // serving.
        StandInServer.INSTANCE.start();
    }

    /** Account security's "set password" row (a bound phone shows it) opens the page whose password fields say what they take. */
    @Test
    public void securitysSetPasswordRowOpensThePasswordFields() throws Exception {
        LoginApiHandler.Account a = MeMoreJobsTest.withPhone("+62 5550371");
        login("Pia", a);
        Activity settings = open(() -> AppRouter.INSTANCE.openSettingMain(false));
        Activity security = open(() -> Screens.tap(settings.findViewById(R.id.setting_item1)));
        TextView row = security.findViewById(R.id.set_password_layout);
        // idleUntil runs the main looper and polls every 20 ms for up to 5 s; isShown holds only
        // once the row and all its parents are visible.
        assertTrue(dump(security), idleUntil(row::isShown, 5000));
        Activity page = open(() -> Screens.tap(row));
        // The lookup is scoped to confirm_pass_layout, so the PassWord field taken is the one
        // under that container rather than one elsewhere on the page.
        TextView confirm = page.findViewById(R.id.confirm_pass_layout).findViewById(R.id.PassWord);
        Screens.tap(confirm);
        // With a 360-pixel-wide window the field must be wider than 180 pixels and must carry a
        // non-empty hint.
        assertTrue(dump(page), confirm.getHint().length() > 0 && confirm.getWidth() > page.getWindow().getDecorView().getWidth() / 2);
        assertTrue(dump(page), com.jalvedex.start.WordsJobsTest.reads(page.getWindow().getDecorView()).startsWith("Back | Set password | "));
        Screens.tap(page.findViewById(R.id.title_bar).findViewById(R.id.left_icon));
        // isFinishing turns true once the back icon's tap has closed the page.
        assertTrue("back leaves the page", page.isFinishing());
    }

    /** The home's Party page lays its rooms two across the screen; the room at the right opens. */
    @Test
    public void thePartyPagesRightRoomOpens() {
        Jobs.login();
        // The tag's tagId "0" and roomType 8 match the rooms added below. Each map is copied into
        // a HashMap because Map.of's maps cannot be changed.
        LiveRoomApiHandler.INSTANCE.getHomeTags().add(new HashMap<>(Map.of("tagId", "0", "name", "Hot", "roomType", 8, "isDisabled", false)));
        // Adds two rooms: ids 9371 and 9372, hosts 93701 and 93702.
        for (int i = 1; i <= 2; i++) {
            LiveRoomApiHandler.INSTANCE.getRooms().add(new HashMap<>(Map.of("roomId", 9370 + i, "roomName", "Party " + i, "roomType", 8,
                    "userId", 93700 + i, "nickName", "host" + i, "liveStatus", 1, "tagId", "0")));
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // A one-slot array lets the lambda below store the list it finds.
        RecyclerView[] rooms = new RecyclerView[1]; // the page comes with the server's tags
        assertTrue(dump(main), idleUntil(() -> (rooms[0] = main.findViewById(R.id.recyclerView)) != null && rooms[0].getChildCount() >= 2, 10000));
        View right = rooms[0].getChildAt(1);
        // The second child must start at or right of the middle: at 360 pixels wide, a left edge
        // of at least 180.
        assertTrue(dump(main), right.getLeft() >= main.getWindow().getDecorView().getWidth() / 2);
        Screens.tap(right);
        Jobs.next(LiveAudienceActivity.class);
    }
}
