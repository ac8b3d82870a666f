/*
 * Wraps the recycler_list layout: a RecyclerView, three TextViews and a plain View, all under a
 * ConstraintLayout root. inflate creates the views and hands them to bind. bind searches the five
 * ids in order and either returns a binding holding all five or throws NullPointerException naming
 * the first one that is absent.
 */
package app.ui.binding6;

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

public final class RecyclerListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView list;

    /**
     * firstText, secondText and thirdText have the same type, so only the ids in bind tell them
     * apart.
     */
    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    /**
     * Typed as plain View, so a widget of any class that carries the divider id satisfies the
     * lookup.
     */
    @NonNull
    public final View divider;

    private RecyclerListBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView list, @NonNull TextView firstText,
            @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull View divider) {
        this.rootView = rootView;
        this.list = list;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with false gives the root the parent's layout params without
        // adding it; the addView below adds it only on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.recycler_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.recycler_list_view;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            // If the list is found but this text is not, the block exits with id holding
            // R.id.recycler_first_text, and the three remaining ids are not searched.
            id = R.id.recycler_first_text;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.recycler_second_text;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.recycler_third_text;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = R.id.recycler_divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout; a root of another class throws
            // ClassCastException here even after all five lookups succeeded.
            return new RecyclerListBinding((ConstraintLayout) rootView, list, firstText,
                    secondText, thirdText, divider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
