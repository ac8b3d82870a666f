/*
 * Binds a layout that holds a MagicIndicator and a ViewPager2. inflate creates the root, bind
 * finds both children by id, and the instance exposes them as fields next to the root. If either
 * child is missing, bind throws rather than returning a partial binding.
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

import api.R;

public final class IndicatorPagerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MagicIndicator indicator;

    @NonNull
    public final ViewPager2 pager;

    private IndicatorPagerBinding(@NonNull ConstraintLayout rootView,
            @NonNull MagicIndicator indicator, @NonNull ViewPager2 pager) {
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
    public static IndicatorPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching, so the parent only supplies layout params. The addView below
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.indicator_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IndicatorPagerBinding bind(@NonNull View rootView) {
        // On a missing view, leaves the block with id holding that view's id.
        int id;
        // The indicator is checked before the pager, so if both are missing the exception names
        // R.id.indicator.
        missingId: {
            id = R.id.indicator;
            MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the inflated root is not a
            // ConstraintLayout.
            return new IndicatorPagerBinding((ConstraintLayout) rootView, indicator, pager);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
