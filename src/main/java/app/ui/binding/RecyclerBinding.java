/*
 * Gives typed access to R.layout.recycler: a ConstraintLayout root holding a RecyclerView, a
 * divider view and a title TextView. inflate creates the layout and forwards the root to bind.
 * bind finds the three children in turn and throws NullPointerException naming the first id it
 * cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;

public final class RecyclerBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Typed as plain View, so any view class under R.id.headerDividerView satisfies the lookup.
     */
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView titleView;

    private RecyclerBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull View dividerView,
            @NonNull TextView titleView
    ) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.dividerView = dividerView;
        this.titleView = titleView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes layout params here; attachToParent true needs a non-null parent for
        // the addView below.
        final View root = inflater.inflate(R.layout.recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerBinding bind(@NonNull View rootView) {
        // Lookups run in the order R.id.contentRecyclerView, R.id.headerDividerView,
        // R.id.headerTitleView, and id keeps the last one tried. If only the title is missing, the
        // message names R.id.headerTitleView.
        int id;
        id = R.id.contentRecyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            id = R.id.headerDividerView;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView != null) {
                id = R.id.headerTitleView;
                TextView titleView = ViewBindings.findChildViewById(rootView, id);
                if (titleView != null) {
                    // The root is cast only after all three lookups succeed; a root of another
                    // class fails with ClassCastException.
                    return new RecyclerBinding(
                            (ConstraintLayout) rootView,
                            recyclerView,
                            dividerView,
                            titleView);
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
