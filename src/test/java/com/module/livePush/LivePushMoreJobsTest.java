package com.module.livePush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.hoho.base.Jobs;
import com.hoho.base.ui.widget.CommentDialog;
import com.jalvedex.R;
import com.jalvedex.start.Screens;
import com.module.live.dialog.LivePlayCenterDialog;
import com.module.live.dialog.turntable.TurntableSettingDialog;
import com.module.live.model.DataInfo;
import com.module.live.model.SignallingVo;
import com.module.live.ui.dialog.LiveMoreDialog;
import com.module.live.ui.dialog.LiveRankDialog;
import com.module.live.ui.dialog.WebDialog;
import com.module.livePush.ui.activity.AnchorLivePushActivity;
import com.module.livePush.ui.activity.AnchorVoicePushActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSignalingInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.LiveRoomDialogsHandler;

/** Going live: the anchor's room controls, tapped on their own views. */
@RunWith(RobolectricTestRunner.class)
public class LivePushMoreJobsTest {
    @BeforeClass
    public static void server() {
        LivePushRoomJobsTest.server();
    }

    /** Goes live in a video room; [room] is applied to the server's room before the broadcast screen opens. */
    private static AnchorLivePushActivity videoRoom(Map<String, Object> room) {
        // The overrides are merged into the anchor's room after goLive but before the activity is
        // built, so the broadcast screen's first load of the room already sees them; Map.of()
        // leaves the room as created.
        LivePushRoomJobsTest.goLive(LivePushRoomJobsTest.preview("Live"));
        LivePushRoomJobsTest.myRoom().putAll(room);
        Intent next = Screens.nextActivity(RuntimeEnvironment.getApplication(), 8000);
        assertEquals(AnchorLivePushActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(AnchorLivePushActivity.class, next).setup().visible().get();
    }

    /**
     * Checks each top-level fragment and then its children, one level deep, returning the first of
     * the given class whose view exists, or null.
     */
    private static Fragment shown(FragmentActivity activity, Class<?> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return f;
            // Only an added fragment's child manager is read, since
            // Fragment.getChildFragmentManager throws when the fragment is not attached; for the
            // others an empty list is iterated.
            for (Fragment c : f.isAdded() ? f.getChildFragmentManager().getFragments() : new ArrayList<Fragment>()) {
                if (type.isInstance(c) && c.getView() != null) return c;
            }
        }
        return null;
    }

    @Test
    public void theBottomBarsMoreAndChatButtonsOpenTheirDialogs() {
        AnchorLivePushActivity push = videoRoom(Map.of());
        View bar = push.getBinding().pushBottomLayout;
        // player_button_d is the bar's more button, the same view the mute, banned-list and
        // settings tests tap.
        Screens.tap(bar.findViewById(R.id.player_button_d));
        assertTrue("the more menu shows", Screens.idleUntil(() -> shown(push, LiveMoreDialog.class) != null, 4000));
        // The chat button needs the dialog manager that bindLiveInfo hands the bar once the room's info loads.
        assertTrue("the room's info reaches the bar", Screens.idleUntil(() -> {
            // The tap is repeated on every poll, so the wait ends on the first tap made after the
            // room's info has reached the bar.
            Screens.tap(bar.findViewById(R.id.player_close));
            return ShadowDialog.getLatestDialog() instanceof CommentDialog;
        }, 4000));
        // The input lies at the bottom on its own ground; above it the room stays seen (a clear, undimmed window).
        CommentDialog input = (CommentDialog) ShadowDialog.getLatestDialog();
        // The check below needs both FLAG_DIM_BEHIND cleared in the window flags and a
        // ColorDrawable background with alpha 0.
        android.view.Window window = input.getWindow();
        android.graphics.drawable.Drawable ground = window.getDecorView().getBackground();
        assertTrue("the room shows above the input", (window.getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND) == 0
                && ground instanceof android.graphics.drawable.ColorDrawable && ((android.graphics.drawable.ColorDrawable) ground).getAlpha() == 0);
        assertTrue("the input reads", Screens.readable((android.widget.TextView) input.findViewById(R.id.etMsgInput)));
    }

