/*
 * Wraps the profile_card_app_binding3 layout, a ConstraintLayout root with a Group, a nested
 * ConstraintLayout container, images, text views and two ShapeTextView buttons, all held as
 * non-null typed fields. inflate builds the tree and passes it to bind. bind resolves the eleven
 * children in a fixed order and constructs the binding only once every one is found. A missing
 * view ends in a NullPointerException carrying its resource name; ivIdCardView is checked on its
 * own at the end of the chain and has its own throw.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.shape.ShapeTextView;
import com.common.ui.widget.my.shape.ShapeImageView;

import com.jalvedex.R;
import androidx.appcompat.widget.AppCompatImageView;

public final class ProfileCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final Group group;

    @NonNull
    public final ShapeTextView shapePrimaryButton;

    @NonNull
    public final ShapeTextView shapeSecondaryButton;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ShapeImageView shapeAvatarImage;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final AppCompatImageView ivIdCardView;

    /**
     * Arguments come in bind's lookup order, not field order; avatarImage and badgeImage are both
     * ImageView, titleText, subtitleText and descriptionText are all TextView, and the two buttons
     * share a type, so a swap compiles and wires the wrong view.
     */
    private ProfileCardBinding(@NonNull ConstraintLayout root, @NonNull Group group, @NonNull ImageView avatarImage, @NonNull ShapeImageView shapeAvatarImage, @NonNull ImageView badgeImage, @NonNull ConstraintLayout container, @NonNull TextView titleText, @NonNull ShapeTextView shapePrimaryButton, @NonNull ShapeTextView shapeSecondaryButton, @NonNull TextView subtitleText, @NonNull TextView descriptionText, @NonNull AppCompatImageView ivIdCardView) {
        this.ivIdCardView = ivIdCardView;
        this.root = root;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.descriptionText = descriptionText;
        this.group = group;
        this.shapePrimaryButton = shapePrimaryButton;
        this.shapeSecondaryButton = shapeSecondaryButton;
        this.container = container;
        this.shapeAvatarImage = shapeAvatarImage;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while never attaching lets the inflater build layout params for the root
        // from parent; attachToParent true with a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.profile_card_app_binding3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileCardBinding bind(@NonNull View view) {
        int id;
        // Every lookup inside this labelled block except the last sets id first, so leaving the
        // block on a null result leaves id pointing at the missing view for the shared message
        // below.
        missingId: {
            id = R.id.group;
            Group group = ViewBindings.findChildViewById(view, id);
            if (group != null) {
                id = R.id.avatarImage;
                ImageView avatarImage = ViewBindings.findChildViewById(view, id);
                if (avatarImage != null) {
                    id = R.id.shapeAvatarImage;
                    ShapeImageView shapeAvatarImage = ViewBindings.findChildViewById(view, id);
                    if (shapeAvatarImage != null) {
                        id = R.id.badgeImage;
                        ImageView badgeImage = ViewBindings.findChildViewById(view, id);
                        if (badgeImage != null) {
                            id = R.id.container;
                            // container is a ConstraintLayout nested under the root;
                            // findChildViewById searches descendants only, so it cannot return the
                            // root even though both have the same type.
                            ConstraintLayout container = ViewBindings.findChildViewById(view, id);
                            if (container != null) {
                                id = R.id.titleText;
                                TextView titleText = ViewBindings.findChildViewById(view, id);
                                if (titleText != null) {
                                    id = R.id.shapePrimaryButton;
                                    ShapeTextView shapePrimaryButton = ViewBindings.findChildViewById(view, id);
                                    if (shapePrimaryButton != null) {
                                        id = R.id.shapeSecondaryButton;
                                        ShapeTextView shapeSecondaryButton = ViewBindings.findChildViewById(view, id);
                                        if (shapeSecondaryButton != null) {
                                            id = R.id.subtitleText;
                                            TextView subtitleText = ViewBindings.findChildViewById(view, id);
                                            if (subtitleText != null) {
                                                id = R.id.descriptionText;
                                                TextView descriptionText = ViewBindings.findChildViewById(view, id);
                                                if (descriptionText != null) {
                                                    // This lookup does not assign id, so the shared
                                                    // throw below would report descriptionText; it
                                                    // therefore throws directly with iv_id_card_view's
                                                    // name. Because it runs last, a layout missing both
                                                    // descriptionText and this view reports only
                                                    // descriptionText.
                                                    AppCompatImageView ivIdCardView = ViewBindings.findChildViewById(view, R.id.iv_id_card_view);
                                                    if (ivIdCardView == null) {
                                                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.iv_id_card_view)));
                                                    }

                                                    // The cast throws ClassCastException if the root of
                                                    // the given view is not a ConstraintLayout.
                                                    return new ProfileCardBinding((ConstraintLayout) view, group, avatarImage, shapeAvatarImage, badgeImage, container, titleText, shapePrimaryButton, shapeSecondaryButton, subtitleText, descriptionText, ivIdCardView);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only by leaving the labelled block; getResourceName turns the numeric ID
        // into its package:type/entry form for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
