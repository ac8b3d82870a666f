/*
 * Binds a layout with no required child views. Inflating or binding yields only its
 * ConstraintLayout root, so bind does no id lookups and has no missing-view path.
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
        // Attaching is done by hand, so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.plain_root, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlainRootBinding bind(@NonNull View rootView) {
        // This check turns a null rootView into a NullPointerException with the message rootView
        // before the cast runs. Past it, the root must be a ConstraintLayout, or the cast throws
        // ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new PlainRootBinding((ConstraintLayout) rootView);
    }
}
