/*
 * Binds layout_item_card: a ConstraintLayout root with seven required children, namely three
 * AppCompatImageViews, two AppCompatTextViews, a TextView and a ShapeTextView, each found by id.
 * Creation always ends in bind, reached directly or through inflate and inflateAttach. bind checks
 * the children in a fixed order, throws a NullPointerException naming the first absent id, and
 * only then builds the instance. contentLayout is not a child but the root view again, so it and
 * getRoot return the same object.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;
import com.base.ui.shape.ShapeTextView;

public final class ItemCardBinding implements ViewBinding {
            @NonNull
            private final ConstraintLayout root;

            @NonNull
            public final AppCompatImageView leftIcon;

            @NonNull
            public final AppCompatTextView nameText;

            @NonNull
            public final AppCompatImageView rightIcon;

            @NonNull
            public final AppCompatImageView badgeImage;

            @NonNull
            public final TextView timeText;

            @NonNull
            public final AppCompatTextView countText;

            @NonNull
            public final ShapeTextView actionButton;

            /**
             * Same object as root; bind assigns rootView to both.
             */
            @NonNull
            public final ConstraintLayout contentLayout;

            private ItemCardBinding(
                    @NonNull ConstraintLayout root,
                    @NonNull AppCompatImageView leftIcon,
                    @NonNull AppCompatTextView nameText,
                    @NonNull AppCompatImageView rightIcon,
                    @NonNull AppCompatImageView badgeImage,
                    @NonNull TextView timeText,
                    @NonNull AppCompatTextView countText,
                    @NonNull ShapeTextView actionButton,
                    @NonNull ConstraintLayout contentLayout
            ) {
                this.root = root;
                this.leftIcon = leftIcon;
                this.nameText = nameText;
                this.rightIcon = rightIcon;
                this.badgeImage = badgeImage;
                this.timeText = timeText;
                this.countText = countText;
                this.actionButton = actionButton;
                this.contentLayout = contentLayout;
            }

            @NonNull
            @Override
            public ConstraintLayout getRoot() {
                return root;
            }

            @NonNull
            public static ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
                // No parent is given, so the card is neither attached nor given layout params from
                // a parent.
                return inflateAttach(inflater, null, false);
            }

            @NonNull
            public static ItemCardBinding inflateAttach(
                    @NonNull LayoutInflater inflater,
                    @Nullable ViewGroup parent,
                    boolean attachToParent
            ) {
                // attachToRoot is false so the card's own root is returned; a parent here only
                // shapes the layout params.
                View view = inflater.inflate(R.layout.layout_item_card, parent, false);
                // A true flag with a null parent fails here, since addView is called on the parent
                // directly.
                if (attachToParent) {
                    parent.addView(view);
                }
                return bind(view);
            }

            @NonNull
            public static ItemCardBinding bind(@NonNull View rootView) {
                // Records the id being looked up so the exception after the block can name it.
                int id;

                // Leaving this block means the view with the current id is missing.
                missing: {
                id = R.id.left_icon;
                // First of seven checks, in the order left_icon, name_text, right_icon,
                // badge_image, time_text, count_text, action_button. A layout lacking both
                // badge_image and count_text is reported as missing badge_image, because bind
                // stops at the first failure.
                AppCompatImageView leftIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (leftIcon == null) {
                    break missing;
                }

                id = R.id.name_text;
                AppCompatTextView nameText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (nameText == null) {
                    break missing;
                }

                id = R.id.right_icon;
                AppCompatImageView rightIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (rightIcon == null) {
                    break missing;
                }

                id = R.id.badge_image;
                AppCompatImageView badgeImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (badgeImage == null) {
                    break missing;
                }

                id = R.id.time_text;
                TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (timeText == null) {
                    break missing;
                }

                id = R.id.count_text;
                AppCompatTextView countText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (countText == null) {
                    break missing;
                }

                id = R.id.action_button;
                // Cast to the ShapeTextView from com.base.ui.shape; if the layout declares another
                // class for action_button, this throws ClassCastException.
                ShapeTextView actionButton = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
                if (actionButton == null) {
                    break missing;
                }

                // Taken only after every lookup succeeds; as the root itself it needs no null
                // check and has no id to report.
                ConstraintLayout contentLayout = (ConstraintLayout) rootView;

                // rootView is passed twice, once as root and once as contentLayout.
                return new ItemCardBinding(
                        (ConstraintLayout) rootView,
                        leftIcon,
                        nameText,
                        rightIcon,
                        badgeImage,
                        timeText,
                        countText,
                        actionButton,
                        contentLayout
                );
            }

            // Reached only by a break; the message gives the full resource name of the first child
            // not found.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
}
