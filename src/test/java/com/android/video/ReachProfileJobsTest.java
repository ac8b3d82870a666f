package com.android.video;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import com.hoho.base.Jobs;
import com.hoho.base.other.AppRouter;
import com.hoho.yy.me.ui.personal.PersonalCenterActivity;
import com.jalvedex.R;
import com.jalvedex.start.Screens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 37 item 9: a profile's header, reached from the profile route as a chat or a room opens it. */
@RunWith(RobolectricTestRunner.class)
public class ReachProfileJobsTest {
    @BeforeClass
    public static void server() {
        VideoMoreJobsTest.server();
    }

    static Rect box(View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
    }

    /** The avatar lies under the cover at the start, the name beside it, the action button at the end, all apart. */
    @Test
    public void aProfilesHeaderLaysItsFieldsApart() {
        VideoJobsTest.me();
        long owner = VideoMoreJobsTest.video(9951L, false, 0L);
        AppRouter.UserCenterRouter.INSTANCE.openPersonalCenterIfNotNull(String.valueOf(owner));
        Activity centre = VideoJobsTest.next(PersonalCenterActivity.class);
        View header = centre.findViewById(R.id.iv_avatar);
        assertTrue(Screens.idleUntil(() -> Jobs.text(header, "Owner9951") != null, 8000));
        Rect cover = box(header.findViewById(R.id.cover_image)), avatar = box(header.findViewById(R.id.avatar));
        Rect name = box(Jobs.text(header, "Owner9951")), action = box(header.findViewById(R.id.action_button));
        assertTrue(Screens.dump(centre), !avatar.isEmpty() && cover.bottom <= avatar.top && avatar.right <= name.left
                && name.right <= action.left && !Rect.intersects(avatar, action) && avatar.bottom <= box(header.findViewById(R.id.name_text)).top);
    }
}
