/*
 * Binds the constraint_frame layout, whose ConstraintLayout root must contain a FrameLayout with
 * ID frame_container. inflate creates the tree and passes its root to bind, which either returns a
 * binding holding both views or throws a NullPointerException naming the missing ID.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import api.R;

public final class ConstraintFrameBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout frameContainer;
    private ConstraintFrameBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull FrameLayout frameContainer
    ) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
    }
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConstraintFrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public static ConstraintFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the new root, not parent, reaches bind. When attaching is
        // requested it is done by hand, and parent must then be non-null.
        View root = inflater.inflate(R.layout.constraint_frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static ConstraintFrameBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labeled block skips the return and falls through to the throw. id
        // keeps the last ID tried, so the message names the view that was not found; with a single
        // lookup, that is always frame_container.
        missingId:
        {
            id = R.id.frame_container;
            FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }
            // Throws ClassCastException if the layout's root element is not a ConstraintLayout.
            return new ConstraintFrameBinding((ConstraintLayout) rootView, frameContainer);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
