package com.module.livepull;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.hoho.base.Jobs;
import com.hoho.base.model.LiveInfoVo;
import com.hoho.net.ApiResult;
import com.jalvedex.start.Screens;
import com.module.live.liveroom.LiveRoomAttrsHelper;
import com.module.live.liveroom.voice.VoiceRoomInfo;
import com.module.live.liveroom.voice.VoiceRoomMicInfo;
import com.module.live.ui.widget.VoiceRoomMicView;
import com.module.live.vm.LiveViewModel;
import com.module.livepull.ui.fragment.VoiceRoomFragment;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.LiveRoomApiHandler;
import standin.StandInServer;

/** Issue 9 job 8: a voice/party room as a listener (VoiceRoomFragment), against the stand-in server and IM hub. */
@RunWith(RobolectricTestRunner.class)
public class VoiceRoomJobsTest {
    static final String ANCHOR = "9301";

    @BeforeClass
    public static void server() {
        StandInServer.INSTANCE.start();
    }

    /** An anchor's voice room: open on the server, its IM group holding the seats with the anchor on seat 0. */
    static LiveInfoVo openRoom(long id) {
        Map<String, Object> room = new HashMap<>();
        room.put("roomId", id);
        room.put("roomName", "Party " + id);
        room.put("roomType", 8);
        room.put("userId", ANCHOR);
        room.put("nickName", "Host Hana");
        room.put("liveStatus", 1);
        LiveRoomApiHandler.INSTANCE.getRooms().add(room);
        V2TIMManager.runAs(ANCHOR, () -> {
            V2TIMUserFullInfo me = new V2TIMUserFullInfo();
            me.setNickname("Host Hana");
            V2TIMManager.getInstance().setSelfInfo(me, null);
            V2TIMManager.getInstance().joinGroup(String.valueOf(id), "", null);
            List<VoiceRoomMicInfo> seats = new ArrayList<>();
            for (int i = 0; i < 8; i++) seats.add(new VoiceRoomMicInfo());
            seats.get(0).setUserId(ANCHOR);
            seats.get(0).setStatus(VoiceRoomMicInfo.STATUS_USED);
            V2TIMManager.getGroupManager().initGroupAttributes(String.valueOf(id),
                    LiveRoomAttrsHelper.INSTANCE.buildRoomAttrs(VoiceRoomInfo.Companion.create(String.valueOf(id), ANCHOR), seats), null);
        });
        // The room's info as LiveAudienceActivity gets it before it shows the room's fragment: /live_room/enter.
        LiveViewModel vm = new LiveViewModel();
        vm.requestLiveInfo(id, null, null);
        assertTrue("the room's info loads", Screens.idleUntil(() -> vm.getLiveInfo().getValue() instanceof ApiResult.Success, 8000));
        return ((ApiResult.Success<LiveInfoVo>) vm.getLiveInfo().getValue()).getData();
    }

    /** The room's fragment, made as LiveAudienceActivity makes it (newInstance with the room's info), in a real activity. */
    static FragmentActivity enter(LiveInfoVo info) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        host.getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, VoiceRoomFragment.Companion.newInstance(info)).commitNow();
        return host;
    }

    @Test
    public void listenerEntersAndSeesTheSeats() {
        Jobs.login();
        FragmentActivity host = enter(openRoom(93001));
        View root = host.getWindow().getDecorView();
        RecyclerView seats = Jobs.find(Jobs.find(root, VoiceRoomMicView.class), RecyclerView.class);
        assertNotNull(seats);
        assertTrue(Screens.dump(host), Screens.idleUntil(() -> seats.getAdapter() != null && seats.getAdapter().getItemCount() == 8
                && Jobs.text(seats, "Host Hana") != null, 8000));
    }
}
