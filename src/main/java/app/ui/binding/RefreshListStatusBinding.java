/*
 * Binds a ConstraintLayout root that holds a RecyclerView, a StatusView and a SmartRefreshLayout.
 * The inflate overloads and a direct bind call all build the object in bind, which looks up the
 * three children by id in order and throws on the first one that is missing. The contentLayout
 * field is not a separate child: it is the root itself, so getRoot and contentLayout return the
 * same object.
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

import app.R;

import com.hoho.base.ui.widget.StatusView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshListStatusBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Holds the same object that getRoot returns; bind fills it from a cast of the root, not from
     * an id lookup.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final StatusView statusView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    private RefreshListStatusBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView,
            @NonNull ConstraintLayout contentLayout, @NonNull StatusView statusView,
            @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.statusView = statusView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RefreshListStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefreshListStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false lets a given parent supply layout params; the view is
        // attached just below only when asked, and then parent must not be null.
        View root = inflater.inflate(R.layout.refresh_list_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshListStatusBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // findChildViewById searches the root's children, so the content layout, which is the
            // root view itself, is taken by cast. A root of another type fails here with a
            // ClassCastException, before the status_view lookup.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.status_view;
            StatusView statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // This is reached only after all three lookups succeed; the root is cast a second time
            // for the rootView field.
            return new RefreshListStatusBinding((ConstraintLayout) rootView, recyclerView, contentLayout, statusView,
                    refreshLayout);
        }
        // If, say, recycler_view is found but status_view is not, id holds R.id.status_view at the
        // break, so the message names status_view and refresh_layout is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
