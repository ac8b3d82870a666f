/*
 * Holds typed references to the views of layout x4. inflate creates the layout and hands its root
 * to bind, which looks up the one required ImageView by id and wraps the root and that view in an
 * immutable instance. A failed lookup throws instead of returning a partly filled binding.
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

import app.channel.R;

public final class ImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView image;

    private ImageBinding(@NonNull ConstraintLayout root, @NonNull ImageView image) {
        this.root = root;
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
        // Passing parent with attachToRoot false lets the parent supply layout params for the
        // root. The call still returns the inflated root rather than the parent, and bind needs
        // that root.
        View root = inflater.inflate(R.layout.x4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cd;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            return new ImageBinding((ConstraintLayout) rootView, image);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
