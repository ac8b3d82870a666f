/*
 * Binds a layout whose root is a ConstraintLayout holding two ImageViews, a ShapeView, an
 * AppSvgaImageViewV2, four TextViews, three plain Views and an AnimProgressView. inflate produces
 * the view and passes it to bind, which checks each required child in a fixed order. All twelve
 * lookups must succeed before the constructor runs, and the first null aborts with a
 * NullPointerException naming that id. The root layout is cast once and handed to the constructor
 * twice, so body and getRoot refer to the same object.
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

import com.jalvedex.R;
import com.base.ui.shape.ShapeView;
import com.hoho.anim.view.AppSvgaImageViewV2;
import com.module.live.ui.widget.AnimProgressView;

public final class LiveRoomBinding implements ViewBinding {

    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final ImageView iconTwo;

    /**
     * body is not looked up by id; bind always passes the root here, so changes made through body
     * or getRoot act on the one layout.
     */
    @NonNull
    public final ConstraintLayout body;

    @NonNull
    public final ShapeView background;

    @NonNull
    public final AppSvgaImageViewV2 animation;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelFour;

    @NonNull
    public final View dividerOne;

    @NonNull
    public final View dividerTwo;

    @NonNull
    public final View dividerThree;

    @NonNull
    public final AnimProgressView progress;

    /**
     * root is private and reached through getRoot, which the ViewBinding interface requires.
     */
    @NonNull
    private final ConstraintLayout root;

    private LiveRoomBinding(@NonNull ConstraintLayout root, @NonNull ImageView iconOne, @NonNull ImageView iconTwo, @NonNull ConstraintLayout body, @NonNull ShapeView background, @NonNull AppSvgaImageViewV2 animation, @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull TextView labelThree, @NonNull TextView labelFour, @NonNull View dividerOne, @NonNull View dividerTwo, @NonNull View dividerThree, @NonNull AnimProgressView progress) {
        this.root = root;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.body = body;
        this.background = background;
        this.animation = animation;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.progress = progress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LiveRoomBinding bind(@NonNull View view) {
        int id = R.id.Ae;
        ImageView iconOne = (ImageView) ViewBindings.findChildViewById(view, id);
        if (iconOne != null) {
            id = R.id.Pe;
            ImageView iconTwo = (ImageView) ViewBindings.findChildViewById(view, id);
            if (iconTwo != null) {
                // the root layout is also exposed as the body
                ConstraintLayout root = (ConstraintLayout) view;
                // Casting the root does not touch id, so a later failure still reports the id of
                // the view that was missing, not the root's.
                id = R.id.po;
                ShapeView background = (ShapeView) ViewBindings.findChildViewById(view, id);
                if (background != null) {
                    id = R.id.yo;
                    AppSvgaImageViewV2 animation = (AppSvgaImageViewV2) ViewBindings.findChildViewById(view, id);
                    if (animation != null) {
                        id = R.id.Ds;
                        TextView labelOne = (TextView) ViewBindings.findChildViewById(view, id);
                        if (labelOne != null) {
                            id = R.id.Es;
                            TextView labelTwo = (TextView) ViewBindings.findChildViewById(view, id);
                            if (labelTwo != null) {
                                id = R.id.Gs;
                                TextView labelThree = (TextView) ViewBindings.findChildViewById(view, id);
                                if (labelThree != null) {
                                    id = R.id.Js;
                                    TextView labelFour = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (labelFour != null) {
                                        id = R.id.ax;
                                        // The three plain Views need no cast, so a view of any
                                        // class with these ids is accepted.
                                        View dividerOne = ViewBindings.findChildViewById(view, id);
                                        if (dividerOne != null) {
                                            id = R.id.bx;
                                            View dividerTwo = ViewBindings.findChildViewById(view, id);
                                            if (dividerTwo != null) {
                                                id = R.id.cx;
                                                View dividerThree = ViewBindings.findChildViewById(view, id);
                                                if (dividerThree != null) {
                                                    id = R.id.xx;
                                                    AnimProgressView progress = (AnimProgressView) ViewBindings.findChildViewById(view, id);
                                                    if (progress != null) {
                                                        // Argument order must match the constructor's
                                                        // parameter order exactly: root fills both the root
                                                        // and body slots, and every other argument was shown
                                                        // to be non-null above.
                                                        return new LiveRoomBinding(root, iconOne, iconTwo, root, background, animation, labelOne, labelTwo, labelThree, labelFour, dividerOne, dividerTwo, dividerThree, progress);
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
        // Reached only when some lookup returned null; if every view through labelThree is found
        // but labelFour is not, id is R.id.Js and getResourceName turns it into the full resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static LiveRoomBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LiveRoomBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, LayoutInflater.inflate returns the layout's root instead of the
        // parent, and that root is what bind casts to ConstraintLayout.
        View view = layoutInflater.inflate(R.layout.f9, parent, false);
        if (attachToParent) {
            // Callers asking to attach must pass a non-null parent.
            parent.addView(view);
        }
        return bind(view);
    }

}
