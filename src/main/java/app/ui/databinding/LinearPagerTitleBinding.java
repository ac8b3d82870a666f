/*
 * Gives typed access to the container frame, the ViewPager and the title text of the
 * linear_pager_title layout. The inflate overloads build the view tree and pass its root to bind.
 * bind resolves the three views by id and wraps them, with the root, in one binding. Code that
 * already has the inflated root can call bind directly.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.jalvedex.R;

/**
 * Binding for R.layout.linear_pager_title: the views that its callers use, under a ConstraintLayout root.
 */
public final class LinearPagerTitleBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ViewPager pager;

    @NonNull
    public final TextView title;

    private LinearPagerTitleBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container, @NonNull ViewPager pager, @NonNull TextView title) {
        this.rootView = rootView;
        this.container = container;
        this.pager = pager;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LinearPagerTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LinearPagerTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params for the root, and not attaching here means the call
        // returns the root itself, which is the view bind expects.
        View root = inflater.inflate(R.layout.linear_pager_title, parent, false);
        // With attachToParent true the parent must be non-null. The one-argument inflate always
        // passes false, so it never reaches addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinearPagerTitleBinding bind(@NonNull View rootView) {
        // Ids are checked in the order container, pager, title. The first one not found stops
        // binding with a NullPointerException that carries its full resource name. For example, a
        // layout with a container but no R.id.pager reports the pager and never looks for the
        // title.
        int id;
        id = R.id.container;
        FrameLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.pager;
        ViewPager pager = ViewBindings.findChildViewById(rootView, id);
        if (pager == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires the layout's root to be a ConstraintLayout. Any other root type throws
        // ClassCastException, and only after every child lookup has passed.
        return new LinearPagerTitleBinding((ConstraintLayout) rootView, container, pager, title);
    }
}
