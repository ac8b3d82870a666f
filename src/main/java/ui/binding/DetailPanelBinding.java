/*
 * Binds the detail panel layout: a FrameLayout root with eight ImageViews, four ConstraintLayout
 * panels, ten TextViews and one ShapeTextView, all required. inflate builds
 * R.layout.detail_panel_ui_binding and passes it to bind. bind looks up the 23 children one by one
 * in field order, stops at the first that is absent and throws NullPointerException naming its id.
 * Only when all 23 are present does it cast the root and construct the immutable binding.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.R;

import com.base.ui.shape.ShapeTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailPanelBinding implements ViewBinding {

    /**
     * Cast from the inflated view in bind. A root of another type throws ClassCastException there,
     * after the child lookups.
     */
    @NonNull
    private final FrameLayout root;

    public final @NonNull ImageView coverImage;
    /**
     * Filled from R.id.avatarIcon, not from an id matching this field's name.
     */
    public final @NonNull ImageView avatarImage;
    public final @NonNull ImageView levelImage;
    public final @NonNull ImageView rankImage;
    public final @NonNull ImageView flagImage;
    public final @NonNull ImageView frameImage;
    public final @NonNull ImageView iconImage;
    public final @NonNull ImageView extraImage;
    /**
     * This and the next three panels are ConstraintLayouts. A view of another class under their
     * ids fails in bind with ClassCastException.
     */
    public final @NonNull ConstraintLayout infoPanel;
    public final @NonNull ConstraintLayout statsPanel;
    public final @NonNull ConstraintLayout actionPanel;
    public final @NonNull ConstraintLayout footerPanel;
    public final @NonNull TextView titleText;
    public final @NonNull TextView subtitleText;
    /**
     * The only ShapeTextView field; the other text fields are plain TextView.
     */
    public final @NonNull ShapeTextView actionButton;
    public final @NonNull TextView labelText;
    public final @NonNull TextView countText;
    public final @NonNull TextView timeText;
    public final @NonNull TextView priceText;
    public final @NonNull TextView nameText;
    public final @NonNull TextView tagText;
    public final @NonNull TextView noteText;
    public final @NonNull TextView summaryText;

    /**
     * Takes the root plus 23 views by position. Many parameters share a type, so swapping two
     * TextView or ImageView arguments here or in bind still compiles but binds the wrong views.
     */
    private DetailPanelBinding(
        @NonNull FrameLayout root,
        @NonNull ImageView coverImage,
        @NonNull ImageView avatarImage,
        @NonNull ImageView levelImage,
        @NonNull ImageView rankImage,
        @NonNull ImageView flagImage,
        @NonNull ImageView frameImage,
        @NonNull ImageView iconImage,
        @NonNull ImageView extraImage,
        @NonNull ConstraintLayout infoPanel,
        @NonNull ConstraintLayout statsPanel,
        @NonNull ConstraintLayout actionPanel,
        @NonNull ConstraintLayout footerPanel,
        @NonNull TextView titleText,
        @NonNull TextView subtitleText,
        @NonNull ShapeTextView actionButton,
        @NonNull TextView labelText,
        @NonNull TextView countText,
        @NonNull TextView timeText,
        @NonNull TextView priceText,
        @NonNull TextView nameText,
        @NonNull TextView tagText,
        @NonNull TextView noteText,
        @NonNull TextView summaryText
    ) {
        this.root = root;
        this.coverImage = coverImage;
        this.avatarImage = avatarImage;
        this.levelImage = levelImage;
        this.rankImage = rankImage;
        this.flagImage = flagImage;
        this.frameImage = frameImage;
        this.iconImage = iconImage;
        this.extraImage = extraImage;
        this.infoPanel = infoPanel;
        this.statsPanel = statsPanel;
        this.actionPanel = actionPanel;
        this.footerPanel = footerPanel;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.labelText = labelText;
        this.countText = countText;
        this.timeText = timeText;
        this.priceText = priceText;
        this.nameText = nameText;
        this.tagText = tagText;
        this.noteText = noteText;
        this.summaryText = summaryText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static DetailPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload: no parent, so no parent layout params and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailPanelBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The parent only supplies layout params. Attaching is done by the addView below, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.detail_panel_ui_binding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailPanelBinding bind(@NonNull View rootView) {
        // Always the id tried last. For example, with coverImage present and avatarIcon absent,
        // the break leaves id at R.id.avatarIcon and the message names that id.
        int id;
        missingId: {
            // Lookups run in field order. Reordering them changes which id is reported when
            // several are missing, but not the result when all exist.
            id = R.id.coverImage;
            // Walks the descendants of rootView; the root itself is never matched, even if it
            // carries the id.
            ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            // The id differs from the field name avatarImage. Renaming either side must keep this
            // pairing intact.
            id = R.id.avatarIcon;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.levelImage;
            ImageView levelImage = ViewBindings.findChildViewById(rootView, id);
            if (levelImage == null) {
                break missingId;
            }

            id = R.id.rankImage;
            ImageView rankImage = ViewBindings.findChildViewById(rootView, id);
            if (rankImage == null) {
                break missingId;
            }

            id = R.id.flagImage;
            ImageView flagImage = ViewBindings.findChildViewById(rootView, id);
            if (flagImage == null) {
                break missingId;
            }

            id = R.id.frameImage;
            ImageView frameImage = ViewBindings.findChildViewById(rootView, id);
            if (frameImage == null) {
                break missingId;
            }

            // A view found under this id must be an ImageView, or the assignment throws
            // ClassCastException.
            id = R.id.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.extraImage;
            ImageView extraImage = ViewBindings.findChildViewById(rootView, id);
            if (extraImage == null) {
                break missingId;
            }

            // The four panel lookups start here. Each result is cast to ConstraintLayout at its
            // assignment.
            id = R.id.infoPanel;
            ConstraintLayout infoPanel = ViewBindings.findChildViewById(rootView, id);
            if (infoPanel == null) {
                break missingId;
            }

            id = R.id.statsPanel;
            ConstraintLayout statsPanel = ViewBindings.findChildViewById(rootView, id);
            if (statsPanel == null) {
                break missingId;
            }

            id = R.id.actionPanel;
            ConstraintLayout actionPanel = ViewBindings.findChildViewById(rootView, id);
            if (actionPanel == null) {
                break missingId;
            }

            id = R.id.footerPanel;
            ConstraintLayout footerPanel = ViewBindings.findChildViewById(rootView, id);
            if (footerPanel == null) {
                break missingId;
            }

            // The ten TextView lookups and the one ShapeTextView lookup start here.
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The generic result is cast to ShapeTextView at this assignment. A plain TextView
            // under this id throws ClassCastException rather than reaching the missing-id path.
            id = R.id.actionButton;
            ShapeTextView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.labelText;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.countText;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.timeText;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.priceText;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.nameText;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            // tagText is looked up late in the sequence, so if it and an earlier view are both
            // missing, the earlier id is reported.
            id = R.id.tagText;
            TextView tagText = ViewBindings.findChildViewById(rootView, id);
            if (tagText == null) {
                break missingId;
            }

            id = R.id.noteText;
            TextView noteText = ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }

            // Last of the 23 lookups. Passing it means every required view exists.
            id = R.id.summaryText;
            TextView summaryText = ViewBindings.findChildViewById(rootView, id);
            if (summaryText == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order exactly. The FrameLayout cast of
            // rootView happens here, after every child check.
            return new DetailPanelBinding(
                (FrameLayout) rootView,
                coverImage,
                avatarImage,
                levelImage,
                rankImage,
                flagImage,
                frameImage,
                iconImage,
                extraImage,
                infoPanel,
                statsPanel,
                actionPanel,
                footerPanel,
                titleText,
                subtitleText,
                actionButton,
                labelText,
                countText,
                timeText,
                priceText,
                nameText,
                tagText,
                noteText,
                summaryText
            );
        }
        // Resolves the int id held in id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
