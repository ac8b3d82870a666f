/*
 * Binds the ten child views of the form layout to typed final fields that hang off a
 * ConstraintLayout root. Either inflate overload inflates the layout and passes its root to bind.
 * bind searches for each child by id in a fixed order and builds the binding only when all are
 * present. Otherwise it throws a NullPointerException naming the first id it could not find.
 * Several fields are filled from ids whose names differ from the field names, so the id lookups in
 * bind are the reference for which view each field holds.
 */
package app.ui.binding4;

import com.jalvedex.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalvedex.R;

import com.common.ui.widget.my.shape.ShapeTextView;

/**
 * view绑定：com.jalvedex.R.layout.form
 */
public final class FormBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final EditText inputText;

    @NonNull
    public final AppCompatImageView leftImage;

    /**
     * Filled from the view with id icon_image.
     */
    @NonNull
    public final AppCompatImageView topImage;

    @NonNull
    public final AppCompatImageView centerImage;

    @NonNull
    public final ShapeTextView actionText;

    @NonNull
    public final AppCompatImageView badgeImage;

    /**
     * Filled from label_text, while subtitleText comes from footer_text and footerText from
     * bottom_text.
     */
    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView footerText;

    /**
     * Looked up by photo_image_view after all other children, with its own null check and throw.
     */
    @NonNull
    public final AppCompatImageView PhotoImageView;

    private FormBinding(@NonNull ConstraintLayout rootLayout,
                        @NonNull EditText inputText,
                        @NonNull AppCompatImageView leftImage,
                        @NonNull AppCompatImageView topImage,
                        @NonNull AppCompatImageView centerImage,
                        @NonNull ShapeTextView actionText,
                        @NonNull AppCompatImageView badgeImage,
                        @NonNull AppCompatTextView titleText,
                        @NonNull AppCompatTextView subtitleText,
                        @NonNull AppCompatTextView footerText, @NonNull AppCompatImageView PhotoImageView) {
        this.PhotoImageView = PhotoImageView;
        this.rootLayout = rootLayout;
        this.inputText = inputText;
        this.leftImage = leftImage;
        this.topImage = topImage;
        this.centerImage = centerImage;
        this.actionText = actionText;
        this.badgeImage = badgeImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FormBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FormBinding inflate(@NonNull LayoutInflater inflater,
                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps root as the form's own top view for bind, while a
        // non-null parent still supplies layout params. When attachToParent is true, parent must
        // not be null, since addView is called on it.
        View root = inflater.inflate(com.jalvedex.R.layout.form, parent, false);
        if (attachToParent) { parent.addView(root); }
        return bind(root);
    }

    @NonNull
    public static FormBinding bind(@NonNull View rootView) {
        int id;
        // Before every search, id is set to the id being looked up, so the throw after this block
        // reports exactly the lookup that returned null. For example, if center_image is missing,
        // leftImage and topImage are found, the break fires, and the message names center_image.
        missingId: {
            id = com.jalvedex.R.id.input_text;
            EditText inputText = ViewBindings.findChildViewById(rootView, id);
            if (inputText != null) {
            } else { break missingId; }

            id = com.jalvedex.R.id.left_image;
            AppCompatImageView leftImage = ViewBindings.findChildViewById(rootView, id);
            if (leftImage != null) {
            } else { break missingId; }

            id = com.jalvedex.R.id.icon_image;
            AppCompatImageView topImage = ViewBindings.findChildViewById(rootView, id);
            if (topImage != null) {
            } else { break missingId; }

            id = com.jalvedex.R.id.center_image;
            AppCompatImageView centerImage = ViewBindings.findChildViewById(rootView, id);
            if (centerImage != null) {
            } else { break missingId; }

            id = com.jalvedex.R.id.action_text;
            ShapeTextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText != null) {
            } else { break missingId; }

            id = com.jalvedex.R.id.badge_image;
            AppCompatImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage != null) {
            } else { break missingId; }

            id = com.jalvedex.R.id.label_text;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
            } else { break missingId; }

            id = com.jalvedex.R.id.footer_text;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText != null) {
            } else { break missingId; }

            id = com.jalvedex.R.id.bottom_text;
            AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText != null) {
            } else { break missingId; }

            // Uses the resource id directly instead of id, so failure here throws from inside the
            // block and the shared throw is never reached.
            AppCompatImageView PhotoImageView = ViewBindings.findChildViewById(rootView, R.id.photo_image_view);
            if (PhotoImageView == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.photo_image_view)));
            }

            // The root cast throws ClassCastException if the inflated form does not have a
            // ConstraintLayout at its top.
            return new FormBinding((ConstraintLayout) rootView, inputText, leftImage, topImage, centerImage, actionText, badgeImage, titleText, subtitleText, footerText, PhotoImageView);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
