/*
 * Wraps one inflated svga_grid layout and keeps typed references to its 22 required descendants:
 * three AppSvgaImageViewV2 animations, seven AppCompatImageView icons, three ShapeView badges,
 * three label and three value TextViews, and three ShapeConstraintLayout cards. Both inflate
 * overloads build the tree and pass it to bind, which can also be used on a tree that already
 * exists. bind searches for each child in a fixed order and builds the binding only after all 22
 * are found; otherwise it throws with the resource name of the first one missing. The binding only
 * holds references; it never changes a view or starts an animation.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.ui.widget.my.shape.ShapeConstraintLayout;
import com.common.ui.widget.my.shape.ShapeView;
import com.hoho.anim.view.AppSvgaImageViewV2;

import com.jalvedex.R;

/**
 * View binding for the SVGA grid card variant.
 */
public final class SvgaGridBinding implements ViewBinding {

    /**
     * Searched first in bind, so a layout without svga_icon_one is reported under that id and
     * nothing after it is checked.
     */
    @NonNull
    public final AppCompatImageView iconOne;

    /**
     * Opens the first of three parallel sets, each made of an animation, an icon, a badge, a label
     * and a value. This field is only a reference; loading and playing the animation is left to
     * callers.
     */
    @NonNull
    public final AppSvgaImageViewV2 animationOne;

    /**
     * In bind's order, the icon number runs one ahead of its set: iconTwo follows animationOne,
     * iconThree follows animationTwo, and iconFour follows animationThree.
     */
    @NonNull
    public final AppCompatImageView iconTwo;

    /**
     * Found under svga_badge_one as a ShapeView; a view of another class under that id makes the
     * assignment in bind throw ClassCastException.
     */
    @NonNull
    public final ShapeView badgeOne;

    /**
     * labelOne and valueOne close the first set; both are plain TextViews, and the binding sets no
     * text on them.
     */
    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView valueOne;

    /**
     * Starts the second set; its lookup runs only after all six views of the first group have been
     * found.
     */
    @NonNull
    public final AppSvgaImageViewV2 animationTwo;

    @NonNull
    public final AppCompatImageView iconThree;

    @NonNull
    public final ShapeView badgeTwo;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView valueTwo;

    /**
     * Starts the third set, searched only after the second set is complete.
     */
    @NonNull
    public final AppSvgaImageViewV2 animationThree;

    @NonNull
    public final AppCompatImageView iconFour;

    @NonNull
    public final ShapeView badgeThree;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView valueThree;

    /**
     * iconFive, iconSix and iconSeven are searched after all three sets, so one of them is
     * reported missing only when every earlier view exists.
     */
    @NonNull
    public final AppCompatImageView iconFive;

    @NonNull
    public final AppCompatImageView iconSix;

    @NonNull
    public final AppCompatImageView iconSeven;

    /**
     * The three cards are searched last. Because each lookup scans the whole tree under the root,
     * bind does not depend on which card, if any, holds the other views.
     */
    @NonNull
    public final ShapeConstraintLayout cardOne;

    @NonNull
    public final ShapeConstraintLayout cardTwo;

    @NonNull
    public final ShapeConstraintLayout cardThree;

