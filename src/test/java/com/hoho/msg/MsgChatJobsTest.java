package com.hoho.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hoho.base.model.MsgConversationVo;
import com.hoho.base.service.IMsgService;
import com.hoho.base.ui.widget.MenuSelectItemView;
import com.hoho.msg.ui.C2CChatActivity;
import com.hoho.msg.ui.ChatSettingActivity;
import com.hoho.yy.me.ui.ReportActivity;
import com.jalvedex.R;
import com.jalvedex.start.Screens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandInServer;

/** What the chat and its settings offer besides text (report the peer, mute the conversation, emoji, voice, the call button). */
@RunWith(RobolectricTestRunner.class)
public class MsgChatJobsTest {
    @BeforeClass
    public static void server() {
        StandInServer.INSTANCE.start();
    }

    @Test
    public void reportButtonOfTheChatOpensTheReportPageForThePeer() {
        String me = MsgJobsTest.login();
        String peer = MsgJobsTest.peer("Rude Peer");
        com.hoho.base.other.AppRouter.INSTANCE.openChat(MsgJobsTest.chatWith(peer, "Rude Peer"));
        Activity chat = MsgJobsTest.next(C2CChatActivity.class);
        Screens.tap(chat.findViewById(R.id.chat_report));
        Intent report = com.hoho.base.Jobs.nextIntent(5000);
        // The intent itself is the failure message, so a null or wrong intent shows what was
        // started instead.
        assertTrue(String.valueOf(report), report != null && ReportActivity.class.getName().equals(report.getComponent().getClassName()));
        // The report page must get the peer's id under businessDataId and the signed-in user's id
        // under toUserId, as the two getString calls check.
        assertTrue(String.valueOf(report.getExtras()), peer.equals(report.getExtras().getString("businessDataId"))
                && me.equals(report.getExtras().getString("toUserId")));
    }

    @Test
    public void chatSettingsMuteTheConversation() {
        String me = MsgJobsTest.login();
        String peer = MsgJobsTest.peer("Noisy Peer");
        // The peer's message makes the conversation exist before the settings page is asked to
        // change it.
        MsgJobsTest.peerSays(peer, me, "mute me");
        Activity main = MsgJobsTest.messagesTab();
        // Waits until the messages tab lists the conversation, which shows it is loaded before the
        // settings page opens.
        assertTrue(Screens.idleUntil(() -> Screens.dump(main).contains("mute me"), 8000));
        android.os.Bundle args = new android.os.Bundle();
        // The settings page reads its chat from the key_chat parcelable, built the same way
        // openChat's argument is.
        args.putParcelable("key_chat", MsgJobsTest.chatWith(peer, "Noisy Peer"));
        com.hoho.base.ui.BaseActivity.Launcher.start(main, ChatSettingActivity.class, args);
        Activity settings = MsgJobsTest.next(ChatSettingActivity.class);
        MenuSelectItemView shield = settings.findViewById(R.id.chatMenuShield);
        Screens.tap(shield);
        // The switch's state is polled, so a change that lands after the tap still counts within
        // 5000 ms.
        assertTrue("the switch shows muted", Screens.idleUntil(shield::isMenuSelected, 5000));
        // Reads the saved conversation through the message service looked up by its ARouter path;
        // await blocks until the suspend call returns.
        IMsgService msg = (IMsgService) ARouter.getInstance().build("/msg/main/service").navigation();
        MsgConversationVo saved = MsgJobsTest.await(c -> msg.requestConversation(peer, c));
        assertTrue("the conversation is stored as muted", saved != null && saved.isShield());
    }

    /** Whether the newest message of the chat between me and the peer, as the peer's IM client reads it, soon passes the check. */
    static boolean peerGets(String peer, String me, java.util.function.Predicate<com.tencent.imsdk.v2.V2TIMMessage> check) {
        // A one-element array, so the IM callback inside the lambda can hand the message back to
        // the poll.
        com.tencent.imsdk.v2.V2TIMMessage[] last = new com.tencent.imsdk.v2.V2TIMMessage[1];
        // Each poll asks again, because the answer comes through a callback; errors are ignored,
        // so a failing query just keeps polling until 8000 ms pass and then returns false.
        return Screens.idleUntil(() -> {
            // runAs makes the query from the peer's client; asking for one message with no anchor
            // message gives at most the newest one.
            com.tencent.imsdk.v2.V2TIMManager.runAs(peer, () -> com.tencent.imsdk.v2.V2TIMManager.getMessageManager().getC2CHistoryMessageList(me, 1, null,
                    new com.tencent.imsdk.v2.V2TIMValueCallback<java.util.List<com.tencent.imsdk.v2.V2TIMMessage>>() {
                        @Override public void onSuccess(java.util.List<com.tencent.imsdk.v2.V2TIMMessage> m) { if (!m.isEmpty()) last[0] = m.get(0); }
                        @Override public void onError(int code, String desc) { }
                    }));
            // The check runs only once some message has come back, so it never sees null.
            return last[0] != null && check.test(last[0]);
        }, 8000);
    }

