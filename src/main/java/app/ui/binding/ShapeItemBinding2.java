/*
 * Binds the ten required child views of the shape_item2 layout to public final fields so callers
 * can reach them without further searches. Both inflate methods build that layout and pass its
 * root to bind, and bind also accepts a root created elsewhere. bind looks up each ID in order and
 * returns a new binding only when all are present; the first missing one is reported by name in a
 * NullPointerException.
 */
package app.ui.binding;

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

import com.base.ui.shape.ShapeView;

import com.jalvedex.R;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import com.common.ui.widget.my.shape.ShapeTextView;

public final class ShapeItemBinding2 implements ViewBinding {
    /**
     * Private root, returned by getRoot; it must be a ConstraintLayout, because bind casts to that
     * type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as ImageView, so an AppCompatImageView under R.id.shape_item_image also matches,
     * while ivAvatar and iconView require the AppCompat type.
     */
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final ShapeView shapeView;

    @NonNull
    public final AppCompatImageView ivAvatar;

    @NonNull
    public final AppCompatTextView tvContent;

    /**
     * Read from R.id.action_button, which must hold a ShapeTextView, while badgeButton, despite
     * its name, only needs to be an AppCompatTextView.
     */
    @NonNull
    public final ShapeTextView actionButton;

    @NonNull
    public final AppCompatTextView badgeButton;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView fourthText;

    @NonNull
    public final AppCompatImageView iconView;

    /**
     * Parameter order must match the positional call in bind, where several arguments share the
     * AppCompatTextView type and a swap would not be caught at compile time.
     */
    private ShapeItemBinding2(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView imageView,
            @NonNull TextView textView,
            @NonNull ShapeView shapeView, @NonNull AppCompatImageView ivAvatar, @NonNull AppCompatTextView tvContent, @NonNull ShapeTextView actionButton, @NonNull AppCompatTextView badgeButton, @NonNull AppCompatTextView firstText, @NonNull AppCompatTextView fourthText, @NonNull AppCompatImageView iconView) {
        // The fields are assigned in a different order from the parameters; each final field is
        // set exactly once, so the order has no effect.
        this.iconView = iconView;
        this.fourthText = fourthText;
        this.firstText = firstText;
        this.badgeButton = badgeButton;
        this.actionButton = actionButton;
        this.tvContent = tvContent;
        this.ivAvatar = ivAvatar;
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
        this.shapeView = shapeView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is not attached and gets no layout parameters from a
     * container.
     */
    @NonNull
    public static ShapeItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it.
     */
    @NonNull
    public static ShapeItemBinding2 inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the item's root rather than the parent;
        // attaching, if requested, happens on the next line.
        View root = inflater.inflate(R.layout.shape_item2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects a ConstraintLayout root with all ten IDs beneath it; otherwise the cast or a lookup
     * throws.
     */
    @NonNull
    public static ShapeItemBinding2 bind(@NonNull View rootView) {
        // Holds the ID currently being looked up, so after a break it still names the view that
        // was not found.
        int viewId;
        // A missing child view breaks out to the error below
        missingId: {
            // The first missing ID in this order is the one reported: with shape_item_image and
            // icon_view both absent, the error names shape_item_image.
            viewId = R.id.shape_item_image;
            ImageView imageView = ViewBindings.findChildViewById(rootView, viewId);
            if (imageView == null) {
                break missingId;
            }

            viewId = R.id.shape_item_text;
            TextView textView = ViewBindings.findChildViewById(rootView, viewId);
            if (textView == null) {
                break missingId;
            }

            viewId = R.id.shape_item_shape;
            ShapeView shapeView = ViewBindings.findChildViewById(rootView, viewId);
            if (shapeView == null) {
                break missingId;
            }

            viewId = R.id.iv_avatar;
            AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, viewId);
            if (ivAvatar == null) {
                break missingId;
            }

            viewId = R.id.tv_content;
            AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, viewId);
            if (tvContent == null) {
                break missingId;
            }

            viewId = R.id.action_button;
            ShapeTextView actionButton = ViewBindings.findChildViewById(rootView, viewId);
            if (actionButton == null) {
                break missingId;
            }

            viewId = R.id.badge_button;
            AppCompatTextView badgeButton = ViewBindings.findChildViewById(rootView, viewId);
            if (badgeButton == null) {
                break missingId;
            }

            viewId = R.id.first_text;
            AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, viewId);
            if (firstText == null) {
                break missingId;
            }

            viewId = R.id.fourth_text;
            AppCompatTextView fourthText = ViewBindings.findChildViewById(rootView, viewId);
            if (fourthText == null) {
                break missingId;
            }

            viewId = R.id.icon_view;
            AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, viewId);
            if (iconView == null) {
                break missingId;
            }

            // Reached only after every lookup succeeded; the cast of rootView fails with a
            // ClassCastException for any other root type.
            return new ShapeItemBinding2((ConstraintLayout) rootView, imageView, textView,
                    shapeView, ivAvatar, tvContent, actionButton, badgeButton, firstText, fourthText, iconView);
        }
        // getResourceName gives the package:type/entry form of the ID, so the error names the
        // layout entry rather than a number.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
