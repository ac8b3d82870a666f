/*
 * Binds a shape layout whose root is a ShapeLinearLayout holding one required ShapeFrameLayout
 * child. inflate and inflateWithParent create the tree and call bind. bind finds the child by id,
 * throws if it is absent, then casts the root.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.ui.widget.my.shape.ShapeFrameLayout;
import com.common.ui.widget.my.shape.ShapeLinearLayout;

import com.jalvedex.R;

/**
 * Binding for layout: shapeContainer
 */
public final class ShapeContainerBinding implements ViewBinding {
    @NonNull
    private final ShapeLinearLayout root;
    @NonNull
    public final ShapeFrameLayout contentLayout;

    private ShapeContainerBinding(@NonNull ShapeLinearLayout root,
                                  @NonNull ShapeFrameLayout contentLayout) {
        this.root = root;
        this.contentLayout = contentLayout;
    }

    @NonNull
    public static ShapeContainerBinding bind(@NonNull View rootView) {
        // The child lookup runs first, so a missing id throws NullPointerException naming
        // shapeContainerContent before the root type is checked.
        int contentId = R.id.shapeContainerContent;
        ShapeFrameLayout contentLayout = ViewBindings.findChildViewById(rootView, contentId);
        if (contentLayout == null) {
            String missingId = rootView.getResources().getResourceName(contentId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a ShapeLinearLayout or a subclass, or this cast throws
        // ClassCastException.
        return new ShapeContainerBinding((ShapeLinearLayout) rootView, contentLayout);
    }

    @NonNull
    public static ShapeContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ShapeContainerBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // Attach is false so the returned view is the layout root, not parent.
        View root = inflater.inflate(R.layout.shape_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return root;
    }
}
