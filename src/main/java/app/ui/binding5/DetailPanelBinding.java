/*
 * Wraps the inflated detail_panel layout and holds direct references to its thirteen required
 * child views, so callers never need their own findViewById lookups. Both inflate overloads
 * inflate the layout and then pass the resulting view to bind. bind looks up each child by id in a
 * fixed order and calls the private constructor only after every lookup has succeeded. If any view
 * is missing, bind throws a NullPointerException that names the resource id it could not find. The
 * instance keeps no state beyond these final view references.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.ui.widget.my.shape.ShapeTextView;

import app.R;

public final class DetailPanelBinding implements ViewBinding {
    /**
     * Holds the inflated view itself, cast in bind, and getRoot returns it; it is never looked up
     * by id.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * This is a descendant found by R.id.panel_layout, distinct from the root even though both are
     * ConstraintLayouts.
     */
    @NonNull
    public final ConstraintLayout panelLayout;

    @NonNull
    public final AppCompatImageView iconStart;

    /**
     * Bound to R.id.detail_title_text, not to a plain title id.
     */
    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatImageView iconEnd;

    @NonNull
    public final AppCompatTextView actionText;

    @NonNull
    public final AppCompatImageView imageLeft;

    @NonNull
    public final AppCompatImageView imageRight;

    @NonNull
    public final RecyclerView itemList;

    /**
     * Bound to R.id.detail_action_button.
     */
    @NonNull
    public final ShapeTextView actionButton;

    /**
     * Bound to R.id.detail_hint_text.
     */
    @NonNull
    public final TextView hintText;

    /**
     * This and AnchorRankPortrait are looked up after the nested chain, each with its own null
     * check and error message.
     */
    @NonNull
    public final AppCompatImageView AnchorRankCharm;

    @NonNull
    public final AppCompatImageView AnchorRankPortrait;

    /**
     * Private, so bind is the only way to build an instance, and every field it receives has
     * already passed a null check.
     */
    private DetailPanelBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout panelLayout,
            @NonNull AppCompatImageView iconStart,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatImageView iconEnd,
            @NonNull AppCompatTextView actionText,
            @NonNull AppCompatImageView imageLeft,
            @NonNull AppCompatImageView imageRight,
            @NonNull RecyclerView itemList,
            @NonNull ShapeTextView actionButton,
            @NonNull TextView hintText, @NonNull AppCompatImageView AnchorRankCharm, @NonNull AppCompatImageView AnchorRankPortrait) {
        this.AnchorRankPortrait = AnchorRankPortrait;
        this.AnchorRankCharm = AnchorRankCharm;
        this.rootLayout = rootLayout;
        this.panelLayout = panelLayout;
        this.iconStart = iconStart;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconEnd = iconEnd;
        this.actionText = actionText;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.itemList = itemList;
        this.actionButton = actionButton;
        this.hintText = hintText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * With no parent, LayoutInflater ignores the root's layout_* attributes from the XML, and the
     * caller must attach the returned root itself.
     */
    @NonNull
    public static DetailPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailPanelBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false here so that inflate returns the inflated view rather than the
        // parent, which bind needs. The parent, if given, still supplies the layout params.
        View view = inflater.inflate(R.layout.detail_panel, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DetailPanelBinding bind(@NonNull View view) {
        // id always holds the last id tried, so the fall-through throw at the end can name
        // whichever view was missing.
        int id = R.id.panel_layout;
        ConstraintLayout panelLayout = ViewBindings.findChildViewById(view, id);
        if (panelLayout != null) {
            id = R.id.icon_start;
            AppCompatImageView iconStart = ViewBindings.findChildViewById(view, id);
            if (iconStart != null) {
                id = R.id.detail_title_text;
                AppCompatTextView titleText = ViewBindings.findChildViewById(view, id);
                if (titleText != null) {
                    id = R.id.subtitle_text;
                    AppCompatTextView subtitleText = ViewBindings.findChildViewById(view, id);
                    if (subtitleText != null) {
                        id = R.id.icon_end;
                        AppCompatImageView iconEnd = ViewBindings.findChildViewById(view, id);
                        if (iconEnd != null) {
                            id = R.id.action_text;
                            AppCompatTextView actionText = ViewBindings.findChildViewById(view, id);
                            if (actionText != null) {
                                id = R.id.image_left;
                                AppCompatImageView imageLeft = ViewBindings.findChildViewById(view, id);
                                if (imageLeft != null) {
                                    id = R.id.image_right;
                                    AppCompatImageView imageRight = ViewBindings.findChildViewById(view, id);
                                    if (imageRight != null) {
                                        id = R.id.item_list;
                                        RecyclerView itemList = ViewBindings.findChildViewById(view, id);
                                        if (itemList != null) {
                                            id = R.id.detail_action_button;
                                            ShapeTextView actionButton = ViewBindings.findChildViewById(view, id);
                                            if (actionButton != null) {
                                                id = R.id.detail_hint_text;
                                                TextView hintText = ViewBindings.findChildViewById(view, id);
                                                if (hintText != null) {
                                                    // These two lookups do not update id. A miss throws
                                                    // right here with a message built from
                                                    // R.id.anchor_rank_charm or
                                                    // R.id.anchor_rank_portrait.
                                                    AppCompatImageView AnchorRankCharm = ViewBindings.findChildViewById(view, R.id.anchor_rank_charm);
                                                    if (AnchorRankCharm == null) {
                                                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.anchor_rank_charm)));
                                                    }

                                                    AppCompatImageView AnchorRankPortrait = ViewBindings.findChildViewById(view, R.id.anchor_rank_portrait);
                                                    if (AnchorRankPortrait == null) {
                                                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.anchor_rank_portrait)));
                                                    }

                                                    // The cast requires the layout's root element to be
                                                    // a ConstraintLayout, otherwise it throws
                                                    // ClassCastException.
                                                    return new DetailPanelBinding(
                                                            (ConstraintLayout) view,
                                                            panelLayout,
                                                            iconStart,
                                                            titleText,
                                                            subtitleText,
                                                            iconEnd,
                                                            actionText,
                                                            imageLeft,
                                                            imageRight,
                                                            itemList,
                                                            actionButton,
                                                            hintText, AnchorRankCharm, AnchorRankPortrait);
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
        // This is reached only when a nested check fails. For example, if R.id.panel_layout is
        // found but R.id.icon_start is not, id still equals R.id.icon_start, and the message ends
        // with that resource's full name.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
