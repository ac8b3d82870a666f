/*
 * Binds the coordinator_pager layout, whose CoordinatorLayout root holds a magic indicator, a
 * ViewPager2 and a live rank banner. Either inflate overload inflates the layout detached,
 * optionally adds it to a parent, and passes the root to bind. bind looks up each required child
 * and throws on the first one it cannot find. Callers then reach the children through the public
 * final fields, which are never null once a binding exists.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.hoho.base.ui.navigator.MagicIndicator;
import com.module.livepull.ui.widget.MainLiveRankBannerView;

import com.jalvedex.R;

public final class CoordinatorPagerBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootLayout;

    @NonNull
    public final MagicIndicator indicator;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final MainLiveRankBannerView bannerView;

    private CoordinatorPagerBinding(@NonNull CoordinatorLayout rootLayout, @NonNull MagicIndicator indicator, @NonNull ViewPager2 viewPager, @NonNull MainLiveRankBannerView bannerView) {
        this.rootLayout = rootLayout;
        this.indicator = indicator;
        this.viewPager = viewPager;
        this.bannerView = bannerView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CoordinatorPagerBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a nested check falls through it names the
        // first missing view. For example, if the indicator is found but the pager is not, id is
        // still R.id.coordinator_pager_pager, and the message names that resource.
        int id = R.id.coordinator_pager_indicator;
        MagicIndicator indicator = (MagicIndicator) ViewBindings.findChildViewById(rootView, id);
        if (indicator != null) {
            id = R.id.coordinator_pager_pager;
            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (viewPager != null) {
                id = R.id.coordinator_pager_banner;
                MainLiveRankBannerView bannerView = (MainLiveRankBannerView) ViewBindings.findChildViewById(rootView, id);
                if (bannerView != null) {
                    // The root is cast only after all three children are found, so a root of the
                    // wrong type shows up as a ClassCastException only when the layout is
                    // otherwise complete.
                    return new CoordinatorPagerBinding((CoordinatorLayout) rootView, indicator, viewPager, bannerView);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CoordinatorPagerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the root comes back detached and without layout params
        // derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CoordinatorPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean shouldAttachToParent) {
        // Passing false to the inflater still lets a non-null parent supply layout params for the
        // root. Attaching is then done by hand, so bind always receives the layout's own root
        // rather than the parent.
        View root = inflater.inflate(R.layout.coordinator_pager, parent, false);
        if (shouldAttachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
