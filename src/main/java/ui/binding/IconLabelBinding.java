/*
 * Binds a two-view layout, an ImageView and a TextView under a ConstraintLayout root. inflate
 * builds R.layout.icon_label and passes it to bind, which finds both children and throws
 * NullPointerException naming the first missing id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IconLabelBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    /**
     * Found under R.id.closeIcon, the same id resource GiftPanelBinding uses for its closeIcon
     * field.
     */
    public final @NonNull ImageView iconImage;
    /**
     * Found under R.id.iconLabel.
     */
    public final @NonNull TextView labelText;

    private IconLabelBinding(
        @NonNull ConstraintLayout root,
        @NonNull ImageView iconImage,
        @NonNull TextView labelText
    ) {
        this.root = root;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static IconLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IconLabelBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The parent supplies layout params only. addView needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.icon_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IconLabelBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The ids here do not match the field names: iconImage comes from closeIcon and
            // labelText from iconLabel.
            id = R.id.closeIcon;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.iconLabel;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            // The root is cast only after both children are found, so a missing child is reported
            // before a wrong root type.
            return new IconLabelBinding(
                (ConstraintLayout) rootView,
                iconImage,
                labelText
            );
        }
        // Resolves the failing id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
