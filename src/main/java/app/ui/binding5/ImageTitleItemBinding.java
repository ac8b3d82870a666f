/*
 * Binds the image_title_item layout, with its ConstraintLayout root, to two ImageViews and one
 * TextView. inflate creates the view and optionally attaches it to a parent before calling bind.
 * bind looks up the three ids in order and throws a NullPointerException naming the first missing
 * one.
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

public final class ImageTitleItemBinding implements ViewBinding {
    /**
     * The inflated view itself, returned by getRoot.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final TextView titleText;

    private ImageTitleItemBinding(
            @NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout,
            @NonNull ImageView avatarImage,
            @NonNull ImageView closeImage,
            @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.closeImage = closeImage;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ImageTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageTitleItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the returned view as the layout root. The parent only contributes
        // layout params unless attachToParent triggers the explicit addView, which needs a
        // non-null parent.
        View view = inflater.inflate(R.layout.image_title_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ImageTitleItemBinding bind(@NonNull View view) {
        // The order is avatar, close, then title, and the first null ends the search.
        int id = R.id.avatar_image;
        ImageView avatarImage = ViewBindings.findChildViewById(view, id);
        if (avatarImage != null) {
            id = R.id.close_image;
            ImageView closeImage = ViewBindings.findChildViewById(view, id);
            if (closeImage != null) {
                id = R.id.title_text;
                TextView titleText = ViewBindings.findChildViewById(view, id);
                if (titleText != null) {
                    // Succeeds only if the root element of the layout is a ConstraintLayout.
                    return new ImageTitleItemBinding(
                            (androidx.constraintlayout.widget.ConstraintLayout) view,
                            avatarImage,
                            closeImage,
                            titleText);
                }
            }
        }
        // For example, with avatar and close found but R.id.title_text missing, id is
        // R.id.title_text, and its full resource name is appended to the message.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