    /** The anchor's own chat line shows in its own chat list, as the viewers' lines do. */
    @Test
    public void theAnchorsOwnChatLineShowsInItsChatList() {
        AnchorLivePushActivity push = videoRoom(Map.of());
        View bar = push.getBinding().pushBottomLayout;
        assertTrue("the chat input opens", Screens.idleUntil(() -> {
            Screens.tap(bar.findViewById(R.id.player_close));
            return ShadowDialog.getLatestDialog() instanceof CommentDialog;
        }, 4000));
        // The line is typed straight into the input's EditText and then sent with sendBtn.
        CommentDialog input = (CommentDialog) ShadowDialog.getLatestDialog();
        ((android.widget.EditText) input.findViewById(R.id.etMsgInput)).setText("the lanterns are lit");
        Screens.tap(input.findViewById(R.id.sendBtn));
        // Screens.dump of the activity is the failure message, so a failed wait reports the view
        // tree.
        assertTrue(Screens.dump(push), Screens.idleUntil(() ->
                LivePushVideoRoomJobsTest.containing(push.getBinding().msgLayout, "the lanterns are lit") != null, 4000));
    }

    /** The more menu's Mute mutes the anchor's mic: the menu, opened again, offers Unmute. */
    @Test
    public void theMoreMenusMuteMutesTheAnchor() {
        AnchorLivePushActivity push = videoRoom(Map.of());
        View more = push.getBinding().pushBottomLayout.findViewById(R.id.player_button_d);
        // The first tap opens the menu; after Mute is tapped the menu must close before the second
        // tap reopens it with the changed label.
        Screens.tap(more);
        assertTrue("the menu offers Mute", Screens.idleUntil(() -> menuItem(push, R.string.more_voice_mute) != null, 4000));
        Screens.tap(menuItem(push, R.string.more_voice_mute));
        assertTrue("the menu closes", Screens.idleUntil(() -> shown(push, LiveMoreDialog.class) == null, 4000));
        Screens.tap(more);
        assertTrue("the menu offers Unmute", Screens.idleUntil(() -> menuItem(push, R.string.more_voice_unmute) != null, 4000));
    }

    /** The more menu's banned list shows the room's muted viewers. */
    @Test
    public void theMoreMenusBannedListShowsAMutedViewer() {
        AnchorLivePushActivity push = videoRoom(Map.of());
        // The viewer is added to the home handler's users so the banned list can show its nickname
        // "Quiet".
        standin.HomeApiHandler.INSTANCE.getUsers().add(new java.util.HashMap<>(Map.of("userId", "90003", "userNo", "90003", "nickName", "Quiet")));
        // Muted viewers are kept per room, keyed by the room id as text and holding user ids as
        // text; computeIfAbsent creates the room's set on first use.
        LiveRoomDialogsHandler.INSTANCE.getMuted().computeIfAbsent(String.valueOf(push.getRoomId()), k -> new java.util.HashSet<>()).add("90003");
        Screens.tap(push.getBinding().pushBottomLayout.findViewById(R.id.player_button_d));
        assertTrue(Screens.idleUntil(() -> menuItem(push, R.string.more_banned_list) != null, 4000));
        Screens.tap(menuItem(push, R.string.more_banned_list));
        assertTrue("the muted viewer's row shows", Screens.idleUntil(() -> shown(push, com.module.live.ui.dialog.BannedListDialog.class) != null
                && com.hoho.base.Jobs.text(shown(push, com.module.live.ui.dialog.BannedListDialog.class).getView(), "Quiet") != null, 8000));
    }

    /**
     * Returns null while the more menu is not shown, so it doubles as an idleUntil condition; the
     * item is matched by its string resource's text.
     */
    private static TextView menuItem(AnchorLivePushActivity push, int name) {
        Fragment menu = shown(push, LiveMoreDialog.class);
        return menu == null ? null : com.hoho.base.Jobs.text(menu.getView(), push.getString(name));
    }

