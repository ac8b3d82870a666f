/*
 * Binds the grid list layout, a ConstraintLayout root holding one RecyclerView, either by
 * inflating it or by taking an already inflated root. Both inflate overloads funnel into bind,
 * which is the only place the child lookup and the missing-view check happen.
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

public final class GridListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView listView;

    private GridListBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RecyclerView listView) {
        this.rootLayout = rootView;
        this.listView = listView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static GridListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GridListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment is left to the next step so the view joins parent only when asked; in that
        // case parent must be non-null.
        View root = inflater.inflate(R.layout.grid_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GridListBinding bind(@NonNull View rootView) {
        int id = R.id.grid_list_view;
        RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        // With a single required child a plain null check does the job of the labelled block used
        // elsewhere; the thrown message carries the resource name of grid_list_view.
        if (listView == null) {
            final String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root cast comes after the child lookup, so a wrong root class is reported only once
        // the list has been found.
        return new GridListBinding((ConstraintLayout) rootView, listView);
    }
}
