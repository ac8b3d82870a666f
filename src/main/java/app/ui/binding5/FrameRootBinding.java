/*
 * Wraps the frame_root layout, a FrameLayout root with no child views bound, so inflating it and
 * returning the root with its exact type is all this binding does.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Objects;

import com.jalvedex.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class FrameRootBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;

    private FrameRootBinding(@NonNull FrameLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static FrameRootBinding bind(@NonNull View rootView) {
        // A null rootView fails here with a NullPointerException whose message is rootView; the
        // cast below then requires a FrameLayout and throws ClassCastException for any other type.
        Objects.requireNonNull(rootView, "rootView");
        FrameLayout rootLayout = (FrameLayout) rootView;

        return new FrameRootBinding(rootLayout);
    }

    @NonNull
    public static FrameRootBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameRootBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false and calls addView only when asked, in which case parent must
        // be non-null.
        View root = inflater.inflate(R.layout.frame_root, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }
}
