/*
 * Gathers twenty views into one object rooted at a ShapeConstraintLayout. They are a banner
 * container, two guidelines, cover and icon images, a level badge, a fold cover, avatar and frame
 * images, two AppSvgaImageView widgets, two dividers, a mask and four text views. Both inflate
 * overloads produce the layout root and hand it to bind. bind walks nineteen ids in a fixed order
 * through nested null checks and throws NullPointerException naming the first missing view.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.shape.ShapeView;
import com.base.ui.widget.CenterTextView;
import com.common.ui.widget.my.shape.ShapeConstraintLayout;
import com.common.ui.widget.my.shape.ShapeImageView;
import com.common.ui.widget.my.shape.ShapeTextView;
import com.hoho.anim.view.AppSvgaImageView;
import com.hoho.base.ui.widget.BadgeView;
import com.module.live.ui.widget.FoldCoverLayout;

/**
 * id/bannerLayout -> ShapeConstraintLayout
 * id/topGuideline -> Guideline
 * id/coverImage -> AppCompatImageView
 * id/iconImage -> AppCompatImageView
 * id/levelBadge -> BadgeView
 * id/foldCover -> FoldCoverLayout
 * id/bottomGuideline -> Guideline
 * id/avatarShapeImage -> ShapeImageView
 * id/giftSvga -> AppSvgaImageView
 * id/frameImage -> ShapeImageView
 * id/topDivider -> ShapeView
 * id/bottomDivider -> ShapeView
 * id/maskView -> ShapeView
 * id/effectSvga -> AppSvgaImageView
 * id/nameText -> CenterTextView
 * id/tagText -> ShapeTextView
 * id/countText -> TextView
 * id/timeText -> TextView
 * id/descText -> AppCompatTextView
 */
public final class LiveRoomInfoBinding implements ViewBinding {
    /**
     * Root typed as the com.common ShapeConstraintLayout; bind casts the inflated top element to
     * this class.
     */
    @NonNull
    private final ShapeConstraintLayout rootView;

    /**
     * A ShapeConstraintLayout from com.base, a different class from the root's type, so it is
     * written fully qualified; only one of the two simple names can be imported.
     */
    @NonNull
    public final com.base.ui.shape.ShapeConstraintLayout bannerLayout;

    /**
     * Guideline is a ConstraintLayout helper that is not drawn; the reference gives code access to
     * the line's position.
     */
    @NonNull
    public final Guideline topGuideline;

    @NonNull
    public final AppCompatImageView coverImage;

    @NonNull
    public final AppCompatImageView iconImage;

    /**
     * Like every widget field here, this must match the runtime class of the view at its id, or a
     * subclass of it, since the generic lookup casts on assignment.
     */
    @NonNull
    public final BadgeView levelBadge;

    @NonNull
    public final FoldCoverLayout foldCover;

    @NonNull
    public final Guideline bottomGuideline;

    /**
     * Looked up under id avatarShapeImage, not avatarImage.
     */
    @NonNull
    public final ShapeImageView avatarImage;

    @NonNull
    public final AppSvgaImageView giftSvga;

    @NonNull
    public final ShapeImageView frameImage;

    /**
     * This ShapeView is the com.base class from the imports; bottomDivider shares it, but maskView
     * uses the com.common class of the same simple name.
     */
    @NonNull
    public final ShapeView topDivider;

    @NonNull
    public final ShapeView bottomDivider;

    /**
     * Fully qualified because the simple name ShapeView is already imported from com.base.
     */
    @NonNull
    public final com.common.ui.widget.my.shape.ShapeView maskView;

    /**
     * Not found by id; changes made through infoLayout and through getRoot() act on the same view.
     */
    @NonNull
    public final ShapeConstraintLayout infoLayout;

    /**
     * Second AppSvgaImageView beside giftSvga; unlike giftSvga, it is looked up after the root has
     * been cast to ShapeConstraintLayout.
     */
    @NonNull
    public final AppSvgaImageView effectSvga;

    @NonNull
    public final CenterTextView nameText;

    @NonNull
    public final ShapeTextView tagText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final AppCompatTextView descText;

