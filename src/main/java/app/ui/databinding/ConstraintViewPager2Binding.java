/*
 * Keeps the ViewPager2 of the constraint_view_pager2 layout together with the layout's root.
 * Either inflate overload builds the views and hands the root to bind, which finds the pager by id
 * and creates the binding. Callers that already hold an inflated root call bind directly. The
 * binding only holds the two final references and adds no listeners.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.jalvedex.R;

/**
 * Binding for R.layout.constraint_view_pager2: the views that its callers use, under a ConstraintLayout root.
 */
public final class ConstraintViewPager2Binding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ViewPager2 pager;

    private ConstraintViewPager2Binding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 pager) {
        this.rootView = rootView;
        this.pager = pager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConstraintViewPager2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConstraintViewPager2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent lets the root take layout params from that parent, while attachToRoot
        // false makes inflate return the layout root itself rather than the parent, which is the
        // view bind needs.
        View root = inflater.inflate(R.layout.constraint_view_pager2, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, so in that case the parent must not be
            // null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConstraintViewPager2Binding bind(@NonNull View rootView) {
        int id;
        id = R.id.pager;
        ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
        if (pager == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ConstraintViewPager2Binding((ConstraintLayout) rootView, pager);
    }
}
