/*
 * Binds the shape_image layout, a ConstraintLayout with a ShapeImageView and two TextViews, to
 * typed fields. Either inflate overload hands the inflated root to bind. bind looks up
 * shape_image, shape_title_text and shape_subtitle_text in that order. It returns a binding only
 * when all three are found, and otherwise throws a NullPointerException naming the first id that
 * was missing.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.ui.widget.my.shape.ShapeImageView;

/**
 * view绑定：com.jalvedex.R.layout.shape_image
 */
public final class ShapeImageBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ShapeImageView shapeImage;

    /**
     * Filled from shape_title_text, and subtitleText from shape_subtitle_text, both typed as plain
     * TextView.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    private ShapeImageBinding(@NonNull ConstraintLayout rootLayout,
                              @NonNull ShapeImageView shapeImage,
                              @NonNull TextView titleText,
                              @NonNull TextView subtitleText) {
        this.rootLayout = rootLayout;
        this.shapeImage = shapeImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ShapeImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and returns a detached binding.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShapeImageBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach false the inflater returns the layout's own root, which bind needs. When
        // attachToParent is true, parent must be non-null, since addView is called on it.
        View root = inflater.inflate(com.jalvedex.R.layout.shape_image, parent, false);
        if (attachToParent) { parent.addView(root); }
        return bind(root);
    }

    @NonNull
    public static ShapeImageBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its search, so a null result breaks here and the message names
        // that id. For example, a missing shape_subtitle_text is reported after the first two
        // lookups succeed.
        missingId: {
            id = com.jalvedex.R.id.shape_image;
            ShapeImageView shapeImage = ViewBindings.findChildViewById(rootView, id);
            if (shapeImage != null) {
            } else { break missingId; }

            id = com.jalvedex.R.id.shape_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
            } else { break missingId; }

            id = com.jalvedex.R.id.shape_subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText != null) {
            } else { break missingId; }

            // Throws ClassCastException if the inflated root is not a ConstraintLayout.
            return new ShapeImageBinding((ConstraintLayout) rootView, shapeImage, titleText, subtitleText);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
