/*
 * Checks presence end to end. An account is set up on the server as a callable anchor, and it
 * signs in through the app API over plain OkHttp. Its profile is then opened in
 * PersonalCenterActivity and called. A chat opened from that profile must read Online, and after
 * the anchor's logout call a second chat must read Offline. anchorApp plays the anchor's own
 * device, and chatReads opens a new chat each time so the status is read afresh.
 */
package com.hoho.msg;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hoho.base.other.AppRouter;
import com.hoho.msg.ui.C2CChatActivity;
import com.hoho.yy.me.ui.personal.PersonalCenterActivity;
import com.jalvedex.start.Screens;
import com.tuktak.client.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import standin.CallApiHandler;
import standin.LoginApiHandler;
import standin.StandInServer;

/** The server knows who is online from their sign-in: a signed-in anchor is called from its profile and reads online until it logs out. */
@RunWith(RobolectricTestRunner.class)
public class PresenceJobsTest {
    @BeforeClass
    public static void server() {
        StandInServer.INSTANCE.start();
    }

    /** A request the anchor's own app sends to the server; the answer. */
    private static JsonObject anchorApp(String path, String token) throws IOException {
        // Every request is an empty-bodied POST to the host in the app.api.host system property.
        // The user-token header is left off when token is null, as for the login, which has no
        // token yet.
        Request.Builder post = new Request.Builder().url(System.getProperty("app.api.host") + path).post(RequestBody.create(new byte[0]));
        if (token != null) post.header("user-token", token);
        // try-with-resources closes the response. The body is parsed as a JSON object, so an
        // answer that is not an object throws instead of returning.
        try (Response r = new OkHttpClient().newCall(post.build()).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }

    /** Opens the chat from the profile's chat button: its title reads the peer's status as the word given. */
    private static void chatReads(Activity centre, String word) {
        Screens.tap(centre.findViewById(R.id.tv_center_three));
        C2CChatActivity chat = MsgJobsTest.next(C2CChatActivity.class);
        View status = chat.findViewById(R.id.view_c2c_online);
        // Passes only if, within five seconds, the status view is shown and holds a view with the
        // given word. The screen dump becomes the failure message.
        assertTrue(word + ": " + Screens.dump(chat), Screens.idleUntil(() -> status.isShown() && com.hoho.base.Jobs.text(status, word) != null, 5000));
    }

    @Test
    public void aSignedInAnchorIsCalledFromItsProfileAndReadsOnlineUntilItLogsOut() throws IOException {
        MsgJobsTest.login();
        LoginApiHandler.Account anchor = LoginApiHandler.INSTANCE.newAccount();
        long id = anchor.getUserId();
        // The password is stored as its md5 hash, the same hash the login below sends, so the two
        // must agree.
        anchor.setPassword(LoginApiHandler.INSTANCE.md5("secret"));
        Map<String, Object> u = LoginApiHandler.INSTANCE.user(id);
        u.put("nickName", "Ana");
        u.put("userType", 5);
        // The user map is changed in place, so when the app loads this id it gets the nick name
        // Ana along with these type and call fields.
        u.put("canCall", true);
        // The anchor signs in on its own phone, with its ID and password.
        String token = anchorApp("/hoho-api-app/account/login?accountType=2&account=" + id + "&password=" + LoginApiHandler.INSTANCE.md5("secret"), null)
                .getAsJsonObject("data").get("accessToken").getAsString();
        // Camera and microphone are granted in advance, so opening CallActivity has no permission
        // request to stop at.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
        AppRouter.UserCenterRouter.INSTANCE.openPersonalCenterIfNotNull(String.valueOf(id));
        PersonalCenterActivity centre = MsgJobsTest.next(PersonalCenterActivity.class);
        assertTrue(Screens.dump(centre), Screens.idleUntil(() -> centre.findViewById(R.id.tv_center_one).isShown(), 8000));
        Screens.tap(centre.findViewById(R.id.tv_center_one));
        MsgJobsTest.next(com.android.video.ui.CallActivity.class);
        // The ring is proven on the server: some recorded call must name id as its callee.
        assertTrue("the anchor's phone rings", Screens.idleUntil(() -> CallApiHandler.INSTANCE.getCalls().stream().anyMatch(c -> c.getCallee() == id), 8000));
        // Online is read while the anchor's login token is still live. The logout below ends that
        // session before Offline is expected.
        chatReads(centre, "Online");
        anchorApp("/hoho-api-app/account/logout", token);
        chatReads(centre, "Offline");
    }
}
