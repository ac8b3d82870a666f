/*
 * Binds the image_text_quad layout: two images and two text views under a ConstraintLayout root.
 * inflate creates the layout and calls bind, which looks the four children up by id. bind throws
 * on the first one that is missing, or else builds the binding.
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

public final class ImageTextQuadBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView bottomText;

    /**
     * Filled from the id ivQuadLeft. The ivRight field below likewise comes from ivQuadRight, so
     * both field names differ from their ids.
     */
    @NonNull
    public final ImageView ivLeft;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final TextView topText;

    private ImageTextQuadBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bottomText,
            @NonNull ImageView ivLeft, @NonNull ImageView ivRight, @NonNull TextView topText) {
        this.rootView = rootView;
        this.bottomText = bottomText;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.topText = topText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageTextQuadBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first view that is missing.
        int id;
        // The lookup order (images first, then bottomText, then topText) is not the constructor's
        // parameter order. Only the lookup order decides which missing id is reported first.
        missingId: {
            id = R.id.ivQuadLeft;
            ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivLeft == null) {
                break missingId;
            }

            id = R.id.ivQuadRight;
            ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.bottomText;
            TextView bottomText = ViewBindings.findChildViewById(rootView, id);
            if (bottomText == null) {
                break missingId;
            }

            id = R.id.topText;
            TextView topText = ViewBindings.findChildViewById(rootView, id);
            if (topText == null) {
                break missingId;
            }

            // Arguments are reordered here to match the constructor, which takes bottomText before
            // the two images.
            return new ImageTextQuadBinding((ConstraintLayout) rootView, bottomText, ivLeft, ivRight, topText);
        }
        // If both images are found but bottomText is not, id is R.id.bottomText and the message
        // names it; topText is then never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ImageTextQuadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageTextQuadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached so bind gets the layout root, and is added to parent
        // only when requested. parent must be non-null in that case.
        View root = inflater.inflate(R.layout.image_text_quad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
