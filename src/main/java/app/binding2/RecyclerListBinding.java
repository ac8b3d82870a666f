/*
 * Binds R.layout.recycler_list_layout_app_binding2, a ConstraintLayout root with a RecyclerView
 * found under R.id.recyclerListView. Both inflate overloads build the tree and pass it to bind.
 * bind resolves the list, throws if it is absent, and only then casts the root.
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

import app.R;

public final class RecyclerListBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private RecyclerListBinding(@NonNull ConstraintLayout rootView,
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
    public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent lets the inflater give the root layout params. Attaching is left to
        // the branch below, so it happens only when asked.
        View root = inflater.inflate(R.layout.recycler_list_layout_app_binding2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerListBinding bind(@NonNull View rootView) {
        int _id;
        _id = R.id.recyclerListView;
        // A null result means no view below the root carries this id. The message then uses the
        // id's resource name, so the missing view can be identified in the layout.
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, _id);
        if (recyclerView == null) {
            final var missingId = rootView.getResources().getResourceName(_id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new RecyclerListBinding((ConstraintLayout) rootView, recyclerView);
    }
}
