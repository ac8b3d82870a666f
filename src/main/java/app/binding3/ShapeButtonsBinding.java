/*
 * Inflates or wraps the shape_buttons layout, keeping four ShapeTextView buttons and four option
 * views under a ConstraintLayout root. Both inflate overloads route to bind, which looks up all
 * eight children in a fixed order. bind either returns an instance with every field set or throws
 * naming the first id it could not find; the private constructor leaves bind as the only way to
 * build one.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.ui.shape.ShapeTextView;

import com.jalvedex.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShapeButtonsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeTextView firstButton;

    @NonNull
    public final ShapeTextView secondButton;

    @NonNull
    public final ShapeTextView thirdButton;

    @NonNull
    public final ShapeTextView fourthButton;

    /**
     * The four option fields are typed as plain View, so the layout may use any view class for
     * them.
     */
    @NonNull
    public final View option1;

    @NonNull
    public final View option2;

    @NonNull
    public final View option3;

    @NonNull
    public final View option4;

    private ShapeButtonsBinding(@NonNull ConstraintLayout rootView,
                                @NonNull ShapeTextView firstButton,
                                @NonNull ShapeTextView secondButton,
                                @NonNull ShapeTextView thirdButton,
                                @NonNull ShapeTextView fourthButton, @NonNull View option1, @NonNull View option2, @NonNull View option3, @NonNull View option4) {
        // The option fields are assigned before the others; the order has no effect, since each
        // final field is set exactly once before the constructor returns.
        this.option4 = option4;
        this.option3 = option3;
        this.option2 = option2;
        this.option1 = option1;
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShapeButtonsBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is returned unattached and without layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShapeButtonsBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // parent is only used for layout params here; attaching happens in addView, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.shape_buttons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShapeButtonsBinding bind(@NonNull View rootView) {
        int viewId;
        // viewId is reassigned before each of the eight lookups, so a break leaves it holding the
        // id that failed. The order is the four buttons, then option1 to option4. Example: if
        // every button and option1 are found but option2 is missing, the exception names option2
        // and option3 and option4 are never searched.
        missingId:
        {
            viewId = R.id.shape_button_first;
            // The cast throws ClassCastException if this id belongs to a view that is not a
            // ShapeTextView; the same holds for the next three buttons.
            ShapeTextView firstButton = (ShapeTextView) ViewBindings.findChildViewById(rootView, viewId);
            if (firstButton == null) {
                break missingId;
            }

            viewId = R.id.shape_button_second;
            ShapeTextView secondButton = (ShapeTextView) ViewBindings.findChildViewById(rootView, viewId);
            if (secondButton == null) {
                break missingId;
            }

            viewId = R.id.shape_button_third;
            ShapeTextView thirdButton = (ShapeTextView) ViewBindings.findChildViewById(rootView, viewId);
            if (thirdButton == null) {
                break missingId;
            }

            viewId = R.id.shape_button_fourth;
            ShapeTextView fourthButton = (ShapeTextView) ViewBindings.findChildViewById(rootView, viewId);
            if (fourthButton == null) {
                break missingId;
            }

            viewId = R.id.option1;
            // The option lookups have no cast and can fail only by returning null.
            View option1 = ViewBindings.findChildViewById(rootView, viewId);
            if (option1 == null) {
                break missingId;
            }

            viewId = R.id.option2;
            View option2 = ViewBindings.findChildViewById(rootView, viewId);
            if (option2 == null) {
                break missingId;
            }

            viewId = R.id.option3;
            View option3 = ViewBindings.findChildViewById(rootView, viewId);
            if (option3 == null) {
                break missingId;
            }

            viewId = R.id.option4;
            View option4 = ViewBindings.findChildViewById(rootView, viewId);
            if (option4 == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new ShapeButtonsBinding((ConstraintLayout) rootView,
                    firstButton, secondButton, thirdButton, fourthButton, option1, option2, option3, option4);
        }
        // Reached only by a break from the block above; the id becomes its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