    /** How many messages of the chat with [other] the IM client of [owner] holds. */
    static int historySize(String owner, String other) {
        // The size starts at -1 for no answer yet; if no query succeeds within 5000 ms, -1 is
        // returned, which tells a failed read apart from an empty history of 0.
        int[] size = {-1};
        Screens.idleUntil(() -> {
            // Asks the owner's client for up to 20 messages, so a history longer than 20 reads as
            // 20; the checks here only compare with 0.
            com.tencent.imsdk.v2.V2TIMManager.runAs(owner, () -> com.tencent.imsdk.v2.V2TIMManager.getMessageManager().getC2CHistoryMessageList(other, 20, null,
                    new com.tencent.imsdk.v2.V2TIMValueCallback<java.util.List<com.tencent.imsdk.v2.V2TIMMessage>>() {
                        @Override public void onSuccess(java.util.List<com.tencent.imsdk.v2.V2TIMMessage> m) { size[0] = m.size(); }
                        @Override public void onError(int code, String desc) { }
                    }));
            // Any successful answer ends the wait, even an empty list, which reads as 0.
            return size[0] >= 0;
        }, 5000);
        return size[0];
    }

    @Test
    public void anEmojiPickedFromTheEmojiPanelReachesThePeer() {
        String me = MsgJobsTest.login();
        String peer = MsgJobsTest.peer("Emoji Peer");
        com.hoho.base.other.AppRouter.INSTANCE.openChat(MsgJobsTest.chatWith(peer, "Emoji Peer"));
        Activity chat = MsgJobsTest.next(C2CChatActivity.class);
        // The o1 button opens the emoji panel whose pager holds the faces.
        Screens.tap(chat.findViewById(R.id.o1));
        com.hoho.yy.im.component.face.FacePagerView pager = chat.findViewById(R.id.face_view_pager);
        // A one-element array, so the face found inside the wait's lambda stays available after
        // it.
        com.hoho.yy.im.component.face.FaceView[] faces = new com.hoho.yy.im.component.face.FaceView[1];
        assertTrue("the emoji panel shows its faces", Screens.idleUntil(() ->
                (faces[0] = com.hoho.base.Jobs.find(pager, com.hoho.yy.im.component.face.FaceView.class)) != null, 5000));
        // Clicks the first face at position 0; the input must then hold its code [smile], which is
        // sent as plain text.
        faces[0].performItemClick(faces[0].getChildAt(0), 0, 0);
        android.widget.EditText input = chat.findViewById(R.id.input_edit);
        assertEquals("[smile]", input.getText().toString());
        input.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        // The peer's newest message must be a text whose whole text is that code.
        assertTrue("the peer received the emoji", peerGets(peer, me, m -> m.getTextElem() != null && "[smile]".equals(m.getTextElem().getText())));
    }

    @Test
    public void aVoiceMessageRecordedInTheChatReachesThePeer() throws Exception {
        String me = MsgJobsTest.login();
        String peer = MsgJobsTest.peer("Voice Peer");
        // Grants RECORD_AUDIO before the chat opens, so the record button can start recording at
        // once.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        com.hoho.base.other.AppRouter.INSTANCE.openChat(MsgJobsTest.chatWith(peer, "Voice Peer"));
        Activity chat = MsgJobsTest.next(C2CChatActivity.class);
        // Tapping attach_icon starts recording; the wave icon showing is the sign that it did.
        Screens.tap(chat.findViewById(R.id.attach_icon));
        assertTrue("recording", Screens.idleUntil(() -> chat.findViewById(R.id.wave_icon).isShown(), 5000));
        // While recording, wave_icon says Cancel and more_action says Send, and the record button
        // is no longer shown.
        assertTrue("cancel and send say so (record's word is gone)", com.hoho.base.Jobs.says(chat.findViewById(R.id.wave_icon), "Cancel")
                && com.hoho.base.Jobs.says(chat.findViewById(R.id.more_action), "Send") && !chat.findViewById(R.id.attach_icon).isShown());
        // The recorder's target path is read from the player manager's shared instance, so the
        // file below is the one the send uses.
        String path = com.hoho.yy.im.component.AudioPlayerManager.Companion.getInstance().getRecordPath();
        // The microphone: Robolectric's MediaRecorder writes no file.
        java.nio.file.Files.write(java.nio.file.Paths.get(path), new byte[]{1, 2, 3});
        // Both the wall clock and the main looper's clock move 1100 ms, so the recording lasts
        // just over a second on either; the peer's check then expects a duration of 1.
        Thread.sleep(1100);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
        // Tapping more_action, labelled Send above, ends the recording and sends it.
        Screens.tap(chat.findViewById(R.id.more_action));
        assertTrue("the peer received the voice message", peerGets(peer, me, m -> m.getSoundElem() != null && m.getSoundElem().getDuration() == 1));
    }

