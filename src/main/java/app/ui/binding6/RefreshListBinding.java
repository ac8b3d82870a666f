/*
 * Binds the refresh_list layout, whose children are two text views, a RecyclerView, a
 * SmartRefreshLayout and a divider, beneath a ConstraintLayout root. Both inflate overloads hand
 * the root to bind. bind resolves the five ids one at a time and stops at the first absent view,
 * throwing NullPointerException with its resource name. Only a complete set of views reaches the
 * constructor.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.R;

public final class RefreshListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView header;

    /**
     * Found by its own id anywhere beneath the root, so this reference does not depend on whether
     * the list sits inside refreshLayout.
     */
    @NonNull
    public final RecyclerView list;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * header and footer are both AppCompatTextView, so swapping their ids in bind would compile
     * and silently exchange them.
     */
    @NonNull
    public final AppCompatTextView footer;

    @NonNull
    public final View divider;

    private RefreshListBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView header, @NonNull RecyclerView list,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull AppCompatTextView footer,
            @NonNull View divider) {
        this.rootView = rootView;
        this.header = header;
        this.list = list;
        this.refreshLayout = refreshLayout;
        this.footer = footer;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RefreshListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefreshListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // At this step the parent only lends layout params; the view joins the parent through
        // addView below when attachToParent is true, and that path needs a non-null parent.
        View root = inflater.inflate(R.layout.refresh_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.refresh_header;
            AppCompatTextView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.refresh_list_view;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            // Reaching this search means header and list were found; if refresh_layout is missing,
            // id stays R.id.refresh_layout, and footer and divider are never searched.
            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.refresh_footer;
            AppCompatTextView footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            id = R.id.refresh_divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // Casting rootView to ConstraintLayout ties bind to that root type; any other root
            // fails with ClassCastException.
            return new RefreshListBinding((ConstraintLayout) rootView, header, list, refreshLayout,
                    footer, divider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
