/*
 * Gives typed access to the list and its empty-state text in the shop top fragment layout, which
 * has a ConstraintLayout root. Inflation goes through bind. bind needs both recycler_list and
 * empty_text to be present and otherwise throws, naming the one that is absent.
 */
package app.ui.binding5;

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

import app.R;

/**
 * View binding for the {@code fragment_shop_top} layout.
 */
public final class RecyclerTextBinding2 implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final TextView emptyText;

    private RecyclerTextBinding2(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerList, @NonNull TextView emptyText) {
        this.rootView = rootView;
        this.recyclerList = recyclerList;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerTextBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerTextBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed for layout params only. Attaching is done on the next line when
        // requested, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_shop_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerTextBinding2 bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        // Example: if recycler_list is present but empty_text is not, the second lookup returns
        // null. The break leaves id equal to R.id.empty_text, and the thrown message ends with
        // that entry name.
        missingId: {
            id = R.id.recycler_list;
            RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
            if (recyclerList == null) {
                break missingId;
            }

            id = R.id.empty_text;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            // Reached only when both lookups succeed. The root cast assumes the layout's top
            // element is a ConstraintLayout.
            return new RecyclerTextBinding2((ConstraintLayout) rootView, recyclerList, emptyText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
