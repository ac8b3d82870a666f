/*
 * Binds the two_image layout, finding two ImageView children under the root ConstraintLayout; bind
 * returns a binding only when both exist. Besides bind it offers three creation entry points, and
 * each ends in inflateWithParent and then bind.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;

public final class TwoImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;

    private TwoImageBinding(@NonNull ConstraintLayout root, @NonNull ImageView firstImage, @NonNull ImageView secondImage) {
        this.root = root;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }

    @NonNull
    public static TwoImageBinding bind(@NonNull View view) {
        // If two_image_first is missing the message names it; if only two_image_second is missing,
        // id has moved on and the message names that one.
        int id = R.id.two_image_first;
        ImageView firstImage = ViewBindings.findChildViewById(view, id);
        if (firstImage != null) {
            id = R.id.two_image_second;
            ImageView secondImage = ViewBindings.findChildViewById(view, id);
            if (secondImage != null) {
                return new TwoImageBinding((ConstraintLayout) view, firstImage, secondImage);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static TwoImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * A same-named three-argument inflate that forwards unchanged to inflateWithParent, so either
     * name gives identical results.
     */
    @NonNull
    public static TwoImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateWithParent(inflater, parent, attachToParent);
    }

    @NonNull
    public static TwoImageBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; when attachToParent is true the root is added to parent by hand, so
        // parent must then be non-null.
        View root = inflater.inflate(R.layout.two_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
