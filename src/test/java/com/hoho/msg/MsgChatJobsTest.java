package com.hoho.msg;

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

/** Issue 7: what the chat and its settings offer besides text (report the peer, mute the conversation). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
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
        chat.findViewById(R.id.chat_report).performClick();
        Intent report = com.hoho.base.Jobs.nextIntent(5000);
        assertTrue(String.valueOf(report), report != null && ReportActivity.class.getName().equals(report.getComponent().getClassName()));
        assertTrue(String.valueOf(report.getExtras()), peer.equals(report.getExtras().getString("businessDataId"))
                && me.equals(report.getExtras().getString("toUserId")));
    }

    @Test
    public void chatSettingsMuteTheConversation() {
        String me = MsgJobsTest.login();
        String peer = MsgJobsTest.peer("Noisy Peer");
        MsgJobsTest.peerSays(peer, me, "mute me");
        Activity main = MsgJobsTest.messagesTab();
        assertTrue(Screens.idleUntil(() -> Screens.dump(main).contains("mute me"), 8000));
        android.os.Bundle args = new android.os.Bundle();
        args.putParcelable("key_chat", MsgJobsTest.chatWith(peer, "Noisy Peer"));
        com.hoho.base.ui.BaseActivity.Launcher.start(main, ChatSettingActivity.class, args);
        Activity settings = MsgJobsTest.next(ChatSettingActivity.class);
        MenuSelectItemView shield = settings.findViewById(R.id.chatMenuShield);
        shield.performClick();
        assertTrue("the switch shows muted", Screens.idleUntil(shield::isMenuSelected, 5000));
        IMsgService msg = (IMsgService) ARouter.getInstance().build("/msg/main/service").navigation();
        MsgConversationVo saved = MsgJobsTest.await(c -> msg.requestConversation(peer, c));
        assertTrue("the conversation is stored as muted", saved != null && saved.isShield());
    }
}
