/*
 * Binds a layout whose root is a SmartRefreshLayout wrapping a single RecyclerView. Every path to
 * an instance goes through bind, which needs only the recycler to be present. The root object
 * fills both the rootView and refreshLayout fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshRecyclerBinding implements ViewBinding {

    @NonNull
    private final SmartRefreshLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    private RefreshRecyclerBinding(@NonNull SmartRefreshLayout rootView, @NonNull RecyclerView recyclerView,
            @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RefreshRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefreshRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is left to the check below, which requires a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.refresh_recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshRecyclerBinding bind(@NonNull View rootView) {
        // With only one child to look up, a single null check takes the place of the labeled block
        // used by the multi-view bindings.
        int id = R.id.refresh_recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // findChildViewById searches only the root's children, so the refresh layout, which is the
        // root, comes from a cast instead. A root of any other type throws a ClassCastException at
        // this line.
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;
        // The same object is passed twice, so getRoot() and refreshLayout always refer to one
        // view.
        return new RefreshRecyclerBinding(refreshLayout, recyclerView, refreshLayout);
    }
}
