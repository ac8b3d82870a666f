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
import viewbinding.ViewBinding;
import viewbinding.ViewBindings;

/**
 * Holds typed references to the views of R.layout.room_detail. Two unrelated ShapeConstraintLayout
 * classes are used: the imported one types the root and panelLayout, and the fully qualified one
 * types innerLayout. Swapping them changes which casts succeed.
 */
public final class RoomDetailBinding implements ViewBinding {
    @annotation.NonNull
    private final ShapeConstraintLayout rootView;

    @annotation.NonNull
    public final AppCompatImageView crownIcon;
    @annotation.NonNull
    public final ShapeImageView badgeFrame;
    @annotation.NonNull
    public final ShapeView topDivider;
    @annotation.NonNull
    public final ShapeImageView avatarFrame;
    @annotation.NonNull
    public final CenterTextView centerText;
    @annotation.NonNull
    public final Guideline startGuide;
    @annotation.NonNull
    public final Guideline endGuide;
    @annotation.NonNull
    public final TextView noticeText;
    @annotation.NonNull
    public final ShapeTextView actionButton;
    @annotation.NonNull
    public final TextView subtitleText;
    @annotation.NonNull
    public final ShapeView bottomDivider;
    @annotation.NonNull
    public final AppSvgaImageView bannerAnimation;
    @annotation.NonNull
    public final ShapeConstraintLayout panelLayout;
    @annotation.NonNull
    public final AppSvgaImageView effectView;
    @annotation.NonNull
    public final AppCompatTextView footerText;
    @annotation.NonNull
    public final AppCompatImageView leftIcon;
    @annotation.NonNull
    public final TextView titleText;
    @annotation.NonNull
    public final com.base.ui.shape.ShapeConstraintLayout innerLayout;
    @annotation.NonNull
    public final AppCompatImageView rightIcon;

    /**
     * There are twenty parameters matched by position with the call in bind. Their order differs
     * from both the field order and the lookup order.
     */
    private RoomDetailBinding(@annotation.NonNull ShapeConstraintLayout rootView, @annotation.NonNull AppCompatImageView crownIcon, @annotation.NonNull ShapeImageView badgeFrame, @annotation.NonNull ShapeView topDivider, @annotation.NonNull ShapeImageView avatarFrame, @annotation.NonNull CenterTextView centerText, @annotation.NonNull Guideline startGuide, @annotation.NonNull Guideline endGuide, @annotation.NonNull TextView noticeText, @annotation.NonNull ShapeTextView actionButton, @annotation.NonNull TextView subtitleText, @annotation.NonNull ShapeView bottomDivider, @annotation.NonNull AppSvgaImageView bannerAnimation, @annotation.NonNull ShapeConstraintLayout panelLayout, @annotation.NonNull AppSvgaImageView effectView, @annotation.NonNull AppCompatTextView footerText, @annotation.NonNull AppCompatImageView leftIcon, @annotation.NonNull TextView titleText, @annotation.NonNull com.base.ui.shape.ShapeConstraintLayout innerLayout, @annotation.NonNull AppCompatImageView rightIcon) {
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
    @annotation.NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    @annotation.NonNull

    public static RoomDetailBinding inflate(@annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @annotation.NonNull

    public static RoomDetailBinding inflate(@annotation.NonNull LayoutInflater inflater, @annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. It is used for adding only when attachToParent
        // is true, and must not then be null.
        View root = inflater.inflate(R.layout.room_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @annotation.NonNull

    public static RoomDetailBinding bind(@annotation.NonNull View rootView) {
        int id;
        // Lookups run in a different order from the fields. That order decides which id is
        // reported when several views are absent, since the first null ends the search.
        missingId: {
            // titleText is bound to room_title_text, not title_text.
            id = R.id.room_title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.inner_layout;
            com.base.ui.shape.ShapeConstraintLayout innerLayout = (com.base.ui.shape.ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (innerLayout == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // Both guidelines are required like any other child. A layout without start_guide or
            // end_guide fails here even though guidelines draw nothing.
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
            // The panelLayout cast just above runs only after thirteen lookups succeed. With a
            // wrong root type and an earlier view missing, the missing-view exception is thrown
            // instead of ClassCastException.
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

            // actionButton is bound to room_action_button, not action_button.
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

            // panelLayout and the root are the same instance, passed in two positions.
            return new RoomDetailBinding((ShapeConstraintLayout) rootView, crownIcon, badgeFrame,
                    topDivider, avatarFrame, centerText, startGuide, endGuide, noticeText,
                    actionButton, subtitleText, bottomDivider, bannerAnimation, panelLayout,
                    effectView, footerText, leftIcon, titleText, innerLayout, rightIcon);
        }
        // id names the first absent view in the lookup order above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
