/*
 * Drives a live anchor's broadcast screen through four taps whose handlers reach views or objects
 * outside the tapped view: the invite dialog's copy button, the more menu's push settings, the
 * pause panel's button and the title's rank button. Each test opens its own video room through
 * LivePushVideoRoomJobsTest.videoRoom() and then waits on the screen with Screens.idleUntil,
 * asserting the result so that a condition which never comes true fails the test. The shown helper
 * finds a dialog fragment by class only once its view exists, so a dialog counts as shown after it
 * has inflated.
 */
package com.module.livePush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.hoho.base.Jobs;
import com.hoho.base.model.UserManager;
import com.jalvedex.R;
import com.jalvedex.start.Screens;
import com.module.live.observer.LiveRoomListenerManager;
import com.module.live.ui.dialog.LiveMoreDialog;
import com.module.live.ui.dialog.LiveRoomRankDialog;
import com.module.live.ui.dialog.PushConfigDialog;
import com.module.livePush.dialog.LivePushInviteDialog;
import com.module.livePush.service.LivePushDelegate;
import com.module.livePush.service.TxLivePushService;
import com.module.livePush.ui.activity.AnchorLivePushActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.GiftApiHandler;
import standin.LoginApiHandler;

/** Click branches that named another view's id: the anchor's share page, push settings, pause layout and room rank. */
@RunWith(RobolectricTestRunner.class)
public class IdJoinsPushJobsTest {
    @BeforeClass
    public static void server() {
        LivePushRoomJobsTest.server();
    }

    /**
     * Returns the first top-level fragment of the given class whose view is non-null, or null, so
     * it can be polled inside idleUntil; child fragments are not searched.
     */
    private static Fragment shown(AnchorLivePushActivity push, Class<?> type) {
        for (Fragment f : push.getSupportFragmentManager().getFragments()) if (type.isInstance(f) && f.getView() != null) return f;
        return null;
    }

    /** The invite dialog's share page reads the anchor's ID and copies the room's link. */
    @Test
    public void theSharePageCopiesTheRoomsLink() {
        AnchorLivePushActivity push = LivePushVideoRoomJobsTest.videoRoom().get();
        // Opens the share dialog through the room listener rather than by a tap, so the test does
        // not depend on where the share button sits.
        LiveRoomListenerManager.Companion.getInstance().openShare();
        LivePushInviteDialog invite = Jobs.shown(push, LivePushInviteDialog.class);
        // A one-element array lets the lambda below record the found button, since a lambda may
        // only capture effectively final locals.
        View[] copy = new View[1];
        assertTrue(Screens.idleUntil(() -> invite.getView() != null && (copy[0] = Jobs.text(invite.getView(), "Copy link")) != null, 4000));
        android.widget.TextView id = Jobs.text(invite.getView(), "ID: " + LoginApiHandler.INSTANCE.user(LivePushJobsTest.me()).get("userNo"));
        assertTrue("the share page reads the anchor's ID", id != null && id.isShown() && Screens.readable(id));
        Screens.tap(copy[0]);
        ClipboardManager clip = (ClipboardManager) push.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip's first item must carry this room's own id as roomId=..., for example roomId=12
        // for room 12.
        assertTrue("the link is copied", clip.getPrimaryClip().getItemAt(0).getText().toString().contains("roomId=" + push.getRoomId()));
    }

