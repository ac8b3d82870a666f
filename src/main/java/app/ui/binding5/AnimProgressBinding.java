/*
 * Holds typed references to the views of the anim_progress layout so callers can reach them
 * without repeated lookups. Either inflate overload builds the layout and hands its root to bind.
 * bind can also be called directly on a root that already exists. It finds eleven required
 * children by id in a fixed order and stops with an exception at the first one that is absent. The
 * resulting object is immutable, and every field points into the single view tree returned by
 * getRoot.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalvedex.R;
import com.base.ui.shape.ShapeView;
import com.common.ui.widget.my.shape.ShapeTextView;
import com.module.live.ui.widget.AnimProgressView;
import com.opensource.svgaplayer.SVGAImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AnimProgressBinding implements ViewBinding {
    /**
     * Root of the inflated tree. bind stores this same ConstraintLayout in footerLayout too, so
     * both references are one object.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final SVGAImageView svgaImage;

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final ImageView badgeImage;

    /**
     * Not found by id: it is the root view itself, so changing its visibility or layout parameters
     * changes the whole tree.
     */
    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final ShapeView shapeView;

    @NonNull
    public final ShapeTextView shapeTextView;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView levelText;

    @NonNull
    public final TextView ageText;

    @NonNull
    public final TextView tagText;

    @NonNull
    public final AnimProgressView progressView;

    /**
     * Private so instances come only from bind, after every required view has been found. The
     * arguments follow the order of the fields.
     */
    private AnimProgressBinding(@NonNull ConstraintLayout root, @NonNull ImageView avatarImage, @NonNull SVGAImageView svgaImage, @NonNull ConstraintLayout containerLayout, @NonNull ImageView badgeImage, @NonNull ConstraintLayout footerLayout, @NonNull ShapeView shapeView, @NonNull ShapeTextView shapeTextView, @NonNull TextView nameText, @NonNull TextView levelText, @NonNull TextView ageText, @NonNull TextView tagText, @NonNull AnimProgressView progressView) {
        this.root = root;
        this.avatarImage = avatarImage;
        this.svgaImage = svgaImage;
        this.containerLayout = containerLayout;
        this.badgeImage = badgeImage;
        this.footerLayout = footerLayout;
        this.shapeView = shapeView;
        this.shapeTextView = shapeTextView;
        this.nameText = nameText;
        this.levelText = levelText;
        this.ageText = ageText;
        this.tagText = tagText;
        this.progressView = progressView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates without a parent, so the root gets no container layout parameters until someone
     * adds it.
     */
    @NonNull
    public static AnimProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AnimProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed, and the view is attached by hand below, so parent serves only as
        // a source of layout parameters during inflation. When attachToParent is true, parent must
        // be non-null or addView throws.
        View root = inflater.inflate(R.layout.anim_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AnimProgressBinding bind(@NonNull View rootView) {
        // id always holds the id most recently tried, so a failed lookup is reported by name
        // below. For example, if progress_avatar is found but progress_svga is not, the message
        // names progress_svga and no later view is searched.
        int id;
        // findChildViewById searches only the descendants of rootView and returns null when
        // rootView is not a ViewGroup. A root without children therefore fails here, at the first
        // id.
        id = R.id.progress_avatar;
        ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
        if (avatarImage != null) {
            id = R.id.progress_svga;
            SVGAImageView svgaImage = ViewBindings.findChildViewById(rootView, id);
            if (svgaImage != null) {
                id = R.id.progress_container;
                ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
                if (containerLayout != null) {
                    id = R.id.progress_badge;
                    ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
                    if (badgeImage != null) {
                        // The root layout is also exposed as a field of its own.
                        ConstraintLayout footerLayout = ((ConstraintLayout) rootView);
                        id = R.id.progress_shape;
                        ShapeView shapeView = ViewBindings.findChildViewById(rootView, id);
                        if (shapeView != null) {
                            id = R.id.progress_shape_text;
                            ShapeTextView shapeTextView = ViewBindings.findChildViewById(rootView, id);
                            if (shapeTextView != null) {
                                id = R.id.progress_name;
                                TextView nameText = ViewBindings.findChildViewById(rootView, id);
                                if (nameText != null) {
                                    id = R.id.progress_level;
                                    TextView levelText = ViewBindings.findChildViewById(rootView, id);
                                    if (levelText != null) {
                                        id = R.id.progress_age;
                                        TextView ageText = ViewBindings.findChildViewById(rootView, id);
                                        if (ageText != null) {
                                            id = R.id.progress_tag;
                                            TextView tagText = ViewBindings.findChildViewById(rootView, id);
                                            if (tagText != null) {
                                                id = R.id.progress_anim;
                                                AnimProgressView progressView = ViewBindings.findChildViewById(rootView, id);
                                                if (progressView != null) {
                                                    // footerLayout fills both the root parameter and the
                                                    // footerLayout parameter.
                                                    return new AnimProgressBinding(footerLayout, avatarImage, svgaImage, containerLayout, badgeImage, footerLayout, shapeView, shapeTextView, nameText, levelText, ageText, tagText, progressView);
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
        }
        // Reached only when a nested check fails. getResourceName turns the numeric id into its
        // resource name so the message identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
