/*
 * Binds the frame_text layout: a FrameLayout root that must contain a ShapeTextView with ID
 * frame_shape_text. inflate builds the tree and passes it to bind. bind either wraps root and
 * child in a new binding or throws a NullPointerException naming the missing ID.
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

import com.common.ui.widget.my.shape.ShapeTextView;

import api.R;

public final class FrameTextBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ShapeTextView shapeText;
    private FrameTextBinding(
        @NonNull FrameLayout rootView,
        @NonNull ShapeTextView shapeText
    ) {
        this.rootView = rootView;
        this.shapeText = shapeText;
    }
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public static FrameTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the inflater return the new root rather than
        // parent. Manual attaching afterwards needs a non-null parent.
        View root = inflater.inflate(R.layout.frame_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static FrameTextBinding bind(@NonNull View rootView) {
        int id;
        // A missing child breaks out of this block to the throw below; id still holds
        // frame_shape_text, so the error names that resource.
        missingId:
        {
            id = R.id.frame_shape_text;
            ShapeTextView shapeText = ViewBindings.findChildViewById(rootView, id);
            if (shapeText == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a FrameLayout; any other type throws
            // ClassCastException.
            return new FrameTextBinding((FrameLayout) rootView, shapeText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
