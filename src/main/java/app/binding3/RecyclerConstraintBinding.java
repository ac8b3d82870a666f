/*
 * Binds the recycler_constraint layout, whose ConstraintLayout root must hold a RecyclerView with
 * ID recycler_list; bind resolves it and either returns the binding or throws an exception naming
 * that ID.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvedex.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerConstraintBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Filled from R.id.recycler_list, not R.id.list, and exposed without any adapter or layout
     * manager set by this class.
     */
    @NonNull
    public final RecyclerView list;

    private RecyclerConstraintBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.list = list;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerConstraintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerConstraintBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Inflating against the parent without attaching lets the layout params match it; addView
        // below attaches only on request and then needs a non-null parent.
        View root = inflater.inflate(R.layout.recycler_constraint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerConstraintBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.recycler_list;
            // A view at this ID that is not a RecyclerView fails the implicit cast with
            // ClassCastException.
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            // Built only after the lookup succeeds; the cast requires a ConstraintLayout root.
            return new RecyclerConstraintBinding((ConstraintLayout) rootView, list);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
