/*
 * Drives the me module's pages under Robolectric against the handlers behind StandInServer. Most
 * tests log a user in through MeJobsTest's helpers, seed the shared handler singletons (accounts,
 * sent SMS codes, gifts, coin records, VIP plans, greetings), open a page through a router or the
 * main tab, and then tap, type and wait with Screens until the page or the server's state shows
 * the expected result. sendCode ties the phone pages to LoginApiHandler's record of sent codes, so
 * those flows type the code the server actually produced. Tests make fresh accounts and check only
 * data they added, since handler state is kept across tests.
 */
package com.hoho.yy.me;

import com.jalvedex.start.Screens;

import static com.hoho.yy.me.MeJobsTest.clickText;
import static com.hoho.yy.me.MeJobsTest.find;
import static com.hoho.yy.me.MeJobsTest.login;
import static com.hoho.yy.me.MeJobsTest.open;
import static com.jalvedex.start.Screens.dump;
import static com.jalvedex.start.Screens.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.recaptcha.RecaptchaChallenges;
import com.hoho.base.other.AppRouter;
import com.jalvedex.R;
import com.jalvedex.ui.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import standin.ApiServiceHandler;
import standin.GiftApiHandler;
import standin.LoginApiHandler;
import standin.StandInServer;

import com.module.livepull.StandInRoomJobsTest;