    /** The more menu's push settings: a resolution, then 15 fps, reach the pusher. */
    @Test
    public void pushSettingsSet15FpsOnThePusher() throws Exception {
        AnchorLivePushActivity push = LivePushVideoRoomJobsTest.videoRoom().get();
        LiveRoomListenerManager.Companion.getInstance().showSettings();
        assertTrue(Screens.idleUntil(() -> shown(push, LiveMoreDialog.class) != null, 4000));
        Screens.tap(Jobs.text(shown(push, LiveMoreDialog.class).getView(), push.getString(R.string.more_push_config)));
        assertTrue(Screens.idleUntil(() -> shown(push, PushConfigDialog.class) != null, 4000));
        View dialog = shown(push, PushConfigDialog.class).getView();
        RecyclerView presets = Jobs.find(dialog, RecyclerView.class);
        // The preset list fills after the dialog shows; tapping before it has children would reach
        // a null child.
        assertTrue(Screens.idleUntil(() -> presets.getChildCount() > 0, 4000));
        Screens.tap(presets.getChildAt(0).findViewById(R.id.tv_resolution));
        Screens.tap(Jobs.text(dialog, "15 fps"));
        // The pusher is reached through the delegate's livePush field by reflection, and its video
        // quality's videoFps must read 15 after the two taps.
        java.lang.reflect.Field f = LivePushDelegate.class.getDeclaredField("livePush");
        f.setAccessible(true);
        assertEquals(15, ((TxLivePushService) f.get(push.getPushDelegate())).getLivePusher().getVideoQuality().videoFps);
    }

    /** The pause layout shows only while the room is paused; its Resume takes the paused room live again. */
    @Test
    public void thePauseLayoutsResumeResumesTheRoom() {
        ActivityController<AnchorLivePushActivity> controller = LivePushVideoRoomJobsTest.videoRoom();
        View pause = controller.get().getBinding().pauseView;
        // The panel must be hidden first, so the later isShown proves the pause made it appear.
        assertTrue("no pause panel while live", !pause.isShown());
        // Pausing and stopping the activity is what sends the room to the paused state, which the
        // server reports as liveStatus 2.
        controller.pause().stop();
        assertTrue("the server paused the room", Screens.idleUntil(() -> LivePushVideoRoomJobsTest.liveStatus() == 2, 8000));
        // The room shows again (its restart, which resumes by itself, is left out): the pause's result shows the panel.
        controller.start();
        assertTrue("the panel shows while paused, and reads", Screens.idleUntil(pause::isShown, 4000)
                && Screens.readable(pause.findViewById(R.id.row_label)) && Screens.readable(pause.findViewById(R.id.row_hint)));
        // Tapping the panel's action button must bring the server's liveStatus back to 1.
        Screens.tap(pause.findViewById(R.id.row_action_button));
        assertTrue("the server resumed the room", Screens.idleUntil(() -> LivePushVideoRoomJobsTest.liveStatus() == 1, 8000));
    }

    /** The title's rank in the anchor's own live: a giver's row opens nothing, so the anchor stays in its live. */
    @Test
    public void aRoomRankRowKeepsTheAnchorInItsLive() {
        AnchorLivePushActivity push = LivePushVideoRoomJobsTest.videoRoom().get();
        // A fresh account with a known nickname gives the rank list one row whose text can be
        // matched.
        LoginApiHandler.Account giver = LoginApiHandler.INSTANCE.newAccount();
        LoginApiHandler.INSTANCE.user(giver.getUserId()).put("nickName", "Patron Pia");
        // The gift record names the new account as giver and the signed-in anchor as receiver in
        // this room, so the room's rank has that giver in it.
        GiftApiHandler.INSTANCE.getGiven().add(new GiftApiHandler.Given(giver.getUserId(),
                Long.parseLong(UserManager.Companion.getDefault().getUserId()), 1, 1, 500, push.getRoomId()));
        Screens.tap(push.getBinding().titleLayout.findViewById(R.id.rankButton));
        LiveRoomRankDialog rank = Jobs.shown(push, LiveRoomRankDialog.class);
        View[] name = new View[1];
        // Waits for the row to be both found and shown, since the rank fills only after the dialog
        // opens.
        assertTrue(Screens.idleUntil(() -> rank.getView() != null && (name[0] = Jobs.text(rank.getView(), "Patron Pia")) != null && name[0].isShown(), 8000));
        Screens.tap((View) name[0].getParent()); // the row (rank_item_action)
        // A null intent within the 1000 bound and an unfinished activity together show that the
        // tap left the anchor in its live.
        Intent next = Jobs.nextIntent(1000);
        assertTrue("nothing opens over the live: " + next, next == null && !push.isFinishing());
    }
}
