/*
 * Exposes the views of the user_avatar layout, a ConstraintLayout root with a row container, a
 * badge, an avatar image, four plain image views, a name label and a status view, as typed fields.
 * bind looks up nine children in a fixed order, casts the root only once every lookup has
 * succeeded, and otherwise throws with the first missing id. The inflate overloads inflate the
 * layout, optionally attach it to a parent, and pass the root to bind, so every instance is built
 * by bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hoho.base.ui.widget.BadgeView;
import com.hoho.base.ui.widget.UserAvatarStatus;

import com.jalvedex.R;

public final class UserAvatarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayoutCompat statsRow;

    @NonNull
    public final BadgeView badgeView;

    @NonNull
    public final AppCompatImageView avatarIcon;

    /**
     * iconOne through iconFour are typed as plain ImageView, unlike avatarIcon, so bind casts the
     * views found under icon_one to icon_four only to ImageView.
     */
    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final ImageView iconTwo;

    @NonNull
    public final ImageView iconThree;

    @NonNull
    public final ImageView iconFour;

    /**
     * Filled from the id user_name_text, not from an id matching the field name, so renaming that
     * id in the layout must be matched in bind.
     */
    @NonNull
    public final TextView nameText;

    /**
     * Found last among the children, so its absence is reported only when the other eight are all
     * present.
     */
    @NonNull
    public final UserAvatarStatus avatarStatus;

    /**
     * Private, so only bind creates instances. It stores each reference as given, and the non-null
     * guarantee comes from the checks in bind, not from the annotations.
     */
    private UserAvatarBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull LinearLayoutCompat statsRow,
            @NonNull BadgeView badgeView,
            @NonNull AppCompatImageView avatarIcon,
            @NonNull ImageView iconOne,
            @NonNull ImageView iconTwo,
            @NonNull ImageView iconThree,
            @NonNull ImageView iconFour,
            @NonNull TextView nameText,
            @NonNull UserAvatarStatus avatarStatus
    ) {
        this.rootLayout = rootLayout;
        this.statsRow = statsRow;
        this.badgeView = badgeView;
        this.avatarIcon = avatarIcon;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.nameText = nameText;
        this.avatarStatus = avatarStatus;
    }

    @NonNull
    public static UserAvatarBinding bind(@NonNull View rootView) {
        // Each lookup reassigns viewId before running, so when a result is null, control leaves
        // the nesting with that id still held for the error message.
        int viewId = R.id.stats_row;
        LinearLayoutCompat statsRow = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, viewId);
        if (statsRow != null) {
            viewId = R.id.badge_view;
            BadgeView badgeView = (BadgeView) ViewBindings.findChildViewById(rootView, viewId);
            if (badgeView != null) {
                viewId = R.id.avatar_icon;
                AppCompatImageView avatarIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
                if (avatarIcon != null) {
                    viewId = R.id.icon_one;
                    ImageView iconOne = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
                    if (iconOne != null) {
                        viewId = R.id.icon_two;
                        ImageView iconTwo = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
                        if (iconTwo != null) {
                            viewId = R.id.icon_three;
                            ImageView iconThree = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
                            if (iconThree != null) {
                                viewId = R.id.icon_four;
                                ImageView iconFour = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
                                if (iconFour != null) {
                                    viewId = R.id.user_name_text;
                                    TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                    if (nameText != null) {
                                        viewId = R.id.avatar_status;
                                        UserAvatarStatus avatarStatus = (UserAvatarStatus) ViewBindings.findChildViewById(rootView, viewId);
                                        if (avatarStatus != null) {
                                            // The root cast to ConstraintLayout happens here,
                                            // after all nine children were found, so a root of
                                            // another class throws ClassCastException only in that
                                            // case.
                                            return new UserAvatarBinding(
                                                    (ConstraintLayout) rootView,
                                                    statsRow,
                                                    badgeView,
                                                    avatarIcon,
                                                    iconOne,
                                                    iconTwo,
                                                    iconThree,
                                                    iconFour,
                                                    nameText,
                                                    avatarStatus
                                            );
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. For example, if icon_three is missing, viewId
        // is R.id.icon_three, and the later icons and views are never searched for.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static UserAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserAvatarBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates with false so the inflater returns the layout root rather than parent.
        // attachToParent set to true then calls addView on parent, which must be non-null, before
        // bind can throw for a missing view.
        View rootView = inflater.inflate(R.layout.user_avatar, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
