/*
 * Exposes three text views and two image buttons from the title bar layout as typed fields.
 * Inflation passes into bind, which resolves the five children by ID one after another and throws
 * at the first missing one. A returned binding therefore always has every field set. bind also
 * accepts a root inflated elsewhere, as long as it is a ConstraintLayout with the same IDs beneath
 * it.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalvedex.R;

/**
 * Binding for R.layout.title_bar_app_ui_binding2: the views that its callers use, under a ConstraintLayout root.
 */
public final class TitleBarBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView titleBarLeftTv;

    @NonNull
    public final AppCompatTextView titleBarRightTv;

    @NonNull
    public final AppCompatTextView titleTvTitle;

    @NonNull
    public final ImageButton titleBarLeftBt;

    @NonNull
    public final ImageButton titleBarRightBt;

    private TitleBarBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView titleBarLeftTv, @NonNull AppCompatTextView titleBarRightTv, @NonNull AppCompatTextView titleTvTitle, @NonNull ImageButton titleBarLeftBt, @NonNull ImageButton titleBarRightBt) {
        this.rootView = rootView;
        this.titleBarLeftTv = titleBarLeftTv;
        this.titleBarRightTv = titleBarRightTv;
        this.titleTvTitle = titleTvTitle;
        this.titleBarLeftBt = titleBarLeftBt;
        this.titleBarRightBt = titleBarRightBt;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches. When attachToParent is true, the addView below does, and it
        // throws NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.title_bar_app_ui_binding2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleBarBinding bind(@NonNull View rootView) {
        // Each step stores the ID in id before the lookup so the failure branch can name it
        // through getResourceName. The order is left text, right text, title, left button, right
        // button. If both title_tv_title and title_bar_right_bt are missing, only title_tv_title
        // is reported.
        int id;
        id = R.id.title_bar_left_tv;
        AppCompatTextView titleBarLeftTv = ViewBindings.findChildViewById(rootView, id);
        if (titleBarLeftTv == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.title_bar_right_tv;
        AppCompatTextView titleBarRightTv = ViewBindings.findChildViewById(rootView, id);
        if (titleBarRightTv == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.title_tv_title;
        AppCompatTextView titleTvTitle = ViewBindings.findChildViewById(rootView, id);
        if (titleTvTitle == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.title_bar_left_bt;
        // findChildViewById is generic, so the ImageButton type comes from the assignment. A view
        // with this ID of another class fails here with ClassCastException rather than the
        // missing-view message.
        ImageButton titleBarLeftBt = ViewBindings.findChildViewById(rootView, id);
        if (titleBarLeftBt == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.title_bar_right_bt;
        ImageButton titleBarRightBt = ViewBindings.findChildViewById(rootView, id);
        if (titleBarRightBt == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Reaching here means all five children were found, so the root cast is the last thing
        // that can fail.
        return new TitleBarBinding((ConstraintLayout) rootView, titleBarLeftTv, titleBarRightTv, titleTvTitle, titleBarLeftBt, titleBarRightBt);
    }
}
