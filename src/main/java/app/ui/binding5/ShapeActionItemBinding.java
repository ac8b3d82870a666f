/*
 * Binds the shape_action_item layout, whose root is a ShapeConstraintLayout from
 * com.base.ui.shape, to typed fields for an icon, an arrow, a title and a ShapeTextView. bind
 * checks those four children by ID in order and throws, naming the first one absent. The inflate
 * overloads build the tree and pass it to bind. The root is available both as shapeLayout and
 * through getRoot.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.ui.shape.ShapeConstraintLayout;
import com.base.ui.shape.ShapeTextView;

import com.jalvedex.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShapeActionItemBinding implements ViewBinding {
    @NonNull
    private final ShapeConstraintLayout rootLayout;

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final ShapeTextView actionText;

    @NonNull
    public final ImageView iconImage;

    /**
     * The same object as the root: bind casts rootView once for this field and again for
     * rootLayout.
     */
    @NonNull
    public final ShapeConstraintLayout shapeLayout;

    @NonNull
    public final TextView titleText;

    private ShapeActionItemBinding(@NonNull ShapeConstraintLayout rootLayout,
            @NonNull ShapeConstraintLayout shapeLayout,
            @NonNull ImageView iconImage,
            @NonNull ImageView arrowImage,
            @NonNull TextView titleText,
            @NonNull ShapeTextView actionText) {
        this.rootLayout = rootLayout;
        this.shapeLayout = shapeLayout;
        this.iconImage = iconImage;
        this.arrowImage = arrowImage;
        this.titleText = titleText;
        this.actionText = actionText;
    }

    @NonNull
    public static ShapeActionItemBinding bind(@NonNull View rootView) {
        // The root must be the com.base.ui.shape ShapeConstraintLayout, a different class from the
        // com.common.ui.widget.my.shape one imported by other bindings here, so a layout using
        // that other class fails this cast.
        ShapeConstraintLayout shapeLayout = (ShapeConstraintLayout) rootView;
        int id;
        // id tracks the latest lookup; with titleText absent the block exits holding
        // R.id.titleText, and actionText is never looked up.
        missingId: {
            // iconImage is found under R.id.actionIconImage; the other three fields share their ID
            // names.
            id = R.id.actionIconImage;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage != null) {
                id = R.id.arrowImage;
                ImageView arrowImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (arrowImage != null) {
                    id = R.id.titleText;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        id = R.id.actionText;
                        ShapeTextView actionText = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
                        if (actionText != null) {
                            return new ShapeActionItemBinding((ShapeConstraintLayout) rootView, shapeLayout, iconImage, arrowImage, titleText, actionText);
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ShapeActionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShapeActionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so parent only shapes the layout params; addView below needs parent
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.shape_action_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootLayout;
    }
}
