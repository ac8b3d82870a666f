/*
 * Binds the activity_countries_live layout, whose refresh layout and RecyclerView are the parts
 * callers use. inflate creates the views, and bind turns the root into a binding after finding
 * both views by id. The binding stores references only, so the caller attaches refresh listeners
 * and adapters through the public fields.
 */
package binding;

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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.activity_countries_live: the views that its callers use, under a ConstraintLayout root.
 */
public final class ActivityCountriesLiveBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    private ActivityCountriesLiveBinding(@NonNull ConstraintLayout rootView, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCountriesLiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCountriesLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params for the root. Not attaching makes inflate return the
        // root itself, and addView below does the attaching when asked.
        View root = inflater.inflate(R.layout.activity_countries_live, parent, false);
        // A true flag needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCountriesLiveBinding bind(@NonNull View rootView) {
        int id;
        // The refresh layout is resolved before the list. When both are absent the error names
        // refresh_layout, since the first failure ends bind.
        id = R.id.refresh_layout;
        SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
        if (refreshLayout == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a ConstraintLayout. The cast runs only after both lookups succeed, so
        // any other root type throws ClassCastException here.
        return new ActivityCountriesLiveBinding((ConstraintLayout) rootView, refreshLayout, recyclerView);
    }
}
