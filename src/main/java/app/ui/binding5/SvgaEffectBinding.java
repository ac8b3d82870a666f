/*
 * Binds the svga_effect layout, whose root is a FrameLayout, to twelve required children: four
 * images, an SVGAImageView, a shape layout, a content layout, two stroke texts, two plain texts
 * and an overlay view. inflate builds the tree and passes the root to bind, which looks up each
 * child in a fixed order, throws for the first absent one and otherwise casts the root to
 * FrameLayout and stores it with the children. Instances only hold references; nothing here sets
 * text, images or animations.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalvedex.R;
import com.common.ui.widget.my.shape.ShapeConstraintLayout;
import com.module.live.ui.widget.floatlayout.StrokeTextView;
import com.opensource.svgaplayer.SVGAImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SvgaEffectBinding implements ViewBinding{
    /**
     * The root is a FrameLayout; the ConstraintLayout here is the child contentLayout, found by
     * id, not the root.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final SVGAImageView svgaImage;

    /**
     * This ShapeConstraintLayout is imported from a different package than the one
     * BadgeListBinding2 uses; the two are distinct classes sharing a simple name.
     */
    @NonNull
    public final ShapeConstraintLayout shapeLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Typed StrokeTextView, so the views under both stroke-text ids must be of that class or bind
     * throws ClassCastException.
     */
    @NonNull
    public final StrokeTextView firstStrokeText;

    @NonNull
    public final StrokeTextView secondStrokeText;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final ImageView thirdImage;

    @NonNull
    public final ImageView fourthImage;

    @NonNull
    public final TextView secondText;

    /**
     * Typed as plain View, so whatever view class carries this id passes the lookup without a cast
     * failure.
     */
    @NonNull
    public final View overlayView;

    /**
     * Private; bind calls it only after all twelve lookups succeed and the root cast to
     * FrameLayout passes.
     */
    private SvgaEffectBinding(@NonNull FrameLayout rootView, @NonNull ImageView firstImage,
                                 @NonNull ImageView secondImage,
                                 @NonNull SVGAImageView svgaImage, @NonNull ShapeConstraintLayout shapeLayout,
                                 @NonNull ConstraintLayout contentLayout, @NonNull StrokeTextView firstStrokeText,
                                 @NonNull StrokeTextView secondStrokeText,
                                 @NonNull TextView firstText,
                                 @NonNull ImageView thirdImage,
                                 @NonNull ImageView fourthImage,
                                 @NonNull TextView secondText,
                                 @NonNull View overlayView) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.svgaImage = svgaImage;
        this.shapeLayout = shapeLayout;
        this.contentLayout = contentLayout;
        this.firstStrokeText = firstStrokeText;
        this.secondStrokeText = secondStrokeText;
        this.firstText = firstText;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.secondText = secondText;
        this.overlayView = overlayView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Returns a detached root without container layout params, since no parent is given.
     */
    @NonNull
    public static SvgaEffectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only shapes the root's layout params because attachToRoot is false; attachToParent
     * true needs a non-null parent for addView.
     */
    @NonNull
    public static SvgaEffectBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.svga_effect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups search only below rootView; a rootView that is not a ViewGroup is reported as
     * missing svga_effect_first_image, and a view of the wrong class under any id throws
     * ClassCastException at its assignment.
     */
    @NonNull
    public static SvgaEffectBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing child view and reports its resource name.
        int id;
        missingId: {
            id = R.id.svga_effect_first_image;
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = R.id.svga_effect_second_image;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            // Only the reference is taken; nothing in this class loads or starts an animation on
            // it.
            id = R.id.svga_effect_svga_image;
            SVGAImageView svgaImage = ViewBindings.findChildViewById(rootView, id);
            if (svgaImage == null) {
                break missingId;
            }

            id = R.id.svga_effect_shape_layout;
            ShapeConstraintLayout shapeLayout = ViewBindings.findChildViewById(rootView, id);
            if (shapeLayout == null) {
                break missingId;
            }

            id = R.id.svga_effect_content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.svga_effect_first_stroke_text;
            StrokeTextView firstStrokeText = ViewBindings.findChildViewById(rootView, id);
            if (firstStrokeText == null) {
                break missingId;
            }

            id = R.id.svga_effect_second_stroke_text;
            StrokeTextView secondStrokeText = ViewBindings.findChildViewById(rootView, id);
            if (secondStrokeText == null) {
                break missingId;
            }

            id = R.id.svga_effect_first_text;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.svga_effect_third_image;
            ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
            if (thirdImage == null) {
                break missingId;
            }

            id = R.id.svga_effect_fourth_image;
            ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
            if (fourthImage == null) {
                break missingId;
            }

            id = R.id.svga_effect_second_text;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.svga_effect_overlay_view;
            View overlayView = ViewBindings.findChildViewById(rootView, id);
            if (overlayView == null) {
                break missingId;
            }

            // The FrameLayout cast runs only after all twelve lookups succeed, so a root of
            // another class throws ClassCastException here.
            return new SvgaEffectBinding((FrameLayout) rootView, firstImage, secondImage, svgaImage,
                    shapeLayout, contentLayout, firstStrokeText, secondStrokeText, firstText,
                    thirdImage, fourthImage, secondText, overlayView);
        }
        // If the first stroke text alone is absent, id holds svga_effect_first_stroke_text
        // although the content layout checked before it was found, and the lookups after it never
        // run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
