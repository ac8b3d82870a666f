/*
 * Binds a ConstraintLayout holding a SmartRefreshLayout and a RecyclerView. inflate builds
 * R.layout.refresh_list, and bind finds refresh_layout then recycler_view, throwing
 * NullPointerException naming the first one absent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RefreshListBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    public final @NonNull SmartRefreshLayout refreshLayout;
    /**
     * Found under R.id.recycler_view, a different id resource from the R.id.recyclerView used by
     * GiftPanelBinding.
     */
    public final @NonNull RecyclerView recyclerView;

    private RefreshListBinding(
        @NonNull ConstraintLayout root,
        @NonNull SmartRefreshLayout refreshLayout,
        @NonNull RecyclerView recyclerView
    ) {
        this.root = root;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RefreshListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefreshListBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The parent supplies layout params only. addView below needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.refresh_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshListBinding bind(@NonNull View rootView) {
        // Holds the id tried last, so a break leaves it naming the missing view.
        int id;
        missingId: {
            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The search covers all descendants of rootView, so the RecyclerView is found even
            // when it is nested inside the refresh layout.
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Reached only when both lookups return non-null. The root cast happens here.
            return new RefreshListBinding(
                (ConstraintLayout) rootView,
                refreshLayout,
                recyclerView
            );
        }
        // Resolves the failing id to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
