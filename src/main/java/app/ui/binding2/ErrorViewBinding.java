/*
 * Wraps a root that is itself a CommonErrorView, exposing it both as the root and as errorView;
 * nothing under the root is looked up. bind rejects a null root and casts it, and inflate builds
 * error_view before binding it.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvedex.R;
import com.hoho.base.ui.CommonErrorView;

import java.util.Objects;

public final class ErrorViewBinding implements ViewBinding {
    @NonNull
    private final CommonErrorView rootView;

    @NonNull
    public final CommonErrorView errorView;

    private ErrorViewBinding(@NonNull CommonErrorView rootView, @NonNull CommonErrorView errorView) {
        this.rootView = rootView;
        this.errorView = errorView;
    }

    @Override
    @NonNull
    public CommonErrorView getRoot() {
        return rootView;
    }

    @NonNull
    public static ErrorViewBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        // Any root other than a CommonErrorView throws ClassCastException here; both fields then
        // hold this one object.
        CommonErrorView errorView = (CommonErrorView) rootView;
        return new ErrorViewBinding(errorView, errorView);
    }

    @NonNull
    public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params; attaching is left to addView when the caller
        // asks for it.
        View root = inflater.inflate(R.layout.error_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
