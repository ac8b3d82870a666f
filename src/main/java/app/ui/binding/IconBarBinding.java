/*
 * Binds the icon bar layout: a LinearLayout root with three image views and one text view.
 * Inflation passes through bind, which looks up the four children in a fixed order and stops at
 * the first one it cannot find. The binding is built only once every lookup has succeeded, so each
 * public field is set once and is never null afterwards.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class IconBarBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView centerIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final TextView label;

    /**
     * The constructor is private, so instances come only from bind, after every view has been
     * found.
     */
    private IconBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView leftIcon, @NonNull ImageView centerIcon,
            @NonNull ImageView rightIcon, @NonNull TextView label) {
        this.rootView = rootView;
        this.leftIcon = leftIcon;
        this.centerIcon = centerIcon;
        this.rightIcon = rightIcon;
        this.label = label;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IconBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IconBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false lets a given parent shape the layout params without
        // adding the view. The view is added just below, only when attachToParent is true, and
        // that case needs a non-null parent.
        View root = inflater.inflate(R.layout.icon_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IconBarBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            id = R.id.left_icon;
            ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = R.id.center_icon;
            ImageView centerIcon = ViewBindings.findChildViewById(rootView, id);
            if (centerIcon == null) {
                break missingId;
            }

            id = R.id.right_icon;
            ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            // This line is reached only when all four lookups return a view. Each failed check
            // breaks out of the block before any later lookup runs.
            return new IconBarBinding((LinearLayout) rootView, leftIcon, centerIcon, rightIcon, label);
        }
        // For example, if center_icon is absent, id still holds R.id.center_icon from the
        // assignment before its lookup. The message then names that resource, and the right_icon
        // and label lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
