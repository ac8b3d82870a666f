/*
 * Binds the profile layout to typed fields. inflate builds the layout and passes its root to bind,
 * which casts the root, finds twelve child views by id and wraps them all in a new instance.
 * contentLayout is the root itself, not a child, so it and getRoot() return the same object. A
 * missing child stops bind with a NullPointerException naming its id, while a root that is not a
 * ConstraintLayout throws ClassCastException before any lookup.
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

import com.common.ui.widget.my.shape.ShapeConstraintLayout;
import com.common.ui.widget.my.shape.ShapeImageView;
import com.common.ui.widget.my.shape.ShapeTextView;
import com.common.ui.widget.my.shape.ShapeView;

import com.jalvedex.R;

public final class ProfileBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Filled from the root by a cast, not by an id lookup, so it is the same view as rootView.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ShapeTextView primaryButton;

    @NonNull
    public final ShapeTextView secondaryButton;

    @NonNull
    public final ImageView iconLeft;

    @NonNull
    public final ImageView iconRight;

    @NonNull
    public final ShapeImageView coverImage;

    @NonNull
    public final ShapeImageView avatarImage;

    /**
     * card_layout must be the com.common ShapeConstraintLayout or a subclass of it; any other
     * class under that id fails the cast in bind.
     */
    @NonNull
    public final ShapeConstraintLayout cardLayout;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final ShapeView badgeView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView dateText;

    /**
     * Parameters are positional and several share a type (two ShapeImageView, two ShapeTextView,
     * two ImageView and four TextView), so a swap among them in the call from bind compiles and
     * binds the wrong view.
     */
    private ProfileBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull ShapeTextView primaryButton,
            @NonNull ShapeTextView secondaryButton, @NonNull ImageView iconLeft,
            @NonNull ImageView iconRight, @NonNull ShapeImageView coverImage,
            @NonNull ShapeImageView avatarImage, @NonNull ShapeConstraintLayout cardLayout,
            @NonNull TextView priceText, @NonNull ShapeView badgeView,
            @NonNull TextView subtitleText, @NonNull TextView nameText,
            @NonNull TextView dateText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.coverImage = coverImage;
        this.avatarImage = avatarImage;
        this.cardLayout = cardLayout;
        this.priceText = priceText;
        this.badgeView = badgeView;
        this.subtitleText = subtitleText;
        this.nameText = nameText;
        this.dateText = dateText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds its resource id.
        int id;
        missingId: {
            // The cast comes first, so a root of the wrong type throws ClassCastException before
            // any child is searched, and the error path below is never reached with an id.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;
            // The lookup order differs from both the field order and the constructor order; with
            // avatar_image present and icon_left absent, the break leaves id at R.id.icon_left.
            id = R.id.avatar_image;
            ShapeImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.icon_left;
            ImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
            if (iconLeft == null) {
                break missingId;
            }

            id = R.id.icon_right;
            ImageView iconRight = ViewBindings.findChildViewById(rootView, id);
            if (iconRight == null) {
                break missingId;
            }

            id = R.id.cover_image;
            ShapeImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.card_layout;
            ShapeConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
            if (cardLayout == null) {
                break missingId;
            }

            id = R.id.primary_button;
            ShapeTextView primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.secondary_button;
            ShapeTextView secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.price_text;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.date_text;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            // badge_view is searched last, so it is reported only when every earlier id is
            // present.
            id = R.id.badge_view;
            ShapeView badgeView = ViewBindings.findChildViewById(rootView, id);
            if (badgeView == null) {
                break missingId;
            }

            // rootView is cast again and passed first, and the earlier contentLayout cast of the
            // same object is passed second, so both parameters receive the same view.
            return new ProfileBinding((ConstraintLayout) rootView, contentLayout, primaryButton, secondaryButton, iconLeft, iconRight, coverImage, avatarImage, cardLayout, priceText, badgeView, subtitleText, nameText, dateText);
        }
        // With icon_left absent this yields a name like package:id/icon_left for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, supplies LayoutParams for the root; attaching happens below through
        // addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a failing lookup leaves root already attached to parent.
        return bind(root);
    }
}
