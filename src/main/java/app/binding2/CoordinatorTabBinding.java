/*
 * Binds the coordinator_tab layout, whose CoordinatorLayout root holds an app bar, a magic
 * indicator, a classic ViewPager and a rank banner. inflate builds the detached view tree and
 * optionally adds it to a parent, then bind resolves the four required children in a fixed order
 * and throws naming the first one missing. The root is exposed twice, once through getRoot and
 * once through the public container field.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.hoho.base.ui.navigator.MagicIndicator;
import com.module.livepull.ui.widget.MainLiveRankBannerView;

import com.jalvedex.R;

public final class CoordinatorTabBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootLayout;

    /**
     * container refers to the same CoordinatorLayout instance as rootLayout.
     */
    @NonNull
    public final CoordinatorLayout container;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final MagicIndicator mainLiveListTag;

    @NonNull
    public final ViewPager mainLiveListVp;

    @NonNull
    public final MainLiveRankBannerView bannerView;

    /**
     * The indicator and viewPager parameters are stored in the fields mainLiveListTag and
     * mainLiveListVp.
     */
    private CoordinatorTabBinding(@NonNull CoordinatorLayout rootLayout, @NonNull CoordinatorLayout container, @NonNull AppBarLayout appBar, @NonNull MagicIndicator indicator, @NonNull ViewPager viewPager, @NonNull MainLiveRankBannerView bannerView) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.appBar = appBar;
        this.mainLiveListTag = indicator;
        this.mainLiveListVp = viewPager;
        this.bannerView = bannerView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CoordinatorTabBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root that is not a CoordinatorLayout throws
        // ClassCastException even if children are also missing.
        CoordinatorLayout root = (CoordinatorLayout) rootView;
        // Lookups run in the order app bar, indicator, pager, banner. A missing app bar leaves id
        // at R.id.coordinator_tab_app_bar, so the exception message names that resource.
        int id = R.id.coordinator_tab_app_bar;
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
        if (appBar != null) {
            id = R.id.coordinator_tab_indicator;
            MagicIndicator indicator = (MagicIndicator) ViewBindings.findChildViewById(rootView, id);
            if (indicator != null) {
                id = R.id.coordinator_tab_pager;
                ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
                if (viewPager != null) {
                    id = R.id.coordinator_tab_banner;
                    MainLiveRankBannerView bannerView = (MainLiveRankBannerView) ViewBindings.findChildViewById(rootView, id);
                    if (bannerView != null) {
                        // root is passed twice, which fills both rootLayout and container with the
                        // same view.
                        return new CoordinatorTabBinding(root, root, appBar, indicator, viewPager, bannerView);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CoordinatorTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CoordinatorTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean shouldAttachToParent) {
        // The root is inflated without attaching so that bind gets the layout root itself; when
        // shouldAttachToParent is true it is added to parent afterwards.
        View root = inflater.inflate(R.layout.coordinator_tab, parent, false);
        if (shouldAttachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
