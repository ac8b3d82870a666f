/*
 * Holds direct references to the fifteen child views of the animated_shape layout and its
 * ConstraintLayout root, so callers reach them without repeated lookups. Control runs from
 * inflate(inflater) into inflate(inflater, parent, attach), which inflates the layout and hands
 * the root to bind. bind resolves every child by ID and calls the private constructor only after
 * all of them are found, so an instance exists only when every view is present. All fields are
 * final and set once, and the class keeps no other state.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.common.ui.widget.my.shape.ShapeImageView;
import com.common.ui.widget.my.shape.ShapeView;

import com.jalvedex.R;

public final class AnimatedShapeBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout
     * rather than plain View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeImageView shapeCover;

    @NonNull
    public final ImageView imageBack;

    @NonNull
    public final ImageView imageClose;

    @NonNull
    public final ImageView imageDetail;

    /**
     * Typed as LottieAnimationView, not ImageView, although it shares the image prefix with the
     * three fields above.
     */
    @NonNull
    public final LottieAnimationView imageLoading;

    /**
     * A nested ConstraintLayout found below the root by its own ID, so it is a different object
     * from rootView.
     */
    @NonNull
    public final ConstraintLayout layoutInner;

    @NonNull
    public final ShapeView shapeBackground;

    @NonNull
    public final ShapeImageView shapeIcon;

    @NonNull
    public final ShapeView shapeFrame;

    @NonNull
    public final TextView textAuthor;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final TextView textSurplus;

    @NonNull
    public final TextView textContent;

    @NonNull
    public final TextView textPrivate;

    @NonNull
    public final TextView textActivity;

    /**
     * Only bind calls this, and only after every lookup succeeded, so each argument is non-null.
     */
    private AnimatedShapeBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeImageView shapeCover,
            @NonNull ImageView imageBack, @NonNull ImageView imageClose, @NonNull ImageView imageDetail,
            @NonNull LottieAnimationView imageLoading, @NonNull ConstraintLayout layoutInner,
            @NonNull ShapeView shapeBackground, @NonNull ShapeImageView shapeIcon,
            @NonNull ShapeView shapeFrame, @NonNull TextView textAuthor,
            @NonNull TextView textTitle, @NonNull TextView textSurplus,
            @NonNull TextView textContent, @NonNull TextView textPrivate,
            @NonNull TextView textActivity) {
        this.rootView = rootView;
        this.shapeCover = shapeCover;
        this.imageBack = imageBack;
        this.imageClose = imageClose;
        this.imageDetail = imageDetail;
        this.imageLoading = imageLoading;
        this.layoutInner = layoutInner;
        this.shapeBackground = shapeBackground;
        this.shapeIcon = shapeIcon;
        this.shapeFrame = shapeFrame;
        this.textAuthor = textAuthor;
        this.textTitle = textTitle;
        this.textSurplus = textSurplus;
        this.textContent = textContent;
        this.textPrivate = textPrivate;
        this.textActivity = textActivity;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AnimatedShapeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AnimatedShapeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while forcing attachToRoot to false lets the inflater build the root's
        // layout params from parent without adding it, so the returned view is the layout root
        // rather than parent.
        View root = inflater.inflate(R.layout.animated_shape, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child throws only after the root has already
        // been added to parent.
        return bind(root);
    }

    @NonNull
    public static AnimatedShapeBinding bind(@NonNull View rootView) {
        // Each child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Each failed lookup breaks out of this block with id still holding the ID just tried, and
        // reaching the return means all fifteen were found. Example: if shape_cover and image_back
        // resolve but image_close does not, id is R.id.image_close when control leaves the block
        // and the later twelve are never looked up.
        missingId: {
            id = R.id.shape_cover;
            // findChildViewById searches the root's descendants rather than the root itself, and
            // it yields null for a root that is not a ViewGroup, which then fails on this first
            // ID.
            ShapeImageView shapeCover = ViewBindings.findChildViewById(rootView, id);
            if (shapeCover == null) {
                break missingId;
            }

            id = R.id.image_back;
            ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
            if (imageBack == null) {
                break missingId;
            }

            id = R.id.image_close;
            ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
            if (imageClose == null) {
                break missingId;
            }

            id = R.id.image_detail;
            ImageView imageDetail = ViewBindings.findChildViewById(rootView, id);
            if (imageDetail == null) {
                break missingId;
            }

            id = R.id.image_loading;
            LottieAnimationView imageLoading = ViewBindings.findChildViewById(rootView, id);
            if (imageLoading == null) {
                break missingId;
            }

            id = R.id.layout_inner;
            ConstraintLayout layoutInner = ViewBindings.findChildViewById(rootView, id);
            if (layoutInner == null) {
                break missingId;
            }

            id = R.id.shape_background;
            ShapeView shapeBackground = ViewBindings.findChildViewById(rootView, id);
            if (shapeBackground == null) {
                break missingId;
            }

            id = R.id.shape_icon;
            ShapeImageView shapeIcon = ViewBindings.findChildViewById(rootView, id);
            if (shapeIcon == null) {
                break missingId;
            }

            id = R.id.shape_frame;
            ShapeView shapeFrame = ViewBindings.findChildViewById(rootView, id);
            if (shapeFrame == null) {
                break missingId;
            }

            id = R.id.text_author;
            TextView textAuthor = ViewBindings.findChildViewById(rootView, id);
            if (textAuthor == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.text_surplus;
            TextView textSurplus = ViewBindings.findChildViewById(rootView, id);
            if (textSurplus == null) {
                break missingId;
            }

            id = R.id.text_content;
            TextView textContent = ViewBindings.findChildViewById(rootView, id);
            if (textContent == null) {
                break missingId;
            }

            id = R.id.text_private;
            TextView textPrivate = ViewBindings.findChildViewById(rootView, id);
            if (textPrivate == null) {
                break missingId;
            }

            id = R.id.text_activity;
            TextView textActivity = ViewBindings.findChildViewById(rootView, id);
            if (textActivity == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a ConstraintLayout, and any other root
            // type throws ClassCastException here.
            return new AnimatedShapeBinding((ConstraintLayout) rootView, shapeCover, imageBack,
                    imageClose, imageDetail, imageLoading, layoutInner, shapeBackground, shapeIcon,
                    shapeFrame, textAuthor, textTitle, textSurplus, textContent, textPrivate,
                    textActivity);
        }
        // Reached only through a break; the local reuses the block label's name, which Java keeps
        // in a separate namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
