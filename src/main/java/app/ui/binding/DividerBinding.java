/*
 * Gives typed access to the history_flow TagFlowLayout and the clear_history image of
 * R.layout.divider. inflate inflates without attaching, optionally adds the root to a parent and
 * then calls bind. bind checks each id in turn, throws NullPointerException for the first absent
 * one and otherwise casts the root to ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hoho.base.ui.flowlayout.TagFlowLayout;
import com.jalvedex.R;

/**
 * Binding for R.layout.divider: the views that its callers use, under a ConstraintLayout root.
 */
public final class DividerBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TagFlowLayout historyFlow;

    @NonNull
    public final AppCompatImageView clearHistory;

    private DividerBinding(@NonNull ConstraintLayout rootView, @NonNull TagFlowLayout historyFlow, @NonNull AppCompatImageView clearHistory) {
        this.rootView = rootView;
        this.historyFlow = historyFlow;
        this.clearHistory = clearHistory;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DividerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only lends its layout params here, so the layout root is what gets bound;
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.divider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DividerBinding bind(@NonNull View rootView) {
        int id;
        // Checked before clear_history; when both are absent only history_flow is named in the
        // exception.
        id = R.id.history_flow;
        // Only the root's children and their descendants are searched, never the root view itself.
        TagFlowLayout historyFlow = ViewBindings.findChildViewById(rootView, id);
        if (historyFlow == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.clear_history;
        AppCompatImageView clearHistory = ViewBindings.findChildViewById(rootView, id);
        if (clearHistory == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Reached only after both lookups succeed; a root that is not a ConstraintLayout throws
        // ClassCastException here.
        return new DividerBinding((ConstraintLayout) rootView, historyFlow, clearHistory);
    }
}
