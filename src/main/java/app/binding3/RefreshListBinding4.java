/*
 * Binds the refresh_list layout: a ConstraintLayout root with a RecyclerView and a
 * SmartRefreshLayout. inflate delegates to inflateAndAttach, which inflates with parent only for
 * layout params, attaches on request and calls bind; bind resolves recycler_view then
 * refresh_layout and either returns the holder or throws naming the id that was missing.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.jalvedex.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RefreshListBinding4 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    private RefreshListBinding4(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView,
            @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RefreshListBinding4 inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static RefreshListBinding4 inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With a null parent, as inflate passes, no layout params are generated for the root view.
        View root = inflater.inflate(R.layout.refresh_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshListBinding4 bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds its resource id.
        int id;
        missingId: {
            id = R.id.recycler_view;
            // Same ids, in the same order, as the first two lookups in RefreshFormBinding.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // Only reached when both views exist; the root cast throws ClassCastException unless
            // the layout's root is a ConstraintLayout.
            return new RefreshListBinding4((ConstraintLayout) rootView, recyclerView,
                    refreshLayout);
        }
        // Example: if recycler_view is present and refresh_layout absent, id is
        // R.id.refresh_layout when the block is left, and the message ends in id/refresh_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
