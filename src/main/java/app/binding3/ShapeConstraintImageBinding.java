/*
 * Binds the shape_constraint_image layout, whose ShapeConstraintLayout root holds one ImageView at
 * R.id.image; it follows the same inflate-then-bind path as ConstraintImageBinding, but against a
 * different layout and root class.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.common.ui.widget.my.shape.ShapeConstraintLayout;

import com.jalvedex.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShapeConstraintImageBinding implements ViewBinding {
    @NonNull
    private final ShapeConstraintLayout rootView;

    @NonNull
    public final ImageView image;

    private ShapeConstraintImageBinding(@NonNull ShapeConstraintLayout rootView,
                                        @NonNull ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    /**
     * Returns the root typed as ShapeConstraintLayout, so callers reach its own methods without
     * casting.
     */
    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShapeConstraintImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShapeConstraintImageBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // The parent shapes the layout params only; addView below attaches when asked and then
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.shape_constraint_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShapeConstraintImageBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.image;
            // Only descendants of the root are searched, so the root itself cannot satisfy this
            // ID.
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // The cast requires the root to be a ShapeConstraintLayout; a layout whose root is a
            // plain ConstraintLayout fails here.
            return new ShapeConstraintImageBinding((ShapeConstraintLayout) rootView, image);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
