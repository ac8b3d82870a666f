/*
 * Holds the shape_text_app_ui_binding4 layout: a ShapeConstraintLayout root with two ShapeTextView
 * and TextView pairs. inflate builds the tree and calls bind, which looks up firstShapeText,
 * firstCaption, secondShapeText and secondCaption in that order and throws with the first ID not
 * found. The TextView fields are named firstText and secondText but come from the caption IDs.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.ui.shape.ShapeTextView;
import com.common.ui.widget.my.shape.ShapeConstraintLayout;
import com.jalvedex.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShapeTextBinding implements ViewBinding {
    @NonNull
    private final ShapeConstraintLayout root;

    @NonNull
    public final ShapeTextView firstShapeText;

    /**
     * Bound from R.id.firstCaption.
     */
    @NonNull
    public final TextView firstText;

    @NonNull
    public final ShapeTextView secondShapeText;

    /**
     * Bound from R.id.secondCaption.
     */
    @NonNull
    public final TextView secondText;

    private ShapeTextBinding(@NonNull ShapeConstraintLayout rootView, @NonNull ShapeTextView firstShapeText,
                             @NonNull TextView firstText, @NonNull ShapeTextView secondShapeText,
                             @NonNull TextView secondText) {
        this.root = rootView;
        this.firstShapeText = firstShapeText;
        this.firstText = firstText;
        this.secondShapeText = secondShapeText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ShapeTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShapeTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // parent is used only for layout params here; attaching is a separate addView call, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.shape_text_app_ui_binding4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShapeTextBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup and breaks out on a miss; for example, if both first
        // views exist but secondShapeText does not, the exception names secondShapeText and
        // secondCaption is never searched.
        missingId: {
            id = R.id.firstShapeText;
            ShapeTextView firstShapeText = ViewBindings.findChildViewById(rootView, id);
            if (firstShapeText == null) {
                break missingId;
            }

            id = R.id.firstCaption;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.secondShapeText;
            ShapeTextView secondShapeText = ViewBindings.findChildViewById(rootView, id);
            if (secondShapeText == null) {
                break missingId;
            }

            id = R.id.secondCaption;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            // The root cast comes last, so a wrong root type fails with ClassCastException only
            // after all four views were found.
            return new ShapeTextBinding((ShapeConstraintLayout) rootView, firstShapeText, firstText, secondShapeText,
                    secondText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
