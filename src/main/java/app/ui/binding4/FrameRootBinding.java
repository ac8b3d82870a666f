/*
 * Holds the frame_root layout, whose FrameLayout root is also exposed as frame. Unlike bindings
 * that search for children, bind does no ID lookup, so it never throws the missing-view exception;
 * it only checks for null and casts.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jalvedex.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class FrameRootBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final FrameLayout frame;

    private FrameRootBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frame) {
        this.root = rootView;
        this.frame = frame;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static FrameRootBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // Inflated against parent for layout params only; the root is attached by addView when
        // requested.
        View root = inflater.inflate(R.layout.frame_root, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameRootBinding bind(@NonNull View rootView) {
        // Fails early with a NullPointerException carrying the message rootView, before the cast
        // below.
        Objects.requireNonNull(rootView, "rootView");
        // The root view itself is also exposed as the frame.
        FrameLayout frame = (FrameLayout) rootView;

        // root and frame are the same object.
        return new FrameRootBinding((FrameLayout) rootView, frame);
    }
}
