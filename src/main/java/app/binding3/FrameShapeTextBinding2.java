/*
 * Holds references to the two required children of one inflated ConstraintLayout: a FrameLayout
 * container and a ShapeTextView. inflate builds the view tree and then calls bind, which can also
 * be used alone on an existing root. bind looks the children up in a fixed order and returns a new
 * instance only when both are present; otherwise it throws with the missing child's resource name.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.ui.widget.my.shape.ShapeTextView;

import com.jalvedex.R;

/**
 * 视图绑定
 *
 */

public final class FrameShapeTextBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ShapeTextView shapeText;

    private FrameShapeTextBinding2(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout container, @NonNull ShapeTextView shapeText) {
        this.rootView = rootView;
        this.container = container;
        this.shapeText = shapeText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameShapeTextBinding2 inflate(
            @NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching, so the returned root has no layout params from a parent
        // until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameShapeTextBinding2 inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.frame_shape_text_app_binding3_frameshapetext2, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and then parent must be non-null or
            // addView fails.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameShapeTextBinding2 bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one ends in the exception below.
        int id;
        missingId: {
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.shape_text;
            ShapeTextView shapeText = ViewBindings.findChildViewById(rootView, id);
            if (shapeText == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here instead of the missing-ID exception.
            return new FrameShapeTextBinding2((ConstraintLayout) rootView, container, shapeText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
