/*
 * Binds the indicator_pager layout, whose ConstraintLayout root holds a magic indicator above a
 * classic ViewPager. inflate produces the detached root and optionally adds it to a parent, then
 * bind finds both children and throws if either is missing. Consumers use the public indicator and
 * pager fields, typically to link tab selection with page changes.
 */
package app.binding2;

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

public final class IndicatorPagerBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final MagicIndicator indicator;

    @NonNull
    public final ViewPager pager;

    private IndicatorPagerBinding2(@NonNull ConstraintLayout rootLayout, @NonNull MagicIndicator indicator, @NonNull ViewPager pager) {
        this.rootLayout = rootLayout;
        this.indicator = indicator;
        this.pager = pager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static IndicatorPagerBinding2 bind(@NonNull View rootView) {
        // Order matters for the error: a missing indicator reports R.id.indicator_pager_indicator
        // even if the pager is also absent, because the pager is never looked up.
        int id = R.id.indicator_pager_indicator;
        MagicIndicator indicator = (MagicIndicator) ViewBindings.findChildViewById(rootView, id);
        if (indicator != null) {
            id = R.id.indicator_pager_pager;
            ViewPager pager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
            if (pager != null) {
                // Only this path casts the root, so a wrong root type is seen only when both
                // children exist.
                return new IndicatorPagerBinding2((ConstraintLayout) rootView, indicator, pager);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static IndicatorPagerBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent: the root gets no layout params from a parent and
        // is not added anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IndicatorPagerBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean shouldAttachToParent) {
        // attachToRoot is false so that inflate returns the layout root; the optional attach
        // follows by hand.
        View root = inflater.inflate(R.layout.indicator_pager, parent, false);
        if (shouldAttachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
