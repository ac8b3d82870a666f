/*
 * Binds the plain_root layout, which exposes only its ConstraintLayout root and no child views.
 * The inflate overloads create the layout, attach it to the parent only when asked, and pass the
 * root to bind, which wraps it after checking for null.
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

public final class PlainRootBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    private PlainRootBinding(@NonNull ConstraintLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PlainRootBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlainRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; attaching waits for the flag.
        View root = inflater.inflate(R.layout.plain_root, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlainRootBinding bind(@NonNull View view) {
        // Fails with the message rootView on null; any other view must be a ConstraintLayout, or
        // the cast throws.
        Objects.requireNonNull(view, "rootView");
        return new PlainRootBinding((ConstraintLayout) view);
    }
}
