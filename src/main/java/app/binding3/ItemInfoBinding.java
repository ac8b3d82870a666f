/*
 * Holds references to nine required views inside one inflated ConstraintLayout item: images, text
 * views, two shape texts and three AppCompat text views. inflate creates the tree and hands its
 * root to bind, which can also wrap an existing root. bind checks the nine IDs in a fixed order
 * and builds the binding only when every one is found. The first absent ID becomes the resource
 * name in the thrown exception.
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

import com.common.ui.widget.my.shape.ShapeTextView;

import com.jalvedex.R;
import androidx.appcompat.widget.AppCompatTextView;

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

    @NonNull
    public final AppCompatTextView label;

    @NonNull
    public final AppCompatTextView primaryButton;

    @NonNull
    public final AppCompatTextView secondaryButton;

    /**
     * The order of the field assignments has no effect; each final field is set exactly once from
     * its matching argument.
     */
    private ItemInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView iconImage, @NonNull TextView nameText,
            @NonNull ShapeTextView firstShapeText, @NonNull ShapeTextView secondShapeText,
            @NonNull TextView descText, @NonNull ImageView endView, @NonNull AppCompatTextView label, @NonNull AppCompatTextView primaryButton, @NonNull AppCompatTextView secondaryButton) {
        this.secondaryButton = secondaryButton;
        this.primaryButton = primaryButton;
        this.label = label;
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
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInfoBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one ends in the exception below.
        int id;
        missingId: {
            // The lookup order decides which ID gets reported. If both desc_text and label are
            // absent, the loop stops at desc_text and only that name appears in the message.
            id = R.id.icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.first_shape_text;
            ShapeTextView firstShapeText = ViewBindings.findChildViewById(rootView, id);
            if (firstShapeText == null) {
                break missingId;
            }

            id = R.id.second_shape_text;
            ShapeTextView secondShapeText = ViewBindings.findChildViewById(rootView, id);
            if (secondShapeText == null) {
                break missingId;
            }

            id = R.id.desc_text;
            TextView descText = ViewBindings.findChildViewById(rootView, id);
            if (descText == null) {
                break missingId;
            }

            id = R.id.end_view;
            // The result is cast to ImageView on assignment, so a view with this ID of another
            // class throws ClassCastException rather than taking the missing-ID path.
            ImageView endView = ViewBindings.findChildViewById(rootView, id);
            if (endView == null) {
                break missingId;
            }

            id = R.id.label;
            AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.primary_button;
            AppCompatTextView primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.secondary_button;
            AppCompatTextView secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            // The arguments must follow the constructor's parameter order. Several of them share a
            // type, such as the two ShapeTextViews and the three AppCompatTextViews, so a swap
            // would still compile but would wire the wrong views.
            return new ItemInfoBinding((ConstraintLayout) rootView, iconImage, nameText, firstShapeText,
                    secondShapeText, descText, endView, label, primaryButton, secondaryButton);
        }
        // id names the failed lookup; for example, a layout lacking only secondary_button is
        // reported with that ID after the other eight lookups succeed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
