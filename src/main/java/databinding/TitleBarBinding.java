/*
 * Binds a title bar layout's nine required views, which are text views, icons, a FrameLayout and
 * two plain Views, under a ConstraintLayout root. Callers can inflate it with or without a parent,
 * or bind a view that is already inflated; every inflate path ends in bind. bind checks the ids
 * one after another and throws on the first that is missing. Besides the usual overloads, a
 * two-argument inflate always attaches the bar to the given container.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalvedex.R;

/**
 * Binding for R.layout.title_bar_databinding: the views that its callers use, under a ConstraintLayout root.
 */
public final class TitleBarBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final AppCompatImageView leftIcon;

    @NonNull
    public final AppCompatImageView rightIcon;

    @NonNull
    public final AppCompatTextView rightText;

    @NonNull
    public final AppCompatTextView centerText;

    @NonNull
    public final FrameLayout titleBarLayout;

    /**
     * backgroundView and divider are typed as plain View, so bind accepts a view of any class for
     * these ids without a cast failure.
     */
    @NonNull
    public final View backgroundView;

    @NonNull
    public final View divider;

    private TitleBarBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView titleText, @NonNull AppCompatImageView backIcon, @NonNull AppCompatImageView leftIcon, @NonNull AppCompatImageView rightIcon, @NonNull AppCompatTextView rightText, @NonNull AppCompatTextView centerText, @NonNull FrameLayout titleBarLayout, @NonNull View backgroundView, @NonNull View divider) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.backIcon = backIcon;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.rightText = rightText;
        this.centerText = centerText;
        this.titleBarLayout = titleBarLayout;
        this.backgroundView = backgroundView;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Unattached inflate: the caller adds getRoot to a container later.
        return inflate(inflater, null, false);
    }

    /** Inflates the layout and adds its root to parent. */
    @NonNull
    public static TitleBarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A shortcut for the three-argument form with attachToParent true. parent is @NonNull here
        // because addView is called on it.
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static TitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false keeps the returned View the layout's own root, which bind needs.
        // With true the inflater would return parent, and the ConstraintLayout cast in bind would
        // apply to the wrong view.
        View root = inflater.inflate(R.layout.title_bar_databinding, parent, false);
        // Attaching happens only here, after inflation, so the root is added to parent exactly
        // once.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleBarBinding bind(@NonNull View rootView) {
        // Each lookup reuses id so the shared error path can name the view that was missing.
        int id;
        id = R.id.title_text;
        AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.back_icon;
        AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
        if (backIcon == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.left_icon;
        AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
        if (leftIcon == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.right_icon;
        AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
        if (rightIcon == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.right_text;
        AppCompatTextView rightText = ViewBindings.findChildViewById(rootView, id);
        if (rightText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.center_text;
        AppCompatTextView centerText = ViewBindings.findChildViewById(rootView, id);
        if (centerText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.title_bar_layout;
        // A view with this id that is not a FrameLayout fails with ClassCastException at this
        // assignment, not with the missing-view error.
        FrameLayout titleBarLayout = ViewBindings.findChildViewById(rootView, id);
        if (titleBarLayout == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.background_view;
        View backgroundView = ViewBindings.findChildViewById(rootView, id);
        if (backgroundView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.divider;
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider == null) {
            // Example: a layout lacking only divider passes the first eight checks and then throws
            // with a message naming the divider id's resource.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The ConstraintLayout cast is the last check, so a layout with all nine ids but a
        // different root type still fails here.
        return new TitleBarBinding((ConstraintLayout) rootView, titleText, backIcon, leftIcon, rightIcon, rightText, centerText, titleBarLayout, backgroundView, divider);
    }
}
