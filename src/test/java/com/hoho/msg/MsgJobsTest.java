package com.hoho.msg;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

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

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import standin.HomeApiHandler;
import standin.LoginApiHandler;
import standin.StandInServer;

/** The jobs of the messages part (issue 7), from the app's own entry points. */
@RunWith(RobolectricTestRunner.class)
public class MsgJobsTest {
    @BeforeClass
    public static void server() {
        StandInServer.INSTANCE.start();
    }

    /** Signs in as a new guest the way the login screen does: server session, then IM login. */
    static String login() {
        LoginViewModel vm = new LoginViewModel();
        vm.guestLogin(() -> Unit.INSTANCE);
        assertTrue("guest login", Screens.idleUntil(() -> vm.getGuestLoginResult().getValue() instanceof ApiResult.Success, 15000));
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
        return new ChatVo(name, id, 1, false, false, true, null, null, false, 1, null, 0);
    }

    /** The activity the app starts next, created and shown. */
    static <T extends Activity> T next(Class<T> type) {
        Intent next = com.hoho.base.Jobs.nextIntent(5000);
        assertTrue(String.valueOf(next), next != null && type.getName().equals(next.getComponent().getClassName()));
        return Robolectric.buildActivity(type, next).setup().visible().get();
    }

    static <T> T await(kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation<? super T>, Object> call) {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> call.invoke(cont));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    static void peerSays(String peer, String to, String text) {
        V2TIMManager.runAs(peer, () -> {
            V2TIMMessageManager mm = V2TIMManager.getMessageManager();
            mm.sendMessage(mm.createTextMessage(text), to, null, 0, false, null, null);
        });
    }

    /** The main screen with its messages tab (the second tab) selected. */
    static Activity messagesTab() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        main.findViewById(R.id.main_two_tab).performClick();
        return main;
    }

    static boolean shows(Activity a, String text, long ms) {
        return Screens.idleUntil(() -> Screens.dump(a).contains(text), ms);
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
        assertTrue("the app counts 2 unread", Screens.idleUntil(() -> {
            com.hoho.base.model.AppMsgCountNoticeVo n = msg.observeAppMsgCount().getValue();
            return n != null && n.getTotalMsgCount() >= 2;
        }, 8000));
    }

}
