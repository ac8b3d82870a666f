/*
 * Binds the scroll_text layout, whose ConstraintLayout root must contain eleven children: six
 * images, two auto-scrolling texts, a shape text and two inner constraint layouts. inflate builds
 * the tree and delegates to bind, which looks each child up below the root in a fixed order,
 * throws for the first absent one and otherwise builds the binding with the root cast to
 * ConstraintLayout. Instances hold references only and configure none of the views.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalvedex.R;
import com.common.ui.widget.my.shape.ShapeTextView;
import com.hoho.base.ui.widget.AutoScrollTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollTextBinding implements ViewBinding{
    /**
     * The object bind received; getRoot returns it and no other field does.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView firstImage;

    @NonNull
    public final AppCompatImageView secondImage;

    @NonNull
    public final AutoScrollTextView firstScrollText;

    @NonNull
    public final ShapeTextView shapeText;

    @NonNull
    public final AutoScrollTextView secondScrollText;

    @NonNull
    public final AppCompatImageView thirdImage;

    @NonNull
    public final AppCompatImageView fourthImage;

    /**
     * firstLayout and secondLayout share the root's class but are children found by id; only
     * getRoot returns the root.
     */
    @NonNull
    public final ConstraintLayout firstLayout;

    @NonNull
    public final ConstraintLayout secondLayout;

    /**
     * GameImage and UserCircleImage are found under game_image and user_circle_image, the only ids
     * here without the scroll_text prefix.
     */
    @NonNull
    public final AppCompatImageView GameImage;

    @NonNull
    public final AppCompatImageView UserCircleImage;

    /**
     * Private; bind calls it only after all eleven lookups have succeeded, and the assignment
     * order differing from the parameters has no effect since each store is independent.
     */
    private ScrollTextBinding(@NonNull ConstraintLayout rootLayout,
                                 @NonNull AppCompatImageView firstImage, @NonNull AppCompatImageView secondImage,
                                 @NonNull AutoScrollTextView firstScrollText,
                                 @NonNull ShapeTextView shapeText,
                                 @NonNull AutoScrollTextView secondScrollText,
                                 @NonNull AppCompatImageView thirdImage,
                                 @NonNull AppCompatImageView fourthImage,
                                 @NonNull ConstraintLayout firstLayout,
                                 @NonNull ConstraintLayout secondLayout, @NonNull AppCompatImageView GameImage, @NonNull AppCompatImageView UserCircleImage) {
        this.UserCircleImage = UserCircleImage;
        this.GameImage = GameImage;
        this.rootLayout = rootLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.firstScrollText = firstScrollText;
        this.shapeText = shapeText;
        this.secondScrollText = secondScrollText;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates without a parent, so the root gets no container layout params and is returned
     * detached.
     */
    @NonNull
    public static ScrollTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent with attachToRoot false lets LayoutInflater generate the root's layout params
     * for it; attachment is done by addView, so attachToParent true requires a non-null parent.
     */
    @NonNull
    public static ScrollTextBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.scroll_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups search only below rootView, and a typed local receiving a view of another class
     * throws ClassCastException rather than the missing-view exception; a rootView that is not a
     * ViewGroup is reported as missing scroll_text_first_image.
     */
    @NonNull
    public static ScrollTextBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing child view and reports its resource name.
        int id;
        missingId: {

            id = R.id.scroll_text_first_image;
            AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = R.id.scroll_text_second_image;
            AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = R.id.scroll_text_first_scroll_text;
            AutoScrollTextView firstScrollText = ViewBindings.findChildViewById(rootView, id);
            if (firstScrollText == null) {
                break missingId;
            }

            id = R.id.scroll_text_shape_text;
            ShapeTextView shapeText = ViewBindings.findChildViewById(rootView, id);
            if (shapeText == null) {
                break missingId;
            }

            id = R.id.scroll_text_second_scroll_text;
            AutoScrollTextView secondScrollText = ViewBindings.findChildViewById(rootView, id);
            if (secondScrollText == null) {
                break missingId;
            }

            id = R.id.scroll_text_third_image;
            AppCompatImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
            if (thirdImage == null) {
                break missingId;
            }

            id = R.id.scroll_text_fourth_image;
            AppCompatImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
            if (fourthImage == null) {
                break missingId;
            }

            id = R.id.scroll_text_first_layout;
            ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstLayout == null) {
                break missingId;
            }

            id = R.id.scroll_text_second_layout;
            ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondLayout == null) {
                break missingId;
            }


            // The search for these unprefixed ids is still confined to views below rootView, so a
            // match outside that tree is not used.
            id = R.id.game_image;
            AppCompatImageView GameImage = ViewBindings.findChildViewById(rootView, id);
            if (GameImage == null) {
                break missingId;
            }

            id = R.id.user_circle_image;
            AppCompatImageView UserCircleImage = ViewBindings.findChildViewById(rootView, id);
            if (UserCircleImage == null) {
                break missingId;
            }

            // The root is cast after every lookup, so it must be a ConstraintLayout or this line
            // throws ClassCastException.
            return new ScrollTextBinding((ConstraintLayout) rootView, firstImage, secondImage, firstScrollText, shapeText, secondScrollText, thirdImage, fourthImage, firstLayout, secondLayout, GameImage, UserCircleImage);
        }
        // With both scroll_text_second_layout and game_image absent, id holds
        // scroll_text_second_layout, because that check runs first and the block is left there.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
