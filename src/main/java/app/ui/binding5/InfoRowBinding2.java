/*
 * Binds the info_row layout. inflate creates the tree, and bind looks up six required children by
 * ID, storing them with the ConstraintLayout root in final fields. A missing child ends binding
 * with a NullPointerException that names the first ID not found, following bind's lookup order.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;
import androidx.appcompat.widget.AppCompatImageView;

public final class InfoRowBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Group has no children of its own; changing its visibility applies to the
     * views it references in the layout.
     */
    @NonNull
    public final Group infoGroup;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView iconLeft;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView iconRight;

    @NonNull
    public final AppCompatImageView ivGift;

    /**
     * The order of the field assignments has no effect. What matters is the order of the arguments
     * at the call in bind, which must follow this parameter list rather than the lookup order.
     */
    private InfoRowBinding2(@NonNull ConstraintLayout rootView, @NonNull Group infoGroup,
            @NonNull TextView titleText, @NonNull ImageView iconLeft,
            @NonNull TextView subtitleText, @NonNull ImageView iconRight, @NonNull AppCompatImageView ivGift) {
        this.ivGift = ivGift;
        this.rootView = rootView;
        this.infoGroup = infoGroup;
        this.titleText = titleText;
        this.iconLeft = iconLeft;
        this.subtitleText = subtitleText;
        this.iconRight = iconRight;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InfoRowBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InfoRowBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build layout params. Attaching happens through
        // the explicit addView, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.info_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InfoRowBinding2 bind(@NonNull View rootView) {
        int id;
        // If icon_right is the first absent child, id still holds R.id.icon_right at the break, so
        // that name appears in the exception and the remaining lookups never run.
        missingId: {
            id = R.id.info_group;
            Group infoGroup = ViewBindings.findChildViewById(rootView, id);
            if (infoGroup == null) {
                break missingId;
            }

            id = R.id.icon_left;
            ImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
            if (iconLeft == null) {
                break missingId;
            }

            id = R.id.icon_right;
            ImageView iconRight = ViewBindings.findChildViewById(rootView, id);
            if (iconRight == null) {
                break missingId;
            }

            id = R.id.info_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.info_subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.iv_gift;
            AppCompatImageView ivGift = ViewBindings.findChildViewById(rootView, id);
            if (ivGift == null) {
                break missingId;
            }

            // The root is cast rather than looked up because findChildViewById searches only below
            // the root. A root of another type throws ClassCastException here, only after all six
            // lookups succeed.
            return new InfoRowBinding2((ConstraintLayout) rootView, infoGroup, titleText,
                iconLeft, subtitleText, iconRight, ivGift);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
