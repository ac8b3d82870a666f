/*
 * Exposes the two ShapeTextViews and two AppCompatImageViews of the product attribute dialog item
 * layout as final fields on a ConstraintLayout root. The inflate overloads create the root and
 * pass it to bind. bind resolves the four ids in order and either builds the holder or throws,
 * naming the first id it could not find. The private constructor sets every field once, and none
 * is reassigned afterwards.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import com.common.ui.widget.my.shape.ShapeTextView;

/**
 * View binding for the {@code dialog_product_attr_item} layout.
 */
public final class ShapeTextPairBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeTextView titleShape;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final ShapeTextView subtitleShape;

    @NonNull
    public final AppCompatImageView packetIcon;

    /**
     * Arguments come in the order titleShape, iconImage, subtitleShape, packetIcon, matching the
     * lookup order in bind. The order of the assignments inside does not matter, since all fields
     * are final and set before the constructor returns.
     */
    private ShapeTextPairBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeTextView titleShape, @NonNull AppCompatImageView iconImage,
            @NonNull ShapeTextView subtitleShape, @NonNull AppCompatImageView packetIcon) {
        this.packetIcon = packetIcon;
        this.rootView = rootView;
        this.titleShape = titleShape;
        this.iconImage = iconImage;
        this.subtitleShape = subtitleShape;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShapeTextPairBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShapeTextPairBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed only for layout params. When attachToParent is true, the root is added
        // by hand on the next line, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_product_attr_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShapeTextPairBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        // Example: if packet_icon is missing, the first three views are found, the fourth lookup
        // returns null and the message names packet_icon. Adding another required child means
        // another id assignment, lookup and null check before the constructor call.
        missingId: {
            id = R.id.title_shape;
            ShapeTextView titleShape = ViewBindings.findChildViewById(rootView, id);
            if (titleShape == null) {
                break missingId;
            }

            id = R.id.icon_image;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.subtitle_shape;
            ShapeTextView subtitleShape = ViewBindings.findChildViewById(rootView, id);
            if (subtitleShape == null) {
                break missingId;
            }

            id = R.id.packet_icon;
            AppCompatImageView packetIcon = ViewBindings.findChildViewById(rootView, id);
            if (packetIcon == null) {
                break missingId;
            }

            return new ShapeTextPairBinding((ConstraintLayout) rootView, titleShape, iconImage,
                    subtitleShape, packetIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
