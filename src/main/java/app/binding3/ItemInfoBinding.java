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

import com.common.ui.widget.my.shape.ShapeTextView;

import api.AppResources;

public final class ItemInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ShapeTextView firstShapeText;

    @NonNull
    public final ShapeTextView secondShapeText;

    @NonNull
    public final TextView descText;

    @NonNull
    public final ImageView endView;

    /**
     * Private; bind passes it six children that were all found.
     */
    private ItemInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView iconImage, @NonNull TextView nameText,
            @NonNull ShapeTextView firstShapeText, @NonNull ShapeTextView secondShapeText,
            @NonNull TextView descText, @NonNull ImageView endView) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.nameText = nameText;
        this.firstShapeText = firstShapeText;
        this.secondShapeText = secondShapeText;
        this.descText = descText;
        this.endView = endView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns an unattached root whose layout_ attributes are not applied, having no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set would return the parent, so the root is attached by hand below
        // and bind always gets the layout's own root.
        View root = inflater.inflate(AppResources.layout.item_info, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInfoBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one ends in the exception below.
        int id;
        missingId: {
            // The order of these lookups is the order in which missing ids are reported; only the
            // first is ever named.
            id = AppResources.id.icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = AppResources.id.name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = AppResources.id.first_shape_text;
            ShapeTextView firstShapeText = ViewBindings.findChildViewById(rootView, id);
            if (firstShapeText == null) {
                break missingId;
            }

            id = AppResources.id.second_shape_text;
            ShapeTextView secondShapeText = ViewBindings.findChildViewById(rootView, id);
            if (secondShapeText == null) {
                break missingId;
            }

            id = AppResources.id.desc_text;
            TextView descText = ViewBindings.findChildViewById(rootView, id);
            if (descText == null) {
                break missingId;
            }

            // end_view is an ImageView here; a view of another type under this id fails with
            // ClassCastException at this assignment.
            id = AppResources.id.end_view;
            ImageView endView = ViewBindings.findChildViewById(rootView, id);
            if (endView == null) {
                break missingId;
            }

            // Throws ClassCastException if the inflated root is not a ConstraintLayout.
            return new ItemInfoBinding((ConstraintLayout) rootView, iconImage, nameText, firstShapeText,
                    secondShapeText, descText, endView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
