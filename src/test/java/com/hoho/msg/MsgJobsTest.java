package com.hoho.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.login.core.LoginViewModel;
import com.hoho.base.model.UserManager;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hoho.base.model.MsgConversationVo;
import com.hoho.base.service.IFriendShipService;
import com.hoho.base.service.IMsgService;
import com.hoho.base.ui.widget.MenuSelectItemView;
import com.hoho.msg.ui.C2CChatActivity;
import com.hoho.msg.ui.ChatSettingActivity;
import com.hoho.msg.ui.MsgAddFriendActivity;
import com.hoho.msg.ui.MsgFriendListActivity;
import com.hoho.msg.ui.SayHaiActivity;
import com.hoho.yy.im.chat.model.ChatVo;
import com.hoho.yy.im.component.photoview.PhotoViewActivity;
import com.hoho.net.ApiResult;
import com.jalvedex.start.Screens;
import com.jalvedex.ui.MainActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessageManager;
import com.tuktak.client.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import standin.HomeApiHandler;
import standin.LoginApiHandler;
import standin.StandInServer;

/** The jobs of the messages part, from the app's own entry points; a tall screen, so the conversation rows below the built-in ones are laid out. */
@RunWith(RobolectricTestRunner.class)
public class MsgJobsTest {
    @BeforeClass
    public static void server() {
        StandInServer.INSTANCE.start();
    }

    /** Signs in as a new guest the way the login screen does: server session, then IM login. */
    static String login() {
        // A fresh LoginViewModel runs the guest login; its callback does nothing and returns Unit.
        LoginViewModel vm = new LoginViewModel();
        vm.guestLogin(() -> Unit.INSTANCE);
        // Guest login goes through both the server session and the IM login, so the wait allows up
        // to 15000 ms before failing.
        assertTrue("guest login", Screens.idleUntil(() -> vm.getGuestLoginResult().getValue() instanceof ApiResult.Success, 15000));
        // The id is read from the user manager after success, so it is the signed-in guest's.
        return UserManager.Companion.getDefault().getUserId();
    }

    /** Another registered user, who acts through the IM stand-in. */
    static String peer() {
        return String.valueOf(LoginApiHandler.INSTANCE.newAccount().getUserId());
    }

    static String peer(String nickName) {
        String id = peer();
        LoginApiHandler.INSTANCE.user(Long.parseLong(id)).put("nickName", nickName);
        return id;
    }

    static ChatVo chatWith(String id, String name) {
        // Puts the name and id in the chat argument's first two places; the other arguments are
        // the same for every chat the tests open.
        return new ChatVo(name, id, 1, false, false, true, null, null, false, 1, null, 0);
    }

    /** The activity the app starts next, created and shown. */
    static <T extends Activity> T next(Class<T> type) {
        // Waits up to 5000 ms; the intent, or null, becomes the failure message when nothing or
        // the wrong activity was started.
        Intent next = com.hoho.base.Jobs.nextIntent(5000);
        assertTrue(String.valueOf(next), next != null && type.getName().equals(next.getComponent().getClassName()));
        // The activity is built from the started intent itself, so it gets the extras the app put
        // there, and is taken through setup and made visible.
        return Robolectric.buildActivity(type, next).setup().visible().get();
    }

    /**
     * Runs a Kotlin suspend function to its result: runBlocking hands its continuation to the call
     * and blocks until it resumes. An interruption is turned into an AssertionError, so callers
     * need no throws clause.
     */
    static <T> T await(kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation<? super T>, Object> call) {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> call.invoke(cont));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    static void peerSays(String peer, String to, String text) {
        // runAs sends from the peer's own IM client, so the message arrives at the signed-in user
        // as an incoming one.
        V2TIMManager.runAs(peer, () -> {
            V2TIMMessageManager mm = V2TIMManager.getMessageManager();
            mm.sendMessage(mm.createTextMessage(text), to, null, 0, false, null, null);
        });
    }

    /** The main screen with its messages tab (the third tab) selected. */
    static Activity messagesTab() {
        // Builds a new main activity on every call, so each test starts from a fresh main screen.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        Screens.tap(main.findViewById(R.id.main_three_tab));
        return main;
    }

