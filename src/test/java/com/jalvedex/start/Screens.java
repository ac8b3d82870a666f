package com.jalvedex.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** What the start and the tests share: wait for the app's own navigation, print a screen, save it as a PNG. */
public final class Screens {
    private Screens() {
    }

    /** Runs the main looper, giving the app's background work (network, database) time, until a condition holds. */
    public static boolean idleUntil(java.util.function.BooleanSupplier done, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return done.getAsBoolean();
    }

    /** The next activity the app starts, waiting up to the timeout for it. */
    public static Intent nextActivity(Application app, long timeoutMs) {
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, timeoutMs);
        return next[0];
    }

    /** The screen's views, one a line: type, id, text, indented by depth; hidden views are marked. */
    public static String dump(Activity activity) {
        StringBuilder out = new StringBuilder(activity.getClass().getName()).append('\n');
        dump(activity.getWindow().getDecorView(), 1, out);
        return out.toString();
    }

    private static void dump(View view, int depth, StringBuilder out) {
        out.append("  ".repeat(depth)).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException ignored) {
                out.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view.getVisibility() != View.VISIBLE) out.append(view.getVisibility() == View.GONE ? " (gone)" : " (invisible)");
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) dump(group.getChildAt(i), depth + 1, out);
        }
    }

    /** Draws the screen into target/screens/NAME.png. */
    public static File png(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
