/*
 * Gives typed access to the single RecyclerView in R.layout.countries_category. inflate inflates
 * the layout without attaching it, optionally adds it to the parent, then hands the root to bind.
 * bind finds the list by id and returns the binding, or throws NullPointerException naming the
 * missing id.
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
import com.jalvedex.R;

/**
 * Binding for R.layout.countries_category: the views that its callers use, under a ConstraintLayout root.
 */
public final class CountriesCategoryBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private CountriesCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CountriesCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CountriesCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.countries_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CountriesCategoryBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.recycler_view;
        // findChildViewById looks among the root's children and their descendants, not at the root
        // itself, and gives null when the root is not a ViewGroup.
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Reached only when the list was found; a root that is not a ConstraintLayout throws
        // ClassCastException here.
        return new CountriesCategoryBinding((ConstraintLayout) rootView, recyclerView);
    }
}
