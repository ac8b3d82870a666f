/*
 * Robolectric tests for taps whose handlers look up particular view ids. They cover choosing and
 * paying for a VIP plan, opening an agent's profile from the me tab, closing the first-pay and
 * recharge dialogs raised over an H5 page, and leaving or deleting a video on its play page.
 * Server state is set up and read back through UserApiHandler, ApiServiceHandler and
 * LoginApiHandler, and each test logs in first. h5 and ownVideo are shared setups: h5 opens a web
 * page to host dialogs, and ownVideo adds one video to the user's albums and reaches
 * CenterVideoPlayActivity through the profile's video list.
 */
package com.hoho.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.video.ui.CenterVideoPlayActivity;
import com.hoho.base.Jobs;
import com.hoho.base.model.UserManager;
import com.hoho.base.other.AppRouter;
import com.hoho.base.ui.H5Activity;
import com.hoho.base.ui.JsInterface;
import com.hoho.base.ui.dialog.FirstPayDialog;
import com.hoho.base.ui.widget.dialog.RechargeDialog;
import com.hoho.user.ui.VipCenterActivity;
import com.hoho.user.ui.dialog.VipRechargeDialog;
import com.hoho.yy.me.ui.personal.PersonalVideoMoreActivity;
import com.jalvedex.R;
import com.jalvedex.start.Screens;
import com.jalvedex.ui.MainActivity;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import standin.ApiServiceHandler;
import standin.LoginApiHandler;
import standin.StandInServer;
import standin.UserApiHandler;

/** Click branches that named an id their views don't carry: VIP plans, the agents' list, first-pay and recharge dialogs, the video page. */
@RunWith(RobolectricTestRunner.class)
public class IdJoinsUserJobsTest {
    @BeforeClass
    public static void server() {
        // Starts StandInServer once for the whole class.
        StandInServer.INSTANCE.start();
    }

    private static H5Activity h5() {
        // Opens the home page on the app.api.host system property, then returns the H5Activity
        // that Jobs.next finds started.
        AppRouter.INSTANCE.openH5(System.getProperty("app.api.host") + "/h5/home", null, false);
        return Jobs.next(H5Activity.class);
    }

    /** The plan tapped in the VIP sheet is the one bought. */
    @Test
    public void theTappedVipPlanIsTheOneBought() {
        // The plan list is cleared first, so exactly the two plans below are offered, in this
        // order.
        UserApiHandler.INSTANCE.getVipPlans().clear();
        UserApiHandler.INSTANCE.getVipPlans().add(UserJobsTest.plan("21", 0, "300"));
        UserApiHandler.INSTANCE.getVipPlans().add(UserJobsTest.plan("22", 0, "400"));
        long id = UserJobsTest.login("Val");
        // The 500 credited here is what the last check subtracts from: paying the second plan's
        // 400 leaves the asserted 100, while the first plan's 300 would leave 200.
        ApiServiceHandler.INSTANCE.credit(id, 0, 500, 0);
        VipRechargeDialog plans = UserJobsTest.openPlans(UserJobsTest.open(() -> AppRouter.INSTANCE.openVipCenter()));
        RecyclerView list = plans.getView().findViewById(R.id.rv_vip_items);
        // Waits until both plan rows are bound, so child 1 is plan 22.
        assertTrue(Screens.idleUntil(() -> list.getChildCount() == 2, 3000));
        Screens.tap(list.getChildAt(1));
        Screens.tap(plans.getView().findViewById(R.id.btn_become_vip));
        FragmentActivity host = plans.requireActivity();
        // The purchase goes through a fragment tagged TipDialog. The wait needs both the fragment
        // and its view before tv_right can be found on it.
        assertTrue(Screens.idleUntil(() -> host.getSupportFragmentManager().findFragmentByTag("TipDialog") != null
                && host.getSupportFragmentManager().findFragmentByTag("TipDialog").getView() != null, 3000));
        Screens.tap(host.getSupportFragmentManager().findFragmentByTag("TipDialog").getView().findViewById(R.id.tv_right));
        // A VIP end time recorded for id shows that the server completed the purchase.
        assertTrue(Screens.idleUntil(() -> UserApiHandler.INSTANCE.getVipUntil().get(id) != null, 5000));
        assertEquals("the second plan's 400 diamonds are paid", 100L, ((Number) ApiServiceHandler.INSTANCE.wallet(id).get("diamond")).longValue());
    }

