/*
 * Wraps the pk_state layout, whose root is a PkStateLayout bound without looking up any child ids.
 * bind null-checks the root, casts it, and stores it in both rootLayout and container. The inflate
 * overloads inflate the layout, optionally attach it to a parent, and delegate to bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.module.live.ui.widget.PkStateLayout;

import java.util.Objects;

import com.jalvedex.R;

public final class PkStateBinding implements ViewBinding {
    @NonNull
    private final PkStateLayout rootLayout;

    @NonNull
    public final PkStateLayout container;

    private PkStateBinding(@NonNull PkStateLayout rootLayout, @NonNull PkStateLayout container) {
        this.rootLayout = rootLayout;
        this.container = container;
    }

    @Override
    @NonNull
    public PkStateLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PkStateBinding bind(@NonNull View rootView) {
        // Null is rejected here with the message rootView; otherwise the cast below would let null
        // through into the binding.
        Objects.requireNonNull(rootView, "rootView");
        PkStateLayout root = (PkStateLayout) rootView;
        // root fills both fields, so there is one view with two accessors.
        return new PkStateBinding(root, root);
    }

    @NonNull
    public static PkStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PkStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean shouldAttachToParent) {
        // The parent, if any, only shapes the root's layout params during inflation. The view is
        // added to the parent afterwards only when shouldAttachToParent is true.
        View root = inflater.inflate(R.layout.pk_state, parent, false);
        if (shouldAttachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