    /**
     * Twenty-one parameters, several of them pairs of one type: Guidelines, AppCompatImageViews,
     * ShapeImageViews, com.base ShapeViews, AppSvgaImageViews, TextViews and
     * ShapeConstraintLayouts. A swapped argument in bind therefore still compiles, so the call in
     * bind must follow this order exactly.
     */
    private LiveRoomInfoBinding(
            @NonNull ShapeConstraintLayout rootView,
            @NonNull com.base.ui.shape.ShapeConstraintLayout bannerLayout,
            @NonNull Guideline topGuideline,
            @NonNull AppCompatImageView coverImage,
            @NonNull AppCompatImageView iconImage,
            @NonNull BadgeView levelBadge,
            @NonNull FoldCoverLayout foldCover,
            @NonNull Guideline bottomGuideline,
            @NonNull ShapeImageView avatarImage,
            @NonNull AppSvgaImageView giftSvga,
            @NonNull ShapeImageView frameImage,
            @NonNull ShapeView topDivider,
            @NonNull ShapeView bottomDivider,
            @NonNull com.common.ui.widget.my.shape.ShapeView maskView,
            @NonNull ShapeConstraintLayout infoLayout,
            @NonNull AppSvgaImageView effectSvga,
            @NonNull CenterTextView nameText,
            @NonNull ShapeTextView tagText,
            @NonNull TextView countText,
            @NonNull TextView timeText,
            @NonNull AppCompatTextView descText) {
        // Plain stores; the constructor makes no checks of its own and relies on bind having found
        // every view.
        this.rootView = rootView;
        this.bannerLayout = bannerLayout;
        this.topGuideline = topGuideline;
        this.coverImage = coverImage;
        this.iconImage = iconImage;
        this.levelBadge = levelBadge;
        this.foldCover = foldCover;
        this.bottomGuideline = bottomGuideline;
        this.avatarImage = avatarImage;
        this.giftSvga = giftSvga;
        this.frameImage = frameImage;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.maskView = maskView;
        this.infoLayout = infoLayout;
        this.effectSvga = effectSvga;
        this.nameText = nameText;
        this.tagText = tagText;
        this.countText = countText;
        this.timeText = timeText;
        this.descText = descText;
    }

