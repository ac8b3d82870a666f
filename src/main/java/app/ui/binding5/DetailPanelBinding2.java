/*
 * Holds typed references to the views of the detail_panel layout, so callers reach them as fields
 * instead of looking them up by ID. Either inflate overload builds the view tree and passes it to
 * bind. bind can also be called directly on a tree that already exists. It resolves each required
 * child ID in a fixed order and then creates the instance through the private constructor. The
 * first child that is not found stops binding with a NullPointerException naming its ID. The root
 * layout is exposed both through getRoot and as the panelLayout field.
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

import com.jalvedex.R;

/**
 * Every field is final and is set once by the constructor, so an instance stays tied to the one
 * tree it was bound to, and a different tree needs a new binding.
 */
public final class DetailPanelBinding2 implements ViewBinding {
    /**
     * Kept private and returned through getRoot; it is the same object that panelLayout holds.
     */
    @NonNull
    private final ShapeConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView coverImage;

    @NonNull
    public final AppCompatImageView checkImage;

    @NonNull
    public final TextView startButton;

    /**
     * ShapeView here is the imported com.base.ui.shape class, while footerBorderView and
     * footerFrameView use the separate ShapeView class from com.common.ui.widget.my.shape.
     */
    @NonNull
    public final ShapeView bottomShape;

    @NonNull
    public final Guideline endGuide;

    /**
     * Typed with the com.base.ui.shape ShapeConstraintLayout, unlike the root and panelLayout,
     * which use the com.common.ui.widget.my.shape class of the same simple name, so the fully
     * qualified name keeps the two apart.
     */
    @NonNull
    public final com.base.ui.shape.ShapeConstraintLayout footerContainer;

    @NonNull
    public final com.common.ui.widget.my.shape.ShapeView footerBorderView;

    @NonNull
    public final ShapeImageView thumbImage;

    @NonNull
    public final TextView resetButton;

    @NonNull
    public final Guideline startGuide;

    @NonNull
    public final ShapeImageView footerIconImage;

    @NonNull
    public final TextView countText;

    @NonNull
    public final com.common.ui.widget.my.shape.ShapeView footerFrameView;

    @NonNull
    public final AppCompatImageView avatarImage;

    @NonNull
    public final ShapeView topShape;

    @NonNull
    public final ShapeImageView badgeImage;

    /**
     * Refers to the root view itself rather than a child, because bind passes the same object for
     * both rootView and this field.
     */
    @NonNull
    public final ShapeConstraintLayout panelLayout;

    @NonNull
    public final CenterTextView titleText;

    @NonNull
    public final ShapeTextView actionText;

    @NonNull
    public final AppCompatTextView descriptionText;

    /**
     * Only bind calls this, after every lookup has succeeded, so no argument is null. The argument
     * order must follow this parameter list, which differs from the order in which bind finds the
     * views.
     */
    private DetailPanelBinding2(
            @NonNull ShapeConstraintLayout rootView,
            @NonNull AppCompatImageView coverImage, @NonNull AppCompatImageView checkImage,
            @NonNull TextView startButton, @NonNull ShapeView bottomShape,
            @NonNull Guideline endGuide,
            @NonNull com.base.ui.shape.ShapeConstraintLayout footerContainer,
            @NonNull com.common.ui.widget.my.shape.ShapeView footerBorderView,
            @NonNull ShapeImageView thumbImage, @NonNull TextView resetButton,
            @NonNull Guideline startGuide,
            @NonNull ShapeImageView footerIconImage,
            @NonNull TextView countText,
            @NonNull com.common.ui.widget.my.shape.ShapeView footerFrameView,
            @NonNull AppCompatImageView avatarImage,
            @NonNull ShapeView topShape, @NonNull ShapeImageView badgeImage,
            @NonNull ShapeConstraintLayout panelLayout, @NonNull CenterTextView titleText,
            @NonNull ShapeTextView actionText, @NonNull AppCompatTextView descriptionText) {
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.checkImage = checkImage;
        this.startButton = startButton;
        this.bottomShape = bottomShape;
        this.endGuide = endGuide;
        this.footerContainer = footerContainer;
        this.footerBorderView = footerBorderView;
        this.thumbImage = thumbImage;
        this.resetButton = resetButton;
        this.startGuide = startGuide;
        this.footerIconImage = footerIconImage;
        this.countText = countText;
        this.footerFrameView = footerFrameView;
        this.avatarImage = avatarImage;
        this.topShape = topShape;
        this.badgeImage = badgeImage;
        this.panelLayout = panelLayout;
        this.titleText = titleText;
        this.actionText = actionText;
        this.descriptionText = descriptionText;
    }

