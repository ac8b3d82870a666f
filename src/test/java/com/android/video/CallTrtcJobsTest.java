/*
 * Places a video call through VideoJobsTest's helpers, then acts out the other side and checks
 * what the caller's screen and the server's call record do. The first test uses the TRTCCloud held
 * by trtc.TrtcManager2; the second sends the anchor's reject through StandInRoomJobsTest.send.
 * Both tests take their call as the last entry of CallApiHandler's call list, so they depend on
 * callAnchor having just appended it. VideoJobsTest.server starts the server once for the class.
 */
package com.android.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.android.video.ui.VideoChatActivity;
import com.hoho.yy.im.video.videolayout.TRTCVideoLayout;
import com.jalvedex.R;
import com.jalvedex.start.Screens;
import com.tencent.trtc.TRTCCloud;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.CallApiHandler;

/** The call's TRTC room: the other side's video plays, and its hang-up ends this side's call (and the server's). */
@RunWith(RobolectricTestRunner.class)
public class CallTrtcJobsTest {
    @BeforeClass
    public static void server() {
        VideoJobsTest.server();
    }

    @Test
    public void theAnchorsVideoPlaysAndTheAnchorsHangUpEndsTheCall() {
        long anchor = VideoJobsTest.anchor();
        VideoChatActivity call = VideoJobsTest.callAnchor(anchor, 1000);
        // The newest call record belongs to this test, because callAnchor has just created it.
        CallApiHandler.Call c = CallApiHandler.INSTANCE.getCalls().get(CallApiHandler.INSTANCE.getCalls().size() - 1);
        String callId = c.getCallId();
        TRTCCloud cloud = trtc.TrtcManager2.getInstance(call).getTrtcCloud();
        assertTrue("the caller is in the call's room", cloud.isInRoom());
        // The anchor's user ID is passed as a string, the same key later used to look up its
        // remote view.
        cloud.remoteUserEnter(String.valueOf(anchor));
        assertTrue("the anchor's video plays full screen", Screens.idleUntil(() ->
                cloud.getRemoteView(String.valueOf(anchor)) == ((TRTCVideoLayout) call.findViewById(R.id.videoView)).getVideoView(), 4000));
        cloud.remoteUserLeave(String.valueOf(anchor), 0);
        assertTrue("the call screen closes", Screens.idleUntil(call::isFinishing, 4000));
        boolean[] rating = new boolean[1];
        // getNextStartedActivity removes each intent it returns, so rating[0] is or-assigned to
        // keep a match seen on one poll true on later polls that get null.
        assertTrue("the call's rating opens", Screens.idleUntil(() -> {
            Intent next = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return rating[0] |= next != null && callId.equals(next.getStringExtra("id_key"));
        }, 4000));
        assertFalse("this side leaves the room", cloud.isInRoom());
        // Both conditions must hold: the record is marked ended and also carries an end time.
        assertTrue("the server hears it and ends the call", "ended".equals(c.getState()) && c.getEndTime() != null);
    }

    /** The anchor declines on the ringing screen (its app's call/reject): the caller's screen ends, and no further minute is paid. */
    @Test
    public void theAnchorsDeclineEndsTheCallersScreenAndNoFurtherMinuteIsPaid() throws java.io.IOException {
        long anchor = VideoJobsTest.anchor();
        long me = VideoJobsTest.me();
        VideoChatActivity call = VideoJobsTest.callAnchor(anchor, 1000);
        CallApiHandler.Call c = CallApiHandler.INSTANCE.getCalls().get(CallApiHandler.INSTANCE.getCalls().size() - 1);
        // The first argument sends the request as the anchor, with the caller's ID as sponsor; the
        // assertion requires code 0 in the reply and prints the reply otherwise.
        String answer = com.module.livepull.StandInRoomJobsTest.send(anchor, "POST", "/acme-api-app/call/reject", "{\"sponsor\":" + me + "}");
        assertTrue(answer, answer.contains("\"code\":0"));
        assertTrue("the caller's screen ends", Screens.idleUntil(call::isFinishing, 4000));
        // Sixty-five one-second steps take the clock past a full minute, so a second minute's
        // charge would come due if the call were still running. The 20 ms idleUntil with a false
        // condition only gives the clock's thread time to run between steps.
        for (int second = 0; second < 65; second++) { // the call's clock ticks on its own thread, a second at a time
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            Screens.idleUntil(() -> false, 20);
        }
        // The 1000 passed to callAnchor is the starting balance this check subtracts from; one
        // charge of c.getPrice, for example 100, leaves 900, and any later charge would leave
        // less.
        assertEquals("only minute 1 is paid", 1000 - c.getPrice(), ((Number) standin.ApiServiceHandler.INSTANCE.wallet(me).get("diamond")).longValue());
    }
}
