/*
 * Binds the single RecyclerView of its layout under a ShapeFrameLayout root. inflate creates the
 * tree and calls bind. bind finds the list and fails with its resource name if it is absent.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvedex.R;
import com.base.ui.shape.ShapeFrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShapeRecyclerBinding implements ViewBinding {
    @NonNull
    private final ShapeFrameLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    private ShapeRecyclerBinding(@NonNull ShapeFrameLayout root, @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ShapeFrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ShapeRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShapeRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so attachToParent alone decides whether the root joins
        // parent, which must then be non-null.
        View root = inflater.inflate(R.layout.shape_recycler_app_ui_binding5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShapeRecyclerBinding bind(@NonNull View rootView) {
        // With only one required child, no nesting is needed. A root that is not a ViewGroup also
        // ends in this throw, because the lookup returns null.
        int id = R.id.shape_recycler_list;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a ShapeFrameLayout, or this cast throws ClassCastException. The cast is
        // reached only after the list is found.
        return new ShapeRecyclerBinding((ShapeFrameLayout) rootView, recyclerView);
    }
}