    /**
     * Taps the view that find gives from the row's text, and returns the activity that starts. A late state answer binds the
     * rows again, and a row's views may then show another conversation, also while the tap waits for the screen: the tap
     * counts when the text still says the same as it is clicked, as a user taps what they see.
     */
    static Intent tapRow(View list, String said, java.util.function.Function<TextView, View> find) {
        // Up to five tries; each finds the text again, because a rebind may have moved it to
        // another row's view.
        for (int tries = 0; tries < 5; tries++) {
            TextView text = com.hoho.base.Jobs.text(list, said);
            Screens.tap(find.apply(text));
            // Read after the tap: if the view no longer says the text, the tap hit another
            // conversation, so that try's intent is dropped. Five misses in a row return null.
            boolean meant = said.contentEquals(text.getText());
            // Waits up to 5000 ms for the started intent on every try, the missed ones too.
            Intent started = com.hoho.base.Jobs.nextIntent(5000);
            if (meant) return started;
        }
        return null;
    }

    /** Waits for the text while time passes on the main looper (the chat list posts its updates 100 ms later). */
    static boolean shows(Activity a, String text, long ms) {
        return Screens.idleUntil(() -> {
            // Each poll moves the main looper 50 ms first, since posted updates would not run
            // while time stands still.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            return Screens.dump(a).contains(text);
        }, ms);
    }

    @Test
    public void messagesTabListsConversationsWithUnreadCounts() {
        String me = login();
        String peer = peer();
        // Two messages from one peer, so the conversation's row should count 2 unread.
        peerSays(peer, me, "hello from the peer");
        peerSays(peer, me, "are you there?");
        Activity main = messagesTab();
        assertTrue(Screens.dump(main), shows(main, "are you there?", 8000));
        // The count is matched with its quotes around it, as the dump writes texts.
        assertTrue("unread count 2", Screens.dump(main).contains("\"2\""));
    }

