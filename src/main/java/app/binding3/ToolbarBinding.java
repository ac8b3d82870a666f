/*
 * Wraps the toolbar layout: a ShapeConstraintLayout root with a left and a right icon.
 * inflateAttached inflates it, optionally attaches it and passes it to bind. bind requires both
 * icons, throwing a NullPointerException naming the first missing id, and then treats the root
 * itself as the container. getRoot and container therefore return the same view.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.shape.ShapeConstraintLayout;

import com.jalvedex.R;

/** Generated Binding for {@code toolbar}. */
public final class ToolbarBinding implements ViewBinding {
    /**
     * Returned by getRoot. The cast in bind rejects any other root type with a ClassCastException.
     */
    @NonNull
    private final ShapeConstraintLayout rootView;

    /**
     * Same object as rootView; it is never looked up by id.
     */
    @NonNull
    public final ShapeConstraintLayout container;

    @NonNull
    public final AppCompatImageView leftIcon;

    @NonNull
    public final AppCompatImageView rightIcon;

    /**
     * leftIcon and rightIcon share a type, so swapping them in a call compiles and crosses the two
     * fields.
     */
    private ToolbarBinding(@NonNull final ShapeConstraintLayout rootView,
            @NonNull final AppCompatImageView leftIcon, @NonNull final AppCompatImageView rightIcon,
            @NonNull final ShapeConstraintLayout container) {
        this.rootView = rootView;
        this.container = container;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull final LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes wait for the container that adds the
        // view.
        return ToolbarBinding.inflateAttached(inflater, null, false);
    }

    @NonNull
    public static ToolbarBinding inflateAttached(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot) {
        final int resourceId = R.layout.toolbar;
        // Passing root without attaching returns the layout's own root while root supplies
        // LayoutParams for it.
        final View rootView = inflater.inflate(resourceId, root, false);
        // root must be non-null when attachToRoot is true.
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull final View rootView) {
        final AppCompatImageView leftIcon;
        final AppCompatImageView rightIcon;
        final ShapeConstraintLayout container;
        final int leftIconId = R.id.toolbar_left_icon;
        leftIcon = ViewBindings.findChildViewById(rootView, leftIconId);
        if (leftIcon == null) {
            final String missingId = rootView.getResources().getResourceName(leftIconId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final int rightIconId = R.id.toolbar_right_icon;
        rightIcon = ViewBindings.findChildViewById(rootView, rightIconId);
        if (rightIcon == null) {
            final String missingId = rootView.getResources().getResourceName(rightIconId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // If the root is not a ShapeConstraintLayout, the cast fails here with a
        // ClassCastException, after both icons have already been found.
        container = (ShapeConstraintLayout) rootView;
        return new ToolbarBinding((ShapeConstraintLayout) rootView, leftIcon, rightIcon, container);
    }
}
