/*
 * Wraps an inflated ConstraintLayout and keeps direct references to its two required text views,
 * so callers do not repeat child lookups. An instance comes either from inflate, which inflates
 * the layout and passes the new root to bind, or from bind on a root the caller already has. bind
 * resolves each child by ID and either builds the object or throws an exception naming the first
 * child it could not find.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;

/**
 * 视图绑定
 *
 */

public final class DualTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final AppCompatTextView endView;

    private DualTextBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView labelText, @NonNull AppCompatTextView endView) {
        this.rootView = rootView;
        this.labelText = labelText;
        this.endView = endView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DualTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DualTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so that its layout params apply to the root. Attaching is left
        // to the next step, so bind sees the same root either way.
        View root = inflater.inflate(R.layout.dual_text_app_binding3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DualTextBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one ends in the exception below.
        int id;
        missingId: {
            id = R.id.label_text;
            AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.end_view;
            AppCompatTextView endView = ViewBindings.findChildViewById(rootView, id);
            if (endView == null) {
                break missingId;
            }

            return new DualTextBinding((ConstraintLayout) rootView, labelText, endView);
        }
        // At this point id still holds the lookup that failed. For example, if label_text was
        // found but end_view was not, id is R.id.end_view and the message names that child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
