/*
 * Binds the frame_image_layout layout, whose root is a ConstraintLayout, to six required child
 * views: two frames, an image, a content layout and two shape buttons. inflate creates the view,
 * optionally adds it to a parent, and hands it to bind. bind resolves each id in turn and builds
 * the binding only if all six are present. Otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.ui.widget.my.shape.ShapeLinearLayout;
import com.common.ui.widget.my.shape.ShapeTextView;

import app.R;

public final class FrameImageLayoutBinding implements ViewBinding {
    /**
     * The inflated view itself, returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final FrameLayout leftFrame;

    @NonNull
    public final FrameLayout rightFrame;

    @NonNull
    public final ImageView centerImage;

    @NonNull
    public final ShapeLinearLayout contentLayout;

    /**
     * Bound to R.id.giftListTab.
     */
    @NonNull
    public final ShapeTextView primaryButton;

    /**
     * Bound to R.id.rankListTab.
     */
    @NonNull
    public final ShapeTextView secondaryButton;

    /**
     * Private, so only bind creates instances, after all six lookups have succeeded.
     */
    private FrameImageLayoutBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull FrameLayout leftFrame,
            @NonNull FrameLayout rightFrame,
            @NonNull ImageView centerImage,
            @NonNull ShapeLinearLayout contentLayout,
            @NonNull ShapeTextView primaryButton,
            @NonNull ShapeTextView secondaryButton) {
        this.rootLayout = rootLayout;
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
        this.centerImage = centerImage;
        this.contentLayout = contentLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Leaves the root unattached, and the root's layout_* attributes are not applied because there
     * is no parent.
     */
    @NonNull
    public static FrameImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameImageLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so the returned view is the layout root rather than parent.
        // Attachment is done by hand below.
        View view = inflater.inflate(R.layout.frame_image_layout, parent, false);
        // A true attachToParent needs a non-null parent.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FrameImageLayoutBinding bind(@NonNull View view) {
        // Each lookup reassigns id before searching, so a failed step leaves that step's id for
        // the final message.
        int id = R.id.left_frame;
        FrameLayout leftFrame = ViewBindings.findChildViewById(view, id);
        if (leftFrame != null) {
            id = R.id.right_frame;
            FrameLayout rightFrame = ViewBindings.findChildViewById(view, id);
            if (rightFrame != null) {
                id = R.id.center_image;
                ImageView centerImage = ViewBindings.findChildViewById(view, id);
                if (centerImage != null) {
                    id = R.id.content_layout;
                    ShapeLinearLayout contentLayout = ViewBindings.findChildViewById(view, id);
                    if (contentLayout != null) {
                        id = R.id.giftListTab;
                        ShapeTextView primaryButton = ViewBindings.findChildViewById(view, id);
                        if (primaryButton != null) {
                            id = R.id.rankListTab;
                            ShapeTextView secondaryButton = ViewBindings.findChildViewById(view, id);
                            if (secondaryButton != null) {
                                // The root element of the layout must be a ConstraintLayout for
                                // this cast to succeed.
                                return new FrameImageLayoutBinding(
                                        (ConstraintLayout) view,
                                        leftFrame,
                                        rightFrame,
                                        centerImage,
                                        contentLayout,
                                        primaryButton,
                                        secondaryButton);
                            }
                        }
                    }
                }
            }
        }
        // For example, if R.id.giftListTab is absent, the chain stops there and the message names
        // that id. R.id.rankListTab is never searched.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
