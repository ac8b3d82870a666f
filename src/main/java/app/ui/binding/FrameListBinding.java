/*
 * Gives typed access to R.layout.frame_list: a FrameLayout root holding a RecyclerView and a
 * MultiStateView. inflate inflates the layout and passes the root to bind. bind finds both
 * children by id and throws NullPointerException naming the first missing id; otherwise it builds
 * the binding with both fields set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.ui.widget.my.layout.MultiStateView;

import com.jalvedex.R;

public final class FrameListBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MultiStateView stateView;

    private FrameListBinding(
            @NonNull FrameLayout rootLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull MultiStateView stateView
    ) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.stateView = stateView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FrameListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Here parent, when given, only supplies layout params; attachToParent true with a null
        // parent makes the addView below throw NullPointerException.
        final View root = inflater.inflate(R.layout.frame_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameListBinding bind(@NonNull View rootView) {
        int id;
        // The RecyclerView is found under R.id.frameRecyclerView. id keeps the last id tried, so
        // if R.id.multiStateView is missing, the final throw names it.
        id = R.id.frameRecyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            id = R.id.multiStateView;
            MultiStateView stateView = ViewBindings.findChildViewById(rootView, id);
            if (stateView != null) {
                // The root is cast to FrameLayout only after both lookups, so a root of another
                // class fails with ClassCastException, not the missing-view message.
                return new FrameListBinding(
                        (FrameLayout) rootView,
                        recyclerView,
                        stateView);
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
