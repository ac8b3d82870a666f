/*
 * Wraps the tab_pager_app_binding3 layout: a LinearLayoutCompat holding a MagicIndicator and a
 * ViewPager2. inflateAttached inflates the layout, optionally adds it to a parent and passes it to
 * bind. bind requires both children and throws a NullPointerException naming the first missing id.
 * getRoot returns the LinearLayoutCompat.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.hoho.base.ui.navigator.MagicIndicator;

import com.jalvedex.R;

/** Generated Binding for {@code tab_pager}. */
public final class TabPagerBinding implements ViewBinding {
    /**
     * bind casts the bound view to LinearLayoutCompat, so a layout with another root type fails
     * with a ClassCastException.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final MagicIndicator tabIndicator;

    @NonNull
    public final ViewPager2 contentPager;

    private TabPagerBinding(@NonNull final LinearLayoutCompat rootView,
            @NonNull final MagicIndicator tabIndicator, @NonNull final ViewPager2 contentPager) {
        this.rootView = rootView;
        this.tabIndicator = tabIndicator;
        this.contentPager = contentPager;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static TabPagerBinding inflate(@NonNull final LayoutInflater inflater) {
        return TabPagerBinding.inflateAttached(inflater, null, false);
    }

    @NonNull
    public static TabPagerBinding inflateAttached(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Resolves the layout resource that inflate and inflateAttached both use.
        final int resourceId = R.layout.tab_pager_app_binding3;
        // Passing root with false returns the layout's own root, and root still generates
        // LayoutParams for it.
        final View rootView = inflater.inflate(resourceId, root, false);
        // root must be non-null when attachToRoot is true.
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static TabPagerBinding bind(@NonNull final View rootView) {
        final MagicIndicator tabIndicator;
        final ViewPager2 contentPager;
        final int tabIndicatorId = R.id.tab_indicator;
        tabIndicator = ViewBindings.findChildViewById(rootView, tabIndicatorId);
        if (tabIndicator == null) {
            final String missingId = rootView.getResources().getResourceName(tabIndicatorId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final int contentPagerId = R.id.content_pager;
        contentPager = ViewBindings.findChildViewById(rootView, contentPagerId);
        if (contentPager == null) {
            final String missingId = rootView.getResources().getResourceName(contentPagerId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Both children are non-null here; only the root cast can still fail.
        return new TabPagerBinding((LinearLayoutCompat) rootView, tabIndicator, contentPager);
    }
}
