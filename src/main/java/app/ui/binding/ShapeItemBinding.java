/*
 * Binds a list-item layout with a ConstraintLayout root. The root holds three image views, a
 * ShapeView background, two text views and a ShapeTextView action button. bind looks these up by
 * id in a fixed order, and the first one it cannot find ends the search with a
 * NullPointerException naming that id. contentLayout is the root itself, not a child, so it is
 * filled by a cast and never looked up.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.base.ui.shape.ShapeView;
import com.common.ui.widget.my.shape.ShapeTextView;

public final class ShapeItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView leftImage;

    @NonNull
    public final AppCompatImageView centerImage;

    @NonNull
    public final AppCompatImageView rightImage;

    @NonNull
    public final ShapeView backgroundView;

    /**
     * Holds the same object as getRoot(), because bind assigns the cast root view to it.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatTextView primaryText;

    @NonNull
    public final AppCompatTextView secondaryText;

    /**
     * This field is typed as the ShapeTextView from the common widget package; the view declared
     * in the layout must be that class, or the assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final ShapeTextView actionButton;

    /**
     * The constructor is private, so a binding exists only after bind has found every required
     * view, which keeps the NonNull fields non-null.
     */
    private ShapeItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView leftImage,
            @NonNull AppCompatImageView centerImage, @NonNull AppCompatImageView rightImage,
            @NonNull ShapeView backgroundView, @NonNull ConstraintLayout contentLayout,
            @NonNull AppCompatTextView primaryText, @NonNull AppCompatTextView secondaryText,
            @NonNull ShapeTextView actionButton) {
        this.rootView = rootView;
        this.leftImage = leftImage;
        this.centerImage = centerImage;
        this.rightImage = rightImage;
        this.backgroundView = backgroundView;
        this.contentLayout = contentLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShapeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShapeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, if given, only supplies layout params while inflating; the view is added to
        // it below only when attachToParent is true, and that path needs a non-null parent.
        View root = inflater.inflate(R.layout.shape_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShapeItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            // Lookups run in the order of the constructor's parameters. Each null check breaks out
            // of the block before the next id is assigned, so id always holds the id of the view
            // that failed.
            id = R.id.left_image;
            AppCompatImageView leftImage = ViewBindings.findChildViewById(rootView, id);
            if (leftImage == null) {
                break missingId;
            }

            id = R.id.center_image;
            AppCompatImageView centerImage = ViewBindings.findChildViewById(rootView, id);
            if (centerImage == null) {
                break missingId;
            }

            id = R.id.right_image;
            AppCompatImageView rightImage = ViewBindings.findChildViewById(rootView, id);
            if (rightImage == null) {
                break missingId;
            }

            id = R.id.background_view;
            // findChildViewById is generic, so the declared variable type sets the cast. A view
            // with this id but of a different class fails with a ClassCastException, not with the
            // missing-view message.
            ShapeView backgroundView = ViewBindings.findChildViewById(rootView, id);
            if (backgroundView == null) {
                break missingId;
            }

            // The root is not one of its own children, so a child lookup could not return it; it
            // is cast here. A non-ConstraintLayout root throws a ClassCastException at this point,
            // after the four lookups above have already succeeded.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.primary_text;
            AppCompatTextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            id = R.id.secondary_text;
            AppCompatTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }

            id = R.id.action_button;
            ShapeTextView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // This line runs only when all seven lookups have returned views.
            return new ShapeItemBinding((ConstraintLayout) rootView, leftImage, centerImage, rightImage, backgroundView,
                    contentLayout, primaryText, secondaryText, actionButton);
        }
        // For example, if the layout has every view except secondary_text, the loop stops with id
        // set to R.id.secondary_text. The message then names that resource, and action_button is
        // never searched for.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
