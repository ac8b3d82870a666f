/*
 * Gives typed access to R.layout.pager: a ConstraintLayout root with a ViewPager2, two icons, a
 * MagicIndicator and a NestedScrollableHost. inflate inflates the layout and passes the root to
 * bind. bind resolves all five children by id before the private constructor runs, and throws
 * NullPointerException naming the first id that was not found. As a result, a built instance never
 * holds a null field.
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

public final class PagerBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final ViewPager2 pagerView;
    @NonNull
    public final AppCompatImageView iconOneView;
    @NonNull
    public final AppCompatImageView iconTwoView;
    @NonNull
    public final MagicIndicator indicatorView;
    @NonNull
    public final NestedScrollableHost hostView;

    /**
     * Private, so bind is the only way to build one. iconOneView and iconTwoView share a type, so
     * swapping them still compiles but exchanges the two icons.
     */
    private PagerBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ViewPager2 pagerView,
            @NonNull AppCompatImageView iconOneView,
            @NonNull AppCompatImageView iconTwoView,
            @NonNull MagicIndicator indicatorView,
            @NonNull NestedScrollableHost hostView
    ) {
        this.rootLayout = rootLayout;
        this.pagerView = pagerView;
        this.iconOneView = iconOneView;
        this.iconTwoView = iconTwoView;
        this.indicatorView = indicatorView;
        this.hostView = hostView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PagerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root stays detached and gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToRoot is false gives the root layout params from parent
        // without adding it; the explicit add below needs a non-null parent.
        final View root = inflater.inflate(R.layout.pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PagerBinding bind(@NonNull View rootView) {
        // id tracks the lookup being tried, in the order mainPagerView, iconOneView, iconTwoView,
        // pagerIndicatorView, hostView. If R.id.iconTwoView is missing, the first two succeed and
        // the final throw names R.id.iconTwoView.
        int id;
        id = R.id.mainPagerView;
        ViewPager2 pagerView = ViewBindings.findChildViewById(rootView, id);
        if (pagerView != null) {
            id = R.id.iconOneView;
            AppCompatImageView iconOneView = ViewBindings.findChildViewById(rootView, id);
            if (iconOneView != null) {
                id = R.id.iconTwoView;
                AppCompatImageView iconTwoView = ViewBindings.findChildViewById(rootView, id);
                if (iconTwoView != null) {
                    id = R.id.pagerIndicatorView;
                    MagicIndicator indicatorView = ViewBindings.findChildViewById(rootView, id);
                    if (indicatorView != null) {
                        id = R.id.hostView;
                        NestedScrollableHost hostView = ViewBindings.findChildViewById(rootView, id);
                        if (hostView != null) {
                            // The cast to ConstraintLayout happens only after all five lookups; a
                            // root of another class fails here with ClassCastException.
                            return new PagerBinding(
                                    (ConstraintLayout) rootView,
                                    pagerView,
                                    iconOneView,
                                    iconTwoView,
                                    indicatorView,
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
