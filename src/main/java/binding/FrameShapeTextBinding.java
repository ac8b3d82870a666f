/*
 * Lets callers reach the frame and text views of the frame_shape_text_binding layout through typed
 * fields. inflate builds the tree and delegates to bind, which can also wrap a root inflated
 * elsewhere. Both paths give a binding whose getRoot returns the layout root.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalvedex.R;

/**
 * Binding for R.layout.frame_shape_text_binding: the views that its callers use, under a ConstraintLayout root.
 */
public final class FrameShapeTextBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final TextView text;

    private FrameShapeTextBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frame, @NonNull TextView text) {
        this.rootView = rootView;
        this.frame = frame;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameShapeTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameShapeTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against the parent without attaching gives the root the parent's layout params
        // and returns the root rather than the parent, which bind needs.
        View root = inflater.inflate(R.layout.frame_shape_text_binding, parent, false);
        // When this flag is true the parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameShapeTextBinding bind(@NonNull View rootView) {
        int id;
        // The frame is looked up before the text. If both ids are absent, only the frame's
        // resource name appears in the NullPointerException.
        id = R.id.frame;
        FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
        if (frame == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.text;
        TextView text = ViewBindings.findChildViewById(rootView, id);
        if (text == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // A root that is not a ConstraintLayout throws ClassCastException here, after both
        // lookups.
        return new FrameShapeTextBinding((ConstraintLayout) rootView, frame, text);
    }
}
