package com.android.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;

import com.hoho.base.Jobs;
import com.hoho.base.other.AppRouter;
import com.hoho.home.HomeMoreJobsTest;
import com.hoho.yy.me.ui.personal.PersonalCenterActivity;
import com.jalvedex.R;
import com.jalvedex.start.Screens;
import com.module.livePush.StandInPushJobsTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A profile's header, reached from the profile route as a chat or a room opens it. */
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

    /**
     * Once the portrait has its picture and is laid out: "whole and centred" when it lies on the screen, whole and centred in the
     * avatar's box, else where each lies.
     */
    static String portrait(View header) {
        View avatar = header.findViewById(R.id.avatar);
        ImageView portrait = avatar.findViewById(R.id.iv_user_avatar);
        Screens.idleUntil(() -> portrait.getDrawable() != null && !avatar.isLayoutRequested(), 8000);
        Rect a = box(avatar), p = box(portrait);
        return StandInPushJobsTest.onScreen(portrait) && HomeMoreJobsTest.inside(portrait, avatar) && a.centerX() == p.centerX()
                && a.centerY() == p.centerY() ? "whole and centred" : "portrait " + p.toShortString() + " in " + a.toShortString();
    }

    /** Opens the profile as the app does, with its user's info bound before the page's first layout or after it; returns its header. */
    static View open(long owner, boolean infoFirst) {
        AppRouter.UserCenterRouter.INSTANCE.openPersonalCenterIfNotNull(String.valueOf(owner));
        ActivityController<PersonalCenterActivity> page = Robolectric.buildActivity(PersonalCenterActivity.class, Jobs.nextIntent(8000)).create();
        if (!infoFirst) page.visible(); // laid out; the info waits for the page to start
        page.start().postCreate(null).resume();
        View header = page.get().findViewById(R.id.iv_avatar);
        assertTrue(Screens.idleUntil(() -> Jobs.text(header, "Owner9951") != null, 8000));
        assertEquals("laid out before the info", !infoFirst, header.getWidth() > 0);
        if (infoFirst) page.visible();
        return header;
    }

    /**
     * The avatar lies under the cover at the start, the name beside it, the action button at the end, all apart; the portrait lies
     * whole and centred in the avatar's box whether the user's info comes after the page's first layout or before it.
     */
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
        // The portrait whole and centred in its box, whichever comes first.
        assertEquals("the portrait, info after the first layout and before",
                "whole and centred, whole and centred", portrait(open(owner, false)) + ", " + portrait(open(owner, true)));
    }
}