    /**
     * The covariant return type lets callers use the root as a ShapeConstraintLayout without
     * casting.
     */
    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveRoomInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root comes back detached and the caller has to add getRoot() to a
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveRoomInfoBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the inflater returns the layout's root, which bind needs; with true
        // it would return the parent. addView attaches afterwards when requested.
        View root = inflater.inflate(app.R.layout.layout_shape_subview_room_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup sits inside the previous null check, so the id order here decides which view is
     * reported when several are absent: the earliest in this order wins.
     */
    @NonNull
    public static LiveRoomInfoBinding bind(@NonNull View rootView) {
        // Shared by the chain and the failure path at the end; its last value is always the id
        // that was tried and not found.
        int resId;
        // For example, with bannerLayout through foldCover present but bottomGuideline absent,
        // resId stays R.id.bottomGuideline when control leaves the nest, and the message names
        // that entry.
        resId = app.R.id.bannerLayout;
        com.base.ui.shape.ShapeConstraintLayout bannerLayout = ViewBindings.findChildViewById(rootView, resId);
        if (bannerLayout != null) {
            resId = app.R.id.topGuideline;
            Guideline topGuideline = ViewBindings.findChildViewById(rootView, resId);
            if (topGuideline != null) {
                resId = app.R.id.coverImage;
                AppCompatImageView coverImage = ViewBindings.findChildViewById(rootView, resId);
                if (coverImage != null) {
                    resId = app.R.id.iconImage;
                    AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, resId);
                    if (iconImage != null) {
                        // levelBadge is the fifth check; if it fails, resId is R.id.levelBadge and
                        // the four views already found are discarded.
                        resId = app.R.id.levelBadge;
                        BadgeView levelBadge = ViewBindings.findChildViewById(rootView, resId);
                        if (levelBadge != null) {
                            resId = app.R.id.foldCover;
                            FoldCoverLayout foldCover = ViewBindings.findChildViewById(rootView, resId);
                            if (foldCover != null) {
                                resId = app.R.id.bottomGuideline;
                                Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, resId);
                                if (bottomGuideline != null) {
                                    resId = app.R.id.avatarShapeImage;
                                    ShapeImageView avatarImage = ViewBindings.findChildViewById(rootView, resId);
                                    if (avatarImage != null) {
                                        resId = app.R.id.giftSvga;
                                        AppSvgaImageView giftSvga = ViewBindings.findChildViewById(rootView, resId);
                                        if (giftSvga != null) {
                                            resId = app.R.id.frameImage;
                                            ShapeImageView frameImage = ViewBindings.findChildViewById(rootView, resId);
                                            if (frameImage != null) {
                                                resId = app.R.id.topDivider;
                                                ShapeView topDivider = ViewBindings.findChildViewById(rootView, resId);
                                                if (topDivider != null) {
                                                    resId = app.R.id.bottomDivider;
                                                    ShapeView bottomDivider = ViewBindings.findChildViewById(rootView, resId);
                                                    if (bottomDivider != null) {
                                                        resId = app.R.id.maskView;
                                                        // findChildViewById is generic, so its result is
                                                        // cast to the com.common ShapeView at this
                                                        // assignment. A view with this id of another class
                                                        // raises ClassCastException here instead of the
                                                        // missing-view error.
                                                        com.common.ui.widget.my.shape.ShapeView maskView = ViewBindings.findChildViewById(rootView, resId);
                                                        if (maskView != null) {
                                                            // the root view itself serves as infoLayout
                                                            ShapeConstraintLayout infoLayout = (ShapeConstraintLayout) rootView;
                                                            // The root cast just above comes before the last six
                                                            // lookups, so a root of the wrong type throws
                                                            // ClassCastException before effectSvga, nameText,
                                                            // tagText, countText, timeText or descText is
                                                            // checked.
                                                            resId = app.R.id.effectSvga;
                                                            AppSvgaImageView effectSvga = ViewBindings.findChildViewById(rootView, resId);
                                                            if (effectSvga != null) {
                                                                resId = app.R.id.nameText;
                                                                CenterTextView nameText = ViewBindings.findChildViewById(rootView, resId);
                                                                if (nameText != null) {
                                                                    resId = app.R.id.tagText;
                                                                    ShapeTextView tagText = ViewBindings.findChildViewById(rootView, resId);
                                                                    if (tagText != null) {
                                                                        resId = app.R.id.countText;
                                                                        TextView countText = ViewBindings.findChildViewById(rootView, resId);
                                                                        if (countText != null) {
                                                                            resId = app.R.id.timeText;
                                                                            TextView timeText = ViewBindings.findChildViewById(rootView, resId);
                                                                            if (timeText != null) {
                                                                                resId = app.R.id.descText;
                                                                                // Final lookup; the binding is built only when this
                                                                                // succeeds, otherwise resId names descText.
                                                                                AppCompatTextView descText = ViewBindings.findChildViewById(rootView, resId);
                                                                                if (descText != null) {
                                                                                    // infoLayout fills both the rootView and the
                                                                                    // infoLayout parameters; the remaining arguments
                                                                                    // follow the constructor's order.
                                                                                    return new LiveRoomInfoBinding(infoLayout,
                                                                                            bannerLayout,
                                                                                            topGuideline,
                                                                                            coverImage,
                                                                                            iconImage,
                                                                                            levelBadge,
                                                                                            foldCover,
                                                                                            bottomGuideline,
                                                                                            avatarImage,
                                                                                            giftSvga,
                                                                                            frameImage,
                                                                                            topDivider,
                                                                                            bottomDivider,
                                                                                            maskView,
                                                                                            infoLayout,
                                                                                            effectSvga,
                                                                                            nameText,
                                                                                            tagText,
                                                                                            countText,
                                                                                            timeText,
                                                                                            descText);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed check; getResourceName yields package:type/entry text, so a
        // missing nameText produces a message ending in ':id/nameText'.
        String missingId = rootView.getResources().getResourceName(resId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
