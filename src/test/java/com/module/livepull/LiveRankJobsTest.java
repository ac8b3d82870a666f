package com.module.livepull;

import static org.junit.Assert.assertTrue;

import com.hoho.base.Jobs;
import com.hoho.base.other.AppRouter;
import com.jalvedex.start.Screens;
import com.jalvedex.ui.MainActivity;
import com.module.live.ui.dialog.LiveRankDialog;
import com.module.livepull.ui.activity.LiveAudienceActivity;
import com.module.livepull.ui.fragment.VoiceRoomFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import standin.GiftApiHandler;
import standin.HomeApiHandler;
import standin.StandInServer;

/**
 * The room's rank as a listener sees it: the voice room title's online count opens LiveRankDialog, whose rank tab
 * (RankListFragment's LiveRankListTabFragment) loads on its first showing (onFirstVisible).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCommonUtils.class)
public class LiveRankJobsTest {
    @BeforeClass
    public static void server() {
        StandInServer.INSTANCE.start();
    }

    /** A listener taps the online count in the running voice room's title and sees who gave in this room. */
    @Test
    public void onlineCountOpensTheRoomRankWithItsGivers() {
        Jobs.login();
        Map<String, Object> giver = new HashMap<>();
        giver.put("userId", "9571");
        giver.put("nickName", "Giver");
        HomeApiHandler.INSTANCE.getUsers().add(giver);
        GiftApiHandler.INSTANCE.getGiven().add(new GiftApiHandler.Given(9571, 9301, 1, 1, 700, 9561L));
        VoiceRoomJobsTest.openRoom(9561);
        Robolectric.buildActivity(MainActivity.class).setup().visible();
        AppRouter.LiveRouter.INSTANCE.openLiveRoom(null, 2, 9561L, true, "", 0L, 1, 0, 0, 0L, true, 0);
        LiveAudienceActivity live = Jobs.next(LiveAudienceActivity.class);
        Jobs.shown(live, VoiceRoomFragment.class);
        assertTrue(Screens.idleUntil(() -> Jobs.text(live.getWindow().getDecorView(), "Host Hana") != null, 8000));
        Screens.tap(live.findViewById(app.R.id.jy));
        LiveRankDialog rank = Jobs.shown(live, LiveRankDialog.class);
        Screens.tap(Jobs.text(rank.getView(), "Ranking"));
        assertTrue("the rank tab shows who gave in this room", Screens.idleUntil(() -> Jobs.text(rank.getView(), "Giver") != null, 8000));
    }
}
