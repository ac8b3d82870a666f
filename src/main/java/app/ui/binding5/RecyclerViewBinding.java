/*
 * Wraps layout ga, a ConstraintLayout holding one RecyclerView with id mm. inflate builds the
 * tree, and bind either returns both references or throws an error naming mm.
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

import app.channel.R;

public final class RecyclerViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    private RecyclerViewBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated detached, using parent only for layout params, so the returned
        // view is the layout root. A true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.ga, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.mm;
            // findChildViewById searches only the descendants of rootView. Passing the
            // RecyclerView itself as rootView would therefore not find it and would throw.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new RecyclerViewBinding((ConstraintLayout) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
