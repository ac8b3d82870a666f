/*
 * Binds the shape_layout layout, whose root is a ShapeConstraintLayout, to two text views and one
 * image view. inflate builds the tree and passes the root to bind. bind looks up header_text,
 * indicator_image and detail_text in order. If all are present it wraps them in the private
 * constructor, and otherwise it throws a NullPointerException naming the first missing id.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.ui.widget.my.shape.ShapeConstraintLayout;

/**
 * view绑定：com.jalvedex.R.layout.shape_layout
 */
public final class ShapeLayoutBinding implements ViewBinding {

    /**
     * Typed as ShapeConstraintLayout, so getRoot returns that type rather than a plain view or
     * ConstraintLayout.
     */
    @NonNull
    private final ShapeConstraintLayout rootLayout;

    /**
     * Filled from header_text, and iconImage comes from indicator_image.
     */
    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatTextView detailText;

    private ShapeLayoutBinding(@NonNull ShapeConstraintLayout rootLayout,
                               @NonNull AppCompatTextView titleText,
                               @NonNull AppCompatImageView iconImage,
                               @NonNull AppCompatTextView detailText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.detailText = detailText;
    }

    @Override
    public @NonNull ShapeConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ShapeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShapeLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the returned view is the ShapeConstraintLayout root, not parent.
        // Parent must be non-null if attachToParent is true.
        View root = inflater.inflate(com.jalvedex.R.layout.shape_layout, parent, false);
        if (attachToParent) { parent.addView(root); }
        return bind(root);
    }

    @NonNull
    public static ShapeLayoutBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks to the throw below, and id still holds the failing id, so the
        // message names, for example, indicator_image if only that view is missing.
        missingId: {
            id = com.jalvedex.R.id.header_text;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
            } else { break missingId; }

            id = com.jalvedex.R.id.indicator_image;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage != null) {
            } else { break missingId; }

            id = com.jalvedex.R.id.detail_text;
            AppCompatTextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText != null) {
            } else { break missingId; }

            // The cast throws ClassCastException if the inflated root is not a
            // ShapeConstraintLayout.
            return new ShapeLayoutBinding((ShapeConstraintLayout) rootView, titleText, iconImage, detailText);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
