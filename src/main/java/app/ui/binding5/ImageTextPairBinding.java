/*
 * Exposes the six required children of the add-or-edit dialog layout as final typed fields on a
 * ConstraintLayout root: two ImageViews, two TextViews and two AppCompatTextViews. Callers either
 * use one of the two inflate overloads, which end in bind, or call bind on an existing root.
 * Either way, bind is the only method here that resolves ids and checks the tree.
 */
package app.ui.binding5;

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

import app.R;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * View binding for the {@code dialog_add_or_edit} layout.
 */
public final class ImageTextPairBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView actionImage;

    /**
     * Declared as AppCompatTextView rather than TextView, so the lookup's generic result is cast
     * to that type. A view under hint_text that is not an AppCompatTextView fails with a
     * ClassCastException in bind.
     */
    @NonNull
    public final AppCompatTextView hintText;

    @NonNull
    public final AppCompatTextView tvImage;

    /**
     * Reached only from bind, after each of the six lookups returned non-null, so the NonNull
     * annotations hold for every field.
     */
    private ImageTextPairBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconImage,
            @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull ImageView actionImage, @NonNull AppCompatTextView hintText, @NonNull AppCompatTextView tvImage) {
        this.tvImage = tvImage;
        this.hintText = hintText;
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionImage = actionImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageTextPairBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageTextPairBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params only. Attaching happens on the next line when requested,
        // which then needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_add_or_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTextPairBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        // The ids are checked in the order leading_icon, item_title, item_subtitle, action_image,
        // hint_text, tv_image. id is overwritten before each check, so after a break it names the
        // lookup that failed.
        missingId: {
            id = R.id.leading_icon;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.item_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.item_subtitle;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.action_image;
            ImageView actionImage = ViewBindings.findChildViewById(rootView, id);
            if (actionImage == null) {
                break missingId;
            }

            id = R.id.hint_text;
            AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.tv_image;
            AppCompatTextView tvImage = ViewBindings.findChildViewById(rootView, id);
            if (tvImage == null) {
                break missingId;
            }

            return new ImageTextPairBinding((ConstraintLayout) rootView, iconImage, titleText,
                    subtitleText, actionImage, hintText, tvImage);
        }
        // Example: with only tv_image absent, the first five lookups succeed and id ends as
        // R.id.tv_image. The exception text then ends in its resource name, in the form
        // package:id/tv_image.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
