/*
 * Holds typed references to the row's root ConstraintLayout and its four required children: a
 * ShapeTextView, a TextView and two AppCompatImageViews. inflate passes no parent to
 * inflateAttach, inflateAttach inflates layout_action_row and hands the view to bind, and bind is
 * the only place an instance is built. bind looks up each child by id in a fixed order and throws
 * a NullPointerException naming the first id it cannot find. A successful return therefore means
 * every public field holds a view, and each field is set once in the private constructor.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;
import com.common.ui.widget.my.shape.ShapeTextView;

public final class ActionRowBinding implements ViewBinding {
            @NonNull
            private final ConstraintLayout root;

            @NonNull
            public final ShapeTextView actionText;

            @NonNull
            public final TextView infoText;

            @NonNull
            public final AppCompatImageView leftIcon;

            @NonNull
            public final AppCompatImageView rightIcon;

            private ActionRowBinding(
                    @NonNull ConstraintLayout root,
                    @NonNull ShapeTextView actionText,
                    @NonNull TextView infoText,
                    @NonNull AppCompatImageView leftIcon,
                    @NonNull AppCompatImageView rightIcon
            ) {
                this.root = root;
                this.actionText = actionText;
                this.infoText = infoText;
                this.leftIcon = leftIcon;
                this.rightIcon = rightIcon;
            }

            @NonNull
            @Override
            public ConstraintLayout getRoot() {
                return root;
            }

            @NonNull
            public static ActionRowBinding inflate(@NonNull LayoutInflater inflater) {
                // With a null parent, LayoutInflater cannot build layout params from a parent for
                // the inflated root.
                return inflateAttach(inflater, null, false);
            }

            @NonNull
            public static ActionRowBinding inflateAttach(
                    @NonNull LayoutInflater inflater,
                    @Nullable ViewGroup parent,
                    boolean attachToParent
            ) {
                // The parent is passed only so layout params can be built from it; attachToRoot
                // stays false so inflate returns the row itself rather than the parent, and
                // attaching is done below.
                View view = inflater.inflate(R.layout.layout_action_row, parent, false);
                // A true attachToParent needs a non-null parent, because addView is called on it
                // directly.
                if (attachToParent) {
                    parent.addView(view);
                }
                return bind(view);
            }

            @NonNull
            public static ActionRowBinding bind(@NonNull View rootView) {
                // Set just before each lookup so that, once the block is left, it still holds the
                // id that failed.
                int id;

                // Leaving this block means the view with the current id is missing.
                missing: {
                id = R.id.action_text;
                // Lookups run in this order. If info_text is absent, action_text is found first,
                // id becomes R.id.info_text, the null check breaks out and the message names
                // info_text. The cast throws ClassCastException if the view under this id has
                // another type.
                ShapeTextView actionText = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
                if (actionText == null) {
                    break missing;
                }

                id = R.id.info_text;
                TextView infoText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (infoText == null) {
                    break missing;
                }

                id = R.id.row_left_icon;
                AppCompatImageView leftIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (leftIcon == null) {
                    break missing;
                }

                id = R.id.row_right_icon;
                AppCompatImageView rightIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (rightIcon == null) {
                    break missing;
                }

                // The root cast assumes the layout's top-level view is a ConstraintLayout.
                return new ActionRowBinding(
                        (ConstraintLayout) rootView,
                        actionText,
                        infoText,
                        leftIcon,
                        rightIcon
                );
            }

            // Reached only through a break; getResourceName turns the failing id into its full
            // resource name for the message.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
}
