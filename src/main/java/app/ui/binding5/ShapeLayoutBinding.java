/*
 * Binds the shape_layout layout: a ConstraintLayout root with a ShapeConstraintLayout child and a
 * ShapeTextView child, both found by id in bind and stored in public final fields. Both inflate
 * overloads end in bind, so a layout lacking either id throws before any binding is returned.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalvedex.R;
import com.common.ui.widget.my.shape.ShapeConstraintLayout;
import com.common.ui.widget.my.shape.ShapeTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShapeLayoutBinding implements ViewBinding{
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A child of the root, not the root; its class comes from the same package as ShapeTextView,
     * while the root is a plain ConstraintLayout.
     */
    @NonNull
    public final ShapeConstraintLayout shapeLayout;

    @NonNull
    public final ShapeTextView shapeText;

    private ShapeLayoutBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull ShapeConstraintLayout shapeLayout,
                                 @NonNull ShapeTextView shapeText) {
        this.rootView = rootView;
        this.shapeLayout = shapeLayout;
        this.shapeText = shapeText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShapeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * LayoutInflater uses parent only for the root's layout params since attachToRoot is false;
     * attachToParent true then needs a non-null parent for addView.
     */
    @NonNull
    public static ShapeLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.shape_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * When shape_layout_shape_layout is absent, the message names it even if
     * shape_layout_shape_text is absent too, since it is checked first; a root that is not a
     * ViewGroup is reported the same way.
     */
    @NonNull
    public static ShapeLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing child view and reports its resource name.
        int id;
        missingId: {

            id = R.id.shape_layout_shape_layout;
            ShapeConstraintLayout shapeLayout = ViewBindings.findChildViewById(rootView, id);
            if (shapeLayout == null) {
                break missingId;
            }

            id = R.id.shape_layout_shape_text;
            ShapeTextView shapeText = ViewBindings.findChildViewById(rootView, id);
            if (shapeText == null) {
                break missingId;
            }

            // Reached only with both children found; the root must be a ConstraintLayout or the
            // cast throws ClassCastException.
            return new ShapeLayoutBinding((ConstraintLayout) rootView, shapeLayout, shapeText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
