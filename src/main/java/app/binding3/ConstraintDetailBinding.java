/*
 * Binds the constraint_detail layout to typed fields. inflate builds the view tree and passes its
 * root to bind. bind resolves twenty-two required child views by ID in a fixed order and builds
 * the binding only after every lookup has succeeded. The first missing ID aborts with a
 * NullPointerException naming that resource, so a half-filled instance is never returned. Callers
 * then reach children through the public final fields and the whole tree through getRoot.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.ui.widget.my.shape.ShapeConstraintLayout;
import com.common.ui.widget.my.shape.ShapeTextView;
import com.opensource.svgaplayer.SVGAImageView;

import api.R;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * ViewBinding for constraint_detail layout
 */
public final class ConstraintDetailBinding implements ViewBinding {

    /**
     * Not looked up by ID: bind casts the inflated view itself to ConstraintLayout and stores it
     * here, and getRoot is its only way out.
     */
    @NonNull
    private final ConstraintLayout root;

    /**
     * Found by R.id.container among the root's descendants, so it is a separate ConstraintLayout
     * nested inside root, not root itself.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageButton backButton;

    /**
     * animationView and effectView share the SVGAImageView type, so only argument position in the
     * constructor call keeps them apart; swapping them would still compile.
     */
    @NonNull
    public final SVGAImageView animationView;

    @NonNull
    public final ShapeConstraintLayout shapeContainer;

    /**
     * The four directional ImageViews share one type. The constructor takes them as left, right,
     * then the two SVGA views, then top and bottom, so a misplaced argument is not caught by the
     * compiler.
     */
    @NonNull
    public final ImageView imageLeft;

    @NonNull
    public final ImageView imageRight;

    @NonNull
    public final ImageView imageTop;

    @NonNull
    public final ImageView imageBottom;

    @NonNull
    public final SVGAImageView effectView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * label1 to label4, textFooter and textExtra are all plain TextViews passed by position, so
     * the same ordering care applies to them.
     */
    @NonNull
    public final TextView label1;

    @NonNull
    public final TextView label2;

    @NonNull
    public final TextView label3;

    @NonNull
    public final TextView label4;

    /**
     * ShapeTextView comes from the com.common shape package, the same one that supplies
     * shapeContainer's type.
     */
    @NonNull
    public final ShapeTextView shapeLabel;

    @NonNull
    public final TextView textFooter;

    @NonNull
    public final TextView textExtra;

    /**
     * The five AppCompatImageView fields are resolved last in bind and are the last five
     * constructor parameters, in the same order: avatar, frame, mount, mount background, png
     * frame.
     */
    @NonNull
    public final AppCompatImageView ivAvatar;

    @NonNull
    public final AppCompatImageView ivFrame;

    @NonNull
    public final AppCompatImageView ivMount;

    @NonNull
    public final AppCompatImageView ivMountBg;

    @NonNull
    public final AppCompatImageView ivPngFrame;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null. The parameter order differs from the field declaration order; bind's argument list
     * must follow this signature, not the fields.
     */
    private ConstraintDetailBinding(
        @NonNull ConstraintLayout root,
        @NonNull ConstraintLayout container,
        @NonNull ImageButton backButton,
        @NonNull ImageView imageLeft,
        @NonNull ImageView imageRight,
        @NonNull SVGAImageView animationView,
        @NonNull SVGAImageView effectView,
        @NonNull ImageView imageTop,
        @NonNull ImageView imageBottom,
        @NonNull RecyclerView recyclerView,
        @NonNull TextView label1,
        @NonNull TextView label2,
        @NonNull TextView label3,
        @NonNull TextView label4,
        @NonNull ShapeTextView shapeLabel,
        @NonNull TextView textFooter,
        @NonNull TextView textExtra,
        @NonNull ShapeConstraintLayout shapeContainer, @NonNull AppCompatImageView ivAvatar, @NonNull AppCompatImageView ivFrame, @NonNull AppCompatImageView ivMount, @NonNull AppCompatImageView ivMountBg, @NonNull AppCompatImageView ivPngFrame) {
        // Each final field is assigned exactly once; the order of these assignments has no effect.
        this.ivPngFrame = ivPngFrame;
        this.ivMountBg = ivMountBg;
        this.ivMount = ivMount;
        this.ivFrame = ivFrame;
        this.ivAvatar = ivAvatar;
        this.root = root;
        this.container = container;
        this.backButton = backButton;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.animationView = animationView;
        this.effectView = effectView;
        this.imageTop = imageTop;
        this.imageBottom = imageBottom;
        this.recyclerView = recyclerView;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.shapeLabel = shapeLabel;
        this.textFooter = textFooter;
        this.textExtra = textExtra;
        this.shapeContainer = shapeContainer;
    }

