package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.channel.ResourceIds;
import d.e0_2;
import d.g0_2;
import e1.c_2;
import e1.d_2;

/**
 * Binds the frame content item. contentLayout is the root view itself, not a child.
 */
public final class FrameContentItemBinding implements c_2 {
    @e0_2
    private final ConstraintLayout rootLayout;

    @e0_2
    public final ConstraintLayout contentLayout;

    @e0_2
    public final FrameLayout frameLayout;

    @e0_2
    public final ImageView iconImage;

    @e0_2
    public final ImageView imageView;

    @e0_2
    public final TextView textView;

    /**
     * Arguments are positional and there are two ImageViews. Swapping imageView and iconImage
     * compiles but exchanges the fields.
     */
    private FrameContentItemBinding(@e0_2 ConstraintLayout rootLayout,
            @e0_2 ConstraintLayout contentLayout,
            @e0_2 FrameLayout frameLayout,
            @e0_2 ImageView imageView,
            @e0_2 ImageView iconImage,
            @e0_2 TextView textView) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.iconImage = iconImage;
        this.textView = textView;
    }

    @e0_2
    public static FrameContentItemBinding bind(@e0_2 View rootView) {
        // The cast runs before any lookup, so a root of another type fails with ClassCastException
        // before missing-view checks.
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;
        int id;
        missingId: {
            id = ResourceIds.Id.frameLayout;
            FrameLayout frameLayout = (FrameLayout) d_2.a(rootView, id);
            if (frameLayout != null) {
                // These IDs carry a "frame" prefix that the fields lack.
                id = ResourceIds.Id.frameImageView;
                ImageView imageView = (ImageView) d_2.a(rootView, id);
                if (imageView != null) {
                    id = ResourceIds.Id.frameIconImage;
                    ImageView iconImage = (ImageView) d_2.a(rootView, id);
                    if (iconImage != null) {
                        id = ResourceIds.Id.frameTextView;
                        TextView textView = (TextView) d_2.a(rootView, id);
                        if (textView != null) {
                            // This is a second cast of the same root. rootLayout and contentLayout
                            // refer to one object.
                            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                            return new FrameContentItemBinding(rootLayout, contentLayout, frameLayout, imageView, iconImage, textView);
                        }
                    }
                }
            }
            break missingId;
        }
        // id holds the lookup that returned null, which names the first missing child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @e0_2
    public static FrameContentItemBinding inflate(@e0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @e0_2
    public static FrameContentItemBinding inflate(@e0_2 LayoutInflater inflater,
            @g0_2 ViewGroup parent, boolean attachToParent) {
        // Inflated detached. When parent is given it only supplies layout params.
        View root = inflater.inflate(ResourceIds.Layout2.frameContentItem, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @e0_2
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
