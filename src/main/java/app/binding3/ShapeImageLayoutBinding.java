package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import api.AppResources;

import com.common.ui.widget.my.shape.ShapeConstraintLayout;

import d.e0_2;
import d.g0_2;
import e1.c_2;
import e1.d_2;

/**
 * Binding for layout R3. Its root is itself a ShapeConstraintLayout from
 * com.common.ui.widget.my.shape, so getRoot returns that type.
 */
public final class ShapeImageLayoutBinding implements c_2 {
    @e0_2
    private final ShapeConstraintLayout rootView;

    @e0_2
    public final ImageView imageView;

    private ShapeImageLayoutBinding(@e0_2 ShapeConstraintLayout rootView,
                                    @e0_2 ImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    @e0_2
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    @e0_2
    public static ShapeImageLayoutBinding inflate(@e0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @e0_2
    public static ShapeImageLayoutBinding inflate(@e0_2 LayoutInflater inflater,
                                                  @g0_2 ViewGroup parent, boolean attachToParent) {
        // Passing false returns the layout root, not parent. Manual attaching follows and needs a
        // non-null parent.
        View root = inflater.inflate(AppResources.layout.R3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @e0_2
    public static ShapeImageLayoutBinding bind(@e0_2 View rootView) {
        int id = AppResources.id.d9;
        ImageView imageView = d_2.a(rootView, id);
        if (imageView == null) {
            final String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast fails with ClassCastException for any root that is not that
        // ShapeConstraintLayout.
        return new ShapeImageLayoutBinding((ShapeConstraintLayout) rootView, imageView);
    }
}
