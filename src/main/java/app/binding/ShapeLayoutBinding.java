/*
 * Binds layout_shape, whose root is a ShapeConstraintLayout holding a title, two ShapeTextView
 * buttons and a footer text. inflate builds the tree from R.layout.layout_shape and passes the
 * root to bind. bind finds the four children by ID in order and constructs the binding only when
 * all exist. A child not found ends bind with a NullPointerException carrying that child's
 * resource name, so a returned binding never has a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.ui.widget.my.shape.ShapeConstraintLayout;
import com.common.ui.widget.my.shape.ShapeTextView;

import com.jalvedex.R;

/**
        * ViewBinding 布局包装类：layout_shape
 *  */
public final class ShapeLayoutBinding implements ViewBinding {
    /**
     * Typed as ShapeConstraintLayout so getRoot exposes that type; bind produces it by casting
     * rootView.
     */
    @NonNull
    private final ShapeConstraintLayout root;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ShapeTextView leftButton;

    @NonNull
    public final ShapeTextView rightButton;

    @NonNull
    public final TextView footerView;

    private ShapeLayoutBinding(
            @NonNull ShapeConstraintLayout root,
            @NonNull TextView titleView,
            @NonNull ShapeTextView leftButton,
            @NonNull ShapeTextView rightButton,
            @NonNull TextView footerView) {
        this.root = root;
        this.titleView = titleView;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.footerView = footerView;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ShapeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShapeLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is created with parent for layout params but left detached. It is added only
        // when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_shape, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShapeLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so a break leaves it on the child that was not
        // found. If shape_right is absent, the title and left button are found first and the error
        // names shape_right.
        missingId: {
            id = R.id.shape_title;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.shape_left;
            ShapeTextView leftButton = ViewBindings.findChildViewById(rootView, id);
            if (leftButton == null) {
                break missingId;
            }

            id = R.id.shape_right;
            ShapeTextView rightButton = ViewBindings.findChildViewById(rootView, id);
            if (rightButton == null) {
                break missingId;
            }

            id = R.id.shape_footer;
            TextView footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            return new ShapeLayoutBinding((ShapeConstraintLayout) rootView, titleView, leftButton, rightButton, footerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
