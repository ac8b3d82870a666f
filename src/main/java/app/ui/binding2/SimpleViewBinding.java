/*
 * Wraps the root of the simple_view layout without looking up any children. inflate creates the
 * tree, and bind only checks the root's type.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalvedex.R;

/**
 * Binding for R.layout.simple_view: the views that its callers use, under a ConstraintLayout root.
 */
public final class SimpleViewBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    private SimpleViewBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SimpleViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimpleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is used only for layout params. When attachToParent is true, the view is added
        // afterwards, and that path requires a non-null parent.
        View root = inflater.inflate(R.layout.simple_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimpleViewBinding bind(@NonNull View rootView) {
        // With no child views to find, this cast is the only check: a root that is not a
        // ConstraintLayout throws ClassCastException, and a ConstraintLayout root always succeeds.
        return new SimpleViewBinding((ConstraintLayout) rootView);
    }
}
