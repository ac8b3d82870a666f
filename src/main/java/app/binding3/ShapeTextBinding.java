/*
 * Binds a layout whose root is a ShapeFrameLayout holding one ShapeTextView. bind finds that view
 * by id, and the instance exposes it as tvText next to the root.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.shape.ShapeTextView;
import com.common.ui.widget.my.shape.ShapeFrameLayout;

import api.R;

public final class ShapeTextBinding implements ViewBinding {
    @NonNull
    private final ShapeFrameLayout rootView;

    @NonNull
    public final ShapeTextView tvText;

    private ShapeTextBinding(@NonNull ShapeFrameLayout rootView, @NonNull ShapeTextView tvText) {
        this.rootView = rootView;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public ShapeFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShapeTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShapeTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching, so the parent only supplies layout params, and it must be
        // non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.shape_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShapeTextBinding bind(@NonNull View rootView) {
        // With a single required view no labeled block is needed, and the exception naming tv_text
        // is thrown where the lookup fails.
        int id = R.id.tv_text;
        ShapeTextView tvText = ViewBindings.findChildViewById(rootView, id);
        if (tvText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // A root of any other type raises ClassCastException here.
        return new ShapeTextBinding((ShapeFrameLayout) rootView, tvText);
    }
}
