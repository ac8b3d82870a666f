/*
 * Exposes the views of the search_page layout as typed fields, built by bind from an already
 * inflated tree or by inflate, which inflates the layout and then calls bind. bind checks eight
 * children in a fixed order and throws, naming the first missing id, as soon as one is absent. Two
 * of those children, toolbar and content, are wrapped in their own DividerBinding and
 * SeparatorBinding, so their inner views are reached through those nested objects rather than
 * through fields here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.ui.widget.my.layout.StatusView;
import com.hoho.base.ui.widget.MyTextInputEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.jalvedex.R;

public final class SearchPageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final MyTextInputEditText searchInput;

    @NonNull
    public final ImageView clearIcon;

    @NonNull
    public final RecyclerView resultList;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView emptyText;

    /**
     * Nested binding built over the view with id toolbar, and the children of that view are
     * reached through this object's own fields.
     */
    @NonNull
    public final DividerBinding toolbarBinding;

    /**
     * Nested binding built over the view with id content, made the same way as toolbarBinding.
     */
    @NonNull
    public final SeparatorBinding contentBinding;

    @NonNull
    public final StatusView statusView;

    private SearchPageBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull MyTextInputEditText searchInput,
            @NonNull ImageView clearIcon,
            @NonNull RecyclerView resultList,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull TextView emptyText,
            @NonNull DividerBinding toolbarBinding,
            @NonNull SeparatorBinding contentBinding,
            @NonNull StatusView statusView
    ) {
        this.rootLayout = rootLayout;
        this.searchInput = searchInput;
        this.clearIcon = clearIcon;
        this.resultList = resultList;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
        this.toolbarBinding = toolbarBinding;
        this.contentBinding = contentBinding;
        this.statusView = statusView;
    }

    @NonNull
    public static SearchPageBinding bind(@NonNull View rootView) {
        // Lookups run in the order of the nested blocks below, and viewId is reassigned before
        // each one so the error path after them can report the id that failed.
        int viewId = R.id.search_input;
        MyTextInputEditText searchInput = (MyTextInputEditText) ViewBindings.findChildViewById(rootView, viewId);
        if (searchInput != null) {
            viewId = R.id.clear_icon;
            ImageView clearIcon = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
            if (clearIcon != null) {
                viewId = R.id.result_list;
                RecyclerView resultList = (RecyclerView) ViewBindings.findChildViewById(rootView, viewId);
                if (resultList != null) {
                    viewId = R.id.refresh_layout;
                    SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, viewId);
                    if (refreshLayout != null) {
                        viewId = R.id.empty_text;
                        TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                        if (emptyText != null) {
                            viewId = R.id.toolbar;
                            // Looked up as a plain View because it goes straight to
                            // DividerBinding.bind, which works on that view's own children. That
                            // call runs before content and status_view are checked, so any error
                            // it raises comes ahead of a report about those two.
                            View toolbarView = ViewBindings.findChildViewById(rootView, viewId);
                            if (toolbarView != null) {
                                DividerBinding toolbarBinding = DividerBinding.bind(toolbarView);
                                viewId = R.id.content;
                                View contentView = ViewBindings.findChildViewById(rootView, viewId);
                                if (contentView != null) {
                                    SeparatorBinding contentBinding = SeparatorBinding.bind(contentView);
                                    viewId = R.id.status_view;
                                    StatusView statusView = (StatusView) ViewBindings.findChildViewById(rootView, viewId);
                                    if (statusView != null) {
                                        // The root is cast to ConstraintLayout only here, after
                                        // all eight lookups succeed, so a root of the wrong class
                                        // shows up as ClassCastException only when every child
                                        // exists.
                                        return new SearchPageBinding(
                                                (ConstraintLayout) rootView,
                                                searchInput,
                                                clearIcon,
                                                resultList,
                                                refreshLayout,
                                                emptyText,
                                                toolbarBinding,
                                                contentBinding,
                                                statusView
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // viewId still holds the id whose lookup returned null, for example R.id.status_view when
        // only that view is absent, and getResourceName turns it into the name used in the
        // message.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SearchPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchPageBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates without attaching so the returned view is the layout root that bind needs.
        // attachToParent set to true then adds that root to parent by hand, which requires parent
        // to be non-null.
        View rootView = inflater.inflate(R.layout.search_page, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
