/*
 * Wraps the root of the empty_layout layout as a ViewBinding; it exposes no child views, and the
 * inflate methods create the view and pass it to bind, which only checks and casts it.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalvedex.R;

import java.util.Objects;

public final class EmptyLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    private EmptyLayoutBinding(@NonNull ConstraintLayout root) {
        this.root = root;
    }

    @NonNull
    public static EmptyLayoutBinding bind(@NonNull View view) {
        // A null view fails here with a NullPointerException whose message is rootView; a view
        // that is not a ConstraintLayout fails on the cast below.
        Objects.requireNonNull(view, "rootView");
        return new EmptyLayoutBinding((ConstraintLayout) view);
    }

    @NonNull
    public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static EmptyLayoutBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so parent only supplies layout parameters; attaching is done
        // by hand below and needs a non-null parent.
        View root = inflater.inflate(R.layout.empty_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
