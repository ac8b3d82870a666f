/*
 * Binds the recycler_page layout: a ConstraintLayout root holding fourteen child views, among them
 * image views, shape-styled panels and a button, a RecyclerView and several text views. Both
 * inflate methods route into bind, which resolves every child by id in a fixed order and either
 * builds the holder or throws naming the first id not found. The holder keeps no other state; each
 * field points into the one inflated tree.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.common.ui.widget.my.shape.ShapeConstraintLayout;
import com.common.ui.widget.my.shape.ShapeImageView;
import com.common.ui.widget.my.shape.ShapeTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.jalvedex.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerPageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView avatarImage;

    @NonNull
    public final ShapeImageView coverImage;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ShapeConstraintLayout topPanel;

    @NonNull
    public final ShapeConstraintLayout bottomPanel;

    @NonNull
    public final ShapeTextView actionButton;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final AppCompatTextView tvSpecialUserNo;

    @NonNull
    public final AppCompatImageView ivAgree;

    @NonNull
    public final AppCompatTextView tvAgree;

    /**
     * Parameters are stored in a different order from their declaration; since each final field is
     * set exactly once, the order has no effect.
     */
    private RecyclerPageBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView avatarImage,
            @NonNull ShapeImageView coverImage,
            @NonNull RecyclerView recyclerView,
            @NonNull ShapeConstraintLayout topPanel,
            @NonNull ShapeConstraintLayout bottomPanel,
            @NonNull ShapeTextView actionButton,
            @NonNull AppCompatTextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView footerText, @NonNull AppCompatImageView ivIcon, @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvSpecialUserNo, @NonNull AppCompatImageView ivAgree, @NonNull AppCompatTextView tvAgree) {
        this.tvAgree = tvAgree;
        this.ivAgree = ivAgree;
        this.tvSpecialUserNo = tvSpecialUserNo;
        this.tvName = tvName;
        this.ivIcon = ivIcon;
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.coverImage = coverImage;
        this.recyclerView = recyclerView;
        this.topPanel = topPanel;
        this.bottomPanel = bottomPanel;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returned as ConstraintLayout so callers can use its constraint-specific API without
        // casting.
        return rootView;
    }

    @NonNull
    public static RecyclerPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent-derived layout params and stays
        // detached.
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static RecyclerPageBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent lends layout params during inflation; the view joins parent only if
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.recycler_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerPageBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds its resource id.
        int id;
        missingId: {
            // Lookups run top to bottom in this order, so with several views missing the error
            // names the earliest one here.
            id = R.id.avatar_image;
            // The generic return type is inferred from this variable, so a view under avatar_image
            // of another class throws ClassCastException at this assignment rather than yielding
            // null.
            AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.cover_image;
            ShapeImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            // The layout id is page_recycler_view while the field is recyclerView; renaming either
            // side means updating this lookup.
            id = R.id.page_recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.top_panel;
            // Both panels share the ShapeConstraintLayout type and differ only by id, top_panel
            // versus bottom_panel.
            ShapeConstraintLayout topPanel = ViewBindings.findChildViewById(rootView, id);
            if (topPanel == null) {
                break missingId;
            }

            id = R.id.bottom_panel;
            ShapeConstraintLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
            if (bottomPanel == null) {
                break missingId;
            }

            id = R.id.action_button;
            ShapeTextView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.title_text;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.footer_text;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // The last five lookups follow the same pattern; a layout lacking any of iv_icon
            // through tv_agree makes bind throw even though the nine earlier views were found.
            id = R.id.iv_icon;
            AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_name;
            AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_special_user_no;
            AppCompatTextView tvSpecialUserNo = ViewBindings.findChildViewById(rootView, id);
            if (tvSpecialUserNo == null) {
                break missingId;
            }

            id = R.id.iv_agree;
            AppCompatImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
            if (ivAgree == null) {
                break missingId;
            }

            id = R.id.tv_agree;
            AppCompatTextView tvAgree = ViewBindings.findChildViewById(rootView, id);
            if (tvAgree == null) {
                break missingId;
            }

            // Arguments must keep the constructor's order; several parameters share types, such as
            // four AppCompatTextView and three AppCompatImageView, so a swap still compiles but
            // binds fields to the wrong views.
            return new RecyclerPageBinding((ConstraintLayout) rootView, avatarImage, coverImage,
                    recyclerView, topPanel, bottomPanel, actionButton, titleText, subtitleText, footerText, ivIcon, tvName, tvSpecialUserNo, ivAgree, tvAgree);
        }
        // For example, if only tv_agree is missing, every earlier lookup succeeds, id equals
        // R.id.tv_agree, and the message ends with its resource name in id/tv_agree form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
