/*
 * Binds the image_title layout, whose root ConstraintLayout is exposed both as the binding root
 * and as contentLayout, along with an icon image and a title text found beneath it. inflate and
 * inflateWithParent create the layout and delegate to bind.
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

import com.jalvedex.R;

public final class ImageTitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;

    private ImageTitleBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout contentLayout, @NonNull ImageView iconImage, @NonNull TextView titleText) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    @NonNull
    public static ImageTitleBinding bind(@NonNull View view) {
        // The cast comes before any lookup, so a root of another type fails with
        // ClassCastException even if all its children are present.
        ConstraintLayout contentLayout = (ConstraintLayout) view;
        // id tracks the current lookup: if the icon is missing the message names image_title_icon,
        // and if only the text is missing it names image_title_text.
        int id = R.id.image_title_icon;
        ImageView iconImage = ViewBindings.findChildViewById(view, id);
        if (iconImage != null) {
            id = R.id.image_title_text;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText != null) {
                // The same view object is passed twice, so root and contentLayout are always
                // identical.
                return new ImageTitleBinding(contentLayout, contentLayout, iconImage, titleText);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ImageTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ImageTitleBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.image_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