    /**
     * The root given to bind, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Private and called only from bind. Many parameters share a type (seven AppCompatImageView,
     * six TextView), so swapping two arguments still compiles but binds the wrong view; keep
     * bind's argument list in this order.
     */
    private SvgaGridBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull AppCompatImageView iconOne,
        @NonNull AppSvgaImageViewV2 animationOne,
        @NonNull AppCompatImageView iconTwo,
        @NonNull ShapeView badgeOne,
        @NonNull TextView labelOne,
        @NonNull TextView valueOne,
        @NonNull AppSvgaImageViewV2 animationTwo,
        @NonNull AppCompatImageView iconThree,
        @NonNull ShapeView badgeTwo,
        @NonNull TextView labelTwo,
        @NonNull TextView valueTwo,
        @NonNull AppSvgaImageViewV2 animationThree,
        @NonNull AppCompatImageView iconFour,
        @NonNull ShapeView badgeThree,
        @NonNull TextView labelThree,
        @NonNull TextView valueThree,
        @NonNull AppCompatImageView iconFive,
        @NonNull AppCompatImageView iconSix,
        @NonNull AppCompatImageView iconSeven,
        @NonNull ShapeConstraintLayout cardOne,
        @NonNull ShapeConstraintLayout cardTwo,
        @NonNull ShapeConstraintLayout cardThree) {
        this.rootLayout = rootView;
        this.iconOne = iconOne;
        this.animationOne = animationOne;
        this.iconTwo = iconTwo;
        this.badgeOne = badgeOne;
        this.labelOne = labelOne;
        this.valueOne = valueOne;
        this.animationTwo = animationTwo;
        this.iconThree = iconThree;
        this.badgeTwo = badgeTwo;
        this.labelTwo = labelTwo;
        this.valueTwo = valueTwo;
        this.animationThree = animationThree;
        this.iconFour = iconFour;
        this.badgeThree = badgeThree;
        this.labelThree = labelThree;
        this.valueThree = valueThree;
        this.iconFive = iconFive;
        this.iconSix = iconSix;
        this.iconSeven = iconSeven;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SvgaGridBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SvgaGridBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
        // The parent is given for layout params, but attach stays false so the grid root itself is
        // returned; addView attaches it on request, which needs a non-null parent.
        View root = inflater.inflate(R.layout.svga_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SvgaGridBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the id of the first missing one is reported.
        int id = R.id.svga_icon_one;
        // Before each search, id is set to the view being looked for, so when the nest falls
        // through it names the failure. For example, if the first six views exist but
        // svga_animation_two does not, id ends as svga_animation_two and the fifteen later ids are
        // never searched.
        AppCompatImageView iconOne = ViewBindings.findChildViewById(rootView, id);
        if (iconOne != null) {
            id = R.id.svga_animation_one;
            AppSvgaImageViewV2 animationOne = ViewBindings.findChildViewById(rootView, id);
            if (animationOne != null) {
                id = R.id.svga_icon_two;
                AppCompatImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
                if (iconTwo != null) {
                    id = R.id.svga_badge_one;
                    ShapeView badgeOne = ViewBindings.findChildViewById(rootView, id);
                    if (badgeOne != null) {
                        id = R.id.svga_label_one;
                        TextView labelOne = ViewBindings.findChildViewById(rootView, id);
                        if (labelOne != null) {
                            id = R.id.svga_value_one;
                            TextView valueOne = ViewBindings.findChildViewById(rootView, id);
                            if (valueOne != null) {
                                // The second set begins here and repeats the first set's pattern
                                // with the _two ids and iconThree.
                                id = R.id.svga_animation_two;
                                AppSvgaImageViewV2 animationTwo = ViewBindings.findChildViewById(rootView, id);
                                if (animationTwo != null) {
                                    id = R.id.svga_icon_three;
                                    AppCompatImageView iconThree = ViewBindings.findChildViewById(rootView, id);
                                    if (iconThree != null) {
                                        id = R.id.svga_badge_two;
                                        ShapeView badgeTwo = ViewBindings.findChildViewById(rootView, id);
                                        if (badgeTwo != null) {
                                            id = R.id.svga_label_two;
                                            TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
                                            if (labelTwo != null) {
                                                id = R.id.svga_value_two;
                                                TextView valueTwo = ViewBindings.findChildViewById(rootView, id);
                                                if (valueTwo != null) {
                                                    // The third set uses the _three ids with iconFour,
                                                    // in the same order as the two sets before it.
                                                    id = R.id.svga_animation_three;
                                                    AppSvgaImageViewV2 animationThree = ViewBindings.findChildViewById(rootView, id);
                                                    if (animationThree != null) {
                                                        id = R.id.svga_icon_four;
                                                        AppCompatImageView iconFour = ViewBindings.findChildViewById(rootView, id);
                                                        if (iconFour != null) {
                                                            id = R.id.svga_badge_three;
                                                            ShapeView badgeThree = ViewBindings.findChildViewById(rootView, id);
                                                            if (badgeThree != null) {
                                                                id = R.id.svga_label_three;
                                                                TextView labelThree = ViewBindings.findChildViewById(rootView, id);
                                                                if (labelThree != null) {
                                                                    id = R.id.svga_value_three;
                                                                    TextView valueThree = ViewBindings.findChildViewById(rootView, id);
                                                                    if (valueThree != null) {
                                                                        // All three sets are complete at this point; the
                                                                        // three remaining icons are checked before the
                                                                        // cards.
                                                                        id = R.id.svga_icon_five;
                                                                        AppCompatImageView iconFive = ViewBindings.findChildViewById(rootView, id);
                                                                        if (iconFive != null) {
                                                                            id = R.id.svga_icon_six;
                                                                            AppCompatImageView iconSix = ViewBindings.findChildViewById(rootView, id);
                                                                            if (iconSix != null) {
                                                                                id = R.id.svga_icon_seven;
                                                                                AppCompatImageView iconSeven = ViewBindings.findChildViewById(rootView, id);
                                                                                if (iconSeven != null) {
                                                                                    // ShapeConstraintLayout is required for each card
                                                                                    // id; a plain ConstraintLayout under these ids fails
                                                                                    // with ClassCastException.
                                                                                    id = R.id.svga_card_one;
                                                                                    ShapeConstraintLayout cardOne = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (cardOne != null) {
                                                                                        id = R.id.svga_card_two;
                                                                                        ShapeConstraintLayout cardTwo = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (cardTwo != null) {
                                                                                            id = R.id.svga_card_three;
                                                                                            ShapeConstraintLayout cardThree = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (cardThree != null) {
                                                                                                // The root is cast only after all 22 lookups
                                                                                                // succeed, so a root of another class fails here
                                                                                                // rather than with the missing-view message.
                                                                                                return new SvgaGridBinding((ConstraintLayout) rootView, iconOne,
                                                                                                    animationOne, iconTwo, badgeOne, labelOne, valueOne,
                                                                                                    animationTwo, iconThree, badgeTwo, labelTwo, valueTwo,
                                                                                                    animationThree, iconFour, badgeThree,
                                                                                                    labelThree, valueThree, iconFive, iconSix,
                                                                                                    iconSeven, cardOne, cardTwo, cardThree);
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the failed id into its full resource name; an id unknown to the resources makes
        // this call throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers see an incomplete layout as an unchecked NullPointerException, not as a
        // dedicated exception type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
