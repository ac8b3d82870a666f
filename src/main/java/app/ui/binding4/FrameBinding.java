/*
 * Binds the frame layout, whose FrameLayout root holds two image views. The inflate overloads
 * build the tree and call bind. bind casts the root first and then looks up the children by id in
 * order. If a child is absent, bind throws a NullPointerException that names the first id not
 * found.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * view绑定：com.jalvedex.R.layout.frame
 */
public final class FrameBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootLayout;

    // Same view as the root
    @NonNull
    public final FrameLayout frame;

    /**
     * Filled from start_image, and rightImage comes from end_image.
     */
    @NonNull
    public final AppCompatImageView leftImage;

    @NonNull
    public final AppCompatImageView rightImage;

    private FrameBinding(@NonNull FrameLayout rootLayout,
                         @NonNull FrameLayout frame,
                         @NonNull AppCompatImageView leftImage,
                         @NonNull AppCompatImageView rightImage) {
        this.rootLayout = rootLayout;
        this.frame = frame;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
    }

    @Override
    public @NonNull FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FrameBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent for layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameBinding inflate(@NonNull LayoutInflater inflater,
                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so that root is the FrameLayout itself. A non-null parent is
        // needed whenever attachToParent is true.
        View root = inflater.inflate(com.jalvedex.R.layout.frame, parent, false);
        if (attachToParent) { parent.addView(root); }
        return bind(root);
    }

    @NonNull
    public static FrameBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root of another type fails with ClassCastException
        // even when both children exist.
        FrameLayout frame = (FrameLayout) rootView;
        int id;
        // A null lookup breaks to the throw below, where id still holds the id just searched.
        missingId: {
            id = com.jalvedex.R.id.start_image;
            AppCompatImageView leftImage = ViewBindings.findChildViewById(rootView, id);
            if (leftImage != null) {
            } else { break missingId; }

            id = com.jalvedex.R.id.end_image;
            AppCompatImageView rightImage = ViewBindings.findChildViewById(rootView, id);
            if (rightImage != null) {
            } else { break missingId; }

            // The same FrameLayout instance fills both the private root and the public frame
            // field.
            return new FrameBinding(frame, frame, leftImage, rightImage);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
