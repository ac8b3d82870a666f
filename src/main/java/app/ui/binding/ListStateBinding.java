/*
 * Gives typed access to R.layout.list_state: a ConstraintLayout root holding a RecyclerView and a
 * MultiStateView. inflate builds the layout and hands the root to bind. bind finds both children
 * by id and returns a binding with both set, or throws NullPointerException naming the missing id.
 */
package app.ui.binding;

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

public final class ListStateBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MultiStateView stateView;

    private ListStateBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull MultiStateView stateView
    ) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.stateView = stateView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ListStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListStateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; attachToParent true with a null parent makes
        // addView throw NullPointerException.
        final View root = inflater.inflate(R.layout.list_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListStateBinding bind(@NonNull View rootView) {
        int id;
        // When R.id.recyclerView is missing, id is never changed to R.id.stateView, so the final
        // message names R.id.recyclerView.
        id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            id = R.id.stateView;
            MultiStateView stateView = ViewBindings.findChildViewById(rootView, id);
            if (stateView != null) {
                // The cast follows both lookups; a root that is not a ConstraintLayout fails with
                // ClassCastException.
                return new ListStateBinding(
                        (ConstraintLayout) rootView,
                        recyclerView,
                        stateView);
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
