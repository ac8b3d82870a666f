/*
 * Holds direct references to the root and three children of one inflated image-and-text layout.
 * The inflate methods create the view tree and pass its root to bind. bind looks up each required
 * child by id, throws on the first absent one and builds the instance. bind is public, so it can
 * also be called alone on a view inflated elsewhere.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;

/**
 * Binding for layout: imageText2
 */
public final class ImageTextBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    /**
     * Same object as root, because bind passes the one cast view for both constructor parameters.
     */
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final AppCompatImageView avatarView;
    @NonNull
    public final AppCompatImageView badgeView;
    @NonNull
    public final AppCompatTextView titleView;

    private ImageTextBinding2(@NonNull ConstraintLayout root,
                              @NonNull ConstraintLayout container,
                              @NonNull AppCompatImageView avatarView,
                              @NonNull AppCompatImageView badgeView,
                              @NonNull AppCompatTextView titleView) {
        this.root = root;
        this.container = container;
        this.avatarView = avatarView;
        this.badgeView = badgeView;
        this.titleView = titleView;
    }

    @NonNull
    public static ImageTextBinding2 bind(@NonNull View rootView) {
        // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException before any id is checked.
        ConstraintLayout container = (ConstraintLayout) rootView;
        int avatarId = R.id.imageTextAvatar;
        // Lookups run avatar, badge, title, and the first missing one stops bind. For example, a
        // missing badge gives "Missing required view with ID: " followed by its package-qualified
        // name ending in id/imageTextBadge.
        AppCompatImageView avatarView = ViewBindings.findChildViewById(rootView, avatarId);
        if (avatarView == null) {
            String missingId = rootView.getResources().getResourceName(avatarId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        int badgeId = R.id.imageTextBadge;
        AppCompatImageView badgeView = ViewBindings.findChildViewById(rootView, badgeId);
        if (badgeView == null) {
            String missingId = rootView.getResources().getResourceName(badgeId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int titleId = R.id.imageTextTitle;
        AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, titleId);
        if (titleView == null) {
            String missingId = rootView.getResources().getResourceName(titleId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ImageTextBinding2(container, container, avatarView, badgeView, titleView);
    }

    @NonNull
    public static ImageTextBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ImageTextBinding2 inflateWithParent(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Passing false keeps the inflated view as the return value, which bind needs. A non-null
        // parent still supplies layout params, and attaching is done separately below.
        View root = inflater.inflate(R.layout.image_text2, parent, false);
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
