/*
 * Gives typed access to the icon, indicator and pager of the indicator_pager_link layout. Both
 * inflate overloads end in bind, which looks up the three children by id in a fixed order and
 * stops at the first one it cannot find. A built instance therefore always holds three non-null
 * views. A missing child raises NullPointerException naming its id, and a root of another class
 * raises ClassCastException at the constructor cast.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.base.ui.shape.ShapeConstraintLayout;
import com.hoho.base.ui.navigator.MagicIndicator;

import app.R;

/**
 * Binds R.layout.indicator_pager_link: an icon, a MagicIndicator and a ViewPager2 under a
 * ShapeConstraintLayout root from com.base.ui.shape.
 */
public final class IndicatorPagerBinding implements ViewBinding {
    @NonNull
    private final ShapeConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final MagicIndicator indicator;

    @NonNull
    public final ViewPager2 pager;

    private IndicatorPagerBinding(@NonNull ShapeConstraintLayout rootView,
            @NonNull AppCompatImageView icon, @NonNull MagicIndicator indicator,
            @NonNull ViewPager2 pager) {
        this.rootView = rootView;
        this.icon = icon;
        this.indicator = indicator;
        this.pager = pager;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IndicatorPagerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IndicatorPagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here lets the parent still supply layout params, and attachment is left to
        // the addView below; attachToParent true needs a non-null parent, since addView is called
        // on it.
        View root = inflater.inflate(R.layout.indicator_pager_link, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IndicatorPagerBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Each id is stored before its lookup, so after a break id still names the view that
            // was not found; findChildViewById searches only the views below the root and returns
            // null when none matches.
            id = R.id.pager_icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.pager_indicator;
            MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.pager_view;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            return new IndicatorPagerBinding((ShapeConstraintLayout) rootView, icon, indicator,
                    pager);
        }
        // getResourceName turns the int id into a readable name, such as one ending in
        // id/pager_indicator when the icon is present but the indicator is not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
