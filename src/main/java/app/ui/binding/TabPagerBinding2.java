/*
 * Binds the tab_pager_app_ui_binding layout, a FrameLayout root holding a MagicIndicator and a
 * ViewPager, exposed as typed fields. bind finds the indicator first and then the pager, casts the
 * root, and throws with the first missing id if either is absent. The inflate overloads inflate
 * the layout, optionally attach it to a parent, and delegate to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.hoho.base.ui.navigator.MagicIndicator;

import com.jalvedex.R;

public final class TabPagerBinding2 implements ViewBinding {
    @NonNull
    private final FrameLayout rootFrame;

    @NonNull
    public final MagicIndicator tabIndicator;

    @NonNull
    public final ViewPager viewPager;

    private TabPagerBinding2(
            @NonNull FrameLayout rootFrame,
            @NonNull MagicIndicator tabIndicator,
            @NonNull ViewPager viewPager
    ) {
        this.rootFrame = rootFrame;
        this.tabIndicator = tabIndicator;
        this.viewPager = viewPager;
    }

    @NonNull
    public static TabPagerBinding2 bind(@NonNull View rootView) {
        // The indicator is looked up before the pager, so when both are missing the error names
        // tab_indicator.
        int viewId = R.id.tab_indicator;
        MagicIndicator tabIndicator = (MagicIndicator) ViewBindings.findChildViewById(rootView, viewId);
        if (tabIndicator != null) {
            viewId = R.id.view_pager;
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, viewId);
            if (viewPager != null) {
                // The root cast to FrameLayout comes only after both children were found, so a
                // wrong root class surfaces as ClassCastException only in that case.
                return new TabPagerBinding2((FrameLayout) rootView, tabIndicator, viewPager);
            }
        }

        // For example, if view_pager is absent, viewId equals R.id.view_pager here, and the
        // message carries that resource's name.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TabPagerBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabPagerBinding2 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates without attaching so bind receives the layout root. Attaching afterwards
        // requires a non-null parent when attachToParent is true.
        View rootView = inflater.inflate(R.layout.tab_pager_app_ui_binding, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootFrame;
    }
}