/** The me part's account security, anchor income, personal centre and greeting pages, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MeMoreJobsTest {
    @BeforeClass
    public static void server() {
        // Started once for the whole class; the pages opened below load and save through this
        // server's handlers.
        StandInServer.INSTANCE.start();
    }

    /**
     * The input is looked up inside its layout first because the same input id sits in several
     * layouts on one page, e.g. PassWord in both pass_layout and confirm_pass_layout; a plain
     * lookup from parent would always hit the first one.
     */
    static void type(View parent, int layout, int input, String text) {
        ((TextView) parent.findViewById(layout).findViewById(input)).setText(text);
    }

    /** Taps "send code" in a code layout, passes reCAPTCHA and returns the code the server sent to the phone. */
    static String sendCode(Activity page, int codeLayout, String phone) {
        // The count is taken before the tap so that an older SMS to the same phone, from an
        // earlier test, cannot satisfy the wait below.
        int before = LoginApiHandler.INSTANCE.getSentSms().size();
        // The tap raises a reCAPTCHA challenge; the code is only sent after it is passed.
        Screens.tap(page.findViewById(codeLayout).findViewById(R.id.SendCode));
        assertTrue("the user passes reCAPTCHA", idleUntil(() -> RecaptchaChallenges.INSTANCE.pass(), 3000));
        List<LoginApiHandler.SmsCode> sent = LoginApiHandler.INSTANCE.getSentSms();
        // Waits for a new entry whose phone matches, including the country prefix the page adds to
        // the typed digits ("5550123" is sent as "+62 5550123").
        assertTrue(idleUntil(() -> sent.size() > before && phone.equals(sent.get(sent.size() - 1).getPhone()), 5000));
        // The newest entry is the one this tap caused, given the checks above.
        return sent.get(sent.size() - 1).getCode();
    }

    /**
     * Gives an account a phone before login, so the bound-phone pages open instead of the bind
     * page; tests keep the returned Account to read its phone or password later.
     */
    static LoginApiHandler.Account withPhone(String phone) {
        LoginApiHandler.Account a = LoginApiHandler.INSTANCE.newAccount();
        a.setPhone(phone);
        return a;
    }

    @Test
    public void securityBindsAPhoneWithTheSmsCode() {
        // login returns the user id, used at the end to look the account up on the server.
        long id = login("Bea");
        Activity settings = open(() -> AppRouter.INSTANCE.openSettingMain(false));
        Activity security = open(() -> Screens.tap(settings.findViewById(R.id.setting_item1)));
        Activity bind = open(() -> Screens.tap(security.findViewById(R.id.tv_bind_phone)));
        // Only the local digits are typed; the expected phone below carries the "+62 " prefix.
        type(bind.getWindow().getDecorView(), R.id.phoneLayout, R.id.BindPhoneNumber, "5550123");
        String code = sendCode(bind, R.id.codeLayout, "+62 5550123");
        type(bind.getWindow().getDecorView(), R.id.codeLayout, R.id.InputCode, code);
        // The app takes the bind answer and opens the set-password page, so that answer can't open it in the next test.
        assertTrue(open(() -> Screens.tap(bind.findViewById(R.id.shapeButton))) instanceof com.hoho.yy.me.ui.security.BindPhoneSetPassActivity);
        // The bind is confirmed on the server side, not just by the page change.
        assertTrue(idleUntil(() -> "+62 5550123".equals(LoginApiHandler.INSTANCE.account(id).getPhone()), 5000));
    }

    @Test
    public void theBoundPhoneIsChangedWithCodesToTheOldAndTheNewPhone() {
        // The old phone must be bound first, because the change flow sends its first code to it.
        LoginApiHandler.Account a = withPhone("+62 5550001");
        login("Cy", a);
        Activity bound = open(() -> AppRouter.INSTANCE.openBindPhoneOk());
        Activity change = open(() -> Screens.tap(bound.findViewById(R.id.B)));
        // The first code goes to the old phone and is checked before the page for the new number
        // opens.
        String oldCode = sendCode(change, R.id.phone_code, "+62 5550001");
        type(change.getWindow().getDecorView(), R.id.phone_code, R.id.InputCode, oldCode);
        Activity confirm = open(() -> Screens.tap(change.findViewById(R.id.submit_button)));
        type(confirm.getWindow().getDecorView(), R.id.phoneLayout, R.id.BindPhoneNumber, "5550002");
        // The second code goes to the new number typed just above.
        String newCode = sendCode(confirm, R.id.phoneCode, "+62 5550002");
        type(confirm.getWindow().getDecorView(), R.id.phoneCode, R.id.InputCode, newCode);
        Screens.tap(confirm.findViewById(R.id.submit));
        // Reads the same Account object the server updates, so the new phone shows on it.
        assertTrue(idleUntil(() -> "+62 5550002".equals(a.getPhone()), 5000));
    }

    @Test
    public void aPasswordIsSetWithTheCodeSentToTheBoundPhone() {
        LoginApiHandler.Account a = withPhone("+62 5550003");
        login("Dax", a);
        Activity bound = open(() -> AppRouter.INSTANCE.openBindPhoneOk());
        Activity page = open(() -> Screens.tap(bound.findViewById(R.id.C)));
        // The code goes to the already bound phone; no number is typed on this page.
        String code = sendCode(page, R.id.code_layout, "+62 5550003");
        View root = page.getWindow().getDecorView();
        type(root, R.id.code_layout, R.id.InputCode, code);
        type(root, R.id.pass_layout, R.id.PassWord, "newPass9");
        type(root, R.id.confirm_pass_layout, R.id.PassWord, "newPass9");
        Screens.tap(page.findViewById(R.id.submit_button));
        // The server keeps the password as LoginApiHandler.md5 of the plain text, so the typed
        // value is hashed the same way before comparing.
        assertTrue(idleUntil(() -> LoginApiHandler.INSTANCE.md5("newPass9").equals(a.getPassword()), 5000));
    }

    @Test
    public void anchorIncomeShowsTheCoinsAndTheGiftGivers() {
        long id = login("Eve");
        LoginApiHandler.Account fan = LoginApiHandler.INSTANCE.newAccount();
        // A nickname is set so the giver's row can be found by text.
        LoginApiHandler.INSTANCE.user(fan.getUserId()).put("nickName", "Big Fan");
        // The fifth argument is what the givers' list shows in its points column; 300 here and 1
        // to 20 below.
        GiftApiHandler.INSTANCE.getGiven().add(new GiftApiHandler.Given(fan.getUserId(), id, 1, 3, 300, null, System.currentTimeMillis()));
        // Twenty more givers today, with 21 in all, enough that the list needs a second page
        // later.
        for (int i = 1; i <= 20; i++) GiftApiHandler.INSTANCE.getGiven().add(new GiftApiHandler.Given(LoginApiHandler.INSTANCE.newAccount().getUserId(), id, 1, 1, i, null));
        // dayMcoinSum "120" is what the Recommendations tab shows in tv_coin_sum.
        ApiServiceHandler.INSTANCE.getMcoinRecords().put(id, new java.util.ArrayList<>(List.of(Map.of("changeVal", 120.0, "dayMcoinSum", "120",
                "createTime", System.currentTimeMillis(), "fromUserName", "Big Fan", "presentName", "Rose", "title", "Gift", "img", "",
                "status", 0, "presentNum", 3, "sourceType", 16))));
        androidx.fragment.app.FragmentActivity page = open(() -> ARouter.getInstance().build("/me/anchor/income").navigation());
        androidx.viewpager2.widget.ViewPager2 pager = page.findViewById(R.id.pager);
        // Index 1 is "Recommendations" in the tab order checked further down; no smooth scroll, so
        // the switch is immediate.
        pager.setCurrentItem(1, false);
        // tv_coin_sum is null until the tab's fragment is created, hence the null check inside the
        // wait.
        assertTrue("the coins earned", idleUntil(() -> page.findViewById(R.id.tv_coin_sum) != null
                && "120".contentEquals(((TextView) page.findViewById(R.id.tv_coin_sum)).getText()), 8000));
        // The Recommendations page's own views lie on the screen apart and read, and so do the tabs (the picked one too).
        View recommend = find(page.getSupportFragmentManager(), com.hoho.yy.me.ui.AnchorIncomeRecommendFragment.class).getView();
        // Its first visit lists the record on the screen.
        androidx.recyclerview.widget.RecyclerView records = recommend.findViewById(R.id.list_view);
        // Exactly one child for the one seeded record, and that row must have a visible rectangle
        // on screen.
        assertTrue("the record is listed: " + dump(page), idleUntil(() -> records.getChildCount() == 1
                && records.getChildAt(0).getGlobalVisibleRect(new android.graphics.Rect()), 8000));
        // Rectangles of the views already checked; each new view is tested against all of them, so
        // every pair of the seven is compared.
        List<android.graphics.Rect> taken = new java.util.ArrayList<>();
        for (int view : new int[]{R.id.tv_tip, R.id.tv_start_time, R.id.tv_end_time, R.id.recommend_time_zone, R.id.tv_search, R.id.filter_button, R.id.tv_coin_sum}) {
            TextView text = recommend.findViewById(view);
            android.graphics.Rect at = new android.graphics.Rect();
            // A visible rectangle equal to the view's own size means the view is not clipped by
            // any ancestor or by the screen edge.
            assertTrue(text.getText() + " lies on the screen and reads: " + dump(page), text.isShown() && text.getGlobalVisibleRect(at)
                    && at.width() == text.getWidth() && at.height() == text.getHeight() && at.height() > 0 && Screens.readable(text));
            for (android.graphics.Rect other : taken) assertTrue(text.getText() + " lies apart", !android.graphics.Rect.intersects(at, other));
            taken.add(at);
        }
        for (String tab : new String[]{"Live time", "Recommendations", "Gift senders"}) {
            // Each tab label must be found by its text inside the indicator and be readable.
            assertTrue(tab + " reads", Screens.readable(com.hoho.base.Jobs.text(page.findViewById(R.id.indicator), tab)));
        }
        // Index 2 is the "Gift senders" tab.
        pager.setCurrentItem(2, false);
        assertTrue("the giver", idleUntil(() -> dump(page).contains("Big Fan"), 8000));
        // With 20 rows the list fills the page's width, each row shows avatar, name and amount in one line,
        // a pull on the list reloads it and the date opens its picker.
        View givers = find(page.getSupportFragmentManager(), com.hoho.yy.me.ui.GiverRecordFragment.class).getView();
        androidx.recyclerview.widget.RecyclerView list = givers.findViewById(R.id.rvList);
        // The row is located through its name text, so the check holds whatever the row's
        // position.
        View row = list.findContainingItemView(com.hoho.base.Jobs.text(list, "Big Fan"));
        View[] parts = {row.findViewById(R.id.header_view), row.findViewById(R.id.name), row.findViewById(R.id.points)};
        // For avatar, name and amount in turn: the list spans the fragment's width, the part has a
        // size, it overlaps the name vertically (same line), and from the second part on it starts
        // at or right of the previous part's right edge.
        for (int i = 0; i < 3; i++) assertTrue(dump(page), list.getWidth() == givers.getWidth() && parts[i].getWidth() > 0 && parts[i].getHeight() > 0
                && parts[i].getTop() < parts[1].getBottom() && parts[i].getBottom() > parts[1].getTop() && (i == 0 || parts[i - 1].getRight() <= parts[i].getLeft()));
        // 900 is higher than any amount seen so far and becomes the first row after the reload; 21
        // makes 23 senders today.
        GiftApiHandler.INSTANCE.getGiven().add(new GiftApiHandler.Given(LoginApiHandler.INSTANCE.newAccount().getUserId(), id, 1, 1, 900, null));
        GiftApiHandler.INSTANCE.getGiven().add(new GiftApiHandler.Given(LoginApiHandler.INSTANCE.newAccount().getUserId(), id, 1, 1, 21, null));
        // A downward drag on the first row's amount pulls the list to refresh; without the reload
        // the top row would stay at the old amount.
        Screens.drag(parts[2], 400);
        // Rows are ordered highest first, so 900 on top shows that the reload fetched the new
        // data.
        assertTrue("the pull reloads: " + dump(page), idleUntil(() -> ((TextView) list.getChildAt(0).findViewById(R.id.points)).getText().toString().equals("900"), 8000));
        // The 23 senders' second page comes with a scroll to the list's end; yesterday, picked in the date's
        // picker, then lists yesterday's senders from their first page in place of today's.
        java.time.LocalDate yesterday = java.time.LocalDate.now().minusDays(1);
        for (String name : new String[]{"Yan", "Yul"}) {
            long from = LoginApiHandler.INSTANCE.newAccount().getUserId();
            LoginApiHandler.INSTANCE.user(from).put("nickName", name);
            // Noon yesterday in the device's zone keeps both gifts inside yesterday whatever the
            // offset.
            GiftApiHandler.INSTANCE.getGiven().add(new GiftApiHandler.Given(from, id, 1, 1, 50, null,
                    yesterday.atTime(12, 0).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()));
        }
        // The "1" must be the points text of the smallest sender, the last row, and not some other
        // view reading "1".
        java.util.function.BooleanSupplier lastShown = () -> com.hoho.base.Jobs.text(list, "1") != null
                && com.hoho.base.Jobs.text(list, "1").getId() == R.id.points && com.hoho.base.Jobs.text(list, "1").getGlobalVisibleRect(new android.graphics.Rect());
        // Scrolls up by half a list height at a time, up to 8 times, waiting a second after each
        // drag; it stops as soon as the last row is shown.
        for (int i = 0; i < 8 && !idleUntil(lastShown, 1000); i++) Screens.drag(list, -list.getHeight() / 2f);
        // Checked again because the loop may also end by running out of tries.
        assertTrue("the second page's last sender: " + dump(page), lastShown.getAsBoolean());
        Screens.tap(givers.findViewById(R.id.tvTwo));
        assertTrue("the date's picker", idleUntil(() -> find(page.getSupportFragmentManager(), com.hoho.base.ui.widget.dialog.DatePickerDialog.class) != null, 5000));
        // The picker is a DialogFragment in the activity's manager; its view holds three wheels.
        View picker = find(page.getSupportFragmentManager(), com.hoho.base.ui.widget.dialog.DatePickerDialog.class).requireView();
        // The wheels use 0-based indexes: the year wheel counts from 1900, and month and day are
        // one below their calendar numbers, so the third month is index 2.
        turnTo(picker.findViewById(R.id.pickerViewYear), yesterday.getYear() - 1900);
        turnTo(picker.findViewById(R.id.pickerViewMonth), yesterday.getMonthValue() - 1);
        turnTo(picker.findViewById(R.id.pickerViewDay), yesterday.getDayOfMonth() - 1);
        Screens.tap(picker.findViewById(R.id.tvDetermine));
        // Exactly two rows, both yesterday's senders shown; the count of 2 also shows today's 23
        // are gone and the list restarted from its first page.
        assertTrue("yesterday's senders replace today's: " + dump(page), idleUntil(() -> list.getChildCount() == 2
                && com.hoho.base.Jobs.text(list, "Yul") != null && com.hoho.base.Jobs.text(list, "Yul").isShown()
                && com.hoho.base.Jobs.text(list, "Yan") != null && com.hoho.base.Jobs.text(list, "Yan").isShown(), 8000));
        // Passes when the loading text is absent or hidden within 3 seconds.
        assertTrue("no lasting Loading…: " + dump(page), idleUntil(() -> com.hoho.base.Jobs.text(givers, "Loading…") == null
                || !com.hoho.base.Jobs.text(givers, "Loading…").isShown(), 3000));
    }

    /** Turns a date picker's wheel with the finger, an item at a time, until the item at index is in its middle. */
    private static void turnTo(android.widget.NumberPicker wheel, int index) {
        // Drags a third of the wheel's height per step, downward while the value is above the
        // target and upward while it is below, for at most 40 steps.
        for (int i = 0; i < 40 && wheel.getValue() != index; i++) Screens.drag(wheel, (wheel.getValue() > index ? 1 : -1) * wheel.getHeight() / 3f);
        // Fails if 40 steps were not enough or a drag overshot and the loop ended on the count.
        assertEquals("the wheel's item", index, wheel.getValue());
    }

    /** After two lives with a gift from a viewer in each, Live time lists both lives and Gift senders both senders with their ages. */
    @Test
    public void anchorIncomeListsTheLivesAndTheGiftSendersWithTheirAges() throws java.io.IOException {
        long id = login("Liv");
        // The gift with id 8501 and price 10 that both viewers send below.
        GiftApiHandler.INSTANCE.getGifts().add(Map.of("presentId", 8501L, "presentName", "Rose", "price", 10));
        Map<String, Integer> ages = Map.of("Ana", 20, "Ben", 31);
        for (Map.Entry<String, Integer> sender : ages.entrySet()) {
            long viewer = LoginApiHandler.INSTANCE.newAccount().getUserId();
            LoginApiHandler.INSTANCE.user(viewer).put("nickName", sender.getKey());
            // Born that many years and one more day ago, so the birthday has just passed and the
            // shown age is exactly the given number, e.g. 20 for Ana.
            LoginApiHandler.INSTANCE.user(viewer).put("birthday", java.time.LocalDate.now().minusYears(sender.getValue()).minusDays(1)
                    .atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli());
            ApiServiceHandler.INSTANCE.credit(viewer, 0, 10L, 0);
            // As the anchor's and the viewer's apps do: the anchor goes live, the viewer gives a gift, the anchor ends the live.
            String opened = StandInRoomJobsTest.send(id, "POST", "/hoho-api-app/live_room/open", "{\"roomType\":1,\"roomName\":\"Evening\"}");
            // The room id comes back under data.roomId and is needed for both the gift and the
            // close.
            long roomId = com.google.gson.JsonParser.parseString(opened).getAsJsonObject().getAsJsonObject("data").get("roomId").getAsLong();
            StandInRoomJobsTest.send(viewer, "POST", "/acme-api-app/present/give", "{\"presentId\":8501,\"toUserIds\":[" + id + "],\"roomId\":" + roomId + "}");
            // Each loop pass opens and closes its own room, giving two lives in total.
            StandInRoomJobsTest.send(id, "POST", "/hoho-api-app/live_room/close/" + roomId, "{}");
        }
        androidx.fragment.app.FragmentActivity page = open(() -> ARouter.getInstance().build("/me/anchor/income").navigation());
        // The list may not exist yet, so its type is checked before its child count of 2.
        assertTrue("both lives are listed: " + dump(page), idleUntil(() -> page.findViewById(R.id.rv_detail) instanceof androidx.recyclerview.widget.RecyclerView
                && ((androidx.recyclerview.widget.RecyclerView) page.findViewById(R.id.rv_detail)).getChildCount() == 2
                && page.findViewById(R.id.rv_detail).isShown(), 8000));
        // The user picks a range a year back through the dates' pickers and searches: it has no lives.
        View lives = find(page.getSupportFragmentManager(), com.hoho.yy.me.ui.AnchorIncomeLiveTimeFragment.class).getView();
        // The date views are taken as children of the parent of R.id.gj.
        android.view.ViewGroup dates = (android.view.ViewGroup) lives.findViewById(R.id.gj).getParent();
        for (int date : new int[]{R.id.tv_start_time, R.id.Cm}) {
            // The page's own start date, not a listed live's.
            for (int i = 0; i < dates.getChildCount(); i++) if (dates.getChildAt(i).getId() == date) Screens.tap(dates.getChildAt(i));
            View picker = com.hoho.base.Jobs.shown(page, com.hoho.base.ui.widget.dialog.DatePickerDialog.class).requireView();
            android.widget.NumberPicker year = picker.findViewById(R.id.pickerViewYear);
            // The year is moved back one step directly rather than by dragging; month and day stay
            // as they were.
            year.setValue(year.getValue() - 1);
            Screens.tap(picker.findViewById(R.id.tvDetermine));
        }
        Screens.tap(lives.findViewById(R.id.tv_search));
        // Needs both the empty text shown and R.id.mh hidden.
        assertTrue("no lives a year back: " + dump(page), idleUntil(() -> com.hoho.base.Jobs.text(lives, "No data yet") != null
                && com.hoho.base.Jobs.text(lives, "No data yet").isShown() && !lives.findViewById(R.id.mh).isShown(), 8000));
        // The tab is chosen by its text here rather than by pager index.
        clickText(page.findViewById(R.id.indicator), "Gift senders");
        assertTrue("both senders are listed: " + dump(page), idleUntil(() -> dump(page).contains("Ana") && dump(page).contains("Ben"), 8000));
        androidx.recyclerview.widget.RecyclerView senders = page.findViewById(R.id.rvList);
        for (Map.Entry<String, Integer> sender : ages.entrySet()) {
            // The row is found through the sender's name, then its sexAge view must read the age
            // from the map.
            View row = senders.findContainingItemView(com.hoho.base.Jobs.text(senders, sender.getKey()));
            assertEquals(sender.getKey() + "'s age", String.valueOf(sender.getValue()), ((TextView) row.findViewById(R.id.sexAge)).getText().toString());
        }
    }

    @Test
    public void theMeTabsShopShortcutOpensTheStore() {
        login("Sho");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // main_four_tab is the me tab; its views appear only after its fragment loads, hence the
        // wait below.
        Screens.tap(main.findViewById(R.id.main_four_tab));
        assertTrue(idleUntil(() -> main.findViewById(R.id.shopLayout) != null && main.findViewById(R.id.shopLayout).isShown(), 5000));
        Activity store = open(() -> Screens.tap(main.findViewById(R.id.shopLayout)));
        // An exact class comparison, so a subclass of the store page would fail.
        assertEquals(com.hoho.yy.me.ui.decorate.StoreActivityV1.class, store.getClass());
    }

    /** The me tab's VIP entry opens the VIP centre: a short balance is offered a recharge, a VIP bought with diamonds shows its success page. */
    @Test
    public void theMeTabsVipEntryBuysVipWithDiamonds() {
        LoginApiHandler.Account a = LoginApiHandler.INSTANCE.newAccount();
        // The key 5 and the value are kept as given; the purchase flow needs this entry.
        a.getOpenIds().put(5, "google-" + a.getUserId()); // only a bound account buys
        long id = login("Vera", a);
        // Waits until the app's UserManager holds this user before MainActivity is built.
        assertTrue(idleUntil(() -> com.hoho.base.model.UserManager.Companion.getDefault().getUserData() != null
                && String.valueOf(id).equals(com.hoho.base.model.UserManager.Companion.getDefault().getUserData().getUserId()), 5000));
        // A HashMap is needed because Map.of takes at most ten pairs and these are ten; the last
        // two go in with put.
        Map<String, Object> plan = new java.util.HashMap<>(Map.of("ssSettingId", "21", "ssName", "Month", "diamond", "300", "price", "300",
                "ssTime", "30", "payType", 0, "perMonthPrice", "10", "saveRate", "0", "relSsId", ""));
        plan.put("isDisplaySaveRate", false);
        plan.put("subscription", false);
        // Cleared so that this 300-diamond plan is the only one offered.
        standin.UserApiHandler.INSTANCE.getVipPlans().clear();
        standin.UserApiHandler.INSTANCE.getVipPlans().add(plan);
        // 100 diamonds is below the plan's 300, so the first purchase attempt should end in the
        // recharge tip.
        ApiServiceHandler.INSTANCE.credit(id, 0, 100, 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        Screens.tap(main.findViewById(R.id.main_four_tab));
        assertTrue(idleUntil(() -> main.findViewById(R.id.vipText) != null && main.findViewById(R.id.vipText).isShown(), 5000));
        androidx.fragment.app.FragmentActivity centre = open(() -> Screens.tap(main.findViewById(R.id.vipText)));
        assertEquals(com.hoho.user.ui.VipCenterActivity.class, centre.getClass());
        buyVip(centre);
        assertTrue("a recharge is offered", idleUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && MeJobsTest.hasText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), centre.getString(R.string.vip_recharge_tip)), 5000));
        // Dismissed so the second attempt starts without the tip dialog open.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        // Another 400 makes 500, enough for the 300-diamond plan.
        ApiServiceHandler.INSTANCE.credit(id, 0, 400, 0);
        Activity success = open(() -> buyVip(centre));
        assertEquals(com.hoho.user.ui.widget.VipPaySuccessActivity.class, success.getClass());
        // The handler records the VIP end time per user; it must now lie in the future.
        assertTrue(standin.UserApiHandler.INSTANCE.getVipUntil().get(id) > System.currentTimeMillis());
    }

    /** In the VIP centre: the plans, "become VIP", and yes to paying with diamonds. */
    private static void buyVip(androidx.fragment.app.FragmentActivity centre) {
        androidx.fragment.app.Fragment vip = centre.getSupportFragmentManager().findFragmentById(R.id.fl_vip_center);
        // The VIP fragment loads its view after the activity; top_list_text must exist before it
        // is tapped.
        assertTrue(idleUntil(() -> vip.getView() != null && vip.getView().findViewById(R.id.top_list_text) != null, 5000));
        // Never true, so this always idles the full second; its result is ignored.
        idleUntil(() -> false, 1000);
        Screens.tap(vip.getView().findViewById(R.id.top_list_text));
        // A one-element array, because the lambda cannot assign a local variable but can fill an
        // array slot.
        androidx.fragment.app.Fragment[] plans = new androidx.fragment.app.Fragment[1];
        assertTrue(idleUntil(() -> (plans[0] = find(vip.getChildFragmentManager(), com.hoho.user.ui.dialog.VipRechargeDialog.class)) != null
                && plans[0].getView() != null, 3000));
        Screens.tap(plans[0].getView().findViewById(R.id.btn_become_vip));
        // The confirm tip is shown through the activity's fragment manager, not the VIP fragment's
        // child manager that held the plans dialog.
        androidx.fragment.app.FragmentManager fm = plans[0].requireActivity().getSupportFragmentManager();
        assertTrue(idleUntil(() -> fm.findFragmentByTag("TipDialog") != null && fm.findFragmentByTag("TipDialog").getView() != null, 3000));
        // tv_right is the yes button that pays with diamonds.
        Screens.tap(fm.findFragmentByTag("TipDialog").getView().findViewById(R.id.tv_right));
    }

    @Test
    public void theMeTabOpensThePersonalCentreWithTheUsersData() {
        long id = login("Fay");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        Screens.tap(main.findViewById(R.id.main_four_tab));
        // userInfoLayout appears once the me tab's fragment has loaded.
        assertTrue(idleUntil(() -> main.findViewById(R.id.userInfoLayout) != null, 5000));
        Activity centre = open(() -> Screens.tap(main.findViewById(R.id.userInfoLayout)));
        // Both the nickname and the numeric user id must show on the personal centre page.
        assertTrue(idleUntil(() -> dump(centre).contains("Fay") && dump(centre).contains(String.valueOf(id)), 8000));
    }

    @Test
    public void greetingsAreAddedListedAndDeleted() {
        long id = login("Gil");
        androidx.fragment.app.FragmentActivity list = open(() -> AppRouter.UserCenterRouter.INSTANCE.openGreeting());
        clickText(list.getWindow().getDecorView(), list.getString(R.string.add_greeting));
        // The add dialog is a fragment; it is looked up by class once it appears.
        assertTrue(dump(list), idleUntil(() -> find(list.getSupportFragmentManager(), com.hoho.yy.me.ui.dialog.AddGreetingDialog.class) != null, 3000));
        com.hoho.yy.me.ui.dialog.AddGreetingDialog dialog = (com.hoho.yy.me.ui.dialog.AddGreetingDialog)
                find(list.getSupportFragmentManager(), com.hoho.yy.me.ui.dialog.AddGreetingDialog.class);
        // option1 in the dialog opens the page where the greeting text is typed.
        Activity add = open(() -> Screens.tap(dialog.getDialog().findViewById(R.id.option1)));
        assertTrue(idleUntil(() -> add.findViewById(R.id.et_greeting_text) != null, 3000));
        ((TextView) add.findViewById(R.id.et_greeting_text)).setText("Hello, nice to meet you");
        clickText(add.getWindow().getDecorView(), add.getString(R.string.save));
        // The server stores greetings per user id; exactly one must exist after saving.
        assertTrue(idleUntil(() -> ApiServiceHandler.INSTANCE.getGreetings().get(id) != null
                && ApiServiceHandler.INSTANCE.getGreetings().get(id).size() == 1, 5000));
        // Opening the list again makes it load from the server, showing the saved greeting came
        // back from there.
        Activity again = open(() -> AppRouter.UserCenterRouter.INSTANCE.openGreeting());
        androidx.recyclerview.widget.RecyclerView rows = again.findViewById(R.id.recycler_list);
        assertTrue(idleUntil(() -> dump(again).contains("Hello, nice to meet you") && rows.getChildCount() == 1, 5000));
        Screens.tap(rows.getChildAt(0).findViewById(R.id.iv_greeting_delete));
        // Deletion must reach the server, leaving this user's list empty.
        assertTrue(idleUntil(() -> ApiServiceHandler.INSTANCE.getGreetings().get(id).isEmpty(), 5000));
        // The page must then drop its row as well.
        assertTrue(idleUntil(() -> rows.getChildCount() == 0, 3000));
    }

    /** A decoration cell that showed a ride's 120dp icon shows the next item's icon at the layout's own size again. */
    @Test
    public void aReboundDecorationCellDropsTheRidesIconSize() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // A detached parent only supplies the context and layout params for inflating cells.
        android.widget.FrameLayout parent = new android.widget.FrameLayout(host);
        com.google.gson.Gson gson = new com.google.gson.Gson();
        decoration.DecorationAdapter mine = new decoration.DecorationAdapter();
        // Type 2 is bound first and type 4 after, as the javadoc's ride and then another item.
        mine.setList(List.of(gson.fromJson("{\"decorateType\":2,\"isExpire\":true}", com.hoho.base.model.MyDecorationVo.class),
                gson.fromJson("{\"decorateType\":4,\"isExpire\":true}", com.hoho.base.model.MyDecorationVo.class)));
        com.chad.library.adapter.base.viewholder.BaseViewHolder cell = mine.onCreateViewHolder(parent, 0);
        // Binding two items to the same holder in turn is what happens when a cell is recycled;
        // the second bind must undo the first's size.
        mine.onBindViewHolder(cell, 0);
        mine.onBindViewHolder(cell, 1);
        // WRAP_CONTENT is taken as the layout's own size that must come back after the ride.
        assertEquals(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, cell.getView(R.id.iv_decoration).getLayoutParams().width);
        com.hoho.yy.me.ui.adapter.DecorateAdapter2 store = new com.hoho.yy.me.ui.adapter.DecorateAdapter2();
        store.setList(List.of(gson.fromJson("{\"decorateType\":2,\"icon\":\"\",\"decorateName\":\"Ride\"}", com.hoho.base.model.DecorateVo.class),
                gson.fromJson("{\"decorateType\":4,\"icon\":\"\",\"decorateName\":\"Frame\"}", com.hoho.base.model.DecorateVo.class)));
        // The same check on the store's adapter, which keeps the icon's height rather than its
        // width.
        com.chad.library.adapter.base.viewholder.BaseViewHolder item = store.onCreateViewHolder(parent, 0);
        store.onBindViewHolder(item, 0);
        store.onBindViewHolder(item, 1);
        assertEquals(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, item.getView(R.id.iv_decorate).getLayoutParams().height);
    }
}