    /**
     * Returns the narrower ShapeConstraintLayout type, which the ViewBinding interface allows
     * because Java permits covariant return types.
     */
    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no parent-specific layout params until a caller
     * adds it somewhere.
     */
    @NonNull
    public static DetailPanelBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because it is used directly for
     * addView.
     */
    @NonNull
    public static DetailPanelBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params for that parent without
        // attaching the root, and attaching is left to the explicit step below.
        View root = inflater.inflate(R.layout.detail_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The shared id variable always holds the ID currently being checked, so a null lookup breaks
     * out of the block and the throw below reports that ID. For example, if start_button is found
     * but panel_footer_container is not, id still holds R.id.panel_footer_container when control
     * reaches the throw, and no later lookup runs.
     */
    @NonNull
    public static DetailPanelBinding2 bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.start_button;
            // findChildViewById searches only the descendants of rootView, not rootView itself,
            // and returns null when nothing matches.
            TextView startButton = ViewBindings.findChildViewById(rootView, id);
            if (startButton == null) {
                break missingId;
            }

            id = R.id.panel_footer_container;
            com.base.ui.shape.ShapeConstraintLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
            if (footerContainer == null) {
                break missingId;
            }

            id = R.id.reset_button;
            TextView resetButton = ViewBindings.findChildViewById(rootView, id);
            if (resetButton == null) {
                break missingId;
            }

            id = R.id.start_guide;
            Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
            if (startGuide == null) {
                break missingId;
            }

            id = R.id.avatar_image;
            AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.cover_image;
            AppCompatImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.end_guide;
            Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
            if (endGuide == null) {
                break missingId;
            }

            id = R.id.badge_image;
            ShapeImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = R.id.check_image;
            AppCompatImageView checkImage = ViewBindings.findChildViewById(rootView, id);
            if (checkImage == null) {
                break missingId;
            }

            id = R.id.thumb_image;
            ShapeImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
            if (thumbImage == null) {
                break missingId;
            }

            id = R.id.top_shape;
            ShapeView topShape = ViewBindings.findChildViewById(rootView, id);
            if (topShape == null) {
                break missingId;
            }

            id = R.id.bottom_shape;
            ShapeView bottomShape = ViewBindings.findChildViewById(rootView, id);
            if (bottomShape == null) {
                break missingId;
            }

            id = R.id.footer_frame_view;
            com.common.ui.widget.my.shape.ShapeView footerFrameView = ViewBindings.findChildViewById(rootView, id);
            if (footerFrameView == null) {
                break missingId;
            }

            // The root view itself serves as the panel layout.
            ShapeConstraintLayout panelLayout = (ShapeConstraintLayout) rootView;

            // The cast above runs only after the thirteen preceding lookups succeed, so a root
            // that is not a ShapeConstraintLayout throws ClassCastException at that point rather
            // than the missing-ID error.
            id = R.id.footer_icon_image;
            ShapeImageView footerIconImage = ViewBindings.findChildViewById(rootView, id);
            if (footerIconImage == null) {
                break missingId;
            }

            id = R.id.footer_border_view;
            com.common.ui.widget.my.shape.ShapeView footerBorderView = ViewBindings.findChildViewById(rootView, id);
            if (footerBorderView == null) {
                break missingId;
            }

            id = R.id.count_text;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.panel_title_text;
            CenterTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.action_text;
            ShapeTextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            id = R.id.description_text;
            AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            // panelLayout fills both the root parameter and the panelLayout parameter.
            return new DetailPanelBinding2(panelLayout,
                coverImage, checkImage, startButton, bottomShape, endGuide, footerContainer,
                footerBorderView, thumbImage, resetButton, startGuide, footerIconImage, countText,
                footerFrameView, avatarImage, topShape, badgeImage, panelLayout, titleText,
                actionText, descriptionText);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its full
        // resource name for the message, and it throws Resources.NotFoundException if those
        // resources do not know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
