/*
 * Binds the shape_label layout's five children (three text views, an icon and a shaped text view)
 * to final fields under a ShapeConstraintLayout root. Inflation hands the root to bind. bind looks
 * each child up in order and throws on the first one missing, naming its id.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.base.ui.shape.ShapeConstraintLayout;
import com.base.ui.shape.ShapeTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ya.R;

public final class ShapeLabelBinding implements ViewBinding {
    /**
     * The root type is ShapeConstraintLayout, so getRoot returns that type and bind's final cast
     * requires it.
     */
    @NonNull
    private final ShapeConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final TextView subtitleText;

    /**
     * Held as a ShapeTextView. The binding sets no listener on it, so any click handling is left
     * to callers.
     */
    @NonNull
    public final ShapeTextView actionButton;

    @NonNull
    public final TextView footerText;

    private ShapeLabelBinding(@NonNull ShapeConstraintLayout rootView, @NonNull TextView titleText,
            @NonNull AppCompatImageView iconImage, @NonNull TextView subtitleText,
            @NonNull ShapeTextView actionButton, @NonNull TextView footerText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShapeLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShapeLabelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself. When attachToParent is
        // true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.shape_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShapeLabelBinding bind(@NonNull View rootView) {
        // Holds the id being resolved, so the exception names the first missing child.
        int id;
        missingId: {
            // Lookups run in field order. If label_title_text is missing, the four later lookups
            // never run.
            id = R.id.label_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.icon_image;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.label_subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.action_button;
            ShapeTextView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.label_footer_text;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // The root is cast only after all five children are found. A root of another type
            // fails here with ClassCastException, not with the missing-view exception.
            return new ShapeLabelBinding((ShapeConstraintLayout) rootView, titleText, iconImage,
                    subtitleText, actionButton, footerText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
