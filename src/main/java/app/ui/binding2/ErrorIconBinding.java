/*
 * Binds a ConstraintLayout holding an error label and an icon label. bind looks both up under the
 * root, in that order, and returns only when both exist; otherwise it throws a
 * NullPointerException naming the id that failed. Inflate builds error_icon, attaches the root to
 * the parent on request, then binds it.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.shape.ShapeTextView;
import com.jalvedex.R;

public final class ErrorIconBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeTextView errorText;

    @NonNull
    public final TextView iconText;

    private ErrorIconBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeTextView errorText,
                             @NonNull TextView iconText) {
        this.rootView = rootView;
        this.errorText = errorText;
        this.iconText = iconText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ErrorIconBinding bind(@NonNull View rootView) {
        // Any missing child breaks out to report the id that was not found.
        int id;
        missingId: {
            id = R.id.tv_error;
            // The lookup is generic, so if the view with tv_error is not a ShapeTextView, this
            // assignment throws ClassCastException rather than returning null.
            ShapeTextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            id = R.id.tv_icon;
            // Reached only when tv_error was found, so a failure here names tv_icon.
            TextView iconText = ViewBindings.findChildViewById(rootView, id);
            if (iconText == null) {
                break missingId;
            }

            // Throws ClassCastException here if the root is not a ConstraintLayout.
            return new ErrorIconBinding((ConstraintLayout) rootView, errorText, iconText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ErrorIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ErrorIconBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the parent without attaching yields fitting layout params; the addView below
        // attaches the view only when attachToParent is true.
        View root = inflater.inflate(R.layout.error_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
