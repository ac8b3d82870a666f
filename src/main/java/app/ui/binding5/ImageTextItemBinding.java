/*
 * Binds the image_text_item layout, with its ConstraintLayout root, to its two required children,
 * an ImageView and a TextView. inflate produces the view and passes it to bind, which checks both
 * ids and throws a NullPointerException naming the first one not found.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class ImageTextItemBinding implements ViewBinding {
    /**
     * The inflated view itself, returned by getRoot.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView labelText;

    private ImageTextItemBinding(
            @NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout,
            @NonNull ImageView iconImage,
            @NonNull TextView labelText) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ImageTextItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageTextItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached so the layout root is returned. If attachToParent is true, parent must
        // be non-null for the addView call.
        View view = inflater.inflate(R.layout.image_text_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ImageTextItemBinding bind(@NonNull View view) {
        // R.id.icon_image is checked first, so if both views are missing, only that id appears in
        // the error.
        int id = R.id.icon_image;
        ImageView iconImage = ViewBindings.findChildViewById(view, id);
        if (iconImage != null) {
            id = R.id.label_text;
            TextView labelText = ViewBindings.findChildViewById(view, id);
            if (labelText != null) {
                // The cast needs the layout's root element to be a ConstraintLayout.
                return new ImageTextItemBinding(
                        (androidx.constraintlayout.widget.ConstraintLayout) view,
                        iconImage,
                        labelText);
            }
        }
        // id is R.id.icon_image or R.id.label_text, whichever lookup returned null.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
