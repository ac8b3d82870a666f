/*
 * Binds the image_pair layout, a ConstraintLayout root with two AppCompatImageView children.
 * inflate delegates to inflateAndAttach, which inflates without attaching, adds the view to parent
 * on request, and then calls bind, which finds both images by id and builds the holder, or throws
 * naming whichever id it failed on first.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.jalvedex.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImagePairBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView firstImage;

    @NonNull
    public final AppCompatImageView secondImage;

    /**
     * Both images share a type, so the order firstImage then secondImage must match what bind
     * passes.
     */
    private ImagePairBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView firstImage,
            @NonNull AppCompatImageView secondImage) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImagePairBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static ImagePairBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.image_pair, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImagePairBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds its resource id.
        int id;
        missingId: {
            // first_image is checked before second_image; if both are missing the message names
            // first_image.
            id = R.id.first_image;
            AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = R.id.second_image;
            AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            // Reached only after both lookups returned non-null; the root cast throws
            // ClassCastException for any other root type.
            return new ImagePairBinding((ConstraintLayout) rootView, firstImage, secondImage);
        }
        // id still holds the value set just before the failed lookup, which is what makes the
        // message name the right view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
