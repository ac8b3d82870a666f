/*
 * Wraps the inflated banner layout, whose root is a LinearLayout, and gives typed access to its
 * single pager child. Both inflate overloads end in bind, and bind can also take a view that is
 * already inflated; it looks the pager up by id and throws a NullPointerException naming that id
 * if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.zhpan.bannerview.BannerViewPager;

public final class BannerBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BannerViewPager bannerPager;

    private BannerBinding(@NonNull LinearLayout rootView, @NonNull BannerViewPager bannerPager) {
        this.rootView = rootView;
        this.bannerPager = bannerPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // A non-null parent only supplies layout params here. Attaching happens separately below,
        // so attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BannerBinding bind(@NonNull View rootView) {
        int id = R.id.banner_pager;
        BannerViewPager bannerPager = ViewBindings.findChildViewById(rootView, id);
        if (bannerPager == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast throws a ClassCastException if bind is given a root that is not a LinearLayout.
        return new BannerBinding((LinearLayout) rootView, bannerPager);
    }
}
