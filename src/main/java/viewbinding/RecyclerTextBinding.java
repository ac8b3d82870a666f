/*
 * Inflates recycler_text and binds its two required children. Both inflate overloads end in bind,
 * which finds each child by ID and throws NullPointerException naming the first ID it cannot find.
 * Otherwise bind casts the root to ConstraintLayout and keeps the views in final fields.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalvedex.R;

/**
 * Binding for R.layout.recycler_text: the views that its callers use, under a ConstraintLayout root.
 */
public final class RecyclerTextBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final TextView emptyText;

    private RecyclerTextBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerList, @NonNull TextView emptyText) {
        this.rootView = rootView;
        this.recyclerList = recyclerList;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false lets parent supply only layout params. Attaching is
        // done by hand in the next step, so attachToParent true with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.recycler_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerTextBinding bind(@NonNull View rootView) {
        int id;
        // recycler_list is checked before empty_text, so when both are absent the message names
        // recycler_list, in the package:type/entry form that getResourceName returns.
        id = R.id.recycler_list;
        RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
        if (recyclerList == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.empty_text;
        TextView emptyText = ViewBindings.findChildViewById(rootView, id);
        if (emptyText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // A root of any other type throws ClassCastException here, and only after both lookups
        // have succeeded.
        return new RecyclerTextBinding((ConstraintLayout) rootView, recyclerList, emptyText);
    }
}
