/*
 * Inflates or binds R.layout.o3 and keeps the RecyclerView with id t4 under a ConstraintLayout
 * root. Both inflate overloads end in bind, which throws if t4 is absent.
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

public final class RecyclerListBinding3 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView listView;

    private RecyclerListBinding3(@NonNull ConstraintLayout rootView, @NonNull RecyclerView listView) {
        this.rootView = rootView;
        this.listView = listView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root's layout params come from no parent
     * until the caller adds it somewhere.
     */
    @NonNull
    public static RecyclerListBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerListBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent gives layout params only; attachToParent true then needs a non-null parent
        // for addView.
        View root = inflater.inflate(R.layout.o3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerListBinding3 bind(@NonNull View rootView) {
        int id = R.id.t4;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        // A missing t4 aborts with a NullPointerException naming it.
        if (recyclerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires the inflated or passed root to be a ConstraintLayout, otherwise
        // ClassCastException.
        return new RecyclerListBinding3((ConstraintLayout) rootView, recyclerView);
    }
}