    /** The me tab's online agents: an agent's avatar opens the agent's profile. */
    @Test
    public void anAgentsAvatarOpensTheAgentsProfile() {
        UserJobsTest.login("Oli");
        LoginApiHandler.Account agent = LoginApiHandler.INSTANCE.newAccount();
        LoginApiHandler.INSTANCE.user(agent.getUserId()).put("nickName", "Agent Ann");
        // Registers the new account as the only id under key 4 of the recommended map, so the
        // agents' list has one row, whose profile the test expects.
        ApiServiceHandler.INSTANCE.getRecommended().put(4, new java.util.ArrayList<>(java.util.List.of(agent.getUserId())));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        Screens.tap(main.findViewById(R.id.main_four_tab));
        // Waits for the online service entry to exist after the switch to the fourth tab.
        assertTrue(Screens.idleUntil(() -> main.findViewById(R.id.onlineServiceLayout) != null, 5000));
        FragmentActivity agents = UserJobsTest.open(() -> Screens.tap(main.findViewById(R.id.onlineServiceLayout)));
        RecyclerView list = agents.findViewById(R.id.list);
        assertTrue(Screens.idleUntil(() -> list.getChildCount() > 0, 5000));
        // Taps the y3 view in the first row. The next started intent must exist, and its extras
        // must contain the agent's id.
        Screens.tap(list.getChildAt(0).findViewById(R.id.y3));
        Intent next = Jobs.nextIntent(5000);
        assertNotNull("the agent's profile opens", next);
        assertTrue(String.valueOf(next.getExtras()), String.valueOf(next.getExtras()).contains(String.valueOf(agent.getUserId())));
    }

