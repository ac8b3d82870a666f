/*
 * Wraps the profile_2 layout: three images in a row, an avatar, name, level and count texts, a
 * follow button and two dividers. inflateAttached inflates the layout, optionally attaches it and
 * passes it to bind. bind takes innerLayout as the root itself, then checks ten child ids in turn
 * and throws a NullPointerException naming the first one missing. The constructor stores twelve
 * references, two of them the same root object, and getRoot returns that ConstraintLayout.
 */
package app.binding3;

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

import com.base.ui.shape.ShapeImageView;
import com.common.ui.widget.my.shape.ShapeTextView;
import com.common.ui.widget.my.shape.ShapeView;

import com.jalvedex.R;

/** Generated Binding for {@code profile_2}. */
public final class ProfileBinding2 implements ViewBinding {
    /**
     * Returned by getRoot. The cast in bind means a root that is not a ConstraintLayout fails with
     * a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeImageView avatarImage;

    @NonNull
    public final TextView countText;

    /**
     * Same object as rootView; bind never looks it up by id, so it needs no missing-view check.
     */
    @NonNull
    public final ConstraintLayout innerLayout;

    @NonNull
    public final ShapeView bottomDivider;

    @NonNull
    public final ImageView centerImage;

    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final TextView levelText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ImageView rightImage;

    @NonNull
    public final ShapeView topDivider;

    /**
     * Found by the action_text id rather than a profile-specific one. SingleTextBinding2 looks up
     * the same id.
     */
    @NonNull
    public final ShapeTextView followButton;

    /**
     * The order differs from the fields. leftImage, centerImage and rightImage are all ImageView,
     * nameText and levelText are adjacent TextView parameters, and topDivider and bottomDivider
     * are both ShapeView, so swapped arguments compile and cross fields silently.
     */
    private ProfileBinding2(@NonNull final ConstraintLayout rootView,
            @NonNull final ConstraintLayout innerLayout, @NonNull final ImageView leftImage,
            @NonNull final ImageView centerImage, @NonNull final ImageView rightImage,
            @NonNull final ShapeImageView avatarImage, @NonNull final TextView nameText,
            @NonNull final TextView levelText, @NonNull final ShapeTextView followButton,
            @NonNull final TextView countText, @NonNull final ShapeView topDivider,
            @NonNull final ShapeView bottomDivider) {
        // Assignment order is irrelevant here, since each final field is set once.
        this.rootView = rootView;
        this.innerLayout = innerLayout;
        this.rightImage = rightImage;
        this.bottomDivider = bottomDivider;
        this.levelText = levelText;
        this.leftImage = leftImage;
        this.nameText = nameText;
        this.followButton = followButton;
        this.topDivider = topDivider;
        this.avatarImage = avatarImage;
        this.centerImage = centerImage;
        this.countText = countText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileBinding2 inflate(@NonNull final LayoutInflater inflater) {
        return ProfileBinding2.inflateAttached(inflater, null, false);
    }

    @NonNull
    public static ProfileBinding2 inflateAttached(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot) {
        final int resourceId = R.layout.profile_2;
        // Inflating against root without attaching returns the layout's own root and still lets
        // root produce LayoutParams for it.
        final View rootView = inflater.inflate(resourceId, root, false);
        // root must be non-null when attachToRoot is true, because addView is called on it.
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static ProfileBinding2 bind(@NonNull final View rootView) {
        final ShapeImageView avatarImage;
        final TextView countText;
        final ConstraintLayout innerLayout;
        final ShapeView bottomDivider;
        final ImageView centerImage;
        final ImageView leftImage;
        final TextView levelText;
        final TextView nameText;
        final ImageView rightImage;
        final ShapeView topDivider;
        final ShapeTextView followButton;
        // The inner layout is the root view itself.
        innerLayout = (ConstraintLayout) rootView;
        final int leftImageId = R.id.profile_left_image;
        // findChildViewById returns null when no view below rootView has the id, and that null
        // leads to the throw.
        leftImage = ViewBindings.findChildViewById(rootView, leftImageId);
        if (leftImage == null) {
            final String missingId = rootView.getResources().getResourceName(leftImageId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final int centerImageId = R.id.profile_center_image;
        centerImage = ViewBindings.findChildViewById(rootView, centerImageId);
        if (centerImage == null) {
            final String missingId = rootView.getResources().getResourceName(centerImageId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final int rightImageId = R.id.profile_right_image;
        rightImage = ViewBindings.findChildViewById(rootView, rightImageId);
        if (rightImage == null) {
            final String missingId = rootView.getResources().getResourceName(rightImageId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final int avatarImageId = R.id.profile_avatar_image;
        avatarImage = ViewBindings.findChildViewById(rootView, avatarImageId);
        if (avatarImage == null) {
            final String missingId = rootView.getResources().getResourceName(avatarImageId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final int nameTextId = R.id.profile_name_text;
        nameText = ViewBindings.findChildViewById(rootView, nameTextId);
        if (nameText == null) {
            final String missingId = rootView.getResources().getResourceName(nameTextId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final int levelTextId = R.id.profile_level_text;
        levelText = ViewBindings.findChildViewById(rootView, levelTextId);
        if (levelText == null) {
            final String missingId = rootView.getResources().getResourceName(levelTextId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // A view with this id that is not a ShapeTextView fails at this assignment with a
        // ClassCastException rather than the missing-view exception.
        final int followButtonId = R.id.action_text;
        followButton = ViewBindings.findChildViewById(rootView, followButtonId);
        if (followButton == null) {
            final String missingId = rootView.getResources().getResourceName(followButtonId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final int countTextId = R.id.profile_count_text;
        countText = ViewBindings.findChildViewById(rootView, countTextId);
        if (countText == null) {
            final String missingId = rootView.getResources().getResourceName(countTextId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final int topDividerId = R.id.profile_top_divider;
        topDivider = ViewBindings.findChildViewById(rootView, topDividerId);
        if (topDivider == null) {
            final String missingId = rootView.getResources().getResourceName(topDividerId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final int bottomDividerId = R.id.profile_bottom_divider;
        bottomDivider = ViewBindings.findChildViewById(rootView, bottomDividerId);
        if (bottomDivider == null) {
            final String missingId = rootView.getResources().getResourceName(bottomDividerId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // rootView is cast again and passed alongside innerLayout, so both fields hold the same
        // object.
        return new ProfileBinding2((ConstraintLayout) rootView, innerLayout, leftImage, centerImage, rightImage, avatarImage, nameText, levelText, followButton, countText, topDivider, bottomDivider);
    }
}
