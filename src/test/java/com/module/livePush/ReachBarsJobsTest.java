package com.module.livePush;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.hoho.base.Jobs;
import com.hoho.base.model.GiftVo;
import com.hoho.base.utils.GsonUtils;
import com.jalvedex.R;
import com.jalvedex.start.Screens;
import com.module.live.repo.ImRepository;
import com.module.live.ui.dialog.LiveMoreDialog;
import com.module.live.ui.dialog.TaskCenterDialog;
import com.module.livePush.ui.activity.AnchorLivePushActivity;
import com.module.livePush.ui.activity.AnchorVoicePushActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import live.text.LiveMsgFactory;
import standin.ApiServiceHandler;
import standin.LiveRoomApiHandler;

/** The anchor's bottom bars say what each button does; a gift's float row slides onto the room. */
@RunWith(RobolectricTestRunner.class)
public class ReachBarsJobsTest {
    @BeforeClass
    public static void server() {
        LivePushRoomJobsTest.server();
    }

    /** The video room's bar: each button has a size and its word on it; Settings opens the live menu. */
    @Test
    public void theAnchorsBarSaysWhatEachButtonDoes() {
        AnchorLivePushActivity push = LivePushVideoRoomJobsTest.videoRoom().get();
        View bar = push.findViewById(R.id.push_bottom_layout);
        int[] buttons = {R.id.player_button_b, R.id.player_button_c, R.id.player_button_d, R.id.player_button_e, R.id.player_button_f};
        String[] words = {"Beauty", "Flip", "Settings", "Mirror", "Flash"};
        for (int i = 0; i < buttons.length; i++) {
            View button = bar.findViewById(buttons[i]);
            TextView word = Jobs.text(bar, words[i]);
            assertTrue(Screens.dump(push), word != null && word.isShown() && button.getWidth() > 0
                    && word.getLeft() == button.getLeft() && word.getTop() == button.getTop() && word.getWidth() == button.getWidth());
        }
        // The input button's word fits it on one line. The link requests button, which
        // takes taps in link rooms only, doesn't show in this room.
        TextView chat = Jobs.text(bar, "Chat");
        assertTrue(Screens.dump(push), chat.isShown() && chat.getLineCount() == 1 && Screens.readable(chat));
        assertFalse(Screens.dump(push), Jobs.text(bar, "Link requests").isShown());
        Screens.tap(bar.findViewById(R.id.player_button_d));
        Jobs.shown(push, LiveMoreDialog.class);
    }

    /**
     * With the server's activities, the voice room's task button shows with its word and opens the task centre;
     * the centre's tabs and tasks lie on its sheet, and a tab shows its group's tasks.
     */
    @Test
    public void theVoiceRoomsTaskButtonOpensTheTaskCentre() {
        LiveRoomApiHandler.INSTANCE.getActives().add(new HashMap<>(Map.of("id", 43, "name", "Task week", "image", "", "followType", 2)));
        ApiServiceHandler.INSTANCE.getTasks().computeIfAbsent(1, k -> new ArrayList<>()).add(Map.of("taskId", "4601", "taskName", "Sing a song", "taskCount", 1, "goldCoin", 5));
        ApiServiceHandler.INSTANCE.getTasks().computeIfAbsent(2, k -> new ArrayList<>()).add(Map.of("taskId", "4602", "taskName", "Host ten rooms", "taskCount", 10, "goldCoin", 50));
        AnchorVoicePushActivity voice = LivePushRoomJobsTest.voiceRoom();
        View tasks = voice.findViewById(R.id.k4);
        assertTrue(Screens.dump(voice), Screens.idleUntil(tasks::isShown, 5000));
        assertTrue(Screens.readable(Jobs.text((View) tasks.getParent(), "Tasks")));
        Screens.tap(tasks);
        TaskCenterDialog centre = Jobs.shown(voice, TaskCenterDialog.class);
        assertTrue(Screens.dump(voice), Screens.idleUntil(() -> StandInPushJobsTest.onScreen(LivePushVideoRoomJobsTest.containing(centre.getView(), "Sing a song")), 5000));
        TextView growth = Jobs.text(centre.getView(), voice.getString(R.string.growth_tasks));
        assertTrue(Screens.readable(growth));
        Screens.tap(growth);
        assertTrue(Screens.dump(voice), Screens.idleUntil(() -> StandInPushJobsTest.onScreen(LivePushVideoRoomJobsTest.containing(centre.getView(), "Host ten rooms")), 5000));
    }

    /** A listener's gift slides its float row onto the anchor's voice room, its line beside the sender's avatar. */
    @Test
    public void aGiftsFloatRowSlidesOntoTheRoom() {
        AnchorVoicePushActivity voice = LivePushRoomJobsTest.voiceRoom();
        long roomId = voice.getRoomId2();
        ShadowChoreographer.setPaused(true); // the animations' frames come only as the test lets time pass
        GiftVo rose = GsonUtils.INSTANCE.fromJson("{\"presentName\":\"Rose\",\"isStreamer\":true,\"count\":1}", GiftVo.class);
        LivePushRoomJobsTest.asListener(roomId, () -> new ImRepository().sendMessage(roomId,
                LiveMsgFactory.INSTANCE.newLiveGiftMsg(voice.getLiveInfo(), rose, null, null, null, 0L), m -> Unit.INSTANCE, (c, m) -> Unit.INSTANCE));
        View row = voice.getBinding().giftFloatLayout;
        assertTrue(Screens.idleUntil(() -> LivePushVideoRoomJobsTest.containing(row, "Rose") != null, 4000));
        assertTrue("the row slides in (and stays 8 s)", Screens.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return row.getTranslationX() == 0;
        }, 5000));
        View line = LivePushVideoRoomJobsTest.containing(row, "Rose");
        Rect seen = new Rect();
        assertTrue(Screens.dump(voice), line.getGlobalVisibleRect(seen) && seen.width() == line.getWidth() && line.getHeight() > 0);
        View avatar = row.findViewById(R.id.iv_avatar);
        int[] at = new int[2];
        avatar.getLocationOnScreen(at);
        assertTrue("the sender's avatar lies before the line", avatar.getWidth() > 0 && at[0] >= 0 && seen.left >= at[0] + avatar.getWidth());
    }
}
