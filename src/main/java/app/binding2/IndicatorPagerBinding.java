/*
 * Binds R.layout.indicator_pager_layout, a ConstraintLayout root with a MagicIndicator and a
 * ViewPager beneath it. bind resolves both children by id in a fixed order and throws on the first
 * one missing. Callers therefore get either a binding with every field set or an exception.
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

import app.R;

public final class IndicatorPagerBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MagicIndicator indicator;

    @NonNull
    public final ViewPager pager;

    private IndicatorPagerBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull MagicIndicator indicator,
                                  @NonNull ViewPager pager) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.pager = pager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IndicatorPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IndicatorPagerBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.indicator_pager_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IndicatorPagerBinding bind(@NonNull View rootView) {
        // _id is reused for each lookup, so the failure branch always reports the id that was just
        // searched.
        int _id;
        _id = R.id.indicator;
        MagicIndicator indicator = ViewBindings.findChildViewById(rootView, _id);
        if (indicator == null) {
            final var missingId = rootView.getResources().getResourceName(_id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Reached only when the indicator was found. If both views are missing, the exception
        // names R.id.indicator, not R.id.pager.
        _id = R.id.pager;
        ViewPager pager = ViewBindings.findChildViewById(rootView, _id);
        if (pager == null) {
            final var missingId = rootView.getResources().getResourceName(_id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast happens after both lookups, so a wrong root type is reported only once both
        // children exist.
        return new IndicatorPagerBinding((ConstraintLayout) rootView, indicator, pager);
    }
}
