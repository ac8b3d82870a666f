/*
 * Holds the image_list layout: a ConstraintLayout root, an ImageView and a RecyclerView. inflate
 * builds the tree and passes it to bind, which looks up R.id.listImage and then
 * R.id.imageRecyclerView; the public field names differ from these IDs, so search the layout by
 * ID, not by field name.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvedex.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView image;

    @NonNull
    public final RecyclerView recyclerView;

    private ImageListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
                             @NonNull RecyclerView recyclerView) {
        this.root = rootView;
        this.image = image;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImageListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // Passing parent with false lets the root get layout params from parent without being
        // attached twice; attaching, if asked, is done by addView.
        View root = inflater.inflate(R.layout.image_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.listImage;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // Reached only after the image was found; if this lookup fails, id now names
            // imageRecyclerView in the exception.
            id = R.id.imageRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new ImageListBinding((ConstraintLayout) rootView, image, recyclerView);
        }
        // getResourceName turns the numeric ID into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
