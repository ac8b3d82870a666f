/*
 * Holds the three children of the recycler_shape layout, a list, a title and a button, under a
 * ShapeConstraintLayout root. bind is the one place where views are resolved. The inflate
 * overloads only create or attach the root before calling it, and the binding is built only after
 * all three lookups return non-null.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.shape.ShapeTextView;
import com.common.ui.widget.my.shape.ShapeConstraintLayout;

import app.R;

public final class RecyclerShapeBinding implements ViewBinding {
    @NonNull
    private final ShapeConstraintLayout rootView;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ShapeTextView button;

    private RecyclerShapeBinding(@NonNull ShapeConstraintLayout rootView,
            @NonNull RecyclerView list, @NonNull TextView titleView,
            @NonNull ShapeTextView button) {
        this.rootView = rootView;
        this.list = list;
        this.titleView = titleView;
        this.button = button;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        // Returns the ShapeConstraintLayout from com.common.ui.widget.my.shape, not the class of
        // the same name in com.base.ui.shape that other bindings here use.
        return rootView;
    }

    @NonNull
    public static RecyclerShapeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerShapeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Nothing is attached at inflation time: the parent only lends layout params unless
        // attachToParent calls for addView, which then needs that parent to be non-null.
        View root = inflater.inflate(R.layout.recycler_shape, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerShapeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Searches run in the order list, title, button, and the first miss sets the id in the
            // exception; a layout lacking both title and button therefore reports the title.
            id = R.id.recycler_shape_list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.recycler_shape_title;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.recycler_shape_button;
            ShapeTextView button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            return new RecyclerShapeBinding((ShapeConstraintLayout) rootView, list, titleView,
                    button);
        }
        // Turns the leftover id into its resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
