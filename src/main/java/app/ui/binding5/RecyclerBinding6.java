/*
 * Binds the recycler layout, whose ConstraintLayout root holds a single RecyclerView. inflate
 * creates the layout and passes its root to bind, which finds the list by id and throws if it is
 * absent.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalvedex.R;

public final class RecyclerBinding6 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private RecyclerBinding6(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerBinding6 bind(@NonNull View rootView) {
        // With only one required view, a plain if replaces the labelled block used for multi-view
        // lookups.
        int id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast only after the RecyclerView is found. A root of another type throws
        // ClassCastException here.
        return new RecyclerBinding6((ConstraintLayout) rootView, recyclerView);
    }

    @NonNull
    public static RecyclerBinding6 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerBinding6 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached so bind gets the layout root itself, and is added to
        // parent only on request. parent must then be non-null.
        View root = inflater.inflate(R.layout.recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
