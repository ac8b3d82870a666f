/*
 * Gives typed access to the recommendation list, its title and its divider in R.layout.separator.
 * inflate inflates without attaching, optionally adds the root to a parent and passes it to bind.
 * bind looks up the three ids in order, throws NullPointerException naming the first one absent,
 * and casts the root to ConstraintLayout.
 */
package app.ui.binding;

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
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Binding for R.layout.separator: the views that its callers use, under a ConstraintLayout root.
 */
public final class SeparatorBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recommendList;

    @NonNull
    public final AppCompatTextView recommendTitle;

    @NonNull
    public final View recommendDivider;

    private SeparatorBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recommendList, @NonNull AppCompatTextView recommendTitle, @NonNull View recommendDivider) {
        // The order of these assignments has no effect; every field is final and set before the
        // constructor returns.
        this.recommendDivider = recommendDivider;
        this.recommendTitle = recommendTitle;
        this.rootView = rootView;
        this.recommendList = recommendList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SeparatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SeparatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToParent false the parent only provides layout params, so the returned view
        // is the layout root; a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.separator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SeparatorBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.recommend_list;
        // findChildViewById searches below the root, not the root itself, and gives null when the
        // root is not a ViewGroup.
        RecyclerView recommendList = ViewBindings.findChildViewById(rootView, id);
        if (recommendList == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // This lookup and the next name their ids inline instead of through id, yet the message
        // keeps the same package:id/entry form.
        AppCompatTextView recommendTitle = ViewBindings.findChildViewById(rootView, R.id.recommend_title);
        if (recommendTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.recommend_title)));
        }

        // Typed as plain View, so any widget carrying recommend_divider satisfies the check.
        View recommendDivider = ViewBindings.findChildViewById(rootView, R.id.recommend_divider);
        if (recommendDivider == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.recommend_divider)));
        }

        // Reached only when all three views exist; a root that is not a ConstraintLayout throws
        // ClassCastException here.
        return new SeparatorBinding((ConstraintLayout) rootView, recommendList, recommendTitle, recommendDivider);
    }
}
