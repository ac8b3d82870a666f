/*
 * Drives a voice room to its end page and checks the page's on-screen geometry. Each test logs in,
 * sets the room's status to 3 and enters it, then waits for a shown VoiceLiveEndLayout. The box
 * helper turns views into screen rectangles for the layout checks. Each test ends by tapping a
 * control and checking that the activity finishes.
 */
package com.module.livepull;

import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.hoho.base.Jobs;
import com.hoho.base.model.LiveInfoVo;
import com.jalvedex.start.Screens;
import com.module.livepull.ui.VoiceLiveEndLayout;
import com.tuktak.client.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandInServer;

/** A voice room's end page lies on the screen, its parts apart, its controls with their words. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCommonUtils.class)
public class ReachEndJobsTest {
    @BeforeClass
    public static void server() {
        StandInServer.INSTANCE.start();
    }

    /**
     * Builds a view's screen rectangle from its on-screen origin and its size. For example, a view
     * at (10, 20) that is 100 wide and 50 high gives Rect(10, 20, 110, 70). ReachTicketJobsTest
     * reuses this helper.
     */
    static Rect box(View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
    }

    /** An ended voice room shows its end page: the host in a column under Back and Close; Back leaves the room. */
    @Test
    public void anEndedVoiceRoomsPageIsAColumnAndBackLeaves() {
        Jobs.login();
        LiveInfoVo info = VoiceRoomJobsTest.openRoom(93101);
        info.setLiveStatus(3);
        FragmentActivity host = VoiceRoomJobsTest.enter(info);
        // A one-slot array, because the lambda can't assign a local. It keeps the layout found
        // during the wait for the lookups that follow.
        VoiceLiveEndLayout[] end = new VoiceLiveEndLayout[1];
        assertTrue(Screens.dump(host), Screens.idleUntil(() -> (end[0] = Jobs.find(host.getWindow().getDecorView(), VoiceLiveEndLayout.class)) != null
                && Jobs.text(end[0], "Host Hana") != null, 8000));
        Rect back = box(end[0].findViewById(R.id.status_back)), close = box(end[0].findViewById(R.id.status_share)), avatar = box(end[0].findViewById(R.id.iv_avatar));
        Rect name = box(Jobs.text(end[0], "Host Hana")), action = box(end[0].findViewById(R.id.status_action));
        // Edges may touch: each check is bottom <= top, so the column holds with no gap required.
        assertTrue(Screens.dump(host), back.bottom <= avatar.top && close.bottom <= avatar.top && avatar.bottom <= name.top && name.bottom <= action.top);
        // Equal rectangles show that the view holding each label is the button itself.
        assertTrue("Back and Close say so", box(Jobs.text(end[0], "Back")).equals(back) && box(Jobs.text(end[0], "Close")).equals(close));
        Screens.tap(end[0].findViewById(R.id.status_back));
        // Checked straight after the tap, with no wait, unlike the Close test below.
        assertTrue("Back leaves the room", host.isFinishing());
    }

    /** The end page's Close leaves the room too. */
    @Test
    public void anEndedVoiceRoomsCloseLeaves() {
        Jobs.login();
        LiveInfoVo info = VoiceRoomJobsTest.openRoom(93102);
        info.setLiveStatus(3);
        FragmentActivity host = VoiceRoomJobsTest.enter(info);
        VoiceLiveEndLayout[] end = new VoiceLiveEndLayout[1];
        assertTrue(Screens.dump(host), Screens.idleUntil(() -> (end[0] = Jobs.find(host.getWindow().getDecorView(), VoiceLiveEndLayout.class)) != null && end[0].isShown(), 8000));
        Screens.tap(end[0].findViewById(R.id.status_share));
        assertTrue("Close leaves the room", Screens.idleUntil(host::isFinishing, 4000));
    }
}
