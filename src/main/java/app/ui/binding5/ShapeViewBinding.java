/*
 * Binds the shape_view layout, holding its ConstraintLayout root, one ShapeView and one TextView.
 * inflate delegates to bind, which requires both children below the root and throws for the first
 * absent id.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalvedex.R;
import com.common.ui.widget.my.shape.ShapeView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShapeViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeView shapeView;

    /**
     * Found under title_text, which carries no shape_view prefix and which SvgaAnimBinding also
     * looks up for its secondText, so changing that id affects both bindings.
     */
    @NonNull
    public final TextView titleText;

    private ShapeViewBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeView shapeView,
                             @NonNull TextView titleText) {
        this.rootView = rootView;
        this.shapeView = shapeView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Returns a detached root with no layout params from a container, since no parent is passed.
     */
    @NonNull
    public static ShapeViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only shapes the root's layout params because attachToRoot is false; attachToParent
     * true needs a non-null parent for addView.
     */
    @NonNull
    public static ShapeViewBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.shape_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The search covers views below rootView only; a rootView that is not a ViewGroup is reported
     * as missing shape_view_shape_view.
     */
    @NonNull
    public static ShapeViewBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing child view and reports its resource name.
        int id;
        missingId: {
            id = R.id.shape_view_shape_view;
            ShapeView shapeView = ViewBindings.findChildViewById(rootView, id);
            if (shapeView == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast last, so a root of another class throws ClassCastException only
            // after both lookups pass.
            return new ShapeViewBinding((ConstraintLayout) rootView, shapeView, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
