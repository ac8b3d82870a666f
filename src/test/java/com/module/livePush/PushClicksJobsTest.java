/*
 * Checks two taps that lead to work: deleting a cover from the anchor's cover grid on the preview,
 * and closing the invite dialog in a live video room. The cover test seeds two album entries with
 * the user handler, so that the grid shows one chosen cover and one that can be deleted. It then
 * watches that album list for the removal.
 */
package com.module.livePush;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.hoho.base.Jobs;
import com.hoho.base.model.UserManager;
import com.jalvedex.R;
import com.jalvedex.start.Screens;
import com.module.live.observer.LiveRoomListenerManager;
import com.module.livePush.dialog.AnchorCoverDialog;
import com.module.livePush.dialog.LivePushInviteDialog;
import com.module.livePush.ui.activity.AnchorLivePushActivity;
import com.module.livePush.ui.activity.LivePushPreviewActivity;
import com.module.livePush.ui.widget.LivePushPreviewSetView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import standin.StandInServer;
import standin.UserApiHandler;

/** The anchor's cover grid and the room's invite dialog reach their work. */
@RunWith(RobolectricTestRunner.class)
public class PushClicksJobsTest {
    @BeforeClass
    public static void server() {
        // The room setup runs only when no stream types have been loaded yet, so the preview has
        // its stream types without being seeded twice.
        if (standin.LiveRoomApiHandler.INSTANCE.getStreamTypes().isEmpty()) LivePushRoomJobsTest.server(); // the preview's stream types
        StandInServer.INSTANCE.start();
    }

    @Test
    public void coverGridDeletesACover() {
        LivePushPreviewActivity preview = LivePushRoomJobsTest.preview("Live");
        // Wrapped in a HashMap because Map.of is immutable, and the copy below needs put().
        Map<String, Object> chosen = new HashMap<>(Map.of("albumId", 64001L, "userId", UserManager.Companion.getDefault().getUserId(),
                "type", 3, "url", "cover1.png", "cover", "cover1.png", "isLock", false, "lockUrl", "", "price", 0L));
        Map<String, Object> cover = new HashMap<>(chosen);
        // The two entries differ only in albumId, so contains() below, which compares maps by
        // content, matches only the second cover.
        cover.put("albumId", 64002L);
        UserApiHandler.INSTANCE.getAlbums().add(chosen);
        UserApiHandler.INSTANCE.getAlbums().add(cover);
        Screens.tap(Jobs.find(Jobs.find(preview.getWindow().getDecorView(), LivePushPreviewSetView.class), ImageView.class));
        AnchorCoverDialog grid = Jobs.shown(preview, AnchorCoverDialog.class);
        // A one-element array, because the lambda can only capture effectively final locals; the
        // RecyclerView it finds is kept in the element.
        RecyclerView[] list = new RecyclerView[1];
        // More than one child means both covers have been bound into the grid.
        assertTrue("the covers show", Screens.idleUntil(() -> grid.getView() != null
                && (list[0] = Jobs.find(grid.getView(), RecyclerView.class)) != null && list[0].getChildCount() > 1, 8000));
        // The first cover comes chosen; the other can be deleted.
        Screens.tap(list[0].getChildAt(1).findViewById(R.id.iv_down_line));
        // The user handler's album list is the server's copy, so the cover's absence from it is
        // the sign that the delete request arrived.
        assertTrue("the server deletes the cover", Screens.idleUntil(() -> !UserApiHandler.INSTANCE.getAlbums().contains(cover), 8000));
    }

    @Test
    public void inviteDialogCloses() {
        AnchorLivePushActivity push = LivePushVideoRoomJobsTest.videoRoom().get();
        // Each Jobs.idle() below lets the main looper run queued work, first so the dialog's view
        // exists before the tap and then so its removal finishes before isAdded() is read.
        LiveRoomListenerManager.Companion.getInstance().openShare();
        LivePushInviteDialog invite = Jobs.shown(push, LivePushInviteDialog.class);
        Jobs.idle();
        Screens.tap(invite.getView().findViewById(R.id.indicator_pager_image_first));
        Jobs.idle();
        assertFalse("the invite dialog closes", invite.isAdded());
    }
}
