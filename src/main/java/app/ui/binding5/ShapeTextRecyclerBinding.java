/*
 * Binds the shape_text_recycler layout: a ShapeTextView, a RecyclerView, a MultiStateView and a
 * TextView under a ShapeConstraintLayout root. inflate creates the layout and calls bind. bind
 * finds the four children in a fixed order. The first missing one ends binding with a
 * NullPointerException naming it; otherwise the binding holds all four plus the cast root.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.ui.shape.ShapeTextView;
import com.common.ui.widget.my.layout.MultiStateView;
import com.common.ui.widget.my.shape.ShapeConstraintLayout;
import com.jalvedex.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShapeTextRecyclerBinding implements ViewBinding {
    @NonNull
    private final ShapeConstraintLayout root;

    @NonNull
    public final ShapeTextView actionButton;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Stored as a plain reference; this class sets no state on it.
     */
    @NonNull
    public final MultiStateView stateView;

    @NonNull
    public final TextView emptyText;

    private ShapeTextRecyclerBinding(@NonNull ShapeConstraintLayout root, @NonNull ShapeTextView actionButton, @NonNull RecyclerView recyclerView, @NonNull MultiStateView stateView, @NonNull TextView emptyText) {
        this.root = root;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.stateView = stateView;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ShapeTextRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShapeTextRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated detached. A true attachToParent needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.shape_text_recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShapeTextRecyclerBinding bind(@NonNull View rootView) {
        // id follows the chain so the message names the first failing child. For example, if the
        // action button and list are present but the state view is not, the message names
        // text_recycler_state.
        int id;
        id = R.id.text_recycler_action;
        ShapeTextView actionButton = ViewBindings.findChildViewById(rootView, id);
        if (actionButton != null) {
            id = R.id.text_recycler_list;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = R.id.text_recycler_state;
                MultiStateView stateView = ViewBindings.findChildViewById(rootView, id);
                if (stateView != null) {
                    id = R.id.text_recycler_empty;
                    TextView emptyText = ViewBindings.findChildViewById(rootView, id);
                    if (emptyText != null) {
                        // The cast to ShapeConstraintLayout happens only after every child lookup
                        // succeeds.
                        return new ShapeTextRecyclerBinding((ShapeConstraintLayout) rootView, actionButton, recyclerView, stateView, emptyText);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
