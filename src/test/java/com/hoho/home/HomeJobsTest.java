package com.hoho.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;


import com.hoho.home.ui.HomeGameListActivity;
import com.hoho.home.ui.SearchActivity;
import com.jalvedex.R;
import com.jalvedex.start.Screens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import com.hoho.base.other.AppRouter;

import standin.HomeApiHandler;
import standin.LiveRoomApiHandler;
import standin.StandInServer;

/** The jobs of issue 6: search and the game list. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    @BeforeClass
    public static void server() {
        StandInServer.INSTANCE.start();
    }

    private static Map<String, Object> user(long id, String name) {
        Map<String, Object> u = new HashMap<>();
        u.put("userId", String.valueOf(id));
        u.put("nickName", name);
        u.put("userType", 0);
        HomeApiHandler.INSTANCE.getUsers().add(u);
        return u;
    }

    private static Activity next(Class<? extends Activity> type) {
        Intent intent = Screens.nextActivity(RuntimeEnvironment.getApplication(), 5000);
        assertNotNull("a screen opens", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    private static boolean shows(Activity activity, String text, long ms) {
        return Screens.idleUntil(() -> Screens.dump(activity).contains("\"" + text + "\""), ms);
    }

    @Test
    public void searchFindsAUserByNameAndShowsRecommendedRooms() {
        user(9201, "Seabird");
        user(9202, "Pebble");
        Map<String, Object> room = new HashMap<>();
        room.put("roomId", 9250);
        room.put("roomName", "Night Songs");
        room.put("hotCount", 30);
        LiveRoomApiHandler.INSTANCE.getRooms().add(room);
        AppRouter.INSTANCE.openSearchAnchor();
        Activity search = next(SearchActivity.class);
        assertTrue(Screens.dump(search), shows(search, "Night Songs", 5000));
        EditText input = search.findViewById(R.id.search_input);
        input.setText("sea");
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertTrue(Screens.dump(search), shows(search, "Seabird", 5000));
        assertTrue(!Screens.dump(search).contains("\"Mountain\""));
    }

    @Test
    public void gameListShowsTheServersMiniGames() {
        Map<String, Object> game = new HashMap<>();
        game.put("gameId", 7);
        game.put("gameName", "Fruit Party");
        game.put("url", "https://games.example/fruit?a=1");
        game.put("userCount", 12);
        HomeApiHandler.INSTANCE.getGames().add(game);
        AppRouter.GameRouter.INSTANCE.openGameHome();
        Activity games = next(HomeGameListActivity.class);
        assertTrue(Screens.dump(games), shows(games, "Fruit Party", 5000));
        assertTrue(shows(games, "12", 1000));
    }
}
