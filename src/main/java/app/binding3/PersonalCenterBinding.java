/*
 * Binds the personal center layout. inflate creates the root, bind finds fourteen children by id,
 * and the private constructor stores them with the root in public final fields. A returned binding
 * holds every view non-null. Otherwise bind throws a NullPointerException naming the first id it
 * could not find.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hoho.base.ui.DrawableShapeTextView;
import com.hoho.base.ui.widget.StatusView;
import com.hoho.yy.me.ui.widget.PersonalCenterUserView;

import api.R;

public final class PersonalCenterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView backgroundImage;

    /**
     * Filled from the R.id.cl_container lookup in bind, not from the root cast.
     */
    @NonNull
    public final ConstraintLayout clContainer;

    /**
     * A ConstraintLayout Group, a helper that applies its visibility setting to the views it
     * references.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final AppCompatImageView icOne;

    @NonNull
    public final AppCompatImageView icTwo;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final PersonalCenterUserView ivAvatar;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Typed as a plain View, so bind accepts any view type at R.id.separator.
     */
    @NonNull
    public final View separator;

    @NonNull
    public final StatusView statusView;

    /**
     * tvOne, tvTwo and tvThree are filled from the ids tv_center_one, tv_center_two and
     * tv_center_three, whose names differ from the fields.
     */
    @NonNull
    public final DrawableShapeTextView tvOne;

    @NonNull
    public final DrawableShapeTextView tvThree;

    @NonNull
    public final DrawableShapeTextView tvTwo;

    @NonNull
    public final TextView tvUserId;

    /**
     * Arguments are matched by position, and several share a type: four AppCompatImageView, three
     * DrawableShapeTextView and two ConstraintLayout. A swap still compiles but binds the wrong
     * view, so keep this order matched to the call in bind.
     */
    private PersonalCenterBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView backgroundImage, @NonNull ConstraintLayout clContainer,
            @NonNull Group group, @NonNull AppCompatImageView icOne, @NonNull AppCompatImageView icTwo,
            @NonNull AppCompatImageView icon, @NonNull PersonalCenterUserView ivAvatar,
            @NonNull NestedScrollView scrollView, @NonNull View separator,
            @NonNull StatusView statusView, @NonNull DrawableShapeTextView tvOne,
            @NonNull DrawableShapeTextView tvThree, @NonNull DrawableShapeTextView tvTwo,
            @NonNull TextView tvUserId) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.clContainer = clContainer;
        this.group = group;
        this.icOne = icOne;
        this.icTwo = icTwo;
        this.icon = icon;
        this.ivAvatar = ivAvatar;
        this.scrollView = scrollView;
        this.separator = separator;
        this.statusView = statusView;
        this.tvOne = tvOne;
        this.tvThree = tvThree;
        this.tvTwo = tvTwo;
        this.tvUserId = tvUserId;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PersonalCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PersonalCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching, so a given parent only supplies layout params. The addView
        // below needs parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.personal_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PersonalCenterBinding bind(@NonNull View rootView) {
        // On a missing view, leaves the block with id holding that view's id.
        int id;
        // The fourteen lookups run in the order written, and the first null ends the block, so
        // only that id is reported. For example, if background_image and cl_container exist but
        // group does not, id holds R.id.group on exit and the later views are never looked up.
        missingId: {
            id = R.id.background_image;
            AppCompatImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }

            id = R.id.cl_container;
            ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
            if (clContainer == null) {
                break missingId;
            }

            id = R.id.group;
            Group group = ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            id = R.id.ic_one;
            AppCompatImageView icOne = ViewBindings.findChildViewById(rootView, id);
            if (icOne == null) {
                break missingId;
            }

            id = R.id.ic_two;
            AppCompatImageView icTwo = ViewBindings.findChildViewById(rootView, id);
            if (icTwo == null) {
                break missingId;
            }

            id = R.id.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            // findChildViewById is generic, so the view is cast to the variable's type at this
            // assignment. A view of another type at this id throws ClassCastException rather than
            // yielding null.
            PersonalCenterUserView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.status_view;
            StatusView statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            id = R.id.tv_center_one;
            DrawableShapeTextView tvOne = ViewBindings.findChildViewById(rootView, id);
            if (tvOne == null) {
                break missingId;
            }

            id = R.id.tv_center_three;
            DrawableShapeTextView tvThree = ViewBindings.findChildViewById(rootView, id);
            if (tvThree == null) {
                break missingId;
            }

            id = R.id.tv_center_two;
            DrawableShapeTextView tvTwo = ViewBindings.findChildViewById(rootView, id);
            if (tvTwo == null) {
                break missingId;
            }

            id = R.id.tv_user_id;
            TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
            if (tvUserId == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout. The argument order
            // follows the constructor, with tvThree before tvTwo.
            return new PersonalCenterBinding((ConstraintLayout) rootView, backgroundImage, clContainer,
                    group, icOne, icTwo, icon, ivAvatar, scrollView, separator, statusView, tvOne, tvThree,
                    tvTwo, tvUserId);
        }
        // Reached only by a break. getResourceName turns the numeric id into its full resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
