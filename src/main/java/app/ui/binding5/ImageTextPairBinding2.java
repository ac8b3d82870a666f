/*
 * Binds the image_text_pair layout: two plain ImageViews, a centred TextView, an AppCompatTextView
 * label and an AppCompatImageView. inflate creates the layout and passes its root to bind. bind
 * resolves the five children in a fixed order and throws on the first missing id, otherwise
 * passing them with the root to the private constructor.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalvedex.R;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public final class ImageTextPairBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivLeft;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final TextView tvCenter;

    /**
     * Looked up by id label, the same id name that other bindings in this package resolve as a
     * ShapeTextView. In each case, the class actually present in the inflated layout must match
     * the field type, or the cast in bind fails.
     */
    @NonNull
    public final AppCompatTextView label;

    /**
     * Bound from the underscore id left_image, which is separate from the ivLeft id used for the
     * field above.
     */
    @NonNull
    public final AppCompatImageView leftImage;

    private ImageTextPairBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLeft,
            @NonNull ImageView ivRight, @NonNull TextView tvCenter, @NonNull AppCompatTextView label, @NonNull AppCompatImageView leftImage) {
        // Assignment order differs from the parameter order. This is harmless, since all six final
        // fields are set exactly once.
        this.leftImage = leftImage;
        this.label = label;
        this.rootView = rootView;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.tvCenter = tvCenter;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageTextPairBinding2 bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first view that is missing.
        int id;
        // Lookups stop at the first absent view. If both ivRight and label are missing, only
        // ivRight is reported, because it is checked earlier.
        missingId: {
            id = R.id.ivLeft;
            ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivLeft == null) {
                break missingId;
            }

            id = R.id.ivRight;
            ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.tvCenter;
            TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
            if (tvCenter == null) {
                break missingId;
            }

            id = R.id.label;
            AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.left_image;
            AppCompatImageView leftImage = ViewBindings.findChildViewById(rootView, id);
            if (leftImage == null) {
                break missingId;
            }

            // The root cast happens only after every child has been found. A root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new ImageTextPairBinding2((ConstraintLayout) rootView, ivLeft, ivRight, tvCenter, label, leftImage);
        }
        // For example, with left_image absent and the other four present, id is R.id.left_image
        // when the block is left, so that name appears in the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ImageTextPairBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageTextPairBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached so bind receives the layout root itself, then added to
        // parent only on request. parent must then be non-null.
        View root = inflater.inflate(R.layout.image_text_pair, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
