/*
 * Holds the views of the frame_button layout: a FrameLayout root, an inner FrameLayout found by
 * R.id.buttonFrame, and an ImageButton found by R.id.button. inflate builds the tree and calls
 * bind, which checks the two IDs in that order and throws naming the first one missing.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.jalvedex.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FrameButtonBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final ImageButton button;

    private FrameButtonBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frame, @NonNull ImageButton button) {
        this.root = rootView;
        this.frame = frame;
        this.button = button;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static FrameButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // attachToParent is handled here rather than by the inflater, so the root is added to
        // parent only after inflation; when true, parent must not be null.
        View root = inflater.inflate(R.layout.frame_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameButtonBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.buttonFrame;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            id = R.id.button;
            ImageButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // The cast expects the layout's root to be a FrameLayout; any other root type fails
            // here with ClassCastException after both children were found.
            return new FrameButtonBinding((FrameLayout) rootView, frame, button);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
