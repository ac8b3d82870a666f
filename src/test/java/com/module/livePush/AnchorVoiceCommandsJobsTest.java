/*
 * Opens the anchor's voice party room and checks its bottom bar, chat list, close button, seat
 * cards and gift panel against the TRTC cloud, the room's group attributes and messages, and the
 * server's block and wallet maps. The class-level setup starts the server and adds the Voice
 * stream type only if no earlier class has added it. Each test opens a fresh room with
 * LivePushRoomJobsTest.voiceRoom; those that need seats call seated, and louTakesSeatTwo seats a
 * listener through the group so the card and gift tests have a second person.
 */
package com.module.livePush;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.hoho.base.Jobs;
import com.hoho.base.ui.widget.CommentDialog;
import com.jalvedex.R;
import com.jalvedex.start.Screens;
import com.module.live.liveroom.LiveRoomAttrsHelper;
import com.module.live.liveroom.voice.VoiceRoomMicInfo;
import com.module.live.ui.dialog.LiveUserInfoDialog;
import com.module.live.ui.widget.LiveChatMsgDialog;
import com.module.livePush.ui.activity.AnchorVoicePushActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.trtc.TRTCCloud;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.ApiServiceHandler;
import standin.LiveRoomApiHandler;
import standin.StandInServer;

/** The anchor's voice room: its bottom bar's mic and messages, and the user card's cancel-block and leave-seat. */
@RunWith(RobolectricTestRunner.class)
public class AnchorVoiceCommandsJobsTest {
    @BeforeClass
    public static void server() {
        StandInServer.INSTANCE.start();
        // The guard keeps a second Voice type from being added when another class in the same run
        // added it first.
        if (LiveRoomApiHandler.INSTANCE.getStreamTypes().stream().noneMatch(t -> "Voice".equals(t.get("name")))) {
            LiveRoomApiHandler.INSTANCE.getStreamTypes().add(Map.of("name", "Voice", "liveStreamType", 2,
                    "roomTypeList", List.of(Map.of("roomType", 8, "name", "Party", "tagList", List.of(Map.of("tagId", 4, "name", "Talk"))))));
        }
    }

    @Test
    public void theMicButtonMutesTheAnchorsSeat() {
        AnchorVoicePushActivity voice = LivePushRoomJobsTest.voiceRoom();
        LivePushRoomJobsTest.seated(voice);
        Screens.tap(voice.getBinding().voiceRoomBottomLayout.findViewById(R.id.my));
        // The mute must reach the TRTC instance itself, not only the bar's icon.
        assertTrue("the anchor's mic is off", TRTCCloud.sharedInstance(RuntimeEnvironment.getApplication()).isLocalAudioMuted());
        // Seat 0 is the anchor's; the group's seat attributes must show it muted within 8000 ms.
        assertTrue("the room's group shows seat 0 muted", Screens.idleUntil(() -> LivePushRoomJobsTest.groupSeats(voice.getRoomId2()).get(0).getMute(), 8000));
    }

    @Test
    public void theMessagesButtonOpensTheRoomsChats() {
        AnchorVoicePushActivity voice = LivePushRoomJobsTest.voiceRoom();
        Screens.tap(voice.getBinding().voiceRoomBottomLayout.findViewById(R.id.ky));
        Jobs.shown(voice, LiveChatMsgDialog.class);
    }

