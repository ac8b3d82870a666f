package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.ui.shape.ShapeConstraintLayout;
import com.base.ui.shape.ShapeTextView;

import app.channel.ResourceIds;
import d.e0_2;
import d.g0_2;
import e1.c_2;
import e1.d_2;

/**
 * Binds the shape action item. The root view and shapeLayout are the same object.
 */
public final class ShapeActionItemBinding implements c_2 {
    @e0_2
    private final ShapeConstraintLayout rootLayout;

    @e0_2
    public final ImageView arrowImage;

    @e0_2
    public final ShapeTextView actionText;

    @e0_2
    public final ImageView iconImage;

    @e0_2
    public final ShapeConstraintLayout shapeLayout;

    @e0_2
    public final TextView titleText;

    private ShapeActionItemBinding(@e0_2 ShapeConstraintLayout rootLayout,
            @e0_2 ShapeConstraintLayout shapeLayout,
            @e0_2 ImageView iconImage,
            @e0_2 ImageView arrowImage,
            @e0_2 TextView titleText,
            @e0_2 ShapeTextView actionText) {
        this.rootLayout = rootLayout;
        this.shapeLayout = shapeLayout;
        this.iconImage = iconImage;
        this.arrowImage = arrowImage;
        this.titleText = titleText;
        this.actionText = actionText;
    }

    @e0_2
    public static ShapeActionItemBinding bind(@e0_2 View rootView) {
        // The cast runs before any lookup, so a root of another type fails with ClassCastException
        // before any missing-view check. This ShapeConstraintLayout comes from com.base.ui.shape,
        // not the com.common class used in other bindings.
        ShapeConstraintLayout shapeLayout = (ShapeConstraintLayout) rootView;
        // Keeps the ID of the current lookup so the exception names the first view that came back
        // null.
        int id;
        missingId: {
            id = ResourceIds.Id.actionIconImage;
            ImageView iconImage = (ImageView) d_2.a(rootView, id);
            if (iconImage != null) {
                id = ResourceIds.Id.arrowImage;
                ImageView arrowImage = (ImageView) d_2.a(rootView, id);
                if (arrowImage != null) {
                    id = ResourceIds.Id.titleText;
                    TextView titleText = (TextView) d_2.a(rootView, id);
                    if (titleText != null) {
                        id = ResourceIds.Id.actionText;
                        ShapeTextView actionText = (ShapeTextView) d_2.a(rootView, id);
                        if (actionText != null) {
                            // rootView is passed twice, as the root and as shapeLayout. Changes
                            // made through either field affect the same view.
                            return new ShapeActionItemBinding((ShapeConstraintLayout) rootView, shapeLayout, iconImage, arrowImage, titleText, actionText);
                        }
                    }
                }
            }
            break missingId;
        }
        // Reached only after a null lookup. id still holds that lookup's ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @e0_2
    public static ShapeActionItemBinding inflate(@e0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @e0_2
    public static ShapeActionItemBinding inflate(@e0_2 LayoutInflater inflater,
            @g0_2 ViewGroup parent, boolean attachToParent) {
        // The root is not attached by the inflater. Attaching happens below, only when asked.
        View root = inflater.inflate(ResourceIds.Layout2.shapeActionItem, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @e0_2
    public ShapeConstraintLayout getRoot() {
        return rootLayout;
    }
}
