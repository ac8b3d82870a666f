/*
 * Wraps the simple_root layout, which has no looked-up children, and exposes only its
 * ConstraintLayout root. inflate builds the tree, and bind wraps whatever root it is given.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalvedex.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class SimpleRootBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    private SimpleRootBinding(@NonNull ConstraintLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SimpleRootBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimpleRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.simple_root, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimpleRootBinding bind(@NonNull View rootView) {
        // With no child lookups, this null check is the only validation. A null root fails with
        // the message rootView, and a root of another type fails at the cast below with
        // ClassCastException.
        Objects.requireNonNull(rootView, "rootView");
        return new SimpleRootBinding((ConstraintLayout) rootView);
    }
}
