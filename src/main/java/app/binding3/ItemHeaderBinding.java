/*
 * Binds the item_header layout, whose root is a ShapeConstraintLayout, to typed fields. inflate
 * builds the layout and calls bind, which finds the icon and the label by id and exposes the root
 * both through getRoot and as the container field.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.shape.ShapeConstraintLayout;

import com.jalvedex.R;

public final class ItemHeaderBinding implements ViewBinding {
    @NonNull
    private final ShapeConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView leadingIcon;

    @NonNull
    public final AppCompatTextView labelText;

    /**
     * Not a child lookup: bind fills this with the root itself, so container and getRoot() return
     * the same object.
     */
    @NonNull
    public final ShapeConstraintLayout container;

    private ItemHeaderBinding(@NonNull ShapeConstraintLayout rootView,
            @NonNull AppCompatImageView leadingIcon, @NonNull ShapeConstraintLayout container,
            @NonNull AppCompatTextView labelText) {
        this.rootView = rootView;
        this.leadingIcon = leadingIcon;
        this.container = container;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHeaderBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds its resource id.
        int id;
        missingId: {
            id = R.id.leading_icon;
            AppCompatImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
            if (leadingIcon == null) {
                break missingId;
            }

            // This cast runs between the two lookups, so a root of the wrong type throws
            // ClassCastException before label_text is checked, while a missing leading_icon is
            // still reported first.
            ShapeConstraintLayout container = (ShapeConstraintLayout) rootView;

            id = R.id.label_text;
            AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            // The root is cast a second time here and yields the same object already held in
            // container.
            return new ItemHeaderBinding((ShapeConstraintLayout) rootView, leadingIcon, container, labelText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies LayoutParams here and attaching is left to addView below; with a
        // null parent the root's layout_ attributes are not applied.
        View root = inflater.inflate(R.layout.item_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
