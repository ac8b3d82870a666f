/*
 * Binds the shape_text_frame layout, whose FrameLayout root must contain a ShapeTextView with ID
 * shape_text. inflate builds the tree and passes it to bind. bind looks up that one child and
 * stores the root twice, as the private root and as the public container field. A missing child
 * raises a NullPointerException naming the ID.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.shape.ShapeTextView;

import api.R;

/**
 * ViewBinding for shape_text_frame layout
 */
public final class ShapeTextFrameBinding implements ViewBinding {

    @NonNull
    private final FrameLayout root;

    /**
     * Always the same object as root, since bind assigns it without any lookup, so container ==
     * getRoot().
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ShapeTextView shapeText;

    private ShapeTextFrameBinding(
        @NonNull FrameLayout root,
        @NonNull FrameLayout container,
        @NonNull ShapeTextView shapeText) {
        this.root = root;
        this.container = container;
        this.shapeText = shapeText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ShapeTextFrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShapeTextFrameBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind receives the inflated FrameLayout; manual attaching needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.shape_text_frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShapeTextFrameBinding bind(@NonNull View rootView) {
        // Cast happens before the child lookup, so a root of the wrong type fails with
        // ClassCastException even when shape_text is present.
        FrameLayout root = (FrameLayout) rootView;
        // No container ID is searched; the root itself serves as the container.
        FrameLayout container = root;

        // The only lookup. If it returns null, getResourceName supplies the readable name of
        // shape_text for the exception message.
        int shapeTextId = R.id.shape_text;
        ShapeTextView shapeText = ViewBindings.findChildViewById(rootView, shapeTextId);
        if (shapeText == null) {
            String missingId = rootView.getResources().getResourceName(shapeTextId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ShapeTextFrameBinding(root, container, shapeText);
    }
}
