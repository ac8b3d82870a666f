/*
 * Holds typed references to an image view and a RecyclerView inside a layout whose root is a
 * ConstraintLayout. Both inflate overloads create the view tree and pass its root to bind. bind
 * looks each child up by id and throws if one is absent, so the constructor only ever runs with
 * both views present.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * id/imageView -> ImageView
 * id/imageRecyclerView -> RecyclerView
 */
public final class ImageRecyclerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RecyclerView recyclerView;

    private ImageRecyclerBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView imageView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root comes back detached and the caller must
        // place getRoot() in a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageRecyclerBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the inflater returns the layout's own root, not the parent, and that
        // root is what bind must search; addView does the attaching afterwards.
        View root = inflater.inflate(app.R.layout.layout_image_recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageRecyclerBinding bind(@NonNull View rootView) {
        int resId;
        // resId keeps the id last tried: with imageView present but imageRecyclerView absent, it
        // still holds R.id.imageRecyclerView when the chain falls through.
        resId = app.R.id.imageView;
        ImageView imageView = ViewBindings.findChildViewById(rootView, resId);
        if (imageView != null) {
            resId = app.R.id.imageRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, resId);
            if (recyclerView != null) {
                // The layout's top element must be a ConstraintLayout, or this cast throws
                // ClassCastException.
                return new ImageRecyclerBinding((ConstraintLayout) rootView,
                        imageView,
                        recyclerView);
            }
        }
        String missingId = rootView.getResources().getResourceName(resId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
