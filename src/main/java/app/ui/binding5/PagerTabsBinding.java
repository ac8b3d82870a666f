/*
 * Binds the pager_tabs layout, a ShapeConstraintLayout root with a ViewPager, a MagicIndicator and
 * a TextView title. Both inflate overloads inflate the layout and go through bind, which resolves
 * the three children by id in the order pager, indicator, title. If any lookup fails, bind throws
 * a NullPointerException carrying the resource name of the first missing one.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.common.ui.widget.my.shape.ShapeConstraintLayout;
import com.hoho.base.ui.navigator.MagicIndicator;

import com.jalvedex.R;

public final class PagerTabsBinding implements ViewBinding {
    @NonNull
    private final ShapeConstraintLayout root;

    @NonNull
    public final ViewPager pager;

    @NonNull
    public final MagicIndicator indicator;

    @NonNull
    public final TextView title;

    private PagerTabsBinding(@NonNull ShapeConstraintLayout root, @NonNull ViewPager pager, @NonNull MagicIndicator indicator, @NonNull TextView title) {
        this.root = root;
        this.pager = pager;
        this.indicator = indicator;
        this.title = title;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PagerTabsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PagerTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout params from parent without
        // attaching it. addView below attaches the root only on request, and then parent must be
        // non-null.
        View view = inflater.inflate(R.layout.pager_tabs, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static PagerTabsBinding bind(@NonNull View rootView) {

        int id;
        missingId:
        {
            ViewPager pager = ViewBindings.findChildViewById(rootView, R.id.pager);
            if (pager == null) {
                id = R.id.pager;
                break missingId;
            }
            MagicIndicator indicator = ViewBindings.findChildViewById(rootView, R.id.indicator);
            if (indicator == null) {
                id = R.id.indicator;
                break missingId;
            }
            TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
            if (title == null) {
                id = R.id.title;
                break missingId;
            }
            // The root is cast to ShapeConstraintLayout without a check, so binding a view whose
            // root has another type throws ClassCastException, but only after all three children
            // were found.
            return new PagerTabsBinding((ShapeConstraintLayout) rootView, pager, indicator, title);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
