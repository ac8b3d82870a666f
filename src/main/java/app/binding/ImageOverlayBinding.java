/*
 * Binds the image_overlay layout, whose root must be a RelativeLayout holding an ImageView with ID
 * overlay_image. inflate creates the tree and passes its root to bind. bind finds that one child
 * and builds the binding, or throws a NullPointerException with the ID's resource name if it is
 * absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;

/**
        * ViewBinding 布局包装类：image_overlay
 *  */
public final class ImageOverlayBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ImageView imageView;

    private ImageOverlayBinding(@NonNull RelativeLayout root, @NonNull ImageView imageView) {
        this.root = root;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImageOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageOverlayBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated against parent but not attached, so it is returned as is. With
        // attachToParent true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.image_overlay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageOverlayBinding bind(@NonNull View rootView) {
        int id = R.id.overlay_image;
        ImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast fails with ClassCastException if bind receives a view other than a
        // RelativeLayout.
        return new ImageOverlayBinding((RelativeLayout) rootView, imageView);
    }
}
