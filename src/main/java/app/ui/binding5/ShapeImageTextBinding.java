/*
 * Wraps the shape_image_text layout: a ShapeImageView, a title TextView and an icon ImageView
 * under a ConstraintLayout root. inflate builds the tree and delegates to bind. bind checks the
 * three children in order and throws naming the first one absent.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalvedex.R;
import com.base.ui.shape.ShapeImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShapeImageTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ShapeImageView shapeImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView iconImage;

    private ShapeImageTextBinding(@NonNull ConstraintLayout root, @NonNull ShapeImageView shapeImage, @NonNull TextView titleText, @NonNull ImageView iconImage) {
        this.root = root;
        this.shapeImage = shapeImage;
        this.titleText = titleText;
        this.iconImage = iconImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ShapeImageTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShapeImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached. parent must be non-null when attachToParent is true, since addView is
        // then called on it.
        View root = inflater.inflate(R.layout.shape_image_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShapeImageTextBinding bind(@NonNull View rootView) {
        // id holds the id of the lookup that failed. For example, with shape_image and the title
        // present but no icon, the message names shape_image_icon.
        int id;
        id = R.id.shape_image;
        ShapeImageView shapeImage = ViewBindings.findChildViewById(rootView, id);
        if (shapeImage != null) {
            id = R.id.shape_image_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = R.id.shape_image_icon;
                ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
                if (iconImage != null) {
                    // The root cast happens only after all three children are found. A root of
                    // another type then throws ClassCastException.
                    return new ShapeImageTextBinding((ConstraintLayout) rootView, shapeImage, titleText, iconImage);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
