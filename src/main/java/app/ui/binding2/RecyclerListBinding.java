/*
 * Gives typed access to the single RecyclerView in the recycler_list_app_ui_binding2 layout. Both
 * inflate overloads create the tree and route it through bind, which checks for rv_list before
 * wrapping the root.
 */
package app.ui.binding2;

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
 * Binding for R.layout.recycler_list_app_ui_binding2: the views that its callers use, under a ConstraintLayout root.
 */
public final class RecyclerListBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvList;

    private RecyclerListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvList) {
        this.rootView = rootView;
        this.rvList = rvList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets parent shape the layout params, while the addView call
        // below does the attaching and needs a non-null parent.
        View root = inflater.inflate(R.layout.recycler_list_app_ui_binding2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerListBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.rv_list;
        // When rv_list is absent, getResourceName turns the numeric ID into its full
        // package:id/rv_list resource name for the exception text.
        RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
        if (rvList == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new RecyclerListBinding((ConstraintLayout) rootView, rvList);
    }
}
