/*
 * Binds the root ConstraintLayout of the pager layout to two required children: a MagicIndicator
 * and a ViewPager2. inflate creates the views and delegates to bind. bind resolves the indicator
 * first, then the pager, and builds the binding only after both lookups succeed; otherwise it
 * throws with the missing view's resource name. The binding holds references only and does not
 * connect the indicator to the pager.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.hoho.base.ui.navigator.MagicIndicator;

import com.jalvedex.R;

public final class IndicatorPagerBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MagicIndicator indicator;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Private, so instances come only from bind, after every argument has been checked for null.
     */
    private IndicatorPagerBinding2(@NonNull ConstraintLayout rootView,
            @NonNull MagicIndicator indicator, @NonNull ViewPager2 viewPager) {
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
    public static IndicatorPagerBinding2 inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IndicatorPagerBinding2 inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the layout's own root, not the
        // parent, which is what bind expects.
        View root = inflater.inflate(R.layout.indicator_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IndicatorPagerBinding2 bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one ends in the exception below.
        int id;
        missingId: {
            id = R.id.indicator;
            // Searches the children under rootView for this ID and returns null when no child has
            // it; a null result takes the break below.
            MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new IndicatorPagerBinding2((ConstraintLayout) rootView, indicator, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