    /** The more menu's Settings opens the room's info form: a tapped type shows its tags, the tapped tag is the room's. */
    @Test
    public void theRoomInfoFormPicksTheTappedTypeAndTag() {
        // The Show stream type carries two room types, Public (5, tag 3) and Music (4, tags 11
        // Sing and 12 Rap), so picking Music then Rap must leave roomType 4 and tagId 12 on the
        // server.
        standin.LiveRoomApiHandler.INSTANCE.getStreamTypes().add(Map.of("name", "Show", "liveStreamType", 1, "roomTypeList", List.of(
                Map.of("roomType", 5, "name", "Public", "tagList", List.of(Map.of("tagId", 3, "name", "Chat"))),
                Map.of("roomType", 4, "name", "Music", "tagList", List.of(Map.of("tagId", 11, "name", "Sing"), Map.of("tagId", 12, "name", "Rap"))))));
        LivePushRoomJobsTest.goLive(LivePushRoomJobsTest.preview("Show"));
        AnchorLivePushActivity push = Robolectric.buildActivity(AnchorLivePushActivity.class,
                Screens.nextActivity(RuntimeEnvironment.getApplication(), 8000)).setup().visible().get();
        Screens.tap(push.getBinding().pushBottomLayout.findViewById(R.id.player_button_d));
        assertTrue(Screens.idleUntil(() -> menuItem(push, R.string.more_settings) != null, 4000));
        Screens.tap(menuItem(push, R.string.more_settings));
        // The form is found by its class anywhere under the decor view.
        View form = LivePushRoomJobsTest.find(push.getWindow().getDecorView(), com.module.livePush.ui.widget.LiveUpdateInfoLayout.class);
        assertTrue("the room's types show", Screens.idleUntil(() -> LivePushJobsTest.withText(form, "Music") != null, 4000));
        Screens.tap((View) LivePushJobsTest.withText(form, "Music").getParent());
        assertTrue("the type's tags show", Screens.idleUntil(() -> LivePushJobsTest.withText(form, "Rap") != null, 4000));
        // The tag's tap target is reached from the label's parent by the id item_live_room_tag.
        Screens.tap(((View) LivePushJobsTest.withText(form, "Rap").getParent()).findViewById(R.id.item_live_room_tag));
        // After this tap the server's room is polled for the picked values.
        Screens.tap(form.findViewById(R.id.scroll_form_shape_text));
        // Integer.valueOf(12).equals is false for a Long 12, so the server's room must hold the
        // tag as an Integer.
        assertTrue("the room takes the picked tag", Screens.idleUntil(() -> Integer.valueOf(12).equals(LivePushRoomJobsTest.myRoom().get("tagId")), 8000));
        assertEquals("and the picked type", 4, ((Number) LivePushRoomJobsTest.myRoom().get("roomType")).intValue());
    }

    @Test
    public void theTitlesViewerCountOpensTheRoomsRanking() {
        AnchorLivePushActivity push = videoRoom(Map.of());
        // The title's live_title_title view is the tap target checked to open the ranking.
        Screens.tap(push.getBinding().titleLayout.findViewById(R.id.live_title_title));
        assertTrue("the ranking shows", Screens.idleUntil(() -> shown(push, LiveRankDialog.class) != null, 4000));
    }

    @Test
    public void theAnchorAcceptsAViewersLinkRequest() {
        AnchorLivePushActivity push = videoRoom(Map.of("isLink", true, "mic", true));
        long roomId = push.getRoomId();
        String anchor = String.valueOf(LivePushJobsTest.me());
        // The viewer's side: it joins the room's link queue on the server and signals the anchor.
        LiveRoomDialogsHandler.INSTANCE.getLinkQueue().put(String.valueOf(roomId), new ArrayList<>(List.of(90001L)));
        // Viewer 90001 is already in the room's server link queue; this JSON SignallingVo with
        // action requestJoinAnchor is the payload it sends.
        String request = new Gson().toJson(new SignallingVo(1, "Live", "Android",
                new DataInfo(String.valueOf(roomId), "requestJoinAnchor", "90001", null, "90001", "Viewer")));
        // runAs sends the invite as user 90001, with the anchor's id as invitee.
        V2TIMManager.runAs("90001", () -> V2TIMManager.getSignalingManager().invite(anchor, request, false, null, 0, null));
        View bar = push.getBinding().pushBottomLayout;
        // The bar's player_title must read "1" for the single waiting request.
        assertTrue("the bar counts the request", Screens.idleUntil(() -> "1".equals(((TextView) bar.findViewById(R.id.player_title)).getText().toString()), 4000));
        assertTrue("the room's info reaches the bar", Screens.idleUntil(() -> bar.findViewById(R.id.player_frame_one).isShown(), 8000));
        assertTrue("the count shows on its mark", StandInPushJobsTest.onScreen(bar.findViewById(R.id.player_title)));
        Screens.tap(bar.findViewById(R.id.player_frame_one));
        assertTrue("the request list shows the viewer", Screens.idleUntil(() -> {
            Fragment list = shown(push, com.module.livePush.ui.fragment.audience.ApplicationListFragment.class);
            RecyclerView rv = list == null ? null : list.getView().findViewById(R.id.recycler_view);
            // Exactly one row means the request list holds just the one viewer.
            return rv != null && rv.getChildCount() == 1;
        }, 8000));
        Fragment list = shown(push, com.module.livePush.ui.fragment.audience.ApplicationListFragment.class);
        Screens.tap(((RecyclerView) list.getView().findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.btnAccept));
        // The callback appends on every poll, so the list may hold repeats; only whether it
        // contains an accept matters.
        List<Integer> steps = new ArrayList<>();
        assertTrue("the viewer gets the anchor's acceptance", Screens.idleUntil(() -> {
            // History is read as the viewer from its C2C chat with the anchor, up to 20 messages,
            // and each signalling message's action type is collected.
            V2TIMManager.runAs("90001", () -> V2TIMManager.getMessageManager().getC2CHistoryMessageList(anchor, 20, null,
                    new V2TIMValueCallback<List<V2TIMMessage>>() {
                        @Override public void onSuccess(List<V2TIMMessage> msgs) {
                            for (V2TIMMessage m : msgs) {
                                V2TIMSignalingInfo info = V2TIMManager.getSignalingManager().getSignalingInfo(m);
                                if (info != null) steps.add(info.getActionType());
                            }
                        }
                        @Override public void onError(int code, String desc) { }
                    }));
            return steps.contains(V2TIMSignalingInfo.SIGNALING_ACTION_TYPE_ACCEPT_INVITE);
        }, 8000));
        // Accepting must remove 90001 from the server's queue, leaving the room's list empty;
        // afterwards the bar must show player_button_a and hide player_title.
        assertTrue("the accepted viewer leaves the server's link queue", LiveRoomDialogsHandler.INSTANCE.getLinkQueue().get(String.valueOf(roomId)).isEmpty());
        // No request waits, so the link button is back and no count stands on the bar.
        assertTrue(Screens.dump(push), Screens.idleUntil(() -> bar.findViewById(R.id.player_button_a).isShown(), 4000) && !bar.findViewById(R.id.player_title).isShown());
    }

