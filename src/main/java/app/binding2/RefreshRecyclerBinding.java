/*
 * Binds the refresh_recycler layout, where a SmartRefreshLayout root wraps one required
 * RecyclerView. bind casts the root, looks up the list, and throws if it is absent. The binding
 * exposes the refresh layout twice, through getRoot and container. The inflate overloads inflate
 * the layout, optionally attach it to a parent, and call bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.jalvedex.R;

public final class RefreshRecyclerBinding implements ViewBinding {
    @NonNull
    private final SmartRefreshLayout rootLayout;

    @NonNull
    public final SmartRefreshLayout container;

    @NonNull
    public final RecyclerView recyclerView;

    private RefreshRecyclerBinding(@NonNull SmartRefreshLayout rootLayout, @NonNull SmartRefreshLayout container, @NonNull RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RefreshRecyclerBinding bind(@NonNull View rootView) {
        // The cast runs before the lookup, so a root that is not a SmartRefreshLayout throws
        // ClassCastException before the missing-list check is reached.
        SmartRefreshLayout root = (SmartRefreshLayout) rootView;
        int id = R.id.refresh_recycler_list;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        // With only one required child there is no nesting; a null result is turned straight into
        // an exception naming refresh_recycler_list.
        if (recyclerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // root is passed for both rootLayout and container, so the two always match.
        return new RefreshRecyclerBinding(root, root, recyclerView);
    }

    @NonNull
    public static RefreshRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefreshRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean shouldAttachToParent) {
        // Inflated detached so the return value is the SmartRefreshLayout itself; the optional
        // attach happens by hand before binding.
        View root = inflater.inflate(R.layout.refresh_recycler, parent, false);
        if (shouldAttachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