    @Test
    public void theCallButtonChecksTheWalletThenStartsTheVideoCall() throws Exception {
        String me = MsgJobsTest.login();
        String peer = MsgJobsTest.peer("Callee");
        standin.LoginApiHandler.INSTANCE.user(Long.parseLong(peer)).put("onlineStatus", 1); // only an online peer can be called
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
        com.hoho.base.other.AppRouter.INSTANCE.openChat(MsgJobsTest.chatWith(peer, "Callee"));
        C2CChatActivity chat = MsgJobsTest.next(C2CChatActivity.class);
        android.view.View online = chat.findViewById(R.id.view_c2c_online);
        android.graphics.Rect back = new android.graphics.Rect(), status = new android.graphics.Rect();
        // The Online status view must show, carry the word Online, and not overlap the back
        // button: both on-screen rectangles must exist and must not intersect.
        assertTrue(Screens.dump(chat), Screens.idleUntil(online::isShown, 5000) && com.hoho.base.Jobs.text(online, "Online") != null
                && chat.findViewById(R.id.iv_back).getGlobalVisibleRect(back) && online.getGlobalVisibleRect(status) && !android.graphics.Rect.intersects(back, status));
        // y2 opens the more panel, where M8 is the call button.
        Screens.tap(chat.findViewById(R.id.y2));
        android.view.View call = chat.findViewById(R.id.M8);
        assertTrue("the more panel offers the call", Screens.idleUntil(call::isShown, 5000));
        Screens.tap(call);
        // The recharge dialog is a child fragment of the chat fragment, so the wait searches that
        // fragment's child manager.
        androidx.fragment.app.Fragment page = com.hoho.base.Jobs.shown(chat, com.hoho.msg.ui.C2CChatFragment.class);
        assertTrue("no wallet yet: recharge is offered", Screens.idleUntil(() -> page.getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof com.hoho.base.ui.widget.dialog.RechargeDialog), 5000));
        // 500 ms with no started activity stands for no call.
        assertTrue("and no call starts", com.hoho.base.Jobs.nextIntent(500) == null);
        standin.ApiServiceHandler.INSTANCE.credit(Long.parseLong(me), 0, 50, 0);
        com.hoho.base.service.IMeService meService = ARouter.getInstance().navigation(com.hoho.base.service.IMeService.class);
        MsgJobsTest.await(c -> meService.requestWalletResult(c));
        Screens.tap(call);
        Intent next = com.hoho.base.Jobs.nextIntent(5000);
        assertTrue(String.valueOf(next), next != null && com.android.video.ui.CallActivity.class.getName().equals(next.getComponent().getClassName()));
        // The call screen must be given the peer's id under callUserId.
        assertEquals(peer, next.getStringExtra("callUserId"));
    }

    /** When the peer has blocked me, the chat learns it from the relationship, keeps my message from going out and says so. */
    @Test
    public void aPeerWhoBlockedMeGetsNothingAndTheChatSaysSo() {
        String me = MsgJobsTest.login();
        String peer = MsgJobsTest.peer("Blocking Peer");
        standin.ApiServiceHandler.INSTANCE.getBlocked().computeIfAbsent(Long.parseLong(peer), k -> new java.util.ArrayList<>()).add(Long.parseLong(me));
        com.hoho.base.other.AppRouter.INSTANCE.openChat(MsgJobsTest.chatWith(peer, "Blocking Peer"));
        C2CChatActivity chat = MsgJobsTest.next(C2CChatActivity.class);
        // A ViewModelProvider on the chat fragment returns the same FriendShipViewModel instance
        // the fragment holds, so its result is the one the chat asked for.
        com.hoho.msg.vm.FriendShipViewModel relation = new androidx.lifecycle.ViewModelProvider(
                com.hoho.base.Jobs.shown(chat, com.hoho.msg.ui.C2CChatFragment.class)).get(com.hoho.msg.vm.FriendShipViewModel.class);
        // Sending waits for the relationship answer; a message sent before it would meet a chat
        // that does not know of the block.
        assertTrue("the chat asked for the relationship", Screens.idleUntil(() -> relation.getFriendShipResult().getValue() instanceof com.hoho.net.ApiResult.Success, 8000));
        android.widget.EditText input = chat.findViewById(R.id.input_edit);
        input.setText("why so quiet?");
        input.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        assertTrue(Screens.dump(chat), MsgJobsTest.shows(chat, "You blocked this user. Unblock to chat.", 5000));
        // Read from the peer's client: zero messages from me in its history.
        assertEquals("the peer got nothing", 0, historySize(peer, me));
    }

    /** The settings' clear row, confirmed in its sheet, empties the open chat and my copy of its history. Nothing in the app opens the settings page, so the test starts it over the chat. */
    @Test
    public void chatSettingsClearTheHistoryOfTheOpenChat() {
        String me = MsgJobsTest.login();
        String peer = MsgJobsTest.peer("Chatty Peer");
        MsgJobsTest.peerSays(peer, me, "first words");
        // Two messages, so the chat has history; waiting for the later one shows both are loaded.
        MsgJobsTest.peerSays(peer, me, "second words");
        com.hoho.base.other.AppRouter.INSTANCE.openChat(MsgJobsTest.chatWith(peer, "Chatty Peer"));
        C2CChatActivity chat = MsgJobsTest.next(C2CChatActivity.class);
        assertTrue(Screens.dump(chat), MsgJobsTest.shows(chat, "second words", 8000));
        android.os.Bundle args = new android.os.Bundle();
        args.putParcelable("key_chat", MsgJobsTest.chatWith(peer, "Chatty Peer"));
        com.hoho.base.ui.BaseActivity.Launcher.start(chat, ChatSettingActivity.class, args);
        Activity settings = MsgJobsTest.next(ChatSettingActivity.class);
        Screens.tap(settings.findViewById(R.id.chatMenuClear));
        // The clear row opens a sheet as a Dialog; the latest one shown is taken and its Clear
        // chat history text is tapped.
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        Screens.tap(com.hoho.base.Jobs.text(sheet.getWindow().getDecorView(), "Clear chat history"));
        assertTrue(Screens.dump(chat), Screens.idleUntil(() -> {
            // Each poll moves the main looper 50 ms, since the chat list posts its updates later
            // and would not redraw otherwise.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            return !Screens.dump(chat).contains("second words");
        }, 5000));
        // Read from my own client: my copy of the history with the peer is empty, not only the
        // screen.
        assertEquals("my history with the peer is empty", 0, historySize(me, peer));
    }

    /** The more panel's camera button takes a photo whose picture reaches the peer as an image message. */
    @Test
    public void aPhotoTakenFromTheChatReachesThePeer() throws Exception {
        String me = MsgJobsTest.login();
        String peer = MsgJobsTest.peer("Photo Peer");
        // Camera, media and storage permissions are granted before the chat opens, so the camera
        // button can start the camera page.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        com.hoho.base.other.AppRouter.INSTANCE.openChat(MsgJobsTest.chatWith(peer, "Photo Peer"));
        C2CChatActivity chat = MsgJobsTest.next(C2CChatActivity.class);
        // y2 opens the more panel, where O8 is the camera button.
        Screens.tap(chat.findViewById(R.id.y2));
        android.view.View camera = chat.findViewById(R.id.O8);
        assertTrue("the more panel offers the camera", Screens.idleUntil(camera::isShown, 5000));
        Screens.tap(camera);
        // The camera page is started for a result, so it is read from the chat's
        // started-for-result record, not from the plain next intent.
        org.robolectric.shadows.ShadowActivity.IntentForResult shot = org.robolectric.Shadows.shadowOf(chat).getNextStartedActivityForResult();
        assertTrue(String.valueOf(shot), shot != null && com.hoho.base.ui.camera.OpenCameraActivity.class.getName().equals(shot.intent.getComponent().getClassName()));
        // An 8 by 8 PNG written to a temp file stands as the photo taken.
        java.io.File png = java.io.File.createTempFile("shot", ".png");
        android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, new java.io.FileOutputStream(png));
        // The chat reads the taken picture's path from the extra_result_selection_path string
        // list.
        Intent photo = new Intent().putStringArrayListExtra("extra_result_selection_path", new java.util.ArrayList<>(java.util.List.of(png.getPath())));
        // Hands the result back to the chat with RESULT_OK for the exact intent it started, as if
        // the camera page had finished.
        org.robolectric.Shadows.shadowOf(chat).receiveResult(shot.intent, Activity.RESULT_OK, photo);
        assertTrue("the peer received the picture", peerGets(peer, me, m -> m.getImageElem() != null));
    }
}
