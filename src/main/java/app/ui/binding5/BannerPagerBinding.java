/*
 * Wraps the inflated banner layout so callers reach its one BannerViewPager child through a typed
 * field instead of a lookup by id. Both inflate overloads end in bind, which finds the pager,
 * casts the root to ConstraintLayout and builds the immutable holder. If the pager is absent, bind
 * throws a NullPointerException instead.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import com.zhpan.bannerview.BannerViewPager;

/**
 * View binding for the {@code fragment_banner_view} layout.
 */
public final class BannerPagerBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BannerViewPager bannerPager;

    private BannerPagerBinding(@NonNull ConstraintLayout rootView,
            @NonNull BannerViewPager bannerPager) {
        this.rootView = rootView;
        this.bannerPager = bannerPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BannerPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BannerPagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater size the root with the parent's layout
        // params without adding it to the parent. Attaching is done by hand below, so
        // attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_banner_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BannerPagerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.banner_pager;
            BannerViewPager bannerPager = ViewBindings.findChildViewById(rootView, id);
            if (bannerPager == null) {
                break missingId;
            }

            return new BannerPagerBinding((ConstraintLayout) rootView, bannerPager);
        }
        // After the break, id still holds R.id.banner_pager, the only lookup here, so the message
        // names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
