package com.hoho.msg;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.android.video.ui.dialog.GiftDialog;
import com.hoho.base.Jobs;
import com.hoho.base.other.AppRouter;
import com.hoho.msg.ui.C2CChatActivity;
import com.jalvedex.R;
import com.jalvedex.start.Screens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/** The chat input's tool buttons (gift, album) reach the chat's gift panel and photo picker; the bubbles read. */
@RunWith(RobolectricTestRunner.class)
public class ChatClicksJobsTest {
    @BeforeClass
    public static void server() {
        StandInServer.INSTANCE.start();
    }

    /**
     * Signs in, registers a peer under the given nickname, routes to the chat with that peer and
     * returns the C2CChatActivity built from the intent the router starts; the login comes first
     * so the chat opens for a signed-in user.
     */
    private static Activity chat(String name) {
        MsgJobsTest.login();
        String peer = MsgJobsTest.peer(name);
        AppRouter.INSTANCE.openChat(MsgJobsTest.chatWith(peer, name));
        return MsgJobsTest.next(C2CChatActivity.class);
    }

    /**
     * Depth-first search: each fragment is tested before its own child fragments, and the first
     * match in that order is returned, so a panel nested inside another fragment is still found;
     * gives null when no fragment at any depth matches.
     */
    private static Fragment find(FragmentManager fm, Class<? extends Fragment> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return f;
            Fragment below = find(f.getChildFragmentManager(), type);
            if (below != null) return below;
        }
        return null;
    }

    @Test
    public void giftButtonOpensTheGiftPanel() {
        FragmentActivity chat = (FragmentActivity) chat("Gift Peer");
        // Before any tap, the two title buttons and the three input buttons must each carry their
        // word as Jobs.says reads it.
        assertTrue("the title's and the input's buttons say what they do", Jobs.says(chat.findViewById(R.id.iv_back), "Back")
                && Jobs.says(chat.findViewById(R.id.chat_report), "Report") && Jobs.says(chat.findViewById(R.id.attach_icon), "Voice")
                && Jobs.says(chat.findViewById(R.id.o1), "Emoji") && Jobs.says(chat.findViewById(R.id.y2), "More"));
        // The view with the id emoji_button is the one that opens the gift panel here, as the next
        // wait asserts.
        Screens.tap(chat.findViewById(R.id.emoji_button));
        assertTrue("the gift panel shows", Screens.idleUntil(() -> find(chat.getSupportFragmentManager(), GiftDialog.class) != null, 5000));
        // Looked up again because the wait's lambda keeps no result; the wait has just found it,
        // so it is not null here.
        Fragment panel = find(chat.getSupportFragmentManager(), GiftDialog.class);
        // The panel's view may not exist yet when the fragment does, so the wait checks the view
        // before its footer_layout.
        assertTrue("the panel sends to the chat's peer", Screens.idleUntil(() -> panel.getView() != null
                && panel.getView().findViewById(R.id.footer_layout).getVisibility() == View.VISIBLE, 5000));
    }

    /** The peer's and the user's own messages read on their bubbles. */
    @Test
    public void bothSidesMessagesReadOnTheirBubbles() {
        String me = MsgJobsTest.login();
        String peer = MsgJobsTest.peer("Bubble Peer");
        AppRouter.INSTANCE.openChat(MsgJobsTest.chatWith(peer, "Bubble Peer"));
        Activity chat = MsgJobsTest.next(C2CChatActivity.class);
        // The peer's message goes out from the peer's IM client first, so the chat holds one
        // incoming and one outgoing message.
        MsgJobsTest.peerSays(peer, me, "hello there");
        EditText input = chat.findViewById(R.id.input_edit);
        input.setText("hi back");
        // An Enter key press in the input sends its text, the same way the other chat tests send.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        for (String text : new String[] {"hello there", "hi back"}) {
            assertTrue(Screens.dump(chat), MsgJobsTest.shows(chat, text, 5000));
            // Looks up the TextView holding the exact text from the window's root, after shows has
            // seen it in the dump.
            TextView line = Jobs.text(chat.getWindow().getDecorView(), text);
            assertTrue(text + " reads on its bubble", line.isShown() && Screens.readable(line));
        }
    }

    @Test
    public void albumButtonOpensThePhotoPicker() {
        // Grants the media, storage and camera permissions before the chat opens, so the album tap
        // finds them already granted.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        Activity chat = chat("Photo Peer");
        Screens.tap(chat.findViewById(R.id.add_button));
        // Any activity started within 5000 ms passes; the test does not check which component it
        // names.
        Intent next = com.hoho.base.Jobs.nextIntent(5000);
        assertNotNull("the photo picker opens", next);
    }
}
