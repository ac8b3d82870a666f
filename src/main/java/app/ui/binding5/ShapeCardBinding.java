/*
 * Binds the shape_card layout. bind finds a shaped container, a title text and a shape view under
 * the root ConstraintLayout and keeps them in public fields, and the inflate methods create the
 * layout and call bind. All three children are required and checked in a fixed order, stopping at
 * the first miss.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.shape.ShapeConstraintLayout;
import com.common.ui.widget.my.shape.ShapeView;

import com.jalvedex.R;

public final class ShapeCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    /**
     * shapeLayout is a child found beneath the root, so it is a separate view from the
     * ConstraintLayout that getRoot returns.
     */
    @NonNull
    public final ShapeConstraintLayout shapeLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ShapeView shapeView;

    private ShapeCardBinding(@NonNull ConstraintLayout root, @NonNull ShapeConstraintLayout shapeLayout, @NonNull TextView titleText, @NonNull ShapeView shapeView) {
        this.root = root;
        this.shapeLayout = shapeLayout;
        this.titleText = titleText;
        this.shapeView = shapeView;
    }

    @NonNull
    public static ShapeCardBinding bind(@NonNull View view) {
        // id records the lookup in progress; if the title is missing after shapeLayout is found,
        // the thrown message names card_title.
        int id = R.id.card_shape_layout;
        ShapeConstraintLayout shapeLayout = ViewBindings.findChildViewById(view, id);
        if (shapeLayout != null) {
            id = R.id.card_title;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText != null) {
                id = R.id.card_shape_view;
                ShapeView shapeView = ViewBindings.findChildViewById(view, id);
                if (shapeView != null) {
                    // The root cast happens only once all three children are found.
                    return new ShapeCardBinding((ConstraintLayout) view, shapeLayout, titleText, shapeView);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ShapeCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ShapeCardBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so layout parameters come from parent; attaching with addView below
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.shape_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
