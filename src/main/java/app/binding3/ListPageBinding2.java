/*
 * Holds typed references to the eleven required children of one inflated ConstraintLayout page,
 * including a RecyclerView, an SVGAImageView, a ShapeConstraintLayout, several text and image
 * views, and a plain divider view. inflate builds the tree and passes its root to bind. bind looks
 * up the children in declaration order and constructs the binding only after all eleven are found;
 * otherwise it throws with the first missing child's resource name.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.ui.widget.my.shape.ShapeConstraintLayout;
import com.opensource.svgaplayer.SVGAImageView;

import com.jalvedex.R;

public final class ListPageBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final SVGAImageView svgaImage;

    @NonNull
    public final ShapeConstraintLayout shapeLayout;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final ImageView firstSideImage;

    @NonNull
    public final ImageView secondSideImage;

    @NonNull
    public final TextView sideText;

    /**
     * Typed only as View, so any view class with the divider ID passes the lookup.
     */
    @NonNull
    public final View divider;

    private ListPageBinding2(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView,
            @NonNull ImageView coverImage, @NonNull SVGAImageView svgaImage,
            @NonNull ShapeConstraintLayout shapeLayout, @NonNull TextView primaryText,
            @NonNull TextView secondaryText, @NonNull TextView infoText,
            @NonNull ImageView firstSideImage, @NonNull ImageView secondSideImage,
            @NonNull TextView sideText, @NonNull View divider) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.coverImage = coverImage;
        this.svgaImage = svgaImage;
        this.shapeLayout = shapeLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.infoText = infoText;
        this.firstSideImage = firstSideImage;
        this.secondSideImage = secondSideImage;
        this.sideText = sideText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListPageBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListPageBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params for the root but is never added to here unless
        // attachToParent is true.
        View root = inflater.inflate(R.layout.list_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListPageBinding2 bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one ends in the exception below.
        int id;
        missingId: {
            id = R.id.recycler_view;
            // Lookups search the children under rootView; the first one that returns null skips
            // the remaining lookups and jumps past the return.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.cover_image;
            ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.svga_image;
            SVGAImageView svgaImage = ViewBindings.findChildViewById(rootView, id);
            if (svgaImage == null) {
                break missingId;
            }

            id = R.id.shape_layout;
            ShapeConstraintLayout shapeLayout = ViewBindings.findChildViewById(rootView, id);
            if (shapeLayout == null) {
                break missingId;
            }

            id = R.id.primary_text;
            TextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            id = R.id.secondary_text;
            TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }

            id = R.id.info_text;
            TextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = R.id.first_side_image;
            ImageView firstSideImage = ViewBindings.findChildViewById(rootView, id);
            if (firstSideImage == null) {
                break missingId;
            }

            id = R.id.second_side_image;
            ImageView secondSideImage = ViewBindings.findChildViewById(rootView, id);
            if (secondSideImage == null) {
                break missingId;
            }

            id = R.id.side_text;
            TextView sideText = ViewBindings.findChildViewById(rootView, id);
            if (sideText == null) {
                break missingId;
            }

            id = R.id.divider;
            // As the last lookup, this one runs only when the other ten children were all found.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The argument order must match the constructor. Many arguments share a type, for
            // example the four TextViews and three ImageViews, so a swap would still compile but
            // would bind the wrong views.
            return new ListPageBinding2((ConstraintLayout) rootView, recyclerView, coverImage, svgaImage,
                    shapeLayout, primaryText, secondaryText, infoText, firstSideImage, secondSideImage,
                    sideText, divider);
        }
        // id holds the last ID tried. If only svga_image is missing, recycler_view and cover_image
        // succeed, id is R.id.svga_image, and that name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
