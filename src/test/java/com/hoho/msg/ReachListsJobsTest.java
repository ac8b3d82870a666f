/*
 * Checks layout as a user would see it. The messages tab's label sits below its icon, and its
 * conversation rows fill the list's width. In a one-to-one chat, the peer's message starts near
 * the left edge and one's own ends near the right. Both tests seed data through MsgJobsTest
 * helpers and wait for a text to appear before measuring anything.
 */
package com.hoho.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.hoho.base.Jobs;
import com.hoho.msg.ui.C2CChatActivity;
import com.jalvedex.R;
import com.jalvedex.start.Screens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** The main bar's tabs, the messages tab's rows and a chat's sides, as a user sees them. */
@RunWith(RobolectricTestRunner.class)
public class ReachListsJobsTest {
    @BeforeClass
    public static void server() {
        StandInServer.INSTANCE.start();
    }

    /** The tab's label lies under its icon; the conversations span the list, six and more to a screen. */
    @Test
    public void theMessagesTabListsItsConversationsAcrossTheScreen() {
        String me = MsgJobsTest.login();
        // Five peers send one message each, so the list holds five conversations. The wait below
        // is for row 4, the last one sent.
        for (int i = 0; i < 5; i++) MsgJobsTest.peerSays(MsgJobsTest.peer("Row " + i), me, "row " + i);
        Activity main = MsgJobsTest.messagesTab();
        assertTrue(MsgJobsTest.shows(main, "row 4", 8000));
        View tab = main.findViewById(R.id.main_three_tab);
        View icon = tab.findViewById(R.id.main_tab_anim_view), still = tab.findViewById(R.id.iv_main_tab_icon);
        // The label's top may not be above the animated icon's bottom. The still icon must have a
        // non-zero width and height, which shows it was laid out.
        assertTrue(Screens.dump(main), tab.findViewById(R.id.main_tab_text).getTop() >= icon.getBottom() && still.getWidth() > 0 && still.getHeight() > 0);
        RecyclerView list = main.findViewById(R.id.list_view);
        View row = list.getChildAt(0);
        assertEquals(Screens.dump(main), list.getWidth(), row.getWidth());
        // The row's height is multiplied by six and compared with the list's height. For example,
        // a 100-pixel row passes only in a list at least 600 pixels tall.
        assertTrue("six rows fit: " + row.getHeight() + " of " + list.getHeight(), row.getHeight() * 6 <= list.getHeight());
    }

    /** In a chat the other side's message lies at the start, one's own at the end. */
    @Test
    public void ownMessagesLieAtTheEndOfTheChat() {
        String me = MsgJobsTest.login();
        String peer = MsgJobsTest.peer("Side Peer");
        MsgJobsTest.peerSays(peer, me, "from the peer");
        com.hoho.base.other.AppRouter.INSTANCE.openChat(MsgJobsTest.chatWith(peer, "Side Peer"));
        Activity chat = MsgJobsTest.next(C2CChatActivity.class);
        assertTrue(MsgJobsTest.shows(chat, "from the peer", 8000));
        EditText input = chat.findViewById(R.id.input_edit);
        input.setText("from me");
        // Only an Enter key-down is dispatched on the input, and it has to send the text for the
        // next wait to pass.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertTrue(MsgJobsTest.shows(chat, "from me", 8000));
        View decor = chat.getWindow().getDecorView();
        int[] theirs = new int[2], mine = new int[2];
        Jobs.text(decor, "from the peer").getLocationOnScreen(theirs);
        Jobs.text(decor, "from me").getLocationOnScreen(mine);
        int width = decor.getWidth();
        // The thresholds are quarters of the decor's width. On a 1080-wide decor, the peer's text
        // must start left of 270, and one's own must end right of 810.
        assertTrue(Screens.dump(chat), theirs[0] < width / 4 && mine[0] + Jobs.text(decor, "from me").getWidth() > width * 3 / 4);
    }
}