    @Test
    public void notificationsOffShowTheBannerWhichOpensTheirSettings() {
        login();
        // Notifications are turned off before the main screen is built, so the tab finds them off
        // when it loads.
        org.robolectric.Shadows.shadowOf((android.app.NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        Activity main = messagesTab();
        // The banner view may not exist until the tab is laid out, so the wait checks for null
        // before isShown.
        assertTrue(Screens.dump(main), Screens.idleUntil(() -> main.findViewById(R.id.shape_view) != null && main.findViewById(R.id.shape_view).isShown(), 8000));
        assertTrue("read-all and the banner's close say so", com.hoho.base.Jobs.says(main.findViewById(R.id.back_icon), "Read all")
                && com.hoho.base.Jobs.says(main.findViewById(R.id.close_button), "Close"));
        Screens.tap(main.findViewById(R.id.shape_view));
        // The settings screen is started from the application, not the main activity, so it is
        // read with Screens.nextActivity on the application.
        Intent settings = Screens.nextActivity(main.getApplication(), 5000);
        assertEquals(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
    }

    @Test
    public void oneToOneChatSendsAndReceivesText() {
        String me = login();
        String peer = peer();
        peerSays(peer, me, "hi there");
        Activity main = messagesTab();
        assertTrue(shows(main, "hi there", 8000) && shows(main, "Offline", 8000)); // the peer's state has come: the rows are bound again then
        // Walks up from the text to the view with the msg_con_item_view id, so the tap goes to the
        // whole row; a text with no such ancestor would end in a failed cast.
        Intent next = tapRow(main.findViewById(R.id.list_view), "hi there", said -> {
            View row = said;
            while (row.getId() != R.id.msg_con_item_view) row = (View) row.getParent();
            return row;
        });
        assertTrue(next.getComponent().getClassName().equals(C2CChatActivity.class.getName()));
        // The chat is built from the intent the row tap started, so it opens on the conversation
        // tapped.
        Activity chat = Robolectric.buildActivity(C2CChatActivity.class, next).setup().visible().get();
        assertTrue(Screens.dump(chat), shows(chat, "hi there", 8000));

        EditText input = chat.findViewById(R.id.input_edit);
        input.setText("nice to meet you");
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        String[] last = new String[1];
        assertTrue("the peer received it", Screens.idleUntil(() -> {
            // Polls the peer's newest message as the peer's client reads it; a failed query leaves
            // the last text as it was.
            V2TIMManager.runAs(peer, () -> V2TIMManager.getMessageManager().getC2CHistoryMessageList(me, 1, null,
                    new com.tencent.imsdk.v2.V2TIMValueCallback<java.util.List<com.tencent.imsdk.v2.V2TIMMessage>>() {
                        @Override public void onSuccess(java.util.List<com.tencent.imsdk.v2.V2TIMMessage> m) {
                            if (!m.isEmpty() && m.get(0).getTextElem() != null) last[0] = m.get(0).getTextElem().getText();
                        }
                        @Override public void onError(int code, String desc) { }
                    }));
            return "nice to meet you".equals(last[0]);
        }, 8000));

        peerSays(peer, me, "likewise!");
        // A reply from the peer must show in the chat that is already open, without reopening it.
        assertTrue(Screens.dump(chat), shows(chat, "likewise!", 8000));
    }

    @Test
    public void chatSettingsPinTheConversation() {
        String me = login();
        String peer = peer("Pinned Peer");
        peerSays(peer, me, "pin me");
        Activity main = messagesTab();
        // Waits until the conversation is listed before the settings page is asked to pin it.
        assertTrue(shows(main, "pin me", 8000));
        android.os.Bundle args = new android.os.Bundle();
        args.putParcelable("key_chat", chatWith(peer, "Pinned Peer"));
        com.hoho.base.ui.BaseActivity.Launcher.start(main, ChatSettingActivity.class, args);
        Activity settings = next(ChatSettingActivity.class);
        MenuSelectItemView top = settings.findViewById(R.id.chatMenuTop);
        Screens.tap(top);
        assertTrue("the switch shows pinned", Screens.idleUntil(top::isMenuSelected, 5000));
        IMsgService msg = (IMsgService) ARouter.getInstance().build("/msg/main/service").navigation();
        // Read back through the message service: the stored conversation, not only the switch,
        // must be pinned.
        MsgConversationVo saved = await(c -> msg.requestConversation(peer, c));
        assertTrue("the conversation is stored as pinned", saved != null && saved.isTop());
    }

    @Test
    public void addFriendOpensTheListOfFollowedUsers() {
        login();
        String peer = peer("Buddy");
        IFriendShipService friends = (IFriendShipService) ARouter.getInstance().build("/msg/friendShip/service").navigation();
        // Follows the peer through the friendship service; the follow must succeed before the list
        // that reads follows is opened.
        ApiResult<?> follow = await(c -> friends.followUser(peer, true, c));
        assertTrue(String.valueOf(follow), follow instanceof ApiResult.Success);

        ARouter.getInstance().build("/msg/addFriend/page").navigation();
        Activity add = next(MsgAddFriendActivity.class);
        // Gives the add-friend page up to 3000 ms to lay out its first row; the wait's result is
        // not checked.
        Screens.idleUntil(() -> add.findViewById(R.id.tv_first) != null, 3000);
        Screens.tap(add.findViewById(R.id.tv_first));
        Activity list = next(MsgFriendListActivity.class);
        assertTrue(Screens.dump(list), shows(list, "Buddy", 8000));
    }

    @Test
    public void sayHiBoxListsGreetings() {
        String me = login();
        String stranger = peer("Stranger");
        peerSays(stranger, me, "hi, nice profile");
        // The main screen on its messages tab is opened first; the greetings box is then built on
        // its own.
        messagesTab();
        Activity box = Robolectric.buildActivity(SayHaiActivity.class).setup().visible().get();
        assertTrue(Screens.dump(box), shows(box, "hi, nice profile", 8000));
    }

    @Test
    public void servicesFollowAndCountUnreadMessages() {
        String me = login();
        String peer = peer("Counted");
        IFriendShipService friends = (IFriendShipService) ARouter.getInstance().build("/msg/friendShip/service").navigation();
        await(c -> friends.followUser(peer, true, c));
        assertTrue(HomeApiHandler.INSTANCE.getFollows().get(Long.parseLong(me)).contains(peer));

        IMsgService msg = (IMsgService) ARouter.getInstance().build("/msg/main/service").navigation();
        peerSays(peer, me, "one");
        peerSays(peer, me, "two");
        messagesTab();
        // At least 2, not exactly 2, so other unread messages do not fail the check.
        assertTrue("the app counts 2 unread", Screens.idleUntil(() -> {
            com.hoho.base.model.AppMsgCountNoticeVo n = msg.observeAppMsgCount().getValue();
            return n != null && n.getTotalMsgCount() >= 2;
        }, 8000));
    }

    @Test
    public void imageMessageOpensThePhotoViewer() throws Exception {
        String me = login();
        String peer = peer("Photographer");
        // An 8 by 8 PNG in a temp file is the picture the peer sends.
        java.io.File png = java.io.File.createTempFile("photo", ".png");
        android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, new java.io.FileOutputStream(png));
        V2TIMManager.runAs(peer, () -> {
            V2TIMMessageManager mm = V2TIMManager.getMessageManager();
            mm.sendMessage(mm.createImageMessage(png.getPath()), me, null, 0, false, null, null);
        });
        com.hoho.base.other.AppRouter.INSTANCE.openChat(chatWith(peer, "Photographer"));
        Activity chat = next(C2CChatActivity.class);
        // The image view exists only once the image bubble is bound, so the wait checks for it
        // before the tap.
        assertTrue(Screens.dump(chat), Screens.idleUntil(() -> chat.findViewById(R.id.content_image_iv) != null, 8000));
        Screens.tap(chat.findViewById(R.id.content_image_iv));
        Intent viewer = com.hoho.base.Jobs.nextIntent(5000);
        assertTrue(String.valueOf(viewer), viewer != null && PhotoViewActivity.class.getName().equals(viewer.getComponent().getClassName()));
    }

    /** Each peer's row reads the state the server answers for it (all asked at once), and an offline peer's avatar opens its profile. */
    @Test
    public void messagesTabRowsReadEachPeersState() {
        String me = login();
        String live = peer(), online = peer(), offline = peer();
        standin.LiveRoomApiHandler.INSTANCE.getRooms().add(new java.util.HashMap<>(java.util.Map.of("roomId", 8301L, "userId", live, "liveStatus", 1)));
        LoginApiHandler.INSTANCE.user(Long.parseLong(online)).put("onlineStatus", 1);
        // Maps each peer's message to the state word its row must show.
        java.util.Map<String, String> reads = java.util.Map.of("live one", "Live", "online one", "Online", "offline one", "Offline");
        peerSays(live, me, "live one");
        peerSays(online, me, "online one");
        peerSays(offline, me, "offline one");
        Activity main = messagesTab();
        // Finds a row's avatar from its message text: the text's parent holds the user_avatar
        // view, and the state word is searched inside that avatar.
        java.util.function.Function<String, View> avatar = said -> ((View) com.hoho.base.Jobs.text(main.getWindow().getDecorView(), said).getParent()).findViewById(R.id.user_avatar);
        // The state check waits only after the last message is listed, and then needs all three
        // rows to show their words at once.
        boolean read = shows(main, "offline one", 8000) && Screens.idleUntil(() -> reads.entrySet().stream().allMatch(e ->
                com.module.livePush.StandInPushJobsTest.onScreen(com.hoho.base.Jobs.text(avatar.apply(e.getKey()), e.getValue()))), 8000);
        assertTrue("each row reads its peer's state: " + Screens.dump(main), read);
        // Taps the offline peer's avatar by its message text, with tapRow's retry, since the state
        // answers can rebind the rows.
        Intent profile = tapRow(main.getWindow().getDecorView(), "offline one", said -> ((View) said.getParent()).findViewById(R.id.user_avatar));
        // The profile page gets the user's id under the data extra.
        assertTrue("the offline peer's profile: " + profile, profile != null && offline.equals(profile.getStringExtra("data")));
    }

    /** The messages tab's call-history row shows whom I called, with their online state. */
    @Test
    public void messagesTabShowsTheCallHistoryWithThePeersOnlineState() {
        String me = login();
        String peer = peer("Cora");
        LoginApiHandler.INSTANCE.user(Long.parseLong(peer)).put("onlineStatus", 1);
        standin.CallApiHandler.INSTANCE.getCalls().add(new standin.CallApiHandler.Call("msg-tab-call", 9401, Long.parseLong(me), Long.parseLong(peer), 10L));
        Activity main = messagesTab();
        // Waits until Cora shows as a whole text somewhere on the screen before looking at the
        // call-history list.
        assertTrue(Screens.dump(main), shows(main, "\"Cora\"", 8000));
        RecyclerView calls = main.findViewById(R.id.second_list_view);
        assertTrue(Screens.dump(main), calls.isShown() && com.hoho.base.Jobs.text(calls, "Cora") != null && com.hoho.base.Jobs.text(calls, "Online") != null);
    }

    /** The friend list's other tabs: fans (who follow me) and friends (who follow each other). */
    @Test
    public void friendListShowsFansAndFriends() {
        String me = login();
        String fan = peer("Fay");
        String friend = peer("Fred"), anchor = peer("Ava"), offline = peer("Olga"), busy = peer("Bea");
        LoginApiHandler.INSTANCE.user(Long.parseLong(busy)).put("onlineStatus", 3); // busy, as PATCH /user sets it
        LoginApiHandler.INSTANCE.user(Long.parseLong(anchor)).putAll(java.util.Map.of("userType", 5, "onlineStatus", 1)); // an online anchor, who takes calls
        HomeApiHandler.INSTANCE.getFollows().computeIfAbsent(Long.parseLong(fan), k -> new java.util.LinkedHashSet<>()).add(me);
        HomeApiHandler.INSTANCE.getFollows().computeIfAbsent(Long.parseLong(friend), k -> new java.util.LinkedHashSet<>()).add(me);
        HomeApiHandler.INSTANCE.getFollows().computeIfAbsent(Long.parseLong(me), k -> new java.util.LinkedHashSet<>()).addAll(java.util.List.of(friend, anchor, offline, busy));
        standin.LiveRoomApiHandler.INSTANCE.getRooms().add(new java.util.HashMap<>(java.util.Map.of("roomId", 7759L, "userId", friend, "liveStatus", 1))); // Fred is live
        // Opens the friend list through the router; the screen is read as three pager pages:
        // Following, Fans and Friends.
        com.hoho.base.other.AppRouter.INSTANCE.openFriendList(3);
        Activity list = next(MsgFriendListActivity.class);
        androidx.viewpager.widget.ViewPager pager = list.findViewById(R.id.vp_friend_tab);
        // The pager's adapter gives each page's fragment, whose view is then searched for names.
        androidx.fragment.app.FragmentPagerAdapter pages = (androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter();
        assertTrue(Screens.dump(list), Screens.idleUntil(() -> com.hoho.base.Jobs.text(pages.getItem(0).getView(), "Fred") != null
                && com.hoho.base.Jobs.text(pages.getItem(0).getView(), "Olga") != null && com.hoho.base.Jobs.text(pages.getItem(0).getView(), "Bea") != null, 8000));
        // A row is found as the parent of its name's text, which holds the row's status mark, call
        // button and avatar.
        View olga = (View) com.hoho.base.Jobs.text(pages.getItem(0).getView(), "Olga").getParent(), ava = (View) com.hoho.base.Jobs.text(pages.getItem(0).getView(), "Ava").getParent();
        android.widget.ImageView olgaMark = olga.findViewById(R.id.statusIcon), avaMark = ava.findViewById(R.id.statusIcon),
                beaMark = ((View) com.hoho.base.Jobs.text(pages.getItem(0).getView(), "Bea").getParent()).findViewById(R.id.statusIcon);
        // An offline user's row shows the offline mark, not the busy one, and a busy user's the busy one.
        assertTrue("Olga's mark is offline", com.module.livePush.StandInPushJobsTest.onScreen(olgaMark) && org.robolectric.Shadows.shadowOf(olgaMark.getDrawable()).getCreatedFromResId() == com.jalvedex.R.drawable.status_offline);
        assertTrue("Bea's mark is busy", com.module.livePush.StandInPushJobsTest.onScreen(beaMark) && org.robolectric.Shadows.shadowOf(beaMark.getDrawable()).getCreatedFromResId() == com.jalvedex.R.drawable.status_busy);
        // The row's button says its word, and its pictures (call, chat, in call; follow on Fans) and the marks (online, offline, busy) each stand apart.
        java.util.List<Integer> buttons = new java.util.ArrayList<>();
        for (String name : new String[]{"Ava", "Olga", "Fred"}) {
            // Each of the three followed users is in a different state (online anchor, offline,
            // live), and each row's button colour is kept for the checks below.
            android.widget.ImageView button = ((View) com.hoho.base.Jobs.text(pages.getItem(0).getView(), name).getParent()).findViewById(R.id.callButton);
            assertTrue(name + "'s button says Contact", com.hoho.base.Jobs.says(button, "Contact"));
            buttons.add(com.module.livePush.StandInPushJobsTest.iconColour(button));
        }
        assertTrue("the marks stand apart", apart(java.util.List.of(com.module.livePush.StandInPushJobsTest.iconColour(avaMark), com.module.livePush.StandInPushJobsTest.iconColour(olgaMark),
                com.module.livePush.StandInPushJobsTest.iconColour(beaMark))));
        // Fred is live, so his row's button opens his room, whose id comes as the id_key extra.
        Screens.tap(((View) com.hoho.base.Jobs.text(pages.getItem(0).getView(), "Fred").getParent()).findViewById(R.id.callButton));
        Intent room = com.hoho.base.Jobs.nextIntent(5000);
        assertTrue("Fred's row opens his live room: " + room, room != null && room.getLongExtra("id_key", 0) == 7759L);
        // Camera and microphone are granted before Ava's button is tapped, so the call can start.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
        Screens.tap(((View) com.hoho.base.Jobs.text(pages.getItem(0).getView(), "Ava").getParent()).findViewById(R.id.callButton));
        Intent call = com.hoho.base.Jobs.nextIntent(5000);
        assertTrue("Ava's row calls her, not the chat: " + call, call != null && com.android.video.ui.CallActivity.class.getName().equals(call.getComponent().getClassName()));
        // The lists fill the page down to its bottom, and a row's avatar shows with a size and opens that user's profile.
        View page = list.findViewById(android.R.id.content);
        int[] at = new int[2], end = new int[2];
        // The pager's bottom edge must equal the content view's bottom edge: the top of each in
        // the window plus its height.
        pager.getLocationInWindow(at);
        page.getLocationInWindow(end);
        assertEquals(end[1] + page.getHeight(), at[1] + pager.getHeight());
        // Tapping Fred's avatar opens his profile, which gets his id under the data extra.
        Screens.tap(((View) com.hoho.base.Jobs.text(pages.getItem(0).getView(), "Fred").getParent()).findViewById(R.id.avatarImage));
        Intent profile = com.hoho.base.Jobs.nextIntent(5000);
        assertTrue("Fred's profile: " + profile, profile != null && friend.equals(profile.getStringExtra("data")));
        // Moves to the Fans page, which lists Fay and Fred, the two who follow me.
        pager.setCurrentItem(1);
        assertTrue(Screens.dump(list), Screens.idleUntil(() -> com.hoho.base.Jobs.text(pages.getItem(1).getView(), "Fay") != null
                && com.hoho.base.Jobs.text(pages.getItem(1).getView(), "Fred") != null, 8000));
        // Fay's button on Fans is the fourth colour, next to the three from Following.
        buttons.add(com.module.livePush.StandInPushJobsTest.iconColour(((View) com.hoho.base.Jobs.text(pages.getItem(1).getView(), "Fay").getParent()).findViewById(R.id.callButton)));
        assertTrue("call, chat, in call and follow stand apart: " + buttons, apart(buttons));
        // The online mark stands apart from each button it sits above.
        for (int button : buttons) assertTrue("the online mark stands apart from " + Integer.toHexString(button), apart(java.util.List.of(com.module.livePush.StandInPushJobsTest.iconColour(avaMark), button)));
        pager.setCurrentItem(2);
        assertTrue(Screens.dump(list), Screens.idleUntil(() -> com.hoho.base.Jobs.text(pages.getItem(2).getView(), "Fred") != null, 8000));
        assertTrue(com.hoho.base.Jobs.text(pages.getItem(2).getView(), "Fay") == null);
        View friends = pages.getItem(2).getView().findViewById(R.id.MsgRefreshLayout); // the list fills its page
        assertTrue(friends.getWidth() + "x" + friends.getHeight() + " of " + pager.getWidth() + "x" + pager.getHeight(),
                friends.getWidth() == pager.getWidth() && friends.getHeight() == pager.getHeight());
        // Each tab's label must be readable, as Screens.readable judges it.
        for (String tab : new String[]{"Following", "Fans", "Friends"}) {
            assertTrue(tab + " reads", Screens.readable(com.hoho.base.Jobs.text(list.findViewById(R.id.mi_friend_tab_indicator), tab)));
        }
    }

    /** Whether colours tell apart: each two at least 40 apart in Lab (CIE76). */
    static boolean apart(java.util.List<Integer> colours) {
        // Compares every pair once, i before j, turning both colours to Lab each time and failing
        // on the first pair closer than 40. A list of none or one colour passes. Example: black is
        // L 0 and white is L 100 with a and b 0, so they are 100 apart and pass.
        double[] a = new double[3], b = new double[3];
        for (int i = 0; i < colours.size(); i++) {
            for (int j = i + 1; j < colours.size(); j++) {
                androidx.core.graphics.ColorUtils.colorToLAB(colours.get(i), a);
                androidx.core.graphics.ColorUtils.colorToLAB(colours.get(j), b);
                if (androidx.core.graphics.ColorUtils.distanceEuclidean(a, b) < 40) return false;
            }
        }
        return true;
    }

    /** Searched users deleted from the local cache are no longer in it. */
    @Test
    public void deletedSearchUsersLeaveTheLocalCache() {
        com.hoho.msg.model.FriendShipLocalSource local = new com.hoho.msg.model.FriendShipLocalSource();
        com.hoho.base.model.SearchUserVo vo = new com.hoho.base.model.SearchUserVo("Gone", "77011");
        // Stores the user, then deletes the same object; the following read must find no user with
        // id 77011 left.
        await(c -> local.replaceSearchUsers(java.util.List.of(vo), c));
        await(c -> local.deleteSearchUsers(new com.hoho.base.model.SearchUserVo[]{vo}, c));
        java.util.List<com.hoho.base.model.SearchUserVo> left = await(c -> local.getAllSearchUsers(c));
        assertTrue(String.valueOf(left), left.stream().noneMatch(u -> u.getUserId().equals("77011")));
    }

    /** A message's notice counts the unread messages of its conversation. */
    @Test
    public void messageNoticeCountsTheUnreadMessages() {
        String me = login();
        String peer = peer();
        peerSays(peer, me, "first");
        peerSays(peer, me, "second");
        com.tencent.imsdk.v2.V2TIMMessage[] last = new com.tencent.imsdk.v2.V2TIMMessage[1];
        assertTrue("the message came", Screens.idleUntil(() -> {
            // Reads from my own client this time, with no runAs: the newest message of my history
            // with the peer must be second.
            V2TIMManager.getMessageManager().getC2CHistoryMessageList(peer, 1, null,
                    new com.tencent.imsdk.v2.V2TIMValueCallback<java.util.List<com.tencent.imsdk.v2.V2TIMMessage>>() {
                        @Override public void onSuccess(java.util.List<com.tencent.imsdk.v2.V2TIMMessage> m) { if (!m.isEmpty()) last[0] = m.get(0); }
                        @Override public void onError(int code, String desc) { }
                    });
            return last[0] != null && last[0].getTextElem() != null && "second".equals(last[0].getTextElem().getText());
        }, 8000));
        String[] content = new String[1];
        // The notice's text comes through a callback, so it is kept in an array and waited for
        // below.
        com.hoho.base.ui.notice.NotificationParse.INSTANCE.parseTimMsg(last[0], vo -> {
            content[0] = vo.getContent();
            return Unit.INSTANCE;
        });
        assertTrue(String.valueOf(content[0]), Screens.idleUntil(() -> content[0] != null, 8000));
        // The notice puts the unread count, here 2, in brackets before the newest message's text.
        assertEquals("[2条]second", content[0]);
    }

    /** The delete confirmation, shown when the screen is recreated (a rotation), does not crash the screen. */
    @Test
    public void deleteConfirmationSurvivesRecreation() {
        login();
        org.robolectric.android.controller.ActivityController<SayHaiActivity> box = Robolectric.buildActivity(SayHaiActivity.class).setup().visible();
        // Shows the confirmation with a callback; the lookup after recreation finds it by the
        // tips_dialog tag.
        com.hoho.yy.im.component.TipsDialogFragment.Companion.show(box.get(), R.string.msg_message_item_delete, () -> Unit.INSTANCE);
        // Waits until the dialog is shown, so the recreation happens with it on screen.
        com.hoho.base.Jobs.shown(box.get(), com.hoho.yy.im.component.TipsDialogFragment.class);
        box.recreate();
        // Lets the recreated screen settle before the dialog is looked up.
        com.hoho.base.Jobs.idle();
        assertTrue("the dialog without its callback is closed", box.get().getSupportFragmentManager().findFragmentByTag("tips_dialog") == null);
    }
}