    /** The anchor's own chat line shows in its own chat list, as the listeners' lines do. */
    @Test
    public void theAnchorsOwnChatLineShowsInItsChatList() {
        AnchorVoicePushActivity voice = LivePushRoomJobsTest.voiceRoom();
        Screens.tap(voice.getBinding().voiceRoomBottomLayout.findViewById(R.id.eg));
        // The tap opens the comment dialog, so the latest dialog is that input.
        CommentDialog input = (CommentDialog) ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.etMsgInput)).setText("the lanterns are lit");
        Screens.tap(input.findViewById(R.id.sendBtn));
        assertTrue(Screens.dump(voice), Screens.idleUntil(() ->
                LivePushVideoRoomJobsTest.containing(voice.getBinding().messageLayout, "the lanterns are lit") != null, 4000));
        // Its lines and the title read on the room's plain ground.
        com.module.livepull.LiveClicksRoomJobsTest.posts(LivePushRoomJobsTest.LISTENER, voice.getRoomId2(), com.module.live.model.LiveMsgVo.Companion.getMSG_TYPE_JOIN(), "{\"id\":\"" + LivePushRoomJobsTest.LISTENER + "\",\"name\":\"Lou\"}");
        int ground = Screens.behind(voice.getBinding().messageLayout);
        // The ground behind the messages must differ from the window's, and at least one line must
        // read on it.
        assertTrue(Screens.dump(voice), ground != Screens.behind(voice.getWindow().getDecorView())
                && Screens.idleUntil(() -> com.module.livepull.StandInRoomJobsTest.linesRead(voice.getBinding().messageLayout, ground) > 0, 4000));
        com.module.livepull.LiveClicksRoomJobsTest.readsOn(voice.getBinding().messageLayout, ground, ground);
        com.module.livepull.LiveClicksRoomJobsTest.readsOn(voice.getBinding().titleLayout, ground, ground);
    }

    @Test
    public void theTitlesCloseAsksBeforeEndingTheLive() {
        AnchorVoicePushActivity voice = LivePushRoomJobsTest.voiceRoom();
        Screens.tap(voice.findViewById(app.R.id.close_button));
        Jobs.shown(voice, com.hoho.base.ui.dialog.TipDialog.class);
    }

    /** A blocked listener on seat 2: the anchor taps the seat, and the card's "Cancel block" unblocks them on the server. */
    @Test
    public void theCardCancelsTheBlock() {
        AnchorVoicePushActivity voice = LivePushRoomJobsTest.voiceRoom();
        RecyclerView seats = LivePushRoomJobsTest.seated(voice);
        long listener = Long.parseLong(LivePushRoomJobsTest.LISTENER);
        // The anchor's blocked list is created if absent and gets the listener's id, so the card
        // offers Cancel block for him.
        ApiServiceHandler.INSTANCE.getBlocked().computeIfAbsent(LivePushJobsTest.me(), k -> new ArrayList<>()).add(listener);
        louTakesSeatTwo(voice, seats);
        Screens.tap(seats.findViewHolderForAdapterPosition(2).itemView.findViewById(res.R.id.micSeat));
        // shapeConstraintLayout is the card's Cancel block, per the test's own comment.
        Screens.tap(Jobs.shown(voice, LiveUserInfoDialog.class).getBinding().shapeConstraintLayout);
        assertTrue("the server unblocks the listener", Screens.idleUntil(() ->
                !ApiServiceHandler.INSTANCE.getBlocked().get(LivePushJobsTest.me()).contains(listener), 8000));
    }

    /** The anchor taps its own seat 0, and the card's "Leave seat" leaves it in the room's group. */
    @Test
    public void theCardLeavesTheAnchorsSeat() {
        AnchorVoicePushActivity voice = LivePushRoomJobsTest.voiceRoom();
        RecyclerView seats = LivePushRoomJobsTest.seated(voice);
        Screens.tap(seats.findViewHolderForAdapterPosition(0).itemView.findViewById(res.R.id.micSeat));
        // bottomText is the card's Leave seat for the anchor's own seat.
        Screens.tap(Jobs.shown(voice, LiveUserInfoDialog.class).getBinding().bottomText);
        // Seat 0 counts as free once its user id in the group is null.
        assertTrue("seat 0 is free", Screens.idleUntil(() -> LivePushRoomJobsTest.groupSeats(voice.getRoomId2()).get(0).getUserId() == null, 8000));
    }

    /** The anchor's gift from its bar's panel to a seated listener goes to the room's group; the anchor's list shows its line once.
     *  The ×10 the anchor picks in the panel reaches the group as 10. */
    @Test
    public void theAnchorsGiftToASeatReachesTheRoomsGroup() {
        // Inserting the Party category at index 0 puts it first among the categories, ahead of
        // earlier tests' ones.
        standin.GiftApiHandler.INSTANCE.getCategories().add(0, new java.util.HashMap<>(Map.of("categoryId", 941, "name", "Party")));
        standin.GiftApiHandler.INSTANCE.getGifts().add(new java.util.HashMap<>(Map.of("presentId", 9411L, "presentName", "Lily", "price", 10, "icon", "", "categoryId", 941)));
        AnchorVoicePushActivity voice = LivePushRoomJobsTest.voiceRoom();
        // 100 diamonds covers one Lily at price 10 sent ×10, that is 10 × 10 = 100.
        ApiServiceHandler.INSTANCE.wallet(LivePushJobsTest.me()).put("diamond", 100L);
        RecyclerView seats = LivePushRoomJobsTest.seated(voice);
        louTakesSeatTwo(voice, seats);
        Screens.tap(voice.getBinding().voiceRoomBottomLayout.findViewById(R.id.Zx));
        android.app.Dialog panel = Jobs.shown(voice, com.android.video.ui.dialog.LiveGiftDialog.class).getDialog();
        RecyclerView[] gifts = new RecyclerView[1];
        assertTrue("the panel lists the gifts", Screens.idleUntil(() -> (gifts[0] = Jobs.find(Jobs.find(panel.getWindow().getDecorView(),
                androidx.viewpager.widget.ViewPager.class), RecyclerView.class)) != null && gifts[0].getChildCount() > 0, 8000));
        // The first item of the first gift page; with Party first and Lily its gift, the tapped
        // item is Lily.
        Screens.tap(gifts[0].getChildAt(0));
        Screens.tap(com.module.live.LiveClicksJobsTest.title(panel.getWindow().getDecorView().findViewById(R.id.third_indicator), "10")); // the anchor picks ×10
        Screens.tap(gifts[0].getChildAt(0).findViewById(R.id.fl_gift_send));
        assertTrue("Lou, a member, reads the gift in the room's group", Screens.idleUntil(() ->
                StandInPushJobsTest.groupMessages(voice.getRoomId2(), Long.parseLong(LivePushRoomJobsTest.LISTENER)).contains("gifKey"), 8000));
        String group = StandInPushJobsTest.groupMessages(voice.getRoomId2(), Long.parseLong(LivePushRoomJobsTest.LISTENER));
        // The comma after 10 stops a count such as 100 from matching.
        assertTrue("the group's gift message carries the anchor's ×10: " + group, group.contains("\"count\":10,"));
        List<com.module.live.model.LiveMsgVo> lines = ((com.module.live.ui.adapter.LiveMsgAdapter) Jobs.find(voice.getBinding().messageLayout, RecyclerView.class).getAdapter()).getItems();
        // Counts voice gift lines in the anchor's own list; exactly 1 means the anchor's send and
        // the group's echo do not both add a line.
        org.junit.Assert.assertEquals("the anchor's own gift line, once", 1, lines.stream().filter(m -> m.getCode() == com.module.live.model.LiveMsgVo.Companion.getMSG_TYPE_VOICE_GIFT()).count());
    }

    /** The listener Lou takes seat 2 through the room's group, and the anchor's seats show him. */
    private static void louTakesSeatTwo(AnchorVoicePushActivity voice, RecyclerView seats) {
        // A used seat holding the listener's id; seatToAttrs turns it into the group attributes
        // for seat 2.
        VoiceRoomMicInfo seat = new VoiceRoomMicInfo();
        seat.setUserId(LivePushRoomJobsTest.LISTENER);
        seat.setStatus(VoiceRoomMicInfo.STATUS_USED);
        LivePushRoomJobsTest.asListener(voice.getRoomId2(), () -> V2TIMManager.getGroupManager().setGroupAttributes(String.valueOf(voice.getRoomId2()),
                LiveRoomAttrsHelper.INSTANCE.seatToAttrs(2, seat), null));
        // The seat list must show Lou within 8000 ms before the caller taps or gifts to him.
        assertTrue(Screens.idleUntil(() -> Jobs.text(seats, "Listener Lou") != null, 8000));
    }
}
