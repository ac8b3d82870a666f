/*
 * Wraps the root_only layout, which has no child views to look up. bind only checks for null and
 * casts the root to ConstraintLayout.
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

public final class RootOnlyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    private RootOnlyBinding(@NonNull ConstraintLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RootOnlyBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without container layout params and left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RootOnlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here. A true attachToParent adds the root through addView
        // and so needs a non-null parent.
        View root = inflater.inflate(R.layout.root_only, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RootOnlyBinding bind(@NonNull View rootView) {
        // A null rootView fails here with the message rootView. A root that is not a
        // ConstraintLayout fails in the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new RootOnlyBinding((ConstraintLayout) rootView);
    }
}
