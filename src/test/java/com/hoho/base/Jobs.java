package com.hoho.base;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.base.login.core.LoginViewModel;
import com.hoho.base.model.UserManager;
import com.hoho.net.ApiResult;
import com.jalvedex.start.Screens;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.StandInState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

/** What the foundation job tests share: log in as the app does, run a suspend call, find views and dialogs. */
public final class Jobs {
    private Jobs() {
    }

    /** Logs in as a guest through the login view model, against the stand-in server. */
    public static void login() {
        // A session that an earlier test ended on the server (log out, forced offline) doesn't count.
        if (UserManager.Companion.getDefault().isLogin() && com.tencent.imsdk.v2.V2TIMManager.getInstance().getLoginUser() != null
                && StandInState.INSTANCE.getTokens().containsKey(UserManager.Companion.getDefault().getAccessToken())) return;
        LoginViewModel vm = new LoginViewModel();
        vm.postGuestLogin(null, () -> Unit.INSTANCE);
        assertTrue("guest login", Screens.idleUntil(() -> vm.getGuestLoginResult().getValue() instanceof ApiResult.Success, 8000));
        assertTrue(UserManager.Companion.getDefault().isLogin());
    }

    public static <T> T await(Function2<CoroutineScope, Continuation<? super T>, Object> block) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    /** The next activity the app started. */
    public static Intent nextIntent(long timeoutMs) {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = new Intent[1];
        Screens.idleUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, timeoutMs);
        return next[0];
    }

    /** Starts the activity of the next intent the app fired. */
    @SuppressWarnings("unchecked")
    public static <A extends FragmentActivity> A next(Class<A> type) {
        Intent next = nextIntent(5000);
        assertNotNull("the app starts " + type.getSimpleName(), next);
        assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().equals(type.getName()));
        return Robolectric.buildActivity(type, next).setup().visible().get();
    }

    @SuppressWarnings("unchecked")
    public static <F extends Fragment> F shown(FragmentActivity activity, Class<F> type) {
        Object[] found = new Object[1];
        Screens.idleUntil(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) found[0] = f;
            return found[0] != null;
        }, 10000);
        assertNotNull(type.getSimpleName() + " is shown", found[0]);
        return (F) found[0];
    }

    public static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V v = find(((ViewGroup) root).getChildAt(i), type);
                if (v != null) return v;
            }
        }
        return null;
    }

    public static TextView text(View root, CharSequence text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contentEquals(text)) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView v = text(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /**
     * Whether a button whose picture is a placeholder says the word: a shown, readable text of it lies on the button
     * (a text in the button's parent over its centre, or the word a WordImageView writes itself).
     */
    public static boolean says(View button, String word) {
        if (button == null || !button.isShown() || button.getWidth() == 0) return false;
        if (button instanceof com.hoho.base.ui.widget.WordImageView) {
            return word.contentEquals(button.getContentDescription())
                    && Screens.readable(button, ((com.hoho.base.ui.widget.WordImageView) button).getWordPaint().getColor());
        }
        TextView text = text((View) button.getParent(), word);
        return text != null && text.isShown() && Screens.readable(text) && new android.graphics.Rect(text.getLeft(), text.getTop(),
                text.getRight(), text.getBottom()).contains(button.getLeft() + button.getWidth() / 2, button.getTop() + button.getHeight() / 2);
    }

    public static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
