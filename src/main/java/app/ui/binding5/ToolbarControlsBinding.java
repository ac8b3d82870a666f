/*
 * Binds a layout whose root is a ConstraintLayout of controls: two FrameLayouts, two ShapeViews, a
 * LinearLayoutCompat, seven ImageButtons and two AppSvgaImageViews. bind walks fourteen lookups in
 * a fixed nesting, each guarded by a null check, and builds the binding only when every child was
 * found. The shared id variable lets the single throw at the end name whichever view was missing.
 * inflate builds the layout without attaching it, optionally adds it to the parent, and passes it
 * to bind.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;
import com.base.ui.shape.ShapeView;
import com.hoho.anim.view.AppSvgaImageView;

public final class ToolbarControlsBinding implements ViewBinding {

    @NonNull
    public final FrameLayout frameOne;

    @NonNull
    public final ShapeView shapeOne;

    /**
     * Held as LinearLayoutCompat, so the view with this id must be that class or a subclass, or
     * the cast in bind fails.
     */
    @NonNull
    public final LinearLayoutCompat toolbar;

    @NonNull
    public final ImageButton buttonOne;

    @NonNull
    public final ImageButton buttonTwo;

    /**
     * svgaOne and svgaTwo are AppSvgaImageView, not AppSvgaImageViewV2, so the layout must declare
     * the matching class.
     */
    @NonNull
    public final AppSvgaImageView svgaOne;

    @NonNull
    public final AppSvgaImageView svgaTwo;

    @NonNull
    public final ImageButton buttonThree;

    @NonNull
    public final ImageButton buttonFour;

    @NonNull
    public final FrameLayout frameTwo;

    @NonNull
    public final ShapeView shapeTwo;

    @NonNull
    public final ImageButton buttonFive;

    @NonNull
    public final ImageButton buttonSix;

    @NonNull
    public final ImageButton buttonSeven;

    /**
     * Only getRoot exposes the root, and the root itself is never looked up by id.
     */
    @NonNull
    private final ConstraintLayout root;

    /**
     * Fifteen parameters in a fixed order; bind passes them by position, and because several share
     * a type, swapping two ImageButtons would still compile.
     */
    private ToolbarControlsBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout frameOne, @NonNull ShapeView shapeOne, @NonNull LinearLayoutCompat toolbar, @NonNull ImageButton buttonOne, @NonNull ImageButton buttonTwo, @NonNull AppSvgaImageView svgaOne, @NonNull AppSvgaImageView svgaTwo, @NonNull ImageButton buttonThree, @NonNull ImageButton buttonFour, @NonNull FrameLayout frameTwo, @NonNull ShapeView shapeTwo, @NonNull ImageButton buttonFive, @NonNull ImageButton buttonSix, @NonNull ImageButton buttonSeven) {
        this.root = root;
        this.frameOne = frameOne;
        this.shapeOne = shapeOne;
        this.toolbar = toolbar;
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.svgaOne = svgaOne;
        this.svgaTwo = svgaTwo;
        this.buttonThree = buttonThree;
        this.buttonFour = buttonFour;
        this.frameTwo = frameTwo;
        this.shapeTwo = shapeTwo;
        this.buttonFive = buttonFive;
        this.buttonSix = buttonSix;
        this.buttonSeven = buttonSeven;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ToolbarControlsBinding bind(@NonNull View view) {
        // The chain order is frameOne, shapeOne, toolbar, then the buttons and AppSvgaImageViews;
        // the first null skips all later lookups.
        int id = R.id.k4;
        FrameLayout frameOne = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (frameOne != null) {
            id = R.id.l4;
            ShapeView shapeOne = (ShapeView) ViewBindings.findChildViewById(view, id);
            if (shapeOne != null) {
                id = R.id.s4;
                LinearLayoutCompat toolbar = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
                if (toolbar != null) {
                    id = R.id.eg;
                    ImageButton buttonOne = (ImageButton) ViewBindings.findChildViewById(view, id);
                    if (buttonOne != null) {
                        id = R.id.Vx;
                        ImageButton buttonTwo = (ImageButton) ViewBindings.findChildViewById(view, id);
                        if (buttonTwo != null) {
                            id = R.id.Xx;
                            // Casts are not checked against the layout, so a view with this id but
                            // another class throws ClassCastException here rather than the
                            // missing-view exception.
                            AppSvgaImageView svgaOne = (AppSvgaImageView) ViewBindings.findChildViewById(view, id);
                            if (svgaOne != null) {
                                id = R.id.Zx;
                                AppSvgaImageView svgaTwo = (AppSvgaImageView) ViewBindings.findChildViewById(view, id);
                                if (svgaTwo != null) {
                                    id = R.id.dy;
                                    ImageButton buttonThree = (ImageButton) ViewBindings.findChildViewById(view, id);
                                    if (buttonThree != null) {
                                        id = R.id.ey;
                                        ImageButton buttonFour = (ImageButton) ViewBindings.findChildViewById(view, id);
                                        if (buttonFour != null) {
                                            id = R.id.fy;
                                            FrameLayout frameTwo = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                            if (frameTwo != null) {
                                                id = R.id.gy;
                                                ShapeView shapeTwo = (ShapeView) ViewBindings.findChildViewById(view, id);
                                                if (shapeTwo != null) {
                                                    id = R.id.ky;
                                                    ImageButton buttonFive = (ImageButton) ViewBindings.findChildViewById(view, id);
                                                    if (buttonFive != null) {
                                                        id = R.id.ly;
                                                        ImageButton buttonSix = (ImageButton) ViewBindings.findChildViewById(view, id);
                                                        if (buttonSix != null) {
                                                            id = R.id.my;
                                                            ImageButton buttonSeven = (ImageButton) ViewBindings.findChildViewById(view, id);
                                                            if (buttonSeven != null) {
                                                                // Reached only after all fourteen lookups returned
                                                                // non-null views.
                                                                return new ToolbarControlsBinding((ConstraintLayout) view, frameOne, shapeOne, toolbar, buttonOne, buttonTwo, svgaOne, svgaTwo, buttonThree, buttonFour, frameTwo, shapeTwo, buttonFive, buttonSix, buttonSeven);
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
                }
            }
        }
        // If everything through shapeTwo resolves but the view for R.id.ky is absent, id is
        // R.id.ky and the message carries its full resource name from getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ToolbarControlsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // The one-argument form never attaches and passes no parent.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ToolbarControlsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater build layout params from
        // the parent while still returning the layout root for bind.
        View view = layoutInflater.inflate(R.layout.d6, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which requires a non-null parent; the view
            // is added before bind runs, so bind works on a view that is already attached.
            parent.addView(view);
        }
        return bind(view);
    }

}
