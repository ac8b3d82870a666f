/*
 * Holds the shape_list_app_ui_binding4 layout: a ShapeLinearLayout root and one RecyclerView found
 * by R.id.recyclerView. inflate builds the tree and calls bind, which returns the holder or throws
 * a NullPointerException naming the ID when the list is absent.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.base.ui.shape.ShapeLinearLayout;
import com.jalvedex.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShapeListBinding implements ViewBinding {
    @NonNull
    private final ShapeLinearLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    private ShapeListBinding(@NonNull ShapeLinearLayout rootView, @NonNull RecyclerView recyclerView) {
        this.root = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ShapeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShapeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // parent is passed only so layout params match it; the root is attached by addView when
        // requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.shape_list_app_ui_binding4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShapeListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root must be a ShapeLinearLayout; any other type fails here with
            // ClassCastException after the list was found.
            return new ShapeListBinding((ShapeLinearLayout) rootView, recyclerView);
        }
        // id still holds R.id.recyclerView here, the only ID searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
