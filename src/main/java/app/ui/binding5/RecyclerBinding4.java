/*
 * Wraps a layout whose ConstraintLayout root contains one RecyclerView with id recyclerView.
 * inflate builds the root detached and adds it to a parent only when asked. bind verifies the list
 * exists before building the binding.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * id/recyclerView -> RecyclerView
 */
public final class RecyclerBinding4 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private RecyclerBinding4(
            @NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerBinding4 inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the caller places getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerBinding4 inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false so bind gets the layout root, not the parent.
        View root = inflater.inflate(app.R.layout.recycler_layout2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerBinding4 bind(@NonNull View rootView) {
        int resId;
        resId = app.R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, resId);
        if (recyclerView != null) {
            // The cast requires a ConstraintLayout root and runs only once the list is found.
            return new RecyclerBinding4((ConstraintLayout) rootView, recyclerView);
        }
        // With a single lookup, this message can only name recyclerView.
        String missingId = rootView.getResources().getResourceName(resId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
