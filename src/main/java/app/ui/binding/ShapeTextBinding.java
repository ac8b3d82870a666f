/*
 * Binds the shape_text_app_ui_binding layout, whose root is itself the only view it exposes, so
 * bind does no child lookups and only casts the root. The inflate overloads inflate that layout,
 * optionally attach it to a parent, and pass the root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.ui.widget.my.shape.ShapeTextView;

import java.util.Objects;

import com.jalvedex.R;

public final class ShapeTextBinding implements ViewBinding {
    @NonNull
    private final ShapeTextView rootView;

    @NonNull
    public final ShapeTextView label;

    private ShapeTextBinding(@NonNull ShapeTextView rootView, @NonNull ShapeTextView label) {
        this.rootView = rootView;
        this.label = label;
    }

    @NonNull
    public static ShapeTextBinding bind(@NonNull View rootView) {
        // This explicit check exists because no lookup here would fail first, so a null rootView
        // gives a NullPointerException with the message rootView.
        Objects.requireNonNull(rootView, "rootView");
        // The layout consists of a single ShapeTextView, which is both root and label.
        ShapeTextView label = (ShapeTextView) rootView;
        // Both fields receive the same object, so getRoot() and label are interchangeable. A root
        // of any other class fails at the cast above with ClassCastException.
        return new ShapeTextBinding(label, label);
    }

    @NonNull
    public static ShapeTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShapeTextBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View rootView = inflater.inflate(R.layout.shape_text_app_ui_binding, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @Override
    @NonNull
    public ShapeTextView getRoot() {
        return rootView;
    }
}
