/*
 * Binds R.layout.shape_recycler_layout, a ConstraintLayout root holding a RecyclerView, two plain
 * Views and a ShapeConstraintLayout. inflate builds the tree and hands it to bind. bind looks the
 * four children up by id one after another, throws on the first that is missing, and casts the
 * root only after all are found. The fields are final, so a binding always refers to the views of
 * the one tree it was built from.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.shape.ShapeConstraintLayout;

import app.R;

public final class ShapeRecyclerBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Typed only as View, so callers get no widget-specific methods without a cast.
     */
    @NonNull
    public final View overlayView;

    @NonNull
    public final ShapeConstraintLayout shapeLayout;

    @NonNull
    public final View footerView;

    /**
     * Private: instances come only from bind, after every argument has been found.
     */
    private ShapeRecyclerBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull RecyclerView recyclerView,
                                 @NonNull View overlayView,
                                 @NonNull ShapeConstraintLayout shapeLayout,
                                 @NonNull View footerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.overlayView = overlayView;
        this.shapeLayout = shapeLayout;
        this.footerView = footerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShapeRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShapeRecyclerBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.shape_recycler_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShapeRecyclerBinding bind(@NonNull View rootView) {
        // _id holds the id being searched at each step, so each failure branch reports the
        // resource name of exactly that id.
        int _id;
        _id = R.id.shapeRecyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, _id);
        if (recyclerView == null) {
            final var missingId = rootView.getResources().getResourceName(_id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Lookup order decides which error is seen. With both R.id.overlayView and R.id.footerView
        // absent, the exception names overlayView, because the search stops there.
        _id = R.id.overlayView;
        View overlayView = ViewBindings.findChildViewById(rootView, _id);
        if (overlayView == null) {
            final var missingId = rootView.getResources().getResourceName(_id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        _id = R.id.shapeLayout;
        ShapeConstraintLayout shapeLayout = ViewBindings.findChildViewById(rootView, _id);
        if (shapeLayout == null) {
            final var missingId = rootView.getResources().getResourceName(_id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        _id = R.id.footerView;
        View footerView = ViewBindings.findChildViewById(rootView, _id);
        if (footerView == null) {
            final var missingId = rootView.getResources().getResourceName(_id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Arguments follow the constructor order recyclerView, overlayView, shapeLayout,
        // footerView. Swapping the two View-typed ones would still compile.
        return new ShapeRecyclerBinding((ConstraintLayout) rootView, recyclerView, overlayView,
                shapeLayout, footerView);
    }
}
