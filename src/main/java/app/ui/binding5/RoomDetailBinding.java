/*
 * Inflates room_detail and binds eighteen required child views, looked up by id, under a
 * ShapeConstraintLayout root, which is also exposed as panelLayout. Among the children are two
 * guidelines, two SVGA animation views and a nested shape layout. Two different
 * ShapeConstraintLayout classes appear: the imported one types the root and panelLayout, while
 * innerLayout uses the class from com.base.ui.shape, written out in full. Both inflate overloads
 * end in bind, which looks up every child in a fixed order and either builds the holder or throws
 * an exception naming the first missing id.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;

import app.R;
import com.base.ui.shape.ShapeView;
import com.base.ui.widget.CenterTextView;
import com.common.ui.widget.my.shape.ShapeConstraintLayout;
import com.common.ui.widget.my.shape.ShapeImageView;
import com.common.ui.widget.my.shape.ShapeTextView;
import com.hoho.anim.view.AppSvgaImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RoomDetailBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final ShapeConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final AppCompatImageView crownIcon;
    @androidx.annotation.NonNull
    public final ShapeImageView badgeFrame;
    /**
     * The two dividers use the ShapeView from com.base.ui.shape, while the frames, the root and
     * the button use shape classes from com.common.ui.widget.my.shape. Layout element types must
     * match each field's class, or the casts in bind fail.
     */
    @androidx.annotation.NonNull
    public final ShapeView topDivider;
    @androidx.annotation.NonNull
    public final ShapeImageView avatarFrame;
    @androidx.annotation.NonNull
    public final CenterTextView centerText;
    /**
     * The guidelines are required like the other views, so removing either one from the layout
     * makes bind throw.
     */
    @androidx.annotation.NonNull
    public final Guideline startGuide;
    @androidx.annotation.NonNull
    public final Guideline endGuide;
    @androidx.annotation.NonNull
    public final TextView noticeText;
    @androidx.annotation.NonNull
    public final ShapeTextView actionButton;
    @androidx.annotation.NonNull
    public final TextView subtitleText;
    @androidx.annotation.NonNull
    public final ShapeView bottomDivider;
    @androidx.annotation.NonNull
    public final AppSvgaImageView bannerAnimation;
    /**
     * Same object as rootView; bind assigns it from the root rather than by lookup.
     */
    @androidx.annotation.NonNull
    public final ShapeConstraintLayout panelLayout;
    @androidx.annotation.NonNull
    public final AppSvgaImageView effectView;
    @androidx.annotation.NonNull
    public final AppCompatTextView footerText;
    @androidx.annotation.NonNull
    public final AppCompatImageView leftIcon;
    /**
     * bind fills this from R.id.room_title_text.
     */
    @androidx.annotation.NonNull
    public final TextView titleText;
    /**
     * Written with its full name because it is a different class from the imported
     * ShapeConstraintLayout, and the cast in bind must use this exact class.
     */
    @androidx.annotation.NonNull
    public final com.base.ui.shape.ShapeConstraintLayout innerLayout;
    @androidx.annotation.NonNull
    public final AppCompatImageView rightIcon;

    /**
     * bind passes all twenty arguments by position in this order. Several share a type, so a
     * swapped pair would still compile; change this list and the call in bind together.
     */
    private RoomDetailBinding(@androidx.annotation.NonNull ShapeConstraintLayout rootView, @androidx.annotation.NonNull AppCompatImageView crownIcon, @androidx.annotation.NonNull ShapeImageView badgeFrame, @androidx.annotation.NonNull ShapeView topDivider, @androidx.annotation.NonNull ShapeImageView avatarFrame, @androidx.annotation.NonNull CenterTextView centerText, @androidx.annotation.NonNull Guideline startGuide, @androidx.annotation.NonNull Guideline endGuide, @androidx.annotation.NonNull TextView noticeText, @androidx.annotation.NonNull ShapeTextView actionButton, @androidx.annotation.NonNull TextView subtitleText, @androidx.annotation.NonNull ShapeView bottomDivider, @androidx.annotation.NonNull AppSvgaImageView bannerAnimation, @androidx.annotation.NonNull ShapeConstraintLayout panelLayout, @androidx.annotation.NonNull AppSvgaImageView effectView, @androidx.annotation.NonNull AppCompatTextView footerText, @androidx.annotation.NonNull AppCompatImageView leftIcon, @androidx.annotation.NonNull TextView titleText, @androidx.annotation.NonNull com.base.ui.shape.ShapeConstraintLayout innerLayout, @androidx.annotation.NonNull AppCompatImageView rightIcon) {
        this.rootView = rootView;
        this.crownIcon = crownIcon;
        this.badgeFrame = badgeFrame;
        this.topDivider = topDivider;
        this.avatarFrame = avatarFrame;
        this.centerText = centerText;
        this.startGuide = startGuide;
        this.endGuide = endGuide;
        this.noticeText = noticeText;
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
        this.bottomDivider = bottomDivider;
        this.bannerAnimation = bannerAnimation;
        this.panelLayout = panelLayout;
        this.effectView = effectView;
        this.footerText = footerText;
        this.leftIcon = leftIcon;
        this.titleText = titleText;
        this.innerLayout = innerLayout;
        this.rightIcon = rightIcon;
    }

    @Override
    @androidx.annotation.NonNull
    public ShapeConstraintLayout getRoot() {
        // Returns the root typed as the com.common ShapeConstraintLayout.
        return rootView;
    }

    @androidx.annotation.NonNull

    public static RoomDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull

    public static RoomDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is false so the inflater returns the new root for bind; the parent only
        // provides layout params.
        View root = inflater.inflate(R.layout.room_detail, parent, false);
        // The parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull

    public static RoomDetailBinding bind(@androidx.annotation.NonNull View rootView) {
        // Holds the id of the lookup being tried, so the exception can name the view that was not
        // found.
        int id;
        missingId: {
            // The lookup order differs from both the field order and the constructor order, and
            // only the first missing view is reported. For example, if room_title_text exists but
            // inner_layout does not, the message names inner_layout and no later id is checked.
            id = R.id.room_title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.inner_layout;
            // A view with this id that is not the com.base.ui.shape class makes the cast throw
            // ClassCastException instead of the missing-view exception.
            com.base.ui.shape.ShapeConstraintLayout innerLayout = (com.base.ui.shape.ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (innerLayout == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.start_guide;
            Guideline startGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (startGuide == null) {
                break missingId;
            }

            id = R.id.left_icon;
            AppCompatImageView leftIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = R.id.right_icon;
            AppCompatImageView rightIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = R.id.end_guide;
            Guideline endGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (endGuide == null) {
                break missingId;
            }

            id = R.id.avatar_frame;
            ShapeImageView avatarFrame = (ShapeImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatarFrame == null) {
                break missingId;
            }

            id = R.id.effect_view;
            AppSvgaImageView effectView = (AppSvgaImageView) ViewBindings.findChildViewById(rootView, id);
            if (effectView == null) {
                break missingId;
            }

            id = R.id.crown_icon;
            AppCompatImageView crownIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (crownIcon == null) {
                break missingId;
            }

            id = R.id.badge_frame;
            ShapeImageView badgeFrame = (ShapeImageView) ViewBindings.findChildViewById(rootView, id);
            if (badgeFrame == null) {
                break missingId;
            }

            id = R.id.top_divider;
            ShapeView topDivider = (ShapeView) ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }

            id = R.id.bottom_divider;
            ShapeView bottomDivider = (ShapeView) ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            // The root view doubles as the panel layout
            ShapeConstraintLayout panelLayout = (ShapeConstraintLayout) rootView;
            // panelLayout comes from the root by a cast with no lookup, so id is not updated for
            // it and still holds R.id.bottom_divider here; a failing cast there throws
            // ClassCastException.
            id = R.id.banner_animation;
            AppSvgaImageView bannerAnimation = (AppSvgaImageView) ViewBindings.findChildViewById(rootView, id);
            if (bannerAnimation == null) {
                break missingId;
            }

            id = R.id.notice_text;
            TextView noticeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (noticeText == null) {
                break missingId;
            }

            id = R.id.center_text;
            CenterTextView centerText = (CenterTextView) ViewBindings.findChildViewById(rootView, id);
            if (centerText == null) {
                break missingId;
            }

            // The button is bound from R.id.room_action_button.
            id = R.id.room_action_button;
            ShapeTextView actionButton = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.footer_text;
            AppCompatTextView footerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order; rootView and panelLayout both
            // receive the same cast root.
            return new RoomDetailBinding((ShapeConstraintLayout) rootView, crownIcon, badgeFrame,
                    topDivider, avatarFrame, centerText, startGuide, endGuide, noticeText,
                    actionButton, subtitleText, bottomDivider, bannerAnimation, panelLayout,
                    effectView, footerText, leftIcon, titleText, innerLayout, rightIcon);
        }
        // Turns the failing int id into its package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
