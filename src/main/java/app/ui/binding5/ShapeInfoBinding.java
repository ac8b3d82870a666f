/*
 * Holds typed references to six required children of a shape information layout under a
 * ConstraintLayout root: two icons, three text views and a ShapeView. The inflate methods create
 * the tree and pass its root to bind. bind resolves each child by id, throws on the first missing
 * one, and only then casts the root. Nothing here sets content on the views.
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
import com.common.ui.widget.my.shape.ShapeView;

/**
 * Binding for layout: shapeInfo
 */
public final class ShapeInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView valueText;
    /**
     * ShapeView comes from the shared shape widget package. bind only checks that a view of this
     * type exists under the id.
     */
    @NonNull
    public final ShapeView shapeView;

    private ShapeInfoBinding(@NonNull ConstraintLayout root,
                             @NonNull ImageView leftIcon,
                             @NonNull ImageView rightIcon,
                             @NonNull TextView titleText,
                             @NonNull TextView subtitleText,
                             @NonNull TextView valueText,
                             @NonNull ShapeView shapeView) {
        this.root = root;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.shapeView = shapeView;
    }

    @NonNull
    public static ShapeInfoBinding bind(@NonNull View rootView) {
        // The order is left, right, title, subtitle, value, shape. With the right icon and value
        // both missing, bind throws naming shapeInfoRight and never reaches the value lookup.
        int leftId = R.id.shapeInfoLeft;
        ImageView leftIcon = ViewBindings.findChildViewById(rootView, leftId);
        if (leftIcon == null) {
            String missingId = rootView.getResources().getResourceName(leftId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int rightId = R.id.shapeInfoRight;
        ImageView rightIcon = ViewBindings.findChildViewById(rootView, rightId);
        if (rightIcon == null) {
            String missingId = rootView.getResources().getResourceName(rightId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int titleId = R.id.shapeInfoTitle;
        TextView titleText = ViewBindings.findChildViewById(rootView, titleId);
        if (titleText == null) {
            String missingId = rootView.getResources().getResourceName(titleId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int subtitleId = R.id.shapeInfoSubtitle;
        TextView subtitleText = ViewBindings.findChildViewById(rootView, subtitleId);
        if (subtitleText == null) {
            String missingId = rootView.getResources().getResourceName(subtitleId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int valueId = R.id.shapeInfoValue;
        TextView valueText = ViewBindings.findChildViewById(rootView, valueId);
        if (valueText == null) {
            String missingId = rootView.getResources().getResourceName(valueId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Last lookup; reaching it means the five earlier children were all found.
        int shapeId = R.id.shapeInfoShape;
        ShapeView shapeView = ViewBindings.findChildViewById(rootView, shapeId);
        if (shapeView == null) {
            String missingId = rootView.getResources().getResourceName(shapeId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The ConstraintLayout cast runs after all six lookups, so a wrong root type surfaces only
        // when every id is present.
        return new ShapeInfoBinding((ConstraintLayout) rootView, leftIcon, rightIcon, titleText, subtitleText, valueText, shapeView);
    }

    @NonNull
    public static ShapeInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the root gets no parent-generated layout
        // params.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ShapeInfoBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // False keeps the inflater's return value as the inflated root. With true it would return
        // parent, and the cast in bind would apply to the parent instead.
        View root = inflater.inflate(R.layout.shape_info, parent, false);
        // Adding runs before bind, so a failed lookup leaves the view already added to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
