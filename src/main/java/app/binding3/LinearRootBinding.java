/*
 * Wraps the linear_root layout, whose only bound view is its LinearLayout root; bind does no child
 * lookups and only checks and casts the given view, and inflate creates the tree before delegating
 * to it.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvedex.R;

public final class LinearRootBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private LinearRootBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LinearRootBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LinearRootBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.linear_root, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinearRootBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at run time, so a null view is rejected here with a message
        // naming the parameter instead of producing a binding with a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException when the view is not a LinearLayout.
        return new LinearRootBinding((LinearLayout) rootView);
    }
}
