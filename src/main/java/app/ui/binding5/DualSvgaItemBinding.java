/*
 * Binds the views of the dual_svga_item layout, whose root is a ConstraintLayout, to typed public
 * fields so callers reach ten child views without their own lookups. Either inflate overload
 * builds the view tree and hands it to bind. bind looks up each child by ID in a fixed order and
 * throws as soon as one is absent. Callers that already hold a tree call bind directly. All
 * references are final and are set once in the private constructor, and getRoot returns the same
 * root object that bind received.
 */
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

import com.jalvedex.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and marked non-null, which bind upholds by throwing before construction if
 * any lookup fails.
 */
public final class DualSvgaItemBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; it is the rootView given to bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final SVGAImageView badgeSvga;

    @NonNull
    public final TextView bottomText;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final AppCompatTextView primaryText;

    @NonNull
    public final AppCompatTextView secondaryText;

    @NonNull
    public final ShapeConstraintLayout shapeLayout;

    @NonNull
    public final ImageView rightImage;

    /**
     * Found under R.id.dualSvgaImage, while badgeSvga uses R.id.badgeSvga, so the two SVGA players
     * are separate views.
     */
    @NonNull
    public final SVGAImageView svgaImage;

    /**
     * Found under R.id.dualTextView, just as imageView comes from R.id.dualImageView; the field
     * names drop the dual prefix.
     */
    @NonNull
    public final TextView textView;

    /**
     * Parameter order follows the lookup order in bind, not the field order, so a new view must go
     * into this list and into the call in bind at the same position.
     */
    private DualSvgaItemBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull SVGAImageView svgaImage,
            @NonNull SVGAImageView badgeSvga,
            @NonNull ImageView imageView,
            @NonNull ShapeConstraintLayout shapeLayout,
            @NonNull AppCompatTextView primaryText,
            @NonNull AppCompatTextView secondaryText,
            @NonNull TextView textView,
            @NonNull ImageView leftImage,
            @NonNull ImageView rightImage,
            @NonNull TextView bottomText) {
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

    @NonNull
    public static DualSvgaItemBinding bind(@NonNull View rootView) {
        // id always holds the ID of the most recent lookup, so when the chain stops it names the
        // view that came back null.
        int id;
        // Labelled block: each failed null check falls through to the break with id still set, and
        // only the fully successful path returns from inside.
        missingId: {
            id = R.id.dualSvgaImage;
            // findChildViewById returns null when no view with the ID is found under rootView;
            // each cast assumes the layout declares that widget type and throws ClassCastException
            // otherwise.
            SVGAImageView svgaImage = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
            if (svgaImage != null) {
                id = R.id.badgeSvga;
                SVGAImageView badgeSvga = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
                if (badgeSvga != null) {
                    id = R.id.dualImageView;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (imageView != null) {
                        id = R.id.shapeLayout;
                        ShapeConstraintLayout shapeLayout = (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (shapeLayout != null) {
                            id = R.id.primaryText;
                            AppCompatTextView primaryText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (primaryText != null) {
                                id = R.id.secondaryText;
                                AppCompatTextView secondaryText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                if (secondaryText != null) {
                                    id = R.id.dualTextView;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (textView != null) {
                                        id = R.id.leftImage;
                                        ImageView leftImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (leftImage != null) {
                                            id = R.id.rightImage;
                                            ImageView rightImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (rightImage != null) {
                                                id = R.id.bottomText;
                                                TextView bottomText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (bottomText != null) {
                                                    // The root is cast only after all ten children are
                                                    // found, so a missing child is reported before a
                                                    // wrong root type would be.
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
            // Reached only when some check failed; if rightImage is absent, id is R.id.rightImage
            // here, and the lookup for bottomText never runs.
            break missingId;
        }
        // getResourceName turns the numeric ID back into its package:type/entry name so the
        // message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DualSvgaItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root gets no layout params from a parent and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DualSvgaItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater build layout params suited to the
        // parent's type without adding the view; attaching is done separately below.
        View root = inflater.inflate(R.layout.dual_svga_item, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, since addView is called on it
            // directly.
            parent.addView(root);
        }
        // bind runs after any attach, so if a child is missing the exception is thrown while the
        // root may already be inside parent.
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
