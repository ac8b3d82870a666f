/*
 * Holds a MagicIndicator and a ViewPager found by id in R.layout.activity_feed_back, along with
 * the ConstraintLayout root. The inflate overloads inflate the layout and hand the root to bind.
 * bind can also be used on an existing tree, and it throws NullPointerException naming the first
 * id it cannot find. Which indicator and pager a caller links together is left to the caller.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.hoho.base.ui.navigator.MagicIndicator;
import com.jalvedex.R;

/**
 * Binding for R.layout.activity_feed_back: the views that its callers use, under a ConstraintLayout root.
 */
public final class ActivityFeedBackBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MagicIndicator indicator;

    @NonNull
    public final ViewPager viewPager;

    private ActivityFeedBackBinding(@NonNull ConstraintLayout rootView, @NonNull MagicIndicator indicator, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
        // The parent is null here, so the root's layout_width and layout_height get no
        // LayoutParams from a parent. The caller must supply params when adding the root to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFeedBackBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.indicator;
        // findChildViewById searches the views below rootView, so the root's own id is never
        // matched. A null result means the id is absent from the tree.
        MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
        if (indicator == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.view_pager;
        ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
        if (viewPager == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ActivityFeedBackBinding((ConstraintLayout) rootView, indicator, viewPager);
    }
}