    /**
     * Returns the exact view bind received, typed as ConstraintLayout instead of the View declared
     * by ViewBinding.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * With no parent, LayoutInflater cannot create LayoutParams from the layout root's layout_
     * attributes, and the returned tree stays detached until the caller adds it somewhere.
     */
    @NonNull
    public static ConstraintDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConstraintDetailBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build matching LayoutParams. attachToRoot
        // stays false because inflating with it set would return parent instead of the new root,
        // and bind must receive the new root.
        View root = inflater.inflate(R.layout.constraint_detail, parent, false);
        // Attaching is done by hand after inflation; attachToParent true therefore requires a
        // non-null parent, or addView is called on null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConstraintDetailBinding bind(@NonNull View rootView) {
        int containerId = R.id.container;
        // findChildViewById returns null when no descendant carries the ID. The null check turns
        // that into an exception whose text uses getResourceName, giving the readable resource
        // name instead of a raw integer.
        ConstraintLayout container = ViewBindings.findChildViewById(rootView, containerId);
        if (container == null) {
            String missingId = rootView.getResources().getResourceName(containerId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int backButtonId = R.id.back_button;
        ImageButton backButton = ViewBindings.findChildViewById(rootView, backButtonId);
        if (backButton == null) {
            String missingId = rootView.getResources().getResourceName(backButtonId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int imageLeftId = R.id.image_left;
        ImageView imageLeft = ViewBindings.findChildViewById(rootView, imageLeftId);
        if (imageLeft == null) {
            String missingId = rootView.getResources().getResourceName(imageLeftId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int imageRightId = R.id.image_right;
        ImageView imageRight = ViewBindings.findChildViewById(rootView, imageRightId);
        if (imageRight == null) {
            String missingId = rootView.getResources().getResourceName(imageRightId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int animationViewId = R.id.animation_view;
        // The SVGA views are resolved between image_right and image_top, matching their place in
        // the constructor rather than in the field list.
        SVGAImageView animationView = ViewBindings.findChildViewById(rootView, animationViewId);
        if (animationView == null) {
            String missingId = rootView.getResources().getResourceName(animationViewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int effectViewId = R.id.effect_view;
        SVGAImageView effectView = ViewBindings.findChildViewById(rootView, effectViewId);
        if (effectView == null) {
            String missingId = rootView.getResources().getResourceName(effectViewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int imageTopId = R.id.image_top;
        ImageView imageTop = ViewBindings.findChildViewById(rootView, imageTopId);
        if (imageTop == null) {
            String missingId = rootView.getResources().getResourceName(imageTopId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int imageBottomId = R.id.image_bottom;
        ImageView imageBottom = ViewBindings.findChildViewById(rootView, imageBottomId);
        if (imageBottom == null) {
            String missingId = rootView.getResources().getResourceName(imageBottomId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int recyclerViewId = R.id.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, recyclerViewId);
        if (recyclerView == null) {
            String missingId = rootView.getResources().getResourceName(recyclerViewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int label1Id = R.id.label1;
        TextView label1 = ViewBindings.findChildViewById(rootView, label1Id);
        if (label1 == null) {
            String missingId = rootView.getResources().getResourceName(label1Id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int label2Id = R.id.label2;
        TextView label2 = ViewBindings.findChildViewById(rootView, label2Id);
        if (label2 == null) {
            String missingId = rootView.getResources().getResourceName(label2Id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int label3Id = R.id.label3;
        TextView label3 = ViewBindings.findChildViewById(rootView, label3Id);
        if (label3 == null) {
            String missingId = rootView.getResources().getResourceName(label3Id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int label4Id = R.id.label4;
        TextView label4 = ViewBindings.findChildViewById(rootView, label4Id);
        if (label4 == null) {
            String missingId = rootView.getResources().getResourceName(label4Id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int shapeLabelId = R.id.shape_label;
        ShapeTextView shapeLabel = ViewBindings.findChildViewById(rootView, shapeLabelId);
        if (shapeLabel == null) {
            String missingId = rootView.getResources().getResourceName(shapeLabelId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int textFooterId = R.id.text_footer;
        TextView textFooter = ViewBindings.findChildViewById(rootView, textFooterId);
        if (textFooter == null) {
            String missingId = rootView.getResources().getResourceName(textFooterId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int textExtraId = R.id.text_extra;
        TextView textExtra = ViewBindings.findChildViewById(rootView, textExtraId);
        if (textExtra == null) {
            String missingId = rootView.getResources().getResourceName(textExtraId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int shapeContainerId = R.id.shape_container;
        ShapeConstraintLayout shapeContainer = ViewBindings.findChildViewById(rootView, shapeContainerId);
        if (shapeContainer == null) {
            String missingId = rootView.getResources().getResourceName(shapeContainerId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // These five blocks pass the R.id constant directly instead of through a local variable;
        // the lookup and the failure message work exactly as in the blocks above.
        AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, R.id.iv_avatar);
        if (ivAvatar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_avatar)));
        }

        AppCompatImageView ivFrame = ViewBindings.findChildViewById(rootView, R.id.iv_frame);
        if (ivFrame == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_frame)));
        }

        AppCompatImageView ivMount = ViewBindings.findChildViewById(rootView, R.id.iv_mount);
        if (ivMount == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_mount)));
        }

        AppCompatImageView ivMountBg = ViewBindings.findChildViewById(rootView, R.id.iv_mount_bg);
        if (ivMountBg == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_mount_bg)));
        }

        AppCompatImageView ivPngFrame = ViewBindings.findChildViewById(rootView, R.id.iv_png_frame);
        if (ivPngFrame == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_png_frame)));
        }

        // Reached only when all twenty-two lookups returned non-null, so every @NonNull field is
        // satisfied. Arguments follow the constructor's parameter order, ending with
        // shapeContainer and then the five AppCompatImageViews.
        return new ConstraintDetailBinding((ConstraintLayout) rootView, container, backButton, imageLeft, imageRight, animationView, effectView, imageTop, imageBottom, recyclerView, label1, label2, label3, label4, shapeLabel, textFooter, textExtra, shapeContainer, ivAvatar, ivFrame, ivMount, ivMountBg, ivPngFrame);
    }
}
