/*
 * Binds the recycler_layout layout, whose ConstraintLayout root must contain a RecyclerView with
 * ID list. inflate builds the tree and passes it to bind, which looks up that one child. bind
 * returns the binding or throws a NullPointerException with the ID's resource name.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import api.R;

/**
 * ViewBinding for recycler_layout
 */
public final class RecyclerLayoutBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final RecyclerView list;

    private RecyclerLayoutBinding(
        @NonNull ConstraintLayout root,
        @NonNull RecyclerView list) {
        this.root = root;
        this.list = list;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerLayoutBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater apply LayoutParams while still
        // returning the new root for bind. Adding to parent is then done manually and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.recycler_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerLayoutBinding bind(@NonNull View rootView) {
        // The only required child; when it is absent no binding is created, and getResourceName
        // turns the int ID into a readable name for the message.
        int listId = R.id.list;
        RecyclerView list = ViewBindings.findChildViewById(rootView, listId);
        if (list == null) {
            String missingId = rootView.getResources().getResourceName(listId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Cast last, after the lookup succeeded; a root that is not a ConstraintLayout throws
        // ClassCastException.
        return new RecyclerLayoutBinding((ConstraintLayout) rootView, list);
    }
}
