/*
 * Binds the simple_root layout by keeping just its ConstraintLayout root. No child views are
 * looked up, so neither inflate path nor bind can fail on a missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalvedex.R;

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
        // The inflater never attaches here. A true attachToParent adds the root through addView,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.simple_root, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimpleRootBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // This cast throws ClassCastException if the layout root is not a ConstraintLayout.
        return new SimpleRootBinding((ConstraintLayout) rootView);
    }
}
