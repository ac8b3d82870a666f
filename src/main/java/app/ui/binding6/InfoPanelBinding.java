/*
 * Binds the views of the info_panel layout to typed, final fields, so callers can reach them
 * without repeated lookups. Either inflate method builds the view tree and hands its root to bind.
 * bind finds each required child by id in a fixed order and builds the binding only when all
 * sixteen are present. The first child that cannot be found ends the search with an exception
 * naming its id. The root must be a ConstraintLayout, because bind casts it to that type before
 * any lookup.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.base.ui.shape.ShapeView;
import com.hoho.base.ui.widget.StatusView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ya.R;

/**
 * Every view field is final and set once by the private constructor. A binding therefore always
 * reflects the tree it was bound to, and a new tree needs a new binding.
 */
public final class InfoPanelBinding implements ViewBinding {
    /**
     * Kept private and returned through getRoot. It is the same object as container, because bind
     * passes the one root view for both.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * A Guideline is a ConstraintLayout positioning helper that draws nothing, so this reference
     * is for adjusting constraints rather than showing content.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatImageView avatarImage;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatTextView levelText;

    @NonNull
    public final StatusView statusView;

    @NonNull
    public final ShapeView shapeView;

    @NonNull
    public final AppCompatTextView countText;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final AppCompatTextView timeText;

    @NonNull
    public final AppCompatTextView tagText;

    @NonNull
    public final AppCompatTextView descText;

    @NonNull
    public final AppCompatTextView actionText;

    /**
     * Declared as a plain View, so callers must cast it themselves if they need a more specific
     * type.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatTextView footerText;

    /**
     * Only bind calls this, and only after every lookup has returned non-null, so the NonNull
     * annotations hold for all fields.
     */
    private InfoPanelBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
            @NonNull AppCompatTextView titleText, @NonNull Guideline guideline,
            @NonNull AppCompatTextView subtitleText, @NonNull AppCompatImageView avatarImage,
            @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView levelText,
            @NonNull StatusView statusView, @NonNull ShapeView shapeView,
            @NonNull AppCompatTextView countText, @NonNull AppCompatTextView priceText,
            @NonNull AppCompatTextView timeText, @NonNull AppCompatTextView tagText,
            @NonNull AppCompatTextView descText, @NonNull AppCompatTextView actionText,
            @NonNull View divider, @NonNull AppCompatTextView footerText) {
        this.rootView = rootView;
        this.container = container;
        this.titleText = titleText;
        this.guideline = guideline;
        this.subtitleText = subtitleText;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.levelText = levelText;
        this.statusView = statusView;
        this.shapeView = shapeView;
        this.countText = countText;
        this.priceText = priceText;
        this.timeText = timeText;
        this.tagText = tagText;
        this.descText = descText;
        this.actionText = actionText;
        this.divider = divider;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and stays
     * detached. The caller must add it to a hierarchy itself.
     */
    @NonNull
    public static InfoPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
     * view. With false, parent may be null and only affects inflation.
     */
    @NonNull
    public static InfoPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the new layout root instead of the parent, which
        // is the view bind needs. The parent still supplies layout params, and attaching is done
        // separately below.
        View root = inflater.inflate(R.layout.info_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts a tree from any source, as long as it has the info_panel structure. The root is cast
     * to ConstraintLayout first, so any other root type fails with ClassCastException before any
     * child lookup.
     */
    @NonNull
    public static InfoPanelBinding bind(@NonNull View rootView) {
        // Holds the id currently being resolved, so after a break it names the view that was
        // missing. It is declared outside the block so the throw below can read it.
        int id;
        // A lookup that returns null leaves the block early, skipping the return and reaching the
        // throw. For example, if titleText and guideline resolve but subtitleText does not, id is
        // still info_subtitle_text when the exception is built.
        missingId: {
            // The root view itself is exposed as the container.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.info_title_text;
            // findChildViewById searches beneath the root for this id and returns null when
            // nothing matches. Its generic result is assigned to the declared type, so a view of
            // another class under this id fails with ClassCastException.
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.info_guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.info_subtitle_text;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.avatar_image;
            AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.name_text;
            AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.level_text;
            AppCompatTextView levelText = ViewBindings.findChildViewById(rootView, id);
            if (levelText == null) {
                break missingId;
            }

            id = R.id.status_view;
            StatusView statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            id = R.id.shape_view;
            ShapeView shapeView = ViewBindings.findChildViewById(rootView, id);
            if (shapeView == null) {
                break missingId;
            }

            id = R.id.count_text;
            AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.price_text;
            AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.time_text;
            AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.tag_text;
            AppCompatTextView tagText = ViewBindings.findChildViewById(rootView, id);
            if (tagText == null) {
                break missingId;
            }

            id = R.id.desc_text;
            AppCompatTextView descText = ViewBindings.findChildViewById(rootView, id);
            if (descText == null) {
                break missingId;
            }

            id = R.id.action_text;
            AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.info_footer_text;
            AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // The root is cast again for the rootView field. It already passed the same cast for
            // container, so this cast cannot fail here.
            return new InfoPanelBinding((ConstraintLayout) rootView, container, titleText, guideline,
                    subtitleText, avatarImage, nameText, levelText, statusView, shapeView, countText,
                    priceText, timeText, tagText, descText, actionText, divider, footerText);
        }
        // Reached only through a break, never after a successful return. The message appends the
        // resource name that the root's resources give for the id of the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
