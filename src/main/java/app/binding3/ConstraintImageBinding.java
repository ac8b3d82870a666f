/*
 * Binds the constraint_image layout, whose ConstraintLayout root must contain one ImageView with
 * ID image; inflate delegates to bind, which returns the binding or throws an exception naming
 * that ID.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalvedex.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConstraintImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView image;

    private ConstraintImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConstraintImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConstraintImageBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // The parent only informs the layout params here; addView below attaches the view when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.constraint_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConstraintImageBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // Reached only when the image view exists; the cast requires the root itself to be a
            // ConstraintLayout.
            return new ConstraintImageBinding((ConstraintLayout) rootView, image);
        }
        // Reached only through the break, when no descendant carries R.id.image.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
