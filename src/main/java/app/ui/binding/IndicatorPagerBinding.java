/*
 * Gives typed access to R.layout.indicator_pager: a ConstraintLayout root with an icon, a
 * MagicIndicator, an arrow icon, a ViewPager2 and a NestedScrollableHost. inflate creates the
 * layout and forwards the root to bind. bind must find all five children before the private
 * constructor runs; otherwise it throws NullPointerException naming the id that failed. As a
 * result, every public field of a built instance is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.hoho.base.ui.navigator.MagicIndicator;
import com.jalvedex.base.ui.widget.NestedScrollableHost;

import com.jalvedex.R;

public final class IndicatorPagerBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final MagicIndicator indicatorView;
    @NonNull
    public final AppCompatImageView arrowView;
    @NonNull
    public final ViewPager2 pagerView;
    @NonNull
    public final NestedScrollableHost hostView;

    /**
     * Private, so instances come only from bind. iconView and arrowView share a type, so swapping
     * them in the call still compiles but binds them the wrong way round.
     */
    private IndicatorPagerBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatImageView iconView,
            @NonNull MagicIndicator indicatorView,
            @NonNull AppCompatImageView arrowView,
            @NonNull ViewPager2 pagerView,
            @NonNull NestedScrollableHost hostView
    ) {
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.indicatorView = indicatorView;
        this.arrowView = arrowView;
        this.pagerView = pagerView;
        this.hostView = hostView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static IndicatorPagerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root is left detached and gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IndicatorPagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets it shape layout params without adding the
        // root; the add, if requested, follows and needs a non-null parent.
        final View root = inflater.inflate(R.layout.indicator_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IndicatorPagerBinding bind(@NonNull View rootView) {
        // id follows the lookup in progress: iconView, indicatorView, arrowView, pagerView, then
        // hostView. If, say, R.id.pagerView is missing, the first three succeed, id ends as
        // R.id.pagerView and the final throw names it.
        int id;
        id = R.id.iconView;
        AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
        if (iconView != null) {
            id = R.id.indicatorView;
            MagicIndicator indicatorView = ViewBindings.findChildViewById(rootView, id);
            if (indicatorView != null) {
                id = R.id.arrowView;
                AppCompatImageView arrowView = ViewBindings.findChildViewById(rootView, id);
                if (arrowView != null) {
                    id = R.id.pagerView;
                    ViewPager2 pagerView = ViewBindings.findChildViewById(rootView, id);
                    if (pagerView != null) {
                        id = R.id.hostView;
                        NestedScrollableHost hostView = ViewBindings.findChildViewById(rootView, id);
                        if (hostView != null) {
                            // The root is cast only after all five lookups succeed; a root of
                            // another class fails here with ClassCastException.
                            return new IndicatorPagerBinding(
                                    (ConstraintLayout) rootView,
                                    iconView,
                                    indicatorView,
                                    arrowView,
                                    pagerView,
                                    hostView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
