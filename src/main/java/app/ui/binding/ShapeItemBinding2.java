package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.shape.ShapeView;

import app.api.R2;

/**
 * Holds the three required children of the shape_item2 layout. bind sets every field once, and
 * none is ever null.
 */
public final class ShapeItemBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final ShapeView shapeView;

    private ShapeItemBinding2(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView imageView,
            @NonNull TextView textView,
            @NonNull ShapeView shapeView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
        this.shapeView = shapeView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShapeItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShapeItemBinding2 inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached so that parent only supplies layout params, then added
        // below. With attachToParent true and a null parent, addView throws NullPointerException.
        View root = inflater.inflate(R2.Layout2.shape_item2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShapeItemBinding2 bind(@NonNull View rootView) {
        // Always holds the last ID looked up, so the error below names the first view that was not
        // found.
        int viewId;
        // A missing child view breaks out to the error below
        missingId: {
            viewId = R2.Id.shape_item_image;
            ImageView imageView = ViewBindings.findChildViewById(rootView, viewId);
            if (imageView == null) {
                break missingId;
            }

            viewId = R2.Id.shape_item_text;
            TextView textView = ViewBindings.findChildViewById(rootView, viewId);
            if (textView == null) {
                break missingId;
            }

            viewId = R2.Id.shape_item_shape;
            ShapeView shapeView = ViewBindings.findChildViewById(rootView, viewId);
            if (shapeView == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a ConstraintLayout.
            return new ShapeItemBinding2((ConstraintLayout) rootView, imageView, textView,
                    shapeView);
        }
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
