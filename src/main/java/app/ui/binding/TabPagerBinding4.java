/*
 * Gives typed access to R.layout.tab_pager_app_ui_binding_tabpager4: a LinearLayoutCompat root
 * holding a MagicIndicator and a ViewPager from androidx.viewpager, not ViewPager2. inflate
 * creates the layout and passes the root to bind. bind finds both children and builds the binding,
 * or throws NullPointerException naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.hoho.base.ui.navigator.MagicIndicator;

import com.jalvedex.R;

public final class TabPagerBinding4 implements ViewBinding {

    @NonNull
    private final LinearLayoutCompat rootLayout;
    @NonNull
    public final MagicIndicator indicatorView;
    @NonNull
    public final ViewPager pagerView;

    private TabPagerBinding4(
            @NonNull LinearLayoutCompat rootLayout,
            @NonNull MagicIndicator indicatorView,
            @NonNull ViewPager pagerView
    ) {
        this.rootLayout = rootLayout;
        this.indicatorView = indicatorView;
        this.pagerView = pagerView;
    }

    @NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        return rootLayout;
    }

    @NonNull
    public static TabPagerBinding4 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabPagerBinding4 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; attachToParent true needs a non-null parent for
        // the addView below.
        final View root = inflater.inflate(R.layout.tab_pager_app_ui_binding_tabpager4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabPagerBinding4 bind(@NonNull View rootView) {
        int id;
        // R.id.tabIndicatorView is tried first. If it is missing, id never changes to
        // R.id.tabPagerView, so the message names the indicator.
        id = R.id.tabIndicatorView;
        MagicIndicator indicatorView = ViewBindings.findChildViewById(rootView, id);
        if (indicatorView != null) {
            id = R.id.tabPagerView;
            ViewPager pagerView = ViewBindings.findChildViewById(rootView, id);
            if (pagerView != null) {
                // The root is cast to LinearLayoutCompat only after both lookups, so a root of
                // another class fails with ClassCastException.
                return new TabPagerBinding4((LinearLayoutCompat) rootView, indicatorView, pagerView);
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
