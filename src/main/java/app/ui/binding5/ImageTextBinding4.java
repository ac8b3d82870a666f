/*
 * Binds the image_text layout: a ConstraintLayout root holding an image, a ShapeTextView label and
 * an AppCompatTextView. inflate creates the layout and calls bind, which looks up the three
 * children in order and throws on the first one missing.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.common.ui.widget.my.shape.ShapeTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalvedex.R;
import androidx.appcompat.widget.AppCompatTextView;

public final class ImageTextBinding4 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found by the id ivAvatar, not by an id named icon.
     */
    @NonNull
    public final ImageView icon;

    @NonNull
    public final ShapeTextView label;

    @NonNull
    public final AppCompatTextView text;

    private ImageTextBinding4(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
            @NonNull ShapeTextView label, @NonNull AppCompatTextView text) {
        // The assignment order differs from the parameters; each final field is still set once, so
        // the order is irrelevant.
        this.text = text;
        this.rootView = rootView;
        this.icon = icon;
        this.label = label;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageTextBinding4 bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.ivAvatar;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.label;
            ShapeTextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.text;
            AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all three children are found. Any
            // other root type throws ClassCastException here.
            return new ImageTextBinding4((ConstraintLayout) rootView, icon, label, text);
        }
        // If the image and label are found but text is not, id equals R.id.text and the message
        // names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ImageTextBinding4 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageTextBinding4 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached so bind always receives the layout root, then added to
        // parent only when requested. parent must be non-null in that case.
        View root = inflater.inflate(R.layout.image_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
