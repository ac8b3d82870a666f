package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.common.ui.widget.my.shape.ShapeConstraintLayout;
import com.module.live.ui.widget.floatlayout.StrokeTextView;
import com.opensource.svgaplayer.SVGAImageView;

import app.channel.ResourceIds;
import d.e0_2;
import d.g0_2;
import e1.c_2;
import e1.d_2;

/**
 * Holds the views of the stroke SVGA item layout. bind resolves each one once, and every public
 * field is final and non-null after construction.
 */
public final class StrokeSvgaItemBinding implements c_2 {
    @e0_2
    private final ConstraintLayout rootLayout;

    @e0_2
    public final ImageView badgeImage;

    @e0_2
    public final ConstraintLayout contentLayout;

    @e0_2
    public final View divider;

    @e0_2
    public final ImageView iconImage;

    @e0_2
    public final ImageView imageView;

    @e0_2
    public final StrokeTextView strokeTextView;

    @e0_2
    public final ShapeConstraintLayout shapeLayout;

    @e0_2
    public final SVGAImageView svgaImage;

    @e0_2
    public final TextView subtitleText;

    @e0_2
    public final TextView textView;

    /**
     * Arguments are positional, and several share a type (three ImageViews, two TextViews). A
     * swapped argument still compiles but wires the wrong view to a field.
     */
    private StrokeSvgaItemBinding(@e0_2 ConstraintLayout rootLayout,
            @e0_2 ImageView imageView,
            @e0_2 StrokeTextView strokeTextView,
            @e0_2 TextView textView,
            @e0_2 ImageView badgeImage,
            @e0_2 ImageView iconImage,
            @e0_2 SVGAImageView svgaImage,
            @e0_2 TextView subtitleText,
            @e0_2 ConstraintLayout contentLayout,
            @e0_2 ShapeConstraintLayout shapeLayout,
            @e0_2 View divider) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.strokeTextView = strokeTextView;
        this.textView = textView;
        this.badgeImage = badgeImage;
        this.iconImage = iconImage;
        this.svgaImage = svgaImage;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.shapeLayout = shapeLayout;
        this.divider = divider;
    }

    @e0_2
    public static StrokeSvgaItemBinding bind(@e0_2 View rootView) {
        // Holds the ID of the lookup in progress. After a null result it still names that view, so
        // the exception reports the first missing view in the chain.
        int id;
        missingId: {
            // Lookups run in this fixed order. If a layout lacks several of these views, only the
            // earliest one in this order is reported.
            id = ResourceIds.Id.imageView;
            ImageView imageView = (ImageView) d_2.a(rootView, id);
            if (imageView != null) {
                id = ResourceIds.Id.strokeTextView;
                StrokeTextView strokeTextView = (StrokeTextView) d_2.a(rootView, id);
                if (strokeTextView != null) {
                    id = ResourceIds.Id.textView;
                    TextView textView = (TextView) d_2.a(rootView, id);
                    if (textView != null) {
                        id = ResourceIds.Id.badgeImage;
                        ImageView badgeImage = (ImageView) d_2.a(rootView, id);
                        if (badgeImage != null) {
                            id = ResourceIds.Id.iconImage;
                            ImageView iconImage = (ImageView) d_2.a(rootView, id);
                            if (iconImage != null) {
                                id = ResourceIds.Id.svgaImage;
                                SVGAImageView svgaImage = (SVGAImageView) d_2.a(rootView, id);
                                if (svgaImage != null) {
                                    id = ResourceIds.Id.subtitleText;
                                    TextView subtitleText = (TextView) d_2.a(rootView, id);
                                    if (subtitleText != null) {
                                        id = ResourceIds.Id.contentLayout;
                                        ConstraintLayout contentLayout = (ConstraintLayout) d_2.a(rootView, id);
                                        if (contentLayout != null) {
                                            id = ResourceIds.Id.shapeLayout;
                                            ShapeConstraintLayout shapeLayout = (ShapeConstraintLayout) d_2.a(rootView, id);
                                            if (shapeLayout != null) {
                                                id = ResourceIds.Id.divider;
                                                View divider = d_2.a(rootView, id);
                                                if (divider != null) {
                                                    // The root is cast only after every child is found.
                                                    // A root that is not a ConstraintLayout therefore
                                                    // throws ClassCastException here, not a missing-view
                                                    // error.
                                                    return new StrokeSvgaItemBinding((ConstraintLayout) rootView, imageView, strokeTextView, textView, badgeImage, iconImage, svgaImage, subtitleText, contentLayout, shapeLayout, divider);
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
            // Control reaches here only when one of the lookups above returned null.
            break missingId;
        }
        // getResourceName gives the full "package:type/entry" name. If the ID is not defined it
        // throws Resources.NotFoundException instead of the exception below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @e0_2
    public static StrokeSvgaItemBinding inflate(@e0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @e0_2
    public static StrokeSvgaItemBinding inflate(@e0_2 LayoutInflater inflater,
            @g0_2 ViewGroup parent, boolean attachToParent) {
        // False is passed so the root gets layout params built from parent without being attached.
        // Attaching is done separately below.
        View root = inflater.inflate(ResourceIds.Layout2.strokeSvgaItem, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws
            // NullPointerException.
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
