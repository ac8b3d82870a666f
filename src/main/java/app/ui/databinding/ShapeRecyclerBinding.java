/*
 * Wraps the shape_recycler layout, whose root is a ShapeConstraintLayout holding one RecyclerView,
 * in a typed binding. inflate builds the tree and passes it to bind. bind finds the list under
 * recycler_view, throws a NullPointerException naming that id when it is absent, and otherwise
 * stores both views.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.ui.widget.my.shape.ShapeConstraintLayout;

import com.jalvedex.R;

public final class ShapeRecyclerBinding implements ViewBinding {
    /**
     * This ShapeConstraintLayout comes from com.common.ui.widget.my.shape, a different class from
     * the com.base.ui.shape one used by the other bindings, so the two types cannot stand in for
     * each other.
     */
    @NonNull
    private final ShapeConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;

    private ShapeRecyclerBinding(@NonNull ShapeConstraintLayout rootLayout,
            @NonNull RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ShapeRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShapeRecyclerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.shape_recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShapeRecyclerBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.recycler_view;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Casting the root throws ClassCastException if bind is given a view of any other type.
        return new ShapeRecyclerBinding((ShapeConstraintLayout) rootView, recyclerView);
    }
}
