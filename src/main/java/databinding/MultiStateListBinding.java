/*
 * Binds a RecyclerView and a MultiStateView from R.layout.multi_state_list_databinding under a
 * ConstraintLayout root. inflate inflates the layout, attaches it by hand when asked, and then
 * calls bind. bind resolves recycler_view and then status_view, throwing NullPointerException with
 * the first missing resource name. The binding holds both views side by side and does not itself
 * switch between them.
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
import com.common.ui.widget.my.layout.MultiStateView;
import com.jalvedex.R;

/**
 * Binding for R.layout.multi_state_list_databinding: the views that its callers use, under a ConstraintLayout root.
 */
public final class MultiStateListBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * This is a separate child of the root, not a wrapper found around the list. Both views are
     * looked up directly below the same root.
     */
    @NonNull
    public final MultiStateView statusView;

    private MultiStateListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView, @NonNull MultiStateView statusView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.statusView = statusView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MultiStateListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MultiStateListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.multi_state_list_databinding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MultiStateListBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.status_view;
        // status_view is checked only after recycler_view was found. A layout lacking both views
        // reports recycler_view.
        MultiStateView statusView = ViewBindings.findChildViewById(rootView, id);
        if (statusView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Arguments follow the field order, the list and then the status view. The root must be a
        // ConstraintLayout for this cast to succeed.
        return new MultiStateListBinding((ConstraintLayout) rootView, recyclerView, statusView);
    }
}