    /** The anchor's reject of a viewer's kept link request answers its success, not its failure (TxLivePushService.updateLinkQueue). */
    @Test
    public void aRejectedLinkRequestAnswersItsSuccess() {
        AnchorLivePushActivity push = videoRoom(Map.of("isLink", true, "mic", true));
        String request = new Gson().toJson(new SignallingVo(1, "Live", "Android",
                new DataInfo(String.valueOf(push.getRoomId()), "requestJoinAnchor", "90001", null, "90001", "Viewer")));
        V2TIMManager.runAs("90001", () -> V2TIMManager.getSignalingManager().invite(String.valueOf(LivePushJobsTest.me()), request, false, null, 0, null));
        // The delegate knows the viewer's nickname once it has kept the request; only then is the
        // reject sent.
        assertTrue("the pusher keeps the request", Screens.idleUntil(() -> push.getPushDelegate().getUserNickname("90001") != null, 4000));
        List<String> answers = new ArrayList<>();
        // false with the viewer's queue entry is the reject; both lambdas return Unit because they
        // implement Kotlin function types.
        push.getPushDelegate().updateLinkQueue(new Gson().fromJson("{\"userId\":90001,\"nickName\":\"Viewer\"}", com.hoho.base.model.LinkQueueListVo.class), false,
                () -> { answers.add("success"); return kotlin.Unit.INSTANCE; }, () -> { answers.add("failure"); return kotlin.Unit.INSTANCE; });
        // The wait's result is not asserted; the exact comparison below fails if no callback ran,
        // if failure ran, or if success ran twice.
        Screens.idleUntil(() -> !answers.isEmpty(), 4000);
        assertEquals(List.of("success"), answers);
    }

