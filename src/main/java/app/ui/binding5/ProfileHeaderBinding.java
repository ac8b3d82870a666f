/*
 * Wraps the user profile header layout, exposing an avatar image, a name text and a badge image
 * alongside the ConstraintLayout root. The root is stored twice: privately for getRoot and
 * publicly as contentLayout. Both point to the same view passed to bind. inflate produces the root
 * and leaves every check to bind.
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

import app.R;

/**
 * View binding for the {@code fragment_user_profile_header} layout.
 */
public final class ProfileHeaderBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The root layout itself.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatImageView avatarImage;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatImageView badgeImage;

    private ProfileHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView avatarImage,
            @NonNull AppCompatTextView nameText, @NonNull AppCompatImageView badgeImage) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.badgeImage = badgeImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is used only for layout params. When attachToParent is true, the root is added by
        // hand on the next line, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_user_profile_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileHeaderBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        missingId: {
            // The cast comes before any lookup. A root that is not a ConstraintLayout therefore
            // fails with a ClassCastException even when every child exists, rather than with the
            // missing-id message.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            // Checks go avatar_image, name_text, badge_image, and the first null breaks out with
            // id still set to that entry.
            id = R.id.avatar_image;
            AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.name_text;
            AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.badge_image;
            AppCompatImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            // rootView and contentLayout receive the same object, because contentLayout came from
            // the cast above. This second cast repeats it for the rootView parameter.
            return new ProfileHeaderBinding((ConstraintLayout) rootView, contentLayout, avatarImage,
                    nameText, badgeImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
