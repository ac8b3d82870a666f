/*
 * Binds layout y4 to a final ImageView and TextView. inflate builds the view tree and bind
 * resolves both ids in turn, so code using the binding reaches those views without further
 * lookups. An instance is built only once every lookup succeeds.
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

public final class ImageTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView text;

    private ImageTextBinding(@NonNull ConstraintLayout root, @NonNull ImageView image,
            @NonNull TextView text) {
        this.root = root;
        this.image = image;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.y4, parent, false);
        // A true attachToParent requires a non-null parent, since parent is dereferenced here. The
        // one-argument inflate always passes false and null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTextBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the last id tried, so a break out of this block leaves the id of the first
        // missing view for the error message. With Fe present and Nu absent, the message names Nu.
        missingId: {
            id = R.id.Fe;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.Nu;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            return new ImageTextBinding((ConstraintLayout) rootView, image, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
