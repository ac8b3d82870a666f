/*
 * Binds a layout that holds a text view and two RecyclerViews under a ConstraintLayout root.
 * inflate creates the view tree and passes it to bind. bind resolves the three required ids in
 * order and throws NullPointerException naming the first missing one, so every public field of a
 * returned binding is non-null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalvedex.R;

/**
 * Binding for R.layout.recycler_list_databinding: the views that its callers use, under a ConstraintLayout root.
 */
public final class RecyclerListBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView emptyText;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final RecyclerView recyclerView;

    private RecyclerListBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView emptyText, @NonNull RecyclerView listView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.emptyText = emptyText;
        this.listView = listView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is returned unattached and without layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is given false and attachToParent is applied by hand, so the method always
        // returns the inflated root while parent, when given, still supplies layout params. parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.recycler_list_databinding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerListBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.empty_text;
        AppCompatTextView emptyText = ViewBindings.findChildViewById(rootView, id);
        if (emptyText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.list_view;
        RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
        if (listView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Lookups stop at the first failure. For example, a layout missing both list_view and
        // recycler_view reports only list_view.
        id = R.id.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // This throws ClassCastException when the inflated root is not a ConstraintLayout.
        return new RecyclerListBinding((ConstraintLayout) rootView, emptyText, listView, recyclerView);
    }
}
