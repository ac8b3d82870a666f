/*
 * Binds the image_layout layout, whose ConstraintLayout root holds one AppCompatImageView with id
 * image. The inflate overloads inflate that layout and pass it to bind, which fails with a
 * NullPointerException naming image if the child is missing.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;

public final class ImageLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView image;

    /**
     * Refers to the same object as root, because bind passes rootView for both, so container and
     * getRoot() return one view.
     */
    @NonNull
    public final ConstraintLayout container;

    private ImageLayoutBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView image, @NonNull ConstraintLayout container) {
        this.root = root;
        this.image = image;
        this.container = container;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.image_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ImageLayoutBinding bind(@NonNull View rootView) {

        int id;
        missingId:
        {
            // findChildViewById searches the children of rootView, not rootView itself. container
            // needs no lookup because it is rootView.
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
            if (image == null) {
                id = R.id.image;
                break missingId;
            }
            // Both casts apply to the same object, so a root that is not a ConstraintLayout throws
            // ClassCastException here.
            return new ImageLayoutBinding((ConstraintLayout) rootView, image, (ConstraintLayout) rootView);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
