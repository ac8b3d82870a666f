/*
 * Pairs the RecyclerView and TextView of layout d3 with their ConstraintLayout root. inflate
 * creates the tree and bind fetches om, then tq, building the binding only when both exist.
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

import app.channel.R;

public final class RecyclerTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textView;

    private RecyclerTextBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView recyclerView,
            @NonNull TextView textView) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RecyclerTextBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, layout params declared on the root are not generated during
        // inflation; the three-argument form with a parent avoids that.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.d3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerTextBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block acts as a single exit for failures. Any null lookup breaks to the
        // error code with id naming the missing view; for example, a layout lacking tq yields a
        // message ending in id/tq.
        missingId: {
            id = R.id.om;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tq;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // Only here is rootView cast, so a root of another class fails with ClassCastException
            // rather than the missing-view error.
            return new RecyclerTextBinding((ConstraintLayout) rootView, recyclerView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
