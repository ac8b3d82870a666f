/*
 * Wraps an inflated ConstraintLayout and holds references to seven required children plus the root
 * itself, which is exposed under a second field name. inflate creates the tree and hands its root
 * to bind. bind casts the root first, then resolves the image, text and ShapeView children in a
 * fixed order. It builds the binding only when all seven are found; otherwise it throws with the
 * first missing child's resource name.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.ui.widget.my.shape.ShapeView;

import com.jalvedex.R;

/**
 * 视图绑定
 *
 */

public final class ShapeInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the same object as rootView and getRoot(), so changes made through either field
     * affect the same view.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView mainImage;

    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final TextView endView;

    @NonNull
    public final ShapeView firstShapeView;

    @NonNull
    public final ShapeView secondShapeView;

    /**
     * rootView and rootLayout receive the same instance from bind; the constructor does not check
     * this.
     */
    private ShapeInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout rootLayout, @NonNull ImageView mainImage,
            @NonNull ImageView firstIcon, @NonNull ImageView secondIcon,
            @NonNull TextView infoText, @NonNull TextView endView,
            @NonNull ShapeView firstShapeView, @NonNull ShapeView secondShapeView) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.mainImage = mainImage;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.infoText = infoText;
        this.endView = endView;
        this.firstShapeView = firstShapeView;
        this.secondShapeView = secondShapeView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShapeInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShapeInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.shape_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShapeInfoBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one ends in the exception below.
        int id;
        missingId: {
            // The root layout is also exposed as a field of its own.
            ConstraintLayout root = (ConstraintLayout) rootView;

            // The cast above runs before any lookup, so a root that is not a ConstraintLayout
            // throws ClassCastException before any missing child can be reported.
            id = R.id.main_image;
            ImageView mainImage = ViewBindings.findChildViewById(rootView, id);
            if (mainImage == null) {
                break missingId;
            }

            id = R.id.first_icon;
            ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
            if (firstIcon == null) {
                break missingId;
            }

            id = R.id.second_icon;
            ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
            if (secondIcon == null) {
                break missingId;
            }

            id = R.id.info_text;
            TextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = R.id.end_view;
            // The result is cast to TextView on assignment, so a view with this ID of another
            // class throws ClassCastException instead of being treated as missing.
            TextView endView = ViewBindings.findChildViewById(rootView, id);
            if (endView == null) {
                break missingId;
            }

            id = R.id.first_shape_view;
            ShapeView firstShapeView = ViewBindings.findChildViewById(rootView, id);
            if (firstShapeView == null) {
                break missingId;
            }

            id = R.id.second_shape_view;
            ShapeView secondShapeView = ViewBindings.findChildViewById(rootView, id);
            if (secondShapeView == null) {
                break missingId;
            }

            // root is passed twice, filling both the private root and the public rootLayout field
            // with one object.
            return new ShapeInfoBinding(root, root, mainImage, firstIcon, secondIcon, infoText,
                    endView, firstShapeView, secondShapeView);
        }
        // id holds the failed lookup; for example, if main_image and first_icon exist but
        // second_icon does not, id is R.id.second_icon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
