/*
 * Exposes the views of the shape_frame layout: a frame, three text views and an action button,
 * found by id beneath a ShapeConstraintLayout root, plus the root itself again as content. bind
 * casts the root first, then searches the five ids in order. It throws NullPointerException naming
 * the first id that is not found. The inflate overloads only create the root and pass it on. The
 * action button's ShapeTextView comes from com.common.ui.widget.my.shape, while the root and frame
 * use com.base.ui.shape classes.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.shape.ShapeConstraintLayout;
import com.base.ui.shape.ShapeFrameLayout;
import com.common.ui.widget.my.shape.ShapeTextView;

import app.R;

public final class ShapeFrameBinding implements ViewBinding {
    @NonNull
    private final ShapeConstraintLayout rootView;

    /**
     * The same object as rootView, since bind fills it from the cast root and not from a lookup.
     */
    @NonNull
    public final ShapeConstraintLayout content;

    @NonNull
    public final ShapeFrameLayout frame;

    /**
     * titleView, subtitleView and detailView are all TextView, so only the ids in bind keep them
     * apart.
     */
    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView detailView;

    @NonNull
    public final ShapeTextView actionButton;

    private ShapeFrameBinding(@NonNull ShapeConstraintLayout rootView,
            @NonNull ShapeConstraintLayout content, @NonNull ShapeFrameLayout frame,
            @NonNull TextView titleView, @NonNull TextView subtitleView,
            @NonNull TextView detailView, @NonNull ShapeTextView actionButton) {
        this.rootView = rootView;
        this.content = content;
        this.frame = frame;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShapeFrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShapeFrameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; the parent lends layout params, and the addView below attaches the
        // view only when asked, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.shape_frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShapeFrameBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Taken from the root instead of searched, because findChildViewById looks only
            // beneath the root; a root of another class fails here with ClassCastException before
            // any id is set, not with the missing-view message.
            ShapeConstraintLayout content = (ShapeConstraintLayout) rootView;

            id = R.id.shape_frame_container;
            ShapeFrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            id = R.id.shape_frame_title;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.shape_frame_subtitle;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.shape_frame_detail;
            TextView detailView = ViewBindings.findChildViewById(rootView, id);
            if (detailView == null) {
                break missingId;
            }

            // With the frame and all three texts present but shape_frame_action absent, the block
            // exits here with id holding R.id.shape_frame_action.
            id = R.id.shape_frame_action;
            ShapeTextView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // rootView is cast again for the first argument, so the root field and content refer
            // to the same view.
            return new ShapeFrameBinding((ShapeConstraintLayout) rootView, content, frame,
                    titleView, subtitleView, detailView, actionButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
