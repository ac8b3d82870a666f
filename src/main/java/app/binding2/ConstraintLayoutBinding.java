/*
 * Wraps the root of R.layout.constraint_layout in a typed holder: inflate builds the view tree and
 * hands it to bind, which rejects a null root, casts it and keeps it as the only reference. No
 * child views are looked up, so the holder exposes nothing beyond getRoot.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import app.R;

public final class ConstraintLayoutBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    private ConstraintLayoutBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConstraintLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConstraintLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is done by hand below, so the root is added at most once.
        View root = inflater.inflate(R.layout.constraint_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConstraintLayoutBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        return new ConstraintLayoutBinding((ConstraintLayout) rootView);
    }
}
