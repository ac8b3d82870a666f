/*
 * Binds the stroke_svga_item layout, a ConstraintLayout root with ten required children: images,
 * an SVGA player, a StrokeTextView, plain text views, a nested ConstraintLayout, a
 * ShapeConstraintLayout and a divider. bind looks up the children by ID in a fixed order inside a
 * labelled block. It returns once all are found and otherwise throws, naming the first missing ID.
 * The inflate overloads create the tree and delegate to bind, and getRoot returns the root that
 * was passed in.
 */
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

import com.jalvedex.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StrokeSvgaItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView badgeImage;

    /**
     * Found as a child under R.id.contentLayout, so unlike the same-named field in
     * FrameContentItemBinding it is a different object from the root.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Typed as plain View, so the layout may use any widget there, and bind applies no cast to it.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final StrokeTextView strokeTextView;

    /**
     * The com.common.ui.widget.my.shape class, the same one DualSvgaItemBinding uses.
     */
    @NonNull
    public final ShapeConstraintLayout shapeLayout;

    @NonNull
    public final SVGAImageView svgaImage;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView textView;

    /**
     * Parameter order matches the lookup order in bind, so any added view must be placed
     * consistently in both.
     */
    private StrokeSvgaItemBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ImageView imageView,
            @NonNull StrokeTextView strokeTextView,
            @NonNull TextView textView,
            @NonNull ImageView badgeImage,
            @NonNull ImageView iconImage,
            @NonNull SVGAImageView svgaImage,
            @NonNull TextView subtitleText,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ShapeConstraintLayout shapeLayout,
            @NonNull View divider) {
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

    @NonNull
    public static StrokeSvgaItemBinding bind(@NonNull View rootView) {
        // id always holds the ID of the latest lookup, so after a break it identifies the missing
        // view.
        int id;
        missingId: {
            id = R.id.imageView;
            // Each cast assumes the layout's widget type under that ID and throws
            // ClassCastException on a mismatch.
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = R.id.strokeTextView;
                StrokeTextView strokeTextView = (StrokeTextView) ViewBindings.findChildViewById(rootView, id);
                if (strokeTextView != null) {
                    id = R.id.textView;
                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (textView != null) {
                        id = R.id.badgeImage;
                        ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (badgeImage != null) {
                            id = R.id.iconImage;
                            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (iconImage != null) {
                                id = R.id.svgaImage;
                                SVGAImageView svgaImage = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
                                if (svgaImage != null) {
                                    id = R.id.subtitleText;
                                    TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (subtitleText != null) {
                                        id = R.id.contentLayout;
                                        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (contentLayout != null) {
                                            id = R.id.shapeLayout;
                                            ShapeConstraintLayout shapeLayout = (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (shapeLayout != null) {
                                                id = R.id.divider;
                                                // No cast is needed: the generic return of
                                                // findChildViewById is inferred as View, which any
                                                // widget satisfies.
                                                View divider = ViewBindings.findChildViewById(rootView, id);
                                                if (divider != null) {
                                                    // The root is cast only after every child is found,
                                                    // so missing children are reported first.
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
            // If svgaImage is missing, the block exits with id = R.id.svgaImage, and the lookups
            // from subtitleText onward never run.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static StrokeSvgaItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StrokeSvgaItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so parent only supplies layout params; a true attachToParent
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.stroke_svga_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