    /** In a password room the invite dialog's friends tab invites a friend: the friend gets the room's invitation card. */
    @Test
    public void anInvitedFriendGetsTheRoomsInvitation() {
        // The preview is opened on the "Locked" stream type, the room this test treats as a
        // password room.
        com.module.livePush.ui.activity.LivePushPreviewActivity preview = LivePushRoomJobsTest.preview("Locked");
        String anchor = String.valueOf(LivePushJobsTest.me());
        // The follows go both ways, 90002 following the anchor and the anchor following 90002, so
        // 90002 can show in the friends tab.
        standin.HomeApiHandler.INSTANCE.getFollows().computeIfAbsent(90002L, k -> new java.util.HashSet<>()).add(anchor);
        standin.HomeApiHandler.INSTANCE.getFollows().computeIfAbsent(LivePushJobsTest.me(), k -> new java.util.HashSet<>()).add("90002");
        // The verification view takes the room's password "2468" before going live.
        LivePushRoomJobsTest.find(preview.getWindow().getDecorView(), me.leefeng.libverify.VerificationView.class).setText("2468");
        LivePushRoomJobsTest.goLive(preview);
        AnchorLivePushActivity push = Robolectric.buildActivity(AnchorLivePushActivity.class,
                Screens.nextActivity(RuntimeEnvironment.getApplication(), 8000)).setup().visible().get();
        assertTrue("the room's info loads", Screens.idleUntil(() -> push.getLiveInfo() != null, 8000));
        // The share dialog opens through the room listener, as in the share-page test.
        com.module.live.observer.LiveRoomListenerManager.Companion.getInstance().openShare();
        // Polls until the friends tab's list has a first child, the friend's row.
        assertTrue("the friends tab lists the friend", Screens.idleUntil(() -> friends(push) != null
                && ((RecyclerView) friends(push).getView().findViewById(R.id.multi_state_recycler)).getChildAt(0) != null, 8000));
        View friends = friends(push).getView();
        assertEquals("Invite", ((android.widget.TextView) friends.findViewById(R.id.multi_state_shape_text)).getText().toString());
        // select_all_icon picks every listed friend; multi_state_shape_text, the button asserted
        // to read "Invite", is then tapped to send.
        Screens.tap(friends.findViewById(R.id.select_all_icon));
        Screens.tap(friends.findViewById(R.id.multi_state_shape_text));
        List<Integer> cards = new ArrayList<>();
        assertTrue("the friend gets the room's invitation", Screens.idleUntil(() -> {
            V2TIMManager.runAs("90002", () -> V2TIMManager.getMessageManager().getC2CHistoryMessageList(anchor, 20, null,
                    new V2TIMValueCallback<List<V2TIMMessage>>() {
                        @Override public void onSuccess(List<V2TIMMessage> msgs) {
                            for (V2TIMMessage m : msgs) {
                                com.hoho.yy.im.chat.model.ImCustomerVo<com.hoho.yy.im.chat.model.Body> card = m.getCustomElem() == null ? null
                                        : com.hoho.yy.im.chat.model.ImCustomerVo.Companion.fromJsonBytes(m.getCustomElem().getData());
                                // A card counts only when its type is 24 and its body names this
                                // room's id.
                                if (card != null && card.getType() == 24 && card.getBody().getRoomId() == push.getRoomId()) cards.add(card.getType());
                            }
                        }
                        @Override public void onError(int code, String desc) { }
                    }));
            return !cards.isEmpty();
        }, 8000));
    }

    /**
     * Searches only child fragments, for a FriendsFragment whose view exists and whose data_type
     * argument is 3, the tab treated here as the friends list.
     */
    private static Fragment friends(AnchorLivePushActivity push) {
        for (Fragment f : push.getSupportFragmentManager().getFragments()) {
            for (Fragment c : f.isAdded() ? f.getChildFragmentManager().getFragments() : new ArrayList<Fragment>()) {
                if (c instanceof com.module.livePush.dialog.FriendsFragment && c.getView() != null && c.getArguments().getInt("data_type") == 3) return c;
            }
        }
        return null;
    }

