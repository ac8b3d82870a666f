/*
 * Binds the profile_card layout, a ConstraintLayout root with two ImageViews, a nested
 * ShapeConstraintLayout, two TextViews, another ImageView and an AppCompatImageView. Callers
 * inflate it through either inflate overload or pass an existing view to bind. bind resolves seven
 * children by id in declaration order and throws a NullPointerException naming the first one
 * missing. Otherwise it returns a binding whose final fields never change afterwards.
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

import com.common.ui.widget.my.shape.ShapeConstraintLayout;

import com.jalvedex.R;
import androidx.appcompat.widget.AppCompatImageView;

public final class ProfileCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final ImageView cover;

    /**
     * This is a child of root found by the id layout, not the root itself, even though both are
     * constraint layouts.
     */
    @NonNull
    public final ShapeConstraintLayout layout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ImageView badge;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final AppCompatImageView ivLevel;

    /**
     * Assignment order differs from parameter order; only the parameter order matters to the call
     * in bind.
     */
    private ProfileCardBinding(@NonNull ConstraintLayout root, @NonNull ImageView avatar, @NonNull ImageView cover, @NonNull ShapeConstraintLayout layout, @NonNull TextView nameText, @NonNull ImageView badge, @NonNull TextView subtitle, @NonNull AppCompatImageView ivLevel) {
        this.ivLevel = ivLevel;
        this.root = root;
        this.avatar = avatar;
        this.cover = cover;
        this.layout = layout;
        this.nameText = nameText;
        this.badge = badge;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The one-argument inflate passes a null parent here, so the root gets no layout params
        // from a parent.
        View view = inflater.inflate(R.layout.profile_card, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ProfileCardBinding bind(@NonNull View rootView) {

        int id;
        missingId:
        {
            ImageView avatar = ViewBindings.findChildViewById(rootView, R.id.avatar);
            if (avatar == null) {
                id = R.id.avatar;
                break missingId;
            }
            ImageView cover = ViewBindings.findChildViewById(rootView, R.id.cover);
            if (cover == null) {
                id = R.id.cover;
                break missingId;
            }
            ShapeConstraintLayout layout = ViewBindings.findChildViewById(rootView, R.id.layout);
            if (layout == null) {
                id = R.id.layout;
                break missingId;
            }
            TextView nameText = ViewBindings.findChildViewById(rootView, R.id.nameText);
            if (nameText == null) {
                id = R.id.nameText;
                break missingId;
            }
            // The local is named badge2 while the field and id are badge. It is passed in the
            // badge slot of the constructor.
            ImageView badge2 = ViewBindings.findChildViewById(rootView, R.id.badge);
            if (badge2 == null) {
                id = R.id.badge;
                break missingId;
            }
            TextView subtitle = ViewBindings.findChildViewById(rootView, R.id.subtitle);
            if (subtitle == null) {
                id = R.id.subtitle;
                break missingId;
            }
            // For this last lookup, id is set before the call, so a break already carries
            // R.id.iv_level. The result is the same as setting it after a miss.
            id = R.id.iv_level;
            AppCompatImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
            if (ivLevel == null) {
                break missingId;
            }

            return new ProfileCardBinding((ConstraintLayout) rootView, avatar, cover, layout, nameText, badge2, subtitle, ivLevel);
        }
        // Reached only by a break. When several children are absent, the message names only the
        // first one in lookup order, which runs from avatar through ivLevel.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
