/*
 * Wraps layout f5, whose ConstraintLayout root contains one image and two text views. inflate
 * creates the tree and bind checks the ids fd, pr and Er in that order. The private constructor
 * stores the four references once all are found.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.channel.R;

public final class ImageTwoTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    private ImageTwoTextBinding(@NonNull ConstraintLayout root, @NonNull ImageView image,
            @NonNull TextView firstText, @NonNull TextView secondText) {
        this.root = root;
        this.image = image;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImageTwoTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageTwoTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated detached and added separately, so the returned view is the layout
        // root, which bind then casts and searches.
        View root = inflater.inflate(R.layout.f5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTwoTextBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.fd;
            // findChildViewById searches below rootView and yields null rather than throwing, so
            // each result is checked before the next lookup.
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.pr;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.Er;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            // The cast runs only after all three lookups succeed. A root that is not a
            // ConstraintLayout throws ClassCastException here, not the missing-view error.
            return new ImageTwoTextBinding((ConstraintLayout) rootView, image, firstText, secondText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
