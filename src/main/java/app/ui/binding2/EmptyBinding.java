/*
 * Wraps the root of the empty layout with no child references. bind only rejects a null root, and
 * inflate builds the layout and passes its root to bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvedex.R;

import java.util.Objects;

public final class EmptyBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private EmptyBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyBinding bind(@NonNull View rootView) {
        // With no children to find, the only failure is a null root, reported as a
        // NullPointerException with the message "rootView".
        return new EmptyBinding(Objects.requireNonNull(rootView, "rootView"));
    }

    @NonNull
    public static EmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the layout params here; it gains the view through addView when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
