/*
 * Binds a layout with a MagicIndicator, two ViewPager2 widgets and an ImageView under a
 * ShapeConstraintLayout root. inflate builds the tree detached, optionally adds it to a parent,
 * then defers to bind. bind finds the children in a fixed order and throws NullPointerException
 * naming the first one absent. The fourth view's id comes from the separately imported R class,
 * while the first three use app.R.
 */
package app.ui.binding5;

import com.jalvedex.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.common.ui.widget.my.shape.ShapeConstraintLayout;
import com.hoho.base.ui.navigator.MagicIndicator;

/**
 * id/indicator -> MagicIndicator
 * id/pager -> ViewPager2
 * id/pagerImageView -> ImageView
 */
public final class IndicatorPagerBinding implements ViewBinding {
    @NonNull
    private final ShapeConstraintLayout rootView;

    @NonNull
    public final MagicIndicator indicator;

    @NonNull
    public final ViewPager2 pager;

    /**
     * Filled from id pagerImageView.
     */
    @NonNull
    public final ImageView imageView;

    /**
     * Filled from R.id.live_rank_view_page, which is looked up only after indicator, pager and
     * pagerImageView are all found.
     */
    @NonNull
    public final ViewPager2 LiveRankViewPage;

    private IndicatorPagerBinding(
            @NonNull ShapeConstraintLayout rootView,
            @NonNull MagicIndicator indicator,
            @NonNull ViewPager2 pager,
            @NonNull ImageView imageView, @NonNull ViewPager2 LiveRankViewPage) {
        this.LiveRankViewPage = LiveRankViewPage;
        this.rootView = rootView;
        this.indicator = indicator;
        this.pager = pager;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IndicatorPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IndicatorPagerBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so bind receives the inflated root rather than the parent; addView
        // does the attaching.
        View root = inflater.inflate(app.R.layout.layout_sexy_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IndicatorPagerBinding bind(@NonNull View rootView) {
        int resId;
        resId = app.R.id.indicator;
        MagicIndicator indicator = ViewBindings.findChildViewById(rootView, resId);
        if (indicator != null) {
            resId = app.R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, resId);
            if (pager != null) {
                resId = app.R.id.pagerImageView;
                ImageView imageView = ViewBindings.findChildViewById(rootView, resId);
                if (imageView != null) {
                    // This lookup leaves resId untouched and throws on its own, because falling
                    // through to the shared throw would name pagerImageView, the last id stored in
                    // resId.
                    ViewPager2 LiveRankViewPage = ViewBindings.findChildViewById(rootView, R.id.live_rank_view_page);
                    if (LiveRankViewPage == null) {
                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.live_rank_view_page)));
                    }

                    // Requires a ShapeConstraintLayout root, else ClassCastException.
                    return new IndicatorPagerBinding((ShapeConstraintLayout) rootView,
                            indicator,
                            pager,
                            imageView, LiveRankViewPage);
                }
            }
        }
        // Only the first three lookups reach here; with the indicator present but the pager
        // missing, resId is R.id.pager.
        String missingId = rootView.getResources().getResourceName(resId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
