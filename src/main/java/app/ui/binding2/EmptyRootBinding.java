/*
 * Wraps the empty_root layout, whose ConstraintLayout root has no children bound, so bind checks
 * only that a view was passed and casts it. Both inflate overloads create the layout, optionally
 * attach it to a parent, and bind the new root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Objects;

import com.jalvedex.R;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class EmptyRootBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    private EmptyRootBinding(@NonNull ConstraintLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static EmptyRootBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.empty_root, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyRootBinding bind(@NonNull View view) {
        // A null view fails here with the message rootView; a view that is not a ConstraintLayout
        // fails on the cast below.
        Objects.requireNonNull(view, "rootView");
        return new EmptyRootBinding((ConstraintLayout) view);
    }
}
