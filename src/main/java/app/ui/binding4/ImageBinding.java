/*
 * Holds the image layout: a ConstraintLayout root and one ImageView. inflate creates the tree and
 * calls bind, which finds the ImageView by R.id.image and returns the holder, or throws naming the
 * ID if it is absent.
 */
package app.ui.binding4;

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

public final class ImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView image;

    private ImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image) {
        this.root = rootView;
        this.image = image;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                       boolean attachToParent) {
        // parent supplies layout params only; attaching is done by addView below, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.image;
            // findChildViewById looks only below rootView and returns null on a miss, which leads
            // to the exception after the block.
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails here with ClassCastException.
            return new ImageBinding((ConstraintLayout) rootView, image);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
