/*
 * Binds the single RecyclerView in R.layout.layout_linear_recycler under its ConstraintLayout
 * root. Both inflate overloads go through bind. bind finds recycler_view below the root or throws
 * NullPointerException naming it, and it requires the root to be a ConstraintLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalvedex.R;

/**
 * Binding for R.layout.layout_linear_recycler: the views that its callers use, under a ConstraintLayout root.
 */
public final class LayoutLinearRecyclerBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private LayoutLinearRecyclerBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLinearRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated detached and without parent-derived layout params.
        // The caller decides how and where to add it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLinearRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_linear_recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLinearRecyclerBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The RecyclerView is handed over with no adapter or layout manager set here; those remain
        // the caller's job.
        return new LayoutLinearRecyclerBinding((ConstraintLayout) rootView, recyclerView);
    }
}
