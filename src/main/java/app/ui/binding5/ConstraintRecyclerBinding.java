/*
 * Binds the constraint_recycler layout, a ConstraintLayout root holding one RecyclerView with id
 * recyclerView. Both inflate overloads inflate the layout and pass the result to bind, which is
 * also the entry point for a view inflated elsewhere.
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

import com.jalvedex.R;

public final class ConstraintRecyclerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    private ConstraintRecyclerBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ConstraintRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConstraintRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When parent is non-null, it is passed only so the inflated root gets layout params from
        // it. Attaching happens on the next lines, and a true attachToParent with a null parent
        // throws at addView.
        View view = inflater.inflate(R.layout.constraint_recycler, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ConstraintRecyclerBinding bind(@NonNull View rootView) {

        int id;
        missingId:
        {
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
            if (recyclerView == null) {
                id = R.id.recyclerView;
                break missingId;
            }
            // The root is cast to ConstraintLayout without a check, so binding a view whose root
            // is another type throws ClassCastException after the child lookup succeeds.
            return new ConstraintRecyclerBinding((ConstraintLayout) rootView, recyclerView);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
