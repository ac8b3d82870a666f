/*
 * Binds a layout whose root is a LinearLayoutCompat and whose child views are not looked up by id,
 * so binding only keeps the root for getRoot.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import api.R;

public final class LinearLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    private LinearLayoutBinding(@NonNull LinearLayoutCompat rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static LinearLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LinearLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching, so the parent only shapes layout params, and it must be
        // non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.linear_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinearLayoutBinding bind(@NonNull View rootView) {
        // Fails with a NullPointerException whose message is "rootView" before the cast is tried.
        Objects.requireNonNull(rootView, "rootView");

        // A root of any other type raises ClassCastException.
        return new LinearLayoutBinding((LinearLayoutCompat) rootView);
    }
}