    /** The first recharge's reward notice closes on its button. */
    @Test
    public void theFirstRechargeRewardClosesOnItsButton() {
        Jobs.login();
        H5Activity h5 = h5();
        // A custom message with type 9, actType 1 and an empty awards list, sent from the admin
        // account to the signed-in user, is what the test expects to raise FirstPayDialog over the
        // page.
        String json = "{\"type\":9,\"version\":1,\"body\":{\"actType\":1,\"awards\":[]}}";
        V2TIMManager.runAs("admin", () -> V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager()
                .createCustomMessage(json.getBytes(StandardCharsets.UTF_8)), UserManager.Companion.getDefault().getUserId(), null, 0, false, null, null));
        FirstPayDialog reward = Jobs.shown(h5, FirstPayDialog.class);
        // Idling lets the dialog's view settle before its confirm button is looked up.
        Jobs.idle();
        Screens.tap(reward.requireView().findViewById(R.id.tv_confirm));
        Jobs.idle();
        // isAdded being false means the fragment has left its manager, that is, the dialog was
        // dismissed.
        assertFalse("the notice closes", reward.isAdded());
    }

    /** The recharge sheet (opened by a page's pay call) closes on its Close. */
    @Test
    public void theRechargeSheetClosesOnItsClose() {
        Jobs.login();
        H5Activity h5 = h5();
        ((JsInterface) shadowOf(Jobs.find(h5.getWindow().getDecorView(), WebView.class)).getJavascriptInterface("androidGuGuJsObj")).showPay();
        // The sheet comes from calling showPay on the WebView's androidGuGuJsObj interface
        // directly, just as page script would.
        RechargeDialog sheet = Jobs.shown(h5, RechargeDialog.class);
        Jobs.idle();
        Screens.tap(sheet.requireView().findViewById(R.id.iv_down));
        Jobs.idle();
        assertFalse("the sheet closes", sheet.isAdded());
    }

    /** The owner's video page from the profile's video list. */
    private static CenterVideoPlayActivity ownVideo(long albumId) {
        long me = Long.parseLong(UserManager.Companion.getDefault().getUserId());
        // The album is added under the logged-in id with type 2, the same value passed as data_1
        // below, with the given album id.
        UserApiHandler.INSTANCE.getAlbums().add(new HashMap<>(Map.of("albumId", albumId, "userId", String.valueOf(me), "type", 2,
                "url", "http://videos.example/" + albumId + ".mp4", "cover", "", "price", 0L)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalVideoMoreActivity.class);
        intent.putExtra("data", String.valueOf(me));
        intent.putExtra("data_1", 2);
        PersonalVideoMoreActivity more = Robolectric.buildActivity(PersonalVideoMoreActivity.class, intent).setup().visible().get();
        RecyclerView list = Jobs.find(more.findViewById(R.id.fragment_container), RecyclerView.class);
        // At least two children are awaited because the tap below goes to child 1.
        assertTrue(Screens.idleUntil(() -> list.getChildCount() >= 2, 8000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the rows' tap debounce
        Screens.tap(list.getChildAt(1));
        Intent[] detail = new Intent[1];
        // The one-element array lets the lambda store the started intent. The wait ends once an
        // intent appears, and that intent then builds the play page.
        assertTrue(Screens.idleUntil(() -> (detail[0] = shadowOf(more).getNextStartedActivity()) != null, 5000));
        // Robolectric does not start an activity from a recorded intent by itself, so the play
        // page is built here from the captured intent.
        return Robolectric.buildActivity(CenterVideoPlayActivity.class, detail[0]).setup().visible().get();
    }

    /** The video page's Back leaves it. */
    @Test
    public void theVideoPagesBackLeavesIt() {
        Jobs.login();
        CenterVideoPlayActivity play = ownVideo(9411);
        // The Back tap is made on the view with id giftIcon, and the page must be finishing right
        // afterwards.
        Screens.tap(play.findViewById(R.id.giftIcon));
        assertTrue(play.isFinishing());
    }

    /** The owner's More offers Delete, which after the confirmation deletes the video on the server. */
    @Test
    public void theVideoPagesMoreDeletesTheOwnersVideo() {
        Jobs.login();
        CenterVideoPlayActivity play = ownVideo(9412);
        // As a user does: the taps wait for the page to show the tapped video.
        RecyclerView videos = play.findViewById(R.id.recyclerView);
        // Waits until the view at the page's current position is on screen and its holder's video
        // is album 9412, the one ownVideo added.
        assertTrue("the tapped video shows", Screens.settles(() -> {
            View shown = videos.getLayoutManager().findViewByPosition(play.getCurrentPosition());
            return videos.isShown() && shown != null && shown.getGlobalVisibleRect(new android.graphics.Rect()) && Long.valueOf(9412L).equals(
                    ((com.hoho.base.ui.adapter.NewVideoPlayAdapter.VideoPlayViewViewHolder) videos.getChildViewHolder(shown)).getVideo().getAlbumId());
        }));
        // badge_icon opens More in a dialog. Delete is then found by its string resource in the
        // latest dialog's window.
        Screens.tap(play.findViewById(R.id.badge_icon));
        View delete = Jobs.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), play.getString(R.string.delete));
        Screens.tap((View) delete);
        // Delete raises TipsDialogFragment. Idling lets its view exist before shape_right is
        // tapped to confirm.
        Fragment confirm = Jobs.shown(play, com.hoho.yy.im.component.TipsDialogFragment.class);
        Jobs.idle();
        Screens.tap(confirm.requireView().findViewById(R.id.shape_right));
        // Success means no album with id 9412 is left on the server. Long.valueOf with equals
        // compares it against the boxed value stored in the map.
        assertTrue("the server deletes the video", Screens.idleUntil(() -> UserApiHandler.INSTANCE.getAlbums().stream()
                .noneMatch(a -> Long.valueOf(9412L).equals(a.get("albumId"))), 8000));
    }
}
