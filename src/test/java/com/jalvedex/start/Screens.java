package com.jalvedex.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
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
            out.append(" #").append(entryName(view));
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view.getVisibility() != View.VISIBLE) out.append(view.getVisibility() == View.GONE ? " (gone)" : " (invisible)");
        else if (view.isShown() && reach(view) != null) out.append(" (").append(reach(view)).append(')');
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) dump(group.getChildAt(i), depth + 1, out);
        }
    }

    /** Why a shown view can't be tapped or read: it has no size, or lies outside its window where no parent scrolls to it; null when it can. */
    private static String reach(View view) {
        if (view.getWidth() == 0 || view.getHeight() == 0) return "no size";
        if (view.getGlobalVisibleRect(new Rect())) return null;
        for (android.view.ViewParent p = view.getParent(); p instanceof View; p = p.getParent()) {
            View v = (View) p;
            if (v.canScrollVertically(1) || v.canScrollVertically(-1) || v.canScrollHorizontally(1) || v.canScrollHorizontally(-1)) return "scrolls to it";
        }
        return "off screen";
    }

    /**
     * Taps a view as a user would: it must be shown, with a size, on its window (a page that scrolls is scrolled to it
     * first). Fails the test when the control is out of the user's reach.
     */
    public static boolean tap(View view) {
        if (view == null) throw new AssertionError("no view to tap");
        shadowOf(Looper.getMainLooper()).idle();
        String name = view.getClass().getSimpleName() + (view.getId() == View.NO_ID ? "" : " #" + entryName(view));
        if (!view.isShown()) throw new AssertionError(name + " is not shown");
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        String why = reach(view);
        if (why != null) throw new AssertionError(name + " can't be tapped: " + why);
        return view.performClick();
    }

    /** Waits up to 10 s while the clock runs on, 100 ms a step, for what takes time to settle (a list's spring, a row's slide). */
    public static boolean settles(java.util.function.BooleanSupplier done) {
        return idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return done.getAsBoolean();
        }, 10000);
    }

    /**
     * Drags a finger across a shown view, as a user pulls or scrolls a list: down at its centre, then dy pixels
     * (positive pulls down) in steps, then up; the events go through the window, as a finger's do.
     */
    public static void drag(View view, float dy) {
        shadowOf(Looper.getMainLooper()).idle();
        if (!view.isShown()) throw new AssertionError(view.getClass().getSimpleName() + " is not shown");
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        View root = view.getRootView();
        long down = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_MOVE, x, y + dy * i / 20, 0));
        }
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, x, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Whether a shown text can be read: its colour against the first opaque colour drawn behind its centre (its own
     * background, a view drawn before it there, or a parent's; the window's white where none) has a contrast ratio of
     * at least 3.
     */
    public static boolean readable(TextView text) {
        return readable(text, text.getCurrentTextColor());
    }

    /** The same for a view that draws its text itself, in the given colour. */
    public static boolean readable(View text, int textColor) {
        return readable(textColor, behind(text));
    }

    /** The first opaque colour drawn behind a view's centre: its own background, a view drawn before it there, or a parent's. */
    public static int behind(View text) {
        Integer behind = colorOf(text);
        View child = text;
        for (android.view.ViewParent p = text.getParent(); behind == null && p instanceof ViewGroup; p = p.getParent()) {
            ViewGroup group = (ViewGroup) p;
            Rect at = new Rect();
            text.getDrawingRect(at);
            group.offsetDescendantRectToMyCoords(text, at);
            for (int i = group.indexOfChild(child) - 1; behind == null && i >= 0; i--) {
                View under = group.getChildAt(i);
                if (under.getVisibility() == View.VISIBLE && colorOf(under) != null
                        && new Rect(under.getLeft(), under.getTop(), under.getRight(), under.getBottom()).contains(at.centerX(), at.centerY())) {
                    behind = colorOf(under);
                }
            }
            if (behind == null) behind = colorOf(group);
            child = group;
        }
        return behind == null ? android.graphics.Color.WHITE : behind;
    }

    /** Whether a text's colour, blended by its alpha over the colour behind it, reads on it, as on a room's ground that an image draws (no view's background). */
    public static boolean readable(int textColor, int behind) {
        textColor = androidx.core.graphics.ColorUtils.compositeColors(textColor, behind | 0xFF000000);
        double a = luminance(textColor) + 0.05, b = luminance(behind) + 0.05;
        return Math.max(a, b) / Math.min(a, b) >= 3;
    }

    /** A view's background colour when it is mostly opaque, else null. */
    private static Integer colorOf(View view) {
        android.graphics.drawable.Drawable bg = view.getBackground();
        Integer color = bg instanceof android.graphics.drawable.ColorDrawable ? Integer.valueOf(((android.graphics.drawable.ColorDrawable) bg).getColor())
                : bg instanceof android.graphics.drawable.GradientDrawable && ((android.graphics.drawable.GradientDrawable) bg).getColor() != null
                ? Integer.valueOf(((android.graphics.drawable.GradientDrawable) bg).getColor().getDefaultColor()) : null;
        return color != null && android.graphics.Color.alpha(color) > 0x80 ? color : null;
    }

    private static double luminance(int color) {
        double[] c = {android.graphics.Color.red(color) / 255.0, android.graphics.Color.green(color) / 255.0, android.graphics.Color.blue(color) / 255.0};
        for (int i = 0; i < 3; i++) c[i] = c[i] <= 0.03928 ? c[i] / 12.92 : Math.pow((c[i] + 0.055) / 1.055, 2.4);
        return 0.2126 * c[0] + 0.7152 * c[1] + 0.0722 * c[2];
    }

    private static String entryName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            return String.valueOf(view.getId());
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
