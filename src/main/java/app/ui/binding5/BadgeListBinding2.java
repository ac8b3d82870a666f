/*
 * Gives callers typed references to the views of the badge_list layout so they need no lookups of
 * their own. Both inflate overloads build the view tree and hand its root to bind, which finds
 * seventeen child views by id, casts the root to ShapeConstraintLayout and passes everything to
 * the private constructor. Each instance only holds references into one inflated tree and sets up
 * none of the views. bind also works on a tree inflated elsewhere, provided its root is a
 * ShapeConstraintLayout containing every required id.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvedex.R;
import com.base.ui.shape.ShapeConstraintLayout;
import com.base.ui.shape.ShapeImageView;
import com.hoho.base.ui.widget.BadgeView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BadgeListBinding2 implements ViewBinding{
    /**
     * The same object bind received, cast to ShapeConstraintLayout; it is private and reached only
     * through getRoot.
     */
    @NonNull
    private final ShapeConstraintLayout rootLayout;

    @NonNull
    public final BadgeView badgeView;

    /**
     * A child of the root that shares the root's class; getRoot, not this field, returns the outer
     * layout.
     */
    @NonNull
    public final ShapeConstraintLayout shapeLayout;

    @NonNull
    public final View dividerView;

    @NonNull
    public final AppCompatImageView firstIcon;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final ShapeImageView shapeImage;

    @NonNull
    public final ImageView thirdIcon;

    @NonNull
    public final ImageView fourthIcon;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;


    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final TextView fifthText;

    /**
     * This field and ivUserAvatarFrame are found under ids without the badge_list prefix that
     * every other lookup here uses.
     */
    @NonNull
    public final AppCompatImageView ivUserAvatar;

    @NonNull
    public final AppCompatImageView ivUserAvatarFrame;

    /**
     * Private, so instances come only from bind, after every lookup has returned a view; the
     * assignments below run in a different order from the parameters, which has no effect because
     * each store is independent.
     */
    private BadgeListBinding2(@NonNull ShapeConstraintLayout rootLayout,
                              @NonNull BadgeView badgeView,
                              @NonNull ShapeConstraintLayout shapeLayout,
                              @NonNull View dividerView,@NonNull AppCompatImageView firstIcon,
                              @NonNull ImageView secondIcon,
                              @NonNull ShapeImageView shapeImage,
                              @NonNull ImageView thirdIcon,
                              @NonNull ImageView fourthIcon,
                              @NonNull RecyclerView recyclerView,
                              @NonNull ConstraintLayout contentLayout,@NonNull TextView firstText,
                              @NonNull TextView secondText,
                              @NonNull TextView thirdText,
                              @NonNull TextView fourthText,
                              @NonNull TextView fifthText, @NonNull AppCompatImageView ivUserAvatar, @NonNull AppCompatImageView ivUserAvatarFrame) {
        this.ivUserAvatarFrame = ivUserAvatarFrame;
        this.ivUserAvatar = ivUserAvatar;
        this.rootLayout = rootLayout;
        this.badgeView = badgeView;
        this.shapeLayout = shapeLayout;
        this.dividerView = dividerView;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.shapeImage = shapeImage;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }

    /**
     * Narrows the ViewBinding return type, so callers get the root as ShapeConstraintLayout
     * without casting.
     */
    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent, so LayoutInflater gives the root no layout params from a container
     * and returns it detached for the caller to add somewhere.
     */
    @NonNull
    public static BadgeListBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to LayoutInflater only so the root's layout params are generated for
     * it, with attachToRoot false; attaching then happens separately through addView, so
     * attachToParent true needs a non-null parent.
     */
    @NonNull
    public static BadgeListBinding2 inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.badge_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so if an id is missing the exception is thrown while the
        // root stays attached to parent.
        return bind(root);
    }

    /**
     * Every lookup searches the views below rootView, never rootView itself, and yields null when
     * rootView is not a ViewGroup, so such a root is reported as missing badge_list_badge_view. A
     * view that exists but has the wrong class fails with ClassCastException at its assignment
     * instead.
     */
    @NonNull
    public static BadgeListBinding2 bind(@NonNull View rootView) {
        // Leaves the block at the first missing child view and reports its resource name.
        int id;
        missingId: {

            // Lookups run in this fixed order; when several ids are absent, only the first one in
            // the sequence reaches the message.
            id = R.id.badge_list_badge_view;
            BadgeView badgeView = ViewBindings.findChildViewById(rootView, id);
            if (badgeView == null) {
                break missingId;
            }

            id = R.id.badge_list_shape_layout;
            ShapeConstraintLayout shapeLayout = ViewBindings.findChildViewById(rootView, id);
            if (shapeLayout == null) {
                break missingId;
            }

            id = R.id.badge_list_divider_view;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.badge_list_first_icon;
            AppCompatImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
            if (firstIcon == null) {
                break missingId;
            }

            id = R.id.badge_list_second_icon;
            ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
            if (secondIcon == null) {
                break missingId;
            }

            id = R.id.badge_list_shape_image;
            ShapeImageView shapeImage = ViewBindings.findChildViewById(rootView, id);
            if (shapeImage == null) {
                break missingId;
            }

            id = R.id.badge_list_third_icon;
            ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
            if (thirdIcon == null) {
                break missingId;
            }

            id = R.id.badge_list_fourth_icon;
            ImageView fourthIcon = ViewBindings.findChildViewById(rootView, id);
            if (fourthIcon == null) {
                break missingId;
            }

            id = R.id.badge_list_recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.badge_list_content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.badge_list_first_text;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.badge_list_second_text;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.badge_list_third_text;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = R.id.badge_list_fourth_text;
            TextView fourthText = ViewBindings.findChildViewById(rootView, id);
            if (fourthText == null) {
                break missingId;
            }

            id = R.id.badge_list_fifth_text;
            TextView fifthText = ViewBindings.findChildViewById(rootView, id);
            if (fifthText == null) {
                break missingId;
            }

            // These two ids lack the badge_list prefix, but the search is still confined to views
            // below rootView.
            id = R.id.iv_user_avatar;
            AppCompatImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivUserAvatar == null) {
                break missingId;
            }

            id = R.id.iv_user_avatar_frame;
            AppCompatImageView ivUserAvatarFrame = ViewBindings.findChildViewById(rootView, id);
            if (ivUserAvatarFrame == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups succeeded; the cast throws
            // ClassCastException if the layout's root element is not a ShapeConstraintLayout.
            return new BadgeListBinding2((ShapeConstraintLayout) rootView, badgeView, shapeLayout,dividerView,
                    firstIcon, secondIcon,shapeImage,thirdIcon,fourthIcon,recyclerView,contentLayout,
                    firstText,secondText,thirdText,fourthText,fifthText, ivUserAvatar, ivUserAvatarFrame);
        }
        // id still holds the value assigned just before the failed check, and getResourceName
        // returns it in package:type/name form; with every earlier view present and the fifth text
        // absent, the name ends in id/badge_list_fifth_text.
        String missingId = rootView.getResources().getResourceName(id);
        // The mismatch surfaces as NullPointerException, so code guarding against it must catch
        // that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
