/*
 * Holds typed references to the views of the badge_avatar layout so callers can reach them without
 * repeated lookups. inflate builds the view tree from that layout and hands its root to bind. bind
 * finds each required child by id, stops at the first one that is absent and throws, and otherwise
 * passes all of them to the private constructor. bind can also be called directly on a view tree
 * inflated elsewhere, as long as its root is a ConstraintLayout.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hoho.anim.view.AppSvgaImageViewV2;
import com.hoho.base.ui.widget.BadgeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalvedex.R;

public final class BadgeAvatarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BadgeView badgeAvatar;

    @NonNull
    public final ImageView flagAvatar;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivAvatarFramework;

    @NonNull
    public final AppSvgaImageViewV2 svgaIv;

    @NonNull
    public final AppCompatImageView tvLveSvg;

    /**
     * This field is not looked up by id: bind fills it with the root view itself, so it is the
     * same object that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout tvLveSvgParent;

    @NonNull
    public final TextView tvName;

    /**
     * Private, so every instance comes from bind, which has already checked each view argument
     * against null.
     */
    private BadgeAvatarBinding(@NonNull ConstraintLayout rootView, @NonNull BadgeView badgeAvatar,
            @NonNull ImageView flagAvatar, @NonNull ImageView ivAvatar,
            @NonNull ImageView ivAvatarFramework,
            @NonNull AppSvgaImageViewV2 svgaIv, @NonNull AppCompatImageView tvLveSvg,
            @NonNull ConstraintLayout tvLveSvgParent, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.badgeAvatar = badgeAvatar;
        this.flagAvatar = flagAvatar;
        this.ivAvatar = ivAvatar;
        this.ivAvatarFramework = ivAvatarFramework;
        this.svgaIv = svgaIv;
        this.tvLveSvg = tvLveSvg;
        this.tvLveSvgParent = tvLveSvgParent;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BadgeAvatarBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.badgeAvatar;
            // The lookup searches the children of rootView and their descendants. A view that
            // exists but has another class fails with a ClassCastException at this assignment
            // rather than being reported as missing.
            BadgeView badgeAvatar = ViewBindings.findChildViewById(rootView, id);
            if (badgeAvatar == null) {
                break missingId;
            }

            id = R.id.flagAvatar;
            ImageView flagAvatar = ViewBindings.findChildViewById(rootView, id);
            if (flagAvatar == null) {
                break missingId;
            }

            id = R.id.ivAvatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ivAvatarFramework;
            ImageView ivAvatarFramework = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatarFramework == null) {
                break missingId;
            }

            id = R.id.svgaIv;
            AppSvgaImageViewV2 svgaIv = ViewBindings.findChildViewById(rootView, id);
            if (svgaIv == null) {
                break missingId;
            }

            id = R.id.tvLveSvg;
            AppCompatImageView tvLveSvg = ViewBindings.findChildViewById(rootView, id);
            if (tvLveSvg == null) {
                break missingId;
            }

            // If the root is not a ConstraintLayout, this cast throws ClassCastException before
            // tvName is checked.
            ConstraintLayout clSvgaParent = (ConstraintLayout) rootView;

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new BadgeAvatarBinding((ConstraintLayout) rootView, badgeAvatar, flagAvatar,
                    ivAvatar, ivAvatarFramework, svgaIv, tvLveSvg, clSvgaParent,
                    tvName);
        }
        // id still holds the value set just before the failed lookup. For example, if the first
        // three views are found and ivAvatarFramework is not, id is R.id.ivAvatarFramework and the
        // message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static BadgeAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to a
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BadgeAvatarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while keeping attachToRoot false lets the inflater create layout params
        // for the root from parent, while adding the root is left to the step below. With a null
        // parent, the root's layout_ attributes are not applied.
        View root = inflater.inflate(R.layout.badge_avatar, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, because it is dereferenced
            // here.
            parent.addView(root);
        }
        return bind(root);
    }
}
