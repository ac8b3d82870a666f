package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.common.ui.widget.my.shape.ShapeConstraintLayout;
import com.opensource.svgaplayer.SVGAImageView;

import app.channel.ResourceIds;
import d.e0_2;
import d.g0_2;
import e1.c_2;
import e1.d_2;

/**
 * Binds the dual SVGA item, with two SVGA players and a ShapeConstraintLayout from com.common.
 */
public final class DualSvgaItemBinding implements c_2 {
    @e0_2
    private final ConstraintLayout rootLayout;

    @e0_2
    public final SVGAImageView badgeSvga;

    @e0_2
    public final TextView bottomText;

    @e0_2
    public final ImageView imageView;

    @e0_2
    public final ImageView leftImage;

    @e0_2
    public final AppCompatTextView primaryText;

    @e0_2
    public final AppCompatTextView secondaryText;

    @e0_2
    public final ShapeConstraintLayout shapeLayout;

    @e0_2
    public final ImageView rightImage;

    @e0_2
    public final SVGAImageView svgaImage;

    @e0_2
    public final TextView textView;

    /**
     * Arguments are positional: two SVGAImageViews, two AppCompatTextViews, three ImageViews and
     * two TextViews. A swap within a type compiles and mis-wires the fields.
     */
    private DualSvgaItemBinding(@e0_2 ConstraintLayout rootLayout,
            @e0_2 SVGAImageView svgaImage,
            @e0_2 SVGAImageView badgeSvga,
            @e0_2 ImageView imageView,
            @e0_2 ShapeConstraintLayout shapeLayout,
            @e0_2 AppCompatTextView primaryText,
            @e0_2 AppCompatTextView secondaryText,
            @e0_2 TextView textView,
            @e0_2 ImageView leftImage,
            @e0_2 ImageView rightImage,
            @e0_2 TextView bottomText) {
        this.rootLayout = rootLayout;
        this.svgaImage = svgaImage;
        this.badgeSvga = badgeSvga;
        this.imageView = imageView;
        this.shapeLayout = shapeLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.textView = textView;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.bottomText = bottomText;
    }

    @e0_2
    public static DualSvgaItemBinding bind(@e0_2 View rootView) {
        // Records the ID being looked up, so the failure message names the first view found
        // missing.
        int id;
        missingId: {
            // Several ID names carry a "dual" prefix (dualSvgaImage, dualImageView, dualTextView)
            // that the matching fields lack. Renaming one side does not rename the other.
            id = ResourceIds.Id.dualSvgaImage;
            SVGAImageView svgaImage = (SVGAImageView) d_2.a(rootView, id);
            if (svgaImage != null) {
                id = ResourceIds.Id.badgeSvga;
                SVGAImageView badgeSvga = (SVGAImageView) d_2.a(rootView, id);
                if (badgeSvga != null) {
                    id = ResourceIds.Id.dualImageView;
                    ImageView imageView = (ImageView) d_2.a(rootView, id);
                    if (imageView != null) {
                        // The same ID constant is used in StrokeSvgaItemBinding. In this layout
                        // the view must also be the com.common ShapeConstraintLayout, or the cast
                        // throws ClassCastException.
                        id = ResourceIds.Id.shapeLayout;
                        ShapeConstraintLayout shapeLayout = (ShapeConstraintLayout) d_2.a(rootView, id);
                        if (shapeLayout != null) {
                            id = ResourceIds.Id.primaryText;
                            // These views are cast to AppCompatTextView, not just TextView. A
                            // plain TextView in the layout under this ID fails the cast.
                            AppCompatTextView primaryText = (AppCompatTextView) d_2.a(rootView, id);
                            if (primaryText != null) {
                                id = ResourceIds.Id.secondaryText;
                                AppCompatTextView secondaryText = (AppCompatTextView) d_2.a(rootView, id);
                                if (secondaryText != null) {
                                    id = ResourceIds.Id.dualTextView;
                                    TextView textView = (TextView) d_2.a(rootView, id);
                                    if (textView != null) {
                                        id = ResourceIds.Id.leftImage;
                                        ImageView leftImage = (ImageView) d_2.a(rootView, id);
                                        if (leftImage != null) {
                                            id = ResourceIds.Id.rightImage;
                                            ImageView rightImage = (ImageView) d_2.a(rootView, id);
                                            if (rightImage != null) {
                                                id = ResourceIds.Id.bottomText;
                                                TextView bottomText = (TextView) d_2.a(rootView, id);
                                                if (bottomText != null) {
                                                    // The root is cast only after all ten lookups
                                                    // succeed. A wrong root type is reported as
                                                    // ClassCastException, not as a missing view.
                                                    return new DualSvgaItemBinding((ConstraintLayout) rootView, svgaImage, badgeSvga, imageView, shapeLayout, primaryText, secondaryText, textView, leftImage, rightImage, bottomText);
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
            // Reached only when one lookup above returned null.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @e0_2
    public static DualSvgaItemBinding inflate(@e0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @e0_2
    public static DualSvgaItemBinding inflate(@e0_2 LayoutInflater inflater,
            @g0_2 ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned root is the layout root itself.
        View root = inflater.inflate(ResourceIds.Layout2.dualSvgaItem, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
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
