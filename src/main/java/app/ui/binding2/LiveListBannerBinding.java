/*
 * Binds a layout whose root is itself the banner pager, so bind does no child lookup. It checks
 * that the view is not null, casts it, and stores the same object as both root and banner.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hoho.base.R;
import com.zhpan.bannerview.BannerViewPager;

import java.util.Objects;

public final class LiveListBannerBinding implements ViewBinding {
  @NonNull
  private final BannerViewPager root;

  @NonNull
  public final BannerViewPager liveListBanner;

  private LiveListBannerBinding(@NonNull BannerViewPager rootView,
      @NonNull BannerViewPager LiveListBanner) {
    this.root = rootView;
    // Both fields reference one view.
    this.liveListBanner = LiveListBanner;
  }

  @Override
  @NonNull
  public BannerViewPager getRoot() {
    return root;
  }

  @NonNull
  public static LiveListBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveListBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_list_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveListBannerBinding bind(@NonNull View rootView) {
    // A null rootView throws a NullPointerException with the message "rootView" before the cast.
    Objects.requireNonNull(rootView, "rootView");

    // Throws ClassCastException if the root is not a BannerViewPager; this is the only type check
    // done.
    BannerViewPager LiveListBanner = (BannerViewPager) rootView;

    return new LiveListBannerBinding((BannerViewPager) rootView, LiveListBanner);
  }
}