    /** The video anchor's turntable entry shows while no turntable runs; its play centre's settings start a play, and the room's
     *  viewers hear the turntable on (5101), which shows them its icon. */
    @Test
    public void theTurntableEntryStartsATurntableTheViewersSee() {
        // A single turntable setting costing 20 lets the settings dialog be recognised by its "20"
        // text.
        LiveRoomDialogsHandler.INSTANCE.getTurntableSettings().add(Map.of("playSettingId", 1, "playType", 1, "costDiamond", 20, "minNum", 2, "maxNum", 8, "prepareTime", 30));
        // turntable false starts the room with no turntable running, the state in which the entry
        // is expected to show.
        AnchorLivePushActivity push = videoRoom(Map.of("turntable", false));
        String roomId = String.valueOf(push.getRoomId());
        // Viewer 90005 joins the room's group so that group messages for the room reach it.
        V2TIMManager.runAs("90005", () -> V2TIMManager.getInstance().joinGroup(roomId, "", null));
        // Splitting with limit -1 keeps trailing empty parts, so the length is the number of
        // "code":5101 matches plus one: no match gives 1, two give 3. The final check needs a
        // larger count, so a new 5101 must arrive after this point.
        int heard = StandInPushJobsTest.groupMessages(push.getRoomId(), 90005).split("\"code\":5101", -1).length;
        View entry = push.getBinding().activeLayout.findViewById(R.id.live_turntable_view);
        assertTrue("the room's turntable entry shows", Screens.idleUntil(() -> entry.getVisibility() == View.VISIBLE, 8000));
        Screens.tap(entry.findViewById(R.id.turntable));
        assertTrue("the play center shows", Screens.idleUntil(() -> shown(push, LivePlayCenterDialog.class) != null, 4000));
        // The play centre's Turntable entry is tapped on its label's parent.
        Screens.tap((View) Jobs.text(shown(push, LivePlayCenterDialog.class).getView(), push.getString(R.string.play_turntable)).getParent());
        assertTrue("the turntable settings show", Screens.idleUntil(() -> shown(push, TurntableSettingDialog.class) != null
                && Jobs.text(shown(push, TurntableSettingDialog.class).getView(), "20") != null, 4000));
        TurntableSettingDialog settings = (TurntableSettingDialog) shown(push, TurntableSettingDialog.class);
        // The first listed setting is picked, then bottomLeftImage starts the play.
        Screens.tap(settings.getBinding().itemList.findViewHolderForAdapterPosition(0).itemView);
        Screens.tap(settings.getBinding().bottomLeftImage);
        // The anchor's turntable page must open before the viewers' message is checked.
        turntablePageLoaded(push);
        assertTrue("the room's viewers hear the turntable start", Screens.idleUntil(() ->
                StandInPushJobsTest.groupMessages(push.getRoomId(), 90005).split("\"code\":5101", -1).length > heard, 4000));
    }

    /** The voice room's turntable button opens the play centre, whose Turntable opens the settings; Start runs the server's play
     *  and opens the turntable's page for the anchor. */
    @Test
    public void theVoiceRoomsTurntableButtonStartsATurntable() {
        LiveRoomDialogsHandler.INSTANCE.getTurntableSettings().add(Map.of("playSettingId", 1, "playType", 1, "costDiamond", 20, "minNum", 2, "maxNum", 8, "prepareTime", 30));
        LivePushRoomJobsTest.goLive(LivePushRoomJobsTest.preview("Voice"));
        AnchorVoicePushActivity voice = Robolectric.buildActivity(AnchorVoicePushActivity.class,
                Screens.nextActivity(RuntimeEnvironment.getApplication(), 8000)).setup().visible().get();
        View turntable = voice.getBinding().voiceRoomBottomLayout.findViewById(R.id.ey);
        assertTrue("the play center shows once the room's turntable loads", Screens.idleUntil(() -> {
            // The tap is repeated on every poll, so a tap made before the room's turntable loads
            // does not fail the test.
            Screens.tap(turntable);
            return shown(voice, LivePlayCenterDialog.class) != null;
        }, 8000));
        Screens.tap((View) Jobs.text(shown(voice, LivePlayCenterDialog.class).getView(), voice.getString(R.string.play_turntable)).getParent());
        assertTrue("the turntable settings show", Screens.idleUntil(() -> shown(voice, TurntableSettingDialog.class) != null
                && Jobs.text(shown(voice, TurntableSettingDialog.class).getView(), "20") != null, 4000));
        // Unlike the video room test, no setting row is tapped before Start.
        Screens.tap(((TurntableSettingDialog) shown(voice, TurntableSettingDialog.class)).getBinding().bottomLeftImage);
        String loaded = turntablePageLoaded(voice);
        // The loaded address must contain &isMaster=1; the address itself is the failure message.
        assertTrue(loaded, loaded.contains("&isMaster=1"));
    }

    /** The turntable's page that opened for the anchor over its room: the address it loaded. */
    static String turntablePageLoaded(FragmentActivity anchor) {
        // A one-element array lets the poll record the address; the wait needs a WebDialog, its
        // WebView and a last loaded URL from Robolectric's WebView shadow.
        String[] loaded = new String[1];
        assertTrue("the turntable's page opens", Screens.idleUntil(() -> shown(anchor, WebDialog.class) != null
                && Jobs.find(shown(anchor, WebDialog.class).getView(), WebView.class) != null
                && (loaded[0] = shadowOf(Jobs.find(shown(anchor, WebDialog.class).getView(), WebView.class)).getLastLoadedUrl()) != null, 4000));
        // The address must begin with the app.api.host system property followed by
        // /h5/turntable?token=.
        assertTrue(loaded[0], loaded[0].startsWith(System.getProperty("app.api.host") + "/h5/turntable?token="));
        return loaded[0];
    }
}
